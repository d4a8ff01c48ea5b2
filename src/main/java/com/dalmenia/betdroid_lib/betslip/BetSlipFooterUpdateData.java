/*
 * Describes one footer row of the bet slip as a name, a display value and an optional info type.
 * The info type supplies a click listener that opens the matching help dialog. The numeric
 * constructor formats the amount with a currency suffix, and uses an empty-value sign when the
 * amount is NaN.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.app.Activity;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class BetSlipFooterUpdateData {

    public enum FooterInfoType {
        /**
         * Each constant carries its own listener, and the listener casts the clicked view's
         * context to Activity, so the view must live in an Activity.
         */
        Taxation(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UiHelper.showTaxationHelpDialog((Activity) v.getContext());
            }
        }),
        FreeBet(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UiHelper.showFreeBetHelpDialog((Activity) v.getContext());
            }
        });

        private View.OnClickListener listener;

        FooterInfoType(View.OnClickListener listener) {
            this.listener = listener;
        }

        public View.OnClickListener getListener() {
            return listener;
        }
    }

    final String name;
    final String value;
    final FooterInfoType infoType;
    /**
     * Both signs are read from the application's resources when the class loads, so the
     * application instance must exist by then.
     */
    public static final String EMPTY_VALUE = BetdroidApplication.instance().getResources().getString(R.string.bslip_empty_value_sign);
    public static final String EMPTY_VALUE_UK = BetdroidApplication.instance().getResources().getString(R.string.bslip_empty_value_sign_uk);

    public BetSlipFooterUpdateData(String name, String value, FooterInfoType infoType) {
        super();
        this.name = name;
        this.value = value;
        this.infoType = infoType;
    }

    public BetSlipFooterUpdateData(String name, String currency, Double value, FooterInfoType infoType) {
        // NaN shows the empty sign, giving EMPTY_VALUE + " " + currency; any other value goes
        // through DOUBLE_HALF_FORMATTER before the currency is appended.
        this(name, Double.isNaN(value) ? EMPTY_VALUE + " " + currency : UiHelper.DOUBLE_HALF_FORMATTER.format(value) + " " + currency, infoType);
    }
}
