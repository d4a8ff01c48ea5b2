/*
 * Connects a WebView's browser-level callbacks to a shared WebContainer and a HomeActivityWrapper
 * host. One shared instance is reached through getInstance and must receive both through init
 * before WebView events arrive. Popup windows, location prompts, permission requests, file
 * chooser, title and load progress are each routed from here to the container, the activity or the
 * shared ParentWebViewClient.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.logging.AppLogger;

import app.webview.WebContainer;

public class ParentWebChromeClient extends WebChromeClient {

    /**
     * Log tag built from the class name.
     */
    private String TAG = ParentWebChromeClient.class.getName();

    private WebContainer mWebContainer;

    private HomeActivityWrapper mActivity;

    private static ParentWebChromeClient instance;

    /**
     * Creates the shared instance on first call, then returns that same object.
     */
    public static ParentWebChromeClient getInstance() {
        if (instance == null) {
            instance = new ParentWebChromeClient();
        }
        return instance;
    }

    /**
     * The activity must be a HomeActivityWrapper, or the cast throws ClassCastException.
     */
    public void init(WebContainer mWebContainer, Activity mActivity) {
        this.mWebContainer = mWebContainer;
        this.mActivity = (HomeActivityWrapper) mActivity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        AppLogger.d("webview##*", "chromeclint-onCreateWindow");
        // The popup WebView uses the opener's context.
        WebView newWindow = new WebView(view.getContext());

        // The shared ParentWebViewClient is re-initialised and flagged as serving a new window
        // before the popup is given it.
        ParentWebViewClient parentWebViewClient = ParentWebViewClient.getInstance();
        parentWebViewClient.init(mActivity, mWebContainer);
        parentWebViewClient.setNewWindowCreated(true);
        newWindow.setWebViewClient(parentWebViewClient);

        // The transport in resultMsg carries the new WebView back to the opener; sending the
        // message and returning true tell WebView the window was created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWindow);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Reports the custom view as hidden right after it is shown.
        callback.onCustomViewHidden();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        // Cancelling is disabled so the user must pick a button and the callback always runs; the
        // third invoke argument is false, so the choice is not retained.
        new AlertDialog.Builder(mActivity)
                .setMessage(origin + " wants to use your location.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    /**
     * Hands the request to the askForPermission helper with the host activity.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Ensure that the page hosted in this WebView is one you trust!
        com.norvomex.bwinwebviewengine.WebContainer.askForPermission(mActivity, request);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Uses the container's file chooser handler when one is set, otherwise the default.
        if (mWebContainer.getFileChooserHandler() != null) {
            return mWebContainer.getFileChooserHandler().handleFileChooser(filePathCallback, fileChooserParams);
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Forwards each page title to the activity.
        mActivity.onReceiveTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The progress dialog is dismissed only when loading reaches exactly 100.
        if (newProgress == 100 && mWebContainer.getProgressDialog() != null) {
            AppLogger.d("refres##", "cw-onProgressChanged");
            mWebContainer.getProgressDialog().dismiss();
        }
    }
}
