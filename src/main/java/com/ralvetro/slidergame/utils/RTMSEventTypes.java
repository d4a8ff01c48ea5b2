/*
 * Event type names used in messages, gathered as interface constants so callers can compare
 * incoming type strings against them with case-sensitive String.equals.
 */
package com.ralvetro.slidergame.utils;

public interface RTMSEventTypes {
    public static final String RTMS_RCP_SYNC_EVENT = "CASINO_RTMS_RCP_SYNC_EVENT";
    public static final String WALLET_RTMS_WIN_LOSS_UPDATE = "WALLET_RTMS_WIN_LOSS_UPDATE";
    public static final String RTMS_WIN_LOSS_EVENT = "CASINO_RTMS_WIN_AND_LOSS_EVENT";
    public static final String RCPU_ACTION_ACK = "RCPU_ACTION_ACK";
    /**
     * Names and values differ here, so matching must use the value: TIME_LIMIT_NEAR is
     * "SESSION_LIMIT_REMINDER", not the lowercase phrase in
     * SliderGameConstants.SESSION_LIMIT_REMINDER.
     */
    public static final String TIME_LIMIT_REACHED = "SESSION_TERMINATION";
    public static final String TIME_LIMIT_NEAR = "SESSION_LIMIT_REMINDER";
    public static final String RCPU_SESS_EXPIRY_EVENT = "RCPU_SESS_EXPIRY_EVENT";
    public static final String BIG_WIN_ALERT_EVENT = "BIG_WIN_ALERT";
}
