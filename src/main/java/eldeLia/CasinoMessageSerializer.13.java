package eldeLia;
import common.PGMessageFactory;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;
import java.util.Map;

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
 * Registers every casino message class under a numeric wire id. The superclass holds the two
 * tables `classes` (id to class) and `ids` (class to id). Both must describe the same id for a
 * message, or the side that decodes will build a different class than the side that encoded.
 */
public class CasinoMessageSerializer extends PGMessageFactory
{
    /**
     * All ids are added before the reverse table is built at the end of this constructor, so every
     * new id must be put above that loop or it gets no class-to-id entry.
     */
    public CasinoMessageSerializer()
    {
        // Most ids below are this base plus an offset. For example, 0xC000 + 0x0021 = 0xC021 =
        // 49185 for CasinoResponse. The later raffle, keno and reel entries use literal ids in the
        // same 0xC0xx and 0xC1xx range, so any new offset here must not land on one of them.
        int counter = 0xC000; // message group base
        // Offsets are not contiguous; 0x0005, 0x000E, 0x0014 and others are left unassigned. A
        // later put with an existing key silently replaces the earlier class, so pick an unused id
        // rather than the next one in sequence.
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

        // GameAvailabilityReq is already registered at offset 0x0002. Both ids decode to the same
        // class, but the reverse table built at the end keeps only one id for it, whichever entry
        // the map's iteration visits last.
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

        // The game-specific new-game requests below share this id space with the generic messages,
        // so each message type needs one id across all games.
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

        // Offsets 0x0053 and 0x0054 are skipped; 0x0059 is skipped as well.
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
        // 0xC000 + 0x0103 = 0xC103. Offsets above 0xFF still fall inside the same 0xC0xx–0xC1xx
        // range as the literal ids further down.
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


        // This is the last entry built from `counter`, giving 0xC119. The entries after it give
        // the same kind of ids as plain decimals, so the base is not applied to them.
        classes.put(counter + 0x0119, ResumeUnfinishedTableRes.class);
        // Decimal ids written out: 49434 = 0xC000 + 0x011A, one past ResumeUnfinishedTableRes. The
        // hex notes on each line give the same value and must be kept in step if an id is changed.
        classes.put(49434, RaffleJackpotsInfoGame.class); // 0xC11A
        classes.put(49435, RaffleJackpotInfoGame.class); // 0xC11B
        classes.put(49436, RaffleJackpotsPrizeInfoGame.class); // 0xC11C
        classes.put(49437, RaffleJackpotPrizeInfoGame.class); // 0xC11D
        classes.put(49438, RafflePrizeDetailGame.class); // 0xC11E
        classes.put(49439, RaffleJackpotsPlayerInfoGame.class); // 0xC11F
        classes.put(49440, RaffleJackpotPlayerInfoGame.class); // 0xC120
        classes.put(49441, RaffleJackpotWinnersInfoGame.class); // 0xC121
        classes.put(49442, RaffleWinnerDetailGame.class); // 0xC122
        // The Lobby variants start at 49443 (0xC123) and follow the Game variants one-for-one in
        // the same order. Each class still needs its own id, because the reverse table maps class
        // to id.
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

        // 49454 = 0xC12E. It fills the gap between RaffleTicketCountRequest (0xC12D) and KenoView
        // (0xC12F).
        classes.put(49454, TimeSyncMessage.class);

        // keno
        classes.put(49455, KenoView.class); // 0xC12F
        classes.put(49456, KenoGameResult.class); // 0xC130
        classes.put(49457, ColouredNumberBall.class); // 0xC131

        classes.put(49458, BallsOfFireGameResult.class); // 0xC132
        classes.put(49459, BallsOfFireGameResults.class); // 0xC133

        // 49460 = 0xC134. It sits between BallsOfFireGameResults (0xC133) and ReelSet (0xC135).
        classes.put(49460, SlotsInReel.class);
        classes.put(49461, ReelSet.class); // 0xC135

        classes.put(49462, ReelSetInfo.class); // 0xC136
        classes.put(49463, ReelStopPositions.class); // 0xC137
        classes.put(49464, BigWinNotification.class); // 0xC138
        classes.put(49465, FtueDisplayed.class);    // 0xC139
        classes.put(49466, JackpotHitRawData.class); // 0xC13A
        // 49467 = 0xC13B is the last decimal id. The ids then continue in hex from 0xC140, leaving
        // 0xC13C–0xC13F unassigned.
        classes.put(49467, UserLocationStatus.class);    // 0xC13B

        // The hex literals from here are absolute ids, so the base is not added to them.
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

        // 0xC154 and 0xC155 are unassigned. 0xC158, 0xC15B–0xC15D and 0xC162 are skipped further
        // on.
        classes.put(0xC156, TableGameBetLimitResponse.class);
        classes.put(0xC157, TableGameBetLimitMessage.class);

        classes.put(0xC159, CrapsNewGameRequest.class);
        classes.put(0xC15A, RouletteQuestionInfo.class);
        classes.put(0xC15E, ExtendedBJSideBetResult.class);
        classes.put(0xC15F, FreeChipsBJGameBetInfo.class);
        classes.put(0xC160, FreeChipsBJNewGameReq.class);

        classes.put(0xC161, GameBasedJPWinnerInfo.class);


        classes.put(0xC163, MHBJJackpotNewGameReq.class);
        classes.put(0xC164, MHBJJackpotGameBetInfo.class);
        classes.put(0xC165, JackpotBJSideBetResult.class);


        classes.put(0xC166, RouletteQuestionInfos.class);

        // These classes come from common.messages and use ids in the 0xA0xx range, outside the
        // 0xC0xx–0xC1xx range used above. Registering them here lets this factory decode them when
        // they are nested inside casino messages. Their ids must not collide with entries the
        // superclass or other factories put in `classes`.
        classes.put(0xA03D, FXRateDetails.class);
        classes.put(0xA03F, CurrencyDetails.class);
        // After this entry, every id in `classes` (including any the superclass added) is copied
        // into `ids` as class to id. If a class appears under more than one id, only one survives
        // in `ids`. The raw Map cast is needed because the entry types are not declared
        // generically.
        classes.put(0xA042, CurrencyAmount.class);



        // reverse lookup: message class -> message id
        for (Map.Entry entry : classes.entrySet())
            ((Map)ids).put(entry.getValue(), entry.getKey());
    }
}
