/*
 * Converts casino game and lobby messages to and from a binary message stream. The constructor
 * fills the inherited classes table, which maps numeric message ids to message classes, and then
 * inverts it into ids so an object can be mapped back to its id. The generic read and write look
 * up the id with getClassId and switch to a type-specific overload. That overload moves the
 * message's fields one at a time: scalars through the stream's own get and put calls, and nested
 * messages, vectors, hashtables and extended strings through inherited helpers. Nothing on the
 * wire names a field, so each read overload must consume exactly the fields, widths and order its
 * write overload produces.
 */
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
import java.util.Map;
import common.interfaces.IMessageOutputStream;

/**
 * The class keeps no mapping state of its own: the id tables are inherited and filled once by the
 * constructor, and every overload below works only on the stream and message passed to it.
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
		
		// The id is looked up from the runtime class of msg through the inherited table, not taken
		// from the stream, so the stream must already be positioned at the first field of this
		// message's body when read is called.
		int clsId = getClassId(msg.getClass());

			// Each case casts msg to the class registered under that id and calls its overload.
			// The cast holds only while the case, the constructor entry and the matching write
			// case name the same class, so a new message needs all three.
			switch(clsId)
			{
				// 41021, 41023 and 41026 are 0xA03D, 0xA03F and 0xA042, the ids the constructor
				// gives the three common currency classes, outside the 0xC000 casino range.
				case 41021:
					read(stream,(FXRateDetails)msg);
					break;
				case 41023:
					read(stream,(CurrencyDetails)msg);
					break;
				case 41026:
					read(stream,(CurrencyAmount)msg);
					break;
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
				// 49153 is 0xC000 + 0x0001. The lowest casino ids are listed after the higher
				// ones, which has no effect on how a switch matches.
				case 49153:
					read(stream,(StringVectorHolder)msg);
					break;
				// both ids are read as a GameAvailabilityReq
				case 49154:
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
				// For an id with no case, nothing is read, the message keeps whatever field values
				// it already had, and the stream position does not move.
				default:
					break;
			}
	}
    /**
     * Registers each message class under its numeric id and then builds the reverse table. Both
     * switches and getClassId rely on these entries, so a class that is not registered here gets
     * no id that a case could match.
     */
    public CasinoMessageSerializer()
    {
        // 0xC000 is 49152, so counter+0x0001 is 49153, the StringVectorHolder case in both
        // switches, and counter+0x002A is 49194, the CommonCountInfo case.
        int counter = 0xC000; // message group base
        classes.put(counter+0x0001, StringVectorHolder.class);
        classes.put(counter+0x0002, GameAvailabilityReq.class);
        classes.put(counter+0x0003, BalanceDetailReq.class);
        classes.put(counter+0x0004, BalanceDetailRes.class);
        classes.put(counter+0x0006, GameInitReq.class);
        classes.put(counter+0x0007, GameInitResponse.class);
        classes.put(counter+0x0008, CashTransfer.class);
        classes.put(counter+0x0009, CashTransferResponse.class);
        classes.put(counter+0x000A, PositionalParameter.class);
        classes.put(counter+0x000B, SendUnfinishedReq.class);
        classes.put(counter+0x000C, EnableAutoPlay.class);

        // GameAvailabilityReq is registered a second time here, under 49165 (0xC00D) as well as
        // 49154 at 1352. In the reverse table only one of the two ids survives: the one whose
        // entry the final loop visits last.
        classes.put(counter+0x000D, GameAvailabilityReq.class);
        classes.put(counter+0x000F, TypedPickActionReq.class);
        classes.put(counter+0x0010, ExtendedPickResult.class);
        classes.put(counter+0x0011, ExtendedCard.class);
        classes.put(counter+0x0012, SetExtendedCards.class);
        classes.put(counter+0x0013, SetHands.class);
        classes.put(counter+0x0015, GameDetailMsg.class);
        classes.put(counter+0x0016, GameDetailsMsg.class);
        classes.put(counter+0x0017, PositionalParameters.class);
        classes.put(counter+0x0018, UnfinishedGameInfo.class);
        classes.put(counter+0x0019, CloseTable.class);
        classes.put(counter+0x001A, FlashClientDetails.class);
        classes.put(counter+0x001C, GenInfoCasino.class);
        classes.put(counter+0x001D, GenCurrency.class);
        classes.put(counter+0x001E, JackpotInfoByGroup.class);
        classes.put(counter+0x0020, CasinoRequest.class);
        classes.put(counter+0x0021, CasinoResponse.class);
        classes.put(counter+0x0022, LobbyJPTicker.class);
        classes.put(counter+0x0023, GameOption.class);
        classes.put(counter+0x0024, NewGameResponse.class);
        classes.put(counter+0x0025, SetBet.class);
        // counter+0x0029 is 49193, the first id in the read switch. Offsets 0x0026 to 0x0028 are
        // not assigned.
        classes.put(counter+0x0029, SetHeldCards.class);
        classes.put(counter+0x002A, CommonCountInfo.class);
        classes.put(counter+0x002B, CommonCountsInfo.class);
        classes.put(counter+0x002C, PostGameInitResponse.class);
        classes.put(counter+0x002D, FeatureTrigger.class);
        classes.put(counter+0x002E, FeatureCurrentRound.class);
        classes.put(counter+0x002F, DiceValue.class);
        classes.put(counter+0x0030, DiceFeatureResult.class);
        classes.put(counter+0x0031, PickActionReq.class);

        classes.put(counter+0x0032, GameOver.class);
        classes.put(counter+0x0033, GeoBlockedGames.class);
        classes.put(counter+0x0034, NumberType.class);
        classes.put(counter+0x0035, FeatureType.class);
        classes.put(counter+0x0036, SlotNewGameReq.class);
        classes.put(counter+0x0037, SlotView.class);
        classes.put(counter+0x0038, ScatterDetails.class);
        classes.put(counter+0x0039, WinningLine.class);
        classes.put(counter+0x003A, SlotGameResult.class);
        classes.put(counter+0x003B, PickResult.class);
        classes.put(counter+0x003C, PickFeatureResult.class);
        classes.put(counter+0x003D, PickWinDetail.class);
        classes.put(counter+0x003E, AutoPlayAllowed.class);
        classes.put(counter+0x003F, DiceValues.class);
        classes.put(counter+0x0040, PickResults.class);
        classes.put(counter+0x0041, UnfSlotBetInfo.class);
        classes.put(counter+0x0042, CurrentFreeSpin.class);
        classes.put(counter+0x0043, FDrakeFreeGameAwardFeature.class);
        classes.put(counter+0x0044, SHFreeGameAwardFeature.class);

        classes.put(counter+0x0045, LIRNewGameReq.class);
        classes.put(counter+0x0046, TCPNewGameReq.class);
        classes.put(counter+0x0047, CPNewGameReq.class);

        classes.put(counter+0x0048, BJGameOptionReq.class);
        classes.put(counter+0x0049, BJInsuranceReq.class);
        classes.put(counter+0x004A, BJNewGameReq.class);
        classes.put(counter+0x004B, BJCurrentHandIndex.class);
        classes.put(counter+0x004C, BJSetCards.class);
        classes.put(counter+0x004D, BJHandResult.class);
        classes.put(counter+0x004E, BJGameResult.class);
        classes.put(counter+0x004F, BJUnfGameInfo.class);
        classes.put(counter+0x0050, BJGameAlert.class);

        classes.put(counter+0x0051, VPNewGameReq.class);

        classes.put(counter+0x0052, FeatureStatusRes.class);

        // Offsets 0x0053 and 0x0054 are skipped, so JPPoolInfo lands on 49237, and 0x0059 is
        // skipped before TabConfigText at 49242.
        classes.put(counter+0x0055, JPPoolInfo.class);
        classes.put(counter+0x0056, JackpotInfo.class);
        classes.put(counter+0x0057, JPCompletionInfo.class);
        classes.put(counter+0x0058, RouletteNewGameReq.class);
        classes.put(counter+0x005A, TabConfigText.class);
        classes.put(counter+0x005B, BaccaratNewGameReq.class);
        classes.put(counter+0x005C, SetBaccaratBet.class);
        classes.put(counter+0x005D, VPCollectReq.class);
        classes.put(counter+0x005E, VPDoubleReq.class);
        classes.put(counter+0x005F, VPBetInfo.class);
        classes.put(counter+0x0060, SetWildCards.class);
        classes.put(counter+0x0061, VideoPokerNewGameReq.class);
        classes.put(counter+0x0062, PPNewGameReq.class);
        classes.put(counter+0x0063, PPDoneReq.class);


        classes.put(counter+0x0064, MultiHandVPNewGameReq.class);
        classes.put(counter+0x0065, SetCards.class);
        classes.put(counter+0x0066, AllHandsInfo.class);
        classes.put(counter+0x0067, PicksInfo.class);

        classes.put(counter+0x0069, RDNewGameReq.class);

        classes.put(counter+0x006A, CWNewGameReq.class);
        classes.put(counter+0x006B, KookaKenoFeatureInvoker.class);
        classes.put(counter+0x006C, KookaKenoCurrentRound.class);
        classes.put(counter+0x006D, KookaKenoEggFeature.class);
        classes.put(counter+0x006E, KookaKenoFeature.class);
        classes.put(counter+0x006F, KookaKenoFeatureResult.class);
        classes.put(counter+0x0070, MPGameOption.class);
        classes.put(counter+0x0071, MPBJInsuranceReq.class);
        classes.put(counter+0x0072, MPBJNewGameReq.class);
        classes.put(counter+0x0073, MPBJCurrentPlayerHandData.class);
        classes.put(counter+0x0074, MPBJGameResult.class);
        classes.put(counter+0x0075, MPBJGameStatus.class);
        classes.put(counter+0x0076, MPBJInsuranceResponse.class);

        classes.put(counter+0x0077, BlockSeat.class);
        classes.put(counter+0x0078, BlockSeatCancel.class);
        classes.put(counter+0x0079, GetLobbyUpdate.class);
        classes.put(counter+0x007A, GetTableDetails.class);
        // Offset 0x007B is unused, so JoinTable is 49276. Offsets 0x0083, 0x0089 and 0x009A are
        // also left out further down.
        classes.put(counter+0x007C, JoinTable.class);
        classes.put(counter+0x007D, LeaveSeat.class);
        classes.put(counter+0x007E, LobbyUpdateRequest.class);
        classes.put(counter+0x007F, Sit.class);
        classes.put(counter+0x0080, ActionTimeout.class);
        classes.put(counter+0x0081, AutoStand.class);
        classes.put(counter+0x0082, BetNotify.class);
        classes.put(counter+0x0084, CurrentHandIndex.class);
        classes.put(counter+0x0085, CurrentSeatNumber.class);
        classes.put(counter+0x0086, GameTableDetails.class);
        classes.put(counter+0x0087, MultiUserGameInfo.class);
        classes.put(counter+0x0088, TableInfoDetailsList.class);
        classes.put(counter+0x008A, LobbyDeltaUpdate.class);
        classes.put(counter+0x008B, LobbyTableDataChange.class);
        classes.put(counter+0x008C, LobbyTableOccupancyChange.class);
        classes.put(counter+0x008D, SeatedPlayerList.class);
        classes.put(counter+0x008E, SitStandUpNotify.class);
        classes.put(counter+0x008F, TableDetailsList.class);
        classes.put(counter+0x0090, TimerResponse.class);
        classes.put(counter+0x0091, SeatedPlayerData.class);
        classes.put(counter+0x0092, MPBJHandData.class);
        classes.put(counter+0x0093, MPBJHandResultData.class);
        classes.put(counter+0x0094, MPBJPlayerGameData.class);
        classes.put(counter+0x0095, MPBJPlayerHandResultData.class);
        classes.put(counter+0x0096, PlayerInfoForLobby.class);
        classes.put(counter+0x0097, PlayerList.class);
        classes.put(counter+0x0098, PlayerListRequest.class);
        classes.put(counter+0x0099, ReBuy.class);
        classes.put(counter+0x009B, LeaveTable.class);
        classes.put(counter+0x009C, ChangeLevel.class);
        classes.put(counter+0x009D, GiveTourneyChips.class);
        classes.put(counter+0x009E, PlayerBalance.class);
        classes.put(counter+0x009F, ShowCongratsForWin.class);
        classes.put(counter+0x00A0, TourneyLevelInfo.class);
        classes.put(counter+0x00A1, TourneyResult.class);
        classes.put(counter+0x00A2, TrnyLevelInfo.class);
        classes.put(counter+0x00A3, TrnyPrizeInfo.class);
        classes.put(counter+0x00A4, TourneyRankInfo.class);
        classes.put(counter+0x00A5, TourneyRankStatus.class);
        classes.put(counter+0x00A6, TotalTourneyPrizeInfo.class);

        classes.put(counter+0x00A9, FirstAndLastPlayerInfo.class);
        classes.put(counter+0x00AA, AwayPlayerStatus.class);
        classes.put(counter+0x00AB, AutoBetOptions.class);

        classes.put(counter+0x00AC, BuyOutPopUpMsg.class);


        classes.put(counter+0x00AD, EnabledAccCurrencyDetails.class);
        classes.put(counter+0x00AE, MHGNewGameReq.class);
        classes.put(counter+0x00AF, MHGameBetInfo.class);
        classes.put(counter+0x00B0, DisabledGames.class);
        classes.put(counter+0x00B1, AAMSSessionDetails.class);


        classes.put(counter+0x00B2, MaxBuyIn.class);

        classes.put(counter+0x00B3, HandPlayInfo.class);

        classes.put(counter+0x00B4, ErrorResponse.class);

        classes.put(counter+0x00B5, BlockSeatResponse.class);

        classes.put(counter+0x00B6, JoinTableResponse.class);

        classes.put(counter+0x00B7, MsgTrafficStats.class);
        classes.put(counter+0x00B8, GameResult.class);
        classes.put(counter+0x00B9, RouletteGameResponse.class);
        classes.put(counter+0x00BA, OptionalGameResult.class);

        // jackpot
        classes.put(counter + 0x00BB, JPWinnerInfo.class);

        // counter + 0x00BC is 49340, which the switches decode as GameAvailabilityRes. The spacing
        // around the plus sign changes nothing in the value.
        classes.put(counter + 0x00BC, GameAvailabilityRes.class);

        classes.put(counter + 0x00BD, TexasTableBalanceInfo.class);
        classes.put(counter + 0x00BE, TexasCardsInfo.class);
        classes.put(counter + 0x00BF, TexasSeatResults.class);
        classes.put(counter + 0x00C0, TexasSeatResult.class);
        classes.put(counter + 0x00C1, CommunityCard.class);
        classes.put(counter + 0x00C2, TexasNewGameReq.class);
        classes.put(counter + 0x00C3, TexasGameBetInfo.class);
        classes.put(counter + 0x00C4, TexasDealResults.class);
        classes.put(counter + 0x00C5, TexasSeatDealResult.class);

        classes.put(counter + 0x00C6, SideBetResults.class);
        classes.put(counter + 0x00C7, SideBetResult.class);
        classes.put(counter + 0x00C8, ScratchNewGameReq.class);
        classes.put(counter + 0x00C9, HiLoNewGameReq.class);
        classes.put(counter + 0x00CA, CompleteOddsData.class);
        classes.put(counter + 0x00CB, OddsData.class);
        classes.put(counter + 0x00CC, NumericArray.class);
        classes.put(counter + 0x00CD, TopTrumpsNewGameReq.class);
        classes.put(counter + 0x00CE, TopTrumpsCardProperty.class);
        classes.put(counter + 0x00CF, TopTrumpsCardData.class);
        classes.put(counter + 0x00D0, TopTrumpsCardsData.class);
        classes.put(counter + 0x00D1, TopTrumpsOddData.class);
        classes.put(counter + 0x00D2, TopTrumpsOddsData.class);
        classes.put(counter + 0x00D3, TPTGameMessage.class);
        classes.put(counter + 0x00D4, ExtendedWinningLines.class);
        classes.put(counter + 0x00D5, ExtendedGameResult.class);
        classes.put(counter + 0x00D6, ConsolidatedGameResult.class);
        classes.put(counter+0x00D7, ReorganizeReels.class);
        classes.put(counter+0x00D8, BalanceDetailReqToLobby.class);
        classes.put(counter+0x00D9, BalanceDetailResToLobby.class);
        classes.put(counter+0x00DA, FlashClientDetailsToLobby.class);
        classes.put(counter+0x00DB, CasinoCompositeGameMessage.class);
        classes.put(counter+0x00DC, CasinoCompositeLobbyMessage.class);
        classes.put(counter+0x00DD, LobbyElement.class);
        classes.put(counter+0x00DE, LobbyElementsList.class);

        classes.put(counter+0x00DF, CasinoChatRequest.class);
        classes.put(counter+0x00E0, CasinoRequestForServer.class);
        classes.put(counter+0x00E1, CasinoResponseForServer.class);
        classes.put(counter+0x00E2, ResumeUnfinishedTable.class);
        classes.put(counter+0x00E3, SoccerEvent.class);
        classes.put(counter+0x00E4, SoccerMatchSummary.class);
        classes.put(counter+0x00E5, SoccerGameResult.class);
        classes.put(counter+0x00E6, SoccerNewGameRequest.class);
        classes.put(counter+0x00E7, MultiBetNewGameRequest.class);


        //MTT
        classes.put(counter+0x00E8, TrnyParticipantLobbyData.class);
        classes.put(counter+0x00E9, MTTLeaderBoardUpdates.class);
        classes.put(counter+0x00EA, MTTLobbyData.class);
        classes.put(counter+0x00EB, MTTLobbyUpdateResponse.class);
        classes.put(counter+0x00EC, MTSTRegister.class);
        classes.put(counter+0x00EE, PlayerTrnyRegValidity.class);
        classes.put(counter+0x00EF, MTTLobbyUpdateRequest.class);
        classes.put(counter+0x00F0, PlayerTrnyRegValidityRes.class);
        classes.put(counter+0x00F1, EnableGameControls.class);
        classes.put(counter+0x00F2, MTTReBuy.class);
        classes.put(counter+0x00F3, TrnyDetailsForDisplay.class);
        classes.put(counter+0x00F4, MTTRegResponse.class);
        classes.put(counter + 0x00F5, MTTResultToGame.class);
        classes.put(counter + 0x00F6, MTTPayoutDetails.class);
        classes.put(counter + 0x00F7, TrnyErrorResponse.class);
        classes.put(counter + 0x00F8, MTTrnyStatusChange.class);
        classes.put(counter + 0x00F9, MTTPlayerRegistered.class);
        classes.put(counter + 0x00FA, MTTDeltaUpdates.class);
        classes.put(counter + 0x00FB, MTTNextTrnyDetails.class);
        classes.put(counter + 0x00FC, MTTAllPayoutDetails.class);
        classes.put(counter + 0x00FD, TrnyRankInfo.class);
        classes.put(counter + 0x00FE, MTTDynaLiteralUpdate.class);
        classes.put(counter + 0x00FF, MTTResumeTable.class);
        classes.put(counter + 0x0100, TrnyPoolDetails.class);

        classes.put(counter + 0x0102, TrnyPostInitializationReq.class);
        classes.put(counter + 0x0103, MTTPlayerCountUpdate.class);     // MTT

        classes.put(counter+0x0104, MTTLeaderBoradUpdatesToGame.class);

        classes.put(counter+0x0105, Chat.class);

        classes.put(counter+0x0106, TrnyGameProps.class);
        classes.put(counter+0x0107, MTTLobbyStatusRes.class);
        classes.put(counter+0x0108, MTTUnRegister.class);
        classes.put(counter+0x010A, CrapsBetInfo.class);
        classes.put(counter+0x010B, CrapsBetLimit.class);
        classes.put(counter+0x010C, CrapsGameResultInfo.class);
        classes.put(counter+0x010D, CrapsPostGameInitResponse.class);

        classes.put(counter + 0x010E, ThirdPartyUnfinishedGameInfo.class);
        classes.put(counter + 0x010F, ThirdPartyGameAvailabilityRes.class);

        classes.put(counter + 0x0110, TrnyGamePropsToGame.class);
        classes.put(counter + 0x0111, MTTSetLastGameToGame.class);
        classes.put(counter + 0x0112, MTTUnRegResponseToGame.class);
        classes.put(counter + 0x0113, MorePlayMoneyResponseToGame.class);
        classes.put(counter + 0x0114, ErrorResponseToLobby.class);
        classes.put(counter + 0x0115, ShowCongratsForWinToLobby.class);
        classes.put(counter + 0x0116, LossLimitErrorResponse.class);
        classes.put(counter + 0x0117, BetLimitResponse.class);
        classes.put(counter + 0x0118, BetLimitMessage.class);


        classes.put(counter + 0x0119, ResumeUnfinishedTableRes.class);
        // From here most ids are decimal literals with their hex value in a trailing comment.
        // 49434 is counter + 0x011A, which follows directly after ResumeUnfinishedTableRes at
        // 0x0119 = 49433.
        classes.put(49434, RaffleJackpotsInfoGame.class); // 0xC11A
        classes.put(49435, RaffleJackpotInfoGame.class); // 0xC11B
        classes.put(49436, RaffleJackpotsPrizeInfoGame.class); // 0xC11C
        classes.put(49437, RaffleJackpotPrizeInfoGame.class); // 0xC11D
        classes.put(49438, RafflePrizeDetailGame.class); // 0xC11E
        classes.put(49439, RaffleJackpotsPlayerInfoGame.class); // 0xC11F
        classes.put(49440, RaffleJackpotPlayerInfoGame.class); // 0xC120
        classes.put(49441, RaffleJackpotWinnersInfoGame.class); // 0xC121
        classes.put(49442, RaffleWinnerDetailGame.class); // 0xC122
        classes.put(49443, RaffleJackpotsInfoLobby.class); // 0xC123
        classes.put(49444, RaffleJackpotInfoLobby.class); // 0xC124
        classes.put(49445, RaffleJackpotsPrizeInfoLobby.class); // 0xC125
        classes.put(49446, RaffleJackpotPrizeInfoLobby.class); // 0xC126
        classes.put(49447, RafflePrizeDetailLobby.class); // 0xC127
        classes.put(49448, RaffleJackpotsPlayerInfoLobby.class); // 0xC128
        classes.put(49449, RaffleJackpotPlayerInfoLobby.class); // 0xC129
        classes.put(49450, RaffleJackpotWinnersInfoLobby.class); // 0xC12A
        classes.put(49451, RaffleWinnerDetailLobby.class); // 0xC12B
        classes.put(49452, NextRaffleInfo.class); // 0xC12C
        classes.put(49453, RaffleTicketCountRequest.class); // 0xC12D

        // 49454 is 0xC12E; it has no trailing hex comment like its neighbours, but it fits between
        // 0xC12D and 0xC12F.
        classes.put(49454, TimeSyncMessage.class);

        // keno
        classes.put(49455, KenoView.class); // 0xC12F
        classes.put(49456, KenoGameResult.class); // 0xC130
        classes.put(49457, ColouredNumberBall.class); // 0xC131

        classes.put(49458, BallsOfFireGameResult.class); // 0xC132
        classes.put(49459, BallsOfFireGameResults.class); // 0xC133

        // 49460 is 0xC134, which continues the run of ids after the BallsOfFire results at 0xC133.
        classes.put(49460, SlotsInReel.class);
        classes.put(49461, ReelSet.class); // 0xC135

        classes.put(49462, ReelSetInfo.class); // 0xC136
        classes.put(49463, ReelStopPositions.class); // 0xC137
        classes.put(49464, BigWinNotification.class); // 0xC138
        classes.put(49465, FtueDisplayed.class);    // 0xC139
        classes.put(49466, JackpotHitRawData.class); // 0xC13A
        classes.put(49467, UserLocationStatus.class);    // 0xC13B

        // Ids switch back to hex literals here. 0xC140 is 49472, so 49468 to 49471 (0xC13C to
        // 0xC13F) stay unassigned.
        classes.put(0xC140 , VendorGameInit.class);
        classes.put(0xC141 , SlotSessionRequest.class);
        classes.put(0xC142 , SessionData.class);
        classes.put(0xC143 , BonusSpinDetails.class);
        classes.put(0xC144 , BonusSpinInfo.class);
        classes.put(0xC145 , UnfinishedBFSGames.class);

        classes.put(0xC146 , MHPremiumBJNewGameReq.class);
        classes.put(0xC147, MHPremiumBJGameBetInfo.class);


        classes.put(0xC148, BJSideBetResults.class);
        classes.put(0xC149, BJSideBetResult.class);

        classes.put(0xC14A, DealerBetNotify.class);
        classes.put(0xC14B, PlayerBetNotify.class);

        classes.put(0xC14C, PartnerLoginRequest.class);
        classes.put(0xC14D, LossLimitErrorRes.class);
        classes.put(0xC14E, GambleDetails.class);
        classes.put(0xC14F, GambleRequest.class);
        classes.put(0xC150, GambleResponse.class);

        classes.put(0xC151, GlobalJPMsgData.class);
        classes.put(0xC152, GlobalJPSubscribeMsg.class);
        classes.put(0xC153, CasinoNewSlotGameRequest.class);

        // 0xC156 is 49494. The ids 0xC154 and 0xC155 (49492, 49493) are not registered, and
        // neither switch has a case for them.
        classes.put(0xC156, TableGameBetLimitResponse.class);
        classes.put(0xC157, TableGameBetLimitMessage.class);

        // 0xC159 is 49497 and 0xC15A is 49498, after which 0xC15B to 0xC15D are skipped before
        // ExtendedBJSideBetResult at 0xC15E = 49502.
        classes.put(0xC159, CrapsNewGameRequest.class);
        classes.put(0xC15A, RouletteQuestionInfo.class);
        classes.put(0xC15E, ExtendedBJSideBetResult.class);
        classes.put(0xC15F, FreeChipsBJGameBetInfo.class);
        classes.put(0xC160, FreeChipsBJNewGameReq.class);

        // 0xC161 is 49505, and 0xC162 is left free before the jackpot blackjack pair at 0xC163 and
        // 0xC164 (49507, 49508).
        classes.put(0xC161, GameBasedJPWinnerInfo.class);


        classes.put(0xC163, MHBJJackpotNewGameReq.class);
        classes.put(0xC164, MHBJJackpotGameBetInfo.class);
        classes.put(0xC165, JackpotBJSideBetResult.class);


        // 0xC166 is 49510, the highest id this table registers and the last case in both switches.
        classes.put(0xC166, RouletteQuestionInfos.class);

        // The three common currency classes sit at 0xA03D = 41021, 0xA03F = 41023 and 0xA042 =
        // 41026, matching the first three read and write cases.
        classes.put(0xA03D, FXRateDetails.class);
        classes.put(0xA03F, CurrencyDetails.class);
        classes.put(0xA042, CurrencyAmount.class);



        // reverse lookup: message class -> message id
        for (Map.Entry entry : classes.entrySet())
            ((Map)ids).put(entry.getValue(), entry.getKey());
    }
	
	
	/**
	 * Mirror of read. The id from getClassId selects the cast and the overload that puts the
	 * fields. There is no default case, so for an id without a case this method returns without
	 * writing any body bytes.
	 */
	@Override
	public void write(IMessageOutputStream stream, Message message) throws IOException {
		int classId = getClassId(message.getClass());
		// ids 49154 and 49165 both map to GameAvailabilityReq
		switch (classId) {
		// Several cases start on the same physical line as the break of the case before them; each
		// break still ends the earlier case, so there is no fall-through.
		case 41021 : write(stream, (FXRateDetails) message);
		break;case 41023 : write(stream, (CurrencyDetails) message);
		break;case 41026 : write(stream, (CurrencyAmount) message);
		break;case 49153 : write(stream, (StringVectorHolder) message);
		break;case 49154 : write(stream, (GameAvailabilityReq) message);
		break;case 49155 : write(stream, (BalanceDetailReq) message);
		break;case 49156 : write(stream, (BalanceDetailRes) message);
		break;case 49158 : write(stream, (GameInitReq) message);
		break;case 49159 : write(stream, (GameInitResponse) message);
		break;case 49160 : write(stream, (CashTransfer) message);
		break;case 49161 : write(stream, (CashTransferResponse) message);
		break;case 49162 : write(stream, (PositionalParameter) message);
		break;case 49163 : write(stream, (SendUnfinishedReq) message);
		break;case 49164 : write(stream, (EnableAutoPlay) message);
		// Whichever of the two ids getClassId yields for GameAvailabilityReq, the same overload
		// writes the same body, so the payload layout does not depend on which id the reverse
		// table kept.
		break;case 49165 : write(stream, (GameAvailabilityReq) message);
		break;case 49167 : write(stream, (TypedPickActionReq) message);
		break;case 49168 : write(stream, (ExtendedPickResult) message);
		break;case 49169 : write(stream, (ExtendedCard) message);
		break;case 49170 : write(stream, (SetExtendedCards) message);
		break;case 49171 : write(stream, (SetHands) message);
		break;case 49173 : write(stream, (GameDetailMsg) message);
		break;case 49174 : write(stream, (GameDetailsMsg) message);
		break;case 49175 : write(stream, (PositionalParameters) message);
		break;case 49176 : write(stream, (UnfinishedGameInfo) message);
		break;case 49177 : write(stream, (CloseTable) message);
		break;case 49178 : write(stream, (FlashClientDetails) message);
		break;case 49180 : write(stream, (GenInfoCasino) message);
		break;case 49181 : write(stream, (GenCurrency) message);
		break;case 49182 : write(stream, (JackpotInfoByGroup) message);
		break;case 49184 : write(stream, (CasinoRequest) message);
		break;case 49185 : write(stream, (CasinoResponse) message);
		break;case 49186 : write(stream, (LobbyJPTicker) message);
		break;case 49187 : write(stream, (GameOption) message);
		break;case 49188 : write(stream, (NewGameResponse) message);
		break;case 49189 : write(stream, (SetBet) message);
		break;case 49193 : write(stream, (SetHeldCards) message);
		break;case 49194 : write(stream, (CommonCountInfo) message);
		break;case 49195 : write(stream, (CommonCountsInfo) message);
		break;case 49196 : write(stream, (PostGameInitResponse) message);
		break;case 49197 : write(stream, (FeatureTrigger) message);
		break;case 49198 : write(stream, (FeatureCurrentRound) message);
		break;case 49199 : write(stream, (DiceValue) message);
		break;case 49200 : write(stream, (DiceFeatureResult) message);
		break;case 49201 : write(stream, (PickActionReq) message);
		break;case 49202 : write(stream, (GameOver) message);
		break;case 49203 : write(stream, (GeoBlockedGames) message);
		break;case 49204 : write(stream, (NumberType) message);
		break;case 49205 : write(stream, (FeatureType) message);
		break;case 49206 : write(stream, (SlotNewGameReq) message);
		break;case 49207 : write(stream, (SlotView) message);
		break;case 49208 : write(stream, (ScatterDetails) message);
		break;case 49209 : write(stream, (WinningLine) message);
		break;case 49210 : write(stream, (SlotGameResult) message);
		break;case 49211 : write(stream, (PickResult) message);
		break;case 49212 : write(stream, (PickFeatureResult) message);
		break;case 49213 : write(stream, (PickWinDetail) message);
		break;case 49214 : write(stream, (AutoPlayAllowed) message);
		break;case 49215 : write(stream, (DiceValues) message);
		break;case 49216 : write(stream, (PickResults) message);
		break;case 49217 : write(stream, (UnfSlotBetInfo) message);
		break;case 49218 : write(stream, (CurrentFreeSpin) message);
		break;case 49219 : write(stream, (FDrakeFreeGameAwardFeature) message);
		break;case 49220 : write(stream, (SHFreeGameAwardFeature) message);
		break;case 49221 : write(stream, (LIRNewGameReq) message);
		break;case 49222 : write(stream, (TCPNewGameReq) message);
		break;case 49223 : write(stream, (CPNewGameReq) message);
		break;case 49224 : write(stream, (BJGameOptionReq) message);
		break;case 49225 : write(stream, (BJInsuranceReq) message);
		break;case 49226 : write(stream, (BJNewGameReq) message);
		break;case 49227 : write(stream, (BJCurrentHandIndex) message);
		break;case 49228 : write(stream, (BJSetCards) message);
		break;case 49229 : write(stream, (BJHandResult) message);
		break;case 49230 : write(stream, (BJGameResult) message);
		break;case 49231 : write(stream, (BJUnfGameInfo) message);
		break;case 49232 : write(stream, (BJGameAlert) message);
		break;case 49233 : write(stream, (VPNewGameReq) message);
		break;case 49234 : write(stream, (FeatureStatusRes) message);
		break;case 49237 : write(stream, (JPPoolInfo) message);
		break;case 49238 : write(stream, (JackpotInfo) message);
		break;case 49239 : write(stream, (JPCompletionInfo) message);
		break;case 49240 : write(stream, (RouletteNewGameReq) message);
		break;case 49242 : write(stream, (TabConfigText) message);
		break;case 49243 : write(stream, (BaccaratNewGameReq) message);
		break;case 49244 : write(stream, (SetBaccaratBet) message);
		break;case 49245 : write(stream, (VPCollectReq) message);
		break;case 49246 : write(stream, (VPDoubleReq) message);
		break;case 49247 : write(stream, (VPBetInfo) message);
		break;case 49248 : write(stream, (SetWildCards) message);
		break;case 49249 : write(stream, (VideoPokerNewGameReq) message);
		break;case 49250 : write(stream, (PPNewGameReq) message);
		break;case 49251 : write(stream, (PPDoneReq) message);
		break;case 49252 : write(stream, (MultiHandVPNewGameReq) message);
		break;case 49253 : write(stream, (SetCards) message);
		break;case 49254 : write(stream, (AllHandsInfo) message);
		break;case 49255 : write(stream, (PicksInfo) message);
		break;case 49257 : write(stream, (RDNewGameReq) message);
		break;case 49258 : write(stream, (CWNewGameReq) message);
		break;case 49259 : write(stream, (KookaKenoFeatureInvoker) message);
		break;case 49260 : write(stream, (KookaKenoCurrentRound) message);
		break;case 49261 : write(stream, (KookaKenoEggFeature) message);
		break;case 49262 : write(stream, (KookaKenoFeature) message);
		break;case 49263 : write(stream, (KookaKenoFeatureResult) message);
		break;case 49264 : write(stream, (MPGameOption) message);
		break;case 49265 : write(stream, (MPBJInsuranceReq) message);
		break;case 49266 : write(stream, (MPBJNewGameReq) message);
		break;case 49267 : write(stream, (MPBJCurrentPlayerHandData) message);
		break;case 49268 : write(stream, (MPBJGameResult) message);
		break;case 49269 : write(stream, (MPBJGameStatus) message);
		break;case 49270 : write(stream, (MPBJInsuranceResponse) message);
		break;case 49271 : write(stream, (BlockSeat) message);
		break;case 49272 : write(stream, (BlockSeatCancel) message);
		break;case 49273 : write(stream, (GetLobbyUpdate) message);
		break;case 49274 : write(stream, (GetTableDetails) message);
		break;case 49276 : write(stream, (JoinTable) message);
		break;case 49277 : write(stream, (LeaveSeat) message);
		break;case 49278 : write(stream, (LobbyUpdateRequest) message);
		break;case 49279 : write(stream, (Sit) message);
		break;case 49280 : write(stream, (ActionTimeout) message);
		break;case 49281 : write(stream, (AutoStand) message);
		break;case 49282 : write(stream, (BetNotify) message);
		break;case 49284 : write(stream, (CurrentHandIndex) message);
		break;case 49285 : write(stream, (CurrentSeatNumber) message);
		break;case 49286 : write(stream, (GameTableDetails) message);
		break;case 49287 : write(stream, (MultiUserGameInfo) message);
		break;case 49288 : write(stream, (TableInfoDetailsList) message);
		break;case 49290 : write(stream, (LobbyDeltaUpdate) message);
		break;case 49291 : write(stream, (LobbyTableDataChange) message);
		break;case 49292 : write(stream, (LobbyTableOccupancyChange) message);
		break;case 49293 : write(stream, (SeatedPlayerList) message);
		break;case 49294 : write(stream, (SitStandUpNotify) message);
		break;case 49295 : write(stream, (TableDetailsList) message);
		break;case 49296 : write(stream, (TimerResponse) message);
		break;case 49297 : write(stream, (SeatedPlayerData) message);
		break;case 49298 : write(stream, (MPBJHandData) message);
		break;case 49299 : write(stream, (MPBJHandResultData) message);
		break;case 49300 : write(stream, (MPBJPlayerGameData) message);
		break;case 49301 : write(stream, (MPBJPlayerHandResultData) message);
		break;case 49302 : write(stream, (PlayerInfoForLobby) message);
		break;case 49303 : write(stream, (PlayerList) message);
		break;case 49304 : write(stream, (PlayerListRequest) message);
		break;case 49305 : write(stream, (ReBuy) message);
		break;case 49307 : write(stream, (LeaveTable) message);
		break;case 49308 : write(stream, (ChangeLevel) message);
		break;case 49309 : write(stream, (GiveTourneyChips) message);
		break;case 49310 : write(stream, (PlayerBalance) message);
		break;case 49311 : write(stream, (ShowCongratsForWin) message);
		break;case 49312 : write(stream, (TourneyLevelInfo) message);
		break;case 49313 : write(stream, (TourneyResult) message);
		break;case 49314 : write(stream, (TrnyLevelInfo) message);
		break;case 49315 : write(stream, (TrnyPrizeInfo) message);
		break;case 49316 : write(stream, (TourneyRankInfo) message);
		break;case 49317 : write(stream, (TourneyRankStatus) message);
		break;case 49318 : write(stream, (TotalTourneyPrizeInfo) message);
		break;case 49321 : write(stream, (FirstAndLastPlayerInfo) message);
		break;case 49322 : write(stream, (AwayPlayerStatus) message);
		break;case 49323 : write(stream, (AutoBetOptions) message);
		break;case 49324 : write(stream, (BuyOutPopUpMsg) message);
		break;case 49325 : write(stream, (EnabledAccCurrencyDetails) message);
		break;case 49326 : write(stream, (MHGNewGameReq) message);
		break;case 49327 : write(stream, (MHGameBetInfo) message);
		break;case 49328 : write(stream, (DisabledGames) message);
		break;case 49329 : write(stream, (AAMSSessionDetails) message);
		break;case 49330 : write(stream, (MaxBuyIn) message);
		break;case 49331 : write(stream, (HandPlayInfo) message);
		break;case 49332 : write(stream, (ErrorResponse) message);
		break;case 49333 : write(stream, (BlockSeatResponse) message);
		break;case 49334 : write(stream, (JoinTableResponse) message);
		break;case 49335 : write(stream, (MsgTrafficStats) message);
		break;case 49336 : write(stream, (GameResult) message);
		break;case 49337 : write(stream, (RouletteGameResponse) message);
		break;case 49338 : write(stream, (OptionalGameResult) message);
		break;case 49339 : write(stream, (JPWinnerInfo) message);
		break;case 49340 : write(stream, (GameAvailabilityRes) message);
		break;
		// From here each case spans two lines, the call and then its break; the behaviour is the
		// same as in the compact cases above.
		case 49341: write(stream, (TexasTableBalanceInfo) message);
		break;
		case 49342: write(stream, (TexasCardsInfo) message);
		break;
		case 49343: write(stream, (TexasSeatResults) message);
		break;
		case 49344: write(stream, (TexasSeatResult) message);
		break;
		case 49345: write(stream, (CommunityCard) message);
		break;
		case 49346: write(stream, (TexasNewGameReq) message);
		break;
		case 49347: write(stream, (TexasGameBetInfo) message);
		break;
		case 49348: write(stream, (TexasDealResults) message);
		break;
		case 49349: write(stream, (TexasSeatDealResult) message);
		break;
		case 49350: write(stream, (SideBetResults) message);
		break;
		case 49351: write(stream, (SideBetResult) message);
		break;
		case 49352: write(stream, (ScratchNewGameReq) message);
		break;
		case 49353: write(stream, (HiLoNewGameReq) message);
		break;
		case 49354: write(stream, (CompleteOddsData) message);
		break;
		case 49355: write(stream, (OddsData) message);
		break;
		case 49356: write(stream, (NumericArray) message);
		break;
		case 49357: write(stream, (TopTrumpsNewGameReq) message);
		break;
		case 49358: write(stream, (TopTrumpsCardProperty) message);
		break;
		case 49359: write(stream, (TopTrumpsCardData) message);
		break;
		case 49360: write(stream, (TopTrumpsCardsData) message);
		break;
		case 49361: write(stream, (TopTrumpsOddData) message);
		break;
		case 49362: write(stream, (TopTrumpsOddsData) message);
		break;
		case 49363: write(stream, (TPTGameMessage) message);
		break;
		case 49364: write(stream, (ExtendedWinningLines) message);
		break;
		case 49365: write(stream, (ExtendedGameResult) message);
		break;
		case 49366: write(stream, (ConsolidatedGameResult) message);
		break;
		case 49367: write(stream, (ReorganizeReels) message);
		break;
		case 49368: write(stream, (BalanceDetailReqToLobby) message);
		break;
		case 49369: write(stream, (BalanceDetailResToLobby) message);
		break;
		case 49370: write(stream, (FlashClientDetailsToLobby) message);
		break;
		case 49371: write(stream, (CasinoCompositeGameMessage) message);
		break;
		case 49372: write(stream, (CasinoCompositeLobbyMessage) message);
		break;
		case 49373: write(stream, (LobbyElement) message);
		break;
		case 49374: write(stream, (LobbyElementsList) message);
		break;
		case 49375: write(stream, (CasinoChatRequest) message);
		break;
		case 49376: write(stream, (CasinoRequestForServer) message);
		break;
		case 49377: write(stream, (CasinoResponseForServer) message);
		break;
		case 49378: write(stream, (ResumeUnfinishedTable) message);
		break;
		case 49379: write(stream, (SoccerEvent) message);
		break;
		case 49380: write(stream, (SoccerMatchSummary) message);
		break;
		case 49381: write(stream, (SoccerGameResult) message);
		break;
		case 49382: write(stream, (SoccerNewGameRequest) message);
		break;
		case 49383: write(stream, (MultiBetNewGameRequest) message);
		break;
		case 49384: write(stream, (TrnyParticipantLobbyData) message);
		break;
		case 49385: write(stream, (MTTLeaderBoardUpdates) message);
		break;
		case 49386: write(stream, (MTTLobbyData) message);
		break;
		case 49387: write(stream, (MTTLobbyUpdateResponse) message);
		break;
		case 49388: write(stream, (MTSTRegister) message);
		break;
		
		case 49390: write(stream, (PlayerTrnyRegValidity) message);
		break;
		case 49391: write(stream, (MTTLobbyUpdateRequest) message);
		break;
		case 49392: write(stream, (PlayerTrnyRegValidityRes) message);
		break;
		case 49393: write(stream, (EnableGameControls) message);
		break;
		case 49394: write(stream, (MTTReBuy) message);
		break;
		case 49395: write(stream, (TrnyDetailsForDisplay) message);
		break;
		case 49396: write(stream, (MTTRegResponse) message);
		break;
		case 49397: write(stream, (MTTResultToGame) message);
		break;
		case 49398: write(stream, (MTTPayoutDetails) message);
		break;
		case 49399: write(stream, (TrnyErrorResponse) message);
		break;
		case 49400: write(stream, (MTTrnyStatusChange) message);
		break;
		case 49401: write(stream, (MTTPlayerRegistered) message);
		break;
		case 49402: write(stream, (MTTDeltaUpdates) message);
		break;
		case 49403: write(stream, (MTTNextTrnyDetails) message);
		break;
		case 49404: write(stream, (MTTAllPayoutDetails) message);
		break;
		case 49405: write(stream, (TrnyRankInfo) message);
		break;
		case 49406: write(stream, (MTTDynaLiteralUpdate) message);
		break;
		case 49407: write(stream, (MTTResumeTable) message);
		break;
		case 49408: write(stream, (TrnyPoolDetails) message);
		break;
		
		case 49410: write(stream, (TrnyPostInitializationReq) message);
		break;
		case 49411: write(stream, (MTTPlayerCountUpdate) message);
		break;
		case 49412: write(stream, (MTTLeaderBoradUpdatesToGame) message);
		break;
		case 49413: write(stream, (Chat) message);
		break;
		case 49414: write(stream, (TrnyGameProps) message);
		break;
		case 49415: write(stream, (MTTLobbyStatusRes) message);
		break;
		case 49416: write(stream, (MTTUnRegister) message);
		break;
		
		case 49418: write(stream, (CrapsBetInfo) message);
		break;
		case 49419: write(stream, (CrapsBetLimit) message);
		break;
		case 49420: write(stream, (CrapsGameResultInfo) message);
		break;
		case 49421: write(stream, (CrapsPostGameInitResponse) message);
		break;
		case 49422: write(stream, (ThirdPartyUnfinishedGameInfo) message);
		break;
		case 49423: write(stream, (ThirdPartyGameAvailabilityRes) message);
		break;
		case 49424: write(stream, (TrnyGamePropsToGame) message);
		break;
		case 49425: write(stream, (MTTSetLastGameToGame) message);
		break;
		case 49426: write(stream, (MTTUnRegResponseToGame) message);
		break;
		case 49427: write(stream, (MorePlayMoneyResponseToGame) message);
		break;
		
		case 49428: write(stream, (ErrorResponseToLobby) message);
		break;
		case 49429: write(stream, (ShowCongratsForWinToLobby) message);
		break;
		case 49430: write(stream, (LossLimitErrorResponse) message);
		break;
		case 49431: write(stream, (BetLimitResponse) message);
		break;
		case 49432: write(stream, (BetLimitMessage) message);
		break;
		case 49433: write(stream, (ResumeUnfinishedTableRes) message);
		break;
		
		case 49434: write(stream, (RaffleJackpotsInfoGame) message);
		break;
		case 49435: write(stream, (RaffleJackpotInfoGame) message);
		break;
		case 49436: write(stream, (RaffleJackpotsPrizeInfoGame) message);
		break;
		case 49437: write(stream, (RaffleJackpotPrizeInfoGame) message);
		break;
		case 49438: write(stream, (RafflePrizeDetailGame) message);
		break;
		case 49439: write(stream, (RaffleJackpotsPlayerInfoGame) message);
		break;
		case 49440: write(stream, (RaffleJackpotPlayerInfoGame) message);
		break;
		case 49441: write(stream, (RaffleJackpotWinnersInfoGame) message);
		break;
		case 49442: write(stream, (RaffleWinnerDetailGame) message);
		break;
		
		case 49443: write(stream, (RaffleJackpotsInfoLobby) message);
		break;
		case 49444: write(stream, (RaffleJackpotInfoLobby) message);
		break;
		case 49445: write(stream, (RaffleJackpotsPrizeInfoLobby) message);
		break;
		case 49446: write(stream, (RaffleJackpotPrizeInfoLobby) message);
		break;
		case 49447: write(stream, (RafflePrizeDetailLobby) message);
		break;
		case 49448: write(stream, (RaffleJackpotsPlayerInfoLobby) message);
		break;
		case 49449: write(stream, (RaffleJackpotPlayerInfoLobby) message);
		break;
		case 49450: write(stream, (RaffleJackpotWinnersInfoLobby) message);
		break;
		case 49451: write(stream, (RaffleWinnerDetailLobby) message);
		break;
		
		case 49452: write(stream, (NextRaffleInfo) message);
		break;
		case 49453: write(stream, (RaffleTicketCountRequest) message);
		break;
		case 49454: write(stream, (TimeSyncMessage) message);
		break;
		case 49455: write(stream, (KenoView) message);
		break;
		case 49456: write(stream, (KenoGameResult) message);
		break;
		case 49457: write(stream, (ColouredNumberBall) message);
		break;
		case 49458: write(stream, (BallsOfFireGameResult) message);
		break;
		case 49459: write(stream, (BallsOfFireGameResults) message);
		break;
		case 49460: write(stream, (SlotsInReel) message);
		break;
		case 49461: write(stream, (ReelSet) message);
		break;
		case 49462: write(stream, (ReelSetInfo) message);
		break;
		case 49463: write(stream, (ReelStopPositions) message);
		break;
		
		
		case 49464: write(stream, (BigWinNotification) message);
		break;
		case 49465: write(stream, (FtueDisplayed) message);
		break;
		case 49466: write(stream, (JackpotHitRawData) message);
		break;
		case 49467: write(stream, (UserLocationStatus) message);
		break;
		case 49472: write(stream, (VendorGameInit) message);
		break;
		case 49473: write(stream, (SlotSessionRequest) message);
		break;
		case 49474: write(stream, (SessionData) message);
		break;
		
		case 49475: write(stream, (BonusSpinDetails) message);
		break;
		case 49476: write(stream, (BonusSpinInfo) message);
		break;
		case 49477: write(stream, (UnfinishedBFSGames) message);
		break;
		case 49478: write(stream, (MHPremiumBJNewGameReq) message);
		break;
		case 49479: write(stream, (MHPremiumBJGameBetInfo) message);
		break;
		case 49480: write(stream, (BJSideBetResults) message);
		break;
		case 49481: write(stream, (BJSideBetResult) message);
		break;
		case 49482: write(stream, (DealerBetNotify) message);
		break;
		case 49483: write(stream, (PlayerBetNotify) message);
		break;
		case 49484: write(stream, (PartnerLoginRequest) message);
		break;
		
		case 49485: write(stream, (LossLimitErrorRes) message);
		break;
		case 49486: write(stream, (GambleDetails) message);
		break;
		case 49487: write(stream, (GambleRequest) message);
		break;
		case 49488: write(stream, (GambleResponse) message);
		break;
		case 49489: write(stream, (GlobalJPMsgData) message);
		break;
		case 49490: write(stream, (GlobalJPSubscribeMsg) message);
		break;
		case 49491 : write(stream, (CasinoNewSlotGameRequest) message);
		break;
		
		case 49494: write(stream, (TableGameBetLimitResponse) message);
		break;
		case 49495: write(stream, (TableGameBetLimitMessage) message);
		break;
		case 49497: write(stream, (CrapsNewGameRequest) message);
		break;
		case 49498: write(stream, (RouletteQuestionInfo) message);
		break;
		case 49502 : write(stream, (ExtendedBJSideBetResult) message);
		break;
		case 49503: write(stream, (FreeChipsBJGameBetInfo) message);
		break;
		case 49504: write(stream, (FreeChipsBJNewGameReq) message);
		break;
		case 49505: write(stream, (GameBasedJPWinnerInfo) message);
		break;
		
		case 49507: write(stream, (MHBJJackpotNewGameReq) message);
		break;
		case 49508: write(stream, (MHBJJackpotGameBetInfo) message);
		break;
		case 49509: write(stream, (JackpotBJSideBetResult) message);
		break;

		// 49510 is 0xC166, the last registered casino id; any class with a higher id would need a
		// case here and in read.
		case 49510: write(stream, (RouletteQuestionInfos) message);
		break;
		}
	}

	


  /**
   * An amount as a long followed by its currency code string. There is no msgNumber field, unlike
   * most bodies in this file, and the writer below puts only these two fields in the same order.
   */
  public void read(IMessageInputStream inputstream, CurrencyAmount amount) throws IOException {

    // read amount
    amount.setAmount(inputstream.getLong());

    // read currency code
    amount.setCurrencyCode(inputstream.getString());
  }

  /**
   * Other messages nest a CurrencyAmount through the inherited put helper and read it back with
   * getInternalObject instead of calling this pair directly; the two fields must stay in
   * amount-then-code order.
   */
  public void write(IMessageOutputStream outputStream, CurrencyAmount amount) throws IOException {

    // write amount
    outputStream.put(amount.getAmount());

    // write currency code
    outputStream.put(amount.getCurrencyCode());
  }

  /**
   * Seven fields: int msgNumber, long client conversion factor, source code, markup type, long
   * reverse factor, long snapshot id and target code. Both factors are longs, so a rate with a
   * fractional part must arrive already scaled to an integer.
   */
  public void read(IMessageInputStream inputstream, FXRateDetails details) throws IOException {

    // msgNumber
    details.setMsgNumber(inputstream.getInt());

    // conversionFactor4Client
    details.setConversionFactor4Client(inputstream.getLong());

    // fromCurrencyCode
    details.setFromCurrencyCode(inputstream.getString());

    // markupType
    details.setMarkupType(inputstream.getString());

    // reverseConversionFactor4Client
    details.setReverseConversionFactor4Client(inputstream.getLong());

    // snapshotId
    details.setSnapshotId(inputstream.getLong());

    // toCurrencyCode
    details.setToCurrencyCode(inputstream.getString());
  }

  /**
   * Puts the seven fields in reader order. If the two strings between the longs were swapped on
   * one side only, the codes would load into the wrong setters with no error.
   */
  public void write(IMessageOutputStream outputStream, FXRateDetails details) throws IOException {

    // msgNumber
    outputStream.put(details.getMsgNumber());

    // conversionFactor4Client
    outputStream.put(details.getConversionFactor4Client());

    // fromCurrencyCode
    outputStream.put(details.getFromCurrencyCode());

    // markupType
    outputStream.put(details.getMarkupType());

    // reverseConversionFactor4Client
    outputStream.put(details.getReverseConversionFactor4Client());

    // snapshotId
    outputStream.put(details.getSnapshotId());

    // toCurrencyCode
    outputStream.put(details.getToCurrencyCode());
  }

  /**
   * msgNumber followed by two plain strings, participation id and then session id; swapping them
   * on one side only would quietly exchange the two values.
   */
  public void read(IMessageInputStream inputstream, AAMSSessionDetails details) throws IOException {

    // msgNumber
    details.setMsgNumber(inputstream.getInt());

    // participationId
    details.setParticipationId(inputstream.getString());

    // sessionId
    details.setSessionId(inputstream.getString());
  }

  /**
   * Writes the participation id before the session id, which is the order the reader above
   * consumes them.
   */
  public void write(IMessageOutputStream outputStream, AAMSSessionDetails details) throws IOException {

    // msgNumber
    outputStream.put(details.getMsgNumber());

    // participationId
    outputStream.put(details.getParticipationId());

    // sessionId
    outputStream.put(details.getSessionId());
  }

  /**
   * Three ints: msgNumber, seat number and timeout type. Fixed width, so the body is always twelve
   * bytes if the stream writes ints as four bytes.
   */
  public void read(IMessageInputStream inputstream, ActionTimeout timeout) throws IOException {

    // msgNumber
    timeout.setMsgNumber(inputstream.getInt());

    // seatNo
    timeout.setSeatNo(inputstream.getInt());

    // timeoutType
    timeout.setTimeoutType(inputstream.getInt());
  }

  /**
   * Field order msgNumber, seat, timeout type matches the reader; all three go through the
   * stream's int put.
   */
  public void write(IMessageOutputStream outputStream, ActionTimeout timeout) throws IOException {

    // msgNumber
    outputStream.put(timeout.getMsgNumber());

    // seatNo
    outputStream.put(timeout.getSeatNo());

    // timeoutType
    outputStream.put(timeout.getTimeoutType());
  }

  /**
   * msgNumber and then one vector of hand info decoded by the inherited getVector; the element
   * types are whatever that helper yields.
   */
  public void read(IMessageInputStream inputstream, AllHandsInfo info) throws IOException {

    // msgNumber
    info.setMsgNumber(inputstream.getInt());

    // handInfo
    info.setHandInfo(getVector(inputstream));
  }

  /**
   * The vector uses the two-argument put, the same form most list fields in this file use for
   * non-flagged vectors.
   */
  public void write(IMessageOutputStream outputStream, AllHandsInfo info) throws IOException {

    // msgNumber
    outputStream.put(info.getMsgNumber());

    // handInfo
    put(info.getHandInfo(), outputStream);
  }

  /**
   * Five fields of mixed width: int msgNumber, int bet type, boolean auto-bet flag, long last bet
   * amount and int seat. The long sits between two ints, so a wrong width here misaligns the seat.
   */
  public void read(IMessageInputStream inputstream, AutoBetOptions options) throws IOException {

    // msgNumber
    options.setMsgNumber(inputstream.getInt());

    // betType
    options.setBetType(inputstream.getInt());

    // isAutoBetOn
    options.setIsAutoBetOn(inputstream.getBoolean());

    // lastBet
    options.setLastBet(inputstream.getLong());

    // seatNo
    options.setSeatNo(inputstream.getInt());
  }

  /**
   * Puts the fields in reader order. Each stream put overload is chosen from the getter's declared
   * type, so each getter's type must stay as the reader's get call expects.
   */
  public void write(IMessageOutputStream outputStream, AutoBetOptions options) throws IOException {

    // msgNumber
    outputStream.put(options.getMsgNumber());

    // betType
    outputStream.put(options.getBetType());

    // isAutoBetOn
    outputStream.put(options.getIsAutoBetOn());

    // lastBet
    outputStream.put(options.getLastBet());

    // seatNo
    outputStream.put(options.getSeatNo());
  }

  /**
   * msgNumber, a boolean allowed flag and an int counter for the next game.
   */
  public void read(IMessageInputStream inputstream, AutoPlayAllowed auto) throws IOException {

    // msgNumber
    auto.setMsgNumber(inputstream.getInt());

    // isAutoPlayAllowed
    auto.setIsAutoPlayAllowed(inputstream.getBoolean());

    // nextGameCounter
    auto.setNextGameCounter(inputstream.getInt());
  }

  /**
   * Writes flag before counter, matching the reader.
   */
  public void write(IMessageOutputStream outputStream, AutoPlayAllowed auto) throws IOException {

    // msgNumber
    outputStream.put(auto.getMsgNumber());

    // isAutoPlayAllowed
    outputStream.put(auto.getIsAutoPlayAllowed());

    // nextGameCounter
    outputStream.put(auto.getNextGameCounter());
  }

  /**
   * Three ints, with the hand index read before the seat number. This is the opposite of
   * BJGameOptionReq's naming but the same width.
   */
  public void read(IMessageInputStream inputstream, AutoStand autoStand) throws IOException {
    autoStand.setMsgNumber(inputstream.getInt());
    autoStand.setHandIndex(inputstream.getInt());
    autoStand.setSeatNo(inputstream.getInt());
  }

  /**
   * Order msgNumber, handIndex, seatNo, as the reader expects.
   */
  public void write(IMessageOutputStream outputStream, AutoStand autoStand) throws IOException {
    outputStream.put(autoStand.getMsgNumber());
    outputStream.put(autoStand.getHandIndex());
    outputStream.put(autoStand.getSeatNo());
  }

  /**
   * Three ints: msgNumber, seat and an int status code.
   */
  public void read(IMessageInputStream inputstream, AwayPlayerStatus status) throws IOException {

    // msgNumber
    status.setMsgNumber(inputstream.getInt());

    // seatNo
    status.setSeatNo(inputstream.getInt());

    // status
    status.setStatus(inputstream.getInt());
  }

  /**
   * Same three ints in the same order.
   */
  public void write(IMessageOutputStream outputStream, AwayPlayerStatus status) throws IOException {

    // msgNumber
    outputStream.put(status.getMsgNumber());

    // seatNo
    outputStream.put(status.getSeatNo());

    // status
    outputStream.put(status.getStatus());
  }

  /**
   * Two ints, msgNumber and the current hand index. CurrentHandIndex further down has an identical
   * layout under a different id.
   */
  public void read(IMessageInputStream inputstream, BJCurrentHandIndex handIndex) throws IOException {
    handIndex.setMsgNumber(inputstream.getInt());
    handIndex.setCurrentHandIndex(inputstream.getInt());
  }

  /**
   * Writes the two ints in reader order.
   */
  public void write(IMessageOutputStream outputStream, BJCurrentHandIndex handIndex) throws IOException {
    outputStream.put(handIndex.getMsgNumber());
    outputStream.put(handIndex.getCurrentHandIndex());
  }

  /**
   * Two ints: msgNumber and an alert id.
   */
  public void read(IMessageInputStream inputstream, BJGameAlert bjGameAlert) throws IOException {

    // msgNumber
    bjGameAlert.setMsgNumber(inputstream.getInt());

    // alertId
    bjGameAlert.setAlertId(inputstream.getInt());
  }

  /**
   * Order matches the reader.
   */
  public void write(IMessageOutputStream outputStream, BJGameAlert bjGameAlert) throws IOException {

    // msgNumber
    outputStream.put(bjGameAlert.getMsgNumber());

    // alertId
    outputStream.put(bjGameAlert.getAlertId());
  }

  /**
   * Three ints. The hand index is read before the option id, so a request for option 5 on hand 1
   * arrives as msgNumber, 1, 5.
   */
  public void read(IMessageInputStream inputstream, BJGameOptionReq optionReq) throws IOException {
    optionReq.setMsgNumber(inputstream.getInt());
    optionReq.setCurrentHandIndex(inputstream.getInt());
    optionReq.setOptionId(inputstream.getInt());
  }

  /**
   * Puts hand index before option id, mirroring the reader.
   */
  public void write(IMessageOutputStream outputStream, BJGameOptionReq optionReq) throws IOException {
    outputStream.put(optionReq.getMsgNumber());
    outputStream.put(optionReq.getCurrentHandIndex());
    outputStream.put(optionReq.getOptionId());
  }

  /**
   * msgNumber, a boolean dealer-bust flag, the hand results vector and then a long total win. The
   * total is only reached after getVector has consumed the whole vector.
   */
  public void read(IMessageInputStream inputstream, BJGameResult gameResult) throws IOException {
    gameResult.setMsgNumber(inputstream.getInt());
    gameResult.setDealerBust(inputstream.getBoolean());
    gameResult.setHandResults(getVector(inputstream));
    gameResult.setTotalWin(inputstream.getLong());
  }

  /**
   * The hand results vector goes through the two-argument put between the flag and the total.
   */
  public void write(IMessageOutputStream outputStream, BJGameResult gameResult) throws IOException {
    outputStream.put(gameResult.getMsgNumber());
    outputStream.put(gameResult.getDealerBust());

    put(gameResult.getHandResults(), outputStream);
    outputStream.put(gameResult.getTotalWin());
  }

  /**
   * Amounts are longs and indices are ints. The order is bet on hand, hand index, result code, win
   * on hand, so the two longs bracket the two ints.
   */
  public void read(IMessageInputStream inputstream, BJHandResult handResult) throws IOException {
    handResult.setMsgNumber(inputstream.getInt());

    handResult.setBetOnHand(inputstream.getLong());

    // handIndex
    handResult.setHandIndex(inputstream.getInt());

    // handResult
    handResult.setHandResult(inputstream.getInt());

    handResult.setWinOnHand(inputstream.getLong());
  }

  /**
   * Puts bet, index, result and win in reader order; moving either long would shift every later
   * field by four bytes or more.
   */
  public void write(IMessageOutputStream outputStream, BJHandResult handResult) throws IOException {
    outputStream.put(handResult.getMsgNumber());

    outputStream.put(handResult.getBetOnHand());

    // handIndex
    outputStream.put(handResult.getHandIndex());

    // handResult
    outputStream.put(handResult.getHandResult());

    outputStream.put(handResult.getWinOnHand());
  }

  /**
   * msgNumber and a single boolean choice to insure.
   */
  public void read(IMessageInputStream inputstream, BJInsuranceReq insuranceReq) throws IOException {

    // msgNumber
    insuranceReq.setMsgNumber(inputstream.getInt());

    // insure
    insuranceReq.setInsure(inputstream.getBoolean());
  }

  /**
   * Writes the same two fields.
   */
  public void write(IMessageOutputStream outputStream, BJInsuranceReq insuranceReq) throws IOException {

    // msgNumber
    outputStream.put(insuranceReq.getMsgNumber());

    // insure
    outputStream.put(insuranceReq.getInsure());
  }

  /**
   * Two longs after msgNumber: the main bet and then the bpBet amount.
   */
  public void read(IMessageInputStream inputstream, BJNewGameReq newGameReq) throws IOException {

    // msgNumber
    newGameReq.setMsgNumber(inputstream.getInt());

    // bet
    newGameReq.setBet(inputstream.getLong());

    // bpBet
    newGameReq.setBpBet(inputstream.getLong());
  }

  /**
   * Puts bet then bpBet, matching the reader.
   */
  public void write(IMessageOutputStream outputStream, BJNewGameReq newGameReq) throws IOException {

    // msgNumber
    outputStream.put(newGameReq.getMsgNumber());

    // bet
    outputStream.put(newGameReq.getBet());

    // bpBet
    outputStream.put(newGameReq.getBpBet());
  }

  /**
   * cardCount is carried as its own int ahead of the cards vector. The codec copies both as given
   * and never relates the count to the vector's length. Dealer-or-player and hand index follow the
   * vector.
   */
  public void read(IMessageInputStream inputstream, BJSetCards setCards) throws IOException {
    setCards.setMsgNumber(inputstream.getInt());
    setCards.setBetOnHand(inputstream.getLong());
    setCards.setCardCount(inputstream.getInt());
    setCards.setCards(getVector(inputstream));
    setCards.setDealerOrPlayer(inputstream.getInt());
    setCards.setHandIndex(inputstream.getInt());
  }

  /**
   * Mirror of the reader; the card vector uses the two-argument put between the count and the
   * dealer-or-player int.
   */
  public void write(IMessageOutputStream outputStream, BJSetCards setCards) throws IOException {
    outputStream.put(setCards.getMsgNumber());
    outputStream.put(setCards.getBetOnHand());
    outputStream.put(setCards.getCardCount());
    put(setCards.getCards(), outputStream);
    outputStream.put(setCards.getDealerOrPlayer());
    outputStream.put(setCards.getHandIndex());
  }

  /**
   * After msgNumber and seat come three long win amounts (dealer pair, player pair, plus three),
   * then two int result identifiers, then the placed side-bet type. ExtendedBJSideBetResult and
   * JackpotBJSideBetResult start with this same layout.
   */
  public void read(IMessageInputStream inputstream, BJSideBetResult sideBetResult) throws IOException {

    // msgNumber
    sideBetResult.setMsgNumber(inputstream.getInt());

    // seatNo
    sideBetResult.setSeatNo(inputstream.getInt());

    sideBetResult.setDealerPairWinAmount(inputstream.getLong());
    sideBetResult.setPlayerPairWinAmount(inputstream.getLong());
    sideBetResult.setPlusThreeWinAmount(inputstream.getLong());

    sideBetResult.setPairSideBetResultIdentifier(inputstream.getInt());
    sideBetResult.setPlusThreeSideBetResultIdentifier(inputstream.getInt());

    // String fields in this file keep to one pairing: getString with the stream's own put, and
    // getStringEx with the inherited put(value, stream) helper, which the writer below uses for
    // this field.
    sideBetResult.setTypeOfSideBetPlaced(getStringEx(inputstream));
  }

  /**
   * Same order as the reader, ending with the side-bet type through the inherited string put that
   * pairs with getStringEx.
   */
  public void write(IMessageOutputStream outputStream, BJSideBetResult sideBetResult) throws IOException {

    // msgNumber
    outputStream.put(sideBetResult.getMsgNumber());

    // seatNo
    outputStream.put(sideBetResult.getSeatNo());

    outputStream.put(sideBetResult.getDealerPairWinAmount());
    outputStream.put(sideBetResult.getPlayerPairWinAmount());
    outputStream.put(sideBetResult.getPlusThreeWinAmount());

    outputStream.put(sideBetResult.getPairSideBetResultIdentifier());
    outputStream.put(sideBetResult.getPlusThreeSideBetResultIdentifier());

    put(sideBetResult.getTypeOfSideBetPlaced(), outputStream);
  }

  /**
   * msgNumber and a vector of side-bet results.
   */
  public void read(IMessageInputStream inputstream, BJSideBetResults sideBetResults) throws IOException {

    // msgNumber
    sideBetResults.setMsgNumber(inputstream.getInt());

    // sideBetResult
    sideBetResults.setSideBetResult(getVector(inputstream));
  }

  /**
   * The results vector goes out through the two-argument put.
   */
  public void write(IMessageOutputStream outputStream, BJSideBetResults sideBetResults) throws IOException {

    // msgNumber
    outputStream.put(sideBetResults.getMsgNumber());

    // sideBetResult
    put(sideBetResults.getSideBetResult(), outputStream);
  }

  /**
   * msgNumber, int hand count, long insurance bet, then the per-hand info vector. The count is a
   * separate field and is not checked against the vector.
   */
  public void read(IMessageInputStream inputstream, BJUnfGameInfo unfGameInfo) throws IOException {
    unfGameInfo.setMsgNumber(inputstream.getInt());
    unfGameInfo.setHandCount(inputstream.getInt());
    unfGameInfo.setInsuranceBet(inputstream.getLong());
    unfGameInfo.setPlayerHandInfo(getVector(inputstream));
  }

  /**
   * Puts count, insurance bet and vector in reader order.
   */
  public void write(IMessageOutputStream outputStream, BJUnfGameInfo unfGameInfo) throws IOException {
    outputStream.put(unfGameInfo.getMsgNumber());
    outputStream.put(unfGameInfo.getHandCount());
    outputStream.put(unfGameInfo.getInsuranceBet());
    put(unfGameInfo.getPlayerHandInfo(), outputStream);
  }

  /**
   * Three long amounts after msgNumber in banker, player, tie order. SetBaccaratBet uses the same
   * layout under a different id.
   */
  public void read(IMessageInputStream inputstream, BaccaratNewGameReq baccaratNewGameReq) throws IOException {

    // msgNumber
    baccaratNewGameReq.setMsgNumber(inputstream.getInt());

    // bankerBetAmount
    baccaratNewGameReq.setBankerBetAmount(inputstream.getLong());

    // playerBetAmount
    baccaratNewGameReq.setPlayerBetAmount(inputstream.getLong());

    // tieBetAmount
    baccaratNewGameReq.setTieBetAmount(inputstream.getLong());
  }

  /**
   * Writes banker, player and tie amounts in the reader's order.
   */
  public void write(IMessageOutputStream outputStream, BaccaratNewGameReq baccaratNewGameReq) throws IOException {

    // msgNumber
    outputStream.put(baccaratNewGameReq.getMsgNumber());

    // bankerBetAmount
    outputStream.put(baccaratNewGameReq.getBankerBetAmount());

    // playerBetAmount
    outputStream.put(baccaratNewGameReq.getPlayerBetAmount());

    // tieBetAmount
    outputStream.put(baccaratNewGameReq.getTieBetAmount());
  }

  /**
   * The body is only the msgNumber; the request carries no parameters of its own.
   */
  public void read(IMessageInputStream inputstream, BalanceDetailReq balanceDetailReq) throws IOException {

    // msgNumber
    balanceDetailReq.setMsgNumber(inputstream.getInt());
  }

  /**
   * Writes just the msgNumber.
   */
  public void write(IMessageOutputStream outputStream, BalanceDetailReq balanceDetailReq) throws IOException {

    // msgNumber
    outputStream.put(balanceDetailReq.getMsgNumber());
  }

  /**
   * The body is only the msgNumber, the same as BalanceDetailReq but registered under 49368.
   */
  public void read(IMessageInputStream inputstream, BalanceDetailReqToLobby balanceDetailReqToLobby) throws IOException {

    // msgNumber
    balanceDetailReqToLobby.setMsgNumber(inputstream.getInt());
  }

  /**
   * Writes just the msgNumber.
   */
  public void write(IMessageOutputStream outputStream, BalanceDetailReqToLobby balanceDetailReqToLobby) throws IOException {

    // msgNumber
    outputStream.put(balanceDetailReqToLobby.getMsgNumber());
  }

  /**
   * msgNumber, a nested FXRateDetails, the account balance CurrencyAmount, an extended-attributes
   * hashtable and the receiver balance. Nested values come from getInternalObject and are cast, so
   * if the object at a position is of another class the cast throws ClassCastException.
   */
  public void read(IMessageInputStream inputstream, BalanceDetailRes balanceDetailRes) throws IOException {
    // msgNumber

    balanceDetailRes.setMsgNumber(inputstream.getInt());
    balanceDetailRes.setFXRateDetails((FXRateDetails) getInternalObject(inputstream));
    balanceDetailRes.setAccountCurrencyBalance((CurrencyAmount) getInternalObject(inputstream));
    // The hashtable sits between the two CurrencyAmount values, so the receiver balance is read
    // only after the whole table.
    balanceDetailRes.setExtendedAttributes(getHashtable(inputstream));
    balanceDetailRes.setReceiverCurrencyBalance((CurrencyAmount) getInternalObject(inputstream));
  }

  /**
   * Puts the four trailing parts in reader order through the inherited helpers.
   */
  public void write(IMessageOutputStream outputStream, BalanceDetailRes balanceDetailRes) throws IOException {
    // msgNumber
    outputStream.put(balanceDetailRes.getMsgNumber());

    put(balanceDetailRes.getFXRateDetails(), outputStream);
    put(balanceDetailRes.getAccountCurrencyBalance(), outputStream);
    // The hashtable uses the three-argument put with true, while the nested objects around it use
    // the two-argument form.
    put(balanceDetailRes.getExtendedAttributes(), true, outputStream);
    put(balanceDetailRes.getReceiverCurrencyBalance(), outputStream);
  }

  /**
   * Same as BalanceDetailRes without the hashtable. From the fourth field on the two layouts
   * differ, so one reader cannot decode the other's body.
   */
  public void read(IMessageInputStream inputstream, BalanceDetailResToLobby balanceDetailResToLobby) throws IOException {

    // msgNumber
    balanceDetailResToLobby.setMsgNumber(inputstream.getInt());

    balanceDetailResToLobby.setFXRateDetails((FXRateDetails) getInternalObject(inputstream));

    balanceDetailResToLobby.setAccountCurrencyBalance((CurrencyAmount) getInternalObject(inputstream));
    balanceDetailResToLobby.setReceiverCurrencyBalance((CurrencyAmount) getInternalObject(inputstream));
  }

  /**
   * Writes FX details and the two balances with no hashtable between them.
   */
  public void write(IMessageOutputStream outputStream, BalanceDetailResToLobby balanceDetailResToLobby) throws IOException {

    // msgNumber
    outputStream.put(balanceDetailResToLobby.getMsgNumber());

    put(balanceDetailResToLobby.getFXRateDetails(), outputStream);
    put(balanceDetailResToLobby.getAccountCurrencyBalance(), outputStream);
    put(balanceDetailResToLobby.getReceiverCurrencyBalance(), outputStream);
  }

  /**
   * Eight fields: long draw id, drawn balls vector, int game id, two result vectors, long stake,
   * int status and long win. Three vectors are interleaved with scalars, so each getVector must
   * consume exactly what the matching put wrote.
   */
  public void read(IMessageInputStream inputstream, BallsOfFireGameResult resultMessage) throws IOException {

    // msgNumber
    resultMessage.setMsgNumber(inputstream.getInt());

    // drawId
    resultMessage.setDrawId(inputstream.getLong());

    resultMessage.setDrawnBalls(getVector(inputstream));

    // gameId
    resultMessage.setGameId(inputstream.getInt());

    resultMessage.setGameResult(getVector(inputstream));

    resultMessage.setGameResultSelection(getVector(inputstream));

    // stake
    resultMessage.setStake(inputstream.getLong());

    resultMessage.setStatus(inputstream.getInt());

    // winAmount
    resultMessage.setWinAmount(inputstream.getLong());
  }

  /**
   * drawnBalls goes through the flagged put, while the two result vectors use the two-argument
   * put; all three are read back with the same getVector.
   */
  public void write(IMessageOutputStream outputStream, BallsOfFireGameResult resultMessage) throws IOException {
    // msgNumber
    outputStream.put(resultMessage.getMsgNumber());

    // drawId
    outputStream.put(resultMessage.getDrawId());

    put(resultMessage.getDrawnBalls(), true, outputStream);

    // gameId
    outputStream.put(resultMessage.getGameId());

    put(resultMessage.getGameResult(), outputStream);

    put(resultMessage.getGameResultSelection(), outputStream);

    // stake
    outputStream.put(resultMessage.getStake());

    outputStream.put(resultMessage.getStatus());

    // winAmount
    outputStream.put(resultMessage.getWinAmount());
  }

  /**
   * msgNumber, a vector of individual game results and an int result type read after the vector.
   */
  public void read(IMessageInputStream inputstream, BallsOfFireGameResults resultsMessage) throws IOException {
    // msgNumber
    resultsMessage.setMsgNumber(inputstream.getInt());

    // gameResults
    resultsMessage.setGameResults(getVector(inputstream));

    resultsMessage.setResultType(inputstream.getInt());
  }

  /**
   * The results vector uses the flagged put; the result type follows it.
   */
  public void write(IMessageOutputStream outputStream, BallsOfFireGameResults resultsMessage) throws IOException {
    // msgNumber
    outputStream.put(resultsMessage.getMsgNumber());

    put(resultsMessage.getGameResults(), true, outputStream);

    outputStream.put(resultsMessage.getResultType());
  }

  /**
   * After msgNumber and the int bet id, the maximum bet is read before the minimum, then a
   * parameters vector. CrapsBetLimit uses the same max-first order; TableGameBetLimitMessage reads
   * min first.
   */
  public void read(IMessageInputStream inputstream, BetLimitMessage betLimitMessage) throws IOException {
    betLimitMessage.setMsgNumber(inputstream.getInt());
    betLimitMessage.setBetId(inputstream.getInt());
    betLimitMessage.setMaxBet(inputstream.getLong());
    betLimitMessage.setMinBet(inputstream.getLong());
    betLimitMessage.setParameters(getVector(inputstream));
  }

  /**
   * Puts max before min to match the reader; the parameters vector uses the flagged put.
   */
  public void write(IMessageOutputStream outputStream, BetLimitMessage betLimitMessage) throws IOException {
    outputStream.put(betLimitMessage.getMsgNumber());
    outputStream.put(betLimitMessage.getBetId());
    outputStream.put(betLimitMessage.getMaxBet());
    outputStream.put(betLimitMessage.getMinBet());
    put(betLimitMessage.getParameters(), true, outputStream);
  }

  /**
   * msgNumber and a vector of bet limits.
   */
  public void read(IMessageInputStream inputstream, BetLimitResponse betLimitResponse) throws IOException {
    betLimitResponse.setMsgNumber(inputstream.getInt());
    betLimitResponse.setBetLimits(getVector(inputstream));
  }

  /**
   * Bet limits go through the flagged put.
   */
  public void write(IMessageOutputStream outputStream, BetLimitResponse betLimitResponse) throws IOException {
    outputStream.put(betLimitResponse.getMsgNumber());
    put(betLimitResponse.getBetLimits(), true, outputStream);
  }

  /**
   * msgNumber, a long bet amount, then int bet type and int seat.
   */
  public void read(IMessageInputStream inputstream, BetNotify betNotify) throws IOException {
    betNotify.setMsgNumber(inputstream.getInt());
    betNotify.setBet(inputstream.getLong());
    betNotify.setBetType(inputstream.getInt());
    betNotify.setSeatNo(inputstream.getInt());
  }

  /**
   * Same order: amount, type, seat.
   */
  public void write(IMessageOutputStream outputStream, BetNotify betNotify) throws IOException {
    outputStream.put(betNotify.getMsgNumber());
    outputStream.put(betNotify.getBet());
    outputStream.put(betNotify.getBetType());
    outputStream.put(betNotify.getSeatNo());
  }

  /**
   * msgNumber, long bet, long total win and int win type.
   */
  public void read(IMessageInputStream inputstream, BigWinNotification bigWinNotification) throws IOException {
    bigWinNotification.setMsgNumber(inputstream.getInt());
    // bet
    bigWinNotification.setBet(inputstream.getLong());

    // totalWin
    bigWinNotification.setTotalWin(inputstream.getLong());

    // winType
    bigWinNotification.setWinType(inputstream.getInt());
  }

  /**
   * Mirror of the reader, two longs and then the int.
   */
  public void write(IMessageOutputStream outputStream, BigWinNotification bigWinNotification) throws IOException {
    outputStream.put(bigWinNotification.getMsgNumber());
    // bet
    outputStream.put(bigWinNotification.getBet());

    // total win
    outputStream.put(bigWinNotification.getTotalWin());

    // win type
    outputStream.put(bigWinNotification.getWinType());
  }

  /**
   * msgNumber, the invoker product as a plain string, and the seat number as an int.
   */
  public void read(IMessageInputStream inputstream, BlockSeat blockSeat) throws IOException {

    // msgNumber
    blockSeat.setMsgNumber(inputstream.getInt());

    // invokerProduct
    blockSeat.setInvokerProduct(inputstream.getString());

    // seatNo
    blockSeat.setSeatNo(inputstream.getInt());
  }

  /**
   * Writes the product string between the two ints.
   */
  public void write(IMessageOutputStream outputStream, BlockSeat blockSeat) throws IOException {

    // msgNumber
    outputStream.put(blockSeat.getMsgNumber());

    // invokerProduct
    outputStream.put(blockSeat.getInvokerProduct());

    // seatNo
    outputStream.put(blockSeat.getSeatNo());
  }

  /**
   * Two ints: msgNumber and the seat whose block is cancelled.
   */
  public void read(IMessageInputStream inputstream, BlockSeatCancel blockSeatCancel) throws IOException {

    // msgNumber
    blockSeatCancel.setMsgNumber(inputstream.getInt());

    // seatNo
    blockSeatCancel.setSeatNo(inputstream.getInt());
  }

  /**
   * Same two ints.
   */
  public void write(IMessageOutputStream outputStream, BlockSeatCancel blockSeatCancel) throws IOException {

    // msgNumber
    outputStream.put(blockSeatCancel.getMsgNumber());

    // seatNo
    outputStream.put(blockSeatCancel.getSeatNo());
  }

  /**
   * Status int and timeout long, then a nested FXRateDetails, an extended-string message, two
   * CurrencyAmount balances (requested-mode account, then game) and finally the seat int. The seat
   * is read only after all nested parts.
   */
  public void read(IMessageInputStream inputstream, BlockSeatResponse blockSeatResponse) throws IOException {

    // msgNumber
    blockSeatResponse.setMsgNumber(inputstream.getInt());

    // blockSeatStatus
    blockSeatResponse.setBlockSeatStatus(inputstream.getInt());

    // blockedSeatTimeoutAt
    blockSeatResponse.setBlockedSeatTimeOutAt(inputstream.getLong());

    // The object read here is cast to FXRateDetails and handed to setCurrencyDetails; the writer
    // puts getCurrencyDetails at the same position.
    blockSeatResponse.setCurrencyDetails((FXRateDetails) getInternalObject(inputstream));

    blockSeatResponse.setMessageToClient(getStringEx(inputstream));

    blockSeatResponse.setRequestedModeAccountBalance((CurrencyAmount) getInternalObject(inputstream));

    blockSeatResponse.setRequestedModeGameBalance((CurrencyAmount) getInternalObject(inputstream));

    // seatNo
    blockSeatResponse.setSeatNo(inputstream.getInt());
  }

  /**
   * Puts the fields in reader order; the message uses the inherited string put that pairs with
   * getStringEx.
   */
  public void write(IMessageOutputStream outputStream, BlockSeatResponse blockSeatResponse) throws IOException {

    // msgNumber
    outputStream.put(blockSeatResponse.getMsgNumber());

    // blockSeatStatus
    outputStream.put(blockSeatResponse.getBlockSeatStatus());

    // blockedSeatTimeoutAt
    outputStream.put(blockSeatResponse.getBlockedSeatTimeOutAt());

    put(blockSeatResponse.getCurrencyDetails(), outputStream);

    put(blockSeatResponse.getMessageToClient(), outputStream);

    put(blockSeatResponse.getRequestedModeAccountBalance(), outputStream);

    put(blockSeatResponse.getRequestedModeGameBalance(), outputStream);

    // seatNo
    outputStream.put(blockSeatResponse.getSeatNo());
  }

  /**
   * Nine fields: ints for total and available spins, long total win, account currency string,
   * completion flag, long user bonus-spin id, name string and then the unfinished-games vector.
   */
  public void read(IMessageInputStream inputstream, BonusSpinDetails bonusSpinDetails) throws IOException {
    bonusSpinDetails.setMsgNumber(inputstream.getInt());
    bonusSpinDetails.setTotalSpins(inputstream.getInt());
    bonusSpinDetails.setAvailableSpins(inputstream.getInt());
    bonusSpinDetails.setTotalWin(inputstream.getLong());
    bonusSpinDetails.setAccountCurrency(inputstream.getString());
    bonusSpinDetails.setIsBonusSpinsCompleted(inputstream.getBoolean());
    bonusSpinDetails.setUserBonusSpinId(inputstream.getLong());
    bonusSpinDetails.setBonusSpinName(inputstream.getString());
    bonusSpinDetails.setUnfinishedBFSGames(getVector(inputstream));
  }

  /**
   * Mirror of the reader; the trailing vector uses the flagged put.
   */
  public void write(IMessageOutputStream outputStream, BonusSpinDetails bonusSpinDetails) throws IOException {
    outputStream.put(bonusSpinDetails.getMsgNumber());
    outputStream.put(bonusSpinDetails.getTotalSpins());
    outputStream.put(bonusSpinDetails.getAvailableSpins());
    outputStream.put(bonusSpinDetails.getTotalWin());
    outputStream.put(bonusSpinDetails.getAccountCurrency());
    outputStream.put(bonusSpinDetails.getIsBonusSpinsCompleted());
    outputStream.put(bonusSpinDetails.getUserBonusSpinId());
    outputStream.put(bonusSpinDetails.getBonusSpinName());
    put(bonusSpinDetails.getUnfinishedBFSGames(), true, outputStream);
  }

  /**
   * Bet per line is a nested CurrencyAmount while total win is a bare long. Expiry date is a long
   * between the currency string and the name, and the extended-attributes hashtable ends the body.
   */
  public void read(IMessageInputStream inputstream, BonusSpinInfo bonusSpinInfo) throws IOException {
    bonusSpinInfo.setMsgNumber(inputstream.getInt());
    bonusSpinInfo.setUserBonusSpinId(inputstream.getLong());
    bonusSpinInfo.setTotalSpins(inputstream.getInt());
    bonusSpinInfo.setAvailableSpins(inputstream.getInt());
    bonusSpinInfo.setBetPerLine((CurrencyAmount) getInternalObject(inputstream));
    bonusSpinInfo.setAccountCurrency(inputstream.getString());
    bonusSpinInfo.setExpiryDate(inputstream.getLong());
    bonusSpinInfo.setBonusSpinName(inputstream.getString());
    bonusSpinInfo.setTotalWin(inputstream.getLong());
    bonusSpinInfo.setExtendedAttributes(getHashtable(inputstream));
  }

	/**
	 * Puts ten fields in reader order; the hashtable at the end uses the flagged put.
	 */
	public void write(IMessageOutputStream os, BonusSpinInfo bonusSpinInfo)throws IOException
	{
		os.put(bonusSpinInfo.getMsgNumber());
		os.put(bonusSpinInfo.getUserBonusSpinId());
		os.put(bonusSpinInfo.getTotalSpins());
		os.put(bonusSpinInfo.getAvailableSpins());
		put(bonusSpinInfo.getBetPerLine(), os);
		os.put(bonusSpinInfo.getAccountCurrency());
		os.put(bonusSpinInfo.getExpiryDate());
		os.put(bonusSpinInfo.getBonusSpinName());
		os.put(bonusSpinInfo.getTotalWin());
		put(bonusSpinInfo.getExtendedAttributes(), true, os);
	}
	
	/**
	 * msgNumber and two nested CurrencyAmount balances, account currency first and game currency
	 * second.
	 */
	public void read(IMessageInputStream is, BuyOutPopUpMsg buyOutPopUpMsg)throws IOException
	{
		buyOutPopUpMsg.setMsgNumber(is.getInt());
		buyOutPopUpMsg.setTableBalanceInAccountCurrency((CurrencyAmount)getInternalObject(is));
		buyOutPopUpMsg.setTableBalanceInGameCurrency((CurrencyAmount)getInternalObject(is));
	}
	
	/**
	 * Writes the two balances in the same order.
	 */
	public void write(IMessageOutputStream os, BuyOutPopUpMsg buyOutPopUpMsg)throws IOException
	{
		os.put(buyOutPopUpMsg.getMsgNumber());
		put(buyOutPopUpMsg.getTableBalanceInAccountCurrency(), os);
		put(buyOutPopUpMsg.getTableBalanceInGameCurrency(), os);
	}
	
	/**
	 * msgNumber and two longs, bet and then side bet.
	 */
	public void read(IMessageInputStream is, CPNewGameReq cp)throws IOException
	{
		cp.setMsgNumber(is.getInt());
		cp.setBet(is.getLong());
		cp.setSideBet(is.getLong());
	}
	
	/**
	 * Same order: bet then side bet.
	 */
	public void write(IMessageOutputStream os, CPNewGameReq cp)throws IOException
	{
		os.put(cp.getMsgNumber());
		os.put(cp.getBet());
		os.put(cp.getSideBet());
	}
	
	/**
	 * msgNumber and two longs, bet and then tie bet.
	 */
	public void read(IMessageInputStream is, CWNewGameReq cw)throws IOException
	{
		cw.setMsgNumber(is.getInt());
		cw.setBet(is.getLong());
		cw.setTieBet(is.getLong());
	}
	
	/**
	 * Bet before tie bet, as read.
	 */
	public void write(IMessageOutputStream os, CWNewGameReq cw)throws IOException
	{
		os.put(cw.getMsgNumber());
		os.put(cw.getBet());
		os.put(cw.getTieBet());
	}
	
	/**
	 * The extended-attributes hashtable comes right after msgNumber, ahead of the long transfer
	 * amount and the int transfer type.
	 */
	public void read(IMessageInputStream is, CashTransfer cashTransfer)throws IOException
	{
		cashTransfer.setMsgNumber(is.getInt());
		cashTransfer.setExtendedAttributes(getHashtable(is));
		cashTransfer.setTransferAmount(is.getLong());
		cashTransfer.setTransferType(is.getInt());
	}
	
	/**
	 * The hashtable uses the two-argument put, while many other writers here pass true for theirs;
	 * each message keeps its own form on both sides.
	 */
	public void write(IMessageOutputStream os, CashTransfer cashTransfer)throws IOException
	{
		os.put(cashTransfer.getMsgNumber());
		put(cashTransfer.getExtendedAttributes(), os);
		os.put(cashTransfer.getTransferAmount());
		os.put(cashTransfer.getTransferType());
	}
	
	/**
	 * msgNumber, long casino balance, success flag, plain-string message and long table balance.
	 */
	public void read(IMessageInputStream is, CashTransferResponse cashTransferResponse)throws IOException
	{
		cashTransferResponse.setMsgNumber(is.getInt());
		cashTransferResponse.setCasinoBalance(is.getLong());
		cashTransferResponse.setIsSuccessful(is.getBoolean());
		cashTransferResponse.setMessage(is.getString());
		cashTransferResponse.setTableBalance(is.getLong());
	}
	
	/**
	 * Puts the five fields in reader order.
	 */
	public void write(IMessageOutputStream os, CashTransferResponse cashTransferResponse)throws IOException
	{
		os.put(cashTransferResponse.getMsgNumber());
		os.put(cashTransferResponse.getCasinoBalance());
		os.put(cashTransferResponse.getIsSuccessful());
		os.put(cashTransferResponse.getMessage());
		os.put(cashTransferResponse.getTableBalance());
	}
	
	/**
	 * The msgType is one byte read with getByte. The writer's put overload is chosen from
	 * getMsgType's declared type, so that getter must be a byte for the widths to match.
	 */
	public void read(IMessageInputStream is, CasinoChatRequest casinoChatRequest)throws IOException
	{
		casinoChatRequest.setMsgNumber(is.getInt());
		casinoChatRequest.setMessageBody(is.getString());
		casinoChatRequest.setMsgType(is.getByte());
	}
	
	/**
	 * Body text before the single-byte type, as the reader expects.
	 */
	public void write(IMessageOutputStream os, CasinoChatRequest casinoChatRequest)throws IOException
	{
		os.put(casinoChatRequest.getMsgNumber());
		os.put(casinoChatRequest.getMessageBody());
		os.put(casinoChatRequest.getMsgType());
	}
	
	/**
	 * msgNumber and one vector of contained messages; decoding the elements is left to getVector.
	 */
	public void read(IMessageInputStream is, CasinoCompositeGameMessage casinoCompositeGameMessage)throws IOException
	{
		casinoCompositeGameMessage.setMsgNumber(is.getInt());
		casinoCompositeGameMessage.setMsgsVector(getVector(is));
	}
	
	/**
	 * The vector goes out with the two-argument put.
	 */
	public void write(IMessageOutputStream os, CasinoCompositeGameMessage casinoCompositeGameMessage)throws IOException
	{
		os.put(casinoCompositeGameMessage.getMsgNumber());
		put(casinoCompositeGameMessage.getMsgsVector(), os);
	}
	
	/**
	 * Same layout as CasinoCompositeGameMessage: msgNumber and one vector, distinguished only by
	 * its registered id.
	 */
	public void read(IMessageInputStream is, CasinoCompositeLobbyMessage casinoCompositeLobbyMessage)throws IOException
	{
		casinoCompositeLobbyMessage.setMsgNumber(is.getInt());
		casinoCompositeLobbyMessage.setMsgsVector(getVector(is));
	}
	
	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream os, CasinoCompositeLobbyMessage casinoCompositeLobbyMessage)throws IOException
	{
		os.put(casinoCompositeLobbyMessage.getMsgNumber());
		put(casinoCompositeLobbyMessage.getMsgsVector(), os);
	}
	
	/**
	 * Starts like SlotNewGameReq (long bet per line, boolean auto spin, int line count) and adds a
	 * trailing hashtable. A SlotNewGameReq reader would stop before the hashtable and leave it on
	 * the stream.
	 */
	public void read(IMessageInputStream is, CasinoNewSlotGameRequest casinoNewSlotGameRequest)throws IOException
	{
		casinoNewSlotGameRequest.setMsgNumber(is.getInt());
		casinoNewSlotGameRequest.setBetPerLine(is.getLong());
		casinoNewSlotGameRequest.setIsAutoSpin(is.getBoolean());
		casinoNewSlotGameRequest.setNoOfLines(is.getInt());
		casinoNewSlotGameRequest.setExtendedAttributes(getHashtable(is));
	}
	
	/**
	 * The trailing hashtable uses the flagged put.
	 */
	public void write(IMessageOutputStream os, CasinoNewSlotGameRequest casinoNewSlotGameRequest)throws IOException
	{
		os.put(casinoNewSlotGameRequest.getMsgNumber());
		os.put(casinoNewSlotGameRequest.getBetPerLine());
		os.put(casinoNewSlotGameRequest.getIsAutoSpin());
		os.put(casinoNewSlotGameRequest.getNoOfLines());
		put(casinoNewSlotGameRequest.getExtendedAttributes(), true, os);
	}
	
	/**
	 * Two ints: msgNumber and request id.
	 */
	public void read(IMessageInputStream is, CasinoRequest casinoRequest)throws IOException
	{
		casinoRequest.setMsgNumber(is.getInt());
		casinoRequest.setRequestId(is.getInt());
	}
	
	/**
	 * Same two ints.
	 */
	public void write(IMessageOutputStream os, CasinoRequest casinoRequest)throws IOException
	{
		os.put(casinoRequest.getMsgNumber());
		os.put(casinoRequest.getRequestId());
	}
	
	/**
	 * Field-for-field the same as CasinoRequest; only the registered id tells the two apart.
	 */
	public void read(IMessageInputStream is, CasinoRequestForServer casinoRequestForServer)throws IOException
	{
		casinoRequestForServer.setMsgNumber(is.getInt());
		casinoRequestForServer.setRequestId(is.getInt());
	}
	
	/**
	 * Same two ints as CasinoRequest.
	 */
	public void write(IMessageOutputStream os, CasinoRequestForServer casinoRequestForServer)throws IOException
	{
		os.put(casinoRequestForServer.getMsgNumber());
		os.put(casinoRequestForServer.getRequestId());
	}
	
	/**
	 * msgNumber, a description through getStringEx, then the int response id.
	 */
	public void read(IMessageInputStream is, CasinoResponse casinoResponse)throws IOException
	{
		casinoResponse.setMsgNumber(is.getInt());
		casinoResponse.setDesc(getStringEx(is));
		casinoResponse.setResponseId(is.getInt());
	}
	
	/**
	 * Description through the inherited string put, then the id.
	 */
	public void write(IMessageOutputStream os, CasinoResponse casinoResponse)throws IOException
	{
		os.put(casinoResponse.getMsgNumber());
		put(casinoResponse.getDesc(), os);
		os.put(casinoResponse.getResponseId());
	}
	
	/**
	 * Same layout as CasinoResponse under id 49377.
	 */
	public void read(IMessageInputStream is, CasinoResponseForServer casinoResponseForServer)throws IOException
	{
		casinoResponseForServer.setMsgNumber(is.getInt());
		casinoResponseForServer.setDesc(getStringEx(is));
		casinoResponseForServer.setResponseId(is.getInt());
	}
	
	/**
	 * Mirrors CasinoResponse's writer.
	 */
	public void write(IMessageOutputStream os, CasinoResponseForServer casinoResponseForServer)throws IOException
	{
		os.put(casinoResponseForServer.getMsgNumber());
		put(casinoResponseForServer.getDesc(), os);
		os.put(casinoResponseForServer.getResponseId());
	}
	
	/**
	 * msgNumber, int level and then lower and upper bet limits as longs, lower first.
	 */
	public void read(IMessageInputStream is, ChangeLevel changeLevel)throws IOException
	{
		changeLevel.setMsgNumber(is.getInt());
		changeLevel.setLevel(is.getInt());
		changeLevel.setLowerBetLimit(is.getLong());
		changeLevel.setUpperBetLimit(is.getLong());
	}
	
	/**
	 * Lower limit before upper, as read.
	 */
	public void write(IMessageOutputStream os, ChangeLevel changeLevel)throws IOException
	{
		os.put(changeLevel.getMsgNumber());
		os.put(changeLevel.getLevel());
		os.put(changeLevel.getLowerBetLimit());
		os.put(changeLevel.getUpperBetLimit());
	}
	
	/**
	 * msgNumber, the messages vector, then the sender as a plain string and an int chat type.
	 */
	public void read(IMessageInputStream is, Chat chat)throws IOException
	{
		chat.setMsgNumber(is.getInt());
		chat.setMessages(getVector(is));
		chat.setSender(is.getString());
		chat.setType(is.getInt());
	}
	
	/**
	 * The messages vector uses the flagged put.
	 */
	public void write(IMessageOutputStream os, Chat chat)throws IOException
	{
		os.put(chat.getMsgNumber());
		put(chat.getMessages(), true, os);
		os.put(chat.getSender());
		os.put(chat.getType());
	}
	
	/**
	 * Only the msgNumber.
	 */
	public void read(IMessageInputStream is, CloseTable closeTable)throws IOException
	{
		closeTable.setMsgNumber(is.getInt());
	}
	
	/**
	 * Only the msgNumber.
	 */
	public void write(IMessageOutputStream os, CloseTable closeTable)throws IOException
	{
		os.put(closeTable.getMsgNumber());
	}
	
	/**
	 * Three ints: msgNumber, ball colour code and ball number, colour first.
	 */
	public void read(IMessageInputStream is, ColouredNumberBall colouredNumberBall)throws IOException
	{
		colouredNumberBall.setMsgNumber(is.getInt());
		colouredNumberBall.setBallColour(is.getInt());
		colouredNumberBall.setBallNumber(is.getInt());
	}
	
	/**
	 * Colour before number, matching the reader.
	 */
	public void write(IMessageOutputStream os, ColouredNumberBall colouredNumberBall)throws IOException
	{
		os.put(colouredNumberBall.getMsgNumber());
		os.put(colouredNumberBall.getBallColour());
		os.put(colouredNumberBall.getBallNumber());
	}
	
	/**
	 * Three ints: msgNumber, common picks count and game number.
	 */
	public void read(IMessageInputStream is, CommonCountInfo commonCountInfo)throws IOException
	{
		commonCountInfo.setMsgNumber(is.getInt());
		commonCountInfo.setCommonPicksCount(is.getInt());
		commonCountInfo.setGameNumber(is.getInt());
	}
	
	/**
	 * Same three ints.
	 */
	public void write(IMessageOutputStream os, CommonCountInfo commonCountInfo)throws IOException
	{
		os.put(commonCountInfo.getMsgNumber());
		os.put(commonCountInfo.getCommonPicksCount());
		os.put(commonCountInfo.getGameNumber());
	}
	
	/**
	 * msgNumber and a vector of count entries.
	 */
	public void read(IMessageInputStream is, CommonCountsInfo commonCountsInfo)throws IOException
	{
		commonCountsInfo.setMsgNumber(is.getInt());
		commonCountsInfo.setCommonCountsInfo(getVector(is));
	}
	
	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream os, CommonCountsInfo commonCountsInfo)throws IOException
	{
		os.put(commonCountsInfo.getMsgNumber());
		put(commonCountsInfo.getCommonCountsInfo(), os);
	}
	
	/**
	 * The flop cards come as a vector, then the river and the turn as single ints, river first. A
	 * reader that expected the turn first would swap the two cards.
	 */
	public void read(IMessageInputStream is, CommunityCard communityCard)throws IOException
	{
		communityCard.setMsgNumber(is.getInt());
		communityCard.setFlopCard(getVector(is));
		communityCard.setRiverCard(is.getInt());
		communityCard.setTurnCard(is.getInt());
	}
	
	/**
	 * Flop vector, river, turn, in reader order.
	 */
	public void write(IMessageOutputStream os, CommunityCard communityCard)throws IOException
	{
		os.put(communityCard.getMsgNumber());
		put(communityCard.getFlopCard(), os);
		os.put(communityCard.getRiverCard());
		os.put(communityCard.getTurnCard());
	}
	
	/**
	 * msgNumber, odds vector and an int type read after the vector.
	 */
	public void read(IMessageInputStream is, CompleteOddsData completeOddsData)throws IOException
	{
		completeOddsData.setMsgNumber(is.getInt());
		completeOddsData.setOddsData(getVector(is));
		completeOddsData.setType(is.getInt());
	}
	
	/**
	 * Vector then type.
	 */
	public void write(IMessageOutputStream os, CompleteOddsData completeOddsData)throws IOException
	{
		os.put(completeOddsData.getMsgNumber());
		put(completeOddsData.getOddsData(), os);
		os.put(completeOddsData.getType());
	}
	
	/**
	 * msgNumber, the extended results vector and an int identifier after it.
	 */
	public void read(IMessageInputStream is, ConsolidatedGameResult consolidatedGameResult)throws IOException
	{
		consolidatedGameResult.setMsgNumber(is.getInt());
		consolidatedGameResult.setExtendedGameResult(getVector(is));
		consolidatedGameResult.setIdentifier(is.getInt());
	}
	
	/**
	 * Vector then identifier.
	 */
	public void write(IMessageOutputStream os, ConsolidatedGameResult consolidatedGameResult)throws IOException
	{
		os.put(consolidatedGameResult.getMsgNumber());
		put(consolidatedGameResult.getExtendedGameResult(), os);
		os.put(consolidatedGameResult.getIdentifier());
	}
	
	/**
	 * Two vectors bracket the int bet id: amounts before it and result types after it.
	 */
	public void read(IMessageInputStream is, CrapsBetInfo crapsBetInfo)throws IOException
	{
		crapsBetInfo.setMsgNumber(is.getInt());
		crapsBetInfo.setAmount(getVector(is));
		crapsBetInfo.setBetId(is.getInt());
		crapsBetInfo.setResultType(getVector(is));
	}
	
	/**
	 * Both vectors use the flagged put around the bet id.
	 */
	public void write(IMessageOutputStream os, CrapsBetInfo crapsBetInfo)throws IOException
	{
		os.put(crapsBetInfo.getMsgNumber());
		put(crapsBetInfo.getAmount(), true, os);
		os.put(crapsBetInfo.getBetId());
		put(crapsBetInfo.getResultType(), true, os);
	}
	
	/**
	 * msgNumber, int bet id, and then the maximum bet before the minimum, both longs, as in
	 * BetLimitMessage.
	 */
	public void read(IMessageInputStream is, CrapsBetLimit crapsBetLimit)throws IOException
	{
		crapsBetLimit.setMsgNumber(is.getInt());
		crapsBetLimit.setBetId(is.getInt());
		crapsBetLimit.setMaxBet(is.getLong());
		crapsBetLimit.setMinBet(is.getLong());
	}
	
	/**
	 * Max then min, as read.
	 */
	public void write(IMessageOutputStream os, CrapsBetLimit crapsBetLimit)throws IOException
	{
		os.put(crapsBetLimit.getMsgNumber());
		os.put(crapsBetLimit.getBetId());
		os.put(crapsBetLimit.getMaxBet());
		os.put(crapsBetLimit.getMinBet());
	}
	
	/**
	 * Five vectors in a row (available bets, bet info, clearable bets, dice outcomes, game
	 * options), then the int marker position, the long table balance, a sixth vector of table bets
	 * and the long total win. A missing or extra vector on either side shifts every field after
	 * it.
	 */
	public void read(IMessageInputStream is, CrapsGameResultInfo crapsGameResultInfo)throws IOException
	{
		crapsGameResultInfo.setMsgNumber(is.getInt());
		crapsGameResultInfo.setAvailableBets(getVector(is));
		crapsGameResultInfo.setBetInfo(getVector(is));
		crapsGameResultInfo.setClearableBets(getVector(is));
		crapsGameResultInfo.setDiceOutComes(getVector(is));
		crapsGameResultInfo.setGameOptions(getVector(is));
		crapsGameResultInfo.setMarkerPosition(is.getInt());
		crapsGameResultInfo.setTableBalance(is.getLong());
		crapsGameResultInfo.setTableBetsSnapShot(getVector(is));
		crapsGameResultInfo.setTotalWin(is.getLong());
	}
	
	/**
	 * All six vectors use the flagged put; scalar positions match the reader.
	 */
	public void write(IMessageOutputStream os, CrapsGameResultInfo crapsGameResultInfo)throws IOException
	{
		os.put(crapsGameResultInfo.getMsgNumber());
		put(crapsGameResultInfo.getAvailableBets(), true, os);
		put(crapsGameResultInfo.getBetInfo(), true, os);
		put(crapsGameResultInfo.getClearableBets(), true, os);
		put(crapsGameResultInfo.getDiceOutComes(), true, os);
		put(crapsGameResultInfo.getGameOptions(), true, os);
		os.put(crapsGameResultInfo.getMarkerPosition());
		os.put(crapsGameResultInfo.getTableBalance());
		put(crapsGameResultInfo.getTableBetsSnapShot(), true, os);
		os.put(crapsGameResultInfo.getTotalWin());
	}
	
	/**
	 * Bets vector, lines vector, auto-spin flag, then extendedAttributes as a vector rather than a
	 * hashtable, followed by two hashtables for button and off-bet maps.
	 */
	public void read(IMessageInputStream is, CrapsNewGameRequest crapsNewGameRequest)throws IOException
	{
		crapsNewGameRequest.setMsgNumber(is.getInt());
		crapsNewGameRequest.setBetsVect(getVector(is));
		crapsNewGameRequest.setLinesVect(getVector(is));
		crapsNewGameRequest.setIsAutoSpin(is.getBoolean());
		crapsNewGameRequest.setExtendedAttributes(getVector(is));
		crapsNewGameRequest.setButtonMap(getHashtable(is));
		crapsNewGameRequest.setOffBetMap(getHashtable(is));
	}
	
	/**
	 * Vectors and hashtables all go through the flagged put, in reader order.
	 */
	public void write(IMessageOutputStream os, CrapsNewGameRequest crapsNewGameRequest)throws IOException
	{
		os.put(crapsNewGameRequest.getMsgNumber());
		put(crapsNewGameRequest.getBetsVect(), true, os);
		put(crapsNewGameRequest.getLinesVect(), true, os);
		os.put(crapsNewGameRequest.getIsAutoSpin());
		put(crapsNewGameRequest.getExtendedAttributes(), true, os);
		put(crapsNewGameRequest.getButtonMap(), true, os);
		put(crapsNewGameRequest.getOffBetMap(), true, os);
	}
	
	/**
	 * Three vectors, an int marker position, then a fourth vector of max limits read after the
	 * int.
	 */
	public void read(IMessageInputStream is, CrapsPostGameInitResponse crapsPostGameInitResponse)throws IOException
	{
		crapsPostGameInitResponse.setMsgNumber(is.getInt());
		crapsPostGameInitResponse.setAvailableBets(getVector(is));
		crapsPostGameInitResponse.setBetLimits(getVector(is));
		crapsPostGameInitResponse.setGameOptions(getVector(is));
		crapsPostGameInitResponse.setMarkerPosition(is.getInt());
		crapsPostGameInitResponse.setMaxLimits(getVector(is));
	}
	
	/**
	 * The four vectors use the flagged put; the marker sits between the third and fourth.
	 */
	public void write(IMessageOutputStream os, CrapsPostGameInitResponse crapsPostGameInitResponse)throws IOException
	{
		os.put(crapsPostGameInitResponse.getMsgNumber());
		put(crapsPostGameInitResponse.getAvailableBets(), true, os);
		put(crapsPostGameInitResponse.getBetLimits(), true, os);
		put(crapsPostGameInitResponse.getGameOptions(), true, os);
		os.put(crapsPostGameInitResponse.getMarkerPosition());
		put(crapsPostGameInitResponse.getMaxLimits(), true, os);
	}
	
	/**
	 * No msgNumber: code string, int default fraction digits, name and symbol strings. Other
	 * bodies embed this through getInternalObject wherever a game currency is carried.
	 */
	public void read(IMessageInputStream is, CurrencyDetails currencyDetails)throws IOException
	{
		currencyDetails.setCode(is.getString());
		currencyDetails.setDefaultFractionDigits(is.getInt());
		currencyDetails.setName(is.getString());
		currencyDetails.setSymbol(is.getString());
	}
	
	/**
	 * Four fields in reader order, with no leading msgNumber.
	 */
	public void write(IMessageOutputStream os, CurrencyDetails currencyDetails)throws IOException
	{
		os.put(currencyDetails.getCode());
		os.put(currencyDetails.getDefaultFractionDigits());
		os.put(currencyDetails.getName());
		os.put(currencyDetails.getSymbol());
	}
	
	/**
	 * Three ints: msgNumber, current free spin and total free spins.
	 */
	public void read(IMessageInputStream is, CurrentFreeSpin currentFreeSpin)throws IOException
	{
		currentFreeSpin.setMsgNumber(is.getInt());
		currentFreeSpin.setCurrentFreeSpin(is.getInt());
		currentFreeSpin.setTotalFreeSpins(is.getInt());
	}
	
	/**
	 * Current before total.
	 */
	public void write(IMessageOutputStream os, CurrentFreeSpin currentFreeSpin)throws IOException
	{
		os.put(currentFreeSpin.getMsgNumber());
		os.put(currentFreeSpin.getCurrentFreeSpin());
		os.put(currentFreeSpin.getTotalFreeSpins());
	}
	
	/**
	 * Two ints, the same layout as BJCurrentHandIndex under id 49284.
	 */
	public void read(IMessageInputStream is, CurrentHandIndex currentHandIndex)throws IOException
	{
		currentHandIndex.setMsgNumber(is.getInt());
		currentHandIndex.setCurrentHandIndex(is.getInt());
	}
	
	/**
	 * Same two ints.
	 */
	public void write(IMessageOutputStream os, CurrentHandIndex currentHandIndex)throws IOException
	{
		os.put(currentHandIndex.getMsgNumber());
		os.put(currentHandIndex.getCurrentHandIndex());
	}
	
	/**
	 * msgNumber and the current seat number.
	 */
	public void read(IMessageInputStream is, CurrentSeatNumber currentSeatNumber)throws IOException
	{
		currentSeatNumber.setMsgNumber(is.getInt());
		currentSeatNumber.setCurrentSeatNumber(is.getInt());
	}
	
	/**
	 * Same two ints.
	 */
	public void write(IMessageOutputStream os, CurrentSeatNumber currentSeatNumber)throws IOException
	{
		os.put(currentSeatNumber.getMsgNumber());
		os.put(currentSeatNumber.getCurrentSeatNumber());
	}
	
	/**
	 * msgNumber, int bet type and long dealer side-bet amount.
	 */
	public void read(IMessageInputStream is, DealerBetNotify dealerBetNotify)throws IOException
	{
		dealerBetNotify.setMsgNumber(is.getInt());
		dealerBetNotify.setBetType(is.getInt());
		dealerBetNotify.setDealerSideBet(is.getLong());
	}
	
	/**
	 * Type before amount.
	 */
	public void write(IMessageOutputStream os, DealerBetNotify dealerBetNotify)throws IOException
	{
		os.put(dealerBetNotify.getMsgNumber());
		os.put(dealerBetNotify.getBetType());
		os.put(dealerBetNotify.getDealerSideBet());
	}
	
	/**
	 * Dice values vector, int prize multiplier, then three longs: round win, table balance and
	 * total feature win. PickFeatureResult ends with the same three longs.
	 */
	public void read(IMessageInputStream is, DiceFeatureResult diceFeatureResult)throws IOException
	{
		diceFeatureResult.setMsgNumber(is.getInt());
		diceFeatureResult.setDiceValues(getVector(is));
		diceFeatureResult.setPrizeMultiplier(is.getInt());
		diceFeatureResult.setRoundWin(is.getLong());
		diceFeatureResult.setTableBalance(is.getLong());
		diceFeatureResult.setTotalFeatureWin(is.getLong());
	}
	
	/**
	 * The dice vector uses the two-argument put, while DiceValues below writes its vector with the
	 * flagged form.
	 */
	public void write(IMessageOutputStream os, DiceFeatureResult diceFeatureResult)throws IOException
	{
		os.put(diceFeatureResult.getMsgNumber());
		put(diceFeatureResult.getDiceValues(), os);
		os.put(diceFeatureResult.getPrizeMultiplier());
		os.put(diceFeatureResult.getRoundWin());
		os.put(diceFeatureResult.getTableBalance());
		os.put(diceFeatureResult.getTotalFeatureWin());
	}
	
	/**
	 * Three ints: msgNumber, dice value and symbol position.
	 */
	public void read(IMessageInputStream is, DiceValue diceValue)throws IOException
	{
		diceValue.setMsgNumber(is.getInt());
		diceValue.setDiceValue(is.getInt());
		diceValue.setSymbolPosition(is.getInt());
	}
	
	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream os, DiceValue diceValue)throws IOException
	{
		os.put(diceValue.getMsgNumber());
		os.put(diceValue.getDiceValue());
		os.put(diceValue.getSymbolPosition());
	}
	
	/**
	 * msgNumber and one vector of dice values.
	 */
	public void read(IMessageInputStream is, DiceValues diceValues)throws IOException
	{
		diceValues.setMsgNumber(is.getInt());
		diceValues.setDiceValues(getVector(is));
	}
	
	/**
	 * The flagged put for the vector.
	 */
	public void write(IMessageOutputStream os, DiceValues diceValues)throws IOException
	{
		os.put(diceValues.getMsgNumber());
		put(diceValues.getDiceValues(), true, os);
	}
	
	/**
	 * msgNumber and the vector of disabled games.
	 */
	public void read(IMessageInputStream is, DisabledGames disabledGames)throws IOException
	{
		disabledGames.setMsgNumber(is.getInt());
		disabledGames.setDisabledGames(getVector(is));
	}
	
	/**
	 * Flagged put for the vector.
	 */
	public void write(IMessageOutputStream os, DisabledGames disabledGames)throws IOException
	{
		os.put(disabledGames.getMsgNumber());
		put(disabledGames.getDisabledGames(), true, os);
	}
	
	/**
	 * Twelve fields in wire order, not grouped by type: long bet per line, enable flag, long max
	 * and min balance targets, int game and line counts, two stop-condition booleans, long win
	 * target, long loss limit and a final jackpot-stop boolean.
	 */
	public void read(IMessageInputStream is, EnableAutoPlay enableAutoPlay)throws IOException
	{
		enableAutoPlay.setMsgNumber(is.getInt());
		enableAutoPlay.setBetPerLine(is.getLong());
		enableAutoPlay.setEnableAutoPlay(is.getBoolean());
		enableAutoPlay.setMaxBalanceTarget(is.getLong());
		enableAutoPlay.setMinBalanceTarget(is.getLong());
		enableAutoPlay.setNoOfGames(is.getInt());
		enableAutoPlay.setNoOfLines(is.getInt());
		enableAutoPlay.setPlayTillAnyWin(is.getBoolean());
		enableAutoPlay.setPlayTillFeature(is.getBoolean());
		enableAutoPlay.setWinTarget(is.getLong());
		enableAutoPlay.setLossLimitTarget(is.getLong());
		enableAutoPlay.setPlayTillJackpot(is.getBoolean());
	}
	
	/**
	 * Puts the twelve fields in exactly the reader's order; moving one boolean shifts every long
	 * that follows it.
	 */
	public void write(IMessageOutputStream os, EnableAutoPlay enableAutoPlay)throws IOException
	{
		os.put(enableAutoPlay.getMsgNumber());
		os.put(enableAutoPlay.getBetPerLine());
		os.put(enableAutoPlay.getEnableAutoPlay());
		os.put(enableAutoPlay.getMaxBalanceTarget());
		os.put(enableAutoPlay.getMinBalanceTarget());
		os.put(enableAutoPlay.getNoOfGames());
		os.put(enableAutoPlay.getNoOfLines());
		os.put(enableAutoPlay.getPlayTillAnyWin());
		os.put(enableAutoPlay.getPlayTillFeature());
		os.put(enableAutoPlay.getWinTarget());
		os.put(enableAutoPlay.getLossLimitTarget());
		os.put(enableAutoPlay.getPlayTillJackpot());
	}
	/**
	 * Enabled option ids vector, boolean enable flag and int game status. The trailing return is a
	 * plain end of method.
	 */
	public void read(IMessageInputStream msgInputStream, EnableGameControls msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setEnabaledOptionIds(getVector(msgInputStream));
		msg.setEnableGameOptions(msgInputStream.getBoolean());
		msg.setGameStatus(msgInputStream.getInt());
		return;
	}

	/**
	 * The option ids vector uses the flagged put.
	 */
	public void write(IMessageOutputStream msgOutputStream, EnableGameControls msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getEnabaledOptionIds(),true, msgOutputStream);
		msgOutputStream.put(msg.getEnableGameOptions());
		msgOutputStream.put(msg.getGameStatus());
		return;
	}

	/**
	 * Five plain strings after msgNumber, in the order FEid, account currency, brand, channel,
	 * product.
	 */
	public void read(IMessageInputStream msgInputStream, EnabledAccCurrencyDetails msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setFEid(msgInputStream.getString());
		msg.setAccountCurrency(msgInputStream.getString());
		msg.setBrandId(msgInputStream.getString());
		msg.setChannelId(msgInputStream.getString());
		msg.setProductId(msgInputStream.getString());
		return;
	}

	/**
	 * Same five strings in the same order.
	 */
	public void write(IMessageOutputStream msgOutputStream, EnabledAccCurrencyDetails msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getFEid());
		msgOutputStream.put(msg.getAccountCurrency());
		msgOutputStream.put(msg.getBrandId());
		msgOutputStream.put(msg.getChannelId());
		msgOutputStream.put(msg.getProductId());
		return;
	}

	/**
	 * The body is read first as an extended string, then the dynamic-body hashtable, then the
	 * header as an extended string, then two ints for error type and next action.
	 */
	public void read(IMessageInputStream msgInputStream, ErrorResponse msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setErrorBody(getStringEx(msgInputStream));
		msg.setErrorDynamicBody(getHashtable(msgInputStream));
		msg.setErrorHeader(getStringEx(msgInputStream));
		msg.setErrorType(msgInputStream.getInt());
		msg.setNextActionType(msgInputStream.getInt());
		return;
	}

	/**
	 * Body, hashtable, header through the inherited put, then the two ints.
	 */
	public void write(IMessageOutputStream msgOutputStream, ErrorResponse msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getErrorBody(),msgOutputStream);
		put(msg.getErrorDynamicBody(),msgOutputStream);
		put(msg.getErrorHeader(),msgOutputStream);
		msgOutputStream.put(msg.getErrorType());
		msgOutputStream.put(msg.getNextActionType());
		return;
	}

	/**
	 * The same layout as ErrorResponse under id 49428.
	 */
	public void read(IMessageInputStream msgInputStream, ErrorResponseToLobby msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setErrorBody(getStringEx(msgInputStream));
		msg.setErrorDynamicBody(getHashtable(msgInputStream));
		msg.setErrorHeader(getStringEx(msgInputStream));
		msg.setErrorType(msgInputStream.getInt());
		msg.setNextActionType(msgInputStream.getInt());
		return;
	}

	/**
	 * Mirrors ErrorResponse's writer.
	 */
	public void write(IMessageOutputStream msgOutputStream, ErrorResponseToLobby msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getErrorBody(),msgOutputStream);
		put(msg.getErrorDynamicBody(),msgOutputStream);
		put(msg.getErrorHeader(),msgOutputStream);
		msgOutputStream.put(msg.getErrorType());
		msgOutputStream.put(msg.getNextActionType());
		return;
	}

	/**
	 * The first eight fields line up with BJSideBetResult's reader; two longs follow, the balance
	 * and then the free-chip balance.
	 */
	public void read(IMessageInputStream msgInputStream, ExtendedBJSideBetResult msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setSeatNo(msgInputStream.getInt());
		msg.setDealerPairWinAmount(msgInputStream.getLong());
		msg.setPlayerPairWinAmount(msgInputStream.getLong());
		msg.setPlusThreeWinAmount(msgInputStream.getLong());
		msg.setPairSideBetResultIdentifier(msgInputStream.getInt());
		msg.setPlusThreeSideBetResultIdentifier(msgInputStream.getInt());
		msg.setTypeOfSideBetPlaced(getStringEx(msgInputStream));
		msg.setBalance(msgInputStream.getLong());
		msg.setFreeChipBalance(msgInputStream.getLong());
		return;
	}

	/**
	 * Same eight leading fields as BJSideBetResult's writer, plus the two trailing longs.
	 */
	public void write(IMessageOutputStream msgOutputStream, ExtendedBJSideBetResult msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getSeatNo());
		msgOutputStream.put(msg.getDealerPairWinAmount());
		msgOutputStream.put(msg.getPlayerPairWinAmount());
		msgOutputStream.put(msg.getPlusThreeWinAmount());
		msgOutputStream.put(msg.getPairSideBetResultIdentifier());
		msgOutputStream.put(msg.getPlusThreeSideBetResultIdentifier());
		put(msg.getTypeOfSideBetPlaced(),msgOutputStream);
		msgOutputStream.put(msg.getBalance());
		msgOutputStream.put(msg.getFreeChipBalance());
		return;
	}

	/**
	 * Three ints: msgNumber, card id and position.
	 */
	public void read(IMessageInputStream msgInputStream, ExtendedCard msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setCardId(msgInputStream.getInt());
		msg.setPosition(msgInputStream.getInt());
		return;
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream msgOutputStream, ExtendedCard msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getCardId());
		msgOutputStream.put(msg.getPosition());
		return;
	}

	/**
	 * Two vectors, extended winning lines and reorganized reels, then long table balance and long
	 * total slot win.
	 */
	public void read(IMessageInputStream msgInputStream, ExtendedGameResult msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setExtendedWinningLines(getVector(msgInputStream));
		msg.setReorganizeReels(getVector(msgInputStream));
		msg.setTableBalance(msgInputStream.getLong());
		msg.setTotalSlotWinAmount(msgInputStream.getLong());
		return;
	}

	/**
	 * Both vectors use the two-argument put.
	 */
	public void write(IMessageOutputStream msgOutputStream, ExtendedGameResult msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getExtendedWinningLines(),msgOutputStream);
		put(msg.getReorganizeReels(),msgOutputStream);
		msgOutputStream.put(msg.getTableBalance());
		msgOutputStream.put(msg.getTotalSlotWinAmount());
		return;
	}

	/**
	 * Like PickResult with an extra int, the extended display identifier, between the display
	 * identifier and the pick cell number.
	 */
	public void read(IMessageInputStream msgInputStream, ExtendedPickResult msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setDisplayIdentifier(msgInputStream.getInt());
		msg.setExtendedDisplayIdentifier(msgInputStream.getInt());
		msg.setPickCellNumber(msgInputStream.getInt());
		msg.setWinAmount(msgInputStream.getLong());
		return;
	}

	/**
	 * Order matches the reader: three ints after msgNumber, then the long win.
	 */
	public void write(IMessageOutputStream msgOutputStream, ExtendedPickResult msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getDisplayIdentifier());
		msgOutputStream.put(msg.getExtendedDisplayIdentifier());
		msgOutputStream.put(msg.getPickCellNumber());
		msgOutputStream.put(msg.getWinAmount());
		return;
	}

	/**
	 * Five scalars (count, line number, long line win, payable slot, starting position) and then
	 * the winning combination vector.
	 */
	public void read(IMessageInputStream msgInputStream, ExtendedWinningLines msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setCount(msgInputStream.getInt());
		msg.setLineNumber(msgInputStream.getInt());
		msg.setLineWinAmount(msgInputStream.getLong());
		msg.setPayableSlot(msgInputStream.getInt());
		msg.setStartingPosition(msgInputStream.getInt());
		msg.setWinningCombination(getVector(msgInputStream));
		return;
	}

	/**
	 * Vector last, after the five scalars.
	 */
	public void write(IMessageOutputStream msgOutputStream, ExtendedWinningLines msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getCount());
		msgOutputStream.put(msg.getLineNumber());
		msgOutputStream.put(msg.getLineWinAmount());
		msgOutputStream.put(msg.getPayableSlot());
		msgOutputStream.put(msg.getStartingPosition());
		put(msg.getWinningCombination(),msgOutputStream);
		return;
	}

	/**
	 * msgNumber and a vector of pick results.
	 */
	public void read(IMessageInputStream msgInputStream, FDrakeFreeGameAwardFeature msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setPickResults(getVector(msgInputStream));
		return;
	}

	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream msgOutputStream, FDrakeFreeGameAwardFeature msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getPickResults(),msgOutputStream);
		return;
	}

	/**
	 * Three ints: msgNumber, current round and total rounds.
	 */
	public void read(IMessageInputStream msgInputStream, FeatureCurrentRound msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setCurrentRound(msgInputStream.getInt());
		msg.setTotalRounds(msgInputStream.getInt());
		return;
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream msgOutputStream, FeatureCurrentRound msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getCurrentRound());
		msgOutputStream.put(msg.getTotalRounds());
		return;
	}

	/**
	 * Two vectors, feature details and then feature symbols, followed by the triggered flag.
	 */
	public void read(IMessageInputStream msgInputStream, FeatureStatusRes msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setFeatureDetails(getVector(msgInputStream));
		msg.setFeatureSymbols(getVector(msgInputStream));
		msg.setIsFeatureTriggered(msgInputStream.getBoolean());
		return;
	}

	/**
	 * Two vectors then the flag.
	 */
	public void write(IMessageOutputStream msgOutputStream, FeatureStatusRes msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getFeatureDetails(),msgOutputStream);
		put(msg.getFeatureSymbols(),msgOutputStream);
		msgOutputStream.put(msg.getIsFeatureTriggered());
		return;
	}

	/**
	 * The triggered flag comes before the symbols vector, the reverse of FeatureStatusRes's order.
	 */
	public void read(IMessageInputStream msgInputStream, FeatureTrigger msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setIsFeatureTriggered(msgInputStream.getBoolean());
		msg.setTriggeringSymbols(getVector(msgInputStream));
		return;
	}

	/**
	 * Flag before vector.
	 */
	public void write(IMessageOutputStream msgOutputStream, FeatureTrigger msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getIsFeatureTriggered());
		put(msg.getTriggeringSymbols(),msgOutputStream);
		return;
	}

	/**
	 * Four ints after msgNumber: current round, subtype, type and total rounds.
	 */
	public void read(IMessageInputStream msgInputStream, FeatureType msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setCurrentRound(msgInputStream.getInt());
		msg.setFeatureSubType(msgInputStream.getInt());
		msg.setFeatureType(msgInputStream.getInt());
		msg.setTotalRounds(msgInputStream.getInt());
		return;
	}

	/**
	 * Same four ints in order.
	 */
	public void write(IMessageOutputStream msgOutputStream, FeatureType msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getCurrentRound());
		msgOutputStream.put(msg.getFeatureSubType());
		msgOutputStream.put(msg.getFeatureType());
		msgOutputStream.put(msg.getTotalRounds());
		return;
	}

	/**
	 * Three ints: msgNumber, first player's seat and last player's seat.
	 */
	public void read(IMessageInputStream msgInputStream, FirstAndLastPlayerInfo msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setFirstPlayerSeatNo(msgInputStream.getInt());
		msg.setLastPlayerSeatNo(msgInputStream.getInt());
		return;
	}

	/**
	 * First before last.
	 */
	public void write(IMessageOutputStream msgOutputStream, FirstAndLastPlayerInfo msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getFirstPlayerSeatNo());
		msgOutputStream.put(msg.getLastPlayerSeatNo());
		return;
	}

	/**
	 * The client details hashtable comes before the int type. FlashClientDetailsToLobby below has
	 * the same layout.
	 */
	public void read(IMessageInputStream msgInputStream, FlashClientDetails msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setClientDetails(getHashtable(msgInputStream));
		msg.setNType(msgInputStream.getInt());
		return;
	}

	/**
	 * Two-argument put for the hashtable.
	 */
	public void write(IMessageOutputStream msgOutputStream, FlashClientDetails msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getClientDetails(),msgOutputStream);
		msgOutputStream.put(msg.getNType());
		return;
	}

	/**
	 * Same layout as FlashClientDetails under id 49370.
	 */
	public void read(IMessageInputStream msgInputStream, FlashClientDetailsToLobby msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setClientDetails(getHashtable(msgInputStream));
		msg.setNType(msgInputStream.getInt());
		return;
	}

	/**
	 * Mirrors FlashClientDetails's writer.
	 */
	public void write(IMessageOutputStream msgOutputStream, FlashClientDetailsToLobby msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getClientDetails(),msgOutputStream);
		msgOutputStream.put(msg.getNType());
		return;
	}

	/**
	 * Seat int, three long bets (main, player side, plus three) and a free-chips hashtable.
	 */
	public void read(IMessageInputStream msgInputStream, FreeChipsBJGameBetInfo msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setSeatNo(msgInputStream.getInt());
		msg.setBet(msgInputStream.getLong());
		msg.setPlayerSideBet(msgInputStream.getLong());
		msg.setPlusThreeBet(msgInputStream.getLong());
		msg.setFreeChipsDetails(getHashtable(msgInputStream));
		return;
	}

	/**
	 * The hashtable uses the flagged put.
	 */
	public void write(IMessageOutputStream msgOutputStream, FreeChipsBJGameBetInfo msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getSeatNo());
		msgOutputStream.put(msg.getBet());
		msgOutputStream.put(msg.getPlayerSideBet());
		msgOutputStream.put(msg.getPlusThreeBet());
		put(msg.getFreeChipsDetails(),true, msgOutputStream);
		return;
	}

	/**
	 * Player bet info vector and a long dealer side bet. MHPremiumBJNewGameReq and
	 * MHBJJackpotNewGameReq carry the same layout.
	 */
	public void read(IMessageInputStream msgInputStream, FreeChipsBJNewGameReq msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setPlayerBetInfo(getVector(msgInputStream));
		msg.setDealerSideBet(msgInputStream.getLong());
		return;
	}

	/**
	 * Two-argument put for the vector, then the long.
	 */
	public void write(IMessageOutputStream msgOutputStream, FreeChipsBJNewGameReq msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getPlayerBetInfo(),msgOutputStream);
		msgOutputStream.put(msg.getDealerSideBet());
		return;
	}

	/**
	 * msgNumber and the game variant as a plain string.
	 */
	public void read(IMessageInputStream msgInputStream, FtueDisplayed msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setGameVariant(msgInputStream.getString());
		return;
	}

	/**
	 * Same two fields.
	 */
	public void write(IMessageOutputStream msgOutputStream, FtueDisplayed msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getGameVariant());
		return;
	}

	/**
	 * Slot win and gambled win are ints here, while most amounts in this file are longs. An int
	 * holds at most 2147483647, so a larger win cannot be carried in these fields.
	 */
	public void read(IMessageInputStream msgInputStream, GambleDetails msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setIsGambleEnabled(msgInputStream.getBoolean());
		msg.setSlotWin(msgInputStream.getInt());
		msg.setGambledWin(msgInputStream.getInt());
		return;
	}

	/**
	 * Puts the flag and the two int amounts in reader order.
	 */
	public void write(IMessageOutputStream msgOutputStream, GambleDetails msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getIsGambleEnabled());
		msgOutputStream.put(msg.getSlotWin());
		msgOutputStream.put(msg.getGambledWin());
		return;
	}

	/**
	 * Five ints after msgNumber: selected card, gamble amount, gamble identifier, collect
	 * identifier and round.
	 */
	public void read(IMessageInputStream msgInputStream, GambleRequest msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setSelectedCard(msgInputStream.getInt());
		msg.setGambleAmount(msgInputStream.getInt());
		msg.setGambleIdentifier(msgInputStream.getInt());
		msg.setCollectIdentifier(msgInputStream.getInt());
		msg.setGambleRound(msgInputStream.getInt());
		return;
	}

	/**
	 * Same five ints in order.
	 */
	public void write(IMessageOutputStream msgOutputStream, GambleRequest msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getSelectedCard());
		msgOutputStream.put(msg.getGambleAmount());
		msgOutputStream.put(msg.getGambleIdentifier());
		msgOutputStream.put(msg.getCollectIdentifier());
		msgOutputStream.put(msg.getGambleRound());
		return;
	}

	/**
	 * Win and gamble amounts and the result card as ints, the previous cards vector, three more
	 * ints for rounds and stage, a played-by-client flag and the extended-attributes hashtable.
	 */
	public void read(IMessageInputStream msgInputStream, GambleResponse msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setWinAmount(msgInputStream.getInt());
		msg.setGambleAmount(msgInputStream.getInt());
		msg.setResultCard(msgInputStream.getInt());
		msg.setPreviousCards(getVector(msgInputStream));
		msg.setCurrGambleRound(msgInputStream.getInt());
		msg.setNextGambleRound(msgInputStream.getInt());
		msg.setGambleStage(msgInputStream.getInt());
		msg.setIsPLayedByClient(msgInputStream.getBoolean());
		msg.setExtendedAttributes(getHashtable(msgInputStream));
		return;
	}

	/**
	 * The vector uses the two-argument put and the hashtable the flagged one.
	 */
	public void write(IMessageOutputStream msgOutputStream, GambleResponse msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getWinAmount());
		msgOutputStream.put(msg.getGambleAmount());
		msgOutputStream.put(msg.getResultCard());
		put(msg.getPreviousCards(),msgOutputStream);
		msgOutputStream.put(msg.getCurrGambleRound());
		msgOutputStream.put(msg.getNextGambleRound());
		msgOutputStream.put(msg.getGambleStage());
		msgOutputStream.put(msg.getIsPLayedByClient());
		put(msg.getExtendedAttributes(),true, msgOutputStream);
		return;
	}

	/**
	 * Extended-attributes hashtable, game name, invoker product, then a single-byte mode. This
	 * body is carried under both 49154 and 49165.
	 */
	public void read(IMessageInputStream msgInputStream, GameAvailabilityReq msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setExtendedAttributes(getHashtable(msgInputStream));
		msg.setGameName(msgInputStream.getString());
		msg.setInvokerProduct(msgInputStream.getString());
		msg.setMode(msgInputStream.getByte());
		return;
	}

	/**
	 * The writer's put overload for the mode follows getMode's declared type, which must be a byte
	 * to match getByte.
	 */
	public void write(IMessageOutputStream msgOutputStream, GameAvailabilityReq msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getExtendedAttributes(),msgOutputStream);
		msgOutputStream.put(msg.getGameName());
		msgOutputStream.put(msg.getInvokerProduct());
		msgOutputStream.put(msg.getMode());
		return;
	}

	/**
	 * Nested FX details, default bet index and domain ints, hashtable, three booleans, four
	 * CurrencyAmount limits, nested PositionalParameters, requested game name, two balances,
	 * server port int and a bonus-spin vector at the end.
	 */
	public void read(IMessageInputStream msgInputStream, GameAvailabilityRes msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setFXRateDetails((FXRateDetails)getInternalObject(msgInputStream));
		msg.setDefaultBetIndex(msgInputStream.getInt());
		msg.setDomain(msgInputStream.getInt());
		msg.setExtendedAttributes(getHashtable(msgInputStream));
		msg.setIsGameAvailable(msgInputStream.getBoolean());
		msg.setIsGameInAccountCurrency(msgInputStream.getBoolean());
		msg.setIsRealModeRequested(msgInputStream.getBoolean());
		msg.setMaxBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMaxSideBet((CurrencyAmount)getInternalObject(msgInputStream));
		// The message to the user sits between max side bet and min bet, so the four limits are
		// not contiguous on the wire.
		msg.setMessageToUser(getStringEx(msgInputStream));
		msg.setMinBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMinSideBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setPositionalParameters((PositionalParameters)getInternalObject(msgInputStream));
		msg.setRequestedGameName(msgInputStream.getString());
		msg.setRequestedModeaccountCurrencyBalance((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setRequestedModegameCurrencyBalance((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setServerPort(msgInputStream.getInt());
		msg.setBonusSpinInfos(getVector(msgInputStream));
		return;
	}

	/**
	 * Every nested value and the message go through the inherited put at the reader's positions;
	 * the bonus-spin vector uses the flagged form.
	 */
	public void write(IMessageOutputStream msgOutputStream, GameAvailabilityRes msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getFXRateDetails(),msgOutputStream);
		msgOutputStream.put(msg.getDefaultBetIndex());
		msgOutputStream.put(msg.getDomain());
		put(msg.getExtendedAttributes(),msgOutputStream);
		msgOutputStream.put(msg.getIsGameAvailable());
		msgOutputStream.put(msg.getIsGameInAccountCurrency());
		msgOutputStream.put(msg.getIsRealModeRequested());
		put(msg.getMaxBet(),msgOutputStream);
		put(msg.getMaxSideBet(),msgOutputStream);
		put(msg.getMessageToUser(),msgOutputStream);
		put(msg.getMinBet(),msgOutputStream);
		put(msg.getMinSideBet(),msgOutputStream);
		put(msg.getPositionalParameters(),msgOutputStream);
		msgOutputStream.put(msg.getRequestedGameName());
		put(msg.getRequestedModeaccountCurrencyBalance(),msgOutputStream);
		put(msg.getRequestedModegameCurrencyBalance(),msgOutputStream);
		msgOutputStream.put(msg.getServerPort());
		put(msg.getBonusSpinInfos(),true, msgOutputStream);
		return;
	}

	/**
	 * Game name, int instance id and level, extended-string message, nested win amount, hashtable
	 * and a jackpot-feature flag. JPWinnerInfo is the same up to the win amount.
	 */
	public void read(IMessageInputStream msgInputStream, GameBasedJPWinnerInfo msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setGameName(msgInputStream.getString());
		msg.setJackpotInstanceId(msgInputStream.getInt());
		msg.setJackpotLevel(msgInputStream.getInt());
		msg.setMessage(getStringEx(msgInputStream));
		msg.setWinAmount((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setExtendedAttributes(getHashtable(msgInputStream));
		msg.setJackpotFeatureTriggered(msgInputStream.getBoolean());
		return;
	}

	/**
	 * The hashtable uses the flagged put, before the final boolean.
	 */
	public void write(IMessageOutputStream msgOutputStream, GameBasedJPWinnerInfo msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getGameName());
		msgOutputStream.put(msg.getJackpotInstanceId());
		msgOutputStream.put(msg.getJackpotLevel());
		put(msg.getMessage(),msgOutputStream);
		put(msg.getWinAmount(),msgOutputStream);
		put(msg.getExtendedAttributes(),true, msgOutputStream);
		msgOutputStream.put(msg.getJackpotFeatureTriggered());
		return;
	}

	/**
	 * Game name and then four nested CurrencyAmount limits in max, max side, min, min side order,
	 * followed by nested PositionalParameters.
	 */
	public void read(IMessageInputStream msgInputStream, GameDetailMsg msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setGameName(msgInputStream.getString());
		msg.setMaxBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMaxSideBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMinBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setMinSideBet((CurrencyAmount)getInternalObject(msgInputStream));
		msg.setPositionalParameters((PositionalParameters)getInternalObject(msgInputStream));
		return;
	}

	/**
	 * Same order of limits as the reader.
	 */
	public void write(IMessageOutputStream msgOutputStream, GameDetailMsg msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		msgOutputStream.put(msg.getGameName());
		put(msg.getMaxBet(),msgOutputStream);
		put(msg.getMaxSideBet(),msgOutputStream);
		put(msg.getMinBet(),msgOutputStream);
		put(msg.getMinSideBet(),msgOutputStream);
		put(msg.getPositionalParameters(),msgOutputStream);
		return;
	}

	/**
	 * msgNumber and a vector of game details.
	 */
	public void read(IMessageInputStream msgInputStream, GameDetailsMsg msg) throws IOException {

		msg.setMsgNumber(msgInputStream.getInt());
		msg.setGameDetails(getVector(msgInputStream));
		return;
	}

	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream msgOutputStream, GameDetailsMsg msg) throws IOException {

		msgOutputStream.put(msg.getMsgNumber());
		put(msg.getGameDetails(),msgOutputStream);
		return;
	}

    /**
     * Hashtable right after msgNumber, then four plain strings (game name, game type, brand,
     * product), a real-money flag and a long snapshot id.
     */
    public void read(IMessageInputStream imis, GameInitReq obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setExtendedAttributes(getHashtable(imis));
        obj.setGameName(imis.getString());
        obj.setGameType(imis.getString());
        obj.setInvokerBrand(imis.getString());
        obj.setInvokerProduct(imis.getString());
        obj.setIsReal(imis.getBoolean());
        obj.setSnapshotId(imis.getLong());
    }

    /**
     * Mirror of the reader; the hashtable uses the two-argument put.
     */
    public void write(IMessageOutputStream imos, GameInitReq obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getExtendedAttributes(), imos);
        imos.put(obj.getGameName());
        imos.put(obj.getGameType());
        imos.put(obj.getInvokerBrand());
        imos.put(obj.getInvokerProduct());
        imos.put(obj.getIsReal());
        imos.put(obj.getSnapshotId());
    }

    /**
     * Nested game CurrencyDetails, game name and peer id strings, then four nested CurrencyAmount
     * limits in the same max, max side, min, min side order as GameDetailMsg.
     */
    public void read(IMessageInputStream imis, GameInitResponse obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setGameCurrencyDetails((CurrencyDetails)getInternalObject(imis));
        obj.setGameName(imis.getString());
        obj.setGamePeerId(imis.getString());
        obj.setMaxBet((CurrencyAmount)getInternalObject(imis));
        obj.setMaxSideBet((CurrencyAmount)getInternalObject(imis));
        obj.setMinBet((CurrencyAmount)getInternalObject(imis));
        obj.setMinSideBet((CurrencyAmount)getInternalObject(imis));
    }

    /**
     * Limits written in the reader's order.
     */
    public void write(IMessageOutputStream imos, GameInitResponse obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getGameCurrencyDetails(), imos);
        imos.put(obj.getGameName());
        imos.put(obj.getGamePeerId());
        put(obj.getMaxBet(), imos);
        put(obj.getMaxSideBet(), imos);
        put(obj.getMinBet(), imos);
        put(obj.getMinSideBet(), imos);
    }

    /**
     * msgNumber, int action id and a vector of option ids.
     */
    public void read(IMessageInputStream imis, GameOption obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setActionId(imis.getInt());
        obj.setOptionIds(getVector(imis));
    }

    /**
     * Two-argument put for the option ids.
     */
    public void write(IMessageOutputStream imos, GameOption obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getActionId());
        put(obj.getOptionIds(), imos);
    }

    /**
     * msgNumber, long table balance and long total win.
     */
    public void read(IMessageInputStream imis, GameOver obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTableBalance(imis.getLong());
        obj.setTotalWin(imis.getLong());
    }

    /**
     * Balance before win.
     */
    public void write(IMessageOutputStream imos, GameOver obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTableBalance());
        imos.put(obj.getTotalWin());
    }

    /**
     * Balance and bonus win as longs, the result through getStringEx, then the long win.
     */
    public void read(IMessageInputStream imis, GameResult obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBalance(imis.getLong());
        obj.setBonusWin(imis.getLong());
        obj.setResult(getStringEx(imis));
        obj.setWin(imis.getLong());
    }

    /**
     * Result through the inherited string put, between the longs.
     */
    public void write(IMessageOutputStream imos, GameResult obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getBalance());
        imos.put(obj.getBonusWin());
        put(obj.getResult(), imos);
        imos.put(obj.getWin());
    }

    /**
     * Twenty-four fields after msgNumber. Min and max bet are longs while tourney buy-in is an
     * int, and identifiers such as tab number, table id, type id and tournament id are strings.
     * The single nested value is the game CurrencyDetails, fourth on the wire.
     */
    public void read(IMessageInputStream imis, GameTableDetails obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setAvgBet(imis.getLong());
        obj.setGameClassName(imis.getString());
        obj.setGameCurrencyDetails((CurrencyDetails)getInternalObject(imis));
        obj.setGameState(imis.getInt());
        obj.setHandsPerHour(imis.getInt());
        obj.setMaxBet(imis.getLong());
        obj.setMaxNoOfSeats(imis.getInt());
        obj.setMinBet(imis.getLong());
        obj.setPlayerCount(imis.getInt());
        obj.setSeatsPerUser(imis.getInt());
        obj.setServerPeerId(imis.getString());
        obj.setShutdownType(imis.getInt());
        obj.setShuttingDown(imis.getBoolean());
        obj.setTabNumber(imis.getString());
        obj.setTableCategory(imis.getInt());
        obj.setTableClosed(imis.getBoolean());
        obj.setTableId(imis.getString());
        obj.setTableName(imis.getString());
        obj.setTableTypeId(imis.getString());
        obj.setTournamentId(imis.getString());
        obj.setTourneyBuyIn(imis.getInt());
        obj.setTourneyGameStatus(imis.getInt());
        obj.setWatcherCount(imis.getInt());
    }

    /**
     * Puts the twenty-four fields in reader order. The long and int neighbours must keep their
     * widths or everything after them misaligns.
     */
    public void write(IMessageOutputStream imos, GameTableDetails obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getAvgBet());
        imos.put(obj.getGameClassName());
        put(obj.getGameCurrencyDetails(), imos);
        imos.put(obj.getGameState());
        imos.put(obj.getHandsPerHour());
        imos.put(obj.getMaxBet());
        imos.put(obj.getMaxNoOfSeats());
        imos.put(obj.getMinBet());
        imos.put(obj.getPlayerCount());
        imos.put(obj.getSeatsPerUser());
        imos.put(obj.getServerPeerId());
        imos.put(obj.getShutdownType());
        imos.put(obj.getShuttingDown());
        imos.put(obj.getTabNumber());
        imos.put(obj.getTableCategory());
        imos.put(obj.getTableClosed());
        imos.put(obj.getTableId());
        imos.put(obj.getTableName());
        imos.put(obj.getTableTypeId());
        imos.put(obj.getTournamentId());
        imos.put(obj.getTourneyBuyIn());
        imos.put(obj.getTourneyGameStatus());
        imos.put(obj.getWatcherCount());
    }

    /**
     * msgNumber, a nested CurrencyAmount and an int type.
     */
    public void read(IMessageInputStream imis, GenCurrency obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setAmountInCurrency((CurrencyAmount)getInternalObject(imis));
        obj.setType(imis.getInt());
    }

    /**
     * Amount before type.
     */
    public void write(IMessageOutputStream imos, GenCurrency obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getAmountInCurrency(), imos);
        imos.put(obj.getType());
    }

    /**
     * msgNumber, info vector and an int type of info.
     */
    public void read(IMessageInputStream imis, GenInfoCasino obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setInfo(getVector(imis));
        obj.setTypeOfInfo(imis.getInt());
    }

    /**
     * The info vector uses the flagged put.
     */
    public void write(IMessageOutputStream imos, GenInfoCasino obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getInfo(), true, imos);
        imos.put(obj.getTypeOfInfo());
    }

    /**
     * msgNumber and the blocked games vector.
     */
    public void read(IMessageInputStream imis, GeoBlockedGames obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBlockedGames(getVector(imis));
    }

    /**
     * Two-argument put for the vector.
     */
    public void write(IMessageOutputStream imos, GeoBlockedGames obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getBlockedGames(), imos);
    }

    /**
     * msgNumber and a type id string.
     */
    public void read(IMessageInputStream imis, GetLobbyUpdate obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTypeId(imis.getString());
    }

    /**
     * Same two fields.
     */
    public void write(IMessageOutputStream imos, GetLobbyUpdate obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTypeId());
    }

    /**
     * msgNumber and a table id string.
     */
    public void read(IMessageInputStream imis, GetTableDetails obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTableId(imis.getString());
    }

    /**
     * Same two fields.
     */
    public void write(IMessageOutputStream imos, GetTableDetails obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTableId());
    }

    /**
     * msgNumber and a long chip count.
     */
    public void read(IMessageInputStream imis, GiveTourneyChips obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTourneyChips(imis.getLong());
    }

    /**
     * Same two fields.
     */
    public void write(IMessageOutputStream imos, GiveTourneyChips obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTourneyChips());
    }

    /**
     * msgNumber, int message type and the global jackpot info as one plain string, which nothing
     * here parses.
     */
    public void read(IMessageInputStream imis, GlobalJPMsgData obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setMsgType(imis.getInt());
        obj.setGlobalJPInfo(imis.getString());
    }

    /**
     * Type before the info string.
     */
    public void write(IMessageOutputStream imos, GlobalJPMsgData obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getMsgType());
        imos.put(obj.getGlobalJPInfo());
    }

    /**
     * msgNumber and the global jackpot info string.
     */
    public void read(IMessageInputStream imis, GlobalJPSubscribeMsg obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setGlobalJPInfo(imis.getString());
    }

    /**
     * Same two fields.
     */
    public void write(IMessageOutputStream imos, GlobalJPSubscribeMsg obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getGlobalJPInfo());
    }

    /**
     * A nested SetCards from getInternalObject, then a long payoff and an int winning line.
     */
    public void read(IMessageInputStream imis, HandPlayInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setCardsSet((SetCards)getInternalObject(imis));
        obj.setPayOff(imis.getLong());
        obj.setWinLine(imis.getInt());
    }

    /**
     * Nested cards first through the inherited put.
     */
    public void write(IMessageOutputStream imos, HandPlayInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getCardsSet(), imos);
        imos.put(obj.getPayOff());
        imos.put(obj.getWinLine());
    }

    /**
     * msgNumber and a long bet.
     */
    public void read(IMessageInputStream imis, HiLoNewGameReq obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBet(imis.getLong());
    }

    /**
     * Same two fields.
     */
    public void write(IMessageOutputStream imos, HiLoNewGameReq obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getBet());
    }

    /**
     * Nested bet amount, game name, int instance id and level, jackpot name, extended-string
     * message and nested win amount.
     */
    public void read(IMessageInputStream imis, JPCompletionInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBet((CurrencyAmount)getInternalObject(imis));
        obj.setGameName(imis.getString());
        obj.setJackpotInstanceId(imis.getInt());
        obj.setJackpotLevel(imis.getInt());
        obj.setJackpotName(imis.getString());
        obj.setMessage(getStringEx(imis));
        obj.setWinAmount((CurrencyAmount)getInternalObject(imis));
    }

    /**
     * Mirror of the reader; both amounts and the message go through the inherited put.
     */
    public void write(IMessageOutputStream imos, JPCompletionInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getBet(), imos);
        imos.put(obj.getGameName());
        imos.put(obj.getJackpotInstanceId());
        imos.put(obj.getJackpotLevel());
        imos.put(obj.getJackpotName());
        put(obj.getMessage(), imos);
        put(obj.getWinAmount(), imos);
    }

    /**
     * Jackpot name, nested pool amount and an int payoff percentage read last.
     */
    public void read(IMessageInputStream imis, JPPoolInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setJackpotName(imis.getString());
        obj.setPoolAmount((CurrencyAmount)getInternalObject(imis));
        obj.setPayoffPercentage(imis.getInt());
    }

    /**
     * Name, pool, percentage.
     */
    public void write(IMessageOutputStream imos, JPPoolInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getJackpotName());
        put(obj.getPoolAmount(), imos);
        imos.put(obj.getPayoffPercentage());
    }

    /**
     * Game name, int instance id and level, extended-string message and nested win amount.
     */
    public void read(IMessageInputStream imis, JPWinnerInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setGameName(imis.getString());
        obj.setJackpotInstanceId(imis.getInt());
        obj.setJackpotLevel(imis.getInt());
        obj.setMessage(getStringEx(imis));
        obj.setWinAmount((CurrencyAmount)getInternalObject(imis));
    }

    /**
     * Same order as the reader.
     */
    public void write(IMessageOutputStream imos, JPWinnerInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getGameName());
        imos.put(obj.getJackpotInstanceId());
        imos.put(obj.getJackpotLevel());
        put(obj.getMessage(), imos);
        put(obj.getWinAmount(), imos);
    }

    /**
     * Follows ExtendedBJSideBetResult up to the balance, then ends with the long jackpot side-bet
     * win instead of a free-chip balance.
     */
    public void read(IMessageInputStream imis, JackpotBJSideBetResult obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setSeatNo(imis.getInt());
        obj.setDealerPairWinAmount(imis.getLong());
        obj.setPlayerPairWinAmount(imis.getLong());
        obj.setPlusThreeWinAmount(imis.getLong());
        obj.setPairSideBetResultIdentifier(imis.getInt());
        obj.setPlusThreeSideBetResultIdentifier(imis.getInt());
        obj.setTypeOfSideBetPlaced(getStringEx(imis));
        obj.setBalance(imis.getLong());
        obj.setJackpotSideBetWinAmount(imis.getLong());
    }

    /**
     * Same ten fields as the reader, in order.
     */
    public void write(IMessageOutputStream imos, JackpotBJSideBetResult obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getSeatNo());
        imos.put(obj.getDealerPairWinAmount());
        imos.put(obj.getPlayerPairWinAmount());
        imos.put(obj.getPlusThreeWinAmount());
        imos.put(obj.getPairSideBetResultIdentifier());
        imos.put(obj.getPlusThreeSideBetResultIdentifier());
        put(obj.getTypeOfSideBetPlaced(), imos);
        imos.put(obj.getBalance());
        imos.put(obj.getJackpotSideBetWinAmount());
    }

    /**
     * Three plain strings (player, jackpot, game) and a nested win amount.
     */
    public void read(IMessageInputStream imis, JackpotHitRawData obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setPlayerName(imis.getString());
        obj.setJackpotName(imis.getString());
        obj.setGameName(imis.getString());
        obj.setWinAmount((CurrencyAmount)getInternalObject(imis));
    }

    /**
     * Strings first, amount last.
     */
    public void write(IMessageOutputStream imos, JackpotHitRawData obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getPlayerName());
        imos.put(obj.getJackpotName());
        imos.put(obj.getGameName());
        put(obj.getWinAmount(), imos);
    }

    /**
     * msgNumber and a vector of pool infos.
     */
    public void read(IMessageInputStream imis, JackpotInfo obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setJpPoolInfos(getVector(imis));
    }

    /**
     * Two-argument put for the vector.
     */
    public void write(IMessageOutputStream imos, JackpotInfo obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getJpPoolInfos(), imos);
    }

    /**
     * msgNumber and the grouped pool info vector.
     */
    public void read(IMessageInputStream imis, JackpotInfoByGroup obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setJPPoolInfoByGroup(getVector(imis));
    }

    /**
     * The vector uses the flagged put.
     */
    public void write(IMessageOutputStream imos, JackpotInfoByGroup obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getJPPoolInfoByGroup(), true, imos);
    }

    /**
     * Two booleans, the real-money flag and the regain flag, come before the table id string.
     */
    public void read(IMessageInputStream imis, JoinTable obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setIsReal(imis.getBoolean());
        obj.setRegainPlayer(imis.getBoolean());
        obj.setTableId(imis.getString());
    }

    /**
     * Flags before the table id.
     */
    public void write(IMessageOutputStream imos, JoinTable obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getIsReal());
        imos.put(obj.getRegainPlayer());
        imos.put(obj.getTableId());
    }

    /**
     * Real flag, extended-string message, nested PositionalParameters, int response id, nested
     * GameTableDetails, table id string and an extended-attributes hashtable at the end.
     */
    public void read(IMessageInputStream imis, JoinTableResponse obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setIsReal(imis.getBoolean());
        obj.setMessageToShow(getStringEx(imis));
        obj.setPositionalParameters((PositionalParameters)getInternalObject(imis));
        obj.setResponseId(imis.getInt());
        obj.setTableDetails((GameTableDetails)getInternalObject(imis));
        obj.setTableId(imis.getString());
        obj.setExtendedAttributes(getHashtable(imis));
    }

    /**
     * Two-argument put for the hashtable at the end.
     */
    public void write(IMessageOutputStream imos, JoinTableResponse obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getIsReal());
        put(obj.getMessageToShow(), imos);
        put(obj.getPositionalParameters(), imos);
        imos.put(obj.getResponseId());
        put(obj.getTableDetails(), imos);
        imos.put(obj.getTableId());
        put(obj.getExtendedAttributes(), imos);
    }

    /**
     * msgNumber, table balance and win as longs, then the winning combination vector.
     */
    public void read(IMessageInputStream imis, KenoGameResult obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setTableBalance(imis.getLong());
        obj.setWinAmount(imis.getLong());
        obj.setWinningCombination(getVector(imis));
    }

    /**
     * The vector uses the flagged put.
     */
    public void write(IMessageOutputStream imos, KenoGameResult obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getTableBalance());
        imos.put(obj.getWinAmount());
        put(obj.getWinningCombination(), true, imos);
    }

    /**
     * msgNumber and the system picks vector.
     */
    public void read(IMessageInputStream imis, KenoView obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setSystemPicks(getVector(imis));
    }

    /**
     * Flagged put for the picks.
     */
    public void write(IMessageOutputStream imos, KenoView obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getSystemPicks(), true, imos);
    }

    /**
     * Three ints, the same layout as FeatureCurrentRound under id 49260.
     */
    public void read(IMessageInputStream imis, KookaKenoCurrentRound obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setCurrentRound(imis.getInt());
        obj.setTotalRounds(imis.getInt());
    }

    /**
     * Current before total.
     */
    public void write(IMessageOutputStream imos, KookaKenoCurrentRound obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getCurrentRound());
        imos.put(obj.getTotalRounds());
    }

    /**
     * msgNumber and the pick result vector.
     */
    public void read(IMessageInputStream imis, KookaKenoEggFeature obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setPickResult(getVector(imis));
    }

    /**
     * Two-argument put for the vector.
     */
    public void write(IMessageOutputStream imos, KookaKenoEggFeature obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getPickResult(), imos);
    }

    /**
     * The body is only the msgNumber.
     */
    public void read(IMessageInputStream imis, KookaKenoFeature obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
    }

    /**
     * Writes only the msgNumber.
     */
    public void write(IMessageOutputStream imos, KookaKenoFeature obj) throws IOException {
        imos.put(obj.getMsgNumber());
    }

    /**
     * msgNumber and a nested PicksInfo read through getInternalObject.
     */
    public void read(IMessageInputStream imis, KookaKenoFeatureInvoker obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setPicksInfo((PicksInfo)getInternalObject(imis));
    }

    /**
     * The nested value goes through the inherited put.
     */
    public void write(IMessageOutputStream imos, KookaKenoFeatureInvoker obj) throws IOException {
        imos.put(obj.getMsgNumber());
        put(obj.getPicksInfo(), imos);
    }

    /**
     * msgNumber, long round win and long table balance.
     */
    public void read(IMessageInputStream imis, KookaKenoFeatureResult obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setRoundWin(imis.getLong());
        obj.setTableBalance(imis.getLong());
    }

    /**
     * Win before balance.
     */
    public void write(IMessageOutputStream imos, KookaKenoFeatureResult obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getRoundWin());
        imos.put(obj.getTableBalance());
    }

    /**
     * msgNumber, long bet and long bonus bet.
     */
    public void read(IMessageInputStream imis, LIRNewGameReq obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setBet(imis.getLong());
        obj.setBonusBet(imis.getLong());
    }

    /**
     * Bet before bonus bet.
     */
    public void write(IMessageOutputStream imos, LIRNewGameReq obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getBet());
        imos.put(obj.getBonusBet());
    }

    /**
     * An idle-standup flag comes before the seat and type ints.
     */
    public void read(IMessageInputStream imis, LeaveSeat obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
        obj.setIdleStandup(imis.getBoolean());
        obj.setSeatNo(imis.getInt());
        obj.setType(imis.getInt());
    }

    /**
     * Flag, seat, type.
     */
    public void write(IMessageOutputStream imos, LeaveSeat obj) throws IOException {
        imos.put(obj.getMsgNumber());
        imos.put(obj.getIdleStandup());
        imos.put(obj.getSeatNo());
        imos.put(obj.getType());
    }

    /**
     * The body is only the msgNumber.
     */
    public void read(IMessageInputStream imis, LeaveTable obj) throws IOException {
        obj.setMsgNumber(imis.getInt());
    }
    /**
     * Writes only the msgNumber.
     */
    public void write(IMessageOutputStream ostream,LeaveTable message)throws IOException
    {
        ostream.put(message.getMsgNumber());
    }

    /**
     * The delta events come as a raw byte array from getBytes and are stored as is. The int update
     * id and the int tab number follow the bytes.
     */
    public void read(IMessageInputStream istream, LobbyDeltaUpdate message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setLobbyDeltaEvents(istream.getBytes());
        message.setLobbyUpdateId(istream.getInt());
        message.setTabNumber(istream.getInt());
    }
    /**
     * Bytes between msgNumber and the two ints, as the reader expects.
     */
    public void write(IMessageOutputStream ostream,LobbyDeltaUpdate message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getLobbyDeltaEvents());
        ostream.put(message.getLobbyUpdateId());
        ostream.put(message.getTabNumber());
    }

    /**
     * Fifteen plain strings after msgNumber. Height and width are among them and travel as text,
     * not numbers.
     */
    public void read(IMessageInputStream istream, LobbyElement message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setCommType(istream.getString());
        message.setControlName(istream.getString());
        message.setDisplayName(istream.getString());
        message.setDllName(istream.getString());
        message.setElementID(istream.getString());
        message.setFolderName(istream.getString());
        message.setGameFlashVersion(istream.getString());
        message.setGameRules(istream.getString());
        message.setGameType(istream.getString());
        message.setHeight(istream.getString());
        message.setLanguages(istream.getString());
        message.setMultiInstance(istream.getString());
        message.setName(istream.getString());
        message.setResourcePath(istream.getString());
        message.setWidth(istream.getString());
    }
    /**
     * The fifteen strings in the reader's order; swapping two silently exchanges their values.
     */
    public void write(IMessageOutputStream ostream,LobbyElement message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getCommType());
        ostream.put(message.getControlName());
        ostream.put(message.getDisplayName());
        ostream.put(message.getDllName());
        ostream.put(message.getElementID());
        ostream.put(message.getFolderName());
        ostream.put(message.getGameFlashVersion());
        ostream.put(message.getGameRules());
        ostream.put(message.getGameType());
        ostream.put(message.getHeight());
        ostream.put(message.getLanguages());
        ostream.put(message.getMultiInstance());
        ostream.put(message.getName());
        ostream.put(message.getResourcePath());
        ostream.put(message.getWidth());
    }

    /**
     * msgNumber and the elements vector.
     */
    public void read(IMessageInputStream istream, LobbyElementsList message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setElements(getVector(istream));
    }
    /**
     * Flagged put for the elements.
     */
    public void write(IMessageOutputStream ostream,LobbyElementsList message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getElements(),true,ostream);
    }

    /**
     * A triggered flag and then the winner info as a single plain string, which this codec does
     * not parse.
     */
    public void read(IMessageInputStream istream, LobbyJPTicker message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setIsJackpotTriggered(istream.getBoolean());
        message.setJpWinnerInfoJson(istream.getString());
    }
    /**
     * Flag before the string.
     */
    public void write(IMessageOutputStream ostream,LobbyJPTicker message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getIsJackpotTriggered());
        ostream.put(message.getJpWinnerInfoJson());
    }

    /**
     * Compact layout: average bet is a short, while hands per hour, player count, tourney status
     * and waiting count are single bytes. A signed byte covers only -128 to 127, so a player count
     * of 200 cannot be carried exactly in this message.
     */
    public void read(IMessageInputStream istream, LobbyTableDataChange message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setAvgBet(istream.getShort());
        message.setHandsPerHour(istream.getByte());
        message.setPlayerCount(istream.getByte());
        message.setTabNumber(istream.getString());
        message.setTableId(istream.getString());
        message.setTableTypeId(istream.getString());
        message.setTourneyGameStatus(istream.getByte());
        message.setWaitingCount(istream.getByte());
    }
    /**
     * The stream put overload for each field is chosen from the getter's declared type, so the
     * short and byte getters must keep those types to match the reader's getShort and getByte.
     */
    public void write(IMessageOutputStream ostream,LobbyTableDataChange message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getAvgBet());
        ostream.put(message.getHandsPerHour());
        ostream.put(message.getPlayerCount());
        ostream.put(message.getTabNumber());
        ostream.put(message.getTableId());
        ostream.put(message.getTableTypeId());
        ostream.put(message.getTourneyGameStatus());
        ostream.put(message.getWaitingCount());
    }

    /**
     * Add-or-delete, player count and seat position are single bytes, balance is a long, and four
     * plain strings carry the name and table identifiers.
     */
    public void read(IMessageInputStream istream, LobbyTableOccupancyChange message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setAddOrDelete(istream.getByte());
        message.setBalance(istream.getLong());
        message.setPlayerCount(istream.getByte());
        message.setScreeName(istream.getString());
        message.setSeatPosition(istream.getByte());
        message.setTabNumber(istream.getString());
        message.setTableId(istream.getString());
        message.setTableTypeId(istream.getString());
    }
    /**
     * Byte and long fields in the reader's order; the getter types again decide the put widths.
     */
    public void write(IMessageOutputStream ostream,LobbyTableOccupancyChange message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getAddOrDelete());
        ostream.put(message.getBalance());
        ostream.put(message.getPlayerCount());
        ostream.put(message.getScreeName());
        ostream.put(message.getSeatPosition());
        ostream.put(message.getTabNumber());
        ostream.put(message.getTableId());
        ostream.put(message.getTableTypeId());
    }

    /**
     * An active flag, an int last update id, a tab ids vector and the table id string.
     */
    public void read(IMessageInputStream istream, LobbyUpdateRequest message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setActive(istream.getBoolean());
        message.setLastUpdateId(istream.getInt());
        message.setTabIds(getVector(istream));
        message.setTableId(istream.getString());
    }
    /**
     * The tab ids use the flagged put.
     */
    public void write(IMessageOutputStream ostream,LobbyUpdateRequest message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getActive());
        ostream.put(message.getLastUpdateId());
        put(message.getTabIds(),true,ostream);
        ostream.put(message.getTableId());
    }

    /**
     * An int msgNumber, a long transferable amount and the error description as a plain string.
     * LossLimitErrorResponse below uses getStringEx for that field, so the two differ in how the
     * string is encoded.
     */
    public void read(IMessageInputStream istream, LossLimitErrorRes message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setAmountElegibleToTransfer(istream.getLong());
        message.setErrorDesc(istream.getString());
    }
    /**
     * The description goes out through the stream's own put, matching getString.
     */
    public void write(IMessageOutputStream ostream,LossLimitErrorRes message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getAmountElegibleToTransfer());
        ostream.put(message.getErrorDesc());
    }

    /**
     * Same fields as LossLimitErrorRes, but the description is read with getStringEx.
     */
    public void read(IMessageInputStream istream, LossLimitErrorResponse message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setAmountElegibleToTransfer(istream.getLong());
        message.setErrorDesc(getStringEx(istream));
    }
    /**
     * The description goes through the inherited put, matching getStringEx.
     */
    public void write(IMessageOutputStream ostream,LossLimitErrorResponse message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getAmountElegibleToTransfer());
        put(message.getErrorDesc(),ostream);
    }

    /**
     * Seat, then four long bets: main, player side, plus three and the jackpot side bet. The first
     * three match MHPremiumBJGameBetInfo.
     */
    public void read(IMessageInputStream istream, MHBJJackpotGameBetInfo message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setSeatNo(istream.getInt());
        message.setBet(istream.getLong());
        message.setPlayerSideBet(istream.getLong());
        message.setPlusThreeBet(istream.getLong());
        message.setJpSideBet(istream.getLong());
    }
    /**
     * Same five fields in order.
     */
    public void write(IMessageOutputStream ostream,MHBJJackpotGameBetInfo message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getSeatNo());
        ostream.put(message.getBet());
        ostream.put(message.getPlayerSideBet());
        ostream.put(message.getPlusThreeBet());
        ostream.put(message.getJpSideBet());
    }

    /**
     * Player bet info vector and a long dealer side bet, the same layout as FreeChipsBJNewGameReq.
     */
    public void read(IMessageInputStream istream, MHBJJackpotNewGameReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setPlayerBetInfo(getVector(istream));
        message.setDealerSideBet(istream.getLong());
    }
    /**
     * Vector then long.
     */
    public void write(IMessageOutputStream ostream,MHBJJackpotNewGameReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getPlayerBetInfo(),ostream);
        ostream.put(message.getDealerSideBet());
    }

    /**
     * msgNumber and a bet info vector.
     */
    public void read(IMessageInputStream istream, MHGNewGameReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBetInfo(getVector(istream));
    }
    /**
     * Two-argument put for the vector.
     */
    public void write(IMessageOutputStream ostream,MHGNewGameReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getBetInfo(),ostream);
    }

    /**
     * The long bet comes before the int seat, the reverse of the premium and jackpot bet-info
     * messages, where the seat is first.
     */
    public void read(IMessageInputStream istream, MHGameBetInfo message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBet(istream.getLong());
        message.setSeatNo(istream.getInt());
    }
    /**
     * Bet before seat.
     */
    public void write(IMessageOutputStream ostream,MHGameBetInfo message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBet());
        ostream.put(message.getSeatNo());
    }

    /**
     * Seat, then three long bets: main, player side and plus three.
     */
    public void read(IMessageInputStream istream, MHPremiumBJGameBetInfo message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setSeatNo(istream.getInt());
        message.setBet(istream.getLong());
        message.setPlayerSideBet(istream.getLong());
        message.setPlusThreeBet(istream.getLong());
    }
    /**
     * Same four fields in order.
     */
    public void write(IMessageOutputStream ostream,MHPremiumBJGameBetInfo message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getSeatNo());
        ostream.put(message.getBet());
        ostream.put(message.getPlayerSideBet());
        ostream.put(message.getPlusThreeBet());
    }

    /**
     * Player bet info vector and a long dealer side bet.
     */
    public void read(IMessageInputStream istream, MHPremiumBJNewGameReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setPlayerBetInfo(getVector(istream));
        message.setDealerSideBet(istream.getLong());
    }
    /**
     * Vector then long.
     */
    public void write(IMessageOutputStream ostream,MHPremiumBJNewGameReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getPlayerBetInfo(),ostream);
        ostream.put(message.getDealerSideBet());
    }

    /**
     * msgNumber and the current hand data vector.
     */
    public void read(IMessageInputStream istream, MPBJCurrentPlayerHandData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setCurrentHandData(getVector(istream));
    }
    /**
     * Two-argument put for the vector.
     */
    public void write(IMessageOutputStream ostream,MPBJCurrentPlayerHandData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getCurrentHandData(),ostream);
    }

    /**
     * Dealer bust flag, the payoff data vector and an int result type.
     */
    public void read(IMessageInputStream istream, MPBJGameResult message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setDealerBust(istream.getBoolean());
        message.setPlayerHandsPayoffData(getVector(istream));
        message.setResultType(istream.getInt());
    }
    /**
     * Flag, vector, type.
     */
    public void write(IMessageOutputStream ostream,MPBJGameResult message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getDealerBust());
        put(message.getPlayerHandsPayoffData(),ostream);
        ostream.put(message.getResultType());
    }

    /**
     * Dealer card vector, dealer sum, game data vector and init flag, then a second dealer sum
     * read last rather than beside the first one.
     */
    public void read(IMessageInputStream istream, MPBJGameStatus message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setDealerCardInfo(getVector(istream));
        message.setDealerCardSum(istream.getInt());
        message.setGameData(getVector(istream));
        message.setGameInit(istream.getBoolean());
        message.setDealerCardSumA(istream.getInt());
    }
    /**
     * The second sum is written last, after the boolean, as read.
     */
    public void write(IMessageOutputStream ostream,MPBJGameStatus message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getDealerCardInfo(),ostream);
        ostream.put(message.getDealerCardSum());
        put(message.getGameData(),ostream);
        ostream.put(message.getGameInit());
        ostream.put(message.getDealerCardSumA());
    }

    /**
     * Ten fields mixing ints and longs. cardSumAce1 is read last, after the payoff, not next to
     * cardSum.
     */
    public void read(IMessageInputStream istream, MPBJHandData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBetOnHand(istream.getLong());
        message.setCardSum(istream.getInt());
        message.setCards(getVector(istream));
        message.setHandIndex(istream.getInt());
        message.setHandResult(istream.getInt());
        message.setInitialBetOnHand(istream.getLong());
        message.setInsuranceBet(istream.getLong());
        message.setPayoff(istream.getLong());
        message.setCardSumAce1(istream.getInt());
    }
    /**
     * Puts the ten fields in reader order.
     */
    public void write(IMessageOutputStream ostream,MPBJHandData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBetOnHand());
        ostream.put(message.getCardSum());
        put(message.getCards(),ostream);
        ostream.put(message.getHandIndex());
        ostream.put(message.getHandResult());
        ostream.put(message.getInitialBetOnHand());
        ostream.put(message.getInsuranceBet());
        ostream.put(message.getPayoff());
        ostream.put(message.getCardSumAce1());
    }

    /**
     * Long bet, int hand index and result, then two longs: total win and win on hand.
     */
    public void read(IMessageInputStream istream, MPBJHandResultData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBetOnHand(istream.getLong());
        message.setHandIndex(istream.getInt());
        message.setHandResult(istream.getInt());
        message.setTotalWin(istream.getLong());
        message.setWinOnHand(istream.getLong());
    }
    /**
     * Same order.
     */
    public void write(IMessageOutputStream ostream,MPBJHandResultData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBetOnHand());
        ostream.put(message.getHandIndex());
        ostream.put(message.getHandResult());
        ostream.put(message.getTotalWin());
        ostream.put(message.getWinOnHand());
    }

    /**
     * The display duration and selection time are longs placed around the insure flag, followed by
     * a long option set id and the int seat.
     */
    public void read(IMessageInputStream istream, MPBJInsuranceReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setDisplayedOptionsForSecs(istream.getLong());
        message.setInsure(istream.getBoolean());
        message.setOptionSelectedAt(istream.getLong());
        message.setOptionSetId(istream.getLong());
        message.setSeatNo(istream.getInt());
    }
    /**
     * Same field order as the reader.
     */
    public void write(IMessageOutputStream ostream,MPBJInsuranceReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getDisplayedOptionsForSecs());
        ostream.put(message.getInsure());
        ostream.put(message.getOptionSelectedAt());
        ostream.put(message.getOptionSetId());
        ostream.put(message.getSeatNo());
    }

    /**
     * Validity flag, long option set id and int seat number.
     */
    public void read(IMessageInputStream istream, MPBJInsuranceResponse message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setInsuranceValid(istream.getBoolean());
        message.setOptionSetId(istream.getLong());
        message.setSeatNumber(istream.getInt());
    }
    /**
     * Same three fields.
     */
    public void write(IMessageOutputStream ostream,MPBJInsuranceResponse message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getInsuranceValid());
        ostream.put(message.getOptionSetId());
        ostream.put(message.getSeatNumber());
    }

    /**
     * Four longs (bet, display duration, selection time, option set id) and then the int seat.
     */
    public void read(IMessageInputStream istream, MPBJNewGameReq message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBet(istream.getLong());
        message.setDisplayedOptionsForSecs(istream.getLong());
        message.setOptionSelectedAt(istream.getLong());
        message.setOptionSetId(istream.getLong());
        message.setSeatNo(istream.getInt());
    }
    /**
     * Same order.
     */
    public void write(IMessageOutputStream ostream,MPBJNewGameReq message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBet());
        ostream.put(message.getDisplayedOptionsForSecs());
        ostream.put(message.getOptionSelectedAt());
        ostream.put(message.getOptionSetId());
        ostream.put(message.getSeatNo());
    }

    /**
     * Hand info vector, player name string and int seat.
     */
    public void read(IMessageInputStream istream, MPBJPlayerGameData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setHandInfo(getVector(istream));
        message.setPlayerName(istream.getString());
        message.setSeatNo(istream.getInt());
    }
    /**
     * Two-argument put for the vector.
     */
    public void write(IMessageOutputStream ostream,MPBJPlayerGameData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getHandInfo(),ostream);
        ostream.put(message.getPlayerName());
        ostream.put(message.getSeatNo());
    }

    /**
     * Hand info vector and int seat number.
     */
    public void read(IMessageInputStream istream, MPBJPlayerHandResultData message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setPlayerHandInfo(getVector(istream));
        message.setSeatNumber(istream.getInt());
    }
    /**
     * Vector then seat.
     */
    public void write(IMessageOutputStream ostream,MPBJPlayerHandResultData message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getPlayerHandInfo(),ostream);
        ostream.put(message.getSeatNumber());
    }

    /**
     * Current hand index, long display duration, enabled option ids vector, long selection time,
     * long option set id, seat and selected option id.
     */
    public void read(IMessageInputStream istream, MPGameOption message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setCurrentHandIndex(istream.getInt());
        message.setDisplayedOptionsForSecs(istream.getLong());
        message.setEnabaledOptionIds(getVector(istream));
        message.setOptionSelectedAt(istream.getLong());
        message.setOptionSetId(istream.getLong());
        message.setSeatNo(istream.getInt());
        message.setSelectedOptionId(istream.getInt());
    }
    /**
     * The vector goes out with the two-argument put at the fourth position.
     */
    public void write(IMessageOutputStream ostream,MPGameOption message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getCurrentHandIndex());
        ostream.put(message.getDisplayedOptionsForSecs());
        put(message.getEnabaledOptionIds(),ostream);
        ostream.put(message.getOptionSelectedAt());
        ostream.put(message.getOptionSetId());
        ostream.put(message.getSeatNo());
        ostream.put(message.getSelectedOptionId());
    }

    /**
     * Brand and product strings, then longs for tournament id, snapshot and table balance, an int
     * transfer type, and long buy-in and fee.
     */
    public void read(IMessageInputStream istream, MTSTRegister message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setInvokerBrand(istream.getString());
        message.setInvokerProduct(istream.getString());
        message.setMtstId(istream.getLong());
        message.setSnapshotId(istream.getLong());
        message.setTableBalance(istream.getLong());
        message.setTransferType(istream.getInt());
        message.setTrnyBuyin(istream.getLong());
        message.setTrnyFee(istream.getLong());
    }
    /**
     * Same nine fields in order.
     */
    public void write(IMessageOutputStream ostream,MTSTRegister message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getInvokerBrand());
        ostream.put(message.getInvokerProduct());
        ostream.put(message.getMtstId());
        ostream.put(message.getSnapshotId());
        ostream.put(message.getTableBalance());
        ostream.put(message.getTransferType());
        ostream.put(message.getTrnyBuyin());
        ostream.put(message.getTrnyFee());
    }

    /**
     * msgNumber and the payout details vector.
     */
    public void read(IMessageInputStream istream, MTTAllPayoutDetails message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setPayoutDetails(getVector(istream));
    }
    /**
     * Flagged put for the vector.
     */
    public void write(IMessageOutputStream ostream,MTTAllPayoutDetails message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getPayoutDetails(),true,ostream);
    }

    /**
     * Raw bytes from getBytes, passed through untouched, followed by a long update id.
     */
    public void read(IMessageInputStream istream, MTTDeltaUpdates message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setBytes(istream.getBytes());
        message.setUpdateId(istream.getLong());
    }
    /**
     * Bytes before the id.
     */
    public void write(IMessageOutputStream ostream,MTTDeltaUpdates message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getBytes());
        ostream.put(message.getUpdateId());
    }

    /**
     * The long id comes before the raw bytes, the reverse of MTTDeltaUpdates' order.
     */
    public void read(IMessageInputStream istream, MTTDynaLiteralUpdate message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setDynaUpdateId(istream.getLong());
        message.setDynaUpdates(istream.getBytes());
    }
    /**
     * Id before bytes, as read.
     */
    public void write(IMessageOutputStream ostream,MTTDynaLiteralUpdate message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        ostream.put(message.getDynaUpdateId());
        ostream.put(message.getDynaUpdates());
    }

    /**
     * Leaderboard vector, then long tournament id and long group id.
     */
    public void read(IMessageInputStream istream, MTTLeaderBoardUpdates message)throws IOException
    {
        message.setMsgNumber(istream.getInt());
        message.setLeaderBoard(getVector(istream));
        message.setMtstId(istream.getLong());
        message.setTrnyGrpId(istream.getLong());
    }
    /**
     * Flagged put for the leaderboard.
     */
    public void write(IMessageOutputStream ostream,MTTLeaderBoardUpdates message)throws IOException
    {
        ostream.put(message.getMsgNumber());
        put(message.getLeaderBoard(),true,ostream);
        ostream.put(message.getMtstId());
        ostream.put(message.getTrnyGrpId());
    }
	/**
	 * Same layout as MTTLeaderBoardUpdates, registered under 49412.
	 */
	public void read( IMessageInputStream r, MTTLeaderBoradUpdatesToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setLeaderBoard(getVector(r));
		o.setMtstId(r.getLong());
		o.setTrnyGrpId(r.getLong());
	}

	/**
	 * Mirrors MTTLeaderBoardUpdates' writer.
	 */
	public void write( IMessageOutputStream w, MTTLeaderBoradUpdatesToGame o) throws IOException {
		w.put(o.getMsgNumber());
		put(o.getLeaderBoard(), true, w);
		w.put(o.getMtstId());
		w.put(o.getTrnyGrpId());
	}

	/**
	 * Twenty-nine fields. Tournament name and description use getStringEx while game name and
	 * markup type use getString. Besides the game CurrencyDetails and the prize pool
	 * CurrencyAmount, it carries three vectors: leaderboard, payout percentages and prize info.
	 */
	public void read( IMessageInputStream r, MTTLobbyData o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setAllowRealPlayer(r.getInt());
		o.setAverageTopPrize(r.getLong());
		o.setGameCurrencyDetails((CurrencyDetails)getInternalObject(r));
		o.setGameEndTime(r.getLong());
		o.setGameLength(r.getLong());
		o.setGamePlayType(r.getInt());
		o.setGameStartTime(r.getLong());
		o.setIntervalLength(r.getLong());
		o.setIsLastGame(r.getBoolean());
		o.setLeaderBoard(getVector(r));
		o.setMarkUpType(r.getString());
		o.setPayoutPercentage(getVector(r));
		o.setPlayersInCurrentGame(r.getInt());
		o.setPlayersInPrevGame(r.getInt());
		o.setPrizeInfo(getVector(r));
		o.setPrizePool((CurrencyAmount)getInternalObject(r));
		o.setPrizePoolAmount(r.getLong());
		o.setTableTypeId(r.getInt());
		o.setTrnyBuyIn(r.getLong());
		o.setTrnyDesc(getStringEx(r));
		o.setTrnyFee(r.getLong());
		o.setTrnyGameName(r.getString());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
		o.setTrnyMode(r.getInt());
		o.setTrnyName(getStringEx(r));
		o.setTrnyStatus(r.getInt());
		o.setTrnyToRegister(r.getLong());
	}

	/**
	 * Puts the twenty-nine fields in reader order; the three vectors use the flagged put, and the
	 * two extended strings use the inherited put.
	 */
	public void write( IMessageOutputStream w, MTTLobbyData o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getAllowRealPlayer());
		w.put(o.getAverageTopPrize());
		put(o.getGameCurrencyDetails(), w);
		w.put(o.getGameEndTime());
		w.put(o.getGameLength());
		w.put(o.getGamePlayType());
		w.put(o.getGameStartTime());
		w.put(o.getIntervalLength());
		w.put(o.getIsLastGame());
		put(o.getLeaderBoard(), true, w);
		w.put(o.getMarkUpType());
		put(o.getPayoutPercentage(), true, w);
		w.put(o.getPlayersInCurrentGame());
		w.put(o.getPlayersInPrevGame());
		put(o.getPrizeInfo(), true, w);
		put(o.getPrizePool(), w);
		w.put(o.getPrizePoolAmount());
		w.put(o.getTableTypeId());
		w.put(o.getTrnyBuyIn());
		put(o.getTrnyDesc(), w);
		w.put(o.getTrnyFee());
		w.put(o.getTrnyGameName());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
		w.put(o.getTrnyMode());
		put(o.getTrnyName(), w);
		w.put(o.getTrnyStatus());
		w.put(o.getTrnyToRegister());
	}

	/**
	 * Registered flag, then long group id and long tournament id.
	 */
	public void read( IMessageInputStream r, MTTLobbyStatusRes o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setRegistered(r.getBoolean());
		o.setTrnyGrpID(r.getLong());
		o.setTrnyID(r.getLong());
	}

	/**
	 * Same three fields.
	 */
	public void write( IMessageOutputStream w, MTTLobbyStatusRes o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getRegistered());
		w.put(o.getTrnyGrpID());
		w.put(o.getTrnyID());
	}

	/**
	 * Active flag, last update id as a long (LobbyUpdateRequest uses an int for its own), and a
	 * group ids vector.
	 */
	public void read( IMessageInputStream r, MTTLobbyUpdateRequest o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setIsMttLobbyActive(r.getBoolean());
		o.setLastUpdateId(r.getLong());
		o.setTrnyGrpIds(getVector(r));
	}

	/**
	 * Flagged put for the ids.
	 */
	public void write( IMessageOutputStream w, MTTLobbyUpdateRequest o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getIsMttLobbyActive());
		w.put(o.getLastUpdateId());
		put(o.getTrnyGrpIds(), true, w);
	}

	/**
	 * Long last update id and then the lobby data vector.
	 */
	public void read( IMessageInputStream r, MTTLobbyUpdateResponse o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setLastUpdateId(r.getLong());
		o.setLobbyData(getVector(r));
	}

	/**
	 * Flagged put for the data.
	 */
	public void write( IMessageOutputStream w, MTTLobbyUpdateResponse o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getLastUpdateId());
		put(o.getLobbyData(), true, w);
	}

	/**
	 * Five longs after msgNumber: current id, group id, next buy-in time, next id and next time.
	 */
	public void read( IMessageInputStream r, MTTNextTrnyDetails o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setCurrentTrnyId(r.getLong());
		o.setGrpId(r.getLong());
		o.setNextBuyInTime(r.getLong());
		o.setNextTrnyId(r.getLong());
		o.setNextTrnyTime(r.getLong());
	}

	/**
	 * Same five longs in order.
	 */
	public void write( IMessageOutputStream w, MTTNextTrnyDetails o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getCurrentTrnyId());
		w.put(o.getGrpId());
		w.put(o.getNextBuyInTime());
		w.put(o.getNextTrnyId());
		w.put(o.getNextTrnyTime());
	}

	/**
	 * Int chance, nested CurrencyAmount and long payout percentage.
	 */
	public void read( IMessageInputStream r, MTTPayoutDetails o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setChance(r.getInt());
		o.setCurrencyAmount((CurrencyAmount)getInternalObject(r));
		o.setPayoutPercentage(r.getLong());
	}

	/**
	 * Same order.
	 */
	public void write( IMessageOutputStream w, MTTPayoutDetails o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getChance());
		put(o.getCurrencyAmount(), w);
		w.put(o.getPayoutPercentage());
	}

	/**
	 * Player count, group id and tournament id, all longs.
	 */
	public void read( IMessageInputStream r, MTTPlayerCountUpdate o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setPlayerCount(r.getLong());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	/**
	 * Same three longs.
	 */
	public void write( IMessageOutputStream w, MTTPlayerCountUpdate o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getPlayerCount());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	/**
	 * The same layout as MTTPlayerCountUpdate under id 49401.
	 */
	public void read( IMessageInputStream r, MTTPlayerRegistered o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setPlayerCount(r.getLong());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	/**
	 * Same three longs.
	 */
	public void write( IMessageOutputStream w, MTTPlayerRegistered o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getPlayerCount());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	/**
	 * Brand and product strings and a long transfer amount.
	 */
	public void read( IMessageInputStream r, MTTReBuy o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setInvokerBrand(r.getString());
		o.setInvokerProduct(r.getString());
		o.setTransferAmount(r.getLong());
	}

	/**
	 * Same order.
	 */
	public void write( IMessageOutputStream w, MTTReBuy o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getInvokerBrand());
		w.put(o.getInvokerProduct());
		w.put(o.getTransferAmount());
	}

	/**
	 * Twelve fields. Table id is an int here, while GameTableDetails carries table ids as strings.
	 * Table balance is a nested CurrencyAmount and the message to show is an extended string.
	 */
	public void read( IMessageInputStream r, MTTRegResponse o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setGameVariant(r.getString());
		o.setGameVariantId(r.getInt());
		o.setMessageToShow(getStringEx(r));
		o.setNextTrnyId(r.getLong());
		o.setResponseId(r.getInt());
		o.setSnapShotId(r.getLong());
		o.setStepId(r.getLong());
		o.setTableBalance((CurrencyAmount)getInternalObject(r));
		o.setTableId(r.getInt());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	/**
	 * Same twelve fields in reader order.
	 */
	public void write( IMessageOutputStream w, MTTRegResponse o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getGameVariant());
		w.put(o.getGameVariantId());
		put(o.getMessageToShow(), w);
		w.put(o.getNextTrnyId());
		w.put(o.getResponseId());
		w.put(o.getSnapShotId());
		w.put(o.getStepId());
		put(o.getTableBalance(), w);
		w.put(o.getTableId());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	/**
	 * Long payout percentage, the player results vector and long total win.
	 */
	public void read( IMessageInputStream r, MTTResultToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setPayoutPercentage(r.getLong());
		o.setPlayerResultList(getVector(r));
		o.setTotalWinAmount(r.getLong());
	}

	/**
	 * Flagged put for the results.
	 */
	public void write( IMessageOutputStream w, MTTResultToGame o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getPayoutPercentage());
		put(o.getPlayerResultList(), true, w);
		w.put(o.getTotalWinAmount());
	}

	/**
	 * Brand and product strings and a long tournament id.
	 */
	public void read( IMessageInputStream r, MTTResumeTable o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setInvokerBrand(r.getString());
		o.setInvokerProduct(r.getString());
		o.setMtTrnyId(r.getLong());
	}

	/**
	 * Same order.
	 */
	public void write( IMessageOutputStream w, MTTResumeTable o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getInvokerBrand());
		w.put(o.getInvokerProduct());
		w.put(o.getMtTrnyId());
	}

	/**
	 * Last-game flag, long group id and long tournament id.
	 */
	public void read( IMessageInputStream r, MTTSetLastGameToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setLastGame(r.getBoolean());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	/**
	 * Same three fields.
	 */
	public void write( IMessageOutputStream w, MTTSetLastGameToGame o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getLastGame());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	/**
	 * The same layout as MTTRegResponse, registered under 49426.
	 */
	public void read( IMessageInputStream r, MTTUnRegResponseToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setGameVariant(r.getString());
		o.setGameVariantId(r.getInt());
		o.setMessageToShow(getStringEx(r));
		o.setNextTrnyId(r.getLong());
		o.setResponseId(r.getInt());
		o.setSnapShotId(r.getLong());
		o.setStepId(r.getLong());
		o.setTableBalance((CurrencyAmount)getInternalObject(r));
		o.setTableId(r.getInt());
		o.setTrnyGrpId(r.getLong());
		o.setTrnyId(r.getLong());
	}

	/**
	 * Mirrors MTTRegResponse's writer.
	 */
	public void write( IMessageOutputStream w, MTTUnRegResponseToGame o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getGameVariant());
		w.put(o.getGameVariantId());
		put(o.getMessageToShow(), w);
		w.put(o.getNextTrnyId());
		w.put(o.getResponseId());
		w.put(o.getSnapShotId());
		w.put(o.getStepId());
		put(o.getTableBalance(), w);
		w.put(o.getTableId());
		w.put(o.getTrnyGrpId());
		w.put(o.getTrnyId());
	}

	/**
	 * The same first seven fields as MTSTRegister, without the buy-in and fee longs.
	 */
	public void read( IMessageInputStream r, MTTUnRegister o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setInvokerBrand(r.getString());
		o.setInvokerProduct(r.getString());
		o.setMtstId(r.getLong());
		o.setSnapshotId(r.getLong());
		o.setTableBalance(r.getLong());
		o.setTransferType(r.getInt());
	}

	/**
	 * Same seven fields.
	 */
	public void write( IMessageOutputStream w, MTTUnRegister o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getInvokerBrand());
		w.put(o.getInvokerProduct());
		w.put(o.getMtstId());
		w.put(o.getSnapshotId());
		w.put(o.getTableBalance());
		w.put(o.getTransferType());
	}

	/**
	 * Two flags (remove table, send to client), int status and long tournament id.
	 */
	public void read( IMessageInputStream r, MTTrnyStatusChange o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setRemoveTable(r.getBoolean());
		o.setSendToClient(r.getBoolean());
		o.setStatus(r.getInt());
		o.setTrnyId(r.getLong());
	}

	/**
	 * Same order.
	 */
	public void write( IMessageOutputStream w, MTTrnyStatusChange o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getRemoveTable());
		w.put(o.getSendToClient());
		w.put(o.getStatus());
		w.put(o.getTrnyId());
	}

	/**
	 * msgNumber and a long maximum buy-in.
	 */
	public void read( IMessageInputStream r, MaxBuyIn o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setMaxBuyInAmount(r.getLong());
	}

	/**
	 * Same two fields.
	 */
	public void write( IMessageOutputStream w, MaxBuyIn o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getMaxBuyInAmount());
	}

	/**
	 * Int response id and long updated play money.
	 */
	public void read( IMessageInputStream r, MorePlayMoneyResponseToGame o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setResponseId(r.getInt());
		o.setUpdatedPlayMoney(r.getLong());
	}

	/**
	 * Same order.
	 */
	public void write( IMessageOutputStream w, MorePlayMoneyResponseToGame o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getResponseId());
		w.put(o.getUpdatedPlayMoney());
	}

	/**
	 * msgNumber and the traffic statistics as an extended string.
	 */
	public void read( IMessageInputStream r, MsgTrafficStats o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setTrafficStats(getStringEx(r));
	}

	/**
	 * Inherited string put, matching getStringEx.
	 */
	public void write( IMessageOutputStream w, MsgTrafficStats o) throws IOException {
		w.put(o.getMsgNumber());
		put(o.getTrafficStats(), w);
	}

	/**
	 * Bets vector, extended attributes as a vector, auto-spin flag and then the lines vector.
	 * Lines come last here but second in CrapsNewGameRequest.
	 */
	public void read( IMessageInputStream r, MultiBetNewGameRequest o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setBetsVect(getVector(r));
		o.setExtendedAttributes(getVector(r));
		o.setIsAutoSpin(r.getBoolean());
		o.setLinesVect(getVector(r));
	}

	/**
	 * Three vectors through the flagged put around the flag.
	 */
	public void write( IMessageOutputStream w, MultiBetNewGameRequest o) throws IOException {
		w.put(o.getMsgNumber());
		put(o.getBetsVect(), true, w);
		put(o.getExtendedAttributes(), true, w);
		w.put(o.getIsAutoSpin());
		put(o.getLinesVect(), true, w);
	}

	/**
	 * msgNumber and a nested VPBetInfo.
	 */
	public void read( IMessageInputStream r, MultiHandVPNewGameReq o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setVpBetInfo((VPBetInfo)getInternalObject(r));
	}

	/**
	 * Nested value through the inherited put.
	 */
	public void write( IMessageOutputStream w, MultiHandVPNewGameReq o) throws IOException {
		w.put(o.getMsgNumber());
		put(o.getVpBetInfo(), w);
	}

	/**
	 * Forty fields. Bet and buy-in limits are ints while bring-in and tourney chips are longs.
	 * Colour, font name and style flags are strings. Three vectors (currencies, level info, prize
	 * info) and a nested CurrencyDetails are interleaved with the scalars.
	 */
	public void read( IMessageInputStream r, MultiUserGameInfo o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setActionTimeoutPeriod(r.getInt());
		o.setActionTimeoutPeriodBuffer(r.getInt());
		o.setBetTimeoutPeriod(r.getInt());
		o.setBetTimeoutPeriodBuffer(r.getInt());
		o.setBringInAmount(r.getLong());
		o.setColor(r.getString());
		o.setEmptyTables(r.getInt());
		o.setEnabledAccountCurrencies(getVector(r));
		o.setFontName(r.getString());
		o.setFontSizeNumber(r.getInt());
		o.setGameCurrencyDetails((CurrencyDetails)getInternalObject(r));
		o.setInsuranceTimeoutPeriod(r.getInt());
		o.setInsuranceTimeoutPeriodBuffer(r.getInt());
		o.setIsBold(r.getString());
		o.setIsItalic(r.getString());
		o.setIsUnderline(r.getString());
		o.setLevelInfo(getVector(r));
		o.setLevelStructId(r.getInt());
		o.setMarkUpType(r.getString());
		o.setMaxBet(r.getInt());
		o.setMaxBuyIn(r.getInt());
		o.setMaxSeats(r.getInt());
		o.setMaxSeatsPerUser(r.getInt());
		o.setMaxTablesAllowed(r.getInt());
		o.setMinBet(r.getInt());
		o.setMinBuyIn(r.getInt());
		o.setPrizeInfo(getVector(r));
		o.setPrizeStructId(r.getInt());
		o.setTabNumber(r.getInt());
		o.setTableCategory(r.getInt());
		o.setTableCategoryId(r.getInt());
		o.setTableGroupId(r.getInt());
		o.setTableInfoId(r.getInt());
		o.setTableNamePrefix(r.getString());
		o.setTableTypeId(r.getInt());
		o.setTourneyBuyIn(r.getInt());
		o.setTourneyChips(r.getLong());
		o.setTourneyFee(r.getInt());
	}

	/**
	 * Puts the forty fields in reader order; the vectors use the two-argument put.
	 */
	public void write( IMessageOutputStream w, MultiUserGameInfo o) throws IOException {
		w.put(o.getMsgNumber());
		w.put(o.getActionTimeoutPeriod());
		w.put(o.getActionTimeoutPeriodBuffer());
		w.put(o.getBetTimeoutPeriod());
		w.put(o.getBetTimeoutPeriodBuffer());
		w.put(o.getBringInAmount());
		w.put(o.getColor());
		w.put(o.getEmptyTables());
		put(o.getEnabledAccountCurrencies(), w);
		w.put(o.getFontName());
		w.put(o.getFontSizeNumber());
		put(o.getGameCurrencyDetails(), w);
		w.put(o.getInsuranceTimeoutPeriod());
		w.put(o.getInsuranceTimeoutPeriodBuffer());
		w.put(o.getIsBold());
		w.put(o.getIsItalic());
		w.put(o.getIsUnderline());
		put(o.getLevelInfo(), w);
		w.put(o.getLevelStructId());
		w.put(o.getMarkUpType());
		w.put(o.getMaxBet());
		w.put(o.getMaxBuyIn());
		w.put(o.getMaxSeats());
		w.put(o.getMaxSeatsPerUser());
		w.put(o.getMaxTablesAllowed());
		w.put(o.getMinBet());
		w.put(o.getMinBuyIn());
		put(o.getPrizeInfo(), w);
		w.put(o.getPrizeStructId());
		w.put(o.getTabNumber());
		w.put(o.getTableCategory());
		w.put(o.getTableCategoryId());
		w.put(o.getTableGroupId());
		w.put(o.getTableInfoId());
		w.put(o.getTableNamePrefix());
		w.put(o.getTableTypeId());
		w.put(o.getTourneyBuyIn());
		w.put(o.getTourneyChips());
		w.put(o.getTourneyFee());
	}

	/**
	 * msgNumber and the game sequence id as a plain string.
	 */
	public void read( IMessageInputStream r, NewGameResponse o) throws IOException {
		o.setMsgNumber(r.getInt());
		o.setGameSequenceId(r.getString());
	}

	/**
	 * Same two fields.
	 */
	public void write(IMessageOutputStream _os, NewGameResponse data) throws IOException {
				_os.put(data.getMsgNumber());
				_os.put(data.getGameSequenceId());

	}
	
	/**
	 * Int action id and an extended-string message to the player.
	 */
	public void read(IMessageInputStream _is, NextRaffleInfo data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setActionId(_is.getInt());
					data.setMsgToPlayer(getStringEx(_is));

	}

	/**
	 * Message through the inherited put.
	 */
	public void write(IMessageOutputStream _os, NextRaffleInfo data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getActionId());
					put(data.getMsgToPlayer(), _os);

	}
	
	/**
	 * Int action, long number, int number subtype and int number type.
	 */
	public void read(IMessageInputStream _is, NumberType data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setAction(_is.getInt());
					data.setNumber(_is.getLong());
					data.setNumberSubType(_is.getInt());
					data.setNumberType(_is.getInt());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, NumberType data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getAction());
					_os.put(data.getNumber());
					_os.put(data.getNumberSubType());
					_os.put(data.getNumberType());

	}
	
	/**
	 * The int array type is read before the data vector.
	 */
	public void read(IMessageInputStream _is, NumericArray data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setArrayType(_is.getInt());
					data.setData(getVector(_is));

	}

	/**
	 * Type then vector.
	 */
	public void write(IMessageOutputStream _os, NumericArray data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getArrayType());
					put(data.getData(), _os);

	}
	
	/**
	 * Four longs (bet, bonus win, high odds, low odds) and an int seed number at the end.
	 */
	public void read(IMessageInputStream _is, OddsData data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBet(_is.getLong());
					data.setBonusWin(_is.getLong());
					data.setHiOdds(_is.getLong());
					data.setLoOdds(_is.getLong());
					data.setSeedNumber(_is.getInt());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, OddsData data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBet());
					_os.put(data.getBonusWin());
					_os.put(data.getHiOdds());
					_os.put(data.getLoOdds());
					_os.put(data.getSeedNumber());

	}
	
	/**
	 * Long balance, int option identifier, extended-string result, int result identifier and long
	 * win.
	 */
	public void read(IMessageInputStream _is, OptionalGameResult data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBalance(_is.getLong());
					data.setOptionIdentifier(_is.getInt());
					data.setResult(getStringEx(_is));
					data.setResultIdentifier(_is.getInt());
					data.setWin(_is.getLong());

	}

	/**
	 * The result goes through the inherited string put in the middle.
	 */
	public void write(IMessageOutputStream _os, OptionalGameResult data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBalance());
					_os.put(data.getOptionIdentifier());
					put(data.getResult(), _os);
					_os.put(data.getResultIdentifier());
					_os.put(data.getWin());

	}
	
	/**
	 * msgNumber and a vector of lower hand indices.
	 */
	public void read(IMessageInputStream _is, PPDoneReq data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setLowerHandIndices(getVector(_is));

	}

	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream _os, PPDoneReq data) throws IOException {
					_os.put(data.getMsgNumber());
					put(data.getLowerHandIndices(), _os);

	}
	
	/**
	 * msgNumber, long bet amount and long bonus bet.
	 */
	public void read(IMessageInputStream _is, PPNewGameReq data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBetAmount(_is.getLong());
					data.setBonusBet(_is.getLong());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, PPNewGameReq data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBetAmount());
					_os.put(data.getBonusBet());

	}
	
	/**
	 * Three plain strings (login id, token, brand) and a hashtable of login parameters.
	 */
	public void read(IMessageInputStream _is, PartnerLoginRequest data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setLoginId(_is.getString());
					data.setBpToken(_is.getString());
					data.setBrandId(_is.getString());
					data.setPartnerLoginParams(getHashtable(_is));

	}

	/**
	 * Flagged put for the hashtable.
	 */
	public void write(IMessageOutputStream _os, PartnerLoginRequest data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getLoginId());
					_os.put(data.getBpToken());
					_os.put(data.getBrandId());
					put(data.getPartnerLoginParams(), true, _os);

	}
	
	/**
	 * msgNumber and an int pick cell number.
	 */
	public void read(IMessageInputStream _is, PickActionReq data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPickCellNumber(_is.getInt());

	}

	/**
	 * Same two ints.
	 */
	public void write(IMessageOutputStream _os, PickActionReq data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getPickCellNumber());

	}
	
	/**
	 * A pick-win-details vector and then the same three trailing longs as DiceFeatureResult, with
	 * no multiplier.
	 */
	public void read(IMessageInputStream _is, PickFeatureResult data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPickWinDetails(getVector(_is));
					data.setRoundWin(_is.getLong());
					data.setTableBalance(_is.getLong());
					data.setTotalFeatureWin(_is.getLong());

	}

	/**
	 * Vector then three longs.
	 */
	public void write(IMessageOutputStream _os, PickFeatureResult data) throws IOException {
					_os.put(data.getMsgNumber());
					put(data.getPickWinDetails(), _os);
					_os.put(data.getRoundWin());
					_os.put(data.getTableBalance());
					_os.put(data.getTotalFeatureWin());

	}
	
	/**
	 * Int display identifier, int pick cell and long win amount.
	 */
	public void read(IMessageInputStream _is, PickResult data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setDisplayIdentifier(_is.getInt());
					data.setPickCellNumber(_is.getInt());
					data.setWinAmount(_is.getLong());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, PickResult data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getDisplayIdentifier());
					_os.put(data.getPickCellNumber());
					_os.put(data.getWinAmount());

	}
	
	/**
	 * msgNumber and the pick results vector.
	 */
	public void read(IMessageInputStream _is, PickResults data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPickResults(getVector(_is));

	}

	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream _os, PickResults data) throws IOException {
					_os.put(data.getMsgNumber());
					put(data.getPickResults(), _os);

	}
	
	/**
	 * Long win amount, int winning pick and int pick count.
	 */
	public void read(IMessageInputStream _is, PickWinDetail data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setWinAmount(_is.getLong());
					data.setWinningPick(_is.getInt());
					data.setWinningPickCount(_is.getInt());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, PickWinDetail data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getWinAmount());
					_os.put(data.getWinningPick());
					_os.put(data.getWinningPickCount());

	}
	
	/**
	 * Int pick type before the picks vector.
	 */
	public void read(IMessageInputStream _is, PicksInfo data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPickType(_is.getInt());
					data.setPicks(getVector(_is));

	}

	/**
	 * Type then vector.
	 */
	public void write(IMessageOutputStream _os, PicksInfo data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getPickType());
					put(data.getPicks(), _os);

	}
	
	/**
	 * msgNumber, long balance and int seat.
	 */
	public void read(IMessageInputStream _is, PlayerBalance data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBalance(_is.getLong());
					data.setSeatNo(_is.getInt());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, PlayerBalance data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBalance());
					_os.put(data.getSeatNo());

	}
	
	/**
	 * Seat and bet type ints, then four longs: total bet, bet, player side bet and plus-three bet.
	 */
	public void read(IMessageInputStream _is, PlayerBetNotify data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setSeatNo(_is.getInt());
					data.setBetType(_is.getInt());
					data.setTotalBet(_is.getLong());
					data.setBet(_is.getLong());
					data.setPlayerSideBet(_is.getLong());
					data.setPlusThreeBet(_is.getLong());

	}

	/**
	 * Same seven fields.
	 */
	public void write(IMessageOutputStream _os, PlayerBetNotify data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getSeatNo());
					_os.put(data.getBetType());
					_os.put(data.getTotalBet());
					_os.put(data.getBet());
					_os.put(data.getPlayerSideBet());
					_os.put(data.getPlusThreeBet());

	}
	
	/**
	 * No msgNumber: the body starts with the long balance, followed by the player id string and
	 * the int seating position.
	 */
	public void read(IMessageInputStream _is, PlayerInfoForLobby data) throws IOException {
					data.setBalance(_is.getLong());
					data.setPlayerId(_is.getString());
					data.setSeatingPosition(_is.getInt());

	}

	/**
	 * Also writes no msgNumber, so the pair stays aligned.
	 */
	public void write(IMessageOutputStream _os, PlayerInfoForLobby data) throws IOException {
					_os.put(data.getBalance());
					_os.put(data.getPlayerId());
					_os.put(data.getSeatingPosition());

	}
	
	/**
	 * Players vector, table id string, waiting players vector and watcher count.
	 */
	public void read(IMessageInputStream _is, PlayerList data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setPlayers(getVector(_is));
					data.setTableId(_is.getString());
					data.setWaitingPlayers(getVector(_is));
					data.setWatchersCount(_is.getInt());

	}

	/**
	 * Both vectors through the two-argument put.
	 */
	public void write(IMessageOutputStream _os, PlayerList data) throws IOException {
					_os.put(data.getMsgNumber());
					put(data.getPlayers(), _os);
					_os.put(data.getTableId());
					put(data.getWaitingPlayers(), _os);
					_os.put(data.getWatchersCount());

	}
	
	/**
	 * msgNumber and a table id string.
	 */
	public void read(IMessageInputStream _is, PlayerListRequest data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setTableId(_is.getString());

	}

	/**
	 * Same two fields.
	 */
	public void write(IMessageOutputStream _os, PlayerListRequest data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getTableId());

	}
	
	/**
	 * Brand and product strings, then long tournament id and long group id.
	 */
	public void read(IMessageInputStream _is, PlayerTrnyRegValidity data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInvokerBrand(_is.getString());
					data.setInvokerProduct(_is.getString());
					data.setMtTrnyId(_is.getLong());
					data.setTrnyGrpId(_is.getLong());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, PlayerTrnyRegValidity data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInvokerBrand());
					_os.put(data.getInvokerProduct());
					_os.put(data.getMtTrnyId());
					_os.put(data.getTrnyGrpId());

	}
	
	/**
	 * Seventeen fields. Nested FX details and TrnyGameProps come early, two nested balances sit in
	 * the middle, the message and name are extended strings, and a hashtable ends the body.
	 */
	public void read(IMessageInputStream _is, PlayerTrnyRegValidityRes data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setDomain(_is.getInt());
					data.setFxRateDetails((FXRateDetails)getInternalObject(_is));
					data.setGameProps((TrnyGameProps)getInternalObject(_is));
					data.setGrpId(_is.getLong());
					data.setIsRealMoney(_is.getBoolean());
					data.setMarkUpType(_is.getString());
					data.setMessageToShow(getStringEx(_is));
					data.setPort(_is.getInt());
					data.setRequestedModeAccountCurrencyBalance((CurrencyAmount)getInternalObject(_is));
					data.setRequestedModeGameCurrencyBalance((CurrencyAmount)getInternalObject(_is));
					data.setResponseId(_is.getInt());
					data.setTrnyBuyIn(_is.getLong());
					data.setTrnyFee(_is.getLong());
					data.setTrnyId(_is.getLong());
					data.setTrnyName(getStringEx(_is));
					data.setExtendedAttributes(getHashtable(_is));

	}

	/**
	 * Same order as the reader; the trailing hashtable uses the two-argument put.
	 */
	public void write(IMessageOutputStream _os, PlayerTrnyRegValidityRes data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getDomain());
					put(data.getFxRateDetails(), _os);
					put(data.getGameProps(), _os);
					_os.put(data.getGrpId());
					_os.put(data.getIsRealMoney());
					_os.put(data.getMarkUpType());
					put(data.getMessageToShow(), _os);
					_os.put(data.getPort());
					put(data.getRequestedModeAccountCurrencyBalance(), _os);
					put(data.getRequestedModeGameCurrencyBalance(), _os);
					_os.put(data.getResponseId());
					_os.put(data.getTrnyBuyIn());
					_os.put(data.getTrnyFee());
					_os.put(data.getTrnyId());
					put(data.getTrnyName(), _os);
					put(data.getExtendedAttributes(), _os);

	}
	
	/**
	 * msgNumber, long parameter and int position.
	 */
	public void read(IMessageInputStream _is, PositionalParameter data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setParameter(_is.getLong());
					data.setPosition(_is.getInt());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, PositionalParameter data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getParameter());
					_os.put(data.getPosition());

	}
	
	/**
	 * Int parameter type before the parameters vector.
	 */
	public void read(IMessageInputStream _is, PositionalParameters data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setParameterType(_is.getInt());
					data.setParameters(getVector(_is));

	}

	/**
	 * Type then vector.
	 */
	public void write(IMessageOutputStream _os, PositionalParameters data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getParameterType());
					put(data.getParameters(), _os);

	}
	
	/**
	 * Max bet before min bet, both longs, then an int response type.
	 */
	public void read(IMessageInputStream _is, PostGameInitResponse data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setMaxBet(_is.getLong());
					data.setMinBet(_is.getLong());
					data.setResponseType(_is.getInt());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, PostGameInitResponse data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getMaxBet());
					_os.put(data.getMinBet());
					_os.put(data.getResponseType());

	}
	
	/**
	 * msgNumber and a long bet.
	 */
	public void read(IMessageInputStream _is, RDNewGameReq data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setBet(_is.getLong());

	}

	/**
	 * Same two fields.
	 */
	public void write(IMessageOutputStream _os, RDNewGameReq data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getBet());

	}
	
	/**
	 * Two long times, colour change and draw, then int instance and jackpot ids. The Lobby twin
	 * below matches field for field.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotInfoGame data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setColorChangeTime(_is.getLong());
					data.setDrawTime(_is.getLong());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, RaffleJackpotInfoGame data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getColorChangeTime());
					_os.put(data.getDrawTime());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());

	}
	
	/**
	 * Same layout as RaffleJackpotInfoGame under id 49444.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotInfoLobby data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setColorChangeTime(_is.getLong());
					data.setDrawTime(_is.getLong());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());

	}

	/**
	 * Mirrors the game-side writer.
	 */
	public void write(IMessageOutputStream _os, RaffleJackpotInfoLobby data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getColorChangeTime());
					_os.put(data.getDrawTime());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());

	}
	
	/**
	 * Int instance and jackpot ids, then a long ticket count.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotPlayerInfoGame data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setTicketCount(_is.getLong());

	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream _os, RaffleJackpotPlayerInfoGame data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getTicketCount());

	}
	
	/**
	 * Same layout as the game-side player info.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotPlayerInfoLobby data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setTicketCount(_is.getLong());

	}

	/**
	 * Mirrors the game-side writer.
	 */
	public void write(IMessageOutputStream _os, RaffleJackpotPlayerInfoLobby data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getTicketCount());

	}
	
	/**
	 * Three ints (instance, jackpot, state), a nested pool amount and the prizes vector.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotPrizeInfoGame data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setJackpotState(_is.getInt());
					data.setPoolAmount((CurrencyAmount)getInternalObject(_is));
					data.setPrizesList(getVector(_is));

	}

	/**
	 * Flagged put for the prizes vector.
	 */
	public void write(IMessageOutputStream _os, RaffleJackpotPrizeInfoGame data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getJackpotState());
					put(data.getPoolAmount(), _os);
					put(data.getPrizesList(), true, _os);

	}
	
	/**
	 * Same layout as RaffleJackpotPrizeInfoGame.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotPrizeInfoLobby data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setJackpotState(_is.getInt());
					data.setPoolAmount((CurrencyAmount)getInternalObject(_is));
					data.setPrizesList(getVector(_is));

	}

	/**
	 * Mirrors the game-side writer.
	 */
	public void write(IMessageOutputStream _os, RaffleJackpotPrizeInfoLobby data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getJackpotState());
					put(data.getPoolAmount(), _os);
					put(data.getPrizesList(), true, _os);

	}
	
	/**
	 * The same header as the prize info message, with a winners vector where the prizes vector
	 * would be.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotWinnersInfoGame data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setJackpotState(_is.getInt());
					data.setPoolAmount((CurrencyAmount)getInternalObject(_is));
					data.setWinnersList(getVector(_is));

	}

	/**
	 * Flagged put for the winners.
	 */
	public void write(IMessageOutputStream _os, RaffleJackpotWinnersInfoGame data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getJackpotState());
					put(data.getPoolAmount(), _os);
					put(data.getWinnersList(), true, _os);

	}
	
	/**
	 * Same layout as RaffleJackpotWinnersInfoGame.
	 */
	public void read(IMessageInputStream _is, RaffleJackpotWinnersInfoLobby data) throws IOException {
					data.setMsgNumber(_is.getInt());
					data.setInstanceId(_is.getInt());
					data.setJackpotId(_is.getInt());
					data.setJackpotState(_is.getInt());
					data.setPoolAmount((CurrencyAmount)getInternalObject(_is));
					data.setWinnersList(getVector(_is));

	}

	/**
	 * Mirrors the game-side writer.
	 */
	public void write(IMessageOutputStream _os, RaffleJackpotWinnersInfoLobby data) throws IOException {
					_os.put(data.getMsgNumber());
					_os.put(data.getInstanceId());
					_os.put(data.getJackpotId());
					_os.put(data.getJackpotState());
					put(data.getPoolAmount(), _os);
					put(data.getWinnersList(), true, _os);

	}
	/**
	 * msgNumber and a vector of jackpot infos.
	 */
	public void read(IMessageInputStream is,RaffleJackpotsInfoGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsInfoGame(getVector(is));
	}
	/**
	 * Flagged put for the vector.
	 */
	public void write(IMessageOutputStream os,RaffleJackpotsInfoGame o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsInfoGame(), true, os);
	}
	/**
	 * msgNumber and the lobby-side jackpot infos vector.
	 */
	public void read(IMessageInputStream is,RaffleJackpotsInfoLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsInfoLobby(getVector(is));
	}
	/**
	 * Flagged put for the vector.
	 */
	public void write(IMessageOutputStream os,RaffleJackpotsInfoLobby o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsInfoLobby(), true, os);
	}
    /**
     * msgNumber and a vector of per-jackpot player infos.
     */
    public void read(IMessageInputStream is,RaffleJackpotsPlayerInfoGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsPlayerInfo(getVector(is));
	}
	/**
	 * Flagged put.
	 */
	public void write(IMessageOutputStream os,RaffleJackpotsPlayerInfoGame o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsPlayerInfo(), true, os);
	}
	/**
	 * Same layout as the game-side list.
	 */
	public void read(IMessageInputStream is,RaffleJackpotsPlayerInfoLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsPlayerInfo(getVector(is));
	}
	/**
	 * Flagged put.
	 */
	public void write(IMessageOutputStream os,RaffleJackpotsPlayerInfoLobby o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsPlayerInfo(), true, os);
	}
    /**
     * msgNumber and a vector of prize infos.
     */
    public void read(IMessageInputStream is,RaffleJackpotsPrizeInfoGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsPrizeInfo(getVector(is));
	}
	/**
	 * Flagged put.
	 */
	public void write(IMessageOutputStream os,RaffleJackpotsPrizeInfoGame o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsPrizeInfo(), true, os);
	}
	/**
	 * Same layout as the game-side list.
	 */
	public void read(IMessageInputStream is,RaffleJackpotsPrizeInfoLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotsPrizeInfo(getVector(is));
	}
	/**
	 * Flagged put.
	 */
	public void write(IMessageOutputStream os,RaffleJackpotsPrizeInfoLobby o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getJackpotsPrizeInfo(), true, os);
	}

    /**
     * A nested prize amount and then an int prize number.
     */
    public void read(IMessageInputStream is,RafflePrizeDetailGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPrizeAmount((CurrencyAmount)getInternalObject(is));
		o.setPrizeNumber(is.getInt());
	}
	/**
	 * Amount before number.
	 */
	public void write(IMessageOutputStream os,RafflePrizeDetailGame o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getPrizeAmount(), os);
		os.put(o.getPrizeNumber());
	}
	/**
	 * Same layout as RafflePrizeDetailGame.
	 */
	public void read(IMessageInputStream is,RafflePrizeDetailLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPrizeAmount((CurrencyAmount)getInternalObject(is));
		o.setPrizeNumber(is.getInt());
	}
	/**
	 * Amount before number.
	 */
	public void write(IMessageOutputStream os,RafflePrizeDetailLobby o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getPrizeAmount(), os);
		os.put(o.getPrizeNumber());
	}
    /**
     * msgNumber and an int jackpot id.
     */
    public void read(IMessageInputStream is,RaffleTicketCountRequest o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setJackpotId(is.getInt());
	}
	/**
	 * Same two ints.
	 */
	public void write(IMessageOutputStream os,RaffleTicketCountRequest o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getJackpotId());
	}
    /**
     * The prize number comes before the nested amount, the reverse of RafflePrizeDetailGame, and a
     * plain-string winner name follows.
     */
    public void read(IMessageInputStream is,RaffleWinnerDetailGame o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPrizeNumber(is.getInt());
		o.setWinAmount((CurrencyAmount)getInternalObject(is));
		o.setWinnerName(is.getString());
	}
	/**
	 * Number, amount, name.
	 */
	public void write(IMessageOutputStream os,RaffleWinnerDetailGame o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getPrizeNumber());
		put(o.getWinAmount(), os);
		os.put(o.getWinnerName());
	}
	/**
	 * Same layout as RaffleWinnerDetailGame.
	 */
	public void read(IMessageInputStream is,RaffleWinnerDetailLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPrizeNumber(is.getInt());
		o.setWinAmount((CurrencyAmount)getInternalObject(is));
		o.setWinnerName(is.getString());
	}
	/**
	 * Number, amount, name.
	 */
	public void write(IMessageOutputStream os,RaffleWinnerDetailLobby o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getPrizeNumber());
		put(o.getWinAmount(), os);
		os.put(o.getWinnerName());
	}
    /**
     * msgNumber and a long transfer amount.
     */
    public void read(IMessageInputStream is,ReBuy o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setTransferAmount(is.getLong());
	}
	/**
	 * Same two fields.
	 */
	public void write(IMessageOutputStream os,ReBuy o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getTransferAmount());
	}
    /**
     * Int reel set number, identifier string and the reel set vector.
     */
    public void read(IMessageInputStream is,ReelSet o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setReelSetNo(is.getInt());
		o.setReelSetIdentifier(is.getString());
		o.setReelSet(getVector(is));
	}
	/**
	 * Flagged put for the vector.
	 */
	public void write(IMessageOutputStream os,ReelSet o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getReelSetNo());
		os.put(o.getReelSetIdentifier());
		put(o.getReelSet(), true, os);
	}
    /**
     * Int identifier, reels data vector and an extended reel attributes hashtable.
     */
    public void read(IMessageInputStream is,ReelSetInfo o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setIdentifier(is.getInt());
		o.setReelsData(getVector(is));
		o.setExtendedReelAttributes(getHashtable(is));
	}
	/**
	 * The vector uses the flagged put and the hashtable the two-argument put.
	 */
	public void write(IMessageOutputStream os,ReelSetInfo o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getIdentifier());
		put(o.getReelsData(), true, os);
		put(o.getExtendedReelAttributes(),os);
	}
	/**
	 * The same three leading fields as ReelSet, then the stop positions vector and an attributes
	 * hashtable.
	 */
	public void read(IMessageInputStream is,ReelStopPositions o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setReelSetNo(is.getInt());
		o.setReelSetIdentifier(is.getString());
		o.setReelStopPos(getVector(is));
		o.setExtendedReelAttributes(getHashtable(is));
	}
	/**
	 * Flagged put for the stops, two-argument put for the hashtable.
	 */
	public void write(IMessageOutputStream os,ReelStopPositions o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getReelSetNo());
		os.put(o.getReelSetIdentifier());
		put(o.getReelStopPos(), true, os);
		put(o.getExtendedReelAttributes(),os);
	}
	/**
	 * Int count, int reel number and the slots vector.
	 */
	public void read(IMessageInputStream is,ReorganizeReels o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setCount(is.getInt());
		o.setReelNumber(is.getInt());
		o.setSlots(getVector(is));
	}
	/**
	 * Two-argument put for the slots.
	 */
	public void write(IMessageOutputStream os,ReorganizeReels o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getCount());
		os.put(o.getReelNumber());
		put(o.getSlots(),os);
	}
    /**
     * msgNumber and the table id as an int.
     */
    public void read(IMessageInputStream is,ResumeUnfinishedTable o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setTableId(is.getInt());
	}
	/**
	 * Same two ints.
	 */
	public void write(IMessageOutputStream os,ResumeUnfinishedTable o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getTableId());
	}
	/**
	 * The same layout as ResumeUnfinishedTable under id 49433.
	 */
	public void read(IMessageInputStream is,ResumeUnfinishedTableRes o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setTableId(is.getInt());
	}
	/**
	 * Same two ints.
	 */
	public void write(IMessageOutputStream os,ResumeUnfinishedTableRes o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getTableId());
	}
	/**
	 * Int spin result, long total win and an extended-string win message.
	 */
	public void read(IMessageInputStream is,RouletteGameResponse o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setSpinResult(is.getInt());
		o.setTotalWin(is.getLong());
		o.setWinMessage(getStringEx(is));
	}
	/**
	 * Message through the inherited put.
	 */
	public void write(IMessageOutputStream os,RouletteGameResponse o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getSpinResult());
		os.put(o.getTotalWin());
		put(o.getWinMessage(),os);
	}
	/**
	 * msgNumber and one hashtable holding the bet details.
	 */
	public void read(IMessageInputStream is,RouletteNewGameReq o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setBetDetails(getHashtable(is));
	}
	/**
	 * Two-argument put for the hashtable.
	 */
	public void write(IMessageOutputStream os,RouletteNewGameReq o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getBetDetails(),os);
	}

	/**
	 * Question id, header string, cumulative question id and two long base odds, then the yes and
	 * no option vectors, then six longs in the order TrueOddsN, TrueOddsD, FalseOddsN, FalseOddsD,
	 * TrueOddsML, FalseOddsML.
	 */
	public void read(IMessageInputStream is,RouletteQuestionInfo o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setQuestionId(is.getInt());
		o.setQuestionHeader(is.getString());
		o.setCumQuesId(is.getInt());
		o.setTrueOdds(is.getLong());
		o.setFalseOdds(is.getLong());
		o.setYesOptionInfo(getVector(is));
		o.setNoOptionInfo(getVector(is));
		o.setTrueOddsN(is.getLong());
		o.setTrueOddsD(is.getLong());
		o.setFalseOddsN(is.getLong());
		o.setFalseOddsD(is.getLong());
		o.setTrueOddsML(is.getLong());
		o.setFalseOddsML(is.getLong());
	}
	/**
	 * Both option vectors use the flagged put, and the six longs follow in reader order.
	 */
	public void write(IMessageOutputStream os,RouletteQuestionInfo o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getQuestionId());
		os.put(o.getQuestionHeader());
		os.put(o.getCumQuesId());
		os.put(o.getTrueOdds());
		os.put(o.getFalseOdds());
		put(o.getYesOptionInfo(),true,os);
		put(o.getNoOptionInfo(),true,os);
		os.put(o.getTrueOddsN());
		os.put(o.getTrueOddsD());
		os.put(o.getFalseOddsN());
		os.put(o.getFalseOddsD());
		os.put(o.getTrueOddsML());
		os.put(o.getFalseOddsML());
	}

	/**
	 * msgNumber and the vector of question infos.
	 */
	public void read(IMessageInputStream is,RouletteQuestionInfos o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setRouletteQuestionInfos(getVector(is));
	}
	/**
	 * The outer vector uses the two-argument put, while each RouletteQuestionInfo writes its own
	 * option vectors with the flagged form.
	 */
	public void write(IMessageOutputStream os,RouletteQuestionInfos o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getRouletteQuestionInfos(),os);		
	}
	/**
	 * Like FDrakeFreeGameAwardFeature with a boolean read between msgNumber and the pick results.
	 */
	public void read(IMessageInputStream is,SHFreeGameAwardFeature o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setIsHualFeature(is.getBoolean());
		o.setPickResults(getVector(is));
	}
	/**
	 * Flag then vector.
	 */
	public void write(IMessageOutputStream os,SHFreeGameAwardFeature o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getIsHualFeature());
		put(o.getPickResults(),os);	
	}
	/**
	 * Scatter combination vector and long scatter win.
	 */
	public void read(IMessageInputStream is,ScatterDetails o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setScatterCombination(getVector(is));
		o.setScatterWinAmount(is.getLong());
	}
	/**
	 * Vector then win.
	 */
	public void write(IMessageOutputStream os,ScatterDetails o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getScatterCombination(),os);
		os.put(o.getScatterWinAmount());	
	}
	/**
	 * msgNumber and a long bet.
	 */
	public void read(IMessageInputStream is,ScratchNewGameReq o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setBet(is.getLong());
	}
	/**
	 * Same two fields.
	 */
	public void write(IMessageOutputStream os,ScratchNewGameReq o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getBet());	
	}
	/**
	 * Player name string and int seat.
	 */
	public void read(IMessageInputStream is,SeatedPlayerData o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPlayerName(is.getString());
		o.setSeatNo(is.getInt());
	}
	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream os,SeatedPlayerData o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getPlayerName());
		os.put(o.getSeatNo());
	}
	/**
	 * msgNumber and the seated players vector.
	 */
	public void read(IMessageInputStream is,SeatedPlayerList o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setPlayerList(getVector(is));
	}
	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream os,SeatedPlayerList o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getPlayerList(),os);
	}
	/**
	 * The body is only the msgNumber.
	 */
	public void read(IMessageInputStream is,SendUnfinishedReq o) throws IOException{
		o.setMsgNumber(is.getInt());		
	}
	/**
	 * Writes only the msgNumber.
	 */
	public void write(IMessageOutputStream os,SendUnfinishedReq o) throws IOException{
		os.put(o.getMsgNumber());
	}
	/**
	 * Three nested CurrencyAmount values: total bet, total win and balance, in that order.
	 */
	public void read(IMessageInputStream is,SessionData o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setTotalBet((CurrencyAmount)getInternalObject(is));
		o.setTotalWin((CurrencyAmount)getInternalObject(is));
		o.setBalance((CurrencyAmount)getInternalObject(is));
	}
	/**
	 * Same three nested values in order.
	 */
	public void write(IMessageOutputStream os,SessionData o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getTotalBet(),os);
		put(o.getTotalWin(),os);
		put(o.getBalance(),os);
	}
	/**
	 * The same layout as BaccaratNewGameReq: banker, player and tie amounts as longs.
	 */
	public void read(IMessageInputStream is,SetBaccaratBet o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setBankerBetAmount(is.getLong());
		o.setPlayerBetAmount(is.getLong());
		o.setTieBetAmount(is.getLong());		
	}
	/**
	 * Same three longs.
	 */
	public void write(IMessageOutputStream os,SetBaccaratBet o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getBankerBetAmount());
		os.put(o.getPlayerBetAmount());
		os.put(o.getTieBetAmount());		
	}
	/**
	 * Int action id, then three longs: balance, bet and bonus bet.
	 */
	public void read(IMessageInputStream is,SetBet o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setActionId(is.getInt());
		o.setBalance(is.getLong());
		o.setBet(is.getLong());
		o.setBonusBet(is.getLong());
	}
	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream os,SetBet o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getActionId());
		os.put(o.getBalance());
		os.put(o.getBet());
		os.put(o.getBonusBet());
	}
	/**
	 * Action id, cards vector, dealer-or-player int, then hand info through getStringEx.
	 * SetExtendedCards reads its own hand info with plain getString.
	 */
	public void read(IMessageInputStream is,SetCards o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setActionId(is.getInt());
		o.setCards(getVector(is));
		o.setDealerOrPlayer(is.getInt());
		o.setHandInfo(getStringEx(is));
	}
	/**
	 * Hand info through the inherited string put, matching getStringEx.
	 */
	public void write(IMessageOutputStream os,SetCards o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getActionId());
		put(o.getCards(),os);
		os.put(o.getDealerOrPlayer());
		put(o.getHandInfo(), os);
	}
	/**
	 * Action id, card type, cards vector, a plain hand info string and an int rank identifier.
	 */
	public void read(IMessageInputStream is,SetExtendedCards o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setActionId(is.getInt());
		o.setCardType(is.getInt());
		o.setCards(getVector(is));
		o.setHandInfo(is.getString());
		o.setRankIdentifier(is.getInt());
	}
	/**
	 * Hand info through the stream's own put, matching getString.
	 */
	public void write(IMessageOutputStream os,SetExtendedCards o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getActionId());
		os.put(o.getCardType());
		put(o.getCards(),os);
		os.put(o.getHandInfo());
		os.put(o.getRankIdentifier());
	}
	/**
	 * msgNumber and a vector of card sets.
	 */
	public void read(IMessageInputStream is,SetHands o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setSetCards(getVector(is));
	}
	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream os,SetHands o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getSetCards(),os);
	}
	/**
	 * Card indices vector, then a dealer-or-player int.
	 */
	public void read(IMessageInputStream is,SetHeldCards o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setCardIndices(getVector(is));
		o.setDealerOrPlayer(is.getInt());
	}
	/**
	 * Vector then int.
	 */
	public void write(IMessageOutputStream os,SetHeldCards o) throws IOException{
		os.put(o.getMsgNumber());
		put(o.getCardIndices(),os);
		os.put(o.getDealerOrPlayer());
	}
	/**
	 * Dealer-or-player comes before the wild card indices, the reverse of SetHeldCards.
	 */
	public void read(IMessageInputStream is,SetWildCards o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setDealerOrPlayer(is.getInt());
		o.setWildCardIndices(getVector(is));
	}
	/**
	 * Int then vector.
	 */
	public void write(IMessageOutputStream os,SetWildCards o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getDealerOrPlayer());
		put(o.getWildCardIndices(),os);
	}
	/**
	 * Int congrats type, an extended-string description and a winner flag.
	 */
	public void read(IMessageInputStream is,ShowCongratsForWin o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setCongratsType(is.getInt());
		o.setDesc(getStringEx(is));
		o.setWinner(is.getBoolean());
	}
	/**
	 * Description through the inherited put.
	 */
	public void write(IMessageOutputStream os,ShowCongratsForWin o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getCongratsType());
		put(o.getDesc(),os);
		os.put(o.getWinner());
	}
	/**
	 * The same layout as ShowCongratsForWin under id 49429.
	 */
	public void read(IMessageInputStream is,ShowCongratsForWinToLobby o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setCongratsType(is.getInt());
		o.setDesc(getStringEx(is));
		o.setWinner(is.getBoolean());
	}
	/**
	 * Mirrors ShowCongratsForWin's writer.
	 */
	public void write(IMessageOutputStream os,ShowCongratsForWinToLobby o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getCongratsType());
		put(o.getDesc(),os);
		os.put(o.getWinner());
	}
	/**
	 * Seat int, long win amount and int win rule.
	 */
	public void read(IMessageInputStream is,SideBetResult o) throws IOException{
		o.setMsgNumber(is.getInt());
		o.setSeatNo(is.getInt());
		o.setWinAmount(is.getLong());
		o.setWinRule(is.getInt());
	}
	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream os,SideBetResult o) throws IOException{
		os.put(o.getMsgNumber());
		os.put(o.getSeatNo());
		os.put(o.getWinAmount());
		os.put(o.getWinRule());
	}


	// Game messages
	//**************
    public void read(IMessageInputStream stream, SideBetResults object)throws IOException
    {
		// The SideBetResults body is only msgNumber and a vector of results.
		object.setMsgNumber(stream.getInt());
		object.setSideBetResults(getVector(stream));
	}

	/**
	 * Two-argument put for the vector.
	 */
	public void write(IMessageOutputStream stream, SideBetResults object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getSideBetResults(),stream);
	}
	
	/**
	 * Brand and product strings, an int seat and a long table balance.
	 */
	public void read(IMessageInputStream stream, Sit object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setInvokerBrand(stream.getString());
		object.setInvokerProduct(stream.getString());
		object.setSeatNo(stream.getInt());
		object.setTableBalance(stream.getLong());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, Sit object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getInvokerBrand());
		stream.put(object.getInvokerProduct());
		stream.put(object.getSeatNo());
		stream.put(object.getTableBalance());
	}
	
	/**
	 * Seated flag, player name string, int request type and int seat.
	 */
	public void read(IMessageInputStream stream, SitStandUpNotify object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setIsSeatedPlayer(stream.getBoolean());
		object.setPlayerName(stream.getString());
		object.setReqType(stream.getInt());
		object.setSeatNo(stream.getInt());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, SitStandUpNotify object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getIsSeatedPlayer());
		stream.put(object.getPlayerName());
		stream.put(object.getReqType());
		stream.put(object.getSeatNo());
	}
		
	/**
	 * A nested ScatterDetails comes first, then balance and total win as longs, and the winning
	 * lines vector last.
	 */
	public void read(IMessageInputStream stream, SlotGameResult object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setScatterDetails((ScatterDetails)getInternalObject(stream));
		object.setTableBalance(stream.getLong());
		object.setTotalSlotWinAmount(stream.getLong());
		object.setWinningLines(getVector(stream));
	}

	/**
	 * The nested value and the vector go through the inherited put.
	 */
	public void write(IMessageOutputStream stream, SlotGameResult object)throws IOException
    {
		stream.put(object.getMsgNumber());
		put(object.getScatterDetails(),stream);
		stream.put(object.getTableBalance());
		stream.put(object.getTotalSlotWinAmount());
        put(object.getWinningLines(),stream);
	}
	
	/**
	 * Long bet per line, auto-spin flag and int line count.
	 */
	public void read(IMessageInputStream stream, SlotNewGameReq object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setBetPerLine(stream.getLong());
		object.setIsAutoSpin(stream.getBoolean());
		object.setNoOfLines(stream.getInt());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, SlotNewGameReq object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getBetPerLine());
		stream.put(object.getIsAutoSpin());
		stream.put(object.getNoOfLines());
	}
	
	/**
	 * Four longs after msgNumber: loss limit, session time limit, remainder time and break time.
	 * All are plain longs, with no unit conversion in this codec.
	 */
	public void read(IMessageInputStream stream, SlotSessionRequest object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setLossLimitCents(stream.getLong());
		object.setSessionTimeLimitSec(stream.getLong());
		object.setRemainderTimeSec(stream.getLong());
		object.setBreakTimeSec(stream.getLong());
	}

	/**
	 * Same four longs.
	 */
	public void write(IMessageOutputStream stream, SlotSessionRequest object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getLossLimitCents());
		stream.put(object.getSessionTimeLimitSec());
		stream.put(object.getRemainderTimeSec());
		stream.put(object.getBreakTimeSec());
	}
	
	/**
	 * msgNumber and the slots vector.
	 */
	public void read(IMessageInputStream stream, SlotView object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setSlots(getVector(stream));
	}

	/**
	 * Two-argument put for the slots.
	 */
	public void write(IMessageOutputStream stream, SlotView object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getSlots(),stream);
	}
	
	/**
	 * Int reel number and the reel vector.
	 */
	public void read(IMessageInputStream stream, SlotsInReel object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setReelNo(stream.getInt());
		object.setReel(getVector(stream));
	}

	/**
	 * Flagged put for the reel.
	 */
	public void write(IMessageOutputStream stream, SlotsInReel object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getReelNo());
        put(object.getReel(),true,stream);
	}
	
	/**
	 * Four ints after msgNumber: event id, team id, time and value.
	 */
	public void read(IMessageInputStream stream, SoccerEvent object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setEventId(stream.getInt());
		object.setTeamId(stream.getInt());
		object.setTime(stream.getInt());
		object.setValue(stream.getInt());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, SoccerEvent object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getEventId());
		stream.put(object.getTeamId());
		stream.put(object.getTime());
		stream.put(object.getValue());
	}
	
	/**
	 * Events vector, a nested SoccerMatchSummary, long balance and long win.
	 */
	public void read(IMessageInputStream stream, SoccerGameResult object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setEvents(getVector(stream));
		object.setMatchSummary((SoccerMatchSummary)getInternalObject(stream));
		object.setTableBalance(stream.getLong());
		object.setWinAmount(stream.getLong());
	}

	/**
	 * The events vector uses the flagged put and the nested summary the inherited put.
	 */
	public void write(IMessageOutputStream stream, SoccerGameResult object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getEvents(),true,stream);
		put(object.getMatchSummary(),stream);
		stream.put(object.getTableBalance());
		stream.put(object.getWinAmount());
	}
	
	/**
	 * Three vectors (bet amounts, bet ids, win amounts) interleaved with the away and home team
	 * ints, the final score string and the winning team.
	 */
	public void read(IMessageInputStream stream, SoccerMatchSummary object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAwayTeamId(stream.getInt());
		object.setBetAmount(getVector(stream));
		object.setBetId(getVector(stream));
		object.setFinalScore(stream.getString());
		object.setHomeTeamID(stream.getInt());
		object.setWinAmount(getVector(stream));
		object.setWinningTeam(stream.getInt());
	}

	/**
	 * The three vectors use the two-argument put.
	 */
	public void write(IMessageOutputStream stream, SoccerMatchSummary object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAwayTeamId());
        put(object.getBetAmount(),stream);
        put(object.getBetId(),stream);
		stream.put(object.getFinalScore());
		stream.put(object.getHomeTeamID());
        put(object.getWinAmount(),stream);
		stream.put(object.getWinningTeam());
	}
	
	/**
	 * Away team int, bet amounts and bet ids vectors, home team int, then auto-spin and turbo
	 * flags.
	 */
	public void read(IMessageInputStream stream, SoccerNewGameRequest object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAwayTeamId(stream.getInt());
		object.setBetAmounts(getVector(stream));
		object.setBetId(getVector(stream));
		object.setHomeTeamId(stream.getInt());
		object.setIsAutoSpin(stream.getBoolean());
		object.setIsTurboMode(stream.getBoolean());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, SoccerNewGameRequest object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAwayTeamId());
        put(object.getBetAmounts(),stream);
        put(object.getBetId(),stream);
		stream.put(object.getHomeTeamId());
		stream.put(object.getIsAutoSpin());
		stream.put(object.getIsTurboMode());
	}
	
	/**
	 * No msgNumber: the whole body is one vector.
	 */
	public void read(IMessageInputStream stream, StringVectorHolder object)throws IOException
    {
		object.setStringVector(getVector(stream));
	}

	/**
	 * Writes only the vector.
	 */
	public void write(IMessageOutputStream stream, StringVectorHolder object)throws IOException
    {
		put(object.getStringVector(),stream);
	}
	
	/**
	 * msgNumber, long ante and long pair-plus bet.
	 */
	public void read(IMessageInputStream stream, TCPNewGameReq object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAnte(stream.getLong());
		object.setPairplus(stream.getLong());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, TCPNewGameReq object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAnte());
		stream.put(object.getPairplus());
	}
	
	/**
	 * A plain message string and an int message type.
	 */
	public void read(IMessageInputStream stream, TPTGameMessage object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setMessage(stream.getString());
		object.setMessageType(stream.getInt());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, TPTGameMessage object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getMessage());
		stream.put(object.getMessageType());
	}
	
	/**
	 * Two plain strings, text and version.
	 */
	public void read(IMessageInputStream stream, TabConfigText object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setText(stream.getString());
		object.setVersion(stream.getString());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, TabConfigText object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getText());
		stream.put(object.getVersion());
	}
	
	/**
	 * Two flags, int update id, tab number string, the tables vector and a traffic message string.
	 */
	public void read(IMessageInputStream stream, TableDetailsList object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setIsRealServer(stream.getBoolean());
		object.setIsSnapShot(stream.getBoolean());
		object.setLobbyUpdateId(stream.getInt());
		object.setTabNumber(stream.getString());
		object.setTablesList(getVector(stream));
		object.setTrafficMessage(stream.getString());
	}

	/**
	 * Two-argument put for the tables.
	 */
	public void write(IMessageOutputStream stream, TableDetailsList object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getIsRealServer());
		stream.put(object.getIsSnapShot());
		stream.put(object.getLobbyUpdateId());
		stream.put(object.getTabNumber());
        put(object.getTablesList(),stream);
		stream.put(object.getTrafficMessage());
	}
	
	/**
	 * Bet type string, int bet id, then min before max (both longs), and a bets vector.
	 * BetLimitMessage and CrapsBetLimit read max first instead.
	 */
	public void read(IMessageInputStream stream, TableGameBetLimitMessage object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setBetType(stream.getString());
		object.setBetId(stream.getInt());
		object.setMinBet(stream.getLong());
		object.setMaxBet(stream.getLong());
		object.setBetsArray(getVector(stream));
	}

	/**
	 * Flagged put for the bets vector.
	 */
	public void write(IMessageOutputStream stream, TableGameBetLimitMessage object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getBetType());
		stream.put(object.getBetId());
		stream.put(object.getMinBet());
		stream.put(object.getMaxBet());
        put(object.getBetsArray(),true,stream);
	}
	
	/**
	 * msgNumber and the bet limits vector.
	 */
	public void read(IMessageInputStream stream, TableGameBetLimitResponse object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setBetLimits(getVector(stream));
	}

	/**
	 * Flagged put.
	 */
	public void write(IMessageOutputStream stream, TableGameBetLimitResponse object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getBetLimits(),true,stream);
	}
	
	/**
	 * Snapshot flag and the details vector.
	 */
	public void read(IMessageInputStream stream, TableInfoDetailsList object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setIsSnapShot(stream.getBoolean());
		object.setTableInfoDetailsList(getVector(stream));
	}

	/**
	 * Flagged put for the vector.
	 */
	public void write(IMessageOutputStream stream, TableInfoDetailsList object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getIsSnapShot());
        put(object.getTableInfoDetailsList(),true,stream);
	}
	
	/**
	 * Action id, cards vector, kind int, extended-string hand info and seat int.
	 */
	public void read(IMessageInputStream stream, TexasCardsInfo object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setActionId(stream.getInt());
		object.setCards(getVector(stream));
		object.setCardsKind(stream.getInt());
		object.setHandInfo(getStringEx(stream));
		object.setSeatNo(stream.getInt());
	}

	/**
	 * Hand info through the inherited put.
	 */
	public void write(IMessageOutputStream stream, TexasCardsInfo object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getActionId());
        put(object.getCards(),stream);
		stream.put(object.getCardsKind());
		put(object.getHandInfo(),stream);
		stream.put(object.getSeatNo());
	}
	
	/**
	 * msgNumber and the deal results vector.
	 */
	public void read(IMessageInputStream stream, TexasDealResults object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setDealResults(getVector(stream));
	}

	/**
	 * Two-argument put.
	 */
	public void write(IMessageOutputStream stream, TexasDealResults object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getDealResults(),stream);
	}
	
	/**
	 * Long bet, int seat and long side bet.
	 */
	public void read(IMessageInputStream stream, TexasGameBetInfo object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setBet(stream.getLong());
		object.setSeatNo(stream.getInt());
		object.setSideBet(stream.getLong());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, TexasGameBetInfo object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getBet());
		stream.put(object.getSeatNo());
		stream.put(object.getSideBet());
	}
	
	/**
	 * msgNumber and the bet info vector.
	 */
	public void read(IMessageInputStream stream, TexasNewGameReq object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setBetInfo(getVector(stream));
	}

	/**
	 * Two-argument put.
	 */
	public void write(IMessageOutputStream stream, TexasNewGameReq object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getBetInfo(),stream);
	}
	
	/**
	 * A nested TexasCardsInfo and an int high rule.
	 */
	public void read(IMessageInputStream stream, TexasSeatDealResult object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setCardInfo((TexasCardsInfo)getInternalObject(stream));
		object.setHighRule(stream.getInt());
	}

	/**
	 * Nested value first.
	 */
	public void write(IMessageOutputStream stream, TexasSeatDealResult object)throws IOException
    {
		stream.put(object.getMsgNumber());
		put(object.getCardInfo(),stream);
		stream.put(object.getHighRule());
	}
	
	/**
	 * Three vectors (all bets, all wins, best cards), extended-string hand info, then rank, seat
	 * and status ints and total bet and win longs.
	 */
	public void read(IMessageInputStream stream, TexasSeatResult object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAllBets(getVector(stream));
		object.setAllWins(getVector(stream));
		object.setBestCardCombination(getVector(stream));
		object.setHandInfo(getStringEx(stream));
		object.setRank(stream.getInt());
		object.setSeatNo(stream.getInt());
		object.setStatus(stream.getInt());
		object.setTotalBet(stream.getLong());
		object.setTotalWin(stream.getLong());
	}

	/**
	 * The vectors and the hand info go through the inherited put, in reader order.
	 */
	public void write(IMessageOutputStream stream, TexasSeatResult object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getAllBets(),stream);
        put(object.getAllWins(),stream);
        put(object.getBestCardCombination(),stream);
        put(object.getHandInfo(),stream);
		stream.put(object.getRank());
		stream.put(object.getSeatNo());
		stream.put(object.getStatus());
		stream.put(object.getTotalBet());
		stream.put(object.getTotalWin());
	}
	
	/**
	 * msgNumber and the player seat results vector.
	 */
	public void read(IMessageInputStream stream, TexasSeatResults object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setPlayerSeatResults(getVector(stream));
	}

	/**
	 * Two-argument put.
	 */
	public void write(IMessageOutputStream stream, TexasSeatResults object)throws IOException
    {
		stream.put(object.getMsgNumber());
        put(object.getPlayerSeatResults(),stream);
	}
	
	/**
	 * Three longs: table balance, total bet and total win.
	 */
	public void read(IMessageInputStream stream, TexasTableBalanceInfo object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setTableBalance(stream.getLong());
		object.setTotalBet(stream.getLong());
		object.setTotalWin(stream.getLong());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, TexasTableBalanceInfo object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getTableBalance());
		stream.put(object.getTotalBet());
		stream.put(object.getTotalWin());
	}
	
	/**
	 * Int action, two strings for URL parameters and launch URL, a real-mode flag, nested max and
	 * min bets, an extended-string message, then playable and requested game names.
	 */
	public void read(IMessageInputStream stream, ThirdPartyGameAvailabilityRes object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAction(stream.getInt());
		object.setCustomURLParams(stream.getString());
		object.setGameLaunchURL(stream.getString());
		object.setIsRealModeRequested(stream.getBoolean());
		object.setMaxBet((CurrencyAmount)getInternalObject(stream));
		object.setMinBet((CurrencyAmount)getInternalObject(stream));
		object.setMsgToGame(getStringEx(stream));
		object.setPlayableGameName(stream.getString());
		object.setRequestedGameName(stream.getString());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, ThirdPartyGameAvailabilityRes object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAction());
		stream.put(object.getCustomURLParams());
		stream.put(object.getGameLaunchURL());
		stream.put(object.getIsRealModeRequested());
		put(object.getMaxBet(),stream);
		put(object.getMinBet(),stream);
		put(object.getMsgToGame(),stream);
		stream.put(object.getPlayableGameName());
		stream.put(object.getRequestedGameName());
	}
	
	/**
	 * Like ThirdPartyGameAvailabilityRes up to the URLs, then the game name and a real flag before
	 * the two limits and the extended-string message.
	 */
	public void read(IMessageInputStream stream, ThirdPartyUnfinishedGameInfo object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setAction(stream.getInt());
		object.setCustomURLParams(stream.getString());
		object.setGameLaunchURL(stream.getString());
		object.setGameName(stream.getString());
		object.setIsReal(stream.getBoolean());
		object.setMaxBet((CurrencyAmount)getInternalObject(stream));
		object.setMinBet((CurrencyAmount)getInternalObject(stream));
		object.setMsgToGame(getStringEx(stream));
	}

	/**
	 * Same order as the reader.
	 */
	public void write(IMessageOutputStream stream, ThirdPartyUnfinishedGameInfo object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getAction());
		stream.put(object.getCustomURLParams());
		stream.put(object.getGameLaunchURL());
		stream.put(object.getGameName());
		stream.put(object.getIsReal());
		put(object.getMaxBet(),stream);
		put(object.getMinBet(),stream);
		put(object.getMsgToGame(),stream);
	}
	
	/**
	 * Int cool-off period, long server processing time and int timeout type.
	 */
	public void read(IMessageInputStream stream, TimeSyncMessage object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setReqCooloffPeriod(stream.getInt());
		object.setServerTimeReqProcessing(stream.getLong());
		object.setTimeoutType(stream.getInt());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, TimeSyncMessage object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getReqCooloffPeriod());
		stream.put(object.getServerTimeReqProcessing());
		stream.put(object.getTimeoutType());
	}
	
	/**
	 * Int client timeout, int seat, long server time at action start and int timeout type.
	 */
	public void read(IMessageInputStream stream, TimerResponse object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setClientTimeOutPeriod(stream.getInt());
		object.setSeatNo(stream.getInt());
		object.setServerTimeAtActionStart(stream.getLong());
		object.setTimeoutType(stream.getInt());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, TimerResponse object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getClientTimeOutPeriod());
		stream.put(object.getSeatNo());
		stream.put(object.getServerTimeAtActionStart());
		stream.put(object.getTimeoutType());
	}
	
	/**
	 * Int card id and a properties vector.
	 */
	public void read(IMessageInputStream stream, TopTrumpsCardData object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setCardId(stream.getInt());
		object.setProperties(getVector(stream));
	}

	/**
	 * Two-argument put.
	 */
	public void write(IMessageOutputStream stream, TopTrumpsCardData object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getCardId());
		put(object.getProperties(),stream);
	}
	
	/**
	 * Int property id and long value.
	 */
	public void read(IMessageInputStream stream, TopTrumpsCardProperty object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setPropertyId(stream.getInt());
		object.setValue(stream.getLong());
	}

	/**
	 * Same order.
	 */
	public void write(IMessageOutputStream stream, TopTrumpsCardProperty object)throws IOException
    {
		stream.put(object.getMsgNumber());
		stream.put(object.getPropertyId());
		stream.put(object.getValue());
	}
	
	/**
	 * msgNumber and the cards data vector.
	 */
	public void read(IMessageInputStream stream, TopTrumpsCardsData object)throws IOException
    {
		object.setMsgNumber(stream.getInt());
		object.setCardsData(getVector(stream));
	}

	/**
	 * Two-argument put.
	 */
	public void write(IMessageOutputStream stream, TopTrumpsCardsData object)throws IOException
    {
		stream.put(object.getMsgNumber());
		put(object.getCardsData(),stream);
	}

    /**
     * Twenty-five fields; the numbered markers fall after every fifth field written. The reader
     * for this type is further down with the other late read overloads, so both must be edited
     * together. isMultiPlayer is read back with getInt, so getIsMultiPlayer's declared type
     * decides which put overload is used here.
     */
    public void write (IMessageOutputStream out, UnfinishedGameInfo object)
            throws IOException {

    	out.put(object.getMsgNumber());
    	put(object.getFXRateDetails(), out);
    	out.put(object.getBalanceType());
    	out.put(object.getDefaultBetIndex());
    	put(object.getExtendedAttributes(), out);
    	//5
    	put(object.getGameCurrencyDetails(), out);
    	out.put(object.getGameName());
    	out.put(object.getGamePeerId());
    	out.put(object.getGameSequenceId());
    	out.put(object.getGameType());
    	//10
    	out.put(object.getHasUnfinishedGame());
    	out.put(object.getIsMultiPlayer());
    	out.put(object.getIsReal());
    	out.put(object.getIsTrnyGame());
    	out.put(object.getIsTrnyOver());
    	//15
    	put(object.getMaxBet(), out);
    	put(object.getMaxSideBet(), out);
    	put(object.getMinBet(), out);
    	put(object.getMinSideBet(), out);
    	put(object.getPositionalParameters(), out);
    	//20
    	put(object.getPostGameInitResponse(), out);
    	out.put(object.getServerId());
    	put(object.getTableBalance(), out);
    	out.put(object.getTrnyGrpId());
    	out.put(object.getTrnyId());
    	//25
    	out.put(object.getIsBonusSpinGame());
    	out.put(object.getUserBonusSpinId());

	}

	/**
	 * Long bet per line, int lines selected and long table balance; the reader is further down.
	 */
	public void write (IMessageOutputStream out, UnfSlotBetInfo object)
			throws IOException {

	     out.put(object.getMsgNumber());
		 out.put(object.getBetPerLine());
		 out.put(object.getLinesSelected());
		 out.put(object.getTableBalance());

	}

	/**
	 * No msgNumber: only three strings, game name, product and channel. The reader below reads
	 * exactly these three strings.
	 */
	public void write (IMessageOutputStream out, UnfinishedBFSGames object)
			throws IOException {

		out.put(object.getGameName());
		out.put(object.getProduct());
		out.put(object.getChannel());

	}

	/**
	 * The location status is read back with getByte, so getLocationStatus must have a byte type
	 * for the matching put overload.
	 */
	public void write (IMessageOutputStream out, UserLocationStatus object)
			throws IOException {

        out.put(object.getMsgNumber());
        out.put(object.getLocationStatus());
    }

	/**
	 * A plain launch URL string and an extended-attributes hashtable through the two-argument put.
	 */
	public void write (IMessageOutputStream out, VendorGameInit object)
			throws IOException {
	    out.put(object.getMsgNumber());
	    out.put(object.getGameLaunchURL());
	    put(object.getExtendedAttributes(), out);
	}

    /**
     * msgNumber and a nested VPBetInfo.
     */
    public void write (IMessageOutputStream out, VideoPokerNewGameReq object)
            throws IOException {

	     out.put(object.getMsgNumber());
         put(object.getVpBetInfo(), out);

	}

	/**
	 * Long coin value, int coin count and long table balance.
	 */
	public void write (IMessageOutputStream out, VPBetInfo object)
			throws IOException {

		out.put(object.getMsgNumber());
		out.put(object.getCoinValue());
		out.put(object.getNumOfCoins());
	    out.put(object.getTableBalance());
	}

	/**
	 * Only the msgNumber.
	 */
	public void write (IMessageOutputStream out, VPCollectReq object)
			throws IOException {

	     out.put(object.getMsgNumber());

	}

	/**
	 * Only the msgNumber.
	 */
	public void write (IMessageOutputStream out, VPDoubleReq object)
			throws IOException {

	    out.put(object.getMsgNumber());

	}

	/**
	 * msgNumber and a long bet.
	 */
	public void write (IMessageOutputStream out, VPNewGameReq object)
			throws IOException {


	     out.put(object.getMsgNumber());
         out.put(object.getBet());

	}




    /**
     * Int line number, long win and the winning combination vector.
     */
    public void write (IMessageOutputStream out, WinningLine object)
            throws IOException {

        out.put(object.getMsgNumber());
        out.put(object.getLineNumber());
        out.put(object.getLineWinAmount());
        put(object.getWinningCombination(), out);
    }

    /**
     * msgNumber and a long bet.
     */
    public void write (IMessageOutputStream out, TopTrumpsNewGameReq object)
             throws IOException {
         out.put(object.getMsgNumber());
         out.put(object.getBet());
     }

     /**
      * Long odds, int property id and long win amount.
      */
     public void write (IMessageOutputStream out, TopTrumpsOddData object)
             throws IOException {
         out.put(object.getMsgNumber());
         out.put(object.getOdds());
         out.put(object.getPropertyId());
         out.put(object.getWinAmount());
     }

     /**
      * Int card id, long current stake and the odds data vector.
      */
     public void write (IMessageOutputStream out, TopTrumpsOddsData object)
             throws IOException {
         out.put(object.getMsgNumber());
         out.put(object.getCardId());
         out.put(object.getCurrentStake());
         put(object.getOddsData(), out);
     }
     /**
      * Individual prizes vector and a long total prize.
      */
     public void write(IMessageOutputStream out, TotalTourneyPrizeInfo object)
             throws IOException {
         out.put(object.getMsgNumber());
         put(object.getIndividualPrizes(), out);
         out.put(object.getTotalPrize());
    }

    /**
     * Level info string, long next level time and remaining hands as a string.
     */
    public void write(IMessageOutputStream out, TourneyLevelInfo object)
            throws IOException {
        out.put(object.getMsgNumber());
        out.put(object.getLevelInfo());
        out.put(object.getNextLevelTime());
        out.put(object.getRemainingHands());
    }
    /**
     * Long chip balance, player name, rank and seat ints, and a long win amount after the marker.
     */
    public void write(IMessageOutputStream out, TourneyRankInfo object)
            throws IOException {
        out.put(object.getMsgNumber());
        out.put(object.getChipBalance());
        out.put(object.getPlayerName());
        out.put(object.getRank());
        out.put(object.getSeatNo());
        //5
        out.put(object.getWinAmt());
  }
  /**
   * Rank info vector and an int status.
   */
  public void write(IMessageOutputStream out, TourneyRankStatus object)
          throws IOException {
      out.put(object.getMsgNumber());
      put(object.getRankInfo(), out);
      out.put(object.getStatus());
  }
  /**
   * Int rank and long win amount.
   */
  public void write(IMessageOutputStream out, TourneyResult object)
          throws IOException {
      out.put(object.getMsgNumber());
      out.put(object.getRank());
      out.put(object.getWinAmount());
  }
  /**
   * Long line win, int rank, long scatter win, int status, then long time, two long scores and an
   * int multiplier.
   */
  public void write(IMessageOutputStream out, TrnyDetailsForDisplay object)
 		throws IOException {
 out.put(object.getMsgNumber());
 out.put(object.getLineWin());
 out.put(object.getRank());
 out.put(object.getScatterWin());
 out.put(object.getStatus());
 //5
 out.put(object.getTime());
 out.put(object.getTrnyCurrentRoundScore());
 out.put(object.getTrnyScore());
 out.put(object.getTrnyScoreMultiplier());
	}

	/**
	 * Extended-string description and int response id.
	 */
	public void write(IMessageOutputStream out, TrnyErrorResponse object)
			throws IOException {
		out.put(object.getMsgNumber());
		put(object.getDesc(),out);
		out.put(object.getResponseId());
	}

	/**
	 * Nested currency details, int default bet index, account-currency flag, game name, play type
	 * int, long start time, four nested limits, a multiplier flag, nested positional parameters
	 * and the tournament name.
	 */
	public void write(IMessageOutputStream out, TrnyGameProps object)
			throws IOException {
		out.put(object.getMsgNumber());
		put(object.getCurrencyDetails(),out);
		out.put(object.getDefaultBetIndex());
		out.put(object.getGameInAccountCurrency());
		out.put(object.getGameName());
		out.put(object.getGamePlayType());
		out.put(object.getGameStartTime());
		put(object.getMaxBet(),out);
		put(object.getMaxSideBet(),out);
		put(object.getMinBet(), out);
		put(object.getMinSideBet(),out);
		out.put(object.getMultiplierEnabled());
		put(object.getPositionalParameters(),out);
		// The name goes through the inherited put and is read back with getStringEx.
		put(object.getTrnyName(),out);


	}

	/**
	 * The same layout as TrnyGamePropsToGame's reader, which matches TrnyGameProps field for
	 * field.
	 */
	public void write(IMessageOutputStream out, TrnyGamePropsToGame object)
			throws IOException {
	 	 out.put(object.getMsgNumber());
         put(object.getCurrencyDetails(),out);
         out.put(object.getDefaultBetIndex());
         out.put(object.getGameInAccountCurrency());
         out.put(object.getGameName());
		 //5
         out.put(object.getGamePlayType());
         out.put(object.getGameStartTime());
         put(object.getMaxBet(), out);
		 put(object.getMaxSideBet(),out);
		 put(object.getMinBet(),out);
		 //10
		 put(object.getMinSideBet(),out);
		 out.put(object.getMultiplierEnabled());
		 put(object.getPositionalParameters(),out);
		 put(object.getTrnyName(),out);

	}

	/**
	 * Six ints after msgNumber; min and max bet are ints here, not longs.
	 */
	public void write(
			IMessageOutputStream out, TrnyLevelInfo object)
			throws IOException {
		 out.put(object.getMsgNumber());
	     out.put(object.getDuration());
	     out.put(object.getGamesCount());
	     out.put(object.getLevelId());
	     out.put(object.getLevelStructId());
	     //5
	     out.put(object.getMaxBet());
	     out.put(object.getMinBet());
	}

	/**
	 * Participant name, rank int and score int.
	 */
	public void write(IMessageOutputStream out,
			TrnyParticipantLobbyData object) throws IOException {
		out.put(object.getMsgNumber());
		out.put(object.getParticipantName());
		out.put(object.getParticipantRank());
		out.put(object.getParticipantScore());
	}

	/**
	 * Nested pool amount, int player count, then long group id and long tournament id.
	 */
	public void write(IMessageOutputStream out, TrnyPoolDetails object)
			throws IOException {
		out.put(object.getMsgNumber());
		put(object.getPoolAmount(),out);
		out.put(object.getRegisteredPlayerCount());
		out.put(object.getTrnyGrpId());
		out.put(object.getTrnyId());
	}

	/**
	 * Int request type, then long group id and long tournament id.
	 */
	public void write(IMessageOutputStream out,
			TrnyPostInitializationReq object) throws IOException {
		out.put(object.getMsgNumber());
		out.put(object.getReqType());
		out.put(object.getTrnyGrpId());
		out.put(object.getTrnyId());
	}

	/**
	 * Amount, free-roll id, percentage, prize structure id and rank, all as ints read back with
	 * getInt.
	 */
	public void write(IMessageOutputStream out, TrnyPrizeInfo object)
			throws IOException {
		out.put(object.getMsgNumber());
	 	out.put(object.getAmount());
        out.put(object.getFreeRollId());
        out.put(object.getPercentage());
        out.put(object.getPrizeStructId());
        out.put(object.getRank());
	}

	/**
	 * Long payout percentage, name, rank and score ints, long win and a winner list vector through
	 * the flagged put.
	 */
	public void write(IMessageOutputStream out, TrnyRankInfo object)
			throws IOException {
		 out.put(object.getMsgNumber());
		 out.put(object.getPercentagePayout());
		 out.put(object.getPlayerName());
		 out.put(object.getRank());
		 out.put(object.getTrnyScore());
		 out.put(object.getWinAmt());
		 put(object.getWinnerList(), true, out);
	}

	/**
	 * Three ints: msgNumber, pick cell and pick type.
	 */
	public void write(IMessageOutputStream out, TypedPickActionReq object)
			throws IOException {
		out.put(object.getMsgNumber());
		out.put(object.getPickCellNumber());
		out.put(object.getPickType());
	}

	/**
	 * The reader for TopTrumpsNewGameReq, whose writer is above at 7433; msgNumber and a long bet.
	 */
	public void read (IMessageInputStream in, TopTrumpsNewGameReq object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setBet(in.getLong());
    }

    /**
     * Long odds, int property id and long win, matching the writer at 7439.
     */
    public void read (IMessageInputStream in, TopTrumpsOddData object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setOdds(in.getLong());
        object.setPropertyId(in.getInt());
        object.setWinAmount(in.getLong());
    }

    /**
     * Int card id, long stake and the odds vector, matching the writer at 7447.
     */
    public void read (IMessageInputStream in, TopTrumpsOddsData object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setCardId(in.getInt());
        object.setCurrentStake(in.getLong());
        object.setOddsData(getVector(in));
    }
    /**
     * Prizes vector and a long total, matching the writer at 7454.
     */
    public void read(IMessageInputStream in, TotalTourneyPrizeInfo object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setIndividualPrizes(getVector(in));
        object.setTotalPrize(in.getLong());
    }

    /**
     * The two string fields bracket a long time, matching the writer at 7461.
     */
    public void read(IMessageInputStream in, TourneyLevelInfo object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setLevelInfo(in.getString());
        object.setNextLevelTime(in.getLong());
        object.setRemainingHands(in.getString());
    }
    /**
     * Long chip balance, name, rank, seat and long win, the order written at 7468.
     */
    public void read(IMessageInputStream in, TourneyRankInfo object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setChipBalance(in.getLong());
        object.setPlayerName(in.getString());
        object.setRank(in.getInt());
        object.setSeatNo(in.getInt());
        //5
        object.setWinAmt(in.getLong());
  }
  /**
   * Rank info vector then status int.
   */
  public void read(IMessageInputStream in, TourneyRankStatus object)
          throws IOException {
      object.setMsgNumber(in.getInt());
      object.setRankInfo(getVector(in));
      object.setStatus(in.getInt());
  }
  /**
   * Int rank and long win.
   */
  public void read(IMessageInputStream in, TourneyResult object)
          throws IOException {
      object.setMsgNumber(in.getInt());
      object.setRank(in.getInt());
      object.setWinAmount(in.getLong());
  }
  /**
   * Nine fields read in the order written at 7490; the last is an int multiplier.
   */
  public void read(IMessageInputStream in, TrnyDetailsForDisplay object)
 		throws IOException {
 object.setMsgNumber(in.getInt());
 object.setLineWin(in.getLong());
 object.setRank(in.getInt());
 object.setScatterWin(in.getLong());
 object.setStatus(in.getInt());
 //5
 object.setTime(in.getLong());
 object.setTrnyCurrentRoundScore(in.getLong());
 object.setTrnyScore(in.getLong());
 object.setTrnyScoreMultiplier(in.getInt());
	}

	/**
	 * The description comes from getStringEx, pairing with the inherited put at 7507.
	 */
	public void read(IMessageInputStream in, TrnyErrorResponse object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setDesc(getStringEx(in));
		object.setResponseId(in.getInt());
	}

	/**
	 * Fourteen fields. Each nested value is cast from getInternalObject and the name is read with
	 * getStringEx, in the order written at 7511.
	 */
	public void read(IMessageInputStream in, TrnyGameProps object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setCurrencyDetails((CurrencyDetails)getInternalObject(in));
		object.setDefaultBetIndex(in.getInt());
		object.setGameInAccountCurrency(in.getBoolean());
		object.setGameName(in.getString());
		object.setGamePlayType(in.getInt());
		object.setGameStartTime(in.getLong());
		object.setMaxBet((CurrencyAmount)getInternalObject(in));
		object.setMaxSideBet((CurrencyAmount)getInternalObject(in));
		object.setMinBet((CurrencyAmount)getInternalObject(in));
		object.setMinSideBet((CurrencyAmount)getInternalObject(in));
		object.setMultiplierEnabled(in.getBoolean());
		object.setPositionalParameters((PositionalParameters)getInternalObject(in));
		object.setTrnyName(getStringEx(in));
	}

	/**
	 * Field for field the same as TrnyGameProps; only the registered id differs.
	 */
	public void read(IMessageInputStream in, TrnyGamePropsToGame object)
			throws IOException {
	object.setMsgNumber(in.getInt());
	object.setCurrencyDetails((CurrencyDetails)getInternalObject(in));
	object.setDefaultBetIndex(in.getInt());
	object.setGameInAccountCurrency(in.getBoolean());
	object.setGameName(in.getString());
	//5
	object.setGamePlayType(in.getInt());
	object.setGameStartTime(in.getLong());
	object.setMaxBet((CurrencyAmount)getInternalObject(in));
	object.setMaxSideBet((CurrencyAmount)getInternalObject(in));
	object.setMinBet((CurrencyAmount)getInternalObject(in));
	//10
	object.setMinSideBet((CurrencyAmount)getInternalObject(in));
	object.setMultiplierEnabled(in.getBoolean());
	object.setPositionalParameters((PositionalParameters)getInternalObject(in));
	object.setTrnyName(getStringEx(in));
	}

	/**
	 * Six ints after msgNumber; the max and min bets are ints.
	 */
	public void read(
			IMessageInputStream in, TrnyLevelInfo object)
			throws IOException {
		 object.setMsgNumber(in.getInt());
	     object.setDuration(in.getInt());
	     object.setGamesCount(in.getInt());
	     object.setLevelId(in.getInt());
	     object.setLevelStructId(in.getInt());
	     //5
	     object.setMaxBet(in.getInt());
	     object.setMinBet(in.getInt());
	}

	/**
	 * Name string, then rank and score as ints.
	 */
	public void read(IMessageInputStream in,
			TrnyParticipantLobbyData object) throws IOException {
		object.setMsgNumber(in.getInt());
		object.setParticipantName(in.getString());
		object.setParticipantRank(in.getInt());
		object.setParticipantScore(in.getInt());
	}

	/**
	 * Nested pool amount, int count, two longs.
	 */
	public void read(IMessageInputStream in, TrnyPoolDetails object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setPoolAmount((CurrencyAmount)getInternalObject(in));
		object.setRegisteredPlayerCount(in.getInt());
		object.setTrnyGrpId(in.getLong());
		object.setTrnyId(in.getLong());
	}

	/**
	 * Int request type and two longs.
	 */
	public void read(IMessageInputStream in,
			TrnyPostInitializationReq object) throws IOException {
		object.setMsgNumber(in.getInt());
		object.setReqType(in.getInt());
		object.setTrnyGrpId(in.getLong());
		object.setTrnyId(in.getLong());
	}

	/**
	 * Five ints after msgNumber; the amount travels as an int here.
	 */
	public void read(IMessageInputStream in, TrnyPrizeInfo object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setAmount(in.getInt());
		object.setFreeRollId(in.getInt());
		object.setPercentage(in.getInt());
		object.setPrizeStructId(in.getInt());
		object.setRank(in.getInt());

	}

	/**
	 * Long payout percentage, name, rank and score ints, long win and the winner vector.
	 */
	public void read(IMessageInputStream in, TrnyRankInfo object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setPercentagePayout(in.getLong());
		object.setPlayerName(in.getString());
		object.setRank(in.getInt());
		object.setTrnyScore(in.getInt());
		object.setWinAmt(in.getLong());
		object.setWinnerList(getVector(in));

	}

	/**
	 * Pick cell and pick type ints after msgNumber.
	 */
	public void read(IMessageInputStream in, TypedPickActionReq object)
			throws IOException {

		object.setMsgNumber(in.getInt());
		object.setPickCellNumber(in.getInt());
		object.setPickType(in.getInt());
	}

	/**
	 * Twenty-five fields in the order written at 7310. Balance type is a plain string,
	 * isMultiPlayer is an int, the post-init response is a vector, and the table balance is a
	 * nested CurrencyAmount.
	 */
	public void read (IMessageInputStream in, UnfinishedGameInfo object)
			throws IOException {

         object.setMsgNumber(in.getInt());
         object.setFXRateDetails((FXRateDetails)getInternalObject(in));
         object.setBalanceType(in.getString());
         object.setDefaultBetIndex(in.getInt());
         object.setExtendedAttributes(getHashtable(in));
    	 //5
         object.setGameCurrencyDetails((CurrencyDetails)getInternalObject(in));
         object.setGameName(in.getString());
         object.setGamePeerId(in.getString());
         object.setGameSequenceId(in.getString());
         object.setGameType(in.getString());
    	 //10
         object.setHasUnfinishedGame(in.getBoolean());
         object.setIsMultiPlayer(in.getInt());
         object.setIsReal(in.getBoolean());
         object.setIsTrnyGame(in.getBoolean());
         object.setIsTrnyOver(in.getBoolean());
    	 //15
         object.setMaxBet((CurrencyAmount)getInternalObject(in));
         object.setMaxSideBet((CurrencyAmount)getInternalObject(in));
         object.setMinBet((CurrencyAmount)getInternalObject(in));
         object.setMinSideBet((CurrencyAmount)getInternalObject(in));
    	 object.setPositionalParameters((PositionalParameters)getInternalObject(in));

    	 //20
    	 object.setPostGameInitResponse(getVector(in));
    	 object.setServerId(in.getInt());
    	 object.setTableBalance((CurrencyAmount)getInternalObject(in));
    	 object.setTrnyGrpId(in.getLong());
    	 object.setTrnyId(in.getLong());

    	 //25
    	 object.setIsBonusSpinGame(in.getBoolean());
    	 object.setUserBonusSpinId(in.getLong());
    }

    /**
     * No msgNumber: game name, product and channel strings only, matching the writer at 7358.
     */
    public void read (IMessageInputStream in, UnfinishedBFSGames object)
    	throws IOException {

		 object.setGameName(in.getString());

		 object.setProduct(in.getString());

		 object.setChannel(in.getString());
    }

	/**
	 * Long bet per line, int lines and long table balance, matching the writer at 7348.
	 */
	public void read (IMessageInputStream in, UnfSlotBetInfo object)
			throws IOException {

         object.setMsgNumber(in.getInt());
		 object.setBetPerLine(in.getLong());

	     object.setLinesSelected(in.getInt());

		 object.setTableBalance(in.getLong());

	}


	/**
	 * The location status is a single byte.
	 */
	public void read (IMessageInputStream in, UserLocationStatus object)
			throws IOException {

	    object.setMsgNumber(in.getInt());

	    object.setLocationStatus(in.getByte());
	}


	/**
	 * Plain launch URL string and an extended-attributes hashtable.
	 */
	public void read (IMessageInputStream in, VendorGameInit object)
			throws IOException {
	    object.setMsgNumber(in.getInt());
	    object.setGameLaunchURL(in.getString());
	    object.setExtendedAttributes(getHashtable(in));
    }



	/**
	 * msgNumber and a nested VPBetInfo cast from getInternalObject.
	 */
	public void read (IMessageInputStream in, VideoPokerNewGameReq object)
			throws IOException {

        object.setMsgNumber(in.getInt());


        object.setVpBetInfo((VPBetInfo)getInternalObject(in));

	}


	/**
	 * Long coin value, int coin count and long balance.
	 */
	public void read (IMessageInputStream in, VPBetInfo object)
			throws IOException {

		 object.setMsgNumber(in.getInt());

		 object.setCoinValue(in.getLong());

		 object.setNumOfCoins(in.getInt());

         object.setTableBalance(in.getLong());
	}


	/**
	 * Only the msgNumber.
	 */
	public void read (IMessageInputStream in, VPCollectReq object)
			throws IOException {

         object.setMsgNumber(in.getInt());

	}


	/**
	 * Only the msgNumber.
	 */
	public void read (IMessageInputStream in, VPDoubleReq object)
			throws IOException {

		 object.setMsgNumber(in.getInt());

	}


	/**
	 * msgNumber and a long bet.
	 */
	public void read (IMessageInputStream in, VPNewGameReq object)
			throws IOException {

         object.setMsgNumber(in.getInt());

         object.setBet(in.getLong());
	}


	/**
	 * Int line number, long win and the winning combination vector, matching the writer at 7424.
	 */
	public void read (IMessageInputStream in, WinningLine object)
            throws IOException {

        object.setMsgNumber(in.getInt());
        object.setLineNumber(in.getInt());
        object.setLineWinAmount(in.getLong());
        object.setWinningCombination(getVector(in));
    }





}
