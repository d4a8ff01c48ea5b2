package com.dalmenia.betdroid_lib.nativeNetwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.eventbus.PaymentEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPTptcStatusResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlinePostEnrollmentFundingResp;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.wvclients.PayNearMeWebClient;
import com.dalmenia.betdroid_lib.nativeNetwork.ui.wvclients.PaypalWebClient;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

import resources.NextPageConstructorMarker;
import resources.PageConstructorMarker;
import resources.StringIds;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import retrofit2.Response;

public class NevadaWebViewActivity extends Activity{

    WebView webView;
    private TextView titleTextView;
    private ImageButton leftImageContainer;
    private LoadingDialog loadingDialog;
    /**
     * The cashier URL from the "cashisr_url" extra; loadData() posts only when it is non-null.
     */
    String intentData;
    private Dialog dialog;
    /**
     * Read from the TPCTID extra with a default of 0 and passed only to PaypalWebClient.
     */
    private long tpctId;
    /**
     * Set from the orderID query parameter in urlNavigationValidation and read by the poll through
     * getOrderId.
     */
    private long orderId;
    boolean retry = true;
    /**
     * Counts every poll, including ones that returned null, and is never reset, so a second
     * GetTPTCStatus call in the same activity continues from the old count.
     */
    int retryCount = 0;
    /**
     * The POST body from the "RedirectValue" extra. It must be set whenever intentData is, because
     * loadData calls getBytes on it.
     */
    String cashierReqData;


    private String notificationUrl;
    private PaymentView.PaymentType paymentType;

    PXPTptcStatusResponse pxpTptcStatusResponse;


    /**
     * Created in GetTPTCStatus, so getHandler returns null until polling has started once.
     */
    private Handler handler;

    /**
     * Limits setupWebView to the first onStart, so returning to the activity does not post the
     * cashier form a second time.
     */
    private boolean cashierRequestPosted;


    /**
     * The client used when the payment type is neither PayNearMe nor PayPal.
     */
    WebViewClient webViewClient = new WebViewClient() {
        // Gives the host for the dialog text, or null for an unparsable URL, in which case
        // showSslErrorDialog falls back to the full URL.
        public String getSslErrorHostName(SslError error) {
            try {
                URL url = new URL(error.getUrl());
                return url.getHost();
            } catch (MalformedURLException e) {
                return null;
            }
        }

        // onPageFinished runs on the UI thread, so the new Handler posts to the main looper and
        // hides the LoadingDialog from onCreate 200 ms after the page finishes.
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.i(Logger.Type.other, "onpageFinshed");
            toggleLoading(NevadaWebViewActivity.this,false);
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            getLoadingDialog(NevadaWebViewActivity.this).hideDialog();
                        }
                    },
                    200);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.i(Logger.Type.Nevada, "intercept-" + request.getUrl().toString());
            try {
                if(request.getUrl().getHost() != null && request.getUrl().getHost().equalsIgnoreCase(new URL(SingleInitConfig.instance().getConfigSettings().getMobilePXPCardReturnUrl()).getHost())){
                    return urlNavigationValidation(request.getUrl().toString());
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            if(request.getUrl().getScheme().equalsIgnoreCase("plee")){
                if(request.getUrl().getHost().equalsIgnoreCase("done")){
                    // urlNavigationForSightLine passes the transactionID only when result=success;
                    // otherwise null goes to the service. Returning true stops the WebView from
                    // trying to load the custom scheme.
                    ResponseHanlderService.getInstance(NevadaWebViewActivity.this).sightlinePostEnrollmentFunding(urlNavigationForSightLine(request.getUrl().toString()), new NetWorkCallBacks() {
                        @Override
                        public void onSuccess(Response response) {
                            // An unsuccessful response or a failure closes the activity with
                            // RESULT_CANCELED.
                            if(response.isSuccessful()){
                                SightlinePostEnrollmentFundingResp postEnrollVmcResponse = (SightlinePostEnrollmentFundingResp) response.body();
                                Intent postEnrollmentResultIntent = new Intent();
                                postEnrollmentResultIntent.putExtra(NevadaCons.SIGHTLINE_POST_ENROLLMENT_RESPONSE, postEnrollVmcResponse);
                                setResult(RESULT_OK, postEnrollmentResultIntent);
                                finish();
                            } else {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Object response) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });
                    return true;
                }
            }

            Logger.i(Logger.Type.Nevada, "intercept-" + request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        // Replaces the "-*host_name*-" token in the localized message. The only button has no
        // listener, so pressing it just dismisses the dialog.
        public void showSslErrorDialog(WebView view, SslError error) {
            String sslErrorMessage = view.getContext().getString(StringIds.sslErrorMessage);
            String sslErrorHost = getSslErrorHostName(error);
            String completeMessage = sslErrorMessage.replace("-*host_name*-", sslErrorHost == null ? error.getUrl() : sslErrorHost);

            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setPositiveButton(StringIds.positiveButton, null);
            builder.setMessage(completeMessage);
            builder.create().show();
        }
    };

    /**
     * WebView.postUrl sends an HTTP POST whose body is expected to be form-urlencoded; here the
     * body is cashierReqData encoded as UTF-8.
     */
    private void loadData(){
        if(intentData!=null ) {
            try {
                webView.postUrl(intentData, cashierReqData.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same as loadData() but for a URL given by the caller; a null URL does nothing.
     */
    public void loadData(String url){
        if(url !=null ) {
            try {
                webView.postUrl(url, cashierReqData.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * The static accessors let the poll runnable reach this activity's fields through
     * NevadaWebViewActivity.this.
     */
    public static Handler getHandler(NevadaWebViewActivity nevadaWebViewActivity) {
        return nevadaWebViewActivity.handler;
    }

    public static LoadingDialog getLoadingDialog(NevadaWebViewActivity nevadaWebViewActivity) {
        return nevadaWebViewActivity.loadingDialog;
    }

    public static long getOrderId(NevadaWebViewActivity nevadaWebViewActivity) {
        return nevadaWebViewActivity.orderId;
    }

    /**
     * Builds the dialog only when none exists, so repeated calls reuse it; back can cancel it, but
     * a touch outside cannot.
     */
    private void createProgressDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, android.R.style.Theme_Black);
            View view = LayoutInflater.from(this).inflate(PageConstructorMarker.progress_dialog, null);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(view);
        }
    }

    private void createViewObjects() {
        // The default -1 is the ARGB int 0xFFFFFFFF, so the header is opaque white when no
        // "header_color" extra is given.
        findViewById(NextPageConstructorMarker.headerView).setBackgroundColor(getIntent().getIntExtra("header_color", -1));

        webView = ((WebView) findViewById(NextPageConstructorMarker.webView));

        titleTextView = ((TextView) this.findViewById(NextPageConstructorMarker.titleTextView));
        leftImageContainer = ((ImageButton) this.findViewById(NextPageConstructorMarker.leftImageContainer));
        leftImageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }


    public static void sendEvent(NevadaWebViewActivity nevadaWebViewActivity, PXPTptcStatusResponse status) {
        nevadaWebViewActivity.sendEventTo(status);
    }

    public static void toggleLoading(NevadaWebViewActivity nevadaWebViewActivity, boolean show) {
        nevadaWebViewActivity.showLoading(show);
    }

    /**
     * Maps the numeric status to a TptcTransStatus, copies any ISO-friendly message onto it, and
     * returns it under NevadaCons.STATUS with RESULT_OK before finishing.
     */
    private void sendEventTo(PXPTptcStatusResponse status) {
        TptcTransStatus tptcStatus = TptcTransStatus.getStatusEnuum(status.getStatus());
        if(status.getISOFriendlyMessage()!=null){
            tptcStatus.setMessage(status.getISOFriendlyMessage().toString());
        }
        PaymentEvent paymentEvent = new PaymentEvent(tptcStatus);
        Intent postEnrollmentResultIntent = new Intent();
        postEnrollmentResultIntent.putExtra(NevadaCons.STATUS, tptcStatus);
        setResult(RESULT_OK, postEnrollmentResultIntent);
        finish();
    }


    public void sightlinePostEnrollmentFunding(String data){

    }

    private void showLoading(boolean show) {
        ActivityHelper.showWithCheck(dialog);
    }

    /**
     * The max poll count and interval come from the auth response config. For example, a count of
     * 5 and an interval of 2000 ms poll at 0, 2, 4, 6 and 8 seconds. If the status is still
     * pending on the fifth poll, retryCount reaches 5 and sendEvent returns the pending status. If
     * the fifth answer is null, polling stops with no result. handler.post defers the first run,
     * so the return value is whatever an earlier poll stored, which is null on the first call.
     */
    public PXPTptcStatusResponse GetTPTCStatus() {
        Logger.i(Logger.Type.Nevada, "start");
        int defaultTime = SingleInitConfig.instance().getAppAuthResponse().getConfigSettings().getMobilePXPCardMaxPollCount();
        long pollTime = SingleInitConfig.instance().getAppAuthResponse().getConfigSettings().getMobilePXPCardPollInterval();
        handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger.i(Logger.Type.Nevada, "getPXPTptcStatus()");
                pxpTptcStatusResponse = ResponseHanlderService.getInstance(NevadaWebViewActivity.this).getPXPTptcStatus(getOrderId(NevadaWebViewActivity.this));
                // The service answers after this call returns: a null response (no answer yet) counts as a poll and
                // schedules the next one.
                retryCount++;
                if (pxpTptcStatusResponse == null) {
                    if (retryCount < defaultTime) getHandler(NevadaWebViewActivity.this).postDelayed(this, pollTime);
                } else {
                    // Any non-pending status, success or error alike, ends polling and returns the
                    // result.
                    if (pxpTptcStatusResponse.getStatus() != TptcTransStatus.Pending.getStatusType()) {
                        retry = false;
                        sendEvent(NevadaWebViewActivity.this, pxpTptcStatusResponse);
                    } else {
                        // keep polling while pending until the maximum poll count is reached
                        if (retry == true && retryCount < defaultTime) {
                            getHandler(NevadaWebViewActivity.this).postDelayed(this, pollTime);
                        }else if(retryCount>=defaultTime){
                            sendEvent(NevadaWebViewActivity.this,pxpTptcStatusResponse);
                        }
                    }
                }
            }
        };
        handler.post(runnable);
        return pxpTptcStatusResponse;



    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PageConstructorMarker.activityLayout);
        // Stays visible until onPageFinished hides it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog();
        // Paired with the unregister call in onDestroy; onEvent receives PaymentEvent posts here
        // and only logs them.
        BetdroidApplication.instance().getEventBus().register(this);
        createViewObjects();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BetdroidApplication.instance().getEventBus().unregister(this);
    }

    public void onEvent(PaymentEvent event) {
        Logger.i(Logger.Type.other, "event recived");
    }

    @Override
    public void onStart() {
        super.onStart();

        // The extras are read again on every onStart, but the cashier request is posted only
        // on the first start.
        if (getIntent().hasExtra("cashisr_url")) {
            intentData = getIntent().getStringExtra("cashisr_url");
        }
        if (getIntent().hasExtra("RedirectValue")) {
            cashierReqData = getIntent().getStringExtra("RedirectValue");
        }
        if (getIntent().hasExtra("PaymentType")) {
            paymentType = (PaymentView.PaymentType) getIntent().getSerializableExtra("PaymentType");
        }
        if (getIntent().hasExtra("NotificationUrl")) {
            notificationUrl = getIntent().getStringExtra("NotificationUrl");
        }

        if (getIntent().hasExtra(NevadaCons.TPCTID)) {
            tpctId = getIntent().getLongExtra(NevadaCons.TPCTID,0);
        }

        // The WebView client is chosen once paymentType, notificationUrl and tpctId are read.
        if(paymentType == PaymentView.PaymentType.PayNearMe){
            PayNearMeWebClient payNearMeWebClient = new PayNearMeWebClient(this, notificationUrl );
            webView.setWebViewClient(payNearMeWebClient);
        }else if(paymentType == PaymentView.PaymentType.PayPal){
            PaypalWebClient paypalWebClient = new PaypalWebClient(this, notificationUrl, tpctId);
            webView.setWebViewClient(paypalWebClient);
        }else{
            webView.setWebViewClient(webViewClient);
        }
        if (!cashierRequestPosted) {
            cashierRequestPosted = true;
            setupWebView();
        }
    }

    /**
     * Turns on JavaScript, DOM storage, the database API, file access and geolocation, posts the
     * cashier request, then accepts third-party cookies for this WebView and points its database
     * path into the app's data directory.
     */
    public void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setGeolocationEnabled(true);
        loadData();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // Builds the path /data/data/<package>/databases/ from the application's package name.
        String DATABASE = "/data/data/" + getApplicationContext().getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(DATABASE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * Returns the transactionID only when the parsed query has result equal to "success", ignoring
     * case. For example, result=SUCCESS with transactionID=42 gives "42", while result=failed or
     * an unparsable URL gives null.
     */
    public String urlNavigationForSightLine(String url) {
        Map<String, String> paramsfromNoNProtocol = Utility.getQueryParamsfromNoNProtocol(url);

        if (paramsfromNoNProtocol != null) {
            if (paramsfromNoNProtocol.containsKey("result") && paramsfromNoNProtocol.get("result").equalsIgnoreCase("success")) {
                return paramsfromNoNProtocol.get("transactionID");
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * The first URL segment chooses the action. "return" finishes the activity and returns true.
     * "error" or "success" stores orderID, starts polling and returns true; for example,
     * orderID=1234 sets orderId to 1234 before the first poll. Any other segment returns false, so
     * the WebView loads the URL.
     */
    public boolean urlNavigationValidation(String navigationUrl) {
        boolean result = false;
        String[] segments = Utility.getUrlSegment(navigationUrl);
        String action = segments[0];
        if (action.equalsIgnoreCase("return")) {
            finish();
            result = true;
        } else if (action.equalsIgnoreCase("error") || action.equalsIgnoreCase("success")) {
            // A missing or non-numeric orderID leaves the URL to the WebView.
            try {
                orderId = Long.parseLong(Utility.getQueryStringValue(navigationUrl, "orderID"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
            GetTPTCStatus();
            result = true;
        }
        return result;
    }
}
