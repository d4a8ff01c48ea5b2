/*
 * Gathers the numeric codes of a poker game server into one holder: betting and auto-play options,
 * quick-seat requests and results, MTCT and SNG registration replies, pool, block-seat, join and
 * sit responses, chat kinds, lobby enumerations and timer codes. There are no methods and no
 * mutable state, so call order does not matter; each nested class is a namespace of public static
 * final int or byte constants, read as PGConsts.group.NAME. Every field is a compile-time
 * constant, so the compiler copies its value into each class that uses it, and a changed number
 * only reaches callers once they are recompiled. Values are unique inside some groups but repeat
 * across groups and sometimes inside one, so a code only means something next to the group it came
 * from.
 */
package com.ralvetro.gameserver.data;

/**
 * Holds no instance data; every member is a static constant or a nested class, so code reaches
 * values through the class name and never needs an instance.
 */
public class PGConsts
{
    /**
     * An int literal, so 500000 sits well inside int range; as a compile-time constant it is
     * inlined wherever it is used.
     */
    public static final int PLAY_MONEY_LIMIT_TO_REFILL = 500000;

    /**
     * Declared as byte, so these codes can be stored in byte fields without a cast and widen to
     * int when compared with int codes.
     */
    public static final byte NJ_GEOLOCATION_INVALIDATE = 1;
    public static final byte NJ_SESSION_EXPIRED = 2;

    /**
     * Also a byte; it takes the value 3, the next one after the two NJ_ codes above, though the
     * field sits in its own group.
     */
    public static final byte REQ_BLOCKSEAT_BUYIN_CANCEL_DONT_LOG = 3;

    /**
     * Player action codes run 1 through 12, then 15; 13 and 14 are not assigned here. All are
     * distinct, so one switch can hold every option as a case label. The set is numbered
     * differently from poker.AUTO_OPTION_*: fold is 1 in both, but call is 2 here and 5 there.
     */
    public static final int OPTION_FOLD = 1;
    public static final int OPTION_CALL = 2;
    public static final int OPTION_CHECK = 3;
    public static final int OPTION_BET = 4;
    public static final int OPTION_RAISE = 5;
    public static final int OPTION_BRING_IN = 6;
    public static final int OPTION_RAISE_ON_PAIR = 7;
    public static final int OPTION_COMPLETE_TO = 8;
    public static final int OPTION_BET_ON_PAIR = 9;
    public static final int OPTION_RAISE_TO = 10;
    public static final int OPTION_BET_TO = 11;
    public static final int OPTION_NO_ACTION = 12;
    public static final int OPTION_STAYIN = 15;

    /**
     * A static nested class holding two codes, 159 and 163.
     */
    public static class rcpu
    {
        public static final int RCPU_CONTINUE = 159;
        public static final int RCPU_QUIT = 163;
    }

    /**
     * An inner class rather than a static one; its fields are still usable as
     * PGConsts.quickseat.NAME with no enclosing instance, because static members that are
     * compile-time constants like these are permitted in an inner class.
     */
    public class quickseat
    {

        /**
         * Two tab ids, 110 and 100; they are positive, unlike the negative game-group tab ids
         * further down.
         */
        public static final int WELCOME_LOUNGE_NL_QS_TABID = 110;
        public static final int WELCOME_LOUNGE_FL_QS_TABID = 100;

        /**
         * Byte error codes 1 to 7 match the int RES_QS_ERROR_* codes in mtctResponse by name and
         * value, so a byte read here widens and compares equal to those ints.
         */
        public static final byte RES_QS_ERROR_DUPLICATE_REQ = 1;
        public static final byte RES_QS_ERROR_INSUFF_FUNDS_LESS_THAN_MIN_BUYIN = 2;
        public static final byte RES_QS_ERROR_NO_RESULTS_FOUND = 3;
        public static final byte RES_QS_ERROR_COUNTRY_BLOCKED = 4;
        public static final byte RES_QS_ERROR_NEED_REAL_ACCOUNT = 5;
        public static final byte RES_QS_ERROR_INVALID_BUYIN_AMOUNT = 6;
        public static final byte RES_QS_ERROR_INSUFF_FUNDS_LESS_THAN_SELECTED_BUYIN = 7;
        /**
         * 114 still fits in a byte, whose range is -128 to 127. Any new byte code above 127 would
         * need a cast and wrap negative; for example (byte) 200 becomes -56.
         */
        public static final byte RES_QS_ERROR_KOTH_FAILED = 114;
        /**
         * Takes 10 after 7, leaving 8 and 9 unused in this byte set; mtctResponse assigns 8 and 9
         * to two further RES_QS errors.
         */
        public static final byte RES_QS_ERROR_PROTECTED_MUTEX = 10;


        /**
         * Request kinds 1 to 3.
         */
        public static final byte QS_REQUEST_BASIC = 1;
        public static final byte QS_REQUEST_ADVANCED = 2;
        public static final byte QS_REQUEST_SIMILAR_TABLE = 3;

        /**
         * Success is 0 and insufficient funds is 1; the negative QS_RESULT_SEND_SIMILAR_TABLE
         * further down belongs to the same result family.
         */
        public static final int QS_RESULT_SUCCESS = 0;
        public static final int QS_RESULT_ERROR_INSUFF_FUNDS = 1;

        /**
         * Parameter ids are not all distinct. PLAYERS and GREATERTHAN_EQUAL share 5,
         * LESSTHAN_EQUAL and WAITLIST share 6, and GAMETYPE shares 2 with EQUAL_SIMILAR. The value
         * alone cannot tell such pairs apart, and Java rejects duplicate case labels, so one
         * switch cannot list both names of a pair.
         */
        public static final int QS_PARAM_GAME = 1;
        public static final int QS_PARAM_GAMETYPE = 2;
        public static final int QS_PARAM_STAKES = 3;
        public static final int QS_PARAM_SEATS = 4;
        public static final int QS_PARAM_PLAYERS = 5;
        /**
         * Same value as QS_PARAM_PLAYERS just above.
         */
        public static final int QS_PARAM_GREATERTHAN_EQUAL = 5;
        public static final int QS_PARAM_LESSTHAN_EQUAL = 6;
        /**
         * Same value as QS_PARAM_LESSTHAN_EQUAL just above.
         */
        public static final int QS_PARAM_WAITLIST = 6;
        public static final int QS_PARAM_JP = 7;
        public static final int QS_PARAM_SPEED = 8;
        public static final int QS_PARAM_PERC_PLRS_FLOPSEEN = 9;
        public static final int QS_PARAM_ACTION = 10;
        public static final int QS_PARAM_ACTION_VALUE = 11;
        public static final int QS_PARAM_BUYIN_SELECTED = 12;
        public static final int QS_PARAM_BUYIN_VALUE = 13;
        public static final int QS_PARAM_MIN_BUYIN_VALUE = 14;
        /**
         * Same value as QS_PARAM_GAMETYPE.
         */
        public static final int QS_PARAM_EQUAL_SIMILAR = 2;


        /**
         * Three wait-list choices, 1 to 3.
         */
        public static final int QS_WAIT_LIST_OK = 1;
        public static final int QS_WAIT_LIST_NOT_OK = 2;
        public static final int QS_WAIT_LIST_ASK_ME = 3;

        /**
         * Negative, which keeps it apart from the 0 and 1 results above.
         */
        public static final int QS_RESULT_SEND_SIMILAR_TABLE = -6;

        /**
         * Tab orders 1 and 2, split across this field and FAV_FIRST_TAB_ORDER.
         */
        public static final int QS_FIRST_TAB_ORDER = 1;

        public static final int FAV_FIRST_TAB_ORDER = 2;

        /**
         * Actions 1 to 3 in increasing order: view, open, sit.
         */
        public static final int QS_ACTION_VIEW = 1;
        public static final int QS_ACTION_OPEN = 2;
        public static final int QS_ACTION_SIT = 3;


        /**
         * Game type ids 1 to 8, then 12 and 13; 9 to 11 are unused here. The numbering is separate
         * from poker.GAME_TYPE_*, where GAME_TYPE_TEXAS_HOLDEM is 0 while QS_GAME_TYPE_LIMITHOLDEM
         * is 1, so values cannot be passed from one set to the other without mapping.
         */
        public static final int QS_GAME_TYPE_LIMITHOLDEM=1;//(Fixed Limit) 
        public static final int QS_GAME_TYPE_NLHOLDEM=2; //(No Limit)
        public static final int QS_GAME_TYPE_PLHOLDEM=3; //(Pot Limit)
        public static final int QS_GAME_TYPE_OMAHA=4;
        public static final int QS_GAME_TYPE_PLOMAHA=5; //(Pot Limit)    
        public static final int QS_GAME_TYPE_7CARDSTUD=6 ; 
        public static final int QS_GAME_TYPE_BEG_LIMITHOLDEM= 7;
        public static final int QS_GAME_TYPE_BEG_NLHOLDEM= 8;    
        public static final int QS_GAME_TYPE_LIMIT_DOUBLE_HOLDEM= 12;    
        public static final int QS_GAME_TYPE_NOLIMIT_DOUBLE_HOLDEM= 13; 




        /**
         * Real-money game group tab ids are -1 to -4; the play-money ones at -8001, -8002 and
         * -8004 keep the same last digit as their real counterparts, with no -8003 because the
         * qualifier group has no play entry.
         */
        public static final int QS_GAME_GROUP_REAL_CASH_TABID = -1;
        public static final int QS_GAME_GROUP_REAL_SITNGO_QS_TABID = -2;
        public static final int QS_GAME_GROUP_REAL_SITNGO_QUALIFIER_TABID = -3;
        public static final int QS_GAME_GROUP_REAL_SITNGO_HELLKAT_TABID = -4;

        public static final int QS_GAME_GROUP_PLAY_CASH_TABID = -8001;
        public static final int QS_GAME_GROUP_PLAY_SITNGO_QS_TABID = -8002;
        public static final int QS_GAME_GROUP_PLAY_SITNGO_HELLKAT_TABID = -8004;

        /**
         * Real and play money group-type tabs use -999 and -888, which clash with none of the
         * other tab ids here.
         */
        public static final int QS_GAME_GROUP_TYPE_REALMONEY_TABID = -999;
        public static final int QS_GAME_GROUP_TYPE_PLAYMONEY_TABID = -888;


        /**
         * The first three block-seat restrictions are negative, -11 to -13, but the RCPU one is
         * positive 113, so the sign does not mark a restriction.
         */
        public static final int QS_BLOCKSEAT_BRM_RESTRICTION = -11;
        public static final int QS_BLOCKSEAT_RGLIMIT_RESTRICTION = -12;
        public static final int QS_BLOCKSEAT_BEGINNER_RESTRICTION = -13;
        public static final int QS_BLOCKSEAT_GLOBAL_RCPU_RESTRICTION = 113;


        /**
         * Region and SSN failures take -8 to -10, just below the other block-seat restrictions at
         * -11 to -13.
         */
        public static final int QS_BLOCKSEAT_ITALIA_REGIONCODE_INVALID = -8;
        public static final int QS_BLOCKSEAT_ITALIA_SSN_DUPLICATE = -9;
        public static final int QS_BLOCKSEAT_ITALIA_SSN_NOTREGISTERED = -10;


        /**
         * Quick-search groups 1 to 8. Values 1 to 5 line up by name with the
         * QUICKSEAT_GAME_GROUP_* set below, but 6 means REALSTT_QUALIFIER here and REALFF there,
         * so the two sets are not interchangeable past 5.
         */
        public static final int QUICKSEARCH_GAME_GROUP_REALCASH = 1;
        public static final int QUICKSEARCH_GAME_GROUP_REALSTT_1TABLE = 2;
        public static final int QUICKSEARCH_GAME_GROUP_PLAYMONEY = 3;
        public static final int QUICKSEARCH_GAME_GROUP_POKERTRAINER = 4;
        public static final int QUICKSEARCH_GAME_GROUP_PLAYSTT_1TABLE = 5;
        public static final int QUICKSEARCH_GAME_GROUP_REALSTT_QUALIFIER = 6;
        public static final int QUICKSEARCH_GAME_GROUP_REALSTT_HELLKAT = 7;
        public static final int QUICKSEARCH_GAME_GROUP_PLAYSTT_HELLKAT = 8;


        /**
         * Quick-seat groups 1 to 6; see the quick-search set above for where the numbering
         * diverges.
         */
        public static final int QUICKSEAT_GAME_GROUP_REALCASH = 1;
        public static final int QUICKSEAT_GAME_GROUP_REALSTT = 2;
        public static final int QUICKSEAT_GAME_GROUP_PLAYMONEY = 3;
        public static final int QUICKSEAT_GAME_GROUP_POKERTRAINER = 4;
        public static final int QUICKSEAT_GAME_GROUP_PLAYSTT = 5;
        public static final int QUICKSEAT_GAME_GROUP_REALFF = 6;
    }

    /**
     * Another inner class; its compile-time constants are read through the class name with no
     * enclosing instance.
     */
    public class sngJp
    {

        /**
         * Payout kinds 0 to 2.
         */
        public static final int SNGJP_PAYOUT_CASH = 0;
        public static final int SNGJP_PAYOUT_TICKET = 1;
        public static final int SNGJP_PAYOUT_PACKAGE = 2;


        /**
         * Type and animation codes both use 0 for the plain case and 1 for bounty.
         */
        public static final int SNGJP_TYPE_REGULAR = 0;
        public static final int SNGJP_TYPE_BOUNTY = 1;

        public static final int SNGJP_ANIMATION_TYPE_PAYOUT_ONLY = 0;
        public static final int SNGJP_ANIMATION_TYPE_BOUNTY = 1;

        /**
         * Success is 0 and most failures are negative (-1, -2, -4), but GENERICERROR is 268 and
         * TICKET_ONLY is 1, so a sign test alone misreads these results. 268 is also
         * mtctResponse.MTCT_REGISTER_FAILURE.
         */
        public static final int SNGJP_PLAYNOW_SUCCESS = 0;
        public static final int SNGJP_PLAYNOW_MAXLIMIT = -1;
        public static final int SNGJP_PLAYNOW_NO_VALID_TICKET = -2;
        public static final int SNGJP_PLAYNOW_TECHPROBLEM = -4;
        public static final int SNGJP_PLAYNOW_GENERICERROR = 268;
        public static final int SNGJP_PLAYNOW_TICKET_ONLY = 1;

        /**
         * Whole success is 0 and anything partial or failed is 1, so this reply has just two
         * outcomes.
         */
        public static final int SNGJP_REG_ALL_ENTRIES_SUCCESS = 0;
        public static final int SNGJP_REG_PARTIAL_OR_FAILURE = 1;

        /**
         * 269 equals mtctResponse.MTCT_UNREGISTER_SUCCESS, while the tentative case uses 16.
         */
        public static final int SNGJP_UNREGISTER_SUCCESS_TENTATIVE = 16;
        public static final int SNGJP_UNREGISTER_SUCCESS = 269;

        /**
         * 2600 is repeated under this name in mtctResponse and pool, and as
         * FAST_POOL_REBUY_FAIL_PLR_BLOCKED_GLOBAL_REALITYCHECK in pool.
         */
        public static final int USER_BLOCKED_GLOBAL_REALITY_CHECK = 2600;
    }

    /**
     * Registration kinds 1, 8 and 9; values between are not assigned here.
     */
    public class mtctRegistrationType
    {

        public static final int REG_TYPE_REGISTERED = 1;
        public static final int REG_TYPE_QUALIFIED = 8;
        public static final int REG_TYPE_QUALIFIED_WITH_BUYIN = 9;
    }

    /**
     * Statuses 1 to 3 plus 100 for not supported; lobby.REBUY_ADDON_STATUS_NOT_SUPPORTED repeats
     * the 100.
     */
    public class mtctRebuyAddon
    {

        public static final int REBUY_ADDON_STATUS_SHOW_REBUY = 1;
        public static final int REBUY_ADDON_STATUS_SHOW_ADDON = 2;
        public static final int REBUY_ADDON_STATUS_NOT_AVAILABLE = 3;
        public static final int REBUY_ADDON_STATUS_NOT_SUPPORTED = 100;
    }

    /**
     * Buy-in kinds 1 to 4.
     */
    public class mtctCanRegister
    {

        public static final int BUY_IN_TYPE_CASH = 1;
        public static final int BUY_IN_TYPE_TICKET = 2;
        public static final int BUY_IN_TYPE_CASH_OR_TICKET = 3;
        public static final int BUY_IN_TYPE_POINTS = 4;
    }

    /**
     * Mixes several numbering schemes in one class: positive reply codes from 267 to 279, negative
     * errors from -2 to -28, 2501 to 2507 for blocks, small positives copied from quickseat, and
     * others such as 15, 20, 41, 42, 112 and 287. Codes are not grouped by sign or range, so look
     * them up by name.
     */
    public static class mtctResponse
    {

        public static final int MTCT_REGISTER_SUCCESS = 267;
        public static final int MTCT_REGISTER_FAILURE = 268;
        public static final int MTCT_UNREGISTER_SUCCESS = 269;
        public static final int MTCT_UNREGISTER_FAILURE = 270;
        public static final int MTCT_REGISTRATION_NOT_STARTED = -2;
        public static final int MTCT_USER_ALREADY_REGISTERED = -3;
        public static final int MTCT_REGISTER_INSUFFICIENT_FUNDS = -4;
        public static final int MTCT_REGISTRATION_USE_FREEROLL_FAILED = -5;
        public static final int MTCT_REGISTRATION_USER_SCREEN_NAME_IS_NULL = -8;
        public static final int MTCT_REGISTRATION_LIMIT_EXCEEDED = -9;
        public static final int MTCT_REGISTRATION_FINISHED = -10;
        public static final int MTCT_FPP_REG_ERROR = -11;
        public static final int MTCT_REGISTER_UNKNOWN_ERROR= -20;
        public static final int AAMS_MTCT_REG_TENTATIVE = 271;
        public static final int AAMS_MTCT_UNREG_TENTATIVE = 272;
        public static final int MTCT_REGISTER_FAILURE_BLOCKED_RG = 2501;
        public static final int MTCT_REGISTER_FAILURE_BLOCKED_SC_BY_PLAYER = 2503;
        public static final int MTCT_REGISTER_FAILURE_BLOCKED_SC_BY_AGENT = 2504;
        /**
         * 278 sits among the 267 to 279 reply codes, alongside 277 and 279 at the end of the
         * class.
         */
        public static final int MTCT_REGISTER_FAILURE_REMOVE_TOURNEY = 278;
        /**
         * 15 also appears as sitResponse.R_SIT_FAIL_PROTECTED_MUTEX and
         * pool.JOIN_POOL_LOSSLIMIT_WARNING, so it is unambiguous only within this class.
         */
        public static final int PLR_BLOCKED_SC_BY_PLAYER_SNG_QUICK = 15;
        public static final int MTT_LOSS_LIMIT_EXCEEDED = -25;
        public static final int MTT_LOSS_LIMIT_WARNING = -26;
        public static final int MTCT_REGISTER_FAILURE_PASSWORD_WRONG = 2507;
        public static final int MTT_SESSION_TIME_LIMIT_EXCEEDED = -24;
        public static final int MTT_GEO_LOCATION_BLOCKED = -23;
        public static final int MTT_DUPLICATE_UNIQUE_ID = -27;
        /**
         * Int copies of the byte codes 1 to 7 in quickseat, with the same values, so either type
         * compares equal after widening.
         */
        public static final int RES_QS_ERROR_DUPLICATE_REQ = 1;
        public static final int RES_QS_ERROR_INSUFF_FUNDS_LESS_THAN_MIN_BUYIN = 2;
        public static final int RES_QS_ERROR_NO_RESULTS_FOUND = 3;
        public static final int RES_QS_ERROR_COUNTRY_BLOCKED = 4;
        public static final int RES_QS_ERROR_NEED_REAL_ACCOUNT = 5;
        public static final int RES_QS_ERROR_INVALID_BUYIN_AMOUNT = 6;
        public static final int RES_QS_ERROR_INSUFF_FUNDS_LESS_THAN_SELECTED_BUYIN = 7;
        public static final int QS_RESULT_SUCCESS = 0;
        /**
         * Continues the RES_QS numbering at 8 and 9, the two values the quickseat byte set leaves
         * unused.
         */
        public static final int RES_QS_ERROR_REALITY_CHECK_RESTRICTION= 8;
        public static final int RES_QS_ERROR_GAME_SESSION_TIMEDOUT_CHECK_RESTRICTION = 9;
        public static final int RES_QS_INSUFFICIENT_BALANCE = 25;
        public static final int REALITY_CHECK_RESTRICTION = 41;
        public static final int SESSION_LIMIT_RESTRICTION = 42;
        /**
         * The reality-check block is -14, but the session-limit block is 112, which also names
         * game-session timeouts in blockSeat and joinTable.
         */
        public static final int QS_BLOCKSEAT_REALITY_CHECK_RESTRICTION = -14;
        public static final int QS_BLOCKSEAT_SESSION_LIMIT_RESTRICTION = 112;
        public static final int USER_BLOCKED_GLOBAL_REALITY_CHECK = 2600;
        /**
         * 12, not in sequence with the RES_QS codes above.
         */
        public static final int RES_QS_KYC_ERRORMSG = 12;
        public static final int MTT_GLOBAL_RCPU_RESTRICTION = -28;
        /**
         * -6 here, also the value of quickseat.QS_RESULT_SEND_SIMILAR_TABLE.
         */
        public static final int R_MTCT_HU_BYEPLAYER = -6;
        public static final int R_PLR_BLOCKED_COOLOFF = 2502;
        /**
         * 287 is also sitResponse.R_FRAUD_USER_KICKOUT; the OCL form uses 20.
         */
        public static final int R_FRAUD_USER_KICKOUT = 287;
        public static final int R_FRAUD_USER_KICKOUT_OCL = 20;

        public static final int R_MTCT_REGISTER_FAILURE_DUPLICATE_REGISTRATION = 277;
        public static final int R_MTCT_REGISTER_FAILURE_LOSSLIMIT = 279;
    }

    /**
     * Several prefixed sets share this class and reuse small values. 0 is POKER_POOL_AVAILABLE,
     * FAST_POOL_REBUY_SUCCESS, POOL_ENTRY_ON_GAME_TABLE and JOIN_FAST_POOL_SUCCESS, and 4 is both
     * POKER_POOL_USER_NOT_REAL_OR_PSEUDO_REAL and FAST_POOL_REBUY_INSUFFICIENTBALANCE, so a value
     * only means something in its own set.
     */
    public static class pool
    {

        public static final int POKER_POOL_AVAILABLE = 0;
        public static final int POKER_POOL_UNAVAILABLE = 1;
        public static final int POKER_POOL_USER_NOT_REAL_OR_PSEUDO_REAL = 4;
        /**
         * Rebuy results 0 to 6, with spending-limit and reality-check failures at 2508, 2600 and
         * 2601, and 2604 for a rejected rebuy further down.
         */
        public static final int FAST_POOL_REBUY_SUCCESS = 0;
        public static final int FAST_POOL_REBUY_FAILURE = 1;
        public static final int FAST_POOL_REBUY_CANCELLED = 2;
        public static final int FAST_POOL_REBUY_MIDGAME = 3;
        public static final int FAST_POOL_REBUY_INSUFFICIENTBALANCE = 4;
        public static final int FAST_POOL_REBUY_SUCCESS_PARTIAL = 5;
        public static final int FAST_POOL_REBUY_ERROR_REQ_LESS_THAN_MIN_AMT = 6;
        public static final int FAST_POOL_REBUY_ERROR_SPENDING_LIMIT = 2508;
        public static final int FAST_POOL_REBUY_FAIL_PLR_BLOCKED_GLOBAL_REALITYCHECK = 2600;
        public static final int FAST_POOL_BUY_INSUFFICIENT_BALANCE = 9;
        /**
         * Entry states 0 to 2; the location and session failures reuse 5 and 6 with this set's
         * POOL_ prefix.
         */
        public static final int POOL_ENTRY_ON_GAME_TABLE = 0;
        public static final int POOL_ENTRY_WAITING_FOR_PLAYERS = 1;
        public static final int POOL_ENTRY_SITTING_OUT = 2;
        public static final int POOL_LOCATION_CHECK_FAILED = 5;
        public static final int POOL_SESSION_LIMIT_EXPIRED = 6;
        /**
         * Join results are 0 for success, then 12 to 15 for failures and warnings.
         */
        public static final int JOIN_FAST_POOL_SUCCESS = 0;
        public static final int JOIN_POOL_LOCATION_CHECK_FAILED = 12;
        public static final int JOIN_POOL_SESSION_LIMIT_EXPIRED = 13;
        public static final int JOIN_POOL_LOSSLIMIT_EXPIRED = 14;
        public static final int JOIN_POOL_LOSSLIMIT_WARNING = 15;
        public static final int FAST_POOL_REBUY_FAIL_PLR_BLOCKED_REALITYCHECK = 2601;
        /**
         * 2501 to 2504 match the same names in mtctResponse and sitResponse.
         */
        public static final int R_PLR_BLOCKED_RG = 2501;
        public static final int R_PLR_BLOCKED_SC_BY_AGENT = 2504;
        public static final int R_PLR_BLOCKED_SC_BY_PLAYER = 2503;
        public static final int R_PLR_REBUY_REJECTED= 2604;

        public static final int R_PLR_BLOCKED_COOLOFF = 2502;
        public static final int USER_BLOCKED_GLOBAL_REALITY_CHECK = 2600;

    }

    /**
     * Chat kinds run 0 to 11 with no gaps, so they can index an array of length 12.
     */
    public static class chat
    {

        public static final int TYPE_DEALER = 0;
        public static final int TYPE_PLAYER = 1;
        public static final int TYPE_INIT_GAME = 2;
        public static final int TYPE_DEAL_CARDS = 3;
        public static final int TYPE_JOIN_LEAVE = 4;
        public static final int TYPE_BET_MOVES = 5;
        public static final int TYPE_SHOW_CARDS = 6;
        public static final int TYPE_RESULTS = 7;
        public static final int TYPE_SYSTEM = 8;
        public static final int TYPE_MICS = 9;
        public static final int TYPE_BLOCKED = 10;

        public static final int TYPE_FOLD_AND_SHOW = 11;
    }

    /**
     * Three consecutive results, 194 to 196.
     */
    public static class morePlayMoney
    {

        public static final int MORE_PLAY_MONEY_SUCCESS = 194;
        public static final int MORE_PLAY_MONEY_FAIL = 195;
        public static final int MORE_PLAY_MONEY_LIMIT_EXCEEDED = 196;
    }

    /**
     * Block-seat failures are negative with gaps: -4, -5, -13 and -16 to -20. -20 also appears as
     * blockSeat.RESPONSE_BLOCKSEAT_FAILED_COUNTRY_BLOCK and
     * mtctResponse.MTCT_REGISTER_UNKNOWN_ERROR.
     */
    public static class autobuyin
    {

        public static final int BLOCKSEAT_NO_FREE_SEAT = -4;
        public static final int BLOCKSEAT_INSUFFICIENT_CHIPS = -5;
        public static final int BLOCKSEAT_SESSIONTIME_EXPIRED = -13;
        public static final int BLOCKSEAT_FAIL_FEATURED_NOTINVITED = -16;
        public static final int BLOCKSEAT_FAIL_TOOMANY_REQS = -17;
        public static final int BLOCKSEAT_FAIL_TABLE_LOCKED = -18;
        public static final int BLOCKSEAT_GEOLOCATION_RESTRICTION = -19;
        public static final int R_AUTOBUYIN_BLOCKSEAT_KOTH_VALIDATION = -20;
    }

    public static class blockSeat
    {

        /**
         * Results 1 to 16 run without gaps; later entries use 110 to 112, 57, 58 and negative
         * values.
         */
        public static final int BLOCK_SEAT_BLOCKED = 1;
        public static final int BLOCKSEAT_NOT_AVAILABLE = 2;
        public static final int BLOCKSEAT_REAL_TABLE = 3;
        public static final int BLOCKSEAT_NOT_LOGGED_IN = 4;
        public static final int BLOCKSEAT_FAILED = 5;
        public static final int BLOCKSEAT_NOT_IN_PLAYERS_CLUB = 6;
        public static final int BLOCKSEAT_INSUFFICIENT_POINTS = 7;
        public static final int BLOCKSEAT_TIMER_4_QS_EXPIRED = 8;
        public static final int BLOCKSEAT_HOGGING_PLAYER_FAILED = 9;
        public static final int BLOCKSEAT_RECOMMENDED_BLOCKED = 10;
        public static final int BLOCKSEAT_KICKEDOUT_PLAYER_FAILED = 11;
        public static final int BLOCKSEAT_FAILED_GEOLOCATION_BLOCKED = 12;
        public static final int BLOCKSEAT_FAILED_SESSION_TIME_EXPIRED = 13;
        public static final int BLOCKSEAT_PROTECTED_MAXCAP_REACHED = 14;
        public static final int BLOCKSEAT_PROTECTED_MUTUAL_EXCLUSIVE = 15;
        public static final int BLOCKSEAT_FAILED_GLOBAL_RCPU_RESTRICTION = 16;
        /**
         * 110, 111 and 112 have the same values and similar names as the joinTable codes below.
         */
        public static final int QS_BLOCKSEAT_FAILED_GEOLOCATION_BLOCKED = 110;
        public static final int QS_BLOCKSEAT_FAILED_SESSION_TIME_EXPIRED = 111;
        public static final int QS_BLOCKSEAT_GAME_SESSION_TIMEDOUT_RESTRICTION = 112;
        public static final int CHALLENGE_ERROR_CHALLENGE_EXPIRED = 57;
        public static final int CHALLENGE_ERROR_CHALLENGE_STATUS_INVALID = 58;
        public static final int PARTY_POKER_GC_GAMETABLE_AutoSeatNotInvited = -46;
        /**
         * -44 and -20 are negative, unlike the other failures listed here.
         */
        public static final int BLOCKSEAT_FAILED_REALITY_CHECK_RESTRICTED = -44;
        public static final int RESPONSE_BLOCKSEAT_FAILED_COUNTRY_BLOCK = -20;

    }

    public static class joinTable
    {

        /**
         * Success is 108 and regain success is 202, so success is not a single value; failures
         * take 110 to 112 and 140.
         */
        public static final int R_JOINTABLE_SUCCESS = 108;
        public static final int R_JOINTABLE_RESTRICTED_TABLE_FAIL = 140;
        public static final int R_JOINTABLE_REGAIN_SUCCESS = 202;
        public static final int R_JOINTABLE_FAILED_GEOLOCATION_BLOCKED = 110;
        public static final int R_JOINTABLE_GAME_SESSION_TIMEDOUT_RESTRICTION = 112;
        public static final int R_JOINTABLE_FAILED_SESSION_TIME_EXPIRED = 111;
    }

    public static class sitResponse
    {

        /**
         * Same name as in quickseat and mtctResponse, but 4 here against 5 there, and 4 is
         * RES_QS_ERROR_COUNTRY_BLOCKED in those classes. Qualify it with the class; static imports
         * of two of these classes make the bare name ambiguous and it will not compile.
         */
        public static final int RES_QS_ERROR_NEED_REAL_ACCOUNT = 4;
        public static final int R_PLR_BLOCKED_RG = 2501;
        /**
         * Sit results are spread out: 122 to 125, 169, 180, 206 to 215, 245 to 248, plus 15 and
         * the 2501 to 2504 blocks.
         */
        public static final int R_SIT_SUCCESS = 125;
        public static final int R_SIT_ALREADY_OCCUPIED = 122;
        public static final int R_SIT_PLAYING_ALREADY = 123;
        public static final int R_SIT_INSUFFICIENT_CHIPS = 124;
        public static final int R_SIT_REGAIN_PLAYER_FAILED = 206;
        public static final int R_SIT_PLAYERS_WITH_SAME_IP = 215;
        public static final int R_SIT_RESERVED = 209;
        public static final int R_SIT_TABLE_SHUTTING_DOWN = 212;
        public static final int R_SIT_REALTABLE_PERMISSION_DENIED = 169;
        public static final int R_SERVER_SHUTTING_DOWN = 180;
        public static final int R_SIT_FAILED_GEOLOCATION_BLOCKED = 245;
        public static final int R_SIT_FAILED_SESSION_TIME_EXPIRED = 246;
        public static final int R_SIT_FAILED_LOSSLIMIT_EXCEEDED = 247;
        public static final int R_SIT_FAILED_LOSSLIMIT_WARNING = 248;
        public static final int R_SIT_FAIL_PROTECTED_MUTEX = 15;

        /**
         * Buy-chip failures use 311, 244 and 137, which do not follow one sequence.
         */
        public static final int R_BUYCHIPS_USING_FPP_FAILURE = 311;
        public static final int R_BUYCHIPS_USING_FREEROLL_FAILURE = 244;
        public static final int R_BUYCHIPS_FAILED = 137;
        public static final int R_FRAUD_USER_KICKOUT = 287;
        public static final int R_PLR_BLOCKED_SC_BY_PLAYER = 2503;
        public static final int R_PLR_BLOCKED_SC_BY_AGENT = 2504;
        public static final int R_PLR_BLOCKED_COOLOFF = 2502;

    }

    /**
     * Holds several independent enumerations; most restart at 0 or 1, so values repeat between
     * them.
     */
    public static class lobby
    {

        /**
         * Lobby kinds 0 to 3, prize kinds 0 and 1, and table kinds 0 to 2 all reuse the same small
         * values.
         */
        public static final int LOBBY_TYPE_RING = 0;
        public static final int LOBBY_TYPE_FF = 1;
        public static final int LOBBY_TYPE_MTCT = 2;
        public static final int LOBBY_TYPE_SST = 3;
        public static final int USER_PRIZE_TYPE_CHIPS = 0;
        public static final int USER_PRIZE_TYPE_CASH = 1;
        public static final int REBUY_ADDON_STATUS_NOT_SUPPORTED = 100;
        public static final int TABLE_TYPE_REAL_MONEY = 0;
        public static final int TABLE_TYPE_PLAY_MONEY = 1;
        public static final int TABLE_TYPE_TOURNAMENT = 2;
        /**
         * REGULAR, FINAL_PHASE, DAY_*, FINAL_DAY, QUATER_FINAL, SEMI_FINAL, FINAL, PHASE_*,
         * ROUND_* and FINAL_ROUND together fill 0 to 21, each value once: 0 regular, 1 to 3
         * phases, 4 final phase, 5 to 7 days, 8 final day, 9 to 11 finals, 12 and 13 phases, 14
         * and 15 days, 16 to 20 rounds, 21 final round. One switch can therefore cover them all.
         */
        public static final int REGULAR = 0;
        public static final int FINAL_PHASE = 4;
        public static final int DAY_1 = 5;
        public static final int DAY_2 = 6;
        public static final int DAY_3 = 7;
        public static final int FINAL_DAY = 8;
        public static final int QUATER_FINAL = 9;
        public static final int SEMI_FINAL = 10;
        public static final int FINAL = 11;
        public static final int DAY_4 = 14;
        public static final int DAY_5 = 15;
        /**
         * Types 1 to 15 with no gaps.
         */
        public static final int MTCT_TYPE_REGULAR = 1;
        public static final int MTCT_TYPE_REGULAR_WITH_REBUY = 2;
        public static final int MTCT_TYPE_REGULAR_WITH_REBUY_ADDON = 3;
        public static final int MTCT_TYPE_QUINTPOK = 4;
        public static final int MTCT_TYPE_COINFLIP = 5;
        public static final int MTCT_TYPE_SHOOTOUT = 6;
        public static final int MTCT_TYPE_DOUBLE_SHOOTOUT_SATELLITE = 7;
        public static final int MTCT_TYPE_TRIPLE_SHOOTOUT_SATELLITE = 8;
        public static final int MTCT_TYPE_HEADSUP = 9;
        public static final int MTCT_TYPE_BOUNTY = 10;
        public static final int MTCT_TYPE_REGULAR_DON = 11;
        public static final int MTCT_TYPE_BOUNTY_PROGRESSIVE = 12;
        public static final int MTCT_TYPE_FLIGHTED_DAY = 13;
        public static final int MTCT_TYPE_FLIGHTED_FINAL = 14;
        public static final int MTCT_TYPE_REGULAR_MULTIDAY = 15;
        /**
         * Subtypes fill 1 to 8, but 5 and 6 are declared after 7 and 8.
         */
        public static final int MTCTC_SUBTYPE_DOUBLE_SHOOTOUT_SATELLITE = 1;
        public static final int MTCTC_SUBTYPE_DOUBLE_SHOOTOUT_SATELLITE_GPP = 2;
        public static final int MTCTC_SUBTYPE_DOUBLE_TRIPLE_SHOOTOUT_SATELLITE = 3;
        public static final int MTCTC_SUBTYPE_DOUBLE_TRIPLE_SHOOTOUT_SATELLITE_GPP = 4;
        public static final int MTCTC_SUBTYPE_MULTIDAY = 7;
        public static final int MTCTC_SUBTYPE_PHASED_FLIGHTED = 8;
        public static final int MTCTC_SUBTYPE_REGULAR_BOUNTY = 5;
        public static final int MTCTC_SUBTYPE_REGULAR_PROGRESIVE_BOUNTY = 6;
        /**
         * Statuses 0 to 12 run without gaps, then the multiday pause jumps to 18.
         */
        public static final int MTCT_STATUS_CREATED = 0;
        public static final int MTCT_STATUS_ANNOUNCED = 1;
        public static final int MTCT_STATUS_REGISTERING = 2;
        public static final int MTCT_STATUS_REGISTRATION_CLOSED = 3;
        public static final int MTCT_STATUS_SEATING = 4;
        public static final int MTCT_STATUS_RUNNING = 5;
        public static final int MTCT_STATUS_FINISHED = 6;
        public static final int MTCT_STATUS_CRASHED = 7;
        public static final int MTCT_STATUS_CANCELED = 8;
        public static final int MTCT_STATUS_SETTLED = 9;
        public static final int MTCT_STATUS_PAUSED = 10;
        public static final int MTCT_STATUS_BREAK = 11;
        public static final int MTCT_STATUS_CANCELED_INSUFFICIENT_PLAYERS = 12;
        public static final int MTCT_STATUS_MULTIDAY_PAUSE = 18;
        /**
         * Entry kinds 0 to 2, bounty kinds 0 to 2 and pause kinds 0 to 3.
         */
        public static final int MTCT_REENRTY_REGULAR = 0;
        public static final int MTCT_REENRTY_REENTRY = 1;
        public static final int MTCT_REENRTY_MULTI = 2;
        public static final int MTCT_BOUNTY_TYPE_NONE = 0;
        public static final int MTCT_BOUNTY_TYPE_REGULAR = 1;
        public static final int MTCT_BOUNTY_TYPE_PROGRESSIVE = 2;
        public static final int MTCT_PAUSE_TYPE_NO_PAUSE = 0;
        public static final int MTCT_PAUSE_TYPE_TIME_BASED = 1;
        public static final int MTCT_PAUSE_TYPE_LEVEL_BASED = 2;
        public static final int MTCT_PAUSE_TYPE_NO_OF_PLAYERS_BASED = 3;

        /**
         * PHASE_4 and PHASE_5 are 12 and 13, not 4 and 5, because 4 to 11 already belong to the
         * day and final names above.
         */
        public static final int PHASE_1 = 1;
        public static final int PHASE_2 = 2;
        public static final int PHASE_3 = 3;
        public static final int PHASE_4 = 12;
        public static final int PHASE_5 = 13;

        public static final int ROUND_1 = 16;
        public static final int ROUND_2 = 17;
        public static final int ROUND_3 = 18;
        public static final int ROUND_4 = 19;
        public static final int ROUND_5 = 20;

        public static final int FINAL_ROUND = 21;



        /**
         * Flighted days 1 to 6. The buy-in option values 1 to 4 are split around the MTT type
         * declarations and share values with them.
         */
        public static final int FLIGHTED_DAY1 = 1;
        public static final int FLIGHTED_DAY2 = 2;
        public static final int FLIGHTED_DAY3 = 3;
        public static final int FLIGHTED_DAY4 = 4;
        public static final int FLIGHTED_DAY5 = 5;
        public static final int FLIGHTED_DAY6 = 6;
        public static final int FLIGHTED_BUY_IN_OPTION_ALLOW_ALL = 1;
        public static final int FLIGHTED_MTT_TYPE_REGULAR = 0;
        public static final int FLIGHTED_MTT_TYPE_DAY1 = 1;
        public static final int FLIGHTED_MTT_TYPE_DAY2 = 2;
        public static final int FLIGHTED_MTT_TYPE_DAY3 = 3;
        public static final int FLIGHTED_BUY_IN_OPTION_BUY_IN_ONLY = 2;
        public static final int FLIGHTED_BUY_IN_OPTION_NEW_REGISTRATION_ONLY = 3;
        public static final int FLIGHTED_BUY_IN_OPTION_BLOCK_ALL = 4;

        public static final int SNG_JP_TYPE_REGULAR = 0;
        public static final int SNG_JP_TYPE_BOUNTY = 1;
        /**
         * Play is 1 and observer is 0, declared in that order.
         */
        public static final int SNG_JP_MODE_PLAY = 1;
        public static final int SNG_JP_MODE_OBSERVER = 0;

        /**
         * NONE, MTCT_CAT_MTCT and USER_AWARD_NONE are all 0, so a 0 reads as the first item of
         * whichever set it comes from.
         */
        public static final int NONE = 0;
        public static final int MTCT_CAT_MTCT = 0;
        public static final int MTCT_CAT_SNG = 1;
        public static final int MTCT_CAT_MT_SNG = 2;
        public static final int MTCT_CAT_SNG_JP = 3;
        public static final int USER_AWARD_NONE = 0;
        public static final int USER_AWARD_TTP = 1;
    }

    public static class poker
    {

        /**
         * Limit kinds 0 to 2.
         */
        public static final int LIMIT_FIXED_LIMIT = 0;
        public static final int LIMIT_NO_LIMIT = 1;
        public static final int LIMIT_POT_LIMIT = 2;
        /**
         * Blind kinds use 520 to 530 but not 524 or 528, and 526 is declared after 527.
         */
        public static final int BLIND_TYPE_SMALL = 520;
        public static final int BLIND_TYPE_BIG = 521;
        public static final int BLIND_TYPE_NEW_PLAYER = 522;
        public static final int BLIND_TYPE_UNKNOWN = 523;
        public static final int BLIND_TYPE_BIG_PLUS_DEAD = 525;
        public static final int BLIND_TYPE_BIG_PLUS_DEAD_WAIT_FOR_BB = 527;
        public static final int BLIND_TYPE_NEW_PLAYER_WAIT_FOR_BB = 526;
        public static final int BLIND_TYPE_MISSED_SMALL = 529;
        public static final int BLIND_TYPE_MISSED_SMALL_WAIT_FOR_BB = 530;
        /**
         * Game kinds are 0 to 4, then 6 and 7; 5 is unused here.
         */
        public static final int GAME_TYPE_TEXAS_HOLDEM = 0;
        public static final int GAME_TYPE_OMAHA_HI = 1;
        public static final int GAME_TYPE_OMAHA_HI_LOW = 2;
        public static final int GAME_TYPE_STUD = 3;
        public static final int GAME_TYPE_STUD_HI_LOW = 4;
        public static final int GAME_TYPE_DOUBLE_HOLDEM = 6;
        public static final int GAME_TYPE_SHORT_DECK = 7;
        /**
         * Rounds 0 to 5 follow play order, while the ante round is -5.
         */
        public static final int BETTING_ROUND_BLIND = 0;
        public static final int BETTING_ROUND_PREFLOP = 1;
        public static final int BETTING_ROUND_FLOP = 2;
        public static final int BETTING_ROUND_TURN = 3;
        public static final int BETTING_ROUND_RIVER = 4;
        public static final int BETTING_ROUND_SHOWDOWN = 5;
        public static final int BETTING_ROUND_ANTE = -5;
        public static final int TABLE_TYPE_HU_ANONYMOUS = 1;
        public static final int USER_INFO_ACCOUNT_STATUS_REAL = 1;
        /**
         * Auto options 1 to 23 with each value used once; 19 is declared after 20.
         */
        public static final int AUTO_OPTION_FOLD = 1;
        public static final int AUTO_OPTION_FOLD_CHECK = 2;
        public static final int AUTO_OPTION_CHECK = 3;
        public static final int AUTO_OPTION_CHECK_CALL = 4;
        public static final int AUTO_OPTION_CALL = 5;
        public static final int AUTO_OPTION_CALL_ANY = 6;
        public static final int AUTO_OPTION_BET = 7;
        public static final int AUTO_OPTION_BET_RAISE = 8;
        public static final int AUTO_OPTION_RAISE = 9;
        public static final int AUTO_OPTION_RAISE_ANY = 10;
        public static final int AUTO_OPTION_NOT_SELECTED = 11;
        public static final int AUTO_OPTION_BRING_IN = 12;
        public static final int AUTO_OPTION_RAISE_ON_PAIR = 13;
        public static final int AUTO_OPTION_BRING_IN_FOLD = 14;
        public static final int AUTO_OPTION_BRING_IN_CALL = 15;
        public static final int AUTO_OPTION_COMPLETE_TO = 16;
        public static final int AUTO_OPTION_COMPLETE_RAISE = 17;
        public static final int AUTO_OPTION_BET_ON_PAIR = 18;
        public static final int AUTO_OPTION_RAISE_ANY_ON_PAIR = 20;
        public static final int AUTO_OPTION_BET_RAISE_ANY_ON_PAIR = 19;
        public static final int AUTO_OPTION_CALL_BB = 21;
        public static final int AUTO_OPTION_BET_POT = 22;
        public static final int AUTO_OPTION_QUICKFOLD = 23;
    }

    public static class RateUs
    {

        /**
         * NOT_NOW is 1 and RATE_US is 2, though the declarations are in the other order.
         */
        public static final int DEFAULT = 0;
        public static final int RATE_US = 2;
        public static final int NOT_NOW = 1;
    }

    public static class timer
    {

        /**
         * Two adjacent negatives, -2000 and -2001, far from the other codes in this file.
         */
        public static final int OWN_ERR_TIMEOUT = -2000;
        public static final int OWN_CANCELED = -2001;
    }
}
