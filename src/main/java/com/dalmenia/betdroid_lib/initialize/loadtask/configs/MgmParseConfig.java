/*
 * Turns a JSON string of region entries into MgmDataConfig objects stored in a map keyed by region
 * code. It also holds one standalone MgmDataConfig, which the parse does not touch.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.common_lib.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MgmParseConfig {

    private Map<String, MgmDataConfig> mapMGMData;
    private MgmDataConfig mgmDataConfig = new MgmDataConfig();

    public Map<String, MgmDataConfig> getMapMGMData() {
        return mapMGMData;
    }

    public MgmDataConfig getMgmDataConfig() {
        return mgmDataConfig;
    }

    public void setMapMGMData(final HashMap<String, MgmDataConfig> mapMGMData) {
        this.mapMGMData = mapMGMData;
    }

    public void setMgmDataConfig(final MgmDataConfig mgmDataConfig) {
        this.mgmDataConfig = mgmDataConfig;
    }

    /**
     * Each top-level JSON key becomes a region code; its object must contain string
     * "AndroidAccessId" and "posUrl" values, which become the partner id and the account base URL.
     * Example: {"NJ":{"AndroidAccessId":"a","posUrl":"u"}} puts key NJ with partner id a and base
     * URL u. The map argument is stored first, so entries added here are visible through
     * getMapMGMData.
     */
    public void setSportsMgmConfigData(final String sportsMgmStringConfigData, Map<String, MgmDataConfig> mapMGMData) {
        this.mapMGMData = mapMGMData;
        JSONObject jsonData;
        MgmDataConfig mgmDataConfig;
        try {
            jsonData = new JSONObject(sportsMgmStringConfigData);
            for (Iterator<String> iterator = jsonData.keys(); iterator.hasNext(); ) {
                String configKey = iterator.next();
                Logger.i(Logger.Type.DynaconInit, configKey);
                mgmDataConfig = new MgmDataConfig();
                JSONObject data = jsonData.getJSONObject(configKey);
                Logger.i(Logger.Type.DynaconInit, data.getString("AndroidAccessId"));
                mgmDataConfig.setPartnerId(data.getString("AndroidAccessId"));
                mgmDataConfig.setBaseUrlAccount(data.getString("posUrl"));
                mgmDataConfig.setRegionCode(configKey);
                // A key that is already present is overwritten with the new entry.
                mapMGMData.put(configKey, mgmDataConfig);
            }
        } catch (Exception e) {
            // Malformed JSON, a missing key or a null map all end up here; entries added before
            // the failure stay in the map.
            e.printStackTrace();
        }
    }
}
