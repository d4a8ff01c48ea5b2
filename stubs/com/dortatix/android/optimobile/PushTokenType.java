// Stand-in for the Optimobile SDK's PushTokenType (SDK not served); not the real thing.
package com.dortatix.android.optimobile;

public enum PushTokenType {
    FCM
}
