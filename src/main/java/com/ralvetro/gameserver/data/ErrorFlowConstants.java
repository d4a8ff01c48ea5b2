/*
 * Holds integer codes for login failure flows, with one public static variable kept alongside
 * them.
 */
package com.ralvetro.gameserver.data;

public class ErrorFlowConstants {

    /**
     * The 27 login-failure codes run from 1001 to 1027, and each name's suffix n maps to the value
     * 1000 + n; for example, _12 is 1012. Any new code must keep the values distinct.
     */
    public static final int ERROR_FLOW_LOGIN_FAILED_1 = 1001;
    public static final int ERROR_FLOW_LOGIN_FAILED_2 = 1002;
    public static final int ERROR_FLOW_LOGIN_FAILED_3 = 1003;
    public static final int ERROR_FLOW_LOGIN_FAILED_4 = 1004;
    public static final int ERROR_FLOW_LOGIN_FAILED_5 = 1005;
    public static final int ERROR_FLOW_LOGIN_FAILED_6 = 1006;
    public static final int ERROR_FLOW_LOGIN_FAILED_7 = 1007;
    public static final int ERROR_FLOW_LOGIN_FAILED_8 = 1008;
    public static final int ERROR_FLOW_LOGIN_FAILED_9 = 1009;
    public static final int ERROR_FLOW_LOGIN_FAILED_10 = 1010;
    public static final int ERROR_FLOW_LOGIN_FAILED_11 = 1011;
    public static final int ERROR_FLOW_LOGIN_FAILED_12 = 1012;
    public static final int ERROR_FLOW_LOGIN_FAILED_13 = 1013;
    public static final int ERROR_FLOW_LOGIN_FAILED_14 = 1014;
    public static final int ERROR_FLOW_LOGIN_FAILED_15 = 1015;
    public static final int ERROR_FLOW_LOGIN_FAILED_16 = 1016;
    public static final int ERROR_FLOW_LOGIN_FAILED_17 = 1017;
    public static final int ERROR_FLOW_LOGIN_FAILED_18 = 1018;
    public static final int ERROR_FLOW_LOGIN_FAILED_19 = 1019;
    public static final int ERROR_FLOW_LOGIN_FAILED_20 = 1020;
    public static final int ERROR_FLOW_LOGIN_FAILED_21 = 1021;
    public static final int ERROR_FLOW_LOGIN_FAILED_22 = 1022;
    public static final int ERROR_FLOW_LOGIN_FAILED_23 = 1023;
    public static final int ERROR_FLOW_LOGIN_FAILED_24 = 1024;
    public static final int ERROR_FLOW_LOGIN_FAILED_25 = 1025;
    public static final int ERROR_FLOW_LOGIN_FAILED_26 = 1026;
    public static final int ERROR_FLOW_LOGIN_FAILED_27 = 1027;

    /**
     * Unlike the codes above, this is a non-final static starting at 0, so any class in the
     * process can change it, and every reader sees the same shared value.
     */
    public static int DIALOGUE_VIEW_RULES_COUNT = 0;
}
