/*
 * Enum constants for the settings screen: each odds-acceptance choice pairs a POS code with a
 * summary string resource.
 */
package com.dalmenia.betdroid_lib.settings;

import com.dalmenia.betdroid_lib.R;

public class SettingsEnums
{
    public enum OddsChangesAcceptance
    {
        /**
         * DO_NOT_ACCEPT has messageID 0 rather than a string resource.
         */
        DO_NOT_ACCEPT   ( "0", 0 ),
        ACCEPT_ANY      ( "1", R.string.menu_settings_acceptanyodds_summary ),
        ACCEPT_HIGHER   ( "2", R.string.menu_settings_accepthigherodds_summary );

        public final String posIndex;
        public final int messageID;

        private OddsChangesAcceptance(String posIndex, int messageID)
        {
            this.posIndex = posIndex;
            this.messageID = messageID;
        }
    }
}
