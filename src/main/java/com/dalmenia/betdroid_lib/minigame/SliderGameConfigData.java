/*
 * Serializable holder of slider-game brand settings. It maps each game-type string to the country
 * codes allowing it, and holds an enable flag, a default game type, a prompter flag and a base
 * URL. getSupportedGameTypes filters that map by country and parses the matching keys into ints.
 * getBaseUrl reads the current environment config whenever no URL was set.
 */
package com.dalmenia.betdroid_lib.minigame;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigData;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigManager;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SliderGameConfigData implements Serializable {
    /**
     * Keyed by game type as text; add replaces the country list of a key that already exists.
     */
    private Map<String, String[]> mTypes = new HashMap<String, String[]>();
    private boolean mIsEnable;
    private String mBaseUrl;
    private int mDefaultGameType;
    private boolean isShowPrompter;

    public void setDefaultGameType(int gt) {
        mDefaultGameType = gt;
    }

    public int getDefaultGameType() {
        return mDefaultGameType;
    }

    public void add(String gameType, String[] countries) {
        mTypes.put(gameType, countries);
    }

    /**
     * Result order follows HashMap iteration and is unspecified, which matters to callers that
     * take the first entry. Example: {"20207":["gb","de"], "20108":["gb"]} with "de" gives
     * [20207].
     */
    public int[] getSupportedGameTypes(String country) {
        List<String> result = new ArrayList<String>();

        for (Map.Entry<String, String[]> entry : mTypes.entrySet()) {
            String key = entry.getKey();
            String[] value = entry.getValue();

            if (isConsistCountry(country, value)) {
                result.add(key);
            }
        }

        return convertToInteger(result);
    }

    // game types that are not numbers become 0
    private int[] convertToInteger(List<String> values) {
        int[] result = new int[values.size()];

        for (int i=0; i<values.size(); i++) {
            try {
                result[i] = Integer.parseInt(values.get(i));
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }

        return result;
    }

    /**
     * Exact, case-sensitive match, so "GB" does not match "gb".
     */
    private boolean isConsistCountry(String country, String[] countries) {
        boolean found = false;

        for (String c : countries) {
            if (c.equals(country)) {
                found = true;
                break;
            }
        }

        return found;
    }

    public boolean isEnable() {
        return mIsEnable;
    }

    public void setEnable(boolean isEnabled) {
        this.mIsEnable = isEnabled;
    }

    // falls back to the environment config when no base URL is set
    public String getBaseUrl() {
        // The environment lookup runs again on every call while the stored URL is empty; nothing
        // is cached.
        if (StringHelper.isEmptyString(mBaseUrl)) {
            final Context context = BetdroidApplication.instance()
                    .getApplicationContext();
            final EnvironmentConfigData config = EnvironmentConfigManager
                    .getCurrentEnvironmentConfig(context);

            return config.getValue(config.tags.SliderGame.baseUrl);
        } else {
            return mBaseUrl;
        }
    }

    public void setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    public boolean isShowPrompter() {
        return isShowPrompter;
    }

    public void setShowPrompter(boolean show) {
        isShowPrompter = show;
    }
}
