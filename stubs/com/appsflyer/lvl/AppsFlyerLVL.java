// Stand-in for AppsFlyer's licence verification library (com.appsflyer:lvl), not the real thing. The AppsFlyer SDK
// calls checkLicense from its event path (AFf1bSDK); a JVM cannot load that path without these types, while the
// device's runtime skips them. As every licence stand-in here, it always refuses: no licence server is asked.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence check refused (stand-in)"));
    }
}
