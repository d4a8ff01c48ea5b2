/*
 * Holds the key strings that MluParser looks up in incoming JSON messages, as static constants
 * referenced by name.
 */
package com.dalmenia.betdroid_lib.runningball;

final class MluConstrains {
    /**
     * Key of the outer message entry whose value is itself JSON text, which MluParser parses a
     * second time.
     */
    public static final String ACTIVE_MQ_MESSAGE = "ActiveMQMessage";
    public static final String SUBSCRIBE_RECEIPT = "SubscribeReceipt";
    public static final String UUID              = "UUID";
    /**
     * Key of the object inside that parsed text which carries the fields read below.
     */
    public static final String MLU               = "MLU";
    /**
     * Read as a long and stored through setId.
     */
    public static final String ID                = "ID";
    public static final String EID               = "EID";
    public static final String WBID              = "WBID";
    public static final String TID               = "TID";
    public static final String TI                = "TI";
    public static final String EN                = "EN";
    public static final String FK                = "FK";
    /**
     * Read as a long into setSportId and also used to pick the statistics parser: 1 selects
     * football, 2 basketball.
     */
    public static final String SI                = "SI";
    /**
     * Read as a string into setSportName.
     */
    public static final String SN                = "SN";
    public static final String SHT               = "SHT";
    /**
     * Read as a string into setHomeTeam.
     */
    public static final String HT                = "HT";
    /**
     * The same key serves twice: at the top level it is read into setAwayTeam, and inside the ST
     * object it holds the home:away attacks pair.
     */
    public static final String AT                = "AT";
    public static final String YC                = "YC";
    public static final String FO                = "FO";
    /**
     * Inside the ST object, a home:away pair of shots.
     */
    public static final String SH                = "SH";
    /**
     * Inside the ST object, a home:away pair of dangerous attacks.
     */
    public static final String DAT               = "DAT";
    public static final String PO                = "PO";
    public static final String SB                = "SB";
    public static final String C1                = "C1";
    public static final String C2                = "C2";
    public static final String KO                = "KO";
    public static final String DQP               = "DQP";
    public static final String CPT               = "CPT";
    public static final String SHW               = "SHW";
    /**
     * Inside the ST object, a home:away pair of shots on target.
     */
    public static final String SHG               = "SHG";
    /**
     * Inside the ST object, a home:away pair of shots off target.
     */
    public static final String SHB               = "SHB";
    public static final String JI                = "JI";
    public static final String RC                = "RC";
    public static final String JO                = "JO";
    public static final String SQ1               = "SQ1";
    public static final String SQ3               = "SQ3";
    public static final String CR                = "CR";
    public static final String IHT               = "IHT";
    public static final String HTLA              = "HTLA";
    public static final String ATLA              = "ATLA";
    public static final String SETHT             = "SETHT";
    public static final String SFT               = "SFT";
    public static final String P1                = "P1";
    public static final String P2                = "P2";
    public static final String P3                = "P3";
    public static final String TSID              = "TSID";
    public static final String PB                = "PB";
    public static final String PF                = "PF";
    public static final String SL                = "SL";
    public static final String B                 = "B";
    public static final String CP                = "CP";
    public static final String RE                = "RE";
    public static final String I                 = "I";
    public static final String T                 = "T";
    public static final String O                 = "O";
    public static final String L                 = "L";
    public static final String D                 = "D";
    public static final String P                 = "P";
    public static final String S                 = "S";
    public static final String M                 = "M";
    public static final String Z                 = "Z";
    public static final String F                 = "F";
    public static final String NBA               = "NBA";
    public static final String FT1               = "FT1";
    public static final String FT2               = "FT2";
    public static final String FT3               = "FT3";
    public static final String MFT               = "MFT";
    public static final String STA               = "STA";
    /**
     * Key of the nested statistics object; MluParser reads it only when SI is present too.
     */
    public static final String ST                = "ST";
    public static final String SUB               = "SUB";
    public static final String SCH               = "SCH";
    public static final String SETFT             = "SETFT";
    public static final String PSID              = "PSID";
    public static final String SCA               = "SCA";
    public static final String PI                = "PI";
}
