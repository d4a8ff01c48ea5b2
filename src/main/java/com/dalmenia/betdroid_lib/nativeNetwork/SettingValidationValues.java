/*
 * One static map shared across the app; it starts empty, and get returns null for a missing key,
 * so unboxing that value throws.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import java.util.HashMap;
import java.util.Map;

/** Field length limits from the server settings (e.g. "MobilePXPVipPrefered.AccountNumberMinlength"). */
public class SettingValidationValues {
    public static Map<String, Integer> settingValidationValuesMap = new HashMap<>();
}
