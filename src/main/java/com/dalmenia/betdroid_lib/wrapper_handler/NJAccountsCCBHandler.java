/*
 * Routes three web messages to native screens: "OpenLogin", "OpenRegistration" and
 * "OpenInNewWebView". Login and registration first create an NJAccountsManager once, bound to the
 * native login layout, after putting the native-login endpoints into PosApiData. They then open
 * the chosen flow. On login success, the manager's listener sends REGISTRATION (for new users) and
 * POST_LOGIN messages back to the web container and loads the lobby URL. A new-web-view message
 * starts SelfStandingWebViewActivity with forward, back and reload turned off. Activity results
 * and back presses go to the manager once it exists.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.SelfStandingWebViewActivity;
import com.dalmenia.betdroid_lib.ui.navigation.NJAccountsManager;
import com.dalmenia.betdroid_lib.util.Utility;
import com.google.gson.Gson;

import app.webview.WebMessageHandler;
import app.webview.WebObserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.pos.gvc.gvclibrary.model.PosApiData;
import com.pos.gvc.gvclibrary.model.PosApiDataResponse;
import com.pos.gvc.gvclibrary.poscalls.PosApiDataRequest;

public class NJAccountsCCBHandler extends WebMessageHandler {

    private HomeActivity mActivity;

    /**
     * Null until a login or registration message arrives for a brand with native login. It is set
     * back to null when the brand has none. The forwarding methods below check for null before
     * using it.
     */
    private NJAccountsManager njAccountsManager;

    public NJAccountsCCBHandler(HomeActivity activity) {
        mActivity = activity;
    }

    /**
     * Matches case-insensitively. A missing eventName yields false, so the message falls through
     * every branch.
     */
    private boolean isEventMatched(JSONObject data, String eventName) {
        try {
            return data.getString("eventName").equalsIgnoreCase(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isValidCCB(String url) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject data) {
        try {
            // The events are checked in order, so a message runs at most one branch. Exceptions
            // from any branch, including the flows, are caught and printed below.
            if(isEventMatched(data, "OpenLogin")) {
                initialiseNativeLoginFlow();
                openLoginFlow();
            } else if(isEventMatched(data, "OpenRegistration")) {
                initialiseNativeLoginFlow();
                openRegistrationFlow();
            } else if (isEventMatched(data, "OpenInNewWebView")) {
                JSONObject params = data.getJSONObject("parameters");
                String link = params.getString("link");
                // A missing link key already throws JSONException at getString. An empty link
                // throws here. Both end in the catch below, and no activity is started.
                if (TextUtils.isEmpty(link)) {
                    throw new RuntimeException("No URL in CCB OpenInNewWebView : " + data);
                }
                Intent ccbIntent = new Intent(mActivity, SelfStandingWebViewActivity.class);
                // The link is passed through Utility.fixUrl before it is handed to the new
                // activity.
                ccbIntent.putExtra("urlContent", Utility.fixUrl(link));
                ccbIntent.putExtra("titleContent", "");
                ccbIntent.putExtra("requestContent", "");
                ccbIntent.putExtra("enable_forward", false);
                ccbIntent.putExtra("enable_backward", false);
                ccbIntent.putExtra("enable_reload", false);
                mActivity.startActivity(ccbIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored until the manager has been created.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(njAccountsManager != null) {
            njAccountsManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns false when no manager exists, so the caller handles the back press itself.
     */
    public boolean onBackPressed() {
        if(njAccountsManager == null) return false;
        return njAccountsManager.onBackPressed();
    }

    /**
     * Puts the native-login endpoints into PosApiData as a side effect; the return value is
     * always null.
     */
    private PosApiDataResponse getNativeLoginDynaconData() {
        // Each portal URL is the base URL followed directly by a path from the portal config, with
        // no separator added, so any slash has to be part of one of them. The POS API URL gets
        // "/V3/" appended.
        String baseUrl = AppUrls.portal().baseUrl();

        Map<String, Object> nativeLoginData = new HashMap<>();
        nativeLoginData.put("pos_api_url", EnvironmentManager.getPosApiUrl(mActivity)+"/V3/");
        nativeLoginData.put("pos_api_accessid", EnvironmentManager.getPosUrls(mActivity).partner_id);
        nativeLoginData.put("registration_url", baseUrl+ AppConfig.instance().getPortalConfig().getRegistrationPath());
        nativeLoginData.put("forgot_password_url", baseUrl+ AppConfig.instance().getPortalConfig().getForgotPasswordPath());
        nativeLoginData.put("post_login_url", baseUrl+AppConfig.instance().getPortalConfig().getPostLoginPath());
        nativeLoginData.put("work_flow_url", baseUrl+AppConfig.instance().getPortalConfig().getWorkflowPath());
        // Gson turns the map into JSON, which is then converted into a PosApiDataResponse and
        // stored on the PosApiData instance.
        String dynaconJonStr = new Gson().toJson(nativeLoginData);
        PosApiData.getInstance().setPosApiDataResponse(PosApiDataRequest.fromJson(dynaconJonStr, PosApiDataResponse.class));
        return null;
    }

    private void openLoginFlow() {
       njAccountsManager.openLoginFlow(true);
    }

    private void initialiseNativeLoginFlow() {
        // Without the native login layout the method returns early and leaves the manager as it
        // was.
        View loginView = mActivity.findViewById(R.id.layout_native_login);
        if(loginView == null) return;

        if(BetdroidApplication.instance().getBrandConfig().hasNativeLogin()) {
            // The manager is built only once. The endpoint data is stored in PosApiData just
            // before it is constructed.
            if(njAccountsManager == null) {
                getNativeLoginDynaconData();
                njAccountsManager = new NJAccountsManager(mActivity, loginView, null,
                        new NJAccountsManager.Listener() {
                            @Override
                            public void onLoginSuccess(boolean isRegistered, Map<String, Object> userInfo) {
                                // The callback is looked up when login succeeds, not when the
                                // manager is built. If there is none, nothing is sent or loaded.
                                WebObserver.WebContainerCallback callback = getWebContainerCallback();
                                if (callback != null) {
                                    // REGISTRATION carries only accountId, language,
                                    // accountCurrency and timeStamp from userInfo. It is sent
                                    // before POST_LOGIN, which carries the whole userInfo map.
                                    if (isRegistered) {
                                        Map<String, Object> args = new HashMap<>();
                                        args.put("accountId", userInfo.get("accountId"));
                                        args.put("language", userInfo.get("language"));
                                        args.put("accountCurrency", userInfo.get("accountCurrency"));
                                        args.put("timeStamp", userInfo.get("timeStamp"));
                                        String ccbJson = CCBConstants.getFormattedCCBJson("REGISTRATION", args);
                                        callback.sendMessage(ccbJson);
                                    }
                                    String ccbJson = CCBConstants.getFormattedCCBJson("POST_LOGIN", userInfo);
                                    callback.sendMessage(ccbJson);
                                    // The lobby URL stored in preferences is passed through
                                    // Utility.constructURL. The activity is reached through the
                                    // static getActivity because this code runs inside the
                                    // anonymous listener.
                                    callback.loadUrl(Utility.constructURL(Prefs.getLobbyurl(NJAccountsCCBHandler.getActivity(NJAccountsCCBHandler.this))));
                                }
                            }
                        });
            }
        } else {
            // For brands without native login, the login view is hidden and the manager is
            // dropped.
            loginView.setVisibility(View.GONE);
            njAccountsManager = null;
        }
    }

    private void openRegistrationFlow() {
        njAccountsManager.register();
    }

    /**
     * Static accessor for the handler's activity, used by the anonymous login listener.
     */
    public static HomeActivity getActivity(NJAccountsCCBHandler njAccountsCCBHandler){
        return njAccountsCCBHandler.mActivity;
    }
}
