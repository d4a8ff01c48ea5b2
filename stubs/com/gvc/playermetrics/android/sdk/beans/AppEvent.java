// Stand-in for com.gvc.playermetrics.android.sdk.beans.AppEvent of the player-metrics SDK (not served); not the real
// thing. An event: its identity (from the constructor) and the fields the app sets, written out as JSON.
package com.gvc.playermetrics.android.sdk.beans;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppEvent {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public AppEvent(String nameIdentifier, String productName, String eventName, String deviceId, String pushToken,
                    String frontEnd) {
        put("nameIdentifier", nameIdentifier);
        put("product", productName);
        put("event", eventName);
        put("deviceId", deviceId);
        put("pushToken", pushToken);
        put("frontEnd", frontEnd);
    }

    private void put(String name, Object value) {
        if (value == null) {
            fields.remove(name);
        } else {
            fields.put(name, value);
        }
    }

    public void setAppInfo(Object value) {
        put("appInfo", value);
    }

    public void setBingoBrowseCategory(Object value) {
        put("bingoBrowseCategory", value);
    }

    public void setBingoDepositAmount(Object value) {
        put("bingoDepositAmount", value);
    }

    public void setBingoDepositCurrency(Object value) {
        put("bingoDepositCurrency", value);
    }

    public void setBingoLogin(Object value) {
        put("bingoLogin", value);
    }

    public void setBingoRegUserChannel(Object value) {
        put("bingoRegUserChannel", value);
    }

    public void setBingoRegUserId(Object value) {
        put("bingoRegUserId", value);
    }

    public void setCampaignId(Object value) {
        put("campaignId", value);
    }

    public void setCasinoBrowseCategory(Object value) {
        put("casinoBrowseCategory", value);
    }

    public void setCasinoDepositAmount(Object value) {
        put("casinoDepositAmount", value);
    }

    public void setCasinoDepositCurrency(Object value) {
        put("casinoDepositCurrency", value);
    }

    public void setCasinoLogin(Object value) {
        put("casinoLogin", value);
    }

    public void setCasinoRegUserChannel(Object value) {
        put("casinoRegUserChannel", value);
    }

    public void setCasinoRegUserId(Object value) {
        put("casinoRegUserId", value);
    }

    public void setCountry(Object value) {
        put("country", value);
    }

    public void setDeviceInfo(Object value) {
        put("deviceInfo", value);
    }

    public void setInstallDate(Object value) {
        put("installDate", value);
    }

    public void setLanguage(Object value) {
        put("language", value);
    }

    public void setLastSessionCloseBalance(Object value) {
        put("lastSessionCloseBalance", value);
    }

    public void setPlatform(Object value) {
        put("platform", value);
    }

    public void setSportsBetConfirmationBetType(Object value) {
        put("sportsBetConfirmationBetType", value);
    }

    public void setSportsBetConfirmationBets(Object value) {
        put("sportsBetConfirmationBets", value);
    }

    public void setSportsBetPlacementBets(Object value) {
        put("sportsBetPlacementBets", value);
    }

    public void setSportsBetPlacementEventIDBacked(Object value) {
        put("sportsBetPlacementEventIDBacked", value);
    }

    public void setSportsBetPlacementLeague(Object value) {
        put("sportsBetPlacementLeague", value);
    }

    public void setSportsBetPlacementPremierLeague(Object value) {
        put("sportsBetPlacementPremierLeague", value);
    }

    public void setSportsBetPlacementSportName(Object value) {
        put("sportsBetPlacementSportName", value);
    }

    public void setSportsBetSlipEventId(Object value) {
        put("sportsBetSlipEventId", value);
    }

    public void setSportsBetSlipEventName(Object value) {
        put("sportsBetSlipEventName", value);
    }

    public void setSportsBetSlipMarketId(Object value) {
        put("sportsBetSlipMarketId", value);
    }

    public void setSportsBetSlipMarketName(Object value) {
        put("sportsBetSlipMarketName", value);
    }

    public void setSportsBetSlipResultId(Object value) {
        put("sportsBetSlipResultId", value);
    }

    public void setSportsBetSlipResultName(Object value) {
        put("sportsBetSlipResultName", value);
    }

    public void setSportsBetSlipSportId(Object value) {
        put("sportsBetSlipSportId", value);
    }

    public void setSportsBetSlipSportName(Object value) {
        put("sportsBetSlipSportName", value);
    }

    public void setSportsBrowseCategory(Object value) {
        put("sportsBrowseCategory", value);
    }

    public void setSportsBrowseSubCategory(Object value) {
        put("sportsBrowseSubCategory", value);
    }

    public void setSportsDepositAmount(Object value) {
        put("sportsDepositAmount", value);
    }

    public void setSportsDepositCurrency(Object value) {
        put("sportsDepositCurrency", value);
    }

    public void setSportsDepositMethod(Object value) {
        put("sportsDepositMethod", value);
    }

    public void setSportsFirstTimeDeposit(Object value) {
        put("sportsFirstTimeDeposit", value);
    }

    public void setSportsLogin(Object value) {
        put("sportsLogin", value);
    }

    public void setSportsRegUserChannel(Object value) {
        put("sportsRegUserChannel", value);
    }

    public void setSportsRegUserId(Object value) {
        put("sportsRegUserId", value);
    }

    public void setState(Object value) {
        put("state", value);
    }

    public void setTimeZone(Object value) {
        put("timeZone", value);
    }

    /** The event as JSON; nested app/device info become objects. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                Object value = field.getValue();
                if (value instanceof AppInfo) {
                    value = ((AppInfo) value).toJson();
                } else if (value instanceof DeviceInfo) {
                    value = ((DeviceInfo) value).toJson();
                }
                json.put(field.getKey(), value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
