/*
 * Base WebChromeClient that forwards each callback it overrides to the WebChromeClient held in
 * decoratedClient. Subclasses override only the callbacks they change and inherit pass-through for
 * the rest. A subclass must assign decoratedClient before WebView calls in, because no method here
 * checks it for null. Return values come straight from the wrapped client, so it alone decides,
 * for example, whether a JavaScript dialog or file chooser counts as handled.
 */
package com.dalmenia.betdroid_lib.web.chromeclient;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public abstract class WebChromeClientDecorator extends WebChromeClient
{
	/**
	 * Assigned by the subclass constructor and read by every forwarding method below.
	 */
	protected WebChromeClient decoratedClient;

	@Override
	public Bitmap getDefaultVideoPoster()
	{
		return decoratedClient.getDefaultVideoPoster();
	}

	@Override
	public View getVideoLoadingProgressView()
	{
		return decoratedClient.getVideoLoadingProgressView();
	}

	@Override
	public void getVisitedHistory(ValueCallback<String[]> callback)
	{
		decoratedClient.getVisitedHistory(callback);
	}

	@Override
	public void onCloseWindow(WebView window)
	{
		decoratedClient.onCloseWindow(window);
	}

	/**
	 * ExternalWindowWebChromeClient overrides this to build the new window itself instead of
	 * forwarding.
	 */
	@Override
	public boolean onCreateWindow(WebView view, boolean dialog,
			boolean userGesture, Message resultMsg)
	{
		return decoratedClient.onCreateWindow(view, dialog, userGesture, resultMsg);
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
	{
		decoratedClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
	}

	@Override
	public void onGeolocationPermissionsHidePrompt()
	{
		decoratedClient.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		decoratedClient.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onHideCustomView()
	{
		decoratedClient.onHideCustomView();
	}

	/**
	 * The boolean result tells WebView whether the dialog was handled; it is passed back unchanged
	 * from the wrapped client.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result)
	{
		return decoratedClient.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,
			JsResult result)
	{
		return decoratedClient.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result)
	{
		return decoratedClient.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result)
	{
		return decoratedClient.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public boolean onJsTimeout()
	{
		return decoratedClient.onJsTimeout();
	}

	/**
	 * The annotation affects only lint checks; the call itself is forwarded the same way as the
	 * others.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onPermissionRequest(PermissionRequest request)
	{
		decoratedClient.onPermissionRequest(request);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onPermissionRequestCanceled(PermissionRequest request)
	{
		decoratedClient.onPermissionRequestCanceled(request);
	}

	/**
	 * A subclass that overrides this and still wants the wrapped client's behaviour must call
	 * super to reach it.
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		decoratedClient.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon)
	{
		decoratedClient.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTitle(WebView view, String title)
	{
		decoratedClient.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed)
	{
		decoratedClient.onReceivedTouchIconUrl(view, url, precomposed);
	}

	@Override
	public void onRequestFocus(WebView view)
	{
		decoratedClient.onRequestFocus(view);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
	{
		return decoratedClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
	}

	/**
	 * Both console overloads are forwarded separately, each to the same-named method on the
	 * wrapped client.
	 */
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID)
	{
		decoratedClient.onConsoleMessage(message, lineNumber, sourceID);
	}

	/**
	 * Both custom-view overloads are forwarded separately, so the wrapped client sees whichever
	 * form WebView calls.
	 */
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback)
	{
		decoratedClient.onShowCustomView(view, callback);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage)
	{
		return decoratedClient.onConsoleMessage(consoleMessage);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
	{
		decoratedClient.onShowCustomView(view, requestedOrientation, callback);
	}
}
