/*
 * Runs the login screen and hands the actual sign-in to Authorize. It reads navigation arguments,
 * fills the username and password fields from the last username and from stored or encrypted
 * credentials, and wires the stay-logged-in and fingerprint toggles through AutoLoginHelper. Setup
 * follows the lifecycle: onCreate reads arguments, onCreateView binds views, onStart attaches
 * click handlers and allows the progress dialog, and onResume registers listeners, restores toggle
 * states and may start an auto-login. onPause and onStop undo that registration and permission.
 * The nested DatePickerFragment sends a picked birthday back to whichever LoginFragment is
 * current.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.crypt.CryptUtil;
import com.dalmenia.betdroid_lib.crypt.KeySafe;
import com.dalmenia.betdroid_lib.freebet.FreeBetBannerBuilder;
import com.dalmenia.betdroid_lib.freebet.FreebetStorage;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.LoginUIHelper;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.regulations.CountryRegulationData;
import com.dalmenia.betdroid_lib.regulations.RegulationViewHolder;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.LoginForgottenPasswordWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.LoginForgottenUserIdWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.LoginRegisterWebViewActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SwipeBackLockTouchListener;
import com.dalmenia.betdroid_lib.util.Tuple;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Listens for config arrival and for AutoLoginHelper events, both registered in onResume and
 * removed in onPause.
 */
public class LoginFragment extends AbstractNavigableFragment implements AppConfig.ConfigListener, AutoLoginHelper.Listener {
	protected static final String TAG = "com.dalmenia.betdroid_lib.ui.fragment.LoginFragment";

	/**
	 * Argument keys read by readArguments, both at creation and again when onChangedContent
	 * delivers new arguments.
	 */
	public static String DEEP_LINK_MANUAL_EXTRA = "deep_link_manual_extra";
	public static String SSO_EXTRA = "sso_extra";
	public static String USERNAME_EXTRA = "username_extra";
	public static String SOURCE_EXTRA = "source_extra";
	public static String HIDE_REGISTER_EXTRA = "hide_register_extra";

	private BetdroidApplication mApplication;
	private Context mContext;

	/**
	 * The progress dialog is on screen only while both flags are true: one says a login wants it,
	 * the other says the fragment is between onStart and onStop.
	 */
	private boolean mIsProgressDialogVisible;
	private boolean mCanBeProgressDialogShown;
	private ProgressDialog mProgressDialog;
	private String mLastUserName;

	private String mRequiredSSO;
	private String mRequiredUsername;
	private String mSource;

	private boolean mDeeplinkManualLogin;

	private View mStayLoggedInContainer;
	private View mFingerprintLoginContainer;
	private CompoundButton mStayLoggedInToggle;
	private CompoundButton mFingerprintLoginToogle;

	private EditText mLoginEditText;
	private EditText mPasswordEditText;
	private Button loginButton;
	private FrameLayout registerNowArea;
	private FrameLayout forgottenPasswordArea;
	private FrameLayout forgottenUserIDArea;

	/**
	 * Set when a toggle was switched on but AutoLoginHelper refused it; onResume checks the
	 * condition again once and then clears the flag.
	 */
	private boolean checkAutologinConditionsOnResume;
	private boolean checkFingerprintConditionsOnResume;

	private CountryRegulationData regulationData;

	private TextView mUserBirthdayTextView;
	private Date mUserBirthday;

	private LoginUIHelper loginUIHelper;

	private boolean mHideRegistration;

	/**
	 * Registered in onResume and unregistered in onPause, so the regulation block is rebuilt only
	 * while the fragment is resumed.
	 */
	private BroadcastReceiver mInitializeResourseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			tryToShowRegulationInfo();
		}
	};

	/**
	 * Takes the application context in the constructor, so mContext is usable before the fragment
	 * is attached to an activity.
	 */
	public LoginFragment() {
		mApplication = BetdroidApplication.instance();
		mContext = mApplication.getApplicationContext();
	}

	/**
	 * Null checks let this run from tryAutologin or onResume even if views are not bound;
	 * focusOnInputViews makes the fields focusable again.
	 */
	private void autoLoginFieldsFocusDisable() {
		if (mLoginEditText != null) {
			mLoginEditText.setFocusable(false);
			mLoginEditText.clearFocus();
		}

		if (mPasswordEditText != null) {
			mPasswordEditText.setFocusable(false);
			mPasswordEditText.clearFocus();
		}
	}

	/**
	 * Each login gets a new listener that ties the progress dialog to the start and end of the
	 * procedure and sends failures to handleLoginError.
	 */
	private Authorize.LoginProcedureListener createLoginProcedureListener() {
		return new Authorize.LoginProcedureListener() {
			@Override
			public void onPreExecute() {
				setIsProgressDialogVisible(true);
			}

			@Override
			public void onFailedToLogin(int statusCode, int errorCode) {
				handleLoginError(statusCode, errorCode);
			}

			@Override
			public void onProcessLoginFinished() {
				setIsProgressDialogVisible(false);
			}
		};
	}

	/**
	 * A username passed in the arguments wins over the last saved one. Saved credentials fill the
	 * password only outside a deep-link manual login. The saved username (a.a) is used only if the
	 * field is still empty, so a required username is not overwritten. In a deep-link manual login
	 * the password is always cleared.
	 */
	private void displayLastUsername() {
		final String usernameToDisplay = mRequiredUsername != null ? mRequiredUsername : Prefs.getLastUsername(mContext);
		mLastUserName = usernameToDisplay;

		if (mLastUserName != null && !(mLastUserName.isEmpty())) {
			mLoginEditText.setText(mLastUserName);
			mLoginEditText.requestFocus();
		} else {
			mPasswordEditText.requestFocus();
		}

		if (!mDeeplinkManualLogin) {
			Tuple.AB<Tuple.AB<String, String>, Tuple.AB<Boolean, Boolean>> savedCredentials = AutoLoginHelper.getInstance().getUserCredentials();
			if (savedCredentials.a.b != null) {
				mPasswordEditText.setText(savedCredentials.a.b);
				mPasswordEditText.setSelection(mPasswordEditText.getText().length());
				if (mLoginEditText.getText().length() == 0) {
					mLoginEditText.setText(savedCredentials.a.a);
				}
			}
		} else {
			mPasswordEditText.setText("");
		}
	}

	/**
	 * Runs only when the password field is empty. If decryption yields null, or unpacking fails,
	 * the field stays unchanged. The second unpacked string is the password, and the cursor is
	 * moved to its end.
	 */
	private void fillPassword() {
		if (mPasswordEditText.getText().length() == 0) {
			String encryptedCredentials = Prefs.getEncryptedUserCredentials(mContext);
			String decryptedCredentials = CryptUtil.decrypt(encryptedCredentials);
			Tuple.AB<String, String> credentials = null;
			if (decryptedCredentials != null) {
				credentials = CryptUtil.unpackStrings(decryptedCredentials);
			}

			if (credentials != null) {
				mPasswordEditText.setText(credentials.b);
				mPasswordEditText.setSelection(mPasswordEditText.getText().length());
			}
		}
	}

	private void focusOnInputViews() {
		mLoginEditText.setFocusable(true);
		mLoginEditText.setFocusableInTouchMode(true);
		mPasswordEditText.setFocusable(true);
		mPasswordEditText.setFocusableInTouchMode(true);
	}

	/**
	 * With DOB login disabled this returns null, so Authorize receives no birthday even if one was
	 * picked.
	 */
	private Date getUserDateOfBirth() {
		if (AppConfig.instance().getFeaturesConfig().isEnableDOBLogin()) {
			return mUserBirthday;
		}
		return null;
	}

	/**
	 * The reference is dropped even when the dialog was not showing, so the next
	 * showProgressDialog builds a fresh dialog.
	 */
	private void hideProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		mProgressDialog = null;
	}

	/**
	 * When a feature is unavailable its row is hidden and no listener is attached. If
	 * AutoLoginHelper rejects a check, the toggle is reset to false. That reset fires the listener
	 * again with isChecked false, which does not enter the branch, so there is no loop.
	 */
	private void initCheckBoxes() {
		if (!Prefs.isEnableAutoLogin(mContext)) {
			mStayLoggedInContainer.setVisibility(View.GONE);
		} else {
			mStayLoggedInToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					Tracker.handleStaySignedInCheckboxClick(buttonView, isChecked);
					boolean checked = AutoLoginHelper.getInstance().onAutologinChecked(getActivity(), isChecked);
					if (isChecked && !checked) {
						checkAutologinConditionsOnResume = true;
						mStayLoggedInToggle.setChecked(false);
					}
				}
			});
		}

		if (!Fingerprint.instance().isEnabled()) {
			mFingerprintLoginContainer.setVisibility(View.GONE);
		} else {
			mFingerprintLoginToogle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					boolean checked = AutoLoginHelper.getInstance().onFingerprintChecked(getActivity(), isChecked);
					if(isChecked && !checked) {
						checkFingerprintConditionsOnResume = true;
						mFingerprintLoginToogle.setChecked(false);
					}
				}
			});
		}
	}

	/**
	 * Chooses the LoginUIHelper constructor that includes the birthday view when DOB login is on.
	 * It is called in both onStart and onResume, so a new helper replaces the one whose watchers
	 * onPause removed.
	 */
	private void initLoginFields() {
		if (AppConfig.instance().getFeaturesConfig().isEnableDOBLogin()) {
			loginUIHelper = new LoginUIHelper(loginButton, mLoginEditText, mPasswordEditText, mUserBirthdayTextView);
		} else {
			loginUIHelper = new LoginUIHelper(loginButton, mLoginEditText, mPasswordEditText);
		}
	}

	private boolean isLoginFailure(Intent intent) {
		return intent != null && intent.hasExtra("error_message");
	}

	/**
	 * The deep-link flag is written into the activity intent before the login starts, so later
	 * code reading that intent sees it.
	 */
	private void login(String username, String password, boolean autoLogin, boolean fingerprintLogin, boolean deeplinkManualLogin) {
		getActivity().getIntent().putExtra("deeplink_manual_login", deeplinkManualLogin);
		final Date userBirthDay = getUserDateOfBirth();

		Authorize.instance().startLogin(getActivity(), username, password, userBirthDay, autoLogin, fingerprintLogin, createLoginProcedureListener());
	}

	/**
	 * Uses the same decrypt-and-unpack path as fillPassword. With credentials present it records
	 * the deep-link flag, shows the progress dialog and fills the password. Otherwise it restores
	 * focus and keyboard and clears the password.
	 */
	private void onAutoLoginWithSavedCredentials() {

		String encryptedCredentials = Prefs.getEncryptedUserCredentials(mContext);
		String decryptedCredentials = CryptUtil.decrypt(encryptedCredentials);
		Tuple.AB<String, String> credentials = null;
		if (decryptedCredentials != null) {
			credentials = CryptUtil.unpackStrings(decryptedCredentials);
		}

		if (credentials != null) {
			mHomeActivity.getIntent().putExtra("deeplink_manual_login", mDeeplinkManualLogin);

			setIsProgressDialogVisible(true);
			mPasswordEditText.setText(credentials.b);
		} else {
			prepareLoginViews();
			mPasswordEditText.setText("");
		}
	}

	/**
	 * A null bundle leaves the fields as they were. Missing keys yield null strings and false
	 * booleans from Bundle defaults.
	 */
	private void readArguments(Bundle args) {
		if (args != null) {
			mRequiredSSO = args.getString(SSO_EXTRA);
			mRequiredUsername = args.getString(USERNAME_EXTRA);
			mSource = args.getString(SOURCE_EXTRA);
			mDeeplinkManualLogin = args.getBoolean(DEEP_LINK_MANUAL_EXTRA);
			mHideRegistration = args.getBoolean(HIDE_REGISTER_EXTRA);
		}
	}

	/**
	 * A toggle starts checked only outside a deep-link manual login, and then only when either the
	 * preference or the saved credential flag is set. Flag b.b drives fingerprint and b.a drives
	 * stay-logged-in. Because listeners may already be attached, any state change here also runs
	 * them.
	 */
	private void setInitialToggleStates() {
		Tuple.AB<Tuple.AB<String, String>, Tuple.AB<Boolean, Boolean>> savedCredentials = AutoLoginHelper.getInstance().getUserCredentials();
		if(!mDeeplinkManualLogin &&  (Prefs.isFingerprintLogin(mContext) || savedCredentials.b.b)) {
			mFingerprintLoginToogle.setChecked(true);
		} else {
			mFingerprintLoginToogle.setChecked(false);
		}

		if(!mDeeplinkManualLogin && (Prefs.isAutoLogin(mContext) || savedCredentials.b.a)) {
			mStayLoggedInToggle.setChecked(true);
		} else {
			mStayLoggedInToggle.setChecked(false);
		}
	}

	/**
	 * Defaults the birthday to January 1 of the year eighteen years back. For a current year Y,
	 * the calendar moves to Y-18 and the month and day are then set to January 1, while the time
	 * of day is kept.
	 */
	private void setInitialUserBirthday() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.YEAR, -18);
		int year = calendar.get(Calendar.YEAR);
		calendar.set(year, Calendar.JANUARY, 1);
		Date initialDate = calendar.getTime();
		mUserBirthday = initialDate;
	}

	/**
	 * Creates the dialog lazily and shows it only if it is not already showing, so repeated calls
	 * leave one dialog.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = UiHelper.createProgressDialog(getActivity(), getResources().getString(R.string.string_empty));
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * Whatever the outcome (complete, failed or cancelled), the spinner is hidden and the info
	 * message shown; only the start of loading shows the spinner.
	 */
	private void startLoadImageTask(final String url, final RegulationViewHolder holder) {
		ImageLoader.getInstance().displayImage(url, holder.image, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.infoMessage.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.infoMessage.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.infoMessage.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				holder.progressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Returns early when the view is gone, since the receiver can fire at any time while the
	 * fragment is registered. If several entries have the licence-info key, the last one wins.
	 * regulationData is a field, so a match from an earlier call is kept. The HTML text is shown
	 * as trimmed plain text.
	 */
	private void tryToShowRegulationInfo() {
		List<CountryRegulationData> countryRegulationsData = BetdroidApplication.instance().getCountryRegulationsData();
		View view = getView();
		if (view == null ) {
			return;
		}
		final RegulationViewHolder holder = new RegulationViewHolder(view);
		if (countryRegulationsData != null) {
			for (CountryRegulationData data : countryRegulationsData) {
				if (data.getArticleKey().equalsIgnoreCase("licence-info")) {
					regulationData = data;
				}
			}
			if (regulationData != null) {
				startLoadImageTask(regulationData.getImageURL(), holder);
				if (regulationData.getText() != null && !StringHelper.isEmptyString(regulationData.getText())) {
					holder.infoMessage.setText(Html.fromHtml(regulationData.getText()).toString().trim());
				}
				if (regulationData.getTitleLink() != null && !StringHelper.isEmptyString(regulationData.getTitleLink())){
					holder.layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Activity activity = getActivity();
							// Checks the activity again at click time because the fragment may
							// have detached since the listener was set.
							if (activity != null && regulationData != null) {
								Tracker.handleUkLicenseInfoWebPage();
								Intent intent = new Intent(mContext, CommonWebViewActivity.class);
								intent.putExtra("intent.extra.transferred.url", regulationData.getTitleLink());
								activity.startActivity(intent);
							}
						}
					});
				}

			} else {
				holder.layout.setVisibility(View.GONE);
			}
		} else {
			holder.layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Any existing banner is removed first, so repeated calls do not stack banners. For example, a
	 * count of 3 builds the multiple-offer banner, 1 builds a banner for the single stored
	 * freebet, and 0 adds nothing. The banner goes in at index 0, the top of the root view.
	 */
	private void updateFreebetBanner() {
		ViewGroup parent = (ViewGroup) getView();
		if (parent != null) {
			parent.removeView(parent.findViewById(R.id.freebet_banner));

			FreebetStorage freeBetStorage = mApplication.getFreebetStorage();
			if (freeBetStorage.isFreebetsActivated()) {
				View banner = null;
				int freebetCount = freeBetStorage.getCount();
				if (freebetCount > 1) {
					banner = FreeBetBannerBuilder.newMultipleFreebetsActivationOfferBanner(mHomeActivity, freebetCount);
				} else if (freebetCount == 1) {
					banner = FreeBetBannerBuilder.newActivationOfferBanner(mHomeActivity, freeBetStorage.toList().get(0));
				}

				if (banner != null) {
					parent.addView(banner, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		}
	}

	// AutoLoginHelper.Listener overrides
	@Override
	public void onAutologinSuccess() {
	}

	/**
	 * An auto-login start event runs the same decision chain as onResume, through tryAutologin.
	 */
	@Override
	public void onAutologinStarted() {
		tryAutologin();
	}

	/**
	 * Restores manual login: the fields become focusable, the keyboard opens, the password is
	 * cleared, the toggles are reset from preferences and the progress dialog is lowered.
	 */
	@Override
	public void onAutologinFail() {
		focusOnInputViews();
		prepareLoginViews();
		mPasswordEditText.setText("");
		setInitialToggleStates();

		setIsProgressDialogVisible(false);
	}

	/**
	 * The workflow type and save flag travel to the login procedure through the activity intent,
	 * so they must be set before startAutoLogin.
	 */
	public void autoLogin(String token, String workflowType, boolean saveCredentials) {
		getActivity().getIntent().putExtra("external_workflow_type", workflowType);
		getActivity().getIntent().putExtra("save_credentials", saveCredentials);
		Authorize.instance().startAutoLogin(getActivity(), token, createLoginProcedureListener());
	}

	// AbstractNavigableFragment overrides
	@Override
	public int getContentLayoutID() {
		return R.layout.frag_login;
	}

	/**
	 * If hiding the keyboard returned true, the exit animation waits 300 ms so the keyboard can
	 * close before the screen leaves.
	 */
	@Override
	public com.nineoldandroids.animation.Animator getExitAnimation() {
		final com.nineoldandroids.animation.Animator animation = super.getExitAnimation();
		if (UiHelper.hideKeyboard(getActivity())) {
			animation.setStartDelay(300L);
		}
		return animation;
	}

	@Override
	public int getHeaderPanelTitleID() {
		return R.string.string_empty;
	}

	@Override
	public CarouselType getType() {
		return CarouselType.LOGIN;
	}

	/**
	 * On status 403 the password is cleared. With DOB login shown and error code 655, the birthday
	 * text is also cleared and the value reset to its default. Focus is restored for every
	 * failure.
	 */
	public void handleLoginError(int statusCode, int errorCode) {
		if (statusCode == 403) {
			mPasswordEditText.setText("");
			if (mUserBirthdayTextView != null && errorCode == 655) {
				mUserBirthdayTextView.setText("");
				setInitialUserBirthday();
			}
		}
		focusOnInputViews();
	}

	/**
	 * New arguments rerun the same setup as a fresh start (argument read, toggles, fields,
	 * auto-login); a null bundle changes nothing.
	 */
	@Override
	public void onChangedContent(Bundle arguments) {
		super.onChangedContent(arguments);
		if (arguments != null) {
			readArguments(arguments);
			setInitialToggleStates();
			displayLastUsername();
			tryAutologin();
		}
	}

	// AppConfig.ConfigListener overrides
	@Override
	public void onConfigObtained(AppConfig appConfig) {
		// The callback may arrive off the UI thread, so the view change is posted to the activity;
		// without an activity it is dropped.
		if (mHomeActivity != null) {
			mHomeActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!BetdroidApplication.instance().getBrandConfig().hasForgottenUsernameOnLoginScreen()) {
						forgottenUserIDArea.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	// Override frameworks methods:
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readArguments(getArguments());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);

		mStayLoggedInToggle = (CompoundButton) view.findViewById(R.id.login_rememberCheckbox);
		mStayLoggedInToggle.setOnTouchListener(new SwipeBackLockTouchListener());

		mFingerprintLoginToogle = (CompoundButton) view.findViewById(R.id.login_fingerprintCheckbox);
		mFingerprintLoginToogle.setOnTouchListener(new SwipeBackLockTouchListener());

		mStayLoggedInContainer = view.findViewById(R.id.stay_logged_in_container);
		mFingerprintLoginContainer = view.findViewById(R.id.login_fingerprint_container);

		mLoginEditText = (EditText) view.findViewById(R.id.login_username_value);
		mPasswordEditText = (EditText) view.findViewById(R.id.login_password_value);

		loginButton = (Button) view.findViewById(R.id.login_login_button);

		registerNowArea = (FrameLayout) view.findViewById(R.id.login_register_now);
		TextView textView = (TextView) registerNowArea.findViewById(R.id.login_register_now_symbol_right);
		textView.setText("\ue98c");

		forgottenPasswordArea = (FrameLayout) view.findViewById(R.id.login_forgotten_password);
		TextView textView1 = (TextView) forgottenPasswordArea.findViewById(R.id.login_forgotten_password_symbol_right);
		textView1.setText("\ue98c");

		forgottenUserIDArea = (FrameLayout) view.findViewById(R.id.login_forgotten_user_id);
		TextView textView2 = (TextView) forgottenUserIDArea.findViewById(R.id.login_forgotten_user_id_symbol_right);
		textView2.setText("\ue98c");

		BrandConfig config = BetdroidApplication.instance().getBrandConfig();
		config.isLoginRequired();

		View closeBtn = view.findViewById(R.id.ms2_header_close_button);
		closeBtn.setVisibility(View.GONE);

		// Registration is hidden when login is required, when the portal config is disabled, or
		// when the hide-register argument was passed.
		registerNowArea.setVisibility(config.isLoginRequired() ? View.GONE : View.VISIBLE);

		initCheckBoxes();

		if (!AppConfig.instance().getPortalConfig().isEnable() || config.isLoginRequired() || mHideRegistration) {
			registerNowArea.setVisibility(View.GONE);
		}

		// setting regulation logo
		View regulationLogo = view.findViewById(R.id.regulation_logo);
		if (regulationLogo != null) {
			regulationLogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CommonWebViewActivity.openRegulationWeb(mHomeActivity);
				}
			});
		}
		// Regulation web views are set up only when the first regulation logo URL resource is
		// non-empty.
		if (!StringHelper.isEmptyString(mContext.getString(R.string.regulation_logo_1_url))) {
			ActivityHelper.initRegulationWebViews(view, getActivity());
		}

		// With DOB login on, tapping the birthday text opens DatePickerFragment, which reads and
		// writes mUserBirthday on this fragment.
		if (AppConfig.instance().getFeaturesConfig().isEnableDOBLogin()) {
			mUserBirthdayTextView = (TextView) view.findViewById(R.id.user_birthday_text);
			mUserBirthdayTextView.setVisibility(View.VISIBLE);
			mUserBirthdayTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					DatePickerFragment newFragment = new DatePickerFragment();
					newFragment.show(getActivity().getSupportFragmentManager(), "userBirthdayPicker");
				}
			});
			setInitialUserBirthday();
		} else {
			final View userBirthdayText = view.findViewById(R.id.user_birthday_text);
			if (userBirthdayText != null) {
				userBirthdayText.setVisibility(View.GONE);
			}
		}

		// Runs after the view lookups above, because it writes to both edit texts.
		displayLastUsername();

		if (AppConfig.instance().getFeaturesConfig().isEnableUserIDEmailLogin()) {
			mLoginEditText.setHint(R.string.string_empty);
			TextView forgottenUserIDTextView = (TextView) forgottenUserIDArea.findViewById(R.id.login_forgotten_user_id_text);
			forgottenUserIDTextView.setText(R.string.string_empty);
		}

		updateFreebetBanner();

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onEndEnter() {
		super.onEndEnter();
		// The keyboard and focus are prepared only when no fingerprint login is pending or
		// displayed, so they do not compete with the fingerprint dialog.
		if (!(AutoLoginHelper.getInstance().willFingerprintLoginStarted()) && !(AutoLoginHelper.getInstance().isFingerprintDialogShown())) {
			prepareLoginViews();
		}
	}

	/**
	 * Behaves like onAutologinFail but leaves the progress dialog state as it is.
	 */
	@Override
	public void onFingerprintAuthenticationFail() {
		focusOnInputViews();
		prepareLoginViews();
		mPasswordEditText.setText("");
		setInitialToggleStates();
	}

	@Override
	public void onFingerprintAuthenticationSuccess(Tuple.AB<String, String> credentials) {
		// Reads the saved credentials again through the encrypted preferences rather than using
		// the passed tuple.
		onAutoLoginWithSavedCredentials();
	}

	@Override
	public void onFingerprintDialogResumed() {
		// Refills the password when the fingerprint dialog comes back, in case the field was
		// emptied meanwhile.
		fillPassword();
	}

	@Override
	public void onPause() {
		// Every registration made in onResume is undone here. loginUIHelper is already set because
		// onStart and onResume both create it.
		AutoLoginHelper.getInstance().unregisterListener(this);
		InitializeManager.getInstance().unregisterBetPlacementEnabled(mInitializeResourseReceiver);
		AppConfig.instance().removeConfigListener(this);

		UiHelper.hideKeyboard(getActivity());
		loginUIHelper.removeWatchers();

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		AutoLoginHelper.getInstance().registerListener(this);
		InitializeManager.getInstance().registerBetPlacementEnabled(mInitializeResourseReceiver);
		AppConfig.instance().addConfigListener(this);

		// Toggle states are restored before the recheck flags are handled, so the recheck result
		// overrides them.
		setInitialToggleStates();

		// After returning from whatever screen the toggle launched, stay-logged-in follows only
		// whether KeySafe is now unlocked.
		if (checkAutologinConditionsOnResume) {
			checkAutologinConditionsOnResume = false;
			if(KeySafe.getInstance().isUnlocked()) {
				mStayLoggedInToggle.setChecked(true);
			} else {
				mStayLoggedInToggle.setChecked(false);
			}
		}

		// Fingerprint is turned on only when a fingerprint is enrolled and KeySafe is unlocked;
		// otherwise the toggle keeps the state set above.
		if (checkFingerprintConditionsOnResume) {
			checkFingerprintConditionsOnResume = false;
			if (Fingerprint.instance().hasEnrolledFingerprints() && KeySafe.getInstance().isUnlocked()) {
				mFingerprintLoginToogle.setChecked(true);
			}
		}
		Tracker.handleLoginActivityStart(getActivity());
		if (AppState.isBetPlacementEnabled.get()) {
			tryToShowRegulationInfo();
		}

		AutoLoginHelper autoLoginHelper = AutoLoginHelper.getInstance();
		// While any auto or fingerprint login is pending, shown or running, the fields lose focus
		// and the keyboard is hidden.
		if(autoLoginHelper.willAutologinStarted() || autoLoginHelper.willFingerprintLoginStarted() || autoLoginHelper.isFingerprintDialogShown() || AutoLoginHelper.isAutologinExecuting.get()) {
			autoLoginFieldsFocusDisable();
			UiHelper.hideKeyboard(getActivity());
		}

		initLoginFields();

		if(autoLoginHelper.isFingerprintDialogShown()) {
			fillPassword();
		}

		// Auto-login is attempted on each resume until the activity reports a logged-in user.
		if (!mHomeActivity.isLoggedIn()) {
			tryAutologin();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// From here on, a pending progress dialog request can appear; onStop withdraws this.
		setCanBeProgressDialogShown(true);

		registerNowArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent parentActivityIntent = new Intent(mContext, LoginRegisterWebViewActivity.class);
				startActivity(parentActivityIntent);
				Tracker.handleRegisterButtonClick();
				Tracker.handleRegisterButtonClickFromLoginActivity(view);
			}
		});

		forgottenPasswordArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent parentActivityIntent = new Intent(mContext, LoginForgottenPasswordWebViewActivity.class);
				startActivity(parentActivityIntent);
			}
		});

		forgottenUserIDArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent parentActivityIntent = new Intent(mContext, LoginForgottenUserIdWebViewActivity.class);
				startActivity(parentActivityIntent);
			}
		});

		// This local button shadows the field, and the editor action listener below clicks this
		// instance.
		final Button loginButton = (Button) getView().findViewById(R.id.login_login_button);
		loginButton.setOnClickListener(new LockedClickListener() {
			@Override
			public void onClickAction(View v) {
				Tracker.handleLoginButtonClick(mStayLoggedInToggle.isChecked());

				final String username = mLoginEditText.getText().toString().trim();
				final String password = mPasswordEditText.getText().toString();

				// Only the username is trimmed; the password is checked and sent exactly as typed.
				boolean valid = username.length() > 0 && password.length() > 0;

				if (AppConfig.instance().getFeaturesConfig().isEnableDOBLogin()) {
					// With DOB login the birthday must be both set and displayed, since a 403 with
					// code 655 clears the text while a default date remains.
					valid = valid && mUserBirthday != null && !mUserBirthdayTextView.getText().toString().isEmpty();
				}

				if (valid) {
					login(username, password, mStayLoggedInToggle.isChecked(), mFingerprintLoginToogle.isChecked(), mDeeplinkManualLogin);
					UiHelper.hideVirtualKeyboard(mPasswordEditText, 200);
				} else {
					int messageResourceId = R.string.string_empty;
					if (AppConfig.instance().getFeaturesConfig().isEnableDOBLogin()) {
						messageResourceId = R.string.string_empty;
					}
					UiHelper.showDialog(getActivity(), mContext.getResources().getString(messageResourceId));
				}
			}
		});

		initLoginFields();

		mPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The Done key hides the keyboard and then runs the login button's click,
				// returning whether the click was handled; other actions are not consumed.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					InputMethodManager imm = (InputMethodManager) mApplication.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mPasswordEditText.getWindowToken(), 0);

					return loginButton.performClick();
				}
				return false;
			}
		});

		if (!BetdroidApplication.instance().getBrandConfig().hasForgottenUsernameOnLoginScreen()) {
			forgottenUserIDArea.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		setCanBeProgressDialogShown(false);
	}

	/**
	 * Stores the date used by the next login and shows it as an abbreviated date with year in the
	 * device locale.
	 */
	public void onUserBirthdayUpdate(Date dateOfBirth) {
		mUserBirthday = dateOfBirth;
		String date = DateUtils.formatDateTime(mContext, dateOfBirth.getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);

		final SimpleDateFormat backendFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		backendFormat.setTimeZone(TimeZone.getDefault());

		((TextView) getView().findViewById(R.id.user_birthday_text)).setText(date);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * If a username is present and the password field takes focus, the cursor goes to the end of
	 * the password. Otherwise the username field takes focus. The keyboard opens only when a
	 * requestFocus call succeeds.
	 */
	public void prepareLoginViews() {
		if (mLoginEditText.getText().length() > 0 && mPasswordEditText.requestFocus()) {
			UiHelper.showVirtualKeyboard(getActivity(), 0);
			mPasswordEditText.setSelection(mPasswordEditText.getText().length());
		} else if (mLoginEditText.requestFocus()) {
			UiHelper.showVirtualKeyboard(getActivity(), 0);
		}
	}

	/**
	 * Re-entering the same value returns at once. For example, with a visible request pending,
	 * switching from false to true shows the dialog, and switching back hides it.
	 */
	public void setCanBeProgressDialogShown(boolean canBe) {
		if (mCanBeProgressDialogShown == canBe) {
			return;
		}

		if (canBe) {
			if (mIsProgressDialogVisible) {
				showProgressDialog();
			}
		} else {
			if (mIsProgressDialogVisible) {
				hideProgressDialog();
			}
		}

		mCanBeProgressDialogShown = canBe;
	}

	/**
	 * Mirrors setCanBeProgressDialogShown. Calling true before onStart only records the request,
	 * and the dialog appears when onStart enables showing.
	 */
	public void setIsProgressDialogVisible(boolean isVisible) {
		if (mIsProgressDialogVisible == isVisible) {
			return;
		}

		if (isVisible) {
			if (mCanBeProgressDialogShown) {
				showProgressDialog();
			}
		} else {
			if (mCanBeProgressDialogShown) {
				hideProgressDialog();
			}
		}

		mIsProgressDialogVisible = isVisible;
	}

	/**
	 * Precedence is: an SSO token from the arguments, then a workflow/token pair from the activity
	 * intent, then saved credentials if an auto-login is executing. Nothing runs after an
	 * auto-login started from the UI. The intent extras are removed once used, so a later resume
	 * does not repeat them.
	 */
	public void tryAutologin() {
		if (mRequiredSSO != null) {
			autoLogin(mRequiredSSO, "deep_link_workflow", false);
		} else if(!Authorize.wasAutoLoginfromUI.get()){
			Intent intent = getActivity().getIntent();
			String workflowType = intent.getStringExtra("loginWorkflowType");
			String sso = intent.getStringExtra("loginSsoToken");

			if(intent.hasExtra("intent.extra.key.show_post_register_page")) {
				if(intent.getBooleanExtra("intent.extra.key.show_post_register_page", false)) {
					autoLoginFieldsFocusDisable();
					UiHelper.hideKeyboard(getActivity());
				}
				intent.removeExtra("intent.extra.key.show_post_register_page");
			}

			if (workflowType != null && sso != null) {
				intent.removeExtra("loginWorkflowType");
				intent.removeExtra("loginSsoToken");

				autoLogin(sso, workflowType, true);
			} else if (AutoLoginHelper.isAutologinExecuting.get()) {
				onAutoLoginWithSavedCredentials();
			}
		} else return;
	}

	/**
	 * Opens on the birthday held by the current LoginFragment, or on today if another fragment is
	 * current.
	 */
	public static class DatePickerFragment extends AbstractDialogFragment
			implements DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Start from the current date unless the login screen already holds a birthday

			Calendar c = Calendar.getInstance();

			HomeActivity homeActivity = ((HomeActivity) getActivity());
			Fragment fragment = homeActivity.getCurrentApplicationFragment();
			if (fragment instanceof LoginFragment) {
				c.setTime(((LoginFragment) fragment).mUserBirthday);
			}

			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(getActivity(), this, year, month, day);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// The result is delivered only if a LoginFragment is still the current fragment;
			// otherwise the picked date is dropped.
			Fragment fragment = ((HomeActivity) getActivity()).getCurrentApplicationFragment();
			if (fragment instanceof LoginFragment) {
				// The date is built in the local zone at midnight, so the displayed day matches the
				// picked one.
				Calendar c = Calendar.getInstance();
				c.clear();
				c.set(year, month, day);
				((LoginFragment) fragment).onUserBirthdayUpdate(c.getTime());
			}
		}
	}
}
