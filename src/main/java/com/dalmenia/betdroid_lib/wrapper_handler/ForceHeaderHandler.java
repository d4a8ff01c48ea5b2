/*
 * Decides, on each ON_PAGE_LOAD web event, whether the native header and back button should show,
 * and hands the result to a subclass through onVisibilityChange. The loaded URL is first checked
 * against the configured known hosts. On a match, the known-URL rules are searched; otherwise, the
 * unknown-URL rules are compared with the last known-host URL that isInKnownHosts cached. That
 * cache is the state linking the calls: a page outside the known hosts is judged by the most
 * recent known-host page before it.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.HostInfo;
import com.google.gson.JsonObject;

import app.webview.WebMessageHandler;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class ForceHeaderHandler extends WebMessageHandler {

    private static final String TAG = "ForceHeaderHandler";

    // To hold the cached version of last known host
    private String lastKnownHostUrl;

    public abstract void onVisibilityChange(final boolean showHeader, final boolean showBack);

    @Override
    public void messageFromWeb(JSONObject o)
    {

        if(!isOnPageLoadEvent(o))
            return;

        try {

            // When retrieve-post-login is enabled and the shared flag says nobody is logged in,
            // each page load first asks the web for RETRIEVE_POST_LOGIN, before the header
            // decision.
            if(Prefs.isEnableRetrievePostLogin(BetdroidApplication.instance()) && !InterceptorLoginHandler.isLoggedIn){
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("eventName", "RETRIEVE_POST_LOGIN");

                getWebContainerCallback().sendToWeb(jsonObject.toString());
            }

            JSONObject jsonObjectPar = o.getJSONObject("parameters");

            String loadedURL = jsonObjectPar.getString("URL");
            HostInfo hostInfo ;

            if(isInKnownHosts(loadedURL)){
                hostInfo = getInfoFromKnownHosts(loadedURL);
            }
            else {
                hostInfo = getInfoFromLastKnownHost();
            }

            // A null rule hides both the header and the back button. Any exception above, such as
            // a missing parameters.URL, skips onVisibilityChange entirely.
            if (hostInfo != null)
                onVisibilityChange(hostInfo.isShowHeader(),hostInfo.isShowBack());
            else
                onVisibilityChange(false, false);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public boolean isValidCCB(String event)
    {
        return false;
    }

    /**
     * Check if the URL contains URL that is in exact match in the predefined URLs in App Config
     */
    public HostInfo getInfoFromKnownHosts(String url) throws URISyntaxException
    {
        // A rule matches when its URL equals the page URL without parameters, or when the whole
        // page URL matches the rule URL as a regular expression. The first match wins; with none,
        // the configured default rule for known hosts is returned.
        final List<HostInfo> unknownUrls = AppConfig.instance().getForceHeaderConfig().getKnownUrls();
        String hostURL = SensitivePageHandler.getUrlWithoutParameters(url);
        for (HostInfo info: unknownUrls)
        {
            if (!TextUtils.isEmpty(info.getUrl()) && (hostURL.equals(info.getUrl()) || url.matches(info.getUrl())))
                return info;
        }
        return AppConfig.instance().getForceHeaderConfig().getDefaultRule4Known();
    }

    /**
     * Check if the incoming URL is among the predefined known/internal URLs
     * App Config has.
     * @param url is the "URL" in the parameter of the CCB
     * @return Returns true if it is among the predefined URLs for apply header
     * @throws URISyntaxException
     */
    private boolean isInKnownHosts(String url) throws URISyntaxException
    {
        // Known hosts match by substring, so an entry matches any domain that contains it
        // anywhere. A null or empty list gives false.
        String domainName = SensitivePageHandler.getDomainName(url);
        ArrayList<String> knownHostsArrayList = AppConfig.instance().getGeneralConfig().getKnownHosts();
        if(knownHostsArrayList != null && knownHostsArrayList.size() > 0)
        {
            for (String knownHost : knownHostsArrayList)
            {
                if (!TextUtils.isEmpty(knownHost) && domainName.contains(knownHost))
                {
                    // Cache the URL to return if the following URL's after first known URL also have the same mobile behaviour
                    try {
                        lastKnownHostUrl = SensitivePageHandler.getUrlWithoutParameters(url);
                    } catch (OutOfMemoryError | Exception error){
                        // If stripping the parameters fails, the method still returns true and the
                        // cache keeps its previous value.
                        error.printStackTrace();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private HostInfo getInfoFromLastKnownHost(){

        // Rule URLs are tested as prefixes of the cached known-host URL, not of the page just
        // loaded. The first match wins; otherwise the default rule for unknown hosts is returned.
        final List<HostInfo> hostInfoArrayList = AppConfig.instance().getForceHeaderConfig().getUnknownUrls();
        for (HostInfo info: hostInfoArrayList)
        {
            if (!TextUtils.isEmpty(info.getUrl()) && lastKnownHostUrl.startsWith(info.getUrl()))
                return info;
        }
        return AppConfig.instance().getForceHeaderConfig().getDefaultRule4Unknown();
    }

    /**
     * Only an eventName of ON_PAGE_LOAD, in any case, passes; a missing eventName gives false.
     */
    private boolean isOnPageLoadEvent(JSONObject jsonObject) {

        boolean result = false;
        try {
            String eventName = jsonObject.getString("eventName");

            if (eventName.equalsIgnoreCase("ON_PAGE_LOAD"))
                result = true;

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

}
