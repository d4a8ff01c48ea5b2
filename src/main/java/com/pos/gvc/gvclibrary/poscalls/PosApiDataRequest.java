/*
 * Fetches a URL on a background thread and, when the server answers with HTTP 200, publishes a
 * configuration response to the shared PosApiData holder and to a listener. The execute method
 * queues the work, and processRequest opens the connection, reports it to the instrumentation
 * callbacks and reads the body. The response object comes from the constant JSON that
 * getStaticJson returns, parsed with Gson. Every outcome, including thrown exceptions, ends in a
 * call to the listener, made on the worker thread rather than the caller's.
 */
package com.pos.gvc.gvclibrary.poscalls;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.pos.gvc.gvclibrary.model.PosApiData;
import com.pos.gvc.gvclibrary.model.PosApiDataResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PosApiDataRequest {
    public static final int ERROR_INTERNAL = -101;
    /**
     * Receives each result; a true status comes with the parsed response and a false status with
     * null.
     */
    PosApiDataRequestListener posApiDataRequestListener;
    private final Executor executor;

    public PosApiDataRequest(PosApiDataRequestListener posApiDataRequestListener) {
        this.posApiDataRequestListener = posApiDataRequestListener;
        // Each instance owns one worker thread, so its requests run one at a time in the order
        // execute was called.
        executor = Executors.newFixedThreadPool(1);
    }

    public void execute(String Url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure here, including the RuntimeException that readBytesFromStream
                    // wraps around read errors, is caught below.
                    processRequest(Url);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures that processRequest has not already reported, such as a refused
                    // connection or a timeout, become a false status here.
                    posApiDataRequestListener.posApiDataRequestStatus(false, null);
                }
            }
        });
    }


    private void processRequest(String toUrl) throws IOException {
        URL url = new URL(toUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The 20 second limits apply separately to connecting and to reading, so a slow request
        // can wait up to about 40 seconds before failing.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setAllowUserInteraction(false);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);

        // The instrumentation needs this call before the request goes out, a harvest call after
        // the status arrives, and a network-error call on failure. The error is rethrown so
        // execute still reports it.
        InstrumentationCallbacks.requestAboutToBeSent(connection);
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
            InstrumentationCallbacks.requestHarvestable(connection);
        } catch (IOException error) {
            InstrumentationCallbacks.networkError(connection, error);
            throw error;
        }

        // For status codes of 400 and above, HttpURLConnection throws here, so those responses end
        // in execute's catch block.
        byte[] responseBytes = readBytesFromStream(InstrumentationCallbacks.getInputStream(connection));
        // The downloaded body is only checked for presence; the data itself comes from the bundled JSON.
        PosApiDataResponse posApiDataResponse = null;
        try {
            // Parsing happens before the status check, so a parse failure is reported as false
            // even when the server answered 200.
            posApiDataResponse = fromJson(getStaticJson(), PosApiDataResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            posApiDataRequestListener.posApiDataRequestStatus(false, null);
            return;
        }
        if (responseCode == HttpURLConnection.HTTP_OK && responseBytes != null) {
            // The response is stored before the listener runs, so the listener can read it back
            // from the shared holder.
            PosApiData.getInstance().setPosApiDataResponse(posApiDataResponse);
            posApiDataRequestListener.posApiDataRequestStatus(true, posApiDataResponse);
        } else {
            posApiDataRequestListener.posApiDataRequestStatus(false, null);
        }
    }

    /**
     * Copies the whole stream into memory in 4096-byte chunks: a 10000-byte body is read as 4096,
     * 4096 and 1808 bytes, then the loop stops at -1. An empty stream gives an empty array, never
     * null.
     */
    public static byte[] readBytesFromStream(InputStream inputStream) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];

        int length;

        try {
            while ((length = inputStream.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
            }

            byte[] result = bos.toByteArray();

            bos.close();

            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Takes a Type instead of a Class, so generic types can be given too; a new Gson instance is
     * built on every call.
     */
    public static <T> T fromJson(final String json, Type classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public static String getStaticJson() {
        // Returns the same constant on every call, and its placeholders in braces are left as they
        // are.
        return "{\"pos_api_url\":\"https://api.poker-service.example/V3/\",\"pos_api_accessid\":\"YOUR_ACCESS_ID\",\"registration_url\":\"https://m.portal.example/{app:lang-id}/mobileportal/register\",\"forgot_password_url\":\"http://qa.m.gamesite.example/pokerapp/forgotpassword?lang={app:lang-id}&embedded=true\",\"post_login_url\":\"https://m.portal.example/sportsapp/postlogin?lang={app:lang-id}&sessionKey={session:sso}\",\"work_flow_url\":\"https://qa.m.gamesite.example/pokerapp/workflow/{posapi:workflow}?NativeClientUsertoken={posapi:native-user-token}&lang={app:lang-id}&NativeClientSessionKey={posapi:native-session_key}\",\"lhn_links\":[{\"name\":\"logout_url\",\"url\":\"https://qa.m.gamesite.example/pokerapp/logout?lang={app:lang-id}&sessionKey={session:sso}\",\"title\":\"LOGOUT\"},{\"name\":\"help_url\",\"url\":\"http://qa.m.gamesite.example/{app:lang-id}/general-information/legal-matters/general-terms-and-conditions\",\"title\":\"HELP\"},{\"name\":\"cashier_url\",\"url\":\"https://cashier.payments.example/deposit/depositOptionsMerchant.action?LANG_ID={app:lang-id}&sessionKey={session:sso}&clientAppPath=1&backToAppPath=nativeapp/backToAppEx\",\"title\":\"CASHIER\"},{\"name\":\"drawer_bonuses_url\",\"url\":\"https://qa.m.gamesite.example/pokerapp/bonuses?lang={app:lang-id}&sessionKey={session:sso}\",\"title\":\"BONUS\"},{\"name\":\"drawer_promotions_url\",\"url\":\"https://qa.m.gamesite.example/pokerapp/promotions?lang={app:lang-id}&sessionKey={session:sso}&product=poker\",\"title\":\"PROMOTIONS\"},{\"name\":\"drawer_transaction_history_url\",\"url\":\"https://qa.m.gamesite.example/pokerapp/transactionhistory?lang={app:lang-id}&sessionKey={session:sso}\",\"title\":\"TRANSACTION HISTORY\"},{\"name\":\"user_account_url\",\"url\":\"https://qa.m.gamesite.example/pokerapp/useraccount?lang={app:lang-id}&sessionKey={session:sso}\",\"title\":\"USER ACCOUNT\"},{\"name\":\"drawer_my_poker_url\",\"url\":\"https://qa.m.gamesite.example//pokerapp/mypoker?lang={app:lang-id}&sessionKey={session:sso}\",\"title\":\"MY POKER\"},{\"name\":\"casino_lobby_url\",\"url\":\"https://qa.casino.m.gamesite.example/nativeapp/casinolobby?lang={app:lang-id}&embedded=true&poker=1&sessionKey={session:sso}\",\"title\":\"CASINO\"},{\"name\":\"blocked_contact_us_url\",\"url\":\"http://qa.m.gamesite.example/en/general-information\",\"title\":\"CONTACT US\"}]}";
    }


    public interface PosApiDataRequestListener {
        void posApiDataRequestStatus(boolean status, PosApiDataResponse posApiDataResponse);
    }
}
