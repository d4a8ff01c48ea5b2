/*
 * Abstract base for trackers that adds shared helpers: a two-decimal number formatter, exception
 * logging through the player-metrics Logger, and a bets-array hook. Subclasses still implement
 * every AppTracker method.
 */
package com.dalmenia.betdroid_lib.tracking;

import com.gvc.playermetrics.android.sdk.log.Logger;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseTracker implements AppTracker {

    private static final String TAG = BaseTracker.class.getName();

    /**
     * Locale.UK fixes "." as the separator and grouping is off, so 1234.5 becomes "1234.50" on any
     * device. A new formatter is built on each call.
     */
    public DecimalFormat decimalFormat() {
        DecimalFormat df = (DecimalFormat) NumberFormat.getIntegerInstance(Locale.UK);
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        df.setGroupingUsed(false);
        return df;
    }

    public void handleInnerException(Exception e) {
        Logger.e(TAG, e);
    }

    /**
     * The base version returns null, so callers must handle a null array unless a subclass
     * overrides this.
     */
    public JSONArray buildBetsInfoArray(List<?> betList) throws JSONException {
        return null;

    }

}
