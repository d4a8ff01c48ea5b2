package com.dalmenia.betdroid_lib.nativeNetwork.ui.wvclients;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.NevadaWebViewActivity;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPTptcStatusResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;
import com.google.gson.JsonObject;

import retrofit2.Response;

/**
 * The PayPal deposit page: when PayPal sends the player to the notification URL, the status of the
 * transaction (tptcId) is asked for and handed back to the payment screen.
 */
public class PaypalWebClient extends WebViewClient {
    private final NevadaWebViewActivity activity;
    private final String notificationUrl;
    private final long tptcId;

    public PaypalWebClient(NevadaWebViewActivity activity, String notificationUrl, long tptcId) {
        this.activity = activity;
        this.notificationUrl = notificationUrl;
        this.tptcId = tptcId;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        NevadaWebViewActivity.getLoadingDialog(activity).hideDialog();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (notificationUrl == null || notificationUrl.isEmpty() || !url.startsWith(notificationUrl)) {
            return false;
        }
        JsonObject body = new JsonObject();
        body.addProperty("TptcId", tptcId);
        NetWorkService.getInstance(activity).getPXPTptcStatus(body, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                PXPTptcStatusResponse status = response.isSuccessful() ? (PXPTptcStatusResponse) response.body() : null;
                if (status != null && TextUtils.isEmpty(status.getISOFriendlyMessage())) status.setISOFriendlyMessage(ResponseHanlderService.getPXPTptcStatusMessage(status.getStatus()));
                NevadaWebViewActivity.sendEvent(activity, status != null ? status : failed());
            }

            @Override
            public void onFailure(Object error) {
                NevadaWebViewActivity.sendEvent(activity, failed());
            }
        });
        return true;
    }

    private static PXPTptcStatusResponse failed() {
        PXPTptcStatusResponse status = new PXPTptcStatusResponse();
        status.setStatus(TptcTransStatus.Fail.getStatusType());
        status.setISOFriendlyMessage(ResponseHanlderService.getPXPTptcStatusMessage(status.getStatus()));
        return status;
    }
}
