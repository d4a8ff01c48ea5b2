/*
 * Stand-alone web page screen with its own header of close, back, forward and reload buttons,
 * driven entirely by intent extras. loadData reads the URL, title and button flags from the launch
 * intent or any later intent, loads the page and shows a full-screen progress dialog. The web view
 * client hides that dialog when a page finishes. mailto links open an email app, and URLs
 * containing "bwinex" go to the wrapper handler. Pop-up windows are given a temporary web view
 * whose first navigation opens in a Chrome tab. Back steps through web history before closing.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.WrapperUrlLoadingHandler;


/**
 * Standalone activity that shows a web page with its own header controls.
 */

public class SelfStandingWebViewActivity extends FragmentActivity {

	/**
	 * Intent extra keys read by loadData. The three button flags default to false, which hides
	 * their buttons.
	 */
	public static final String START_ACT_ENABLE_FORWARD = "enable_forward";
	public static final String START_ACT_ENABLE_BACKWARD = "enable_backward";
	public static final String START_ACT_ENABLE_RELOAD =  "enable_reload";
	public static final String START_ACT_URL_CONTENT = "urlContent";
	public static final String START_ACT_TITLE_CONTENT = "titleContent";

	public static final String START_ACT_REQUEST_CONTENT = "requestContent";

	/**
	 * Progress dialog created once in onCreate. It is shown when a load starts and dismissed when
	 * a page finishes.
	 */
	private Dialog dialog;
	private WebView webView;

	@Override
	public void onBackPressed() {
		// Routes system back through the same history-first logic as the header back button.
		doBack();
	}

	/**
	 * @param requestContent general handler of {@link Intent} containing incoming content
	 */
	private void loadData(Intent requestContent) {
		// A null intent is ignored. An empty or missing URL shows a toast and finishes instead of
		// loading.
		if(requestContent != null) {
			String url = requestContent.getStringExtra(START_ACT_URL_CONTENT);
			if (TextUtils.isEmpty(url)) {
				Toast.makeText(this, "URL not found.", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				webView.loadUrl(url);
				// Shows the dialog right away rather than waiting for onPageStarted.
				showLoading(true);

				// Rebuilt on each call, so a new intent replaces the title and button visibility.
				prepareWebViewHeader(this,
						requestContent.getStringExtra(START_ACT_TITLE_CONTENT),
						requestContent.getBooleanExtra(START_ACT_ENABLE_BACKWARD, false),
						requestContent.getBooleanExtra(START_ACT_ENABLE_FORWARD, false),
						requestContent.getBooleanExtra(START_ACT_ENABLE_RELOAD, false));
			}
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_standing_web_view);


		// The stored status colours must be strings that Color.parseColor accepts, or it throws
		// IllegalArgumentException.
		ActivityHelper.setStatusBarColor(this, Color.parseColor(Prefs.getStatusTopColor(this)), Color.parseColor(Prefs.getStatusBottomColor(this)));

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Must run before loadData, because showLoading does nothing while dialog is null.
		createProgressDialog();

		webView.setWebViewClient(new WebViewClient() {

			@Override public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				setLoadingFor(SelfStandingWebViewActivity.this, false);
			}

			@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				setLoadingFor(SelfStandingWebViewActivity.this, true);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// mailto links are always consumed, so the web view never tries to load them.
				if (MailTo.isMailTo(url)) {
					onInterceptMailToScheme(Uri.parse(url));
					return true;
				}
				try {
					// Matches the substring anywhere in the URL. If the handler throws, the trace
					// is printed and the URL falls through to default loading.
					if(url.contains("bwinex")){
						WrapperUrlLoadingHandler.getInstance().onInterceptBwinExUriScheme(url);
						return true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				// Supplies a fresh web view for the new window instead of showing content inside
				// it. Its first navigation is sent to a Chrome tab and consumed there.
				super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);

				WebView newWebView = new WebView(view.getContext());
				newWebView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						WrapperUrlLoadingHandler.launchUrlInChromeTab(SelfStandingWebViewActivity.this, url);
						return true; // Return true because Url loading start using ChromeTab
					}
				});

				// The WebViewTransport in resultMsg receives the new view, and sending the message
				// gives it back to the opener.
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(newWebView);
				resultMsg.sendToTarget();
				return true;
			}
		});

		loadData(getIntent());
	}

	@Override public void onNewIntent(Intent intent) {
		// Handles a re-delivered intent the same way as the launch intent: it loads the new URL
		// and rebuilds the header.
		loadData(intent);
		super.onNewIntent(intent);
	}

	private void doBack() {
		// Steps back through page history while there is any, and closes the activity only once
		// the history is exhausted.
		if (webView.canGoBack()) {
			webView.goBack();
		}else {
			finish();
		}
	}

	private void prepareWebViewHeader(FragmentActivity activity,
			String title,
			boolean enableBrowseBackButton, boolean enableBrowseForwardButton, boolean enableRefreshButton) {

		((TextView) activity.findViewById(R.id.header_title)).setText(TextUtils.isEmpty(title) ? "" : title);
		((ImageButton) activity.findViewById(R.id.header_close_button)).setOnClickListener(getBrowseCloseClickListener());

		ImageButton browseBack = ((ImageButton) activity.findViewById(R.id.header_browse_back));
		browseBack.setOnClickListener(getBrowseBackClickListener());

		ImageButton browseForward = ((ImageButton) activity.findViewById(R.id.header_browse_forward));
		browseForward.setOnClickListener(getBrowseForwardClickListener());

		ImageButton browseReload =((ImageButton) activity.findViewById(R.id.header_browse_refresh));
		browseReload.setOnClickListener(getRefreshClickListener());

		// Buttons hidden with GONE take no space. The close button is always visible.
		browseBack.setVisibility(enableBrowseBackButton ? View.VISIBLE : View.GONE);
		browseForward.setVisibility(enableBrowseForwardButton ? View.VISIBLE : View.GONE);
		browseReload.setVisibility(enableRefreshButton ? View.VISIBLE : View.GONE);
	}

	private View.OnClickListener getBrowseBackClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBackFor(SelfStandingWebViewActivity.this);
			}
		};
	}

	private View.OnClickListener getBrowseForwardClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing when there is no forward history.
				if (getWebView(SelfStandingWebViewActivity.this).canGoForward()) {
					getWebView(SelfStandingWebViewActivity.this).goForward();
				}
			}
		};
	}

	private View.OnClickListener getRefreshClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getWebView(SelfStandingWebViewActivity.this).reload();
			}
		};
	}

	private View.OnClickListener getBrowseCloseClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
	}

	/**
	 * Static accessors that the anonymous listeners and the web view client use to reach this
	 * instance's web view, back logic and loading state.
	 */
	public static WebView getWebView(SelfStandingWebViewActivity activity){
		return activity.webView;
	}

	public static void goBackFor(SelfStandingWebViewActivity activity){
		activity.doBack();
	}

	public static void setLoadingFor(SelfStandingWebViewActivity activity, boolean progressShouldBeDisplayed){
		activity.showLoading(progressShouldBeDisplayed);
	}

	private void showLoading(boolean progressShouldBeDisplayed){
		// Safe to call repeatedly. It shows only when hidden and dismisses only when showing, and
		// it does nothing before createProgressDialog.
		if(dialog != null) {
			if (progressShouldBeDisplayed && !dialog.isShowing()) {
				dialog.show();
			}

			if (!progressShouldBeDisplayed && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	private void createProgressDialog() {
		if (dialog == null) {
			// Full-screen, untitled and transparent-backed dialog. It can be cancelled with back
			// but not by touching outside it.
			dialog = new Dialog(this, android.R.style.Theme_Black);
			final View view = LayoutInflater.from(this).inflate(R.layout.progressbar_item, null);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.setContentView(view);
		}
	}

	public void onInterceptMailToScheme(Uri uri) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Checks for a handling activity first, so a device without an email app gets a toast
		// instead of an ActivityNotFoundException.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		} else {
			Toast.makeText(this, "No email app is installed", Toast.LENGTH_SHORT).show();
		}
	}
}
