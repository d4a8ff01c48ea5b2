/*
 * Keeps per-instance state: a single-thread executor that serialises every POS request, the last
 * error text written by that worker, and the page callback waiting for o. Login is two chained
 * requests, and the user-data request is queued only from the login success callback, so it always
 * follows a successful login. Callbacks from m run on the worker thread, while dialog changes are
 * posted to the UI thread. The host activity must pass its REQUEST_CODE_PAGE results on to o.
 */
package com.pos.gvc.gvclibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pos.gvc.gvclibrary.model.PosApiData;
import com.pos.gvc.gvclibrary.model.PosApiDataResponse;
import com.pos.gvc.gvclibrary.model.PosApiLoginResponse;
import com.pos.gvc.gvclibrary.model.PosApiUserDataResponse;
import com.pos.gvc.gvclibrary.model.UserDataModel;
import com.pos.gvc.gvclibrary.poscalls.PosApiDataRequest;
import com.pos.gvc.gvclibrary.poscalls.PosApiLoginRequest;
import com.pos.gvc.gvclibrary.poscalls.PosApiUserDataRequest;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Entry of the native login library. Its calls run the poscalls requests one after another on a
 * worker thread against the POS API named by PosApiData's PosApiDataResponse (pos_api_url plus the
 * request's endpoint, with pos_api_accessid as x-bwin-accessId), with the given progress dialog
 * shown while they run. Pages of the portal (forgot password) open in a browser tab for a result
 * with request code {@link #REQUEST_CODE_PAGE}, handed back through {@link #o(int, Intent)}.
 * Method names are the library's short ones: l = login callback, r = header colour, i = forgot
 * password, m = login, o = page result.
 */
public class GvcPlatform {
    /**
     * The host compares this code in onActivityResult before passing the result to o.
     */
    public static final int REQUEST_CODE_PAGE = 2000;

    private final Activity activity;
    /**
     * A single thread, so the login request, the user-data request and any later calls run
     * strictly in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private PosLoginCallback loginCallback;
    private int headerColor;
    /**
     * Set by i and cleared by o. A second call to i before the first result replaces it, so only
     * the latest caller hears back.
     */
    private IPosCallBack pageCallBack;
    /**
     * Written by the worker and read by callbacks on that same worker right afterwards, so the
     * value read belongs to the request that just failed.
     */
    private volatile String lastErrorMessage;

    public GvcPlatform(Activity activity) {
        this.activity = activity;
    }

    /** Who else is told of each finished login; may be null. */
    public void l(PosLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    /** Toolbar colour of the pages the library opens. */
    public void r(int headerColor) {
        this.headerColor = headerColor;
    }

    /** Opens the forgot-password page; its outcome comes to callBack when the page returns (o). */
    public void i(IPosCallBack callBack, Dialog dialog) {
        PosApiDataResponse data = PosApiData.getInstance().getPosApiDataResponse();
        // Fails at once, opening nothing, when PosApiData holds no data yet or no page URL.
        if (data == null || Utils.isNullOrEmpty(data.getForgotPasswordUrl())) {
            callBack.failure("No forgot password page configured");
            return;
        }
        pageCallBack = callBack;
        // The placeholder becomes the device language code, for example en.
        String url = data.getForgotPasswordUrl().replace("{app:lang-id}", Locale.getDefault().getLanguage());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Custom tab protocol: a session extra (none here) and the toolbar colour.
        Bundle extras = new Bundle();
        // The key must be present even with a null value, because custom-tab browsers look for the
        // key itself.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", headerColor);
        // If no activity can handle the URL, the platform throws ActivityNotFoundException to the
        // caller of i, and pageCallBack stays set.
        activity.startActivityForResult(intent, REQUEST_CODE_PAGE);
    }

    /** Result of a page opened with REQUEST_CODE_PAGE: RESULT_OK is success, anything else a failure without text. */
    public void o(int resultCode, Intent data) {
        IPosCallBack callBack = pageCallBack;
        // Cleared before the call, so a repeated or stray result cannot reach the same callback
        // twice.
        pageCallBack = null;
        if (callBack == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            callBack.successCallBack();
        } else {
            // Passes null text, so a cancelled page and a failed one look the same.
            callBack.failure(null);
        }
    }

    /**
     * Logs in (Authentication.svc/Login) and then reads the user data (Account.svc/UserData); the
     * caller gets both joined as a UserDataModel, or the server's error message.
     */
    public void m(String username, String password, Map<String, String> customLoginParameters,
                  final IPosDataCallBack callBack, final Dialog dialog) {
        // Shown before anything is queued; every outcome below ends by dismissing it.
        showDialog(dialog, true);
        // The login request gets the device language and the custom parameters, and its listener
        // runs on the worker thread.
        execute(new PosApiLoginRequest(username, password, customLoginParameters, Locale.getDefault().getLanguage(),
                new PosApiLoginRequest.PosApiLoginResponseListener() {
                    @Override
                    public void posApiLoginRequestComplete(PosApiLoginRequest request, final PosApiLoginResponse login) {
                        // Queued from inside the worker, so the single thread runs it right after
                        // this callback returns.
                        execute(new PosApiUserDataRequest(new PosApiUserDataRequest.PosApiUserDataResponseListener() {
                            @Override
                            public void posApiUserDataRequestComplete(PosApiUserDataRequest request, PosApiUserDataResponse user) {
                                // Joins seven fields from the login reply with three from the user
                                // reply, using login captured from the outer callback.
                                UserDataModel userData = new UserDataModel(login.sessionToken, login.ssoToken, login.userToken,
                                        login.userName, login.accountId, login.screenName, login.lastLoginUTC,
                                        user.firstname, user.lastname, user.dateOfBirth);
                                // The dismissal is only posted to the UI thread, so callBack may
                                // run while the dialog is still visible.
                                showDialog(dialog, false);
                                callBack.successCallBack(userData);
                                // The second listener hears only about successes; failures go to
                                // callBack alone.
                                if (loginCallback != null) {
                                    loginCallback.onLoginSuccess(userData);
                                }
                            }

                            @Override
                            public void posApiUserDataRequestFailed(PosApiUserDataRequest request, Integer statusCode) {
                                showDialog(dialog, false);
                                // execute set lastErrorMessage on this same thread just before
                                // calling here.
                                callBack.failure(lastErrorMessage);
                            }
                        }));
                    }

                    @Override
                    public void posApiLoginRequestFailed(PosApiLoginRequest request, Integer statusCode) {
                        showDialog(dialog, false);
                        // On this path the user-data request is never queued.
                        callBack.failure(lastErrorMessage);
                    }
                }));
    }

    private void showDialog(final Dialog dialog, final boolean show) {
        // A null dialog is allowed; the calls then just skip the UI.
        if (dialog == null) {
            return;
        }
        // Dialog methods must run on the UI thread, but some callers here run on the worker.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the request on the worker thread. HTTP 200 goes to onRequestSuccess; any other status,
     * a network failure (status -1) or an answer the request cannot read (ERROR_INTERNAL) goes to
     * onRequestFailed, with the error's "message" kept for the callbacks.
     */
    private void execute(final PosApiRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when an exception occurs before a response code is read, and that -1 is
                // what onRequestFailed receives.
                int status = -1;
                String body;
                try {
                    PosApiDataResponse data = PosApiData.getInstance().getPosApiDataResponse();
                    // The data is read for each request, so it reflects PosApiData at send time.
                    // If it is null, the exception is reported with status -1.
                    HttpURLConnection connection = (HttpURLConnection) new URL(data.getPosApiUrl() + request.posapiEndpoint()).openConnection();
                    // Allows 20 seconds each for connecting and for reading.
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(20000);
                    connection.setRequestMethod(request.httpMethod);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("x-bwin-accessId", data.getPosApiAccessId());
                    if (request.httpHeaderParams != null) {
                        // Applied after the defaults, so a header with the same name replaces
                        // Content-Type, Accept or the access-id header.
                        for (Map.Entry<String, String> header : request.httpHeaderParams.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    if (request.jsonBody != null) {
                        // Only requests with a body switch to output; the body is sent as UTF-8
                        // and its stream is closed before the response is read.
                        connection.setDoOutput(true);
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(request.jsonBody.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    status = connection.getResponseCode();
                    // Statuses of 400 and above carry their body on the error stream, because
                    // getInputStream throws for them.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    // A missing error stream gives an empty body instead of null.
                    body = in == null ? "" : new String(PosApiDataRequest.readBytesFromStream(in), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    // The exception text takes the place of the body.
                    body = e.getMessage();
                }
                // Only exactly 200 counts as success, so 201 or 204 also go to onRequestFailed.
                if (status == HttpURLConnection.HTTP_OK) {
                    try {
                        request.onRequestSuccess(body);
                        return;
                    } catch (RuntimeException e) {
                        // An exception while onRequestSuccess reads the reply turns the request
                        // into a failure with ERROR_INTERNAL, so it still ends in onRequestFailed.
                        status = PosApiDataRequest.ERROR_INTERNAL;
                    }
                }
                // Written before onRequestFailed so that the listener it calls reads this
                // request's message.
                lastErrorMessage = errorMessage(body);
                request.onRequestFailed(status, body);
            }
        });
    }

    /** The "message" of a POS error reply, or the text itself when it is not one. */
    private static String errorMessage(String body) {
        try {
            // {"message":"Wrong password"} gives Wrong password; plain text, or JSON without a
            // message field, is returned unchanged.
            return new JSONObject(body).getString("message");
        } catch (Exception e) {
            return body;
        }
    }
}
