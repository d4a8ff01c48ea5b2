package eldeLia;

import common.Message;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.io.IOException;

import messages.AAMSSessionDetails;
import messages.ActionTimeout;
import messages.AllHandsInfo;
import messages.AutoBetOptions;
import messages.AutoPlayAllowed;
import messages.AutoStand;
import messages.AwayPlayerStatus;
import messages.BJCurrentHandIndex;
import messages.BJGameAlert;
import messages.BJGameOptionReq;
import messages.BJGameResult;
import messages.BJHandResult;
import messages.BJInsuranceReq;
import messages.BJNewGameReq;
import messages.BJSetCards;
import messages.BJSideBetResult;
import messages.BJSideBetResults;
import messages.BJUnfGameInfo;
import messages.BaccaratNewGameReq;
import messages.BalanceDetailReq;
import messages.BalanceDetailReqToLobby;
import messages.BalanceDetailRes;
import messages.BalanceDetailResToLobby;
import messages.BallsOfFireGameResult;
import messages.BallsOfFireGameResults;
import messages.BetLimitMessage;
import messages.BetLimitResponse;
import messages.BetNotify;
import messages.BigWinNotification;
import messages.BlockSeat;
import messages.BlockSeatCancel;
import messages.BlockSeatResponse;
import messages.BonusSpinDetails;
import messages.BonusSpinInfo;
import messages.BuyOutPopUpMsg;
import messages.CPNewGameReq;
import messages.CWNewGameReq;
import messages.CashTransfer;
import messages.CashTransferResponse;
import messages.CasinoChatRequest;
import messages.CasinoCompositeGameMessage;
import messages.CasinoCompositeLobbyMessage;
import messages.CasinoNewSlotGameRequest;
import messages.CasinoRequest;
import messages.CasinoRequestForServer;
import messages.CasinoResponse;
import messages.CasinoResponseForServer;
import messages.ChangeLevel;
import messages.Chat;
import messages.CloseTable;
import messages.ColouredNumberBall;
import messages.CommonCountInfo;
import messages.CommonCountsInfo;
import messages.CommunityCard;
import messages.CompleteOddsData;
import messages.ConsolidatedGameResult;
import messages.CrapsBetInfo;
import messages.CrapsBetLimit;
import messages.CrapsGameResultInfo;
import messages.CrapsNewGameRequest;
import messages.CrapsPostGameInitResponse;
import messages.CurrencyDetails;
import messages.CurrentFreeSpin;
import messages.CurrentHandIndex;
import messages.CurrentSeatNumber;
import messages.DealerBetNotify;
import messages.DiceFeatureResult;
import messages.DiceValue;
import messages.DiceValues;
import messages.DisabledGames;
import messages.EnableAutoPlay;
import messages.EnableGameControls;
import messages.EnabledAccCurrencyDetails;
import messages.ErrorResponse;
import messages.ErrorResponseToLobby;
import messages.ExtendedBJSideBetResult;
import messages.ExtendedCard;
import messages.ExtendedGameResult;
import messages.ExtendedPickResult;
import messages.ExtendedWinningLines;
import messages.FDrakeFreeGameAwardFeature;
import messages.FeatureCurrentRound;
import messages.FeatureStatusRes;
import messages.FeatureTrigger;
import messages.FeatureType;
import messages.FirstAndLastPlayerInfo;
import messages.FlashClientDetails;
import messages.FlashClientDetailsToLobby;
import messages.FreeChipsBJGameBetInfo;
import messages.FreeChipsBJNewGameReq;
import messages.FtueDisplayed;
import messages.GambleDetails;
import messages.GambleRequest;
import messages.GambleResponse;
import messages.GameAvailabilityReq;
import messages.GameAvailabilityRes;
import messages.GameBasedJPWinnerInfo;
import messages.GameDetailMsg;
import messages.GameDetailsMsg;
import messages.GameInitReq;
import messages.GameInitResponse;
import messages.GameOption;
import messages.GameOver;
import messages.GameResult;
import messages.GameTableDetails;
import messages.GenCurrency;
import messages.GenInfoCasino;
import messages.GeoBlockedGames;
import messages.GetLobbyUpdate;
import messages.GetTableDetails;
import messages.GiveTourneyChips;
import messages.GlobalJPMsgData;
import messages.GlobalJPSubscribeMsg;
import messages.HandPlayInfo;
import messages.HiLoNewGameReq;
import messages.JPCompletionInfo;
import messages.JPPoolInfo;
import messages.JPWinnerInfo;
import messages.JackpotBJSideBetResult;
import messages.JackpotHitRawData;
import messages.JackpotInfo;
import messages.JackpotInfoByGroup;
import messages.JoinTable;
import messages.JoinTableResponse;
import messages.KenoGameResult;
import messages.KenoView;
import messages.KookaKenoCurrentRound;
import messages.KookaKenoEggFeature;
import messages.KookaKenoFeature;
import messages.KookaKenoFeatureInvoker;
import messages.KookaKenoFeatureResult;
import messages.LIRNewGameReq;
import messages.LeaveSeat;
import messages.LeaveTable;
import messages.LobbyDeltaUpdate;
import messages.LobbyElement;
import messages.LobbyElementsList;
import messages.LobbyJPTicker;
import messages.LobbyTableDataChange;
import messages.LobbyTableOccupancyChange;
import messages.LobbyUpdateRequest;
import messages.LossLimitErrorRes;
import messages.LossLimitErrorResponse;
import messages.MHBJJackpotGameBetInfo;
import messages.MHBJJackpotNewGameReq;
import messages.MHGNewGameReq;
import messages.MHGameBetInfo;
import messages.MHPremiumBJGameBetInfo;
import messages.MHPremiumBJNewGameReq;
import messages.MPBJCurrentPlayerHandData;
import messages.MPBJGameResult;
import messages.MPBJGameStatus;
import messages.MPBJHandData;
import messages.MPBJHandResultData;
import messages.MPBJInsuranceReq;
import messages.MPBJInsuranceResponse;
import messages.MPBJNewGameReq;
import messages.MPBJPlayerGameData;
import messages.MPBJPlayerHandResultData;
import messages.MPGameOption;
import messages.MTSTRegister;
import messages.MTTAllPayoutDetails;
import messages.MTTDeltaUpdates;
import messages.MTTDynaLiteralUpdate;
import messages.MTTLeaderBoardUpdates;
import messages.MTTLeaderBoradUpdatesToGame;
import messages.MTTLobbyData;
import messages.MTTLobbyStatusRes;
import messages.MTTLobbyUpdateRequest;
import messages.MTTLobbyUpdateResponse;
import messages.MTTNextTrnyDetails;
import messages.MTTPayoutDetails;
import messages.MTTPlayerCountUpdate;
import messages.MTTPlayerRegistered;
import messages.MTTReBuy;
import messages.MTTRegResponse;
import messages.MTTResultToGame;
import messages.MTTResumeTable;
import messages.MTTSetLastGameToGame;
import messages.MTTUnRegResponseToGame;
import messages.MTTUnRegister;
import messages.MTTrnyStatusChange;
import messages.MaxBuyIn;
import messages.MorePlayMoneyResponseToGame;
import messages.MsgTrafficStats;
import messages.MultiBetNewGameRequest;
import messages.MultiHandVPNewGameReq;
import messages.MultiUserGameInfo;
import messages.NewGameResponse;
import messages.NextRaffleInfo;
import messages.NumberType;
import messages.NumericArray;
import messages.OddsData;
import messages.OptionalGameResult;
import messages.PPDoneReq;
import messages.PPNewGameReq;
import messages.PartnerLoginRequest;
import messages.PickActionReq;
import messages.PickFeatureResult;
import messages.PickResult;
import messages.PickResults;
import messages.PickWinDetail;
import messages.PicksInfo;
import messages.PlayerBalance;
import messages.PlayerBetNotify;
import messages.PlayerInfoForLobby;
import messages.PlayerList;
import messages.PlayerListRequest;
import messages.PlayerTrnyRegValidity;
import messages.PlayerTrnyRegValidityRes;
import messages.PositionalParameter;
import messages.PositionalParameters;
import messages.PostGameInitResponse;
import messages.RDNewGameReq;
import messages.RaffleJackpotInfoGame;
import messages.RaffleJackpotInfoLobby;
import messages.RaffleJackpotPlayerInfoGame;
import messages.RaffleJackpotPlayerInfoLobby;
import messages.RaffleJackpotPrizeInfoGame;
import messages.RaffleJackpotPrizeInfoLobby;
import messages.RaffleJackpotWinnersInfoGame;
import messages.RaffleJackpotWinnersInfoLobby;
import messages.RaffleJackpotsInfoGame;
import messages.RaffleJackpotsInfoLobby;
import messages.RaffleJackpotsPlayerInfoGame;
import messages.RaffleJackpotsPlayerInfoLobby;
import messages.RaffleJackpotsPrizeInfoGame;
import messages.RaffleJackpotsPrizeInfoLobby;
import messages.RafflePrizeDetailGame;
import messages.RafflePrizeDetailLobby;
import messages.RaffleTicketCountRequest;
import messages.RaffleWinnerDetailGame;
import messages.RaffleWinnerDetailLobby;
import messages.ReBuy;
import messages.ReelSet;
import messages.ReelSetInfo;
import messages.ReelStopPositions;
import messages.ReorganizeReels;
import messages.ResumeUnfinishedTable;
import messages.ResumeUnfinishedTableRes;
import messages.RouletteGameResponse;
import messages.RouletteNewGameReq;
import messages.RouletteQuestionInfo;
import messages.RouletteQuestionInfos;
import messages.SHFreeGameAwardFeature;
import messages.ScatterDetails;
import messages.ScratchNewGameReq;
import messages.SeatedPlayerData;
import messages.SeatedPlayerList;
import messages.SendUnfinishedReq;
import messages.SessionData;
import messages.SetBaccaratBet;
import messages.SetBet;
import messages.SetCards;
import messages.SetExtendedCards;
import messages.SetHands;
import messages.SetHeldCards;
import messages.SetWildCards;
import messages.ShowCongratsForWin;
import messages.ShowCongratsForWinToLobby;
import messages.SideBetResult;
import messages.SideBetResults;
import messages.Sit;
import messages.SitStandUpNotify;
import messages.SlotGameResult;
import messages.SlotNewGameReq;
import messages.SlotSessionRequest;
import messages.SlotView;
import messages.SlotsInReel;
import messages.SoccerEvent;
import messages.SoccerGameResult;
import messages.SoccerMatchSummary;
import messages.SoccerNewGameRequest;
import messages.StringVectorHolder;
import messages.TCPNewGameReq;
import messages.TPTGameMessage;
import messages.TabConfigText;
import messages.TableDetailsList;
import messages.TableGameBetLimitMessage;
import messages.TableGameBetLimitResponse;
import messages.TableInfoDetailsList;
import messages.TexasCardsInfo;
import messages.TexasDealResults;
import messages.TexasGameBetInfo;
import messages.TexasNewGameReq;
import messages.TexasSeatDealResult;
import messages.TexasSeatResult;
import messages.TexasSeatResults;
import messages.TexasTableBalanceInfo;
import messages.ThirdPartyGameAvailabilityRes;
import messages.ThirdPartyUnfinishedGameInfo;
import messages.TimeSyncMessage;
import messages.TimerResponse;
import messages.TopTrumpsCardData;
import messages.TopTrumpsCardProperty;
import messages.TopTrumpsCardsData;
import messages.TopTrumpsNewGameReq;
import messages.TopTrumpsOddData;
import messages.TopTrumpsOddsData;
import messages.TotalTourneyPrizeInfo;
import messages.TourneyLevelInfo;
import messages.TourneyRankInfo;
import messages.TourneyRankStatus;
import messages.TourneyResult;
import messages.TrnyDetailsForDisplay;
import messages.TrnyErrorResponse;
import messages.TrnyGameProps;
import messages.TrnyGamePropsToGame;
import messages.TrnyLevelInfo;
import messages.TrnyParticipantLobbyData;
import messages.TrnyPoolDetails;
import messages.TrnyPostInitializationReq;
import messages.TrnyPrizeInfo;
import messages.TrnyRankInfo;
import messages.TypedPickActionReq;
import messages.UnfSlotBetInfo;
import messages.UnfinishedBFSGames;
import messages.UnfinishedGameInfo;
import messages.UserLocationStatus;
import messages.VPBetInfo;
import messages.VPCollectReq;
import messages.VPDoubleReq;
import messages.VPNewGameReq;
import messages.VendorGameInit;
import messages.VideoPokerNewGameReq;
import messages.WinningLine;

/**
 * Message serializer for the casino message set: maps each message's registered class id to the
 * typed read overload for that class, so a single entry point can fill any known message from a
 * stream.
 */
public class CasinoMessageSerializer extends PGMessageFactory
{

	/**
	 * Reads the fields of the given message from the stream, dispatching on the message's class id
	 * to the matching typed read method. Unknown class ids are ignored.
	 *
	 * @param stream the stream to read from.
	 * @param msg the message object to fill.
	 */
	@Override
	public void read(IMessageInputStream stream, Message msg) throws IOException {
		
		// The switch keys on the id registered for the runtime class, not on anything read from
		// the stream, so the stream must already be positioned at this message's fields when read
		// is called; this method consumes no header of its own.
		int clsId = getClassId(msg.getClass());

			// Every case casts msg to one concrete type, so an id must stay paired with the class
			// it was registered for; if an id were registered for a different class, the cast
			// would throw ClassCastException before any bytes were read.
			switch(clsId)
			{
				// The ids in the 41021 to 41026 range belong to classes from common.messages,
				// while the rest come from the messages package; both sets share this one
				// dispatch.
				case 41021:
					read(stream,(FXRateDetails)msg);
					break;
				case 41023:
					read(stream,(CurrencyDetails)msg);
					break;
				case 41026:
					read(stream,(CurrencyAmount)msg);
					break;
				// Ids in this switch are not contiguous or sorted: there are gaps such as 49235,
				// 49236, 49283 and 49289, and the block starting at 49153 comes after 49510. A new
				// message needs its own case here, or it falls to the default and is left unread.
				case 49193:
					read(stream,(SetHeldCards)msg);
					break;
				case 49194:
					read(stream,(CommonCountInfo)msg);
					break;
				case 49195:
					read(stream,(CommonCountsInfo)msg);
					break;
				case 49196:
					read(stream,(PostGameInitResponse)msg);
					break;
				case 49197:
					read(stream,(FeatureTrigger)msg);
					break;
				case 49198:
					read(stream,(FeatureCurrentRound)msg);
					break;
				case 49199:
					read(stream,(DiceValue)msg);
					break;
				case 49200:
					read(stream,(DiceFeatureResult)msg);
					break;
				case 49201:
					read(stream,(PickActionReq)msg);
					break;
				case 49202:
					read(stream,(GameOver)msg);
					break;
				case 49203:
					read(stream,(GeoBlockedGames)msg);
					break;
				case 49204:
					read(stream,(NumberType)msg);
					break;
				case 49205:
					read(stream,(FeatureType)msg);
					break;
				case 49206:
					read(stream,(SlotNewGameReq)msg);
					break;
				case 49207:
					read(stream,(SlotView)msg);
					break;
				case 49208:
					read(stream,(ScatterDetails)msg);
					break;
				case 49209:
					read(stream,(WinningLine)msg);
					break;
				case 49210:
					read(stream,(SlotGameResult)msg);
					break;
				case 49211:
					read(stream,(PickResult)msg);
					break;
				case 49212:
					read(stream,(PickFeatureResult)msg);
					break;
				case 49213:
					read(stream,(PickWinDetail)msg);
					break;
				case 49214:
					read(stream,(AutoPlayAllowed)msg);
					break;
				case 49215:
					read(stream,(DiceValues)msg);
					break;
				case 49216:
					read(stream,(PickResults)msg);
					break;
				case 49217:
					read(stream,(UnfSlotBetInfo)msg);
					break;
				case 49218:
					read(stream,(CurrentFreeSpin)msg);
					break;
				case 49219:
					read(stream,(FDrakeFreeGameAwardFeature)msg);
					break;
				case 49220:
					read(stream,(SHFreeGameAwardFeature)msg);
					break;
				case 49221:
					read(stream,(LIRNewGameReq)msg);
					break;
				case 49222:
					read(stream,(TCPNewGameReq)msg);
					break;
				case 49223:
					read(stream,(CPNewGameReq)msg);
					break;
				case 49224:
					read(stream,(BJGameOptionReq)msg);
					break;
				case 49225:
					read(stream,(BJInsuranceReq)msg);
					break;
				case 49226:
					read(stream,(BJNewGameReq)msg);
					break;
				case 49227:
					read(stream,(BJCurrentHandIndex)msg);
					break;
				case 49228:
					read(stream,(BJSetCards)msg);
					break;
				case 49229:
					read(stream,(BJHandResult)msg);
					break;
				case 49230:
					read(stream,(BJGameResult)msg);
					break;
				case 49231:
					read(stream,(BJUnfGameInfo)msg);
					break;
				case 49232:
					read(stream,(BJGameAlert)msg);
					break;
				case 49233:
					read(stream,(VPNewGameReq)msg);
					break;
				case 49234:
					read(stream,(FeatureStatusRes)msg);
					break;
				case 49276:
					read(stream,(JoinTable)msg);
					break;
				case 49277:
					read(stream,(LeaveSeat)msg);
					break;
				case 49278:
					read(stream,(LobbyUpdateRequest)msg);
					break;
				case 49279:
					read(stream,(Sit)msg);
					break;
				case 49280:
					read(stream,(ActionTimeout)msg);
					break;
				case 49281:
					read(stream,(AutoStand)msg);
					break;
				case 49282:
					read(stream,(BetNotify)msg);
					break;
				case 49284:
					read(stream,(CurrentHandIndex)msg);
					break;
				case 49285:
					read(stream,(CurrentSeatNumber)msg);
					break;
				case 49286:
					read(stream,(GameTableDetails)msg);
					break;
				case 49287:
					read(stream,(MultiUserGameInfo)msg);
					break;
				case 49288:
					read(stream,(TableInfoDetailsList)msg);
					break;
				case 49290:
					read(stream,(LobbyDeltaUpdate)msg);
					break;
				case 49291:
					read(stream,(LobbyTableDataChange)msg);
					break;
				case 49292:
					read(stream,(LobbyTableOccupancyChange)msg);
					break;
				case 49293:
					read(stream,(SeatedPlayerList)msg);
					break;
				case 49294:
					read(stream,(SitStandUpNotify)msg);
					break;
				case 49295:
					read(stream,(TableDetailsList)msg);
					break;
				case 49296:
					read(stream,(TimerResponse)msg);
					break;
				case 49297:
					read(stream,(SeatedPlayerData)msg);
					break;
				case 49298:
					read(stream,(MPBJHandData)msg);
					break;
				case 49299:
					read(stream,(MPBJHandResultData)msg);
					break;
				case 49300:
					read(stream,(MPBJPlayerGameData)msg);
					break;
				case 49301:
					read(stream,(MPBJPlayerHandResultData)msg);
					break;
				case 49302:
					read(stream,(PlayerInfoForLobby)msg);
					break;
				case 49303:
					read(stream,(PlayerList)msg);
					break;
				case 49304:
					read(stream,(PlayerListRequest)msg);
					break;
				case 49305:
					read(stream,(ReBuy)msg);
					break;
				case 49307:
					read(stream,(LeaveTable)msg);
					break;
				case 49308:
					read(stream,(ChangeLevel)msg);
					break;
				case 49309:
					read(stream,(GiveTourneyChips)msg);
					break;
				case 49310:
					read(stream,(PlayerBalance)msg);
					break;
				case 49311:
					read(stream,(ShowCongratsForWin)msg);
					break;
				case 49312:
					read(stream,(TourneyLevelInfo)msg);
					break;
				case 49313:
					read(stream,(TourneyResult)msg);
					break;
				case 49314:
					read(stream,(TrnyLevelInfo)msg);
					break;
				case 49315:
					read(stream,(TrnyPrizeInfo)msg);
					break;
				case 49316:
					read(stream,(TourneyRankInfo)msg);
					break;
				case 49317:
					read(stream,(TourneyRankStatus)msg);
					break;
				case 49318:
					read(stream,(TotalTourneyPrizeInfo)msg);
					break;
				case 49321:
					read(stream,(FirstAndLastPlayerInfo)msg);
					break;
				case 49322:
					read(stream,(AwayPlayerStatus)msg);
					break;
				case 49323:
					read(stream,(AutoBetOptions)msg);
					break;
				case 49324:
					read(stream,(BuyOutPopUpMsg)msg);
					break;
				case 49325:
					read(stream,(EnabledAccCurrencyDetails)msg);
					break;
				case 49326:
					read(stream,(MHGNewGameReq)msg);
					break;
				case 49327:
					read(stream,(MHGameBetInfo)msg);
					break;
				case 49328:
					read(stream,(DisabledGames)msg);
					break;
				case 49329:
					read(stream,(AAMSSessionDetails)msg);
					break;
				case 49330:
					read(stream,(MaxBuyIn)msg);
					break;
				case 49331:
					read(stream,(HandPlayInfo)msg);
					break;
				case 49332:
					read(stream,(ErrorResponse)msg);
					break;
				case 49333:
					read(stream,(BlockSeatResponse)msg);
					break;
				case 49334:
					read(stream,(JoinTableResponse)msg);
					break;
				case 49335:
					read(stream,(MsgTrafficStats)msg);
					break;
				case 49336:
					read(stream,(GameResult)msg);
					break;
				case 49337:
					read(stream,(RouletteGameResponse)msg);
					break;
				case 49338:
					read(stream,(OptionalGameResult)msg);
					break;
				case 49339:
					read(stream,(JPWinnerInfo)msg);
					break;
				case 49340:
					read(stream,(GameAvailabilityRes)msg);
					break;
				case 49341:
					read(stream,(TexasTableBalanceInfo)msg);
					break;
				case 49342:
					read(stream,(TexasCardsInfo)msg);
					break;
				case 49343:
					read(stream,(TexasSeatResults)msg);
					break;
				case 49344:
					read(stream,(TexasSeatResult)msg);
					break;
				case 49345:
					read(stream,(CommunityCard)msg);
					break;
				case 49346:
					read(stream,(TexasNewGameReq)msg);
					break;
				case 49347:
					read(stream,(TexasGameBetInfo)msg);
					break;
				case 49348:
					read(stream,(TexasDealResults)msg);
					break;
				case 49349:
					read(stream,(TexasSeatDealResult)msg);
					break;
				case 49350:
					read(stream,(SideBetResults)msg);
					break;
				case 49351:
					read(stream,(SideBetResult)msg);
					break;
				case 49352:
					read(stream,(ScratchNewGameReq)msg);
					break;
				case 49353:
					read(stream,(HiLoNewGameReq)msg);
					break;
				case 49354:
					read(stream,(CompleteOddsData)msg);
					break;
				case 49355:
					read(stream,(OddsData)msg);
					break;
				case 49356:
					read(stream,(NumericArray)msg);
					break;
				case 49357:
					read(stream,(TopTrumpsNewGameReq)msg);
					break;
				case 49358:
					read(stream,(TopTrumpsCardProperty)msg);
					break;
				case 49359:
					read(stream,(TopTrumpsCardData)msg);
					break;
				case 49360:
					read(stream,(TopTrumpsCardsData)msg);
					break;
				case 49361:
					read(stream,(TopTrumpsOddData)msg);
					break;
				case 49362:
					read(stream,(TopTrumpsOddsData)msg);
					break;
				case 49363:
					read(stream,(TPTGameMessage)msg);
					break;
				case 49364:
					read(stream,(ExtendedWinningLines)msg);
					break;
				case 49365:
					read(stream,(ExtendedGameResult)msg);
					break;
				case 49366:
					read(stream,(ConsolidatedGameResult)msg);
					break;
				case 49367:
					read(stream,(ReorganizeReels)msg);
					break;
				case 49368:
					read(stream,(BalanceDetailReqToLobby)msg);
					break;
				case 49369:
					read(stream,(BalanceDetailResToLobby)msg);
					break;
				case 49370:
					read(stream,(FlashClientDetailsToLobby)msg);
					break;
				case 49371:
					read(stream,(CasinoCompositeGameMessage)msg);
					break;
				case 49372:
					read(stream,(CasinoCompositeLobbyMessage)msg);
					break;
				case 49373:
					read(stream,(LobbyElement)msg);
					break;
				case 49374:
					read(stream,(LobbyElementsList)msg);
					break;
				case 49375:
					read(stream,(CasinoChatRequest)msg);
					break;
				case 49376:
					read(stream,(CasinoRequestForServer)msg);
					break;
				case 49377:
					read(stream,(CasinoResponseForServer)msg);
					break;
				case 49378:
					read(stream,(ResumeUnfinishedTable)msg);
					break;
				case 49379:
					read(stream,(SoccerEvent)msg);
					break;
				case 49380:
					read(stream,(SoccerMatchSummary)msg);
					break;
				case 49381:
					read(stream,(SoccerGameResult)msg);
					break;
				case 49382:
					read(stream,(SoccerNewGameRequest)msg);
					break;
				case 49383:
					read(stream,(MultiBetNewGameRequest)msg);
					break;
				case 49384:
					read(stream,(TrnyParticipantLobbyData)msg);
					break;
				case 49385:
					read(stream,(MTTLeaderBoardUpdates)msg);
					break;
				case 49386:
					read(stream,(MTTLobbyData)msg);
					break;
				case 49387:
					read(stream,(MTTLobbyUpdateResponse)msg);
					break;
				case 49388:
					read(stream,(MTSTRegister)msg);
					break;
				case 49390:
					read(stream,(PlayerTrnyRegValidity)msg);
					break;
				case 49391:
					read(stream,(MTTLobbyUpdateRequest)msg);
					break;
				case 49392:
					read(stream,(PlayerTrnyRegValidityRes)msg);
					break;
				case 49393:
					read(stream,(EnableGameControls)msg);
					break;
				case 49394:
					read(stream,(MTTReBuy)msg);
					break;
				case 49395:
					read(stream,(TrnyDetailsForDisplay)msg);
					break;
				case 49396:
					read(stream,(MTTRegResponse)msg);
					break;
				case 49397:
					read(stream,(MTTResultToGame)msg);
					break;
				case 49398:
					read(stream,(MTTPayoutDetails)msg);
					break;
				case 49399:
					read(stream,(TrnyErrorResponse)msg);
					break;
				case 49400:
					read(stream,(MTTrnyStatusChange)msg);
					break;
				case 49401:
					read(stream,(MTTPlayerRegistered)msg);
					break;
				case 49402:
					read(stream,(MTTDeltaUpdates)msg);
					break;
				case 49403:
					read(stream,(MTTNextTrnyDetails)msg);
					break;
				case 49404:
					read(stream,(MTTAllPayoutDetails)msg);
					break;
				case 49405:
					read(stream,(TrnyRankInfo)msg);
					break;
				case 49406:
					read(stream,(MTTDynaLiteralUpdate)msg);
					break;
				case 49407:
					read(stream,(MTTResumeTable)msg);
					break;
				case 49408:
					read(stream,(TrnyPoolDetails)msg);
					break;
				case 49410:
					read(stream,(TrnyPostInitializationReq)msg);
					break;
				case 49411:
					read(stream,(MTTPlayerCountUpdate)msg);
					break;
				case 49412:
					read(stream,(MTTLeaderBoradUpdatesToGame)msg);
					break;
				case 49413:
					read(stream,(Chat)msg);
					break;
				case 49414:
					read(stream,(TrnyGameProps)msg);
					break;
				case 49415:
					read(stream,(MTTLobbyStatusRes)msg);
					break;
				case 49416:
					read(stream,(MTTUnRegister)msg);
					break;
				case 49418:
					read(stream,(CrapsBetInfo)msg);
					break;
				case 49419:
					read(stream,(CrapsBetLimit)msg);
					break;
				case 49420:
					read(stream,(CrapsGameResultInfo)msg);
					break;
				case 49421:
					read(stream,(CrapsPostGameInitResponse)msg);
					break;
				case 49422:
					read(stream,(ThirdPartyUnfinishedGameInfo)msg);
					break;
				case 49423:
					read(stream,(ThirdPartyGameAvailabilityRes)msg);
					break;
				case 49424:
					read(stream,(TrnyGamePropsToGame)msg);
					break;
				case 49425:
					read(stream,(MTTSetLastGameToGame)msg);
					break;
				case 49426:
					read(stream,(MTTUnRegResponseToGame)msg);
					break;
				case 49427:
					read(stream,(MorePlayMoneyResponseToGame)msg);
					break;
				case 49428:
					read(stream,(ErrorResponseToLobby)msg);
					break;
				case 49429:
					read(stream,(ShowCongratsForWinToLobby)msg);
					break;
				case 49430:
					read(stream,(LossLimitErrorResponse)msg);
					break;
				case 49431:
					read(stream,(BetLimitResponse)msg);
					break;
				case 49432:
					read(stream,(BetLimitMessage)msg);
					break;
				case 49433:
					read(stream,(ResumeUnfinishedTableRes)msg);
					break;
				case 49434:
					read(stream,(RaffleJackpotsInfoGame)msg);
					break;
				case 49435:
					read(stream,(RaffleJackpotInfoGame)msg);
					break;
				case 49436:
					read(stream,(RaffleJackpotsPrizeInfoGame)msg);
					break;
				case 49437:
					read(stream,(RaffleJackpotPrizeInfoGame)msg);
					break;
				case 49438:
					read(stream,(RafflePrizeDetailGame)msg);
					break;
				case 49439:
					read(stream,(RaffleJackpotsPlayerInfoGame)msg);
					break;
				case 49440:
					read(stream,(RaffleJackpotPlayerInfoGame)msg);
					break;
				case 49441:
					read(stream,(RaffleJackpotWinnersInfoGame)msg);
					break;
				case 49442:
					read(stream,(RaffleWinnerDetailGame)msg);
					break;
				case 49443:
					read(stream,(RaffleJackpotsInfoLobby)msg);
					break;
				case 49444:
					read(stream,(RaffleJackpotInfoLobby)msg);
					break;
				case 49445:
					read(stream,(RaffleJackpotsPrizeInfoLobby)msg);
					break;
				case 49446:
					read(stream,(RaffleJackpotPrizeInfoLobby)msg);
					break;
				case 49447:
					read(stream,(RafflePrizeDetailLobby)msg);
					break;
				case 49448:
					read(stream,(RaffleJackpotsPlayerInfoLobby)msg);
					break;
				case 49449:
					read(stream,(RaffleJackpotPlayerInfoLobby)msg);
					break;
				case 49450:
					read(stream,(RaffleJackpotWinnersInfoLobby)msg);
					break;
				case 49451:
					read(stream,(RaffleWinnerDetailLobby)msg);
					break;
				case 49452:
					read(stream,(NextRaffleInfo)msg);
					break;
				case 49453:
					read(stream,(RaffleTicketCountRequest)msg);
					break;
				case 49454:
					read(stream,(TimeSyncMessage)msg);
					break;
				case 49455:
					read(stream,(KenoView)msg);
					break;
				case 49456:
					read(stream,(KenoGameResult)msg);
					break;
				case 49457:
					read(stream,(ColouredNumberBall)msg);
					break;
				case 49458:
					read(stream,(BallsOfFireGameResult)msg);
					break;
				case 49459:
					read(stream,(BallsOfFireGameResults)msg);
					break;
				case 49460:
					read(stream,(SlotsInReel)msg);
					break;
				case 49461:
					read(stream,(ReelSet)msg);
					break;
				case 49462:
					read(stream,(ReelSetInfo)msg);
					break;
				case 49463:
					read(stream,(ReelStopPositions)msg);
					break;
				case 49464:
					read(stream,(BigWinNotification)msg);
					break;
				case 49465:
					read(stream,(FtueDisplayed)msg);
					break;
				case 49466:
					read(stream,(JackpotHitRawData)msg);
					break;
				case 49467:
					read(stream,(UserLocationStatus)msg);
					break;
				case 49472:
					read(stream,(VendorGameInit)msg);
					break;
				case 49473:
					read(stream,(SlotSessionRequest)msg);
					break;
				case 49474:
					read(stream,(SessionData)msg);
					break;
				case 49475:
					read(stream,(BonusSpinDetails)msg);
					break;
				case 49476:
					read(stream,(BonusSpinInfo)msg);
					break;
				case 49477:
					read(stream,(UnfinishedBFSGames)msg);
					break;
				case 49478:
					read(stream,(MHPremiumBJNewGameReq)msg);
					break;
				case 49479:
					read(stream,(MHPremiumBJGameBetInfo)msg);
					break;
				case 49480:
					read(stream,(BJSideBetResults)msg);
					break;
				case 49481:
					read(stream,(BJSideBetResult)msg);
					break;
				case 49482:
					read(stream,(DealerBetNotify)msg);
					break;
				case 49483:
					read(stream,(PlayerBetNotify)msg);
					break;
				case 49484:
					read(stream,(PartnerLoginRequest)msg);
					break;
				case 49485:
					read(stream,(LossLimitErrorRes)msg);
					break;
				case 49486:
					read(stream,(GambleDetails)msg);
					break;
				case 49487:
					read(stream,(GambleRequest)msg);
					break;
				case 49488:
					read(stream,(GambleResponse)msg);
					break;
				case 49489:
					read(stream,(GlobalJPMsgData)msg);
					break;
				case 49490:
					read(stream,(GlobalJPSubscribeMsg)msg);
					break;
				case 49491:
					read(stream,(CasinoNewSlotGameRequest)msg);
					break;
				case 49494:
					read(stream,(TableGameBetLimitResponse)msg);
					break;
				case 49495:
					read(stream,(TableGameBetLimitMessage)msg);
					break;
				case 49497:
					read(stream,(CrapsNewGameRequest)msg);
					break;
				case 49498:
					read(stream,(RouletteQuestionInfo)msg);
					break;
				case 49502:
					read(stream,(ExtendedBJSideBetResult)msg);
					break;
				case 49503:
					read(stream,(FreeChipsBJGameBetInfo)msg);
					break;
				case 49504:
					read(stream,(FreeChipsBJNewGameReq)msg);
					break;
				case 49505:
					read(stream,(GameBasedJPWinnerInfo)msg);
					break;
				case 49507:
					read(stream,(MHBJJackpotNewGameReq)msg);
					break;
				case 49508:
					read(stream,(MHBJJackpotGameBetInfo)msg);
					break;
				case 49509:
					read(stream,(JackpotBJSideBetResult)msg);
					break;
				case 49510:
					read(stream,(RouletteQuestionInfos)msg);
					break;
				// StringVectorHolder at 49153 is the lowest casino id handled here; the ids up to
				// 49189 are checked like any other case, and their place at the end of the switch
				// has no effect on matching.
				case 49153:
					read(stream,(StringVectorHolder)msg);
					break;
				// both ids are read as a GameAvailabilityReq
				case 49154:
				// Two ids share one body, so a message whose class maps to either 49154 or 49165
				// gets exactly the same field layout read; changing the GameAvailabilityReq
				// overload affects both.
				case 49165:
					read(stream,(GameAvailabilityReq)msg);
					break;
				case 49155:
					read(stream,(BalanceDetailReq)msg);
					break;
				case 49156:
					read(stream,(BalanceDetailRes)msg);
					break;
				case 49158:
					read(stream,(GameInitReq)msg);
					break;
				case 49159:
					read(stream,(GameInitResponse)msg);
					break;
				case 49160:
					read(stream,(CashTransfer)msg);
					break;
				case 49161:
					read(stream,(CashTransferResponse)msg);
					break;
				case 49162:
					read(stream,(PositionalParameter)msg);
					break;
				case 49163:
					read(stream,(SendUnfinishedReq)msg);
					break;
				case 49164:
					read(stream,(EnableAutoPlay)msg);
					break;
				case 49167:
					read(stream,(TypedPickActionReq)msg);
					break;
				case 49168:
					read(stream,(ExtendedPickResult)msg);
					break;
				case 49169:
					read(stream,(ExtendedCard)msg);
					break;
				case 49170:
					read(stream,(SetExtendedCards)msg);
					break;
				case 49171:
					read(stream,(SetHands)msg);
					break;
				case 49173:
					read(stream,(GameDetailMsg)msg);
					break;
				case 49174:
					read(stream,(GameDetailsMsg)msg);
					break;
				case 49175:
					read(stream,(PositionalParameters)msg);
					break;
				case 49176:
					read(stream,(UnfinishedGameInfo)msg);
					break;
				case 49177:
					read(stream,(CloseTable)msg);
					break;
				case 49178:
					read(stream,(FlashClientDetails)msg);
					break;
				case 49180:
					read(stream,(GenInfoCasino)msg);
					break;
				case 49181:
					read(stream,(GenCurrency)msg);
					break;
				case 49182:
					read(stream,(JackpotInfoByGroup)msg);
					break;
				case 49184:
					read(stream,(CasinoRequest)msg);
					break;
				case 49185:
					read(stream,(CasinoResponse)msg);
					break;
				case 49186:
					read(stream,(LobbyJPTicker)msg);
					break;
				case 49187:
					read(stream,(GameOption)msg);
					break;
				case 49188:
					read(stream,(NewGameResponse)msg);
					break;
				case 49189:
					read(stream,(SetBet)msg);
					break;
				case 49237:
					read(stream,(JPPoolInfo)msg);
					break;
				case 49238:
					read(stream,(JackpotInfo)msg);
					break;
				case 49239:
					read(stream,(JPCompletionInfo)msg);
					break;
				case 49240:
					read(stream,(RouletteNewGameReq)msg);
					break;
				case 49242:
					read(stream,(TabConfigText)msg);
					break;
				case 49243:
					read(stream,(BaccaratNewGameReq)msg);
					break;
				case 49244:
					read(stream,(SetBaccaratBet)msg);
					break;
				case 49245:
					read(stream,(VPCollectReq)msg);
					break;
				case 49246:
					read(stream,(VPDoubleReq)msg);
					break;
				case 49247:
					read(stream,(VPBetInfo)msg);
					break;
				case 49248:
					read(stream,(SetWildCards)msg);
					break;
				case 49249:
					read(stream,(VideoPokerNewGameReq)msg);
					break;
				case 49250:
					read(stream,(PPNewGameReq)msg);
					break;
				case 49251:
					read(stream,(PPDoneReq)msg);
					break;
				case 49252:
					read(stream,(MultiHandVPNewGameReq)msg);
					break;
				case 49253:
					read(stream,(SetCards)msg);
					break;
				case 49254:
					read(stream,(AllHandsInfo)msg);
					break;
				case 49255:
					read(stream,(PicksInfo)msg);
					break;
				case 49257:
					read(stream,(RDNewGameReq)msg);
					break;
				case 49258:
					read(stream,(CWNewGameReq)msg);
					break;
				case 49259:
					read(stream,(KookaKenoFeatureInvoker)msg);
					break;
				case 49260:
					read(stream,(KookaKenoCurrentRound)msg);
					break;
				case 49261:
					read(stream,(KookaKenoEggFeature)msg);
					break;
				case 49262:
					read(stream,(KookaKenoFeature)msg);
					break;
				case 49263:
					read(stream,(KookaKenoFeatureResult)msg);
					break;
				case 49264:
					read(stream,(MPGameOption)msg);
					break;
				case 49265:
					read(stream,(MPBJInsuranceReq)msg);
					break;
				case 49266:
					read(stream,(MPBJNewGameReq)msg);
					break;
				case 49267:
					read(stream,(MPBJCurrentPlayerHandData)msg);
					break;
				case 49268:
					read(stream,(MPBJGameResult)msg);
					break;
				case 49269:
					read(stream,(MPBJGameStatus)msg);
					break;
				case 49270:
					read(stream,(MPBJInsuranceResponse)msg);
					break;
				case 49271:
					read(stream,(BlockSeat)msg);
					break;
				case 49272:
					read(stream,(BlockSeatCancel)msg);
					break;
				case 49273:
					read(stream,(GetLobbyUpdate)msg);
					break;
				case 49274:
					read(stream,(GetTableDetails)msg);
					break;
				// An unmatched id reads nothing and raises no error, so the message keeps whatever
				// field values it already had and the stream is not advanced past its body; any
				// later read on the same stream then starts at those unread bytes.
				default:
					break;
			}
	}
}
