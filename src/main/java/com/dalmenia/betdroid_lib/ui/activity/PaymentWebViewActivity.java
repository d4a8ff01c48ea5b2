/*
 * Opens the deposit or cashier page in a web view. The static start and buildStartIntent helpers
 * pack a deposit flag and a call place into the launch intent. onCreate unpacks both before the
 * base class starts, getURL turns them into the page address, and a custom web view client hands
 * the app's own URI scheme to the home activity. When the page is opened from the slide menu, the
 * cookies for its scheme and host are blanked both on create and on destroy. Pausing with a valid
 * session asks for a balance refresh.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;

import java.net.URL;

/**
 * Activity to display the deposit or cashier web page.
 */
public class PaymentWebViewActivity extends AbstractWebViewActivity {
	/**
	 * Intent extra keys shared by the builders and onCreate. The call place travels as its enum
	 * ordinal, not its name.
	 */
	private static final String INTENT_EXTRA_PAYMENT_CALL_PLACE = "extra_payment_call_place";
	private static final String INTENT_EXTRA_PAYMENT_IS_DEPOSIT = "extra_payment_is_deposit";
	private static final String INTENT_EXTRA_ON_FINISH_DEEPLINK = "extra_on_finish_deeplink";

	/**
	 * Read from the intent in onCreate. It picks the URL suffix in getURL and decides whether
	 * cookies are reset.
	 */
	private PaymentCallPlace paymentCallPlace;
	/**
	 * True loads the deposit URL and false loads the cashier URL. It defaults to true when the
	 * extra is absent.
	 */
	private boolean isDeposite;

	/**
	 * Deposit shortcut: it delegates with isDeposite set to true.
	 */
	public static Intent buildStartIntent(final Context context,
											 final PaymentCallPlace paymentCallPlace,
											 final boolean newTask) {

		return buildStartIntent(context, true, paymentCallPlace, newTask);
	}

	public static void start(final Context context,
							 final PaymentCallPlace paymentCallPlace,
							 final boolean newTask) {

		start(context, true, paymentCallPlace, newTask);
	}

	/**
	 * Base builder that every other start and buildStartIntent overload ends up calling.
	 * FLAG_ACTIVITY_NEW_TASK is needed when the caller's context is not an activity.
	 */
	public static Intent buildStartIntent(final Context context,
											 final boolean isDeposite, final PaymentCallPlace paymentCallPlace,
											 final boolean newTask) {

		final Intent intent = new Intent(context, PaymentWebViewActivity.class);
		if (newTask) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// Stored as an ordinal, so onCreate can restore it by indexing values(). Reordering the
		// enum constants changes which place an intent already built refers to.
		intent.putExtra(INTENT_EXTRA_PAYMENT_CALL_PLACE, paymentCallPlace.ordinal());
		intent.putExtra(INTENT_EXTRA_PAYMENT_IS_DEPOSIT, isDeposite);
		return intent;
	}

	public static void start(final Context context,
						final boolean isDeposite,
						final PaymentCallPlace paymentCallPlace,
						final boolean newTask) {

		context.startActivity(buildStartIntent(context, isDeposite, paymentCallPlace, newTask));
	}

	public static void start(
								final Context context,
								final PaymentCallPlace paymentCallPlace,
								final boolean newTask,
								final boolean hideBackButton) {

		start(context, true, paymentCallPlace, newTask, hideBackButton);
	}

	/**
	 * Builds on the base intent and adds the hide-back-button flag under a literal key instead of
	 * one of the constants above.
	 */
	public static Intent buildStartIntent(
								final Context context,
								final boolean isDeposite,
								final PaymentCallPlace paymentCallPlace,
								final boolean newTask,
								final boolean hideBackButton) {

		final Intent intent = buildStartIntent(context, isDeposite, paymentCallPlace, newTask);
		intent.putExtra("extra_hide_back_button", hideBackButton);
		return intent;
	}

	public static void start(final Context context,
							 final boolean isDeposite, final PaymentCallPlace paymentCallPlace,
							 final boolean newTask,
							 final boolean hideBackButton) {

		context.startActivity(buildStartIntent(context, isDeposite, paymentCallPlace, newTask, hideBackButton));
	}

	@Override
	public String getURL() {
		// For example, a slide-menu deposit becomes the deposit URL followed by the slider
		// config's UI-controls string. Every other call place gets the plain deposit or cashier
		// URL.
		String url = isDeposite ? AppUrls.cashier().getDeposit() : AppUrls.cashier().getCashier();
		if(paymentCallPlace == PaymentCallPlace.SLIDE_MENU){
			url += AppConfig.instance().getSliderGameConfig().getDepositPageUIControls();
		}

		return url;
	}

	@Override
	public void initializeViews() {
		super.initializeViews();
		// Replaces the web view client set by the base initializeViews, so it must run after
		// super.
		mWebView.setWebViewClient(new BaseWebViewClient(this) {
			/**
			 * Intercept the application's own uri scheme.
			 *
			 * @param url application uri scheme.
			 */
			@Override
			public void onInterceptBwinUriScheme(WebView view, Uri url) {
				try {
					// Forwards the app-scheme URI to the configured home activity as an
					// ACTION_VIEW intent carrying that URI as data.
					final Intent homeIntent = new Intent(PaymentWebViewActivity.this, AppHelper.getInstance().getHomeActivityClass());
					homeIntent.setAction(Intent.ACTION_VIEW);
					homeIntent.setData(url);
					startActivity(homeIntent);
					// Closes the payment page only after the home activity has started. If no
					// activity matches, the exception is logged and the page stays open.
					finish();
				} catch (ActivityNotFoundException e) {
					AppLogger.logException(e);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The extra must have been written by a buildStartIntent overload, because the value is
		// used directly as an index into PaymentCallPlace.values().
		final int paymentCallPlaceOrdinal = getIntent().getIntExtra(INTENT_EXTRA_PAYMENT_CALL_PLACE, -1);
		paymentCallPlace = PaymentCallPlace.values()[paymentCallPlaceOrdinal];
		isDeposite = getIntent().getBooleanExtra(INTENT_EXTRA_PAYMENT_IS_DEPOSIT, true);
		Tracker.handleDepositLinkClick();
		// Runs after both fields are set and before super.onCreate. cookieReset depends on
		// paymentCallPlace, and getURL depends on isDeposite.
		clearCookies();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Creates the CookieSyncManager instance, then resets cookies only for the slide-menu call
	 * place.
	 */
	private void clearCookies() {
		CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();

		if(paymentCallPlace == PaymentCallPlace.SLIDE_MENU){
			cookieReset();
		}
	}

	/**
	 * Blanks every cookie visible for the page's scheme and host. A null domain or no cookies
	 * leaves everything untouched. For example, "sid=abc; lang=en" is split into two entries, and
	 * each name is rewritten with an empty value, giving "sid=;" and " lang=;".
	 */
	private void cookieReset() {
		final String cookieDomain = getDomainName(getURL());
		if(cookieDomain != null) {
			CookieManager cookieManager = CookieManager.getInstance();
			final String cookie = cookieManager.getCookie(cookieDomain);
			if (cookie != null) {
				final String[] temp = cookie.split(";");
				for(String s : temp){
					final String[] cookieName = s.split("=");
					cookieManager.setCookie(cookieDomain, cookieName[0] + "=;");
				}
				// Flushes once, after all names are rewritten, so the blanked values are
				// persisted.
				cookieManager.flush();
			}
		}
	}

	private String getDomainName(String url) {
		try {
			URL link = new URL(url);
			final String host = link.getHost();
			final String protocol = link.getProtocol();
			return String.format("%s://%s", protocol, host);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Repeats the slide-menu reset on destroy, so cookies set by the page during the visit are
		// blanked as well.
		if(paymentCallPlace == PaymentCallPlace.SLIDE_MENU) {
			cookieReset();
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		// The balance is refreshed only for a valid session, on every pause, including when the
		// activity finishes.
		if (Session.instance().isValid()) {
			AppHelper.getInstance().updateUserBalance(false);
		}
	}


	/**
	 * Where the payment page was opened from. Each constant carries a tracking parameter, and
	 * UNDEFINED carries an empty one.
	 */
	public enum PaymentCallPlace {
		UNDEFINED(""), ACTIVITY_HEADER("in11142"), SLIDE_MENU("in11143"),
		BETSLIP_KEYBOARD("in11161"), QUICKBET_KEYBOARD("in11163"), MINIGAME("in11164"),
        ACCOUNT_INFO("in11166");

		public final String trackingParameter;

		PaymentCallPlace(String trackingParameter) {
			this.trackingParameter = trackingParameter;
		}
	}
}
