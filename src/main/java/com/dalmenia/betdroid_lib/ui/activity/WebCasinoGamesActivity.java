/*
 * Runs a casino game page in a web view, with the casino controller from the application supplying
 * the web view client, view tuning and pause/resume hooks. onCreate reads the game URL and an
 * external-window flag from the intent and closes if the URL or controller is missing. Pop-ups
 * opened by the page launch a new instance of this activity in external-window mode. That mode
 * shows a progress bar, skips the controller's pause and resume hooks, and tears the web view down
 * on pause. The web view is destroyed after a short delay on destroy, and casino logout closes the
 * activity.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.portal.Casino;
import com.dalmenia.betdroid_lib.portal.CasinoPageClient;
import com.dalmenia.betdroid_lib.web.chromeclient.BaseWebChromeClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;

public class WebCasinoGamesActivity extends AbstractWebViewActivity implements Casino.StateListener {

	/**
	 * Intent extra that turns on external-window mode. openNewTab sets it to true for every
	 * pop-up.
	 */
	public static final String BROWSER_PROGRESS = "browser_show_progress_flag";
	/**
	 * True only when the BROWSER_PROGRESS extra is set. It selects the chrome client and the pause
	 * and resume behaviour.
	 */
	private boolean mExternalWindow = false;
	private String mURL;
	private CasinoPageClient mWebViewClient;

	public static void openNewTabFromWindow(WebCasinoGamesActivity activity, WebView webView, String url) {
		activity.openNewTab(webView, url);
	}

	private void openNewTab(WebView webView, String url) {
		// Every URL the pop-up tries to load starts a separate instance of this activity in
		// external-window mode, instead of loading in place.
		startActivity(new Intent(webView.getContext(), WebCasinoGamesActivity.class).
		putExtra("intent.extra.transferred.url", url).putExtra(BROWSER_PROGRESS, true));
	}

	@Override public String getURL() {
		return mURL;
	}

	@Override public WebChromeClient getWebChromeClient() {
		// The two branches handle pop-ups the same way. External windows get a chrome client that
		// reports load progress to the layout's progress bar, and the others get the base client.
		if (mExternalWindow) {
			ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);

			return new ProgressWebChromeClient(progressBar) {
				@Override public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
					super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
					WebView newWebView = new WebView(view.getContext());
					newWebView.setWebViewClient(new WebViewClient() {
						@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
							openNewTabFromWindow(WebCasinoGamesActivity.this, view, url);
							return true;
						}
					});
					WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
					transport.setWebView(newWebView);
					resultMsg.sendToTarget();
					return true;
				}
			};
		}
		return new BaseWebChromeClient() {
			@Override public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
				WebView newWebView = new WebView(view.getContext());
				newWebView.setWebViewClient(new WebViewClient() {
					@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
						openNewTabFromWindow(WebCasinoGamesActivity.this, view, url);
						return true;
					}
				});
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(newWebView);
				resultMsg.sendToTarget();
				return true;
			}
		};
	}

	@Override public WebViewClient getWebViewClient() {
		// Created once and cached, so every call returns the same controller-made client.
		if (mWebViewClient == null) {
			mWebViewClient = getBetdroidApplication().getCasinoController().createGameWebViewClient(this);
		}
		return mWebViewClient;
	}

	@Override public void initializeViews() {
		super.initializeViews();
		getBetdroidApplication().getCasinoController().tuneWebView(mWebView);
	}

	@Override public void onCasinoLogout() {
		onDisabled();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing URL finishes the activity, but super.onCreate still runs afterwards.
			mURL = bundle.getString("intent.extra.transferred.url");
			if (mURL == null) {
				finish();
			}
			mExternalWindow = bundle.getBoolean(BROWSER_PROGRESS, false);
		}
		// Called after the extras are read, so mURL and mExternalWindow already hold their values
		// while the base onCreate runs.
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// Without a casino controller, the later calls to getCasinoController would have nothing
		// to act on, so the activity closes.
		if (BetdroidApplication.instance().getCasinoController() == null) {
			finish();
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy. If onPause already tore the web view down, mWebView is null
		// and this returns at once.
		utilizeWebView();
	}

	@Override public void onDisabled() {
		finish();
	}

	@Override public void onEnabled() {
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the game instead of stepping through web history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override public void onPause() {
		super.onPause();
		// Regular games get the controller's pause hook. External windows lose their web view on
		// pause and are not rebuilt on resume.
		if (!mExternalWindow) {
			getBetdroidApplication().getCasinoController().onPauseGame(this, mWebView);
		} else {
			utilizeWebView();
		}
	}

	@Override public void onResume() {
		super.onResume();
		if (!mExternalWindow) {
			getBetdroidApplication().getCasinoController().onResumeGame(this, mWebView);
		}
	}

	@Override public void onStop() {
		super.onStop();
		if (mWebView != null) {
			// Stops any load in progress while the activity is not visible.
			mWebView.stopLoading();
		}
	}

	@Override public void setForceReloadCasinoLobby() {
	}

	public final void utilizeWebView() {
		if (mWebView == null) {
			return;
		}
		// Detaching both clients first stops callbacks into this activity during teardown.
		mWebView.setWebChromeClient(null);
		mWebView.setWebViewClient(null);
		final ViewParent viewParent = mWebView.getParent();
		if (viewParent instanceof ViewGroup) {
			((ViewGroup) viewParent).removeView(mWebView);
			final WebView webView = mWebView;
			// Destroys the view after the zoom-controls timeout instead of immediately, using a
			// local copy because the field is cleared below.
			BetdroidApplication.instance().getHandler().postDelayed(new Runnable() {
				@Override public void run() {
					webView.destroy();
				}
			}, ViewConfiguration.getZoomControlsTimeout());
			// Cleared only when the view had a ViewGroup parent, so a detached view is kept and
			// the field stays set.
			mWebView = null;
		}
	}
}
