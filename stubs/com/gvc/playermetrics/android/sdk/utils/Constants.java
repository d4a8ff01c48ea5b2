// Stand-in for com.gvc.playermetrics.android.sdk.utils.Constants of the player-metrics SDK (not served); not the real
// thing. Only the sports event names the app sends.
package com.gvc.playermetrics.android.sdk.utils;

public final class Constants {
    private Constants() {
    }

    public static final class PRODUCT_OFFERINGS {
        private PRODUCT_OFFERINGS() {
        }

        public static final class SPORTS {
            private SPORTS() {
            }

            public enum EVENTS {
                INIT, UPDATE_COUNTRY, UPDATE_STATE, SESSION_CLOSE_BALANCE, LOG_IN, OPEN, BROWSE, REGISTRATION, DEPOSIT,
                PLACED_BET, BET_CONFIRM, BET_SLIP, CLICKED, UNREGISTER
            }
        }
    }
}
