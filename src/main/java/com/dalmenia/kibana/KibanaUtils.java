/*
 * Two stateless helpers used by KinesisLogger: a UTC timestamp string for each record, and a
 * low-battery check read from the Android BatteryManager.
 */
package com.dalmenia.kibana;

import android.content.Context;
import android.os.BatteryManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class KibanaUtils {

    /**
     * Z prints the zone offset, which here is always +0000 because getCurrentTimeStamp sets the
     * formatter to UTC.
     */
    static String KIBANA_LOG_TIME_STAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static String getCurrentTimeStamp() {
        String currentTimeStamp = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(KIBANA_LOG_TIME_STAMP_FORMAT);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date now = new Date();
            currentTimeStamp = dateFormat.format(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTimeStamp;
    }

    // check Battery status
    public static boolean isDeviceBatteryLow(Context mContext) {
        BatteryManager mBatteryManager =
                (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
        // With no BatteryManager service there is no reading, and the battery is reported as not
        // low.
        if (mBatteryManager == null) return false;

        int batPercentage = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The threshold is inclusive: 20 percent counts as low, 21 does not.
        return (batPercentage <= 20);
    }
}
