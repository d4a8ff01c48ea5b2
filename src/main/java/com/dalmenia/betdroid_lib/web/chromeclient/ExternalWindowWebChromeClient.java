/*
 * Handles a page's request to open a new window by giving WebView a fresh WebView that is not
 * added to any layout here. That WebView's client catches the URL the page then tries to load and
 * starts an activity for it instead: a deep-link intent when SystemHelper returns one, otherwise
 * the common web view activity with the URL passed along. Every other chrome callback goes to the
 * wrapped client through the decorator base.
 */
package com.dalmenia.betdroid_lib.web.chromeclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.common_lib.Logger.Type;
import com.dalmenia.betdroid_lib.util.SystemHelper;

public class ExternalWindowWebChromeClient extends WebChromeClientDecorator
{
	public ExternalWindowWebChromeClient(WebChromeClient decoratedClient)
	{
		this.decoratedClient = decoratedClient;
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg)
	{
		// The new view uses the opener's context, so the Activity check in the client below tests
		// that same context.
		WebView newWebView = new WebView(view.getContext());
		newWebView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView newWebView,
					String url)
			{
			      if (newWebView == null){
			    	  Logger.e(Type.Web,"ExternalWindowWebChromeClient onCreateWindow  shouldOverrideUrlLoading view=null"+ " url="+url);
			    	  return false;
			      }
			        // Starting an activity here needs an Activity context; returning false instead
			        // lets the WebView load the URL itself.
			        if (!(newWebView.getContext() instanceof Activity)){
			        	Logger.e(Type.Web,"ExternalWindowWebChromeClient onCreateWindow  shouldOverrideUrlLoading webView.getContext()="+newWebView.getContext()+" url="+url);
			        	return false;
			        }
				Context context = newWebView.getContext();
				Intent intent;
                intent = SystemHelper.getDeepLinkIntent(context, url);

                // A null intent means the URL is not a deep link, so it falls back to the app's
                // own web view activity, with the URL in the extra it reads.
                if (intent == null) {
                    intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("intent.extra.transferred.url", url);
                }

				context.startActivity(intent);
				return true;
			}
		});

		// WebView receives the new window through the transport in resultMsg.obj. Sending the
		// message completes that handoff, and returning true tells WebView a window was created.
		WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
		webViewTransport.setWebView(newWebView);
		resultMsg.sendToTarget();

		return true;
	}
}
