/*
 * Clamps a stake typed by the user into the range from a non-negative floor up to a cap of
 * 9.99999999E06 and formats the result, and checks a raw value against zero and that same cap. A
 * static table maps currency codes to minimal stakes.
 */
package com.dalmenia.betdroid_lib.settings.stakes;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.settings.Constants;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StakesQualifier implements Constants {

	public static String getFiltratedValueOf(@Nullable String userInput, double minimalAllowableValueForThisField){
		double doubleValue = StringHelper.safeConvertToDouble(userInput);
		// A negative minimum is raised to zero. So with minimum 0.5 the input "0.2" becomes 0.5,
		// and with minimum -3 the input "-1" becomes 0.
		double newMinimalAllowableValue = Math.max(minimalAllowableValueForThisField, 0.0);
		if (doubleValue < newMinimalAllowableValue) {
			doubleValue = Math.max(newMinimalAllowableValue, 0.0);
		}
		// The cap is applied after the floor, so it wins. A minimum above 9.99999999E06 still
		// yields the cap.
		doubleValue = Math.min(doubleValue, 9.99999999E06);

		return UiHelper.DOUBLE_HALF_FORMATTER.format(doubleValue);
	}

	public static boolean inAllowableRange(double value) {
		// Both bounds are inclusive, so 0.0 and 9.99999999E06 both pass.
		return !(value < 0.0) && !(9.99999999E06 < value);
	}

	//key - currency, value - minimal stake
	private static final Map<String, Double> MINIMAL_STAKES;

	static {
		Map<String, Double> aMap = new HashMap<>();
		aMap.put("EUR", .5);
		aMap.put("HUF", 200d);
		aMap.put("MXN", 20d);
		aMap.put("CZK", 15d);
		aMap.put("RUB", 15d);
		aMap.put("EEK", 8d);
		aMap.put("NOK", 5d);
		aMap.put("SEK", 5d);
		aMap.put("SKK", 5d);
		aMap.put("DKK", 1d);
		aMap.put("PLN", 5d);
		aMap.put("ARS", 5d);
		aMap.put("RON", 5d);
		aMap.put("HRK", 4d);
		aMap.put("LTL", 2d);
		aMap.put("CHF", 1d);
		aMap.put("USD", 1d);
		aMap.put("GBP", 1d);
		aMap.put("BGN", 1d);
		aMap.put("TRY", 1d);
		aMap.put("YTL", 1d);
		aMap.put("n/a", 1d);
		aMap.put("LVL", .3d);

		// The map is wrapped unmodifiable, so the shared static table cannot change after the
		// class loads.
		MINIMAL_STAKES = Collections.unmodifiableMap(aMap);
	}

}
