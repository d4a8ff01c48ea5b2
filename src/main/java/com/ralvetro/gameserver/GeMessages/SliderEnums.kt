/*
 * Groups the enums shared by the game-messaging code: message-type names, progress and
 * unfinished-game states, error actions, player game states, session settings, name styles and
 * game types. SliderEnums holds no state and serves only as a namespace, so each enum is reached
 * as SliderEnums.X without creating an instance.
 */
package com.ralvetro.gameserver.GeMessages

class SliderEnums {
    /**
     * Constant names keep their mixed casing, so a valueOf lookup must match the case exactly, and
     * a name that is not listed throws IllegalArgumentException.
     */
    enum class  GEArgsMessageType {
        error,
        balance,
        BalanceDetailRes,
        Ended,
        BetLimitResponse,
        RouletteNewGameRequest,
        RouletteNewGameResponse,
        deal,
        DealerBetNotify,
        PlayerBetNotify,
        NewGameResponse,
        MPBJInsuranceResponse,
        MPGameInsurance,
        BetNotify,
        MPGameOption,
        currentHandData,
        CurrentSeatNumber,
        BJSetCards,
        MPBJGameResult,
        SetBet,
        GameOver,
        BJSideBetResults,
        ChooseYourLimits,
        NewSpinRequest,
        feature,
        GambleRequest,
        GambleResponse,
        FeatureTypeRequest,
        FeatureType,
        reelset,
        Jackpot,
        enableAutoPlay,
        AutoPlayAllowed,
        FeatureRequest,
        bonusFreespinResponse,
        BonusSpinInfo,
        NumberType
    }

    enum class GameProgressStatus {
        GameInProgress,
        GameProgressCompleted,
        GameBalanceUpdated
    }

    enum class UnfinishedGameStatus {
        UnfinishedGameAvailable,
        UnfinishedGameStarted,
        UnfinishedGameInProgress,
        UnfinishedGameCompleted,
        UnfinishedGameNone
    }

    /**
     * Like GEArgsMessageType, this enum mixes lowercase-first and capitalised names, so any name
     * built from a string must keep that exact spelling.
     */
    enum class GEMessageType {
        requestForGameAvailability,
        BalanceDetailReq,
        UnityGameBundleLoading,
        UnityGameBundleDownloaded,
        initialised,
        initialiseGame,
        gameAvailable,
        loadGame,
        gameLoading,
        gameLoaded,
        unloadGame,
        gameUnloading,
        gameUnloaded,
        unFinishedGameStart,
        message,
        gameActive,
        gameIdle,
        unityClose,
        unityOpen,
        gameReload,
        clearGameCache,
        gameCacheCleared,
        openDepositeUrl,
        updateAppBalance,
        customLoadGame,
        customLoadBetLimits,
        localizationInfo,
        UpdateUnityBalance,
        reloadGame,
        unfinishedOkayButtonAction,
        customGameBalanceUpdated,
        GameState,
        slidersWindowClose,
        slidersWindowOpen,
        setAndroidOrientation,
        cloudFrontDetails,
        lossLimitBreachedPopupHandled,
        closeSliderWindow

    }

    /**
     * ttitle is a var on a single enum instance, so assigning it changes the title for every user
     * of that constant across the process.
     */
    enum class ErrorActionTitle(var ttitle: String) {
        OK("OK"),
        CLOSE("CLOSE")
    }

    /**
     * errorType is also a var and is shared in the same way; at present ordinal + 1 equals each
     * code, for example RELOAD has ordinal 2 and code 3.
     */
    enum class ErrorActionType(var errorType: Int) {
        CLOSE(1),
        DISMISS(2),
        RELOAD(3),
        CLOSE_SLIDER_WINDOW(4)
    }

    /**
     * Slot actions such as SpinStart and AutoSpin share this list with table actions such as Split
     * and Stand.
     */
    enum class GameState {
        SpinStart,
        GameOver,
        GameInProgress,
        RebetandSpin,
        Rebet,
        DoubleBet,
        Deal,
        Surrender,
        Split,
        Hit,
        Stand,
        DoubleBetAndDeal,
        RebetAndDeal,
        QuickSpin,
        AutoSpin
    }

    enum class SessionSettingsType {
        maxSessionLoss, maxSessionTime, breakSessionTime
    }

    enum class GameNameStyle {
        truncated,
        singleLine,
        doubleLine
    }

    /**
     * Each constant is all lowercase, so valueOf on an uppercase or unknown string throws
     * IllegalArgumentException instead of returning null.
     */
    enum class GameType {
        ivybookofhorus,
        ivymegabars,
        ivyfruitblaster,
        ivyeuroroulettepro,
        ivymhpremiumblackjack,
        ivymhpremiumblackjackes,
        ivymhperfectblackjackpro,
        ivyblackandyellowroulette,
        ivysliderperfectblackjackpro,
        ivysliderblackjack,
        ivyslidereuroroulette,
        ivyminislidereuroroulette,
        ivypremiumblackjackprosp,
        ivyamericanroulettepa,
        ivyborgatacashspinner,
        ivyborgatacashspinnerpa,
        ivybisonfury,
        ivybisonfurypa,
        ivymgmgrandmillionspa,
        ivymgmgrandmillions,
        ivyamericanroulette
    }
}
