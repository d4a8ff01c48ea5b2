/*
 * Routes a WebView's navigation and load events to app actions. shouldOverrideUrlLoading checks
 * each URL in a fixed order: mailto, two custom schemes, PDF paths, then system deep links. Each
 * match goes to an overridable intercept hook, and anything else falls back to
 * onShouldOverrideUrlLoading. The extended-scheme handler then dispatches on the authority and the
 * event parameter to logout, document upload, deposit or registration tracking, quick-deposit
 * close, an external browser or deep-link actions. Client creation, page start, page finish and
 * errors are all reported to the shared page-load listener held by UTAppState.
 */
package com.dalmenia.betdroid_lib.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ralvetro.uploader.DocumentUploader;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.UTAppState;
import com.dalmenia.betdroid_lib.deeplinking.DeepLinkActionActivity;
import com.dalmenia.betdroid_lib.deeplinking.actions.DeepLinkActionFactory;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.LoginHelper;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each {@link BWinWebView} should be set a WebViewClient.
 * A Base class which implements only a minimal functionality.
 */
public class BaseWebViewClient extends AbstractWebViewClient {
    /**
     * Owner activity that starts intents and anchors dialogs; the logout and quick-deposit-close
     * paths finish it.
     */
    protected final Activity mActivity;
    /**
     * When false, onReceivedError only reports to the listener and shows no dialog.
     */
    private final boolean mShowErrorDialog;
    /**
     * When true, the error dialog's button finishes the owner activity before cancelling the
     * dialog.
     */
    private final boolean mFinishOwnerOnErrorDialogCancel;

    /**
     * Both flags default to true, so an error shows a dialog and its button closes the activity.
     */
    public BaseWebViewClient(@NonNull Activity activity) {
        this(activity, true, true);
    }

    public BaseWebViewClient(@NonNull Activity activity, boolean showErrorDialog, boolean finishOwnerOnDialogCancel) {
        // Notifies the shared page-load listener once for every client constructed, before any
        // field is set.
        UTAppState.getWebViewPageLoadStateListener().onCreateWebViewClient();
        this.mActivity = activity;
        this.mShowErrorDialog = showErrorDialog;
        this.mFinishOwnerOnErrorDialogCancel = finishOwnerOnDialogCancel;
    }

    /**
     * This callback is called only for the main frame.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // The error reaches the shared listener whether or not a dialog is shown.
        UTAppState.getWebViewPageLoadStateListener().onReceivedError(errorCode, description, failingUrl);
        if (mShowErrorDialog) {
            Dialog errorDialog = UiHelper.createDialog(mActivity, description, (dialog, which) -> {
                if (mFinishOwnerOnErrorDialogCancel) {
                    mActivity.finish();
                }
                dialog.cancel();
            });

            // show() is guarded because showing a dialog can throw once the activity window is
            // gone; a failure is only logged.
            try {
                errorDialog.show();
            } catch (Exception ex) {
                Logger.e(ex);
            }
        }
    }

    /**
     * Shows an info dialog for an SSL error, naming the host of the failing URL.
     *
     * @param view the WebView that is initiating the callback.
     * @param error the SSL error object
     */
    public void showSslErrorDialog(WebView view, SslError error) {
        String message = view.getContext().getString(R.string.ssl_error_dialog_message);
        String errorHostName = getSslErrorHostName(error);
        message = message.replace("-*host_name*-", (errorHostName != null) ? errorHostName : error.getUrl());

        UiHelper.showInfoDialogWithOkButton(view.getContext(), message);
    }

    /**
     * Returns the host of the SSL error URL, or null when java.net.URL rejects the string as
     * malformed, for example when it has no protocol.
     */
    private String getSslErrorHostName(SslError error) {
        String errorHostName;
        try {
            URL url = new URL(error.getUrl());
            errorHostName = url.getHost();
        } catch (MalformedURLException e) {
            errorHostName = null;
        }
        return errorHostName;
    }

    /**
     * Offers the PDF URL to any app that can view it. If none exists the failure is only logged,
     * and the URL still counts as handled.
     */
    public void onInterceptPdfFileUrl(WebView view, Uri pdfFileUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, pdfFileUri);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(Logger.Type.Exception, "BaseWebViewClient.onInterceptPdfFileUrl Error open intent:" + e);
        }
    }

    /**
     * Default deep-link handling starts the intent that SystemHelper resolved, using the view's
     * context rather than mActivity.
     */
    public void onInterceptDeepLinkScheme(WebView view, Uri url, @NonNull Intent deepLinkIntent) {
        view.getContext().startActivity(deepLinkIntent);
    }

    /**
     * Does nothing here, yet shouldOverrideUrlLoading still reports this scheme as handled, so the
     * WebView never loads it.
     */
    public void onInterceptBwinUriScheme(WebView view, Uri url) {
    }

    /**
     * Opens the mailto URI with ACTION_VIEW; a missing mail app is logged, not reported to the
     * user.
     */
    public void onInterceptMailToScheme(WebView view, Uri mailToUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, mailToUri);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e(Logger.Type.Exception, "BaseWebViewClient.onInterceptMailToScheme Error open intent:" + e);
        }
    }

    private void onInterceptOpenInExternalBrowser(String intentUrl){
        String url = null;
        try {
            url = URLDecoder.decode(intentUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(Logger.Type.Web, "BaseWebViewClient.onInterceptBwinExUriScheme Error while parse url:" + e);
        }
        if (!StringHelper.isEmptyString(url)) {
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Logger.e(Logger.Type.Exception, "BaseWebViewClient.onInterceptBwinExUriScheme Error open intent:" + e);
            }
        }
    }

    /**
     * Opens the payment screen only when action equals open_cashier, ignoring case; the owner
     * activity is finished either way.
     */
    private void onInterceptQuickDepositClose(Uri uri){
        if ("open_cashier".equalsIgnoreCase(StringHelper.getQueryParameterIgnoreCase(uri, "action"))) {
            PaymentWebViewActivity.start(mActivity, PaymentWebViewActivity.PaymentCallPlace.UNDEFINED, false);
        }
        mActivity.finish();
    }

    /**
     * AccountID is parsed for tracking. A non-numeric value such as abc is logged and tracked as
     * 0, while a missing or empty AccountID skips tracking.
     */
    private void onInterceptSuccessfulRegistration(Uri uri){
        String accountId = StringHelper.getQueryParameterIgnoreCase(uri, "AccountID");
        if (!StringHelper.isEmptyString(accountId)) {
            int id = 0;
            try {
                id = Integer.parseInt(accountId);
            } catch (NumberFormatException e) {
                Logger.i(Logger.Type.Web,
                        "BaseWebViewClient.onInterceptBwinExUriScheme Registration = " + e.getMessage());
            }
            Tracker.handleSuccessfullRegistration(id);
        }
        // Both flags go into the owner activity's own intent, so code that later reads that intent
        // sees the registration; nothing is started here.
        Intent intent = mActivity.getIntent();
        Logger.i(Logger.Type.Web, "(BaseWebViewClient) FTD will be shown after login");
        intent.putExtra("intent.extra.key.first_time_login", true);
        intent.putExtra("intent.extra.key.is_successful_registration", true);
    }

    /**
     * The login screen opens only inside the callback passed to logout. Empty username or sso
     * values become null before they are handed to LoginHelper.
     */
    private void onInterceptLogout(Uri uri) {
        String showLogin = StringHelper.getQueryParameterIgnoreCase(uri, "showLogin");
        Runnable onLogoutFinishedAction = () -> {
            if ("true".equalsIgnoreCase(showLogin)) {
                String username = StringHelper.getQueryParameterIgnoreCase(uri, "username");
                username = StringHelper.isEmptyString(username) ? null : username;
                String token = StringHelper.getQueryParameterIgnoreCase(uri, "sso");
                token = StringHelper.isEmptyString(token) ? null : token;
                LoginHelper.openLoginFragment(mActivity, username, token, null);
            }
        };

        // If no user is logged in, the callback runs at once instead of waiting for a logout.
        if (Authorize.instance().isLoggedIn()) {
            Context appContext = mActivity.getApplicationContext();
            Authorize.instance().logout(appContext, true, onLogoutFinishedAction);
        } else {
            onLogoutFinishedAction.run();
        }
        // The activity is finished right away, whenever the logout callback runs.
        mActivity.finish();
    }

    /**
     * Dispatch order is the logout authority, then event, then openinbrowser, then deep-link
     * actions. For example, a URI with authority logout and event=deposit only logs out.
     */
    public void onInterceptBwinExUriScheme(WebView view, Uri uri) {
        Logger.i(Logger.Type.Web, "BwinExUriScheme BaseWebViewClient.onInterceptBwinExUriScheme uri = " + uri);

        if ("logout".equalsIgnoreCase(uri.getAuthority())) {
            onInterceptLogout(uri);
            return;
        }

        // Any exception in the dispatch is printed and logged, so a malformed URI never escapes
        // into the WebView callback.
        try {
            String event = StringHelper.getQueryParameterIgnoreCase(uri, "event");
            // Event values other than the four listed fall through with no action.
            if(!StringHelper.isEmptyString(event)){
                if (event.equalsIgnoreCase("upload_doc")) {
                    onInterceptDocRequirement(view, uri);
                } else if (event.equalsIgnoreCase("deposit") || event.equalsIgnoreCase("first_deposit")) {
                    Tracker.handleSuccessfullDeposit(view.getContext(), uri);
                } else if (event.equalsIgnoreCase("registration")) {
                    onInterceptSuccessfulRegistration(uri);
                }else if(event.equalsIgnoreCase("qd_close")){
                    onInterceptQuickDepositClose(uri);
                }
            }else {
                String openInBrowserUrl = StringHelper.getQueryParameterIgnoreCase(uri, "openinbrowser");
                if (!StringHelper.isEmptyString(openInBrowserUrl)) {
                    onInterceptOpenInExternalBrowser(openInBrowserUrl);
                } else {
                    Logger.i(Logger.Type.DeepLink, "BaseWebViewClient.onInterceptBwinExUriScheme uri=" + uri);
                    Logger.i(Logger.Type.appsflyer, "(Logger.Type.DeepLink");
                    // The deep-link activity starts only when the factory recognises the URI;
                    // other URIs are dropped without notice.
                    if (DeepLinkActionFactory.getInstance(uri) != null) {
                        Intent intent = new Intent(mActivity, DeepLinkActionActivity.class);
                        intent.setData(uri);
                        mActivity.startActivity(intent);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.i(Logger.Type.Web, "BwinExUriScheme BaseWebViewClient.onInterceptBwinExUriScheme e = " + e.getMessage());
        }
    }

    /**
     * Needs document_type to be a JSON array of objects with id and description:
     * [{"id":"1","description":"Passport"}] maps Passport to 1. Without document_type nothing is
     * shown, and invalid JSON is only printed.
     */
    private void onInterceptDocRequirement(final WebView webView, @NonNull Uri uri) {
        try {
            String[] params = new String[]{"document_type", "source", "showComment"};
            String[] values = new String[params.length];

            for (int i = 0; i < params.length; i++) {
                String key = values[i] = params[i];
                String param = uri.getQueryParameter(key);
                values[i] = param;
            }

            if (values[0] != null) {
                Map<String, String> docTypes = new HashMap<>();
                JSONArray jsonArray = new JSONArray(values[0]);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String description = jsonObject.getString("description");
                    // Keys are descriptions, so two entries with the same description keep only
                    // the last id.
                    docTypes.put(description, id);
                }
                // A missing showComment parses as false.
                boolean showComment = Boolean.parseBoolean(values[2]);
                DocUploaderCallback docUploaderCallback = new DocUploaderCallback(values[1], webView);
                // mActivity must be a FragmentActivity; a ClassCastException here is not caught,
                // since only JSONException is.
                final DocumentUploader uploader = new DocumentUploader((FragmentActivity) mActivity, docTypes, docUploaderCallback, showComment);
                // The size limit is fetched on a new thread, so it may be set after show2 has
                // already opened the uploader.
                Executors.newSingleThreadExecutor().execute(() -> uploader.setMaxSizeKb(PosManager.instance().getDocumentMaxSize()));
                uploader.show2();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects the uploader to PosManager. The upload runs on a worker thread, and the outcome is
     * reported back into the WebView that asked for it.
     */
    public static class DocUploaderCallback implements DocumentUploader.DocumentCallback {

        private static final String TAG = "com.dalmenia.betdroid_lib.web.BaseWebViewClient.DocUploaderCallback";

        /**
         * Source value from the request URI, passed unchanged to every upload.
         */
        private final String source;
        private final WebView webView;

        public DocUploaderCallback(String source, @NonNull WebView webView) {
            this.source = source;
            this.webView = webView;
        }

        @Override
        public void onOpen() {
            Logger.i(Logger.Type.Web, TAG + ".onOpen()");
        }

        @Override
        public void onClose() {
            Logger.i(Logger.Type.Web, TAG + ".onClose()");
        }

        /**
         * The URL and context are read on the calling thread, because WebView methods belong on
         * the UI thread. The network call then runs on a new thread, and its result is posted to
         * the main looper before any view is touched.
         */
        @Override
        public void doUpload(final File file, final String type, final String comment, final DocumentUploader uploader) {
            String url = webView.getUrl();
            Context context = webView.getContext();
            Executors.newSingleThreadExecutor().execute(() -> {
                String response = PosManager.instance().uploadFile(file, type, source, comment);
                new Handler(Looper.getMainLooper()).post(() -> {
                    Uri.Builder intentBuilders = Uri.parse(url).buildUpon();
                    // Three known failures keep the uploader open for a retry and show a toast.
                    // Success, or any other response, closes it and reloads the page URL with
                    // doc_upload_status; for other responses, doc_upload_error carries the raw
                    // response. A null response throws NullPointerException at this switch.
                    switch (response) {
                        case "success":
                            uploader.dismiss();
                            intentBuilders.appendQueryParameter("doc_upload_status", "success");
                            webView.loadUrl(intentBuilders.build().toString());
                            break;

                        case "no_connection":
                            uploader.stopLoading();
                            Toast.makeText(context, "Operation failed! No connection", Toast.LENGTH_LONG).show();
                            break;

                        case "file_not_found":
                            uploader.stopLoading();
                            Toast.makeText(context, "Operation failed! Image file not found", Toast.LENGTH_LONG).show();
                            break;

                        case "failed":
                            uploader.stopLoading();
                            Toast.makeText(context, "Operation failed! Try again later", Toast.LENGTH_LONG).show();
                            break;

                        default:
                            uploader.dismiss();
                            intentBuilders.appendQueryParameter("doc_upload_status", "failed")
                                    .appendQueryParameter("doc_upload_error", response);
                            webView.loadUrl(intentBuilders.build().toString());
                    }
                });
            });
        }
    }

    /**
     * Should return 'true' if this client wants to handle URL himself,
     * 'false' - otherwise.
     */
    public boolean onShouldOverrideUrlLoading(WebView view, Uri uri, String url) {
        // By default the WebView loads the URL itself; subclasses override this to claim URLs that
        // none of the earlier checks took.
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);

        // Order matters: a custom-scheme URL ending in .pdf goes to the scheme handler, never to
        // the PDF hook.
        Uri uri = Uri.parse(url);
        if (MailTo.isMailTo(url)) {
            onInterceptMailToScheme(view, uri);
            return true;
        }

        // Relative URIs have no scheme, so this check keeps getScheme from returning null below.
        if (uri.isAbsolute()) {
            String scheme = uri.getScheme();
            if (scheme.equals("bwinex")) {
                onInterceptBwinExUriScheme(view, uri);
                return true;
            } else if (scheme.equals("bwin")) {
                onInterceptBwinUriScheme(view, uri);
                return true;
            }
        }

        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().endsWith(".pdf")) {
            onInterceptPdfFileUrl(view, uri);
            return true;
        }

        // A null intent means the URL matched no deep link and goes on to the subclass hook.
        Intent deepLinkIntent = SystemHelper.getDeepLinkIntent(view.getContext(), url);
        if (deepLinkIntent != null) {
            onInterceptDeepLinkScheme(view, uri, deepLinkIntent);
            return true;
        }

        return onShouldOverrideUrlLoading(view, uri, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reports the start to the shared listener after the base callback has run.
        UTAppState.getWebViewPageLoadStateListener().onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        UTAppState.getWebViewPageLoadStateListener().onPageFinished(url);
    }
}
