/*
 * Maps two-letter region codes to language codes through a fixed static table, and the lookup
 * passes any unknown code through unchanged.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RegionShortNameMapping {

    public static final Map<String, String> REGIONS_MAP;

    static {
        // Keys are lower-case region codes. Values are language codes, some with a region suffix,
        // for example at maps to de-AT.
        Map<String, String> regionShortName = new HashMap<String, String>();

        regionShortName.put("bg", "bg");
        regionShortName.put("cz", "cs");
        regionShortName.put("dk", "da");
        regionShortName.put("de", "de");
        regionShortName.put("at", "de-AT");
        regionShortName.put("ch", "de-CH");
        regionShortName.put("gr", "el");
        regionShortName.put("us", "en");
        regionShortName.put("ca", "en-CA");
        regionShortName.put("jp", "en-JP");
        regionShortName.put("gb", "en-UK");
        regionShortName.put("es", "es");
        regionShortName.put("ar", "es-AR");
        regionShortName.put("cl", "es-CL");
        regionShortName.put("co", "es-CO");
        regionShortName.put("mx", "es-MX");
        regionShortName.put("fr", "fr");
        regionShortName.put("hr", "hr");
        regionShortName.put("hu", "hu");
        regionShortName.put("it", "it");
        regionShortName.put("no", "no");
        regionShortName.put("nl", "nl");
        regionShortName.put("be", "nl-BE");
        regionShortName.put("pl", "pl");
        regionShortName.put("pt", "pt");
        regionShortName.put("br", "pt-BR");
        regionShortName.put("ro", "ro");
        regionShortName.put("ru", "ru");
        regionShortName.put("az", "ru-AZ");
        regionShortName.put("sk", "sk");
        regionShortName.put("si", "sl");
        regionShortName.put("se", "sv");
        regionShortName.put("tr", "tr");

        // The wrapper makes put or remove on REGIONS_MAP throw, so the table stays fixed after the
        // class loads.
        REGIONS_MAP = Collections.unmodifiableMap(regionShortName);
    }

    public static String getRegionShortName(String region) {
        // Lookup is case-sensitive: gb gives en-UK, but GB comes back as GB, and null comes back
        // as null.
        return region != null && REGIONS_MAP.containsKey(region) ? REGIONS_MAP.get(region) : region;
    }
}
