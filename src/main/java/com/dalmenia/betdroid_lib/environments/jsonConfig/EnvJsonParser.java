package com.dalmenia.betdroid_lib.environments.jsonConfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.EnvPrefs;
import com.dalmenia.betdroid_lib.util.JsonUtils;
import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

/**
 * Parse json and return environment configuration data
 */
public class EnvJsonParser {
    private static Map<String, EnvConfig> envConfigHashMap;

    /**
     * return config data based on the current env from env_config.json
     *
     * @param ctx - app context
     * @return Environment data
     */
    public static EnvConfig getCurrentEnvConfig(Context ctx) {
        String envName = "";
        try {
            envName = EnvPrefs.getCurrentEnvName(ctx);
            // The stored name "staging" is looked up as "beta", no stored name as "Prod"; any other
            // name is used as stored.
            envName = "staging".equalsIgnoreCase(envName)
                ? "beta" : envName == null ? "Prod" : envName;
        } catch (Exception e) {
        }
        // Throws NullPointerException if loadFallBackJsonData has not run yet; returns null when
        // no config has that name.
        return envConfigHashMap.get(envName);

    }

    public static Map<String, EnvConfig> getEnvConfigHashMap() {
        return envConfigHashMap;
    }

    /**
     * fallback on loading json data
     * simply load default raw data
     * @return Config data
     */
    public static Map<String, EnvConfig> loadFallBackJsonData(Resources res) {
        // Case-insensitive keys let "prod" and "Prod" find the same entry. The map is replaced on
        // every call, so earlier lookups see the old map only if they kept a reference.
        envConfigHashMap = new TreeMap<String, EnvConfig>(String.CASE_INSENSITIVE_ORDER);
        try {
            Gson gson = new Gson();
            // Any parse or read failure is swallowed, leaving the map empty or partly filled
            // rather than null.
            EnvJsonConfig fromJson = gson.fromJson(JsonUtils.getRAWResJsonString(res, R.raw.env_config), EnvJsonConfig.class);
            EnvConfig[] envConfig = fromJson.getEnvConfigs().getEnvConfig();
            for (EnvConfig env : envConfig) {
                // A later entry with the same name, ignoring case, overwrites an earlier one.
                envConfigHashMap.put(env.getName(), env);
            }

        } catch (Exception e) {
        }
        return envConfigHashMap;
    }



    //debugging method to print values
    public static void printValues(){
        // Throws NullPointerException if called before the map is loaded.
        for (Map.Entry<String, EnvConfig> entry : envConfigHashMap.entrySet()) {
            Log.e("incident-44", entry.getKey() + " = " + entry.getValue());
        }
    }

}
