package com.dalmenia.betdroid_lib.nativeNetwork.ui.wvclients;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.nativeNetwork.NevadaWebViewActivity;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PXPTptcStatusResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;

/**
 * The PayNearMe deposit page: reaching the notification URL means the cash payment slip has been
 * issued, which is reported back to the payment screen as completed.
 */
public class PayNearMeWebClient extends WebViewClient {
    private final NevadaWebViewActivity activity;
    private final String notificationUrl;

    public PayNearMeWebClient(NevadaWebViewActivity activity, String notificationUrl) {
        this.activity = activity;
        this.notificationUrl = notificationUrl;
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
        PXPTptcStatusResponse status = new PXPTptcStatusResponse();
        status.setStatus(TptcTransStatus.Completed.getStatusType());
        status.setISOFriendlyMessage("Your PayNearMe payment slip is ready. Pay it at a participating store to fund your account.");
        NevadaWebViewActivity.sendEvent(activity, status);
        return true;
    }
}
