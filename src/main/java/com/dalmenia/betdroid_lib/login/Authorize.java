/*
 * Logs users in and out as one shared instance. startLogin or startAutoLogin records the calling
 * activity, sends the request to the POS in the background, stores the returned tokens and passes
 * the response to processLoginResponse. That method sends errors to processErrorLoginResponse and
 * successes to processPendingWorkflow, which finishes the login, shows a terms dialog or queues a
 * workflow page. Most results travel as extras on the recorded activity's intent, which
 * onPostExecuteLogin hands to AuthorizePostLoginManager on the UI thread. The session is
 * authorized only in onLoggedIn, reached through finalizeLogin and onLogin; logout clears it at
 * once and ends the POS session in a LogoutTask.
 */
package com.dalmenia.betdroid_lib.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.UTAppState;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.pos.ClosureData;
import com.dalmenia.betdroid_lib.pos.KYCData;
import com.dalmenia.betdroid_lib.pos.NotLoggedInException;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.slidergame.SliderGameConfigData;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.WorkflowWebViewActivity;
import com.dalmenia.betdroid_lib.ui.fragment.AuthorizeTACDialog;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.AppLogger;
import app.logging.AsyncTask2;

public class Authorize implements LoginConstants.AuthorizeIntentType {
	
	/**
	 * Set to true when startAutoLogin's background step begins and set back to false in
	 * onLoggedIn; within this class nothing else resets it, so an auto login that does not reach
	 * onLoggedIn leaves it true.
	 */
	public static final AtomicBoolean wasAutoLoginfromUI = new AtomicBoolean(false);

	private static final String TAG = Authorize.class.getCanonicalName();

	/**
	 * With double-checked locking, the volatile field lets later callers skip the lock, and the
	 * second null check inside the lock stops two threads that both saw null from creating two
	 * instances.
	 */
	private static volatile Authorize instance;

	public static Authorize instance() {
		if (instance == null) {
			synchronized (Authorize.class) {
				if (instance == null) {
					instance = new Authorize();
				}
			}
		}
		return instance;
	}

	/**
	 * Copy-on-write, so each notification loop walks a snapshot, and listeners can be added or
	 * removed from other threads or from inside a callback without a
	 * ConcurrentModificationException.
	 */
	private final List<LoginListener> mLoginListeners = new CopyOnWriteArrayList<>();
	/**
	 * This reference changes with each login start.
	 */
	private WeakReference<? extends FragmentActivity> mActivity;

	/**
	 * Holds listeners for the current attempt only: each start method may add one, both task
	 * callbacks notify them, and onPostExecute clears the list after onPostExecuteLogin has run.
	 */
	private List<LoginProcedureListener> loginProcedureListeners = new ArrayList<>();

	/**
	 * True from a start task's onPreExecute until its onPostExecute; read through
	 * isLoginExecuting().
	 */
	private AtomicBoolean isLoginExecuting = new AtomicBoolean(false);

	private Authorize() {
	}

	/**
	 * The default form also clears the saved auto-login credentials.
	 */
	public void logout(Context context) {
		logout(context, true);
	}
	
	@UiThread	
	public void logout(Context context, boolean clearCredentials) {
		logout(context, clearCredentials, null);
	}
	
	/**
	 * Listeners hear of the logout before the LogoutTask is started, so they are not waiting on
	 * the POS request.
	 */
	@UiThread	
	public void logout(final Context context, final boolean clearCredentials, @Nullable final Runnable runnableOnLogout) {
		// The local session and user end at once; the POS session ends in the background (LogoutTask).
		PosSession posSession = new PosSession(Session.instance().getPosSession());
		// A new PosSession is built from the current one before clear(), so the LogoutTask gets
		// that object rather than the Session that is about to be emptied.
		Session.instance().setAuthorized(false);
		Session.instance().clear();
		BetdroidApplication.instance().setUserData(null);
		// With false, AutoLoginHelper.clearOnLogout is skipped and whatever it clears stays in
		// place.
		if (clearCredentials) {
			AutoLoginHelper.getInstance().clearOnLogout();
		}
		for (final LoginListener listener : mLoginListeners) {
			listener.receiveLogoutMessage();
		}
		// runnableOnLogout may be null; it is passed to the task unchanged.
		new com.dalmenia.betdroid_lib.util.LogoutTask(runnableOnLogout).execute(posSession);
	}

	/**
	 * Writes the text under error_message; a null or empty message is replaced by the string_empty
	 * resource, so the extra is present after every call.
	 */
	private void addErrorMessageToIntent(Intent intent, String errorMessage) {
		if (errorMessage == null || errorMessage.isEmpty()) {
			errorMessage = BetdroidApplication.instance().getResources().getString(R.string.string_empty);
		}
		intent.putExtra("error_message", errorMessage);
	}

	/**
	 * Marks the slider game as blocked when the casino product has no closure details or its
	 * details report blocked; for example, details with isBlocked false give false and missing
	 * details give true. When the POS returns no closure data at all, the flag is left unchanged.
	 */
	public static void checkUserClosure(AuthorizeData authorizeData) {
		PosManager posManager = PosManager.instance();

		ClosureData closureData = posManager.getClosureData(authorizeData.getPosSession());
		boolean isBlocked = false;

		if (closureData != null) {
			ClosureData.ClosureDetails closureDetails = closureData.getDetailsForProduct(ClosureData.PRODUCT_ID_CASINO);
			isBlocked = ( closureDetails == null || closureDetails.isBlocked() );
			authorizeData.getUserData().setSliderGameBlockedInClosureDetails(isBlocked);
		}
	}
	
    /**
     * Called from processPendingWorkflow on the login worker thread. If the activity is gone,
     * nothing happens, so onLogin never runs and the session stays unauthorized.
     */
    private void finalizeLogin(@NonNull LoginResponse response) {
        AppLogger.i(TAG, "finalizeLogin: " + response);

        FragmentActivity activity = mActivity.get();
        if(activity != null) {
            final Intent act = activity.getIntent();
            // The extra is read once and removed, so a later login that uses the same intent does
            // not see it.
            final String URL_POST_LOGIN_FLAG = act.getStringExtra("external_workflow_type");
            activity.getIntent().removeExtra("external_workflow_type");

            // When the brand shows account changes and the intent did not carry
            // show_postlogin_page, the login is not completed here; instead a web page intent for
            // the post-login URL is stored on the activity intent for the post-login manager. When
            // the flag is present, the else branch runs and logs the user in.
            if (BetdroidApplication.instance().getBrandConfig().isShowAccountChanges()
                    && (!"show_postlogin_page".equals(URL_POST_LOGIN_FLAG))) {
                final Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("intent.extra.transferred.url", AppUrls.portal().getPostLogin());

                intent.putExtra("intent.extra.key.show_postlogin_page", "show_postlogin_page");

                activity.getIntent().putExtra("intent.extra.key.show_postlogin_page",
                        "show_postlogin_page");

                // The first-login flag, if the activity intent already carries it, is copied onto
                // the web page intent.
                if (activity.getIntent().hasExtra("intent.extra.key.first_time_login")) {
                    intent.putExtra("intent.extra.key.first_time_login",
                            activity.getIntent().getBooleanExtra("intent.extra.key.first_time_login", false));

                }

                activity.getIntent().putExtra("intent.extra.key.show_postlogin_page_launch_intent", intent);
            } else {
                activity.getIntent().removeExtra("intent.extra.key.show_postlogin_page");

                String postLoginRemarketingLink = "";
                // The stored post-deposit deep link is taken only for a positive account id and
                // only while it is not marked ignored. Marking it ignored afterwards makes a later
                // login skip it while the flag stays set.
                if (response.getAccountId() > 0) {
                    Tracker.handleLoginComplete(BetdroidApplication.instance(), response.getAccountId());
                    WrapperAppsFlyerTracker.clearRegistrationPayload();
                    if (!Prefs.isPostDepositDeeplinkIgnored()) {
                        postLoginRemarketingLink = Prefs.getPostDepositDeepLink();
                    }
                    Prefs.setPostDepositDeeplinkIgnored(true);
                }

                PosSession posSession = Session.instance().getPosSession();
                AuthorizeData authorizeData = PosManager.instance().getAuthorizeData(response, posSession);
                // When this check is true the method returns after setting info_message and a null
                // title_message, before onLogin. The session therefore stays unauthorized, login
                // listeners are not told, and the tracking below is skipped.
                if (isSouthAfricaUsers(authorizeData)) {
                    act.putExtra("info_message", activity.getString(R.string.string_empty));
                    act.putExtra("title_message", (String) null);
                    return;
                }

                // Push registration and the closure check both call the POS here on the worker
                // thread. They run before onLogin, so the closure flag is already on the user data
                // that onLoggedIn stores in the application.
                sendGcmTokenToServer(posSession);//send GCM token to POS
                checkUserClosure(authorizeData);
                onLogin(authorizeData);

                KYCData kycData = null;
                // KYC data is fetched only when the brand enables verification; otherwise null
                // goes to tracking and to handleKYCData, which then attaches nothing.
                if (BetdroidApplication.instance().getBrandConfig().isKYCVerificationEnabled()) {
                    kycData = PosManager.instance().getKYCData();
                }

                Tracker.handleLoginCompleteResponse(response, kycData);

                // The account category claim is read only for the KYC rule in handleKYCData.
                final String accountCategoryID = response.getClaimValues().getValue("http://api.ralvetro.com/v3/user/accountcategoryId");

                // for case, when kycdata contains value of verification days left
                handleKYCData(accountCategoryID, kycData, act);

                AppLogger.logForCategory(AppLogger.LogCategory.Web, "loginResponse.getUserData().getLastLogin().getTime() = " + response.getUserData().getLastLogin().getTime());
                AppLogger.logForCategory(AppLogger.LogCategory.Web, "is event registration was catched = " + activity.getIntent().hasExtra("intent.extra.key.first_time_login"));
                // check if this is the first login or not
                if ((response.getUserData().getLastLogin().getTime() == 0) && (!activity.getIntent().hasExtra("intent.extra.key.first_time_login"))) {
                    act.putExtra("intent.extra.key.first_time_login", true);

                    AppLogger.logForCategory(AppLogger.LogCategory.Web, "(Authorize) FTD will be shown after login");
                    AppLogger.logForCategory(AppLogger.LogCategory.Web, "loginResponse.getAccountId() = " + response.getAccountId());

                    if (response.getAccountId() > 0) {
                        Tracker.handleSuccessfullRegistration(response.getAccountId());
                    }
                }

                // Attached only when a link was read above; an empty or missing link from Prefs
                // attaches nothing.
                if (!StringHelper.isEmptyString(postLoginRemarketingLink)) {
                    act.putExtra("post_login_deposit_deeplink", postLoginRemarketingLink);
                }
            }
        }
    }

    /**
     * Writes the days left under kyc_bundle following the rule below. Null KYC data attaches
     * nothing, and so do negative days left, since they meet neither condition.
     */
    private void handleKYCData(String accountCategoryID, KYCData kycData, Intent intent) {
        if (kycData != null) {
            final int kycDataStatus = kycData.getVerificationStatus();

            // skip further processing for verification status 3
            if (kycDataStatus == 3) {
                return;
            }

            // A bundle is attached when at least one day is left, or when exactly 0 days are left
            // and the account category is "3". For example, 0 days with category "5" attaches
            // nothing. A null accountCategoryID attaches nothing when days left is 0.
            if ( (kycData.getVerificationDaysLeft() >= 1)||
                    ((kycData.getVerificationDaysLeft() == 0) && ("3".equals(accountCategoryID))) ) {
                Bundle bundleKYC = new Bundle();
                bundleKYC.putInt("kyc_data_id", kycData.getVerificationDaysLeft());
                intent.putExtra("kyc_bundle", bundleKYC);
            }
        }
    }

    /**
     * True when either the POS user's country or the app's country id equals za, ignoring case. A
     * null value on one side falls through to the other check, and both null give false.
     */
    private boolean isSouthAfricaUsers(final AuthorizeData authorizeData) {
		String userCountry = authorizeData.getUserData().getCountry();
		String policyCountry = BetdroidApplication.instance().getCountryID();
		if (  (userCountry != null && userCountry.equalsIgnoreCase("za")) || (policyCountry != null && policyCountry.equalsIgnoreCase("za") )  ) {
			return true;
		}

		return false;
	}

	private void loginToSliderGame(AuthorizeData data) {
		BetdroidApplication application = BetdroidApplication.instance();
		SliderGameConfigData sliderGameConfig = AppConfig.instance().getSliderGameConfig();
		// slider game parameters are read here but not used
		sliderGameConfig.getSupportedGameTypes(application.getCountryID());
		sliderGameConfig.getDefaultGameType();
		application.getIpAddressFromPos();
		sliderGameConfig.getBaseUrl();
		data.getUserData().getBalance();
	}

	/**
	 * Runs on the UI thread through onLogin. In order it stores the user data and name in the
	 * application, moves the POS session into Session, which only now becomes authorized, then
	 * starts or refreshes periodic POS updates, saves credentials, updates free bets, notifies
	 * listeners and tracks the state change.
	 */
	private void onLoggedIn(@NonNull AuthorizeData data, boolean newLogin) {
		boolean saveCredentials = true;
		
		
		Activity activity = mActivity.get();
		if (activity != null) {
			Intent intent = activity.getIntent();
			// save_credentials defaults to true and is removed once read, so a false applies to
			// this login only; with no activity, credentials are saved.
			saveCredentials = intent.getBooleanExtra("save_credentials", true);
			intent.removeExtra("save_credentials");
		}

		wasAutoLoginfromUI.set(false);

		BetdroidApplication application = BetdroidApplication.instance();

		Userdata userData		= data.getUserData();
		String	 usernameFromPos= data.getUserName();


		// update current authorisation state
		application.setUserData(userData);
		application.setUserName(usernameFromPos);
		application.getSettingsManager().onLoggedIn(data, newLogin);

		Session.instance().setPosSession(data.getPosSession());
		Session.instance().setAuthorized(true);
		LiveAlertsManager.instance().updateLiveAlerts(data.getLiveAlertSubscriptionData());
		PeriodicalUpdateTaskHelper updateTaskHelper = PeriodicalUpdateTaskHelper.getInstance();
		// Starts the post-login periodic POS update if it is not active; otherwise it forces an
		// immediate run under the new session.
		if (!updateTaskHelper.isPostLoginPosDataUpdateTaskActive()){
			updateTaskHelper.startPeriodicalPostLoginPosDataUpdateTask();
		} else{
			updateTaskHelper.forceUpdatePostLoginPosDataTask();
		}
		if (saveCredentials) {
			AutoLoginHelper.getInstance().saveUserCredentials();
			Prefs.setLastUsername(application, usernameFromPos);
		}


		// With free bets disabled in config, the storage is cleared rather than left with its
		// previous contents.
		if (AppConfig.instance().getFeaturesConfig().isEnableFreeBets()) {
			application.getFreebetStorage().update(data.getFreeBetList());
		} else {
			application.getFreebetStorage().clear();
		}

		for (final LoginListener listener : mLoginListeners) {
			listener.receiveLoginMessage();
		}

		// The cache is emptied after listeners have been told of the login, and stadium state
		// skips only the tracking call.
		DataCache.removeAll();
		if (!SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())){
			Tracker.handleLoggedInStateChange(true);
		}

		// update login state after successful logging
		AppState.wasLoggedIn.set(true);
		// Ends the animation that the start methods begin in their onPreExecute.
		UTAppState.getLoginAnimationListener().endAnimation();// stops animation
	}
	
	/**
	 * finalizeLogin runs on the worker thread, so onLoggedIn and the slider game step are posted
	 * to the recorded activity's UI thread. With no activity nothing is posted and the session
	 * stays unauthorized.
	 */
	private void onLogin(@NonNull final AuthorizeData authorizeData) {
		if (mActivity.get() == null) {
			return;
		}

		mActivity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onLoggedIn(authorizeData, true);

				loginToSliderGame(authorizeData);
			}
		});
	}

	/**
	 * Clears auto-login state and the stored user name only for a 403 status on a login that is
	 * not marked manual. The deeplink_manual_login extra is read and removed, so it covers one
	 * failure; for example, 403 with the flag true keeps the credentials. Every registered
	 * LoginListener is told of the failure either way.
	 */
	private void onReceiveLoginFailMessage(final ResponseError error) {
		boolean isManualLogin = false;
		boolean invalidCredentials = (error!= null) && (error.statusCode == HttpURLConnection.HTTP_FORBIDDEN);
		if (mActivity.get() != null){
			isManualLogin = mActivity.get().getIntent().getBooleanExtra("deeplink_manual_login", false);
			mActivity.get().getIntent().removeExtra("deeplink_manual_login");
		}


		if (invalidCredentials && !isManualLogin) {
			AutoLoginHelper.getInstance().onLoginAuthenticationFail();
			BetdroidApplication.instance().setUserName(null);
		}
		
		synchronized(mLoginListeners) {
			for (final LoginListener listener : mLoginListeners) {
				listener.receiveLoginFailMessage();
			}
		}
	}

	/**
	 * Assumes hasError() was true, since the response error is used without a null check. Codes
	 * not listed keep the default resource. Tracking and listeners run even when the activity is
	 * gone; only writing status_id, error_id and the message needs it.
	 */
	private void processErrorLoginResponse(@NonNull LoginResponse loginResponse) {

		ResponseError responseError = loginResponse.getResponseError();
		int errorMessageId = R.string.string_empty;
		switch (responseError.errorCode) {
			case 201:
				errorMessageId = R.string.string_empty;
				break;
			case 613:
				errorMessageId = R.string.string_empty;
				break;
			case 620:
				errorMessageId = R.string.string_empty;
				break;
			case 655:
				errorMessageId = R.string.string_empty;
				break;
			case 616:
				errorMessageId = R.string.string_empty;
				break;
			case 617:
				errorMessageId = R.string.string_empty;
				break;
			case 600:
				errorMessageId = R.string.string_empty;
				break;
			case 601:
				errorMessageId = R.string.string_empty;
				break;
			case 602:
				errorMessageId = R.string.string_empty;
				break;
			case 603:
				errorMessageId = R.string.string_empty;
				break;
			case 605:
				errorMessageId = R.string.string_empty;
				break;
			case 606:
				errorMessageId = R.string.string_empty;
				break;
			case 607:
				errorMessageId = R.string.string_empty;
				break;
			case 608:
				errorMessageId = R.string.string_empty;
				break;
			case 609:
				errorMessageId = R.string.string_empty;
				break;
			case 610:
				errorMessageId = R.string.string_empty;
				break;
			case 611:
				errorMessageId = R.string.string_empty;
				break;
			case 660:
			case 663:
				errorMessageId = R.string.string_empty;
				break;
			case 661:
				errorMessageId = R.string.string_empty;
				break;
			case 662:
				errorMessageId = R.string.string_empty;
				break;
			case 664:
				errorMessageId = R.string.string_empty;
				break;
			case 665:
				errorMessageId = R.string.string_empty;
				break;
			case 666:
				errorMessageId = R.string.string_empty;
				break;
			case 667:
				errorMessageId = R.string.string_empty;
				break;
			case 668:
				errorMessageId = R.string.string_empty;
				break;
			case 669:
				errorMessageId = R.string.string_empty;
				break;
			case 675:
				errorMessageId = R.string.string_empty;
				break;
			case 676:
				errorMessageId = R.string.string_empty;
				break;
			case 677:
				errorMessageId = R.string.string_empty;
				break;
			case 678:
				errorMessageId = R.string.string_empty;
				break;
		}

		Tracker.handleLoginError(loginResponse);
		onReceiveLoginFailMessage(responseError);
				
		FragmentActivity activity = mActivity.get();
		if (activity != null) {
			Intent intent = activity.getIntent();
			
			intent.putExtra("status_id", responseError.statusCode);
			intent.putExtra("error_id", responseError.errorCode);

			String errorMessage = activity.getString(errorMessageId);
			// The label is replaced before addErrorMessageToIntent applies its empty fallback.
			errorMessage = UiHelper.replaceLabelEmail(errorMessage);

			addErrorMessageToIntent(intent, errorMessage);
		}

	}
	
	/**
	 * Called from the start tasks' background step and from finalizeWorkflow. Exceptions thrown
	 * while handling the response are logged, tracked and turned into an error_message extra.
	 * Connection and other errors also set the session unauthorized, while NotLoggedInException
	 * leaves it as it was. The Exception catch comes last, so it only receives what the two
	 * specific catches do not.
	 */
	@WorkerThread
	private void processLoginResponse(Activity activity, @NonNull LoginResponse loginResponse) {
		try {

			if (loginResponse.hasError()) {

				processErrorLoginResponse(loginResponse);

			} else {
				processPendingWorkflow(loginResponse);
			}
			
		} catch (NotLoggedInException enle) {
			AppLogger.e(TAG, "NotLogged error", enle);
			
			Tracker.handleLoginBPOSException(enle);
			
			addErrorMessageToIntent(activity.getIntent(), activity.getString(R.string.string_empty));
			
		} catch (HttpConnectionError enle) {
			AppLogger.e(TAG, "Connection error", enle);
			Session.instance().setAuthorized(false);

			Tracker.handleLoginHttpConnectionException(enle);
			
			addErrorMessageToIntent(activity.getIntent(), activity.getString(R.string.string_empty));
		} catch (Exception enle) {
            AppLogger.e(TAG, "Unknown error", enle);
			Session.instance().setAuthorized(false);
			
			Tracker.handleLoginException(enle);
			
			addErrorMessageToIntent(activity.getIntent(), activity.getString(R.string.string_empty));
		}
	}

	/**
	 * Workflow type 0 completes the login. Type 1 shows the terms dialog and marks the intent
	 * do_nothing, so onPostExecuteLogin skips the post-login manager for this attempt. Any other
	 * type queues a workflow web page when the portal is enabled, and otherwise records an error
	 * message.
	 */
	private void processPendingWorkflow(LoginResponse loginResponse) {
		if (loginResponse.getWorkflowType() == 0) {
			finalizeLogin(loginResponse);
		} else if (loginResponse.getWorkflowType() == 1) {
			Tracker.handleLoginWorkflow(loginResponse);
			
			// if loginResponse doesn't contain error
			// and loginResponse workflow state is TAC then show TAC dialog
			FragmentActivity activity = mActivity.get();
			if (activity != null) {
				final AuthorizeTACDialog tac = new AuthorizeTACDialog();
				Bundle args = new Bundle();
				args.putInt("AuthorizeUIType", 3);
				tac.setArguments(args);
				tac.show(activity.getSupportFragmentManager(), AuthorizeTACDialog.class.getCanonicalName());
				// set mark in the intent to do nothing
				activity.getIntent().putExtra("do_nothing", true);
			}
		} else {
			FragmentActivity activity = mActivity.get();

			if (activity != null) {
				if (AppConfig.instance().getPortalConfig().isEnable()) {
					Tracker.handleLoginWorkflow(loginResponse);

					// The page receives the user name, workflow type and both tokens from the
					// response.
					Intent wfIntent = new Intent(activity, WorkflowWebViewActivity.class);
					wfIntent.putExtra("username", loginResponse.getUserName());
					wfIntent.putExtra("workflowType", loginResponse.getWorkflowType());
					wfIntent.putExtra("sessionToken", loginResponse.getSessionToken());
					wfIntent.putExtra("userToken",    loginResponse.getUserToken());

					// Reuses the two extras that finalizeLogin writes for the post-login page,
					// with the workflow intent in place of the web page intent.
					activity.getIntent().putExtra("intent.extra.key.show_postlogin_page_launch_intent", wfIntent);
					activity.getIntent().putExtra("intent.extra.key.show_postlogin_page", "show_postlogin_page");
				} else {
					Tracker.handleLoginError(null);

					addErrorMessageToIntent(activity.getIntent(), activity.getString(R.string.string_empty));
				}
			}
		}
	}
	
	@UiThread
	private void showInfoDialog(Activity activity, String messageText, String errorTitleText) {
		Dialog dialogError = UiHelper.createDialog(activity, messageText, null);
		
		if (errorTitleText != null) {
			dialogError.setTitle(errorTitleText);
		}
		dialogError.setCanceledOnTouchOutside(false);
		dialogError.show();
	}

	/**
	 * Listeners stay registered until removeLoginListener is called; the list allows duplicates,
	 * so adding one twice makes it notified twice.
	 */
	public void addLoginListener(LoginListener listener) {
		mLoginListeners.add(listener);
	}
	
	/**
	 * Finishes the workflow on the POS and stores the new tokens with the session unauthorized.
	 * Unlike finalizeWorkflow it does not process the response, so no login is completed and no
	 * intent extras are written.
	 */
	@WorkerThread
	public void finalizeTACWorkflow(Activity activity) {
		LoginResponse loginResponse = PosManager.instance().finalizeWorkflow();

		Session.instance().updateTokens(loginResponse.getSessionToken(), loginResponse.getUserToken());
		Session.instance().setSsoTokenString(loginResponse.getSsoToken());
		Session.instance().setAuthorized(false);
	}
	
	/**
	 * Finishes the pending TaC workflow and processes the answer like a login answer; the
	 * activity's intent, which now holds the post-login extras, is returned.
	 */
	@WorkerThread
	public Intent finalizeWorkflow(Activity activity) {
		LoginResponse loginResponse = PosManager.instance().finalizeWorkflow();
		Session.instance().updateTokens(loginResponse.getSessionToken(), loginResponse.getUserToken());
		Session.instance().setSsoTokenString(loginResponse.getSsoToken());
		// As in the start methods, the session stays unauthorized here; only onLoggedIn, reached
		// through processLoginResponse, authorizes it.
		Session.instance().setAuthorized(false);
		processLoginResponse(activity, loginResponse);
		return activity.getIntent();
	}

	/**
	 * Runs on activity the post-login steps that intent asks for (messages, post-login page, KYC,
	 * first deposit, destination); finishActivity closes the activity afterwards.
	 */
	@UiThread
	public static void startNewActivity(Activity activity, Intent intent, boolean finishActivity) {
		// When intent is null or the activity is not a FragmentActivity, nothing runs except the
		// optional finish. Otherwise setIntent puts the given extras on the activity before the
		// manager is built from it.
		if (intent != null && activity instanceof FragmentActivity) {
			activity.setIntent(intent);
			new AuthorizePostLoginManager((FragmentActivity) activity).run();
		}
		if (finishActivity) {
			activity.finish();
		}
	}

	public boolean isLoggedIn() {
		PosManager pm = PosManager.instance();
		return pm.isLoggedIn();
	}

	public boolean isLoginExecuting() {
		return isLoginExecuting.get();
	}

	/**
	 * Runs from the start tasks' onPostExecute on the UI thread. A do_nothing mark left by the
	 * terms dialog branch is removed and stops the manager for this attempt; otherwise the manager
	 * runs with this attempt's procedure listeners.
	 */
	public void onPostExecuteLogin() {
		FragmentActivity activity = mActivity.get();
		if (activity != null) {
			if (activity.getIntent().hasExtra("do_nothing")) {
				activity.getIntent().removeExtra("do_nothing");
				return;
			}

			AuthorizePostLoginManager mngr = new AuthorizePostLoginManager(activity);
			mngr.addLoginProcedureListener(loginProcedureListeners);
			mngr.run();
		}
	}


	public void removeLoginListener(LoginListener listener) {
		mLoginListeners.remove(listener);
	}

	/**
	 * Registers the stored GCM device token with the POS only when the device supports GCM and a
	 * registration exists; the POS result is only logged. It is called from finalizeLogin on the
	 * worker thread.
	 */
	public void sendGcmTokenToServer(PosSession session) {
		BetdroidApplication betdroidApplication = BetdroidApplication.instance();
		if (betdroidApplication.isDeviceSupportGcm()) {
			if (betdroidApplication.isRegisteredOnGCM()) {
				boolean isRegistered = PosManager.instance().registerForPushNotifications(session,
						betdroidApplication.getGcmDeviceToken());
				AppLogger.log(getClass().getName(), "GCM: is registered on Pos=" + isRegistered);
			}
		}
	}

	/**
	 * Follows the same flow as startLogin but authenticates with ssoToken, stores no credentials
	 * beforehand, and sets wasAutoLoginfromUI in the background step. Its onPreExecute sets the
	 * executing flag before notifying listeners, while startLogin notifies them first.
	 */
	public void startAutoLogin(final FragmentActivity activity, final String ssoToken, @Nullable LoginProcedureListener listener) {
		// Each start call replaces the activity that every later step and result refers to.
		mActivity = new WeakReference<>(activity);
		if (listener != null) {
			loginProcedureListeners.add(listener);
		}
		new AsyncTask2<Void, Void, Void>() {
			@Override
			public Void doInBackground(Void... params) {
				
				// The task holds the activity directly, so this check only returns early when a
				// null activity was passed in.
				if (activity == null) {
					return null;
				}
				wasAutoLoginfromUI.set(true);

				LoginResponse loginResponse = PosManager.instance().autoLogin(ssoToken);
				Session.instance().updateTokens(loginResponse.getSessionToken(), loginResponse.getUserToken());
				Session.instance().setSsoTokenString(loginResponse.getSsoToken());
				Session.instance().setAuthorized(false);
				processLoginResponse(activity, loginResponse);
				return null;
			}

			@Override
			public void onPreExecute() {
				isLoginExecuting.set(true);
				for (LoginProcedureListener loginProcedureListener : loginProcedureListeners) {
					loginProcedureListener.onPreExecute();
				}
				UTAppState.getLoginAnimationListener().beginAnimation();// begins animation
			}

			@Override
			public void onPostExecute(Void result) {
				// onProcessLoginFinished fires after success and failure alike, before the
				// post-login manager runs; the list is cleared last so the manager built in
				// onPostExecuteLogin still receives this attempt's listeners.
				isLoginExecuting.set(false);
				for (LoginProcedureListener loginProcedureListener : loginProcedureListeners) {
					loginProcedureListener.onProcessLoginFinished();
				}
				onPostExecuteLogin();
				loginProcedureListeners.clear();
			}
		}.execute();
	}
	
	/**
	 * onPreExecute, on the UI thread, saves the user name as last used and hands the credentials
	 * to AutoLoginHelper before the request starts, so they are already in place when onLoggedIn
	 * asks it to save them.
	 */
	public void startLogin(final FragmentActivity activity, final String userName, final String password, final Date birthDate, final boolean isAutoLogin, final boolean fromTouchID, @Nullable LoginProcedureListener listener) {
		mActivity = new WeakReference<>(activity);
		if (listener != null) {
			loginProcedureListeners.add(listener);
		}
		new AsyncTask2<Void, Void, Void>() {
			@Override
			public void onPreExecute() {
				for (LoginProcedureListener loginProcedureListener : loginProcedureListeners) {
					loginProcedureListener.onPreExecute();
				}
				isLoginExecuting.set(true);
				UTAppState.getLoginAnimationListener().beginAnimation();// begins animation
				Prefs.setLastUsername(activity.getApplicationContext(), userName);
				AutoLoginHelper.getInstance().setUserCredentials(userName, password, isAutoLogin, fromTouchID);
			}

			@Override
			public Void doInBackground(Void... params) {
				if (activity == null) {
					return null;
				}

				// Runs on the task's worker thread. All response handling, including the POS calls
				// made in finalizeLogin, finishes here before onPostExecute.
				LoginResponse loginResponse = PosManager.instance().login(userName, password, birthDate);
				Session.instance().updateTokens(loginResponse.getSessionToken(), loginResponse.getUserToken());
				Session.instance().setSsoTokenString(loginResponse.getSsoToken());
				// The tokens are stored but the session stays unauthorized until onLoggedIn.
				Session.instance().setAuthorized(false);
				processLoginResponse(activity, loginResponse);
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				// As in startAutoLogin, listeners are told the attempt finished before the
				// post-login manager runs, and the list is cleared after it.
				isLoginExecuting.set(false);
				for (LoginProcedureListener loginProcedureListener : loginProcedureListeners) {
					loginProcedureListener.onProcessLoginFinished();
				}
				onPostExecuteLogin();
				loginProcedureListeners.clear();
			}
		}.execute();
	}

	/**
	 * Callbacks for one login attempt, invoked on the UI thread; the start tasks call onPreExecute
	 * and onProcessLoginFinished from their matching task callbacks.
	 */
	public interface LoginProcedureListener {
		@UiThread
		void onPreExecute();
		@UiThread
		void onProcessLoginFinished();
		@UiThread
		void onFailedToLogin(int statusCode, int errorId);
	}

}
