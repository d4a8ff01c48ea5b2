/*
 * Collects the fixed codes, keys and flags the program compares against, covering play and real
 * domains, peer identifiers, configuration and handshake keys, request and response codes, popup
 * and screen options, mouse-click check results and exit codes. It also has two lookups that turn
 * numeric event and association types into display names. Every member is static, and the
 * primitive and String constants are compile-time constants that the Java compiler copies into
 * each class that reads them, so a changed value only reaches callers once they are recompiled.
 * Many groups reuse the same small numbers, so a code only means something together with the group
 * it was taken from.
 */
package com.pg.client.common;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds no instance state, because every member is static; callers write CSD.NAME, and creating an
 * object adds nothing.
 */
public class CSD {
	/**
	 * This set puts play at 0 and real at 1, the reverse of REAL, BALANCE_TYPE_, SERVER_TYPE_ and
	 * TABLE_TYPE_ further down, where real is 0. A value from one set read as the other swaps play
	 * and real. The value -1 marks a domain that is neither.
	 */
	public static final int DB_DOMAIN_PLAY = 0;
	public static final int DB_DOMAIN_REAL = 1;
	public static final int DB_DOMAIN_UNKNOWN = -1;
	/**
	 * These are text markers matched by their string content. They are separate from the int
	 * WORD_VERIF_ states near the end of the class.
	 */
	public static final String WORD_VERIF_LEAVE_TABLE_RESPONSE = "LEAVE_TABLE_ON_WORD_VERIF";
	public static final String WORD_VERIF_ALREADY_SERVED = "WORD_VERIFICATION_ALREADY_SERVED";
	/**
	 * Outcome codes run from 0 to 3. They reuse the same numbers as WORD_VERIF_NEEDED through
	 * WORD_VERIF_TIMEOUT, so only the place a number is read tells the two sets apart.
	 */
	public static final int WORD_VERIF_RESPONSE_CLICKED_OK = 0;
	public static final int WORD_VERIF_RESPONSE_CLOSED_DIALOGUE = 1;
	public static final int WORD_VERIF_RESPONSE_TIMED_OUT = 2;
	public static final int WORD_VERIF_RESPONSE_CLOCK_NOT_SYNCHED = 3;
	public static final int WORD_VERIF_CAPTCHA_RETRY_MAX_CNT = 5;
	/**
	 * Declared long, so converting it to milliseconds stays in long arithmetic: 5 * 60 * 1000
	 * gives 300000.
	 */
	public static final long WORD_VERIF_CAPTCHA_REQ_TIMEOUT_IN_MIN = 5;
	/**
	 * Shares the value 901 with REQ_MY_ACCOUNT_PANEL_FULL, so code that receives 901 must know
	 * from context which of the two is meant.
	 */
	public static final int R_KILL_YOURSELF_NOW = 901;
	public static final String CHANNEL_ID_JAVA_CLIENT = "JC";
	/**
	 * The three domains are 0, 1 and 2, and the matching dummy peer ids below step by -100: play
	 * -100, real -200, non-gaming -300. The two sets are ordered differently, because real comes
	 * first among the domain codes but second among the dummy ids.
	 */
	public static final int REAL = 0;
	public static final int PLAY = 1;
	public static final int NON_GAMING = 2;
	public static final int DUMMY_PLAY_DOMAIN_PEERID = -100;
	public static final int DUMMY_REAL_DOMAIN_PEERID = -200;
	public static final int DUMMY_NON_GAMING_DOMAIN_PEERID = -300;
	/**
	 * Peer ids are strings. PUBLIC_PEER_ID is the text "0", not the int 0, so it only matches in a
	 * string comparison.
	 */
	public static final String ADMIN_PEER_ID = "admin";
	public static final String CS_PEER_ID = "cs";
	public static final String GSCT_PEER_ID = "gsct";
	public static final String MTCT_PEER_ID = "mtct";
	public static final String CAPTCHA_PEER_ID = "captcha";
	public static final String PFF_FE_ID = "pf";
	public static final String PUBLIC_PEER_ID = "0";
	/**
	 * Joining "a" and "b" with this operator gives "a:b".
	 */
	public static final String CONCAT_OPERATOR = ":";
	/**
	 * Unlike their neighbours, these four fields are not final, so any code may reassign them
	 * while running. FE_CLASH_ACCOUNT_PERMITTED has no initializer and starts at 0, the Java
	 * default for int, so the set reads 0, 1, 2 and -1 until changed.
	 */
	public static int FE_CLASH_ACCOUNT_PERMITTED;
	public static int FE_CLASH_ACCOUNT_CREATION_TYPE = 1;
	public static int FE_CLASH_REAL_ACCOUNT_CREATION_TYPE = 2;
	public static int FE_CLASH_ACCOUNT_NOT_PERMITTED = -1;
	/**
	 * Change types start at 1, so a zero byte matches none of the four.
	 */
	public static final byte CCY_CHANGE_TYPE_MIGRATION = 1;
	public static final byte CCY_CHANGE_TYPE_ROLLBACK = 2;
	public static final byte CCY_CHANGE_TYPE_ROLLBACK_FAILED = 3;
	public static final byte CCY_CHANGE_TYPE_MIGRATION_FAILED = 4;
	/**
	 * Real is 0 and play is 1 here, the same order as REAL and PLAY, but the reverse of
	 * DB_DOMAIN_.
	 */
	public static final byte BALANCE_TYPE_REAL = 0;
	public static final byte BALANCE_TYPE_PLAY = 1;
	/**
	 * Joining "abc" and "1" with this delimiter gives "abc_1".
	 */
	public static final String ACCOUNT_NAME_DELIMITER = "_";
	public static final int USER_MODE_SILENT = 0;
	public static final int USER_MODE_NORMAL = 1;
	/**
	 * The three account states are 0, 1 and 2, so any other int matches none of them.
	 */
	public static final int ACCOUNT_STATUS_FUN_ONLY = 0;
	public static final int ACCOUNT_STATUS_REAL_TOO = 1;
	public static final int ACCOUNT_STATUS_NOT_OPENED = 2;
	public static final int ACCT_HACKING_IGNORE = 0;
	public static final int ACCT_HACKING_CHECK = 1;
	public static final String ARA_PRODUCT_ID = "PG";
	/**
	 * These codes run from 1 to 6 and are the numbers getAsyncEventName switches on. That method
	 * uses literal cases rather than these fields, so a new code added here without a matching
	 * case displays as UnknownEvent.
	 */
	public static final int ASYNC_EVENT_LOG_SESSION = 1;
	public static final int ASYNC_EVENT_CREATE_ASSOCIATIONS = 2;
	public static final int ASYNC_EVENT_SERVER_EVENT = 3;
	public static final int ASYNC_EVENT_HANDSHAKE = 4;
	public static final int ASYNC_EVENT_LOGIN = 5;
	public static final int ASYNC_EVENT_SEND_REGD_MTCTS = 6;

	/**
	 * The constructor is empty and public, so instances can be made, but they carry no fields of
	 * their own.
	 */
	public CSD() {
	}

	/**
	 * Maps an async event code to a fixed display name by switching on the literals 1 to 6. For
	 * example, 4 returns "HandShakeEvent" and 7 returns "UnknownEvent". Every path assigns a
	 * string literal, so the result is never null and never the empty starting value.
	 */
	public static String getAsyncEventName(int asyncEvtId) {
		// The empty start value is always overwritten, because every branch of the switch assigns
		// a name, the default branch included.
		String toDispName = "";
		switch(asyncEvtId) {
		case 1:
			toDispName = "LogSessionEvent";
			break;
		case 2:
			toDispName = "AssociationsEvent";
			break;
		case 3:
			toDispName = "CaptureServerEvent";
			break;
		case 4:
			toDispName = "HandShakeEvent";
			break;
		case 5:
			toDispName = "LoginEvent";
			break;
		case 6:
			toDispName = "SendRegdMtctEvent";
			break;
		// Catches every value without a case, including 0 and negative numbers, so callers always
		// get a printable name.
		default:
			toDispName = "UnknownEvent";
		}

		return toDispName;
	}

	/**
	 * Ignores tableType and returns null for every input, including the TABLE_TYPE_ codes 0 to 2.
	 * A caller must check for null before using the result, or it will get a NullPointerException.
	 */
	public static final String getTableType(int tableType) {
		return null;
	}

	/**
	 * Ignores errorCode and returns null for every value, so callers receive no message text and
	 * must handle null.
	 */
	public static final String getErrorMsgForSignup(int errorCode) {
		return null;
	}

	/**
	 * Turns an association code into text equal to the name of the matching USER_ASSOC_ constant,
	 * with cases 1 to 9 in the same order as those fields; for example, 3 gives
	 * "UCIDS_N_DoBs_SAME". The USER_ASSOC_TRIGGER_ values 1 to 5 fall inside the same range, so
	 * passing one by mistake returns an association name rather than the default.
	 */
	public static String getUserAssociationTypeDesc(int eventType) {
		// Always replaced, because each of the ten branches assigns a value before the return.
		String toDispName = "";
		switch(eventType) {
		case 1:
			toDispName = "VERIFIED_MAIL_ID_SAME";
			break;
		case 2:
			toDispName = "LOGGED_IN_FROM_A_UCID_SAME_TIME";
			break;
		case 3:
			toDispName = "UCIDS_N_DoBs_SAME";
			break;
		case 4:
			toDispName = "UCIDS_N_1ST_3_CHARS_OF_FIRST_NAME_SAME";
			break;
		case 5:
			toDispName = "ACCOUNT_NAMES_N_PASSWORDS_SAME";
			break;
		case 6:
			toDispName = "UCIDS_N_PASSWORDS_SAME";
			break;
		case 7:
			toDispName = "UCIDS_N_TELEPHONE_NOS_SAME";
			break;
		case 8:
			toDispName = "MACS_N_IPS_SAME";
			break;
		case 9:
			toDispName = "USER_ASSOC_UCIDs_SAME";
			break;
		// Any value outside 1 to 9 returns this exact text, never null.
		default:
			toDispName = "UNKNOW TYPE!!!";
		}

		return toDispName;
	}

	/**
	 * REG_DB_ERROR, DB_ERROR and CPA_DB_ERROR all equal -1, so one comparison against -1 matches
	 * each of them. The other registry results are 0, 1 and 2.
	 */
	public static final int REG_DB_ERROR = -1;
	public static final int REG_KEY_ADD_SUCCESS = 0;
	public static final int REG_KEY_EXISTS = 1;
	public static final int REG_KEY_NOT_EXISTS = 2;
	public static final int DB_ERROR = -1;
	public static final int CPA_DB_ERROR = -1;
	/**
	 * The values rise 0, 1, 2, so the test value >= CPA_URL_SHOWN is true for both shown states
	 * and false for the not-shown state.
	 */
	public static final int CPA_URL_NOT_SHOWN = 0;
	public static final int CPA_URL_SHOWN = 1;
	public static final int CPA_URL_SHOWN_ACKNOWLEDGED = 2;
	/**
	 * These are lookup keys, and the string value is what gets matched, not the field name. Some
	 * values differ from their names; for example, FE_KEY_MY_ACCOUNT_URL holds
	 * "MY_ACCOUNT_OVERVIEW", so search by value when tracing where a key is read.
	 */
	public static final String FE_KEY_ALERTS_MAIL_ID = "ALERTS_MAIL_ID";
	public static final String FE_KEY_SUPPORT_MAIL_ID = "SUPPORT_MAIL_ID";
	public static final String FE_KEY_CHANGE_MAIL_ID = "CHANGE_MAIL_ID";
	public static final String FE_KEY_INFO_MAIL_ID = "INFO_MAIL_ID";
	public static final String FE_KEY_CASHIER_MAIL_ID = "CASHIER_MAIL_ID";
	public static final String FE_KEY_HOMEPAGE_URL = "HOMEPAGE_URL";
	public static final String FE_KEY_HELP_URL = "HELP_URL";
	public static final String FE_KEY_LEGAL_URL = "LEGAL_URL";
	public static final String FE_KEY_TELL_A_FRIEND_URL = "TELL_A_FRIEND_URL";
	public static final String FE_KEY_ITP_FAQ_URL = "ITP_FAQ_URL";
	public static final String FE_KEY_FRONTEND_ID = "FRONTEND_ID";
	public static final String FE_KEY_UPGRADE_URL_BASE = "UPGRADE_URL_BASE";
	public static final String FE_KEY_CASINO_UPGRADE_URL_BASE = "UPGRADE_CASINO_URL_BASE";
	public static final String FE_KEY_DOWNLOAD_URL = "DOWNLOAD_URL";
	public static final String FE_KEY_DEPOSIT_URL = "DEPOSIT_URL";
	public static final String FE_KEY_CPA_URL = "CPA_URL";
	public static final String FE_KEY_FRONTEND_NAME = "FRONTEND_NAME";
	public static final String FE_KEY_INTERFACE_CLASSNAME = "FE_INTERFACE_CLASSNAME";
	public static final String FE_KEY_INTERFACE_SERVICE_URL = "FE_INTERFACE_SERVICE_URL";
	public static final String FE_KEY_MY_ACCOUNT_URL = "MY_ACCOUNT_OVERVIEW";
	public static final String FE_KEY_TAB_CONFIG_TEXT = "TAB_CONFIG_TEXT";
	public static final String FE_KEY_UCID_POPUP_URL = "UCID_POPUP_URL";
	/**
	 * The GRA field holds "MINOR_BUILD_NUMBER" and the ARA field holds "MAJOR_BUILD_NUMBER", words
	 * that do not appear in either field name.
	 */
	public static final String FE_KEY_GRA_BUILD_NUMBER = "MINOR_BUILD_NUMBER";
	public static final String FE_KEY_ARA_BUILD_NUMBER = "MAJOR_BUILD_NUMBER";
	/**
	 * These two keys have the same text as HANDSHAKE_ATTRIBUTE_CASINO_MAJOR_BUILD_NUMBER and
	 * HANDSHAKE_ATTRIBUTE_CASINO_MINOR_BUILD_NUMBER, so a string-keyed map cannot tell an FE key
	 * from the handshake attribute with the same text.
	 */
	public static final String FE_KEY_CASINO_MAJOR_BUILD_NUMBER = "CASINO_MAJOR_BUILD_NUMBER";
	public static final String FE_KEY_CASINO_MINOR_BUILD_NUMBER = "CASINO_MINOR_BUILD_NUMBER";
	public static final String FE_KEY_DLL_CHECKSUM = "PRODUCT_DLL_CHECKSUM";
	public static final String FE_KEY_EXE_CHECKSUM = "EXE_CHECKSUM";
	public static final String FE_KEY_PHONE_NUMBER = "PHONE_NUMBER";
	public static final String FE_KEY_MAX_DEPOSIT_AMOUNT = "MAX_DEPOSIT_AMOUNT";
	public static final String FE_KEY_MIN_DEPOSIT_AMOUNT = "MIN_DEPOSIT_AMOUNT";
	public static final String FE_KEY_MAX_CASHOUT_AMOUNT = "MAX_CASHOUT_AMOUNT";
	public static final String FE_KEY_MIN_CASHOUT_AMOUNT = "MIN_CASHOUT_AMOUNT";
	public static final String FE_KEY_MERCHANT_NAME = "MERCHANT_NAME";
	public static final String FE_KEY_PLAY_FOR_FUN_URL = "PLAY_FOR_FUN_URL";
	public static final String FE_KEY_AUTO_SEND_VALIDATION_CODE = "AUTO_SEND_VALIDATION_CODE";
	public static final String FE_KEY_CREATE_NEW_ACCOUNT_URL = "CREATE_NEW_ACCOUNT_URL";
	public static final String FE_KEY_PLAY_ACCOUNT_CREATION_POPUP_URL = "PLAY_ACCOUNT_CREATION_POPUP_URL";
	public static final String FE_KEY_BANKING_URL = "BANKING_URL";
	public static final String FE_KEY_PFF_EMAIL_VALIDATION_MANDATORY_DAYS_START = "PFF_EMAIL_VALIDATION_MANDATORY_DAYS_START";
	public static final String FE_KEY_PFF_EMAIL_VALIDATION_OPTIONAL_DAYS_START = "PFF_EMAIL_VALIDATION_OPTIONAL_DAYS_START";
	public static final String FE_KEY_PFF_PROFILE_UPDATE_MANDATORY_DAYS_START = "PFF_PROFILE_UPDATE_MANDATORY_DAYS_START";
	public static final String FE_KEY_PFF_PROFILE_UPDATE_OPTIONAL_DAYS_START = "PFF_PROFILE_UPDATE_OPTIONAL_DAYS_START";
	/**
	 * This is a string key like the FE_KEY_ fields above, though it lacks their prefix.
	 */
	public static final String FE_ENABLE_WAITLIST = "ENABLE_WAITLIST";
	/**
	 * These 0 and 1 values are separate from the request codes REQ_SHOW_CITY (665) and
	 * REQ_DONOT_SHOW_CITY (666). Passing one where the other is expected matches nothing.
	 */
	public static final int DONOT_SHOW_CITY = 0;
	public static final int SHOW_CITY = 1;
	/**
	 * The result codes fall into two ranges: small values 0 to 5 and 8 to 10, and codes 481 to
	 * 485, where 483 has no constant. The small ones collide with many other groups in this class,
	 * such as the CCY_ and SERVER_CATEGORY_ codes.
	 */
	public static final int R_OTP_SMS_MOBILE_NUMBER_INVALID = 1;
	public static final int R_OTP_SMS_QUOTA_FOR_HALF_HOUR_EXCEEDED = 2;
	public static final int R_OTP_SMS_QUOTA_FOR_ONE_MONTH_EXCEEDED = 3;
	public static final int R_SMS_FAILED_FOR_VOTP = 4;
	public static final int R_MOBILE_NUMBER_NOT_AVAILABLE = 5;
	public static final int R_PARTNER_SERVICE_UNAVAILABLE = 484;
	public static final int R_SMS_SEND_SUCCESSFUL = 481;
	public static final int R_SMS_SEND_FAILED = 482;
	public static final int R_THIRDPARTY_WEB_LOGIN_ERROR = 485;
	public static final int R_SEND_OTP_SUCCESS = 0;
	public static final int R_SHOW_BOUNCE_EMAIL_PREFERENCE = 8;
	public static final int R_SHOW_HARD_EMAIL_BOUNCE_MSG = 9;
	public static final int R_SHOW_SOFT_EMAIL_BOUNCE_MSG = 10;
	/**
	 * Categories are contiguous from 0 to 10, and 0 is the unknown category. A zeroed int
	 * therefore reads as unknown.
	 */
	public static final int SERVER_CATEGORY_UNKNOWN = 0;
	public static final int SERVER_CATEGORY_RING_GAME_GS = 1;
	public static final int SERVER_CATEGORY_STT_GS = 2;
	public static final int SERVER_CATEGORY_JACKPOT_GS = 3;
	public static final int SERVER_CATEGORY_MTCT_GS = 4;
	public static final int SERVER_CATEGORY_MTSG_GS = 5;
	public static final int SERVER_CATEGORY_GSCT = 6;
	public static final int SERVER_CATEGORY_MTCT = 7;
	public static final int SERVER_CATEGORY_ADMIN = 8;
	public static final int SERVER_CATEGORY_JMSPROXY = 9;
	public static final int SERVER_CATEGORY_MAIL_SERVER = 10;
	/**
	 * Each field is a Byte object built from the string "0" or "1". Because new Byte always makes
	 * a fresh object, == against another Byte holding the same value is false; compare with equals
	 * or with the unboxed byteValue().
	 */
	public static final Byte ARA_INI_FILE_NAME = new Byte("0");
	public static final Byte GRA_INI_FILE_NAME = new Byte("1");
	/**
	 * The values 1 and 2 here are a different encoding from the request codes
	 * REQ_SUBSCRIBE_WITH_SERVER (621) and REQ_UNSUBSCRIBE_WITH_SERVER (622).
	 */
	public static final int SUBSCRIBE_WITH_SERVER = 1;
	public static final int UNSUBSCRIBE_WITH_SERVER = 2;
	/**
	 * The three validity modes are 0, 1 and 2, and session-only is 0, which is also the int
	 * default.
	 */
	public static final int VALIDITY_MODE_SESSION_ONLY = 0;
	public static final int VALIDITY_MODE_PERMANENT = 1;
	public static final int VALIDITY_MODE_PERMANENT_UNMODIFIED = 2;
	/**
	 * Blocked is 0 and unblocked is 1, so an int left at its default of 0 reads as blocked.
	 */
	public static final int EZE_UNBLOCKED = 1;
	public static final int EZE_BLOCKED = 0;
	public static final int ALL_USER_BONUSES = 0;
	public static final int ONLY_UNRELEASED_BONUSES = 1;
	/**
	 * Here half is 0 and full is 1, while PANEL_MY_ACCOUNT_FULL is 2 and PANEL_MY_ACCOUNT_HALF is
	 * 3. The REQ_MY_ACCOUNT_PANEL_ codes are 901 and 903, so each panel has three numbers
	 * depending on the set in use.
	 */
	public static final byte REQ_BONUS_MY_ACCOUNT_HALF_PANEL = 0;
	public static final byte REQ_BONUS_MY_ACCOUNT_FULL_PANEL = 1;
	/**
	 * These are attribute names matched by their exact text, mostly the same as the field name
	 * without the prefix. CHANNEL_ID and SESSION_LANGUAGE are shortened to "CID" and "SL".
	 */
	public static final String HANDSHAKE_ATTRIBUTE_STATIC_MD5 = "STATIC_MD5";
	public static final String HANDSHAKE_ATTRIBUTE_CHANNEL_ID = "CID";
	public static final String HANDSHAKE_ATTRIBUTE_RECONNECTED = "RECONNECTED";
	public static final String HANDSHAKE_ATTRIBUTE_EXE_MD5 = "EXE_MD5";
	public static final String HANDSHAKE_ATTRIBUTE_ARA_INI_MD5 = "ARA_INI_MD5";
	public static final String HANDSHAKE_ATTRIBUTE_GRA_INI_MD5 = "GRA_INI_MD5";
	public static final String HANDSHAKE_ATTRIBUTE_CASINO_MAJOR_BUILD_NUMBER = "CASINO_MAJOR_BUILD_NUMBER";
	public static final String HANDSHAKE_ATTRIBUTE_CASINO_MINOR_BUILD_NUMBER = "CASINO_MINOR_BUILD_NUMBER";
	public static final String HANDSHAKE_ATTRIBUTE_PRODUCT_DLL_MD5 = "PRODUCT_DLL_MD5";
	public static final String HANDSHAKE_ATTRIBUTE_LOCALE = "LOCALE";
	public static final String HANDSHAKE_ATTRIBUTE_SESSION_LANGUAGE = "SL";
	public static final String HANDSHAKE_ATTRIBUTE_FX_SNAPSHOT_ID = "FX_SNAPSHOT_ID";
	public static final String HANDSHAKE_ATTRIBUTE_LOBBY_HIDDEN = "LOBBY_HIDDEN";
	/**
	 * The text differs from the field name: the key actually matched is
	 * "HANDSHAKE_ATTRIBUTE_FUEPS_SESSION_ID".
	 */
	public static final String HANDSHAKE_ATTRIBUTE_TOKEN_KEY = "HANDSHAKE_ATTRIBUTE_FUEPS_SESSION_ID";
	/**
	 * Responses run from 1 to 8 with success at 1, so 0 matches no handshake response.
	 */
	public static final int HANDSHAKERESPONSE_SUCCESS = 1;
	public static final int HANDSHAKERESPONSE_INVALID_SESSION = 2;
	public static final int HANDSHAKERESPONSE_FAIL = 3;
	public static final int HANDSHAKERESPONSE_SERVER_OVERLOADED = 4;
	public static final int HANDSHAKERESPONSE_DUMMY_SERVER = 5;
	public static final int HANDSHAKERESPONSE_EXE_CHECKSUM_ERR = 6;
	public static final int HANDSHAKERESPONSE_INI_CHECKSUM_ERR = 7;
	public static final int HANDSHAKERESPONSE_STATIC_STATUS_ERR = 8;
	/**
	 * The three handshake kinds are 1 to 3, numbered separately from the HANDSHAKERESPONSE_ codes
	 * above, which use the same small numbers.
	 */
	public static final int HANDSHAKE_INIT_CONNECTION = 1;
	public static final int HANDSHAKE_REVISIT = 2;
	public static final int HANDSHAKE_RELOGIN = 3;
	public static final int SERVER_DOWN = 0;
	public static final int SERVER_RUNNING = 1;
	/**
	 * PLAY_AND_REAL is a value of its own, 2. It is not a bit combination of real and play, since
	 * 0 OR 1 gives 1, which is PLAY; -1 marks an unknown type.
	 */
	public static final int SERVER_TYPE_REAL = 0;
	public static final int SERVER_TYPE_PLAY = 1;
	public static final int SERVER_TYPE_PLAY_AND_REAL = 2;
	public static final int SERVER_TYPE_DUMMY = 3;
	public static final int SERVER_TYPE_CONN = 4;
	public static final int SERVER_TYPE_UNKNOWN = -1;
	/**
	 * The four server events are 1 to 4. RELOGIN and REVISIT reuse the numbers of other sets, such
	 * as HANDSHAKE_RELOGIN, which is also 3.
	 */
	public static final int SERVER_EVENT_DID_NOT_RESPOND = 1;
	public static final int SERVER_EVENT_COULD_NOT_RESPOND = 2;
	public static final int SERVER_EVENT_USER_RELOGIN = 3;
	public static final int SERVER_EVENT_USER_REVISIT = 4;
	public static final String GENINFO_KEY_AD_URL = "AD_URL";
	public static final String GENINFO_KEY_BTN_MESSAGE = "BTN_MESSAGE";
	/**
	 * Visitors are 0, logged-in users 1, and ALL is a third code, 2. It is not a mask, so a test
	 * for ALL must compare equal to 2.
	 */
	public static final int USER_TYPE_VISITOR = 0;
	public static final int USER_TYPE_LOGGEDIN_USER = 1;
	public static final int USER_TYPE_ALL = 2;
	public static final int MESSAGE_TYPE_DEALER_GENERAL = 1;
	public static final int MESSAGE_TYPE_DEALER_PLACEBET = 2;
	public static final int MESSAGE_TYPE_USER = 3;
	public static final int MESSAGE_TYPE_SHOWN_OPTIONS = 4;
	/**
	 * These are short key strings such as "VER", "M_ADD" and "MM". Renaming a field does not
	 * change what is matched, but editing its string does.
	 */
	public static final String GENINFO_KEY_CONF_CLIENT_BUILD_NUMBER = "VER";
	public static final String GENINFO_KEY_CONF_MAC_ADDRESS = "M_ADD";
	public static final String GENINFO_KEY_CONF_AVAILABLE_PHYSICAL_MEMORY = "AMM";
	public static final String GENINFO_KEY_CONF_TOTAL_PHYSICAL_MEMORY = "MM";
	public static final String GENINFO_KEY_CONF_TOTAL_VIRTUAL_MEMORY = "VM";
	public static final String GENINFO_KEY_CONF_AVAILABLE_VIRTUAL_MEMORY = "AVM";
	public static final String GENINFO_KEY_CONF_CPU = "CPU";
	public static final String GENINFO_KEY_CONF_OS = "OS";
	public static final String GENINFO_KEY_CONF_COLOR_DEPTH = "CD";
	public static final String GENINFO_KEY_CONF_HORIZONTAL_RESOLUTION = "HRES";
	public static final String GENINFO_KEY_CONF_VERTICAL_RESOLUTION = "VRES";
	public static final String GENINFO_KEY_CONF_FONT_SIZE = "FS";
	public static final String GENINFO_KEY_CONF_RESOLUTION = "RES";
	public static final String GENINFO_KEY_CONF_RESERVE_PORT = "RESERVE_PORT";
	public static final String GENINFO_KEY_CONF_CLIENT_MAJOR_NUMBER = "MAJORNUMBER";
	public static final String GENINFO_KEY_CONF_CLIENT_MINOR_NUMBER = "MINORNUMBER";
	public static final String GENINFO_KEY_CONF_VERTICAL_REFRESH = "VERT_REFRESH";
	public static final String GENINFO_KEY_REGISTRY = "REGISTRYKEY";
	public static final String GENINFO_KEY_ENTRY_CONSOLE = "ENTRY";
	public static final String GENINFO_KEY_EXIT_CONSOLE = "EXIT";
	public static final String GENINFO_KEY_UCID = "UCID";
	public static final String GENINFO_KEY_TAB_MSG = "PPM_SEMIS_TAB_NAME";
	public static final String GENINFO_KEY_SWITCH_TIME = "SWITCH_TIME";
	/**
	 * The ping levels are three distinct strings, "VERY_GOOD", "GOOD_CONN" and "POOR_CONN". They
	 * are keys, not an ordered scale, so they cannot be compared by size.
	 */
	public static final String GENINFO_KEY_PING_GOOD = "GOOD_CONN";
	public static final String GENINFO_KEY_PING_POOR = "POOR_CONN";
	public static final String GENINFO_KEY_PING_VERY_GOOD = "VERY_GOOD";
	/**
	 * This is a whole major number, so it compares directly with an int major version; for
	 * example, 8 >= 6 passes.
	 */
	public static final int JAVA_MIN_VERSION = 6;
	/**
	 * The general-info types are not contiguous: 1, 3, 4, 7, 12, 14, 15, 20, 21 and 24. Numbers in
	 * between, such as 2 or 5, have no constant here.
	 */
	public static final int GENINFO_TYPE_SYSTEM_CONFIG = 1;
	public static final int GENINFO_TYPE_REGISTRY_VALUES = 3;
	public static final int GENINFO_TYPE_SET_REGISTRY_VALUES = 4;
	public static final int GENINFO_TYPE_MAC_ADDRESS = 7;
	public static final int GENINFO_TYPE_CONSOLE = 12;
	public static final int GENINFO_TYPE_TAB_CONFIG = 14;
	public static final int GENINFO_TYPE_READ_REGISTRY_KEY_REQUEST = 15;
	public static final int GENINFO_TYPE_CLIENT_ID = 20;
	public static final int GENINFO_TYPE_CUSTOM_REGISTRY_KEY = 21;
	public static final int GENINFO_TYPE_PLAY_COUNTRY_DETAILS = 24;
	/**
	 * Categories run contiguously from 0 to 9, and 0 is beginner, so a zeroed int reads as
	 * beginner.
	 */
	public static final int USER_CATEGORY_BEGINNER = 0;
	public static final int USER_CATEGORY_ROOKIE = 1;
	public static final int USER_CATEGORY_INTERMEDIATE = 2;
	public static final int USER_CATEGORY_ADVANCED = 3;
	public static final int USER_CATEGORY_VIP = 4;
	public static final int USER_CATEGORY_FRAUD = 5;
	public static final int USER_CATEGORY_COLLUDER = 6;
	public static final int USER_CATEGORY_CLOSED = 7;
	public static final int USER_CATEGORY_SUSPICIOUS = 8;
	public static final int USER_CATEGORY_AUTOBLOCKED = 9;
	/**
	 * The user classes are 0, 1, 2 and 4, and 3 has no name in this set.
	 */
	public static final int USER_CLASS_CONFIRMED_PLAY = 0;
	public static final int USER_CLASS_REAL = 1;
	public static final int USER_CLASS_PSEUDO_REAL = 2;
	public static final int USER_CLASS_POTENTIAL_REAL = 4;
	/**
	 * getTableType ignores these codes and returns null for each of them.
	 */
	public static final int TABLE_TYPE_REAL_MONEY = 0;
	public static final int TABLE_TYPE_PLAY_MONEY = 1;
	public static final int TABLE_TYPE_TOURNAMENT = 2;
	public static final int MESSAGE_STATUS_RECEIVED = 1;
	public static final int MESSAGE_STATUS_RESPONSE_SENT = 2;
	/**
	 * The warning count of 3 is below the disconnect count of 20, so a counter rising by one
	 * passes the warning level first.
	 */
	public static final int HEART_BEAT_DISCONNECT_COUNT = 20;
	public static final int HEART_BEAT_WARN_COUNT = 3;
	public static final int STATIC_FILE_STATUS_OK = 0;
	/**
	 * Negative, which keeps it apart from the positive response codes.
	 */
	public static final int UNKNOWN_ERROR = -10;
	public static final int EMAIL_VALIDATION_TYPE = 0;
	/**
	 * This value, 104, sits among the login codes, between R_LOGIN_INVALID_PASSWORD (103) and
	 * R_RELOGIN_SUCCESS (105), though it has no R_ prefix.
	 */
	public static final int EMPTY_STRING_ERROR = 104;
	/**
	 * Response codes are not declared in numeric order. For example, R_LOGIN_FAIL (269) comes
	 * before R_LOGIN_FAIL_DUMMY_SERVER (268), and R_SUSPICIOUS_LOGIN_MAX_TRIALS_REACHED (119) sits
	 * among the password codes, so search by value before picking a new number.
	 */
	public static final int R_LOGIN_SUCCESS = 101;
	public static final int R_LOGIN_INVALID_USER = 102;
	public static final int R_LOGIN_INVALID_PASSWORD = 103;
	public static final int R_RELOGIN_SUCCESS = 105;
	public static final int R_RELOGIN_INVALID_SESSION_KEY = 106;
	public static final int R_LOGOUT_SUCCESS = 107;
	public static final int R_JOINTABLE_SUCCESS = 108;
	public static final int R_LOGIN_SUCCESS_CCY_ROLLBACK = 109;
	public static final int R_LOGIN_SUCCESS_CCY_MIGRATION = 110;
	public static final int R_RELOGIN_NOT_LOGGED_IN = 116;
	public static final int R_RELOGIN_ACCOUNT_NAME = 127;
	public static final int R_LOGIN_ACCOUNT_NAME_IN_FUTURE = 128;
	public static final int R_LOGIN_UNFINISHED_SIGNUP_PATH = 129;
	public static final int R_LOGIN_FAIL = 269;
	public static final int R_LOGIN_FAIL_DUMMY_SERVER = 268;
	public static final int R_LOGIN_PROFILE_LOAD_FAILED = 136;
	public static final int R_LOGIN_SCREEN_NAME_REQUIRED = 267;
	public static final int R_ADDBUDDY_SUCCESS = 143;
	public static final int R_ADDBUDDY_FAILED = 144;
	public static final int R_ADDBUDDY_EXISTS = 275;
	public static final int R_REMOVEBUDDY_SUCCESS = 145;
	public static final int R_REMOVEBUDDY_FAILED = 146;
	public static final int R_BLOCKBUDDY_SUCCESS = 147;
	public static final int R_BLOCKBUDDY_FAILED = 148;
	public static final int R_LOGIN_DB_ERROR = 149;
	public static final int R_FORGOTPASSWORD_SUCCESS = 230;
	public static final int R_FORGOTPASSWORD_FAILED = 231;
	public static final int R_UNSUBSCRIBE_SUCCESS = 224;
	public static final int R_UNSUBSCRIBE_FAILED = 225;
	public static final int R_UPDATEPROFILE_SUCCESS = 153;
	public static final int R_UPDATEPROFILE_FAILED = 154;
	public static final int R_UPDATEPROFILE_DB_ERROR = 155;
	public static final int R_CHANGEPASSWORD_SUCCESS = 156;
	public static final int R_SUSPICIOUS_LOGIN_MAX_TRIALS_REACHED = 119;
	/**
	 * Password and token outcomes use 460 to 464 and 471 to 478, while 465 is taken by the request
	 * code REQ_SEND_CAPTCHA.
	 */
	public static final int R_BFA_PASSWORD_BLOCKED = 460;
	public static final int R_TOKEN_BLOCKED = 461;
	/**
	 * Same value as R_TOKEN_BLOCKED (461), so the two names are interchangeable wherever the
	 * number alone is compared.
	 */
	public static final int LOGIN_UTIL_CATEGORY_TOKEN_BLOCKED = 461;
	public static final int R_SQSA_BLOCKED = 462;
	public static final int R_BFA_INVALID_CAPTCHA = 464;
	public static final int R_LOGIN_TOKEN_VALIDATION_FAILED = 473;
	public static final int R_LOGIN_FAILED_TOKEN_TIMER_EXPIRED = 472;
	public static final int R_LOGIN_TOKEN_CHECK_REQUIRED = 474;
	public static final int R_TOKEN_RESYNCHRONIZATION_REQUIRED = 476;
	public static final int R_LOGIN_TOKEN_VALIDATED = 475;
	public static final int R_LOGIN_TOKEN_CHECK_REQUIRED_AND_MOBILE_NUMBER_NOT_AVAILABLE = 477;
	public static final int R_LOGIN_TOKEN_TRIMMED_PASSWORD_VALIDATED_AND_TOKEN_FEATURE_TUREND_OFF = 478;
	public static final int R_CHANGEPASSWORD_FAILED = 157;
	public static final int R_CHANGEPASSWORD_DB_ERROR = 158;
	public static final int R_ADDBUDDY_DB_ERROR = 159;
	public static final int R_REMOVEBUDDY_DB_ERROR = 160;
	public static final int R_BLOCKBUDDY_DB_ERROR = 161;
	public static final int R_ADDBUDDY_NOT_LOGGED_IN = 162;
	public static final int R_REMOVEBUDDY_NOT_LOGGED_IN = 163;
	public static final int R_BLOCKBUDDY_NOT_LOGGED_IN = 164;
	public static final int R_TELLAFRIEND_SUCCESS = 165;
	public static final int R_TELLAFRIEND_FAILED = 166;
	public static final int R_TELLAFRIEND_DB_ERROR = 167;
	public static final int R_TELLAFRIEND_NOT_LOGGED_IN = 168;
	public static final int R_INVALID_BONUS_CODE = 217;
	public static final int R_REGISTRATION_SUCCESS = 135;
	public static final int R_REGISTRATION_OFFENDED_ID = 253;
	public static final int R_REGISTRATION_DUPLICATE_MAIL_ID = 256;
	public static final int R_REGISTRATION_FAILED = 133;
	public static final int R_REGISTRATION_ID_NOT_AVAILABLE = 139;
	public static final int R_REGISTRATION_NOT_ALLOWED_CHARS = 255;
	/**
	 * The values 101, 102 and 103 equal R_LOGIN_SUCCESS, R_LOGIN_INVALID_USER and
	 * R_LOGIN_INVALID_PASSWORD, so a registration code read as a login response would report
	 * success or an invalid user or password.
	 */
	public static final int REGISTRATION_NOT_ALLOWED_CHARS = 101;
	public static final int REGISTRATION_NOT_ALLOWED_CHARS_IN_LOGIN_NAME = 102;
	public static final int REGISTRATION_NOT_ALLOWED_CHARS_IN_PASSWORD = 103;
	/**
	 * These values, 3 and 4, sit apart from the R_REGISTRATION_ response codes, which lie between
	 * 133 and 277.
	 */
	public static final int REGISTER_INVALID_MAIL_ID = 3;
	public static final int REGISTER_USER_COUNTRY_BLOCKED = 4;
	public static final int R_REAL_TRANSACTIONS_SUCCESS = 197;
	public static final int R_REAL_TRANSACTIONS_NOT_LOGGED_IN = 198;
	public static final int R_REAL_TRANSACTIONS_NOT_REAL_USER = 199;
	/**
	 * The ping response is 201, while the ping request REQ_PING is 634.
	 */
	public static final int R_PING = 201;
	public static final int R_SUBSCRIBE_SUCCESS = 222;
	public static final int R_SUBSCRIBE_FAILED = 223;
	public static final int R_REVISIT_SUCCESS = 176;
	public static final int R_RELOGIN_DB_ERROR = 193;
	public static final int R_SERVER_SHUTTING_DOWN = 180;
	public static final int R_REVISIT_SERVER_OVERLOADED = 219;
	public static final int R_RELOGIN_SERVER_OVERLOADED = 218;
	public static final int R_LOGIN_SERVER_OVERLOADED = 216;
	public static final int R_VALIDATE_CODE_SUCCESS = 259;
	public static final int R_VALIDATE_CODE_FAIL = 260;
	public static final int R_CHANGE_EMAIL_SUCCESS = 261;
	public static final int R_CHANGE_EMAIL_FAIL = 262;
	public static final int R_VALIDATION_CODE_SEND_SUCCESS = 263;
	public static final int R_VALIDATION_CODE_SEND_FAILED = 264;
	public static final int R_CHANGE_EMAIL_DB_ERROR = 265;
	public static final int R_CHANGE_BOUNCE_EMAIL_SUCCESS = 288;
	public static final int R_CHANGE_BOUNCE_EMAIL_FAIL = 289;
	public static final int R_CHANGE_BOUNCE_EMAIL_DB_ERROR = 290;
	public static final int R_CHANGE_BOUNCE_DUP_EMAIL_FAIL = 291;
	public static final int R_CONVERTED_TO_REAL = 274;
	public static final int R_SUBSCRIBE_NOT_ALLOWED = 273;
	public static final int R_PERSONAL_INFO_SAVE_SUCCESS = 271;
	public static final int R_PERSONAL_INFO_SAVE_FAILURE = 272;
	public static final int R_REGISTRATION_MULTI_BRAND_CHK_FAILED = 277;
	public static final int R_WORD_VERIF_FAILURE = 276;
	/**
	 * Currency results use 450 to 457, and 455 has no constant.
	 */
	public static final int R_USER_ACCT_CCY_NOT_MATCHING = 452;
	public static final int R_CCY_BLOCKED_BY_CHANNEL = 451;
	public static final int R_CCY_BLOCKED_BY_PRODUCT = 450;
	public static final int R_KEEP_OLD_ACCT_CCY_SUCCESS = 453;
	public static final int R_ACCT_CCY_CHANGE_SUCCESS = 454;
	public static final int R_CCY_ROLLBACK_FAILED = 456;
	public static final int R_CCY_MIGRAION_FAILED = 457;
	public static final int R_FRAUD_USER_KICKOUT = 287;
	public static final int R_MANUALY_BLOCKED = 463;
	public static final int R_SUSPICIOUS_LOCATION_LOGIN = 117;
	public static final int R_SUSPICIOUS_LOGIN_FAILED = 118;
	public static final int R_SUSPICIOUS_LOCATION_LOGIN_BLOCKED = 120;
	public static final int R_LOGIN_FAILED_AND_TOKEN_BLOCKED = 471;
	public static final int R_JP_WELCOME_MSG = 316;
	/**
	 * The value 1312 lies outside every other response range in this class.
	 */
	public static final int R_BUYMORECHIPS_AC_AMT_ZERO = 1312;
	/**
	 * The reload data types are contiguous from 1 to 9.
	 */
	public static final int RELOAD_DATA_TYPE_CHAT_BLOCKED_USERS = 1;
	public static final int RELOAD_DATA_TYPE_FOUL_WORDS = 2;
	public static final int RELOAD_DATA_TYPE_GOOD_WORDS = 3;
	public static final int RELOAD_DATA_TYPE_BLOCKED_IPS = 4;
	public static final int RELOAD_DATA_TYPE_BLOCKED_UCIDS = 5;
	public static final int RELOAD_DATA_TYPE_MULTIPLE_USERS_ALLOWED_IPS = 6;
	public static final int RELOAD_DATA_TYPE_LIFELINE_TIMES = 7;
	public static final int RELOAD_DATA_TYPE_CHAT_BLOCKED_IPS = 8;
	public static final int RELOAD_DATA_TYPE_SIDEBET_TYPES = 9;
	/**
	 * Most request codes are in the 600s, but there are outliers: 400, 465, 856 to 858 and 901 to
	 * 904. Some of these fall inside response ranges, so a number alone does not show whether it
	 * is a request or a response.
	 */
	public static final int REQ_PING = 634;
	public static final int REQ_TURN_OFF_PING = 653;
	public static final int REQ_SEND_SYSTEM_CONFIG = 647;
	public static final int REQ_SEND_GEN_INFO_FOR_PING = 652;
	public static final int REQ_SEND_REGISTRY_VALUES = 651;
	public static final int REQ_SERVER_TIME = 638;
	public static final int REQ_SERVER_CLOCK_RESYNC = 675;
	public static final int REQ_USER_BALANCE = 610;
	public static final int REQ_SUBSCRIBE_WITH_SERVER = 621;
	public static final int REQ_UNSUBSCRIBE_WITH_SERVER = 622;
	public static final int REQ_TERMINATE_LOGGED_ON_OTHER_MACHINE = 614;
	public static final int REQ_ENABLE_REAL_MONEY = 646;
	public static final int REQ_DISABLE_REAL_MONEY = 629;
	public static final int REQ_LOBBY_ACTIVE = 630;
	public static final int REQ_LOBBY_INACTIVE = 631;
	public static final int REQ_GAMESERVER_GOING_DOWN = 639;
	public static final int REQ_SERVERS_LIST = 619;
	public static final int REQ_ALLINS_RESET = 617;
	public static final int REQ_ALLINS_REMAINING = 616;
	/**
	 * The value 465 lies inside the 460 to 478 range used by the password and token response
	 * codes.
	 */
	public static final int REQ_SEND_CAPTCHA = 465;
	public static final int REQ_BOUNCE_EMAIL_REMIND_LATER = 856;
	public static final int REQ_BOUNCE_EMAIL_DONT_REMIND = 857;
	public static final int REQ_DUMMY_FIRST_REQ = 656;
	public static final int REQ_SEND_VALIDATION_CODE = 657;
	public static final int REQ_SEND_IDENTITIES = 658;
	public static final int REQ_SHOW_CITY = 665;
	public static final int REQ_DONOT_SHOW_CITY = 666;
	public static final int REQ_REAL_ACCOUNT_DETAILS = 669;
	public static final int REQ_PLAY_ACCOUNT_DETAILS = 670;
	public static final int REQ_EMAIL_CASHIER_HISTORY = 664;
	public static final int REQ_MIGRATION_KEEP_OLD_CURRENCY = 400;
	public static final int REQ_MSG_FLOOD_GUARD_ALERT = 858;
	/**
	 * This value, 901, is also R_KILL_YOURSELF_NOW.
	 */
	public static final int REQ_MY_ACCOUNT_PANEL_FULL = 901;
	public static final int REQ_JACKPOT_PANEL = 902;
	public static final int REQ_MY_ACCOUNT_PANEL_HALF = 903;
	public static final int REQ_JACKPOT_PROMO_MONSTER_PANEL = 904;
	/**
	 * Zones run 0 to 2, and normal is 0, the int default.
	 */
	public static final int SOCKS_NORMAL_ZONE = 0;
	public static final int SOCKS_SOFT_ZONE = 1;
	public static final int SOCKS_HARD_ZONE = 2;
	public static final int GAMESERVER_STATUS_NORMAL = 1;
	public static final int GAMESERVER_STATUS_OVERLOADED = 2;
	public static final int REQUEST_TYPE_REGISTER = 1;
	public static final int REQUEST_TYPE_LOGIN = 2;
	/**
	 * The button sets 0, 1 and 4 are the same numbers as SHOW_SCREEN_MESSAGE_TYPE_OK, OK_CANCEL
	 * and YES_NO.
	 */
	public static final int POPUP_BUTTONS_OK = 0;
	public static final int POPUP_BUTTONS_OK_CANCEL = 1;
	public static final int POPUP_BUTTONS_YES_NO = 4;
	/**
	 * The codes for a pressed button (1, 2, 6 and 7) differ from the button-set codes above. For
	 * example, OK pressed is 1 while the OK-only set is 0, so never compare a pressed value
	 * against a POPUP_BUTTONS_ field.
	 */
	public static final int POPUP_BUTTON_PRESSED_OK = 1;
	public static final int POPUP_BUTTON_PRESSED_CANCEL = 2;
	public static final int POPUP_BUTTON_PRESSED_YES = 6;
	public static final int POPUP_BUTTON_PRESSED_NO = 7;
	public static final int POPUP_APPEARANCE_PLAIN = 1;
	public static final int POPUP_APPEARANCE_DECORATED = 2;
	public static final int POPUP_INFO_GENERAL = 1;
	public static final int POPUP_INFO_TOURNAMENT = 2;
	public static final int POPUP_INFO_TOURNAMENT_HIGHCARDING = 3;
	public static final int POPUP_INFO_POST_LOGIN = 4;
	public static final int POPUP_INFO_PLAIN_MSG = 5;
	public static final int POPUP_CONTENT_TYPE_PLAIN = 1;
	public static final int POPUP_CONTENT_TYPE_HTML = 2;
	/**
	 * The icon values are not sequential (48, 32, 64), so they cannot be enumerated by stepping
	 * through a range.
	 */
	public static final int POPUP_ICON_EXCLAMATION = 48;
	public static final int POPUP_ICON_QUESTION = 32;
	public static final int POPUP_ICON_INFO = 64;
	public static final int SYS_PARAM_TYPE_OBJECT = 1;
	public static final int SYS_PARAM_TYPE_OPER = 2;
	/**
	 * Time groups occupy 1 to 12 and size groups 100 to 107, so value < 100 separates a time group
	 * from a size group. The value 104 has no constant, and the JMS inbound size (102) is declared
	 * after the outbound one (103).
	 */
	public static final int SYS_PARAM_GROUP_JMS_IN_MSG_PROC_TIME = 1;
	public static final int SYS_PARAM_GROUP_RMI_TIME = 2;
	public static final int SYS_PARAM_GROUP_IN_MESSAGE_DIGEST_TIME = 3;
	public static final int SYS_PARAM_GROUP_IN_MESSAGE_PARSE_TIME = 4;
	public static final int SYS_PARAM_GROUP_IN_MESSAGE_Q_TIME = 5;
	public static final int SYS_PARAM_GROUP_OUT_MESSAGE_WRITE_TIME = 6;
	public static final int SYS_PARAM_GROUP_LOBBY_TIME = 7;
	public static final int SYS_PARAM_GROUP_TASK_TIME = 8;
	public static final int SYS_PARAM_GROUP_THREAD_TIME = 9;
	public static final int SYS_PARAM_GROUP_MISC_TIME = 10;
	public static final int SYS_PARAM_GROUP_JMS_OUT_MSG_TIME = 11;
	public static final int SYS_PARAM_GROUP_JMS_IN_MSG_DELAY_TIME = 12;
	public static final int SYS_PARAM_GROUP_IN_MESSAGE_SIZE = 100;
	public static final int SYS_PARAM_GROUP_OUT_MESSAGE_SIZE = 101;
	public static final int SYS_PARAM_GROUP_JMS_OUT_MSG_SIZE = 103;
	public static final int SYS_PARAM_GROUP_JMS_IN_MSG_SIZE = 102;
	public static final int SYS_PARAM_GROUP_RMI_SIZE = 105;
	public static final int SYS_PARAM_GROUP_MISC_SIZE = 106;
	public static final int SYS_PARAM_GROUP_LOBBY_SIZE = 107;
	/**
	 * Debug areas are contiguous from 1 to 14.
	 */
	public static final int DEBUG_DB = 1;
	public static final int DEBUG_DS = 2;
	public static final int DEBUG_GTP = 3;
	public static final int DEBUG_WAITLIST = 4;
	public static final int DEBUG_LOBBYSTATS = 5;
	public static final int DEBUG_REFRESHER = 6;
	public static final int DEBUG_GAMETABLE = 7;
	public static final int DEBUG_ADMIN = 8;
	public static final int DEBUG_MISC = 9;
	public static final int DEBUG_DB_POOL_STATS = 10;
	public static final int DEBUG_MESSAGES_SENT = 11;
	public static final int DEBUG_MESSAGES_RECEIVED = 12;
	public static final int DEBUG_HOUSEKEEPING = 13;
	public static final int DEBUG_TIMER = 14;
	public static final String TAB_CONF_KEY = "TAB";

	/**
	 * Two block types and the unblocked state share one range, 0 to 2, so a value of 2 means
	 * unblocked rather than a third blocking type.
	 */
	public static final int CLIENT_BLOCKING_TYPE_UCID = 0;
	public static final int CLIENT_BLOCKING_TYPE_IP = 1;
	public static final int CLIENT_UNBLOCKED = 2;
	public static final int RECONNECT_ADVISE_TYPE_DO_NOT_CONNECT = 1;
	public static final int RECONNECT_ADVISE_TYPE_ON_USER_ACTION = 2;
	public static final int CLIENT_BLOCK_ALERT_ON_USER_ACTION_LOGIN = 0;
	public static final int CLIENT_BLOCK_ALERT_ON_USER_ACTION_REGISTER = 1;
	public static final String FILE_LOG_TYPE_REG = "Reg";
	public static final String FILE_LOG_TYPE_SYS_PARAM_MONITOR = "SPM";
	/**
	 * The escape symbol appears twice with the same single character, a backslash, once as a char
	 * and once as a String. Java needs '\\' to write one backslash.
	 */
	public static final String FILE_LOG_DELIMITER = "|";
	public static final char FILE_LOG_ESCAPE_SYMBOL_CHAR = '\\';
	public static final String FILE_LOG_ESCAPE_SYMBOL_STR = "\\";
	/**
	 * Modes run 0 to 2, and none is 0, the int default.
	 */
	public static final int HEART_BEAT_MODE_NONE = 0;
	public static final int HEART_BEAT_MODE_GS = 1;
	public static final int HEART_BEAT_MODE_GT = 2;
	/**
	 * Upgrade types run 0 to 2, and mandatory is 0, so an unset int reads as mandatory.
	 */
	public static final int UPGRADE_TYPE_MANDATORY = 0;
	public static final int UPGRADE_TYPE_SIMULTANEOUS = 1;
	public static final int UPGRADE_TYPE_SILENT = 2;
	/**
	 * The screens are contiguous from 1 to 8, so 0 names no screen.
	 */
	public static final int SHOW_SCREEN_LOGIN = 1;
	public static final int SHOW_SCREEN_CHANGE_PASSWORD = 2;
	public static final int SHOW_SCREEN_VALIDATE_EMAIL = 3;
	public static final int SHOW_SCREEN_REGISTRATION = 4;
	public static final int SHOW_SCREEN_BUY_CHIPS = 5;
	public static final int SHOW_SCREEN_UPDATE_PROFILE = 6;
	public static final int SHOW_SCREEN_REENTRY_POPUP = 7;
	public static final int SHOW_SCREEN_INSUFF_CHIPS_ON_IAMBACK = 8;
	public static final int SHOW_SCREEN_MESSAGE_TYPE_OK = 0;
	public static final int SHOW_SCREEN_MESSAGE_TYPE_OK_CANCEL = 1;
	public static final int SHOW_SCREEN_MESSAGE_TYPE_YES_NO = 4;
	public static final int HH_LOG_MODE_FILE = 0;
	public static final int HH_LOG_MODE_FILE_AND_SEND = 1;
	/**
	 * The JMS request and response codes (3, 100, 101 and 102) are not split by range, so the
	 * constant used decides the meaning.
	 */
	public static final int JMS_REQ_JMS_URLS_TO_PROXY = 3;
	public static final int JMS_RES_JMS_URLS_TO_PROXY = 101;
	public static final int JMS_REQ_PROXY_UP = 102;
	public static final int JMS_RES_NOTIFY_ACCOUNT_CONVERSION = 100;
	/**
	 * The five pseudo-user message kinds run from 1 to 5.
	 */
	public static final int JMS_PSEUDO_USER_ALLINS_REMAINING = 1;
	public static final int JMS_PSEUDO_USER_RESET_ALLINS = 2;
	public static final int JMS_PSEUDO_USER_FREEROLL_INFO = 3;
	public static final int JMS_PSEUDO_USER_PREV_PLAYING_GTS = 4;
	public static final int JMS_PSEUDO_USER_REGISTERED_MTCTS = 5;
	public static final int JMS_ARTICLE_INITIAL_UPDATE = 1;
	/**
	 * Each of these four pairs uses 0 for the inactive or optional value and 1 for the active or
	 * mandatory one, so the pairs share numbers and differ only by name.
	 */
	public static final int OPS_SYSTEM_OPTIONAL_FEATURE = 0;
	public static final int OPS_SYSTEM_MANDATORY_FEATURE = 1;
	public static final int OPS_FRONTEND_INACTIVE_FEATURE = 0;
	public static final int OPS_FRONTEND_ACTIVE_FEATURE = 1;
	public static final int OPS_SYSTEM_INACTIVE_FEATURE = 0;
	public static final int OPS_SYSTEM_ACTIVE_FEATURE = 1;
	public static final int OPS_INACTIVE_FRONTEND = 0;
	public static final int OPS_ACTIVE_FRONTEND = 1;
	/**
	 * Feature types run 0 to 7, with exit at 0 and entry at 1. The string keys
	 * GENINFO_KEY_EXIT_CONSOLE and GENINFO_KEY_ENTRY_CONSOLE are a separate encoding.
	 */
	public static final int FEATURE_TYPE_EXIT = 0;
	public static final int FEATURE_TYPE_ENTRY = 1;
	public static final int FEATURE_TYPE_TABS = 2;
	public static final int FEATURE_TYPE_SILENT_POPUPEX = 3;
	public static final int FEATURE_TYPE_FUN_POPUPEX = 4;
	public static final int FEATURE_TYPE_REAL_POPUPEX = 5;
	public static final int FEATURE_TYPE_CLASS_RELOAD = 6;
	public static final int FEATURE_TYPE_BEAT_HAND_RELOAD = 7;
	/**
	 * The generic feature types are 1 to 6. The second bulletin comes last at 6, not next to the
	 * first bulletin at 3.
	 */
	public static final int GENERIC_FEATURE_TYPE_NORMAL_ANN = 1;
	public static final int GENERIC_FEATURE_TYPE_SPECIAL_ANN = 2;
	public static final int GENERIC_FEATURE_TYPE_BULLETIN_1 = 3;
	public static final int GENERIC_FEATURE_TYPE_TICKER_TEXT = 4;
	public static final int GENERIC_FEATURE_TYPE_TICKER_DELAY = 5;
	public static final int GENERIC_FEATURE_TYPE_BULLETIN_2 = 6;
	public static final int ARTICLE_CATEGORY_BULLETIN = 1;
	public static final int ARTICLE_CATEGORY_NEWS = 2;
	public static final int ARTICLE_CATEGORY_POPUP = 3;
	/**
	 * These byte codes, 1 to 4, name the same panels as REQ_JACKPOT_PANEL through
	 * REQ_JACKPOT_PROMO_MONSTER_PANEL (901 to 904), but in a different order: the jackpot panel is
	 * 1 here but 902 there.
	 */
	public static final byte PANEL_JACKPOT = 1;
	public static final byte PANEL_MY_ACCOUNT_FULL = 2;
	public static final byte PANEL_MY_ACCOUNT_HALF = 3;
	public static final byte PANEL_JACKPOT_PROMO = 4;
	public static final String USER_PROP_SEARCH_HIDING = "SEARCH_HIDING";
	/**
	 * The source codes are 0 and 1. The PROFILE_ steps that follow run from 1 to 8 and also use 1,
	 * so the two sets share a number.
	 */
	public static final int PROFILE_FROM_LOGIN_RESPONSE = 0;
	public static final int PROFILE_UPDATE_TYPE = 1;
	public static final int PROFILE_SAVE_PERSONAL_INFO_REQUEST = 1;
	public static final int PROFILE_SAVE_PERSONAL_INFO_SUCCESS = 2;
	public static final int PROFILE_SAVE_PERSONAL_INFO_FAILURE = 3;
	public static final int PROFILE_UPDATE_PERSONAL_INFO_REQUEST = 4;
	public static final int PROFILE_UPDATE_PERSONAL_INFO_SUCCESS = 5;
	public static final int PROFILE_UPDATE_PERSONAL_INFO_FAILURE = 6;
	public static final int PROFILE_UPDATE_SHOW_CITY_SUCCESS = 7;
	public static final int PROFILE_UPDATE_USER_PROFILE = 8;
	/**
	 * The screen-name states run from 1 to 3.
	 */
	public static final int SCREENNAME_SELECT = 1;
	public static final int SCREENNAME_NOT_AVAILABLE_RETRY = 2;
	public static final int SCREENNAME_OFFENDED_RETRY = 3;
	/**
	 * Shutdown types run 0 to 5, and 0 means no shutdown.
	 */
	public static final int SHUTDOWN_TYPE_NONE = 0;
	public static final int SHUTDOWN_TYPE_TABLE = 1;
	public static final int SHUTDOWN_TYPE_SERVER = 2;
	public static final int SHUTDOWN_TYPE_SYSTEM = 3;
	public static final int SHUTDOWN_TYPE_EXPIRED_JP_TABLE = 4;
	public static final int SHUTDOWN_TYPE_TABLE_DEPRECATED = 5;
	/**
	 * Lobby states are bytes 0 to 2, and the closed-or-inactive state is 0.
	 */
	public static final byte MTCT_TRNY_LOBBY_STATE_CLOSEDORINACTIVE = 0;
	public static final byte MTCT_TRNY_LOBBY_STATE_OPENED = 1;
	public static final byte MTCT_TRNY_LOBBY_STATE_ACTIVE = 2;
	/**
	 * The triggers run 1 to 5 and share numbers with the association types below.
	 */
	public static final int USER_ASSOC_TRIGGER_REGISTRATION = 1;
	public static final int USER_ASSOC_TRIGGER_LOGIN = 2;
	public static final int USER_ASSOC_TRIGGER_EMAIL_VALIDATED = 3;
	public static final int USER_ASSOC_TRIGGER_PASSWORD_CHANGED = 4;
	public static final int USER_ASSOC_TRIGGER_MADE_DEPOSIT = 5;
	/**
	 * The association types run 1 to 9 in the same order as the cases of
	 * getUserAssociationTypeDesc. That method uses literals rather than these fields, so the two
	 * must be edited together.
	 */
	public static final int USER_ASSOC_VERIFIED_MAIL_ID_SAME = 1;
	public static final int USER_ASSOC_LOGGED_IN_FROM_A_UCID_SAME_TIME = 2;
	public static final int USER_ASSOC_UCIDS_N_DoBs_SAME = 3;
	public static final int USER_ASSOC_UCIDS_N_1ST_3_CHARS_OF_FIRST_NAME_SAME = 4;
	public static final int USER_ASSOC_ACCOUNT_NAMES_N_PASSWORDS_SAME = 5;
	public static final int USER_ASSOC_UCIDS_N_PASSWORDS_SAME = 6;
	public static final int USER_ASSOC_UCIDS_N_TELEPHONE_NOS_SAME = 7;
	public static final int USER_ASSOC_MACS_N_IPS_SAME = 8;
	public static final int USER_ASSOC_UCIDs_SAME = 9;
	/**
	 * This value, 0, equals BOT_MOUSE_CLICK_SIM_TYPE_DLL_SUCCESS.
	 */
	public static final byte BOT_BUSTER_ALLOWED_MOUSE_CLICK = 0;
	public static final double BOT_INVALID_CONFIDENCE_OFFSET = -9999.0;
	/**
	 * The simulation types run 0 to 8. MAX is 7, the same as DLL_FOREGIN, and POSSIBLE_LL_INJECT
	 * is 8, which lies above it, so the test value <= BOT_MOUSE_CLICK_SIM_TYPE_MAX is false for
	 * that type.
	 */
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_DLL_SUCCESS = 0;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_DIRECT_INPUT = 1;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_COMMAND_INPUT = 2;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_LL_INJECT = 3;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_DLL_LOAD_FAILED = 4;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_DLL_FUNC_FAILED = 5;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_DLL_HOOK_FAILED = 6;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_DLL_FOREGIN = 7;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_MAX = 7;
	public static final byte BOT_MOUSE_CLICK_SIM_TYPE_POSSIBLE_LL_INJECT = 8;
	/**
	 * Exit codes run contiguously from 10 to 25 with no repeats, so each number identifies one
	 * named source.
	 */
	public static final int EXIT_CODE_SOCKET_READER = 10;
	public static final int EXIT_CODE_INIT_CONFIGURATION1 = 11;
	public static final int EXIT_CODE_INIT_CONFIGURATION2 = 12;
	public static final int EXIT_CODE_GAMESERVER_CONSTRUCTOR = 13;
	public static final int EXIT_CODE_GAMESERVER_INIT = 14;
	public static final int EXIT_CODE_GAME_SERVER_DAEMON_NO_CONFIG = 15;
	public static final int EXIT_CODE_GAME_SERVER_DAEMON_INIT = 16;
	public static final int EXIT_CODE_HOUSE_KEEPING_DAEMON = 17;
	public static final int EXIT_CODE_CONNECTION_POOL = 18;
	public static final int EXIT_CODE_DECK = 19;
	public static final int EXIT_CODE_HAND_HISTORY_GENERATOR = 20;
	public static final int EXIT_CODE_PLAYER_CHAT_PROCESSING_AGENT = 21;
	public static final int EXIT_CODE_GS_CONSTRUCTOR = 22;
	public static final int EXIT_CODE_TO_START_DUMMY_SERVER = 23;
	public static final int EXIT_CODE_INVALID_SERVER_CONFIG = 24;
	public static final int EXIT_CODE_CAPTCHA_PEER_INIT = 25;
	/**
	 * Each field is a single shared, mutable, raw-typed collection rather than an unmodifiable
	 * one. Anything added through one reference is seen by every holder, so it stays empty only
	 * while no caller writes to it.
	 */
	public static final Vector EMPTY_VECTOR = new Vector<>();
	public static final Hashtable EMPTY_HASHTABLE = new Hashtable<>();
	
	
	
	/**
	 * These fields are not final and can be reassigned while running. The values 0x1 and 0x2 are
	 * separate bits, so both fit in one int: 0x1 | 0x2 gives 3, and (flags & 0x2) != 0 tests the
	 * second bit.
	 */
	public static int DISTRIBUTE_ON_LEAST_LOADED_GS = 0x1;
    public static int DISTRIBUTE_ON_HIGHLY_LOADED_GS = 0x2;
	/**
	 * The same 0x1 and 0x2 bit layout as the distribution flags above, and likewise not final.
	 */
	public static int PUBLISH_THROUGH_RMI = 0x1;
	public static int PUBLISH_THROUGH_JMS = 0x2;
	
	/**
	 * The states run 0 to 7. NEEDED is 0, so an int left at its default reads as needed.
	 */
	public static final int WORD_VERIF_NEEDED = 0;
	public static final int WORD_VERIF_SUCCESS = 1;
	public static final int WORD_VERIF_FAILURE = 2;
	public static final int WORD_VERIF_TIMEOUT = 3;
	public static final int WORD_VERIF_LEAVE_TABLE = 4;
	public static final int WORD_VERIF_CHECK_SIT = 5;
	public static final int WORD_VERIF_CHECK_LEAVE_TABLE = 6;
	public static final int WORD_VERIF_CHECK_RESET_PBCS = 7;
	/**
	 * This value, -1, sits below every other word-verification state, so the test value >= 0
	 * separates needed-or-checked states from not needed.
	 */
	public static final int WORD_VERIF_NOT_NEEDED = -1;

}
