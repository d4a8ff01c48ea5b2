/*
 * Hosts the app's main content screen: a splash layer, the lobby view with bottom and expanded
 * navigation, a slider game, in-app notifications and the dialogs shown over them. onCreate sets
 * up tracking, a one-shot URL-loaded receiver and the orientation listener, then either lets
 * SplashFragment show a splash or reveals the content at once. When the splash closes,
 * showHomeContent runs initializeUI, which builds the fragment manager and navigation controllers
 * and wires them to each other. Resume and showContent register listeners and call
 * checkIntentArguments, which removes each intent extra it handles so it runs once; onPause
 * removes those listeners again. Many lifecycle methods act only when isContentVisible reports the
 * lobby view as visible.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvetro.slidergame.model.slidemenu.SliderGameDisplayable;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.ralvetro.slidergame.view.SliderGameView;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.HockeyAppProxy;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselController;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.data.BwinContentProviderService;
import com.dalmenia.betdroid_lib.data.BwinProvider;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationActions;
import com.dalmenia.betdroid_lib.eventbus.VideoEvent;
import com.dalmenia.betdroid_lib.eventbus.VideoEventListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.PostLoginPosDataObtainListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.RegionListener;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.pos.PosData;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.slidergame.SliderEventListenerImpl;
import com.dalmenia.betdroid_lib.slidergame.SliderGameAvailabilityImpl;
import com.dalmenia.betdroid_lib.slidergame.SliderPromotion;
import com.dalmenia.betdroid_lib.slidergame.SliderScrollListener;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.InAppNotification;
import com.dalmenia.betdroid_lib.ui.InAppNotificationManager;
import com.dalmenia.betdroid_lib.ui.PreloadManager;
import com.dalmenia.betdroid_lib.ui.ViewCache;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.compat.FrameLayout;
import com.dalmenia.betdroid_lib.ui.dialog.Dialogs;
import com.dalmenia.betdroid_lib.ui.fragment.ConfirmDialogFragment;
import com.dalmenia.betdroid_lib.ui.fragment.InfoDialogFragment;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.fragment.SplashFragment;
import com.dalmenia.betdroid_lib.ui.fragment.TouchIdAutoClearDialogFragment;
import com.dalmenia.betdroid_lib.ui.fragment.TutorialFragment;
import com.dalmenia.betdroid_lib.ui.lobby.ExpandedNavigationPanel;
import com.dalmenia.betdroid_lib.ui.navigation.BNBController;
import com.dalmenia.betdroid_lib.ui.navigation.ENPController;
import com.dalmenia.betdroid_lib.ui.navigation.ListViewCallbackDispatcher;
import com.dalmenia.betdroid_lib.ui.view.BottomNavigationLayout;
import com.dalmenia.betdroid_lib.ui.view.FavouritesPopup;
import com.dalmenia.betdroid_lib.ui.view.InAppNotificationTarget;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultView;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.PermissionsController;
import com.dalmenia.betdroid_lib.util.SmartTutorial;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.ViewServer;
import com.dalmenia.betdroid_lib.wrapper_handler.InterceptorLoginHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.SensitivePageHandler;
import com.dalmenia.kibana.model.KibanaEventTracker;

import com.norvomex.bwinwebviewengine.util.AppTimeStats;
import app.webview.WebContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * This Activity is a main content screen.<br>
 */
public class HomeActivity extends AbstractActivityWithAppMenu implements SplashFragment.SplashCallbackListener, AppConfig.ConfigListener, RegionListener, InAppNotificationTarget, InAppNotificationManager.NotificationStateListener, VideoEventListener, CarouselController.Listener, PostLoginPosDataObtainListener, PopupWindow.OnDismissListener {
    /**
     * HomeActivity Constant
     */
    private static final String TAG = "Vid";
    /**
     * Intent extra keys shared with other classes. Of these, CLOSE_SLIDER_GAME,
     * SESSION_LOSS_ON_IN_APP_BROWSER, FINGERPRINT_LOGIN, DIFFERENT_CUSTOMER_LOGIN, CLOSE_LSM,
     * NAVIGATION_ACTION_EXTRA and WRONG_ULR_SCHEMA are read in this class, always through
     * getIntent(). The rest are not read here.
     */
    public static final String REQUIERED_SLIDERGAME_TYPE = "required_slidergame_type";
    public static final String CLOSE_SLIDER_GAME = "close_slider_game";
    public static final String SLIDERGAME_REQUIRE_LOGIN = "slidergame_require_login";
    public static final String CLOSE_LSM = "close_left_side_menu";
    public static final String KEY_FREE_BET_PAYLOAD = "free_bet_payload_key";
    public static final String KEY_BETRESULT_PAYLOAD = "betresult_payload_key";
    public static final String KEY_LIVE_ALERT_PAYLOAD = "live_alert_payload_key";
    public static final String KEY_OTHER_LEVEL_URL = "other_level_url_key";
    public static final String FINGERPRINT_LOGIN = "fingerprint_login";
    public static final String WRONG_ULR_SCHEMA = "wrong_url_schema";
    public static final String DIFFERENT_CUSTOMER_LOGIN = "different_customer_login";
    public static final String REQUIRED_FRAGMENT = "required_fragment";
    public static final String REQUIRED_FRAGMENT_ARGUMENTS = "required_fragment_arguments";
    /** @noinspection unused*/
    public static final String POST_LOGIN_PORTAL_ACTION = "post_login_portal_action";
    public static final String POST_LOGIN_FRAGMENT = "post_login_fragment";
    public static final String POST_LOGIN_FRAGMENT_ARGUMENTS = "post_login_fragment_arguments";
    public static final String POST_LOGIN_INTERNAL_BROWSER = "post_login_internal_browser";
    public static final String POST_LOGIN_SLIDER_GAME = "post_login_slider_game";
    public static final String POST_LOGIN_CASINO_GAME = "post_login_casino_game";
    /** Extra to indicate that sign in should perform activity clean up before making navigation action.*/
    public static final String POST_LOGIN_CLEAR_APP_FRAGMENTS = "post_login_clear_app_fragments";
    public static final String POST_LOGIN_DEPOSIT_DEEPLINK = "post_login_deposit_deeplink";
    public static final String SESSION_LOSS_ON_IN_APP_BROWSER = "session_loss_on_in_app_browser";
    /** Extra for navigation action which will be performed after HomeActivity is created.*/
    public static final String NAVIGATION_ACTION_EXTRA = "navigation_action_extra";
    /**
     * Two distinct negative int values for the slider game type extra, so the default and "none"
     * cases never collide with a real type index. Neither is read in this class.
     */
    public static final int REQUIERED_SLIDERGAME_TYPE_DEFAULT = -1;
    public static final int REQUIERED_SLIDERGAME_TYPE_NONE = -2;
    /**
     *  Listener for calling back when certain changes on current fragment is made (for example, {@link Fragment#onAttach(Context)})
     */
    public interface FragmentsChangeListener {
        /** Called when a fragment is attached to an activity. */
        void onAttachFragment(@NonNull Fragment f);
        /** Called when a fragment is detached from an activity. */
        void onDetachFragment(@NonNull Fragment f);
    }

    /**
     * Root of the home content. Its visibility is what isContentVisible checks, so pause, resume,
     * destroy, key and focus handling skip their content work until showHomeContent makes this
     * view VISIBLE.
     */
    private ViewGroup mLobbyView;
    /**
     * May stay null if the layout has no splash view. hideSplashScreen then sets hideSplash
     * instead, and initializeUI applies it later.
     */
    private ViewGroup mSplashView;
    private ExpandedNavigationPanel mExpandedNavLayout;
    /**
     * Pending "hide the splash" request, set when hideSplashScreen runs before mSplashView is
     * found. initializeUI consumes it and resets it to false once it has hidden the splash.
     */
    public boolean hideSplash;
    private PermissionsController mPermissionsController;
    /**
     * Created in initializeUI. It is null until the content is shown, so callers that dereference
     * it depend on showHomeContent having run.
     */
    protected HomeFragmentManager mHomeFManager;
    private ListViewCallbackDispatcher mListViewCallbackDispatcher;
    private FavouritesPopup mFavouritesPopup;
    /**
     * Passed to initializeUI and to the slider event listener. callEvaluateJavaScript reaches the
     * web view through its webContainer.
     */
    protected HomeActivityWrapper homeActivityWrapper;
    /**
     * Registered in onCreate for "url_loaded_callback". It unregisters itself in onReceive, so it
     * reacts to at most one broadcast per registration.
     */
    private BroadcastReceiver mUrlLoadReceiver;
    private InAppNotificationManager mInAppNotificationUiManager;
    ActivityResultLauncher<Intent> notificationLauncher;
    private ProgressBar progressBar1;
    private FrameLayout spainSettings;
    private FrameLayout spainSettingsLayout;

    /**
     * Static accessors and forwarders. The anonymous callbacks in this class reach the private
     * fields and methods through them; each simply reads the field or calls the method on the
     * given instance.
     */
    public static ViewGroup getSplashView(HomeActivity ha){return ha.mSplashView;}
    public static CarouselProvider getCarouselProvider(HomeActivity ha){return ha.mCarouselProvider;}
    public static BroadcastReceiver getUrlLoadReceiver(HomeActivity ha){return ha.mUrlLoadReceiver;}
    /**
     * Unregistered from the local broadcast manager in onDestroy.
     */
    public BroadcastReceiver loadLobbyUrlReceiver;
    public static boolean getShouldShowSplash(HomeActivity ha){return ha.shouldShowSplash;}

    /**
     * Each forwarder calls the matching private method on the given activity, with no checks of
     * its own.
     */
    public static void runDisplaySessionLostMessage(HomeActivity ha, Dialogs dialog){ha.displaySessionLostMessage(dialog);}
    public static void dispatchSliderOrientation(HomeActivity ha, int orientation){ha.handleSliderOrientation(orientation);}
    public static void startSliderGames(HomeActivity ha){ha.initialiseSliderGames();}
    public static void revealHomeContent(HomeActivity ha){ha.showHomeContent();}
    public static void applySliderGameConfig(HomeActivity ha, AppConfig config){ha.updateSliderGameConfig(config);}

    // gets the condition for Session lost and starts dialog showing Session lost/ Returns True if session was lost
    private boolean checkSessionLostFlags(Intent intent) {
        if (intent.hasExtra(SESSION_LOSS_ON_IN_APP_BROWSER)) {
            sessionLostOnInAppBrowser();
            intent.removeExtra(SESSION_LOSS_ON_IN_APP_BROWSER);
            intent.removeExtra(FINGERPRINT_LOGIN);
            return true;
        }
        return false;
    }

    // shows the Session lost dialog; on dismiss offers fingerprint login and rechecks the intent extras
    private void displaySessionLostMessage(final Dialogs dialogType) {

        InfoDialogFragment.OnDismissInfoListener listener = new InfoDialogFragment.OnDismissInfoListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogType != Dialogs.SESSION_LOST_WITH_AUTO_LOGIN && AutoLoginHelper.getInstance().needUseFingerprintLogin()) {
                    AutoLoginHelper.getInstance().showFingerprintDialogFragment(HomeActivity.this);
                }
                checkIntentArguments();
            }
        };
        mHomeFManager.showDialogFragment(dialogType, listener);
    }
    // Updates the slider visibility when the orientation changes
    private void handleSliderOrientation(int orientation){
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (getBetdroidApplication().getOrientationMode() != Configuration.ORIENTATION_PORTRAIT) {
                getBetdroidApplication().setOrientationMode(Configuration.ORIENTATION_PORTRAIT);
                // In portrait the slider is shown unless the current page is marked
                // slider-sensitive.
                handleSliderVisibility(!SensitivePageHandler.getInstance().isSliderGameSensitive());
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if ( getBetdroidApplication().getOrientationMode() != Configuration.ORIENTATION_LANDSCAPE) {
                getBetdroidApplication().setOrientationMode(Configuration.ORIENTATION_LANDSCAPE);
                // In landscape the slider stays visible only while a game is open, and then still
                // obeys the sensitivity rule.
                if (!isSliderGameOpened()) {
                    handleSliderVisibility(false);
                } else {
                    handleSliderVisibility(!SensitivePageHandler.getInstance().isSliderGameSensitive());
                }
            }

        }
    }
    // Registers the orientation listener that drives the slider visibility
    private void initSliderOrientationConfig() {
        // The sensor angle i is used only to skip ORIENTATION_UNKNOWN, for example when the device
        // lies flat. The decision itself comes from the current configuration's portrait or
        // landscape value, so small tilts that do not change the configuration have no effect.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                int orientation = getResources().getConfiguration().orientation;

                if (i == ORIENTATION_UNKNOWN) {
                    return;
                }
                dispatchSliderOrientation(HomeActivity.this,orientation);
            }
        };
        // The listener is enabled only when the sensor can detect orientation. On
        // IllegalStateException it is disabled and enabled once more; any other exception is
        // printed and the listener stays as it was.
        if (mOrientationListener.canDetectOrientation()) {
            try {
                mOrientationListener.enable();
            } catch (IllegalStateException ex) {
                mOrientationListener.disable();
                mOrientationListener.enable();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            mOrientationListener.disable();
        }
    }

    /**
     * Disabled in onPause and enabled in onResume. It stays null if initSliderOrientationConfig
     * failed before assigning it, which is why both places check for null.
     */
    OrientationEventListener mOrientationListener;
    private CarouselProvider mCarouselProvider;
    private BNBController mBNBController;
    private BottomNavigationLayout mBottomNavLayout;
    private PreloadManager mPreloadManager;

    private SliderGameView mSliderGameView;
    private SliderEventListenerImpl sliderEventListener;
    private SliderScrollListener sliderScrollListener;
    // Listener to for receiving calls on Fragment change request
    private List<FragmentsChangeListener> mFragmentChangeListeners = new ArrayList<FragmentsChangeListener>();
    private boolean isFromLogin = false;

    public void registerFragmentChangeListener(FragmentsChangeListener listener){
        mFragmentChangeListeners.add(listener);
    }

    public void unregisterFragmentChangeListener(FragmentsChangeListener listener){
        mFragmentChangeListeners.remove(listener);
    }
    //  Initialises Slider games as per the config
    private void initialiseSliderGames() {
        // Nothing is set up unless the config enables the slider game and the layout contains
        // slider_game_view. Otherwise sliderEventListener stays null, which handleLoginMessage
        // checks for. Callers guard with isSliderInitialised so this runs once.
        if (AppConfig.instance().getSliderGameConfig().isEnable()) {
            mSliderGameView = (SliderGameView) findViewById(R.id.slider_game_view);
            if (mSliderGameView != null) {
                final SliderGameAvailabilityImpl sliderGameAvailability = new SliderGameAvailabilityImpl();
                sliderEventListener = new SliderEventListenerImpl(homeActivityWrapper);
                initSliderGame(mSliderGameView, sliderGameAvailability, sliderEventListener);
                // The settings page container is handed to initSSpainSettinsPage before the scroll
                // listener is attached.
                android.widget.FrameLayout spainSett=findViewById(R.id.spainSettingsPage);
                initSSpainSettinsPage(spainSett);
                sliderScrollListener= new SliderScrollListener();
                addSliderScrollListener(sliderScrollListener);
            }

        }
    }

    public boolean isFromLogin() {
        return isFromLogin;
    }

    public void setFromLogin(boolean fromLogin) {
        isFromLogin = fromLogin;
    }

    /**
     * Plain flag with a getter and a setter. This class never reads or writes it itself.
     */
    private boolean postLoginReceivedAlready = false;

    public boolean isPostLoginReceivedAlready() {
        return postLoginReceivedAlready;
    }

    public void setPostLoginReceivedAlready(boolean postLoginReceivedAlready) {
        this.postLoginReceivedAlready = postLoginReceivedAlready;
    }

    public SliderGameView getSliderGameView() {
        return mSliderGameView;
    }
    /**
     * Each getter looks up a fragment by tag and returns null when none has that tag.
     * onAttachFragment and onDetachFragment switch on the same tag strings.
     */
    @Nullable public Fragment getCurrentApplicationFragment() {
        return findFragmentByTag("current_application_fragment");
    }
    @Nullable public Fragment getCurrentContentFragment() {
        return findFragmentByTag("current_content_fragment");
    }
    @Nullable public Fragment getCurrentDialogFragment() {
        return findFragmentByTag("current_dialog_fragment");
    }
    @Nullable public Fragment getFastLoginDialogFragment() {
        return findFragmentByTag("fast_dialog_fragment");
    }
    // Starts the animated splash logo on API 31+, otherwise sets a static splash background
    private void initializeAvd ()
    {
        // On API 31 and above the animated logo is loaded and started, and the end callback
        // restarts it, so it loops for as long as the drawable lives. Older versions get a static
        // splash background instead.
        AppCompatImageView icon=findViewById(R.id.splash_logo_avd);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
        {
            icon.setImageResource( R.drawable.animated_icon);
            final Drawable drawable = icon.getDrawable();
             // If the resource resolves to any other drawable type, the logo is shown without
             // animation.
             if(drawable instanceof AnimatedVectorDrawable) {
                 Log.d("testanim", "onCreate: instancefound" + drawable.toString());
                 final AnimatedVectorDrawable animation = (AnimatedVectorDrawable)drawable;
                 animation.start();
                 animation.registerAnimationCallback(new Animatable2.AnimationCallback() {
                     @Override
                     public void onAnimationEnd(Drawable drawable) {
                         super.onAnimationEnd(drawable);
                         animation.start();
                     }
                 });
             }
        }
        else
        {
            icon.setBackgroundDrawable( getResources().getDrawable(R.drawable.splashscreen_back));
        }

    }
    // Sends Notification click Event
    private void sendNotificationClickEvent(Intent intent) {
        // A null intent is ignored. The campaign id is stored on the application and tracked only
        // when StringHelper.isEmptyString reports it as non-empty.
        if (intent == null) {
            return;
        }
        String campaignId = intent.getStringExtra("campaignId");
        if (!StringHelper.isEmptyString(campaignId)) {
            BetdroidApplication.instance().setCampaignId(campaignId);
            TrackerHandler.getInstance().sendNotificationClickEvent(campaignId);
        }
    }
    // Shows Controller Content Once Main activity Created
    private void showHomeContent() {
        // initializeUI must run first, because it assigns mLobbyView and mHomeFManager, which the
        // next lines use. onShowContent is called here only if the activity is already active;
        // otherwise onResume will call it later, once isContentVisible is true.
        initializeUI(homeActivityWrapper);   // during onCreate
        mLobbyView.setVisibility(View.VISIBLE);
        mHomeFManager.updateContentFragmentContainer();
        updateSlidingMenuState(true);
        if (isActive()) {
            onShowContent();     // during onResume
        }
    }
    // Update the config for sliding games
    private void updateSliderGameConfig(AppConfig config) {
        // When the slider game is not available, any open game is closed and the slider visibility
        // is recomputed.
        if(new SliderGameAvailabilityImpl().isAvailable()) {
            final String countryCode = BetdroidApplication.instance().getUserRegisteredcountryID();
            config.getSliderGameConfig().getDefaultGameType();
            config.getSliderGameConfig().getSupportedGameTypes(countryCode);
        } else {
            closeSliderGame();
            updateSliderVisibility();
        }
    }
    /**
     * Public as well as used internally; onStop calls it as its last step. It requires the
     * enabling preference, the logged-in flag on InterceptorLoginHandler and a non-null
     * geolocation manager.
     */
    public void RemoveGeoQueueCalls()
    {
        try {
            if (Prefs.isEnableVelveTec(BetdroidApplication.instance()) && InterceptorLoginHandler.isLoggedIn) {
                if (BetdroidApplication.instance().getGeoLocationManager() != null) {
                    BetdroidApplication.instance().getGeoLocationManager().removeQueueCalls(true);
                }
            }
        } catch (Exception e) {

        }
    }
    /**
     * A null view is ignored. With the notification layout present, its children are replaced, so
     * only one notification view shows at a time. Without it, the view is added over the content
     * at full width, wrap-content height, aligned top-start. Exceptions are printed.
     */
    public void addInAppNotificationView(View view) {
        if (view != null) {
            try {
                if (inAppNotificationLayout != null) {
                    inAppNotificationLayout.removeAllViews();
                    inAppNotificationLayout.invalidate();
                    inAppNotificationLayout.addView(view);
                } else {
                    addContentView(view, new android.widget.FrameLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs the script in the web container's web view without a result callback.
     * homeActivityWrapper and its webContainer must both be non-null.
     */
    public void callEvaluateJavaScript(String javascript) {
        homeActivityWrapper.webContainer.getWebView().evaluateJavascript(javascript, null);
    }
    /** Check intent extra and perform action depending on their existence*/
    public void checkIntentArguments() {
        final Intent intent = getIntent();

        // Close slider game
        if(intent.hasExtra(CLOSE_SLIDER_GAME)) {
            // The extra is removed even when its value is false; in that case the game simply
            // stays open.
            if (intent.getExtras().getBoolean(CLOSE_SLIDER_GAME)) {
                closeSliderGame();
            }
            intent.removeExtra(CLOSE_SLIDER_GAME);
        }

        if (checkSessionLostFlags(intent)) { // Stop here if the session was lost
            return;
        }
        performNavigationAction();

        // Switching to different customer
        final String differentCustomerLogin = intent.getStringExtra(DIFFERENT_CUSTOMER_LOGIN);
        if (differentCustomerLogin != null) {
            intent.removeExtra(DIFFERENT_CUSTOMER_LOGIN);
            final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                    getString(R.string.string_empty), getString(R.string.string_empty),
                    getString(R.string.string_empty),
                    getString(R.string.login_cancel_button_text),
                    ContextCompat.getColor(this, R.color.brand_color),
                    ConfirmDialogFragment.ActionType.LOGIN);
            dialog.setAtionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    if (isLoggedIn()) {
                        Authorize.instance().logout(HomeActivity.this, true);
                    }
                    openLoginForDifferentCustomerFromDeepLink(differentCustomerLogin);
                }
            });
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    AutoLoginHelper.getInstance().setIgnoreAutologinAndFingerprint(false);
                    AutoLoginHelper.getInstance().setBackgroundFingerprintStarted(true);
                }
            });
            mHomeFManager.showDialogFragment(dialog);
        }

        // Starts fingerprint dialog fragment
        if (intent.hasExtra(FINGERPRINT_LOGIN)) {
            // No fingerprint prompt is shown while a session-lost info dialog is current, because
            // that dialog's dismiss listener makes its own fingerprint decision. Any other current
            // dialog, or none, gets the prompt.
            intent.removeExtra(FINGERPRINT_LOGIN);
            final Fragment fastLoginDialog = getCurrentDialogFragment();
            if (fastLoginDialog instanceof InfoDialogFragment) {
                final InfoDialogFragment infoDialog = (InfoDialogFragment) fastLoginDialog;
                final Dialogs dialogType = infoDialog.getType();
                if (dialogType != Dialogs.SESSION_LOST_WITH_AUTO_LOGIN && dialogType != Dialogs.SESSION_LOST_WITHOUT_AUTO_LOGIN) {
                    AutoLoginHelper.getInstance().showFingerprintDialogFragment(this);
                }
            } else {
                AutoLoginHelper.getInstance().showFingerprintDialogFragment(this);
            }
        }

        // Closes Side Menu
        if (intent.hasExtra(CLOSE_LSM) && isMenuShowing()) {
            toggleAppMenu(false);
            intent.removeExtra(CLOSE_LSM);
        }

        // Application fragments are opened last, after every dialog decision above has been made.
        performApplicationFragmentAction();
    }
    @NonNull
    public BNBController createBottomController() {
        return new BNBController(this);
    }
    public BNBController getBNBController() {
        return mBNBController;
    }

    public BottomNavigationLayout getBottomNavLayout() {
        return mBottomNavLayout;
    }

    public final ENPController getENPController() {
        return mENPController;
    }
    public HomeFragmentManager getHomeFManager() {
        return mHomeFManager;
    }
    public InAppNotificationManager getInAppNotificationUiManager() {
        return mInAppNotificationUiManager;
    }
    public ListViewCallbackDispatcher getListViewCallbackDispatcher() {
        return mListViewCallbackDispatcher;
    }
    /**
     * Returns a new, non-drawing container on every call. Its bottom padding equals the bottom
     * navigation's reserved height, so a list footer leaves that much room below the last item.
     * mBottomNavLayout must already be set by initializeUI.
     */
    public ViewGroup getListViewFooterContainer() {
        FrameLayout footerContainer = new FrameLayout(this);
        footerContainer.setPadding(0, 0, 0, mBottomNavLayout.getReservedHeight());
        footerContainer.setWillNotDraw(true);
        return footerContainer;
    }
    public PreloadManager getPreloadManager() {
        return mPreloadManager;
    }
    public TouchIdAutoClearDialogFragment getTouchIdAutoClearDialogFragment() {
        return touchIdAutoClearDialogFragment;
    }

    /**
     * Returns true only when the fragment manager lets the default back action happen. Each
     * earlier step that consumes the press returns false: UI lock, stopping a preload, closing the
     * menu, hiding the video tutorial or the smart tutorial, or a tutorial dialog handling back
     * itself. Their order sets which one wins.
     */
    public boolean handleBackPressed() {
        if (ActivityHelper.isLockedUI()) {
            return false;
        }
        if (mPreloadManager.stopPreloadTask()) {
            return false;
        }
        if (isMenuShowing()) {
            toggleAppMenu(true);
            return false;
        }
        if (SmartTutorial.hideVideoTutorial(this)) {
            return false;
        }
        if (SmartTutorial.hide(this)) {
            return false;
        }

        Fragment dialog = getCurrentDialogFragment();
        if (dialog instanceof TutorialFragment) {
            if (((TutorialFragment) dialog).onBackPressed()) {
                return false;
            }
        }

        return mHomeFManager.onActivityBackPressed();
    }

    /** Refreshes carousel, quick links and slider game state after login*/
    @Override
    public void handleLoginMessage() {
        super.handleLoginMessage();
        InitializeManager.getInstance().updateCarouselTopSportsAsync();
        InitializeManager.getInstance().updateQuickLinksAsync();
        updateSliderVisibility();
        if (sliderEventListener != null) {
            sliderEventListener.onLoggedIn();
        }
        // mSliderPromotion is created in onCreate, so it is not null here, unlike
        // sliderEventListener, which exists only when the slider game was set up.
        mSliderPromotion.onLoggedIn();
        Logger.i(Logger.Type.Login, "handleLoginMessage: LoginSuccess");
    }

    public void handleLogoutForFragments() {
        mHomeFManager.receiveLogoutMessage();
    }

    @Override
    public void handleLogoutMessage() {
        // Removing the post-login page extra keeps a later checkIntentArguments or fragment pass
        // from opening it for a logged-out user. The slider game is closed before its visibility
        // is recomputed.
        super.handleLogoutMessage();
        getIntent().removeExtra("intent.extra.key.show_postlogin_page");
        handleLogoutForFragments();
        InitializeManager.getInstance().updateCarouselTopSportsAsync();
        InitializeManager.getInstance().updateQuickLinksAsync();
        closeSliderGame();
        updateSliderVisibility();
        updateApplicationMenu();
    }
    //  display or hides the Slider Game View
    public void handleSliderVisibility(boolean isVisible) {
        // Wraps the fixed boolean as a SliderGameDisplayable, so the same visibility update used
        // for fragments can take a plain value.
        updateSliderVisibility(new SliderGameDisplayable() {
            @Override
            public boolean isShowSliderGame() {
                return isVisible;
            }
        });
    }
    /**
     * Clearing shouldShowSplash releases the system splash's keep condition. If the splash view
     * exists, it is hidden, the lobby is marked loaded and the launch time is sent once. Otherwise
     * hideSplash defers the hiding to initializeUI.
     */
    public void hideSplashScreen(WebContainer container) {
        setShouldShowSplash(false);
        if (mSplashView != null) {
            mSplashView.setVisibility(View.GONE);
            container.setLobbyLoaded(true);
            sendLaunchTime();
        } else {
            hideSplash = true;
        }
        ActivityHelper.setStatusBarColor(this,Color.parseColor(Prefs.getStatusTopColor(this)), Color.parseColor(Prefs.getStatusBottomColor(this)));
    }
    /** Handles Android 12 Specific Splash Features*/
    public void initializeSplashScreenView() {
        // The system splash stays on screen while getShouldShowSplash returns true; the splash
        // screen library checks this condition before drawing frames. The 20000 ms main-thread
        // callback clears the flag, so the system splash lasts at most about 20 seconds even if
        // hideSplashScreen is never called.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        splashScreen.setKeepOnScreenCondition(new SplashScreen.KeepOnScreenCondition() {
            @Override
            public boolean shouldKeepOnScreen() {
                return HomeActivity.getShouldShowSplash(HomeActivity.this);
            }
        });
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShouldShowSplash(false);
            }
        }, 20000);

    }

    @Override
    public void initializeUI(HomeActivityWrapper hActivity) {
        super.initializeUI(hActivity);
        inAppNotificationLayout = findViewById(R.id.in_app_notification_layout);
        mSplashView = (ViewGroup) findViewById(R.id.layout_splash);
        mLobbyView = (ViewGroup) findViewById(R.id.home_activity_root);
        if (mLobbyView != null) {
            mExpandedNavLayout = mLobbyView.findViewById(R.id.exp_nav_panel);
        }
        mBottomNavLayout = (BottomNavigationLayout) getRootViewGroup().findViewById(R.id.bottom_nav_container);
        mFavouritesPopup = new FavouritesPopup(this);

        mCarouselProvider = CarouselProvider.instance();

        // The fragment manager receives breadcrumb content from the expanded navigation panel. The
        // casino controller receives menu content. The bottom navigation controller follows
        // carousel changes and list scrolling.
        mHomeFManager = new HomeFragmentManager(hActivity, mLobbyView);
        mListViewCallbackDispatcher = new ListViewCallbackDispatcher();
        mENPController = new ENPController(mExpandedNavLayout);
        mBNBController = createBottomController();

        mENPController.addContentListener(ENPController.Mode.BREADCRUMB, mHomeFManager);
        mENPController.addContentListener(ENPController.Mode.MENU, getBetdroidApplication().getCasinoController());
        mCarouselProvider.registerOnChangeListener(mBNBController);

        mListViewCallbackDispatcher.addOnScrollDirectionListener(mBNBController);
        mListViewCallbackDispatcher.addOnScrollListener(mBNBController);

        mPreloadManager = new PreloadManager(this);
        mPermissionsController = new PermissionsController(this);

        // Slider setup happens here only if onConfigObtained has not already done it.
        if (!isSliderInitialised()) {
            initialiseSliderGames();
        }

        mInAppNotificationUiManager = new InAppNotificationManager(this);

        getResources().getInteger(R.integer.lock_view_alpha);
        mContentLockedView = mLobbyView.findViewById(R.id.content_lock_view);

        // The autologin trigger, when the application has one, learns that the home content now
        // exists.
        if (getBetdroidApplication().getAutoLoginTrigger() != null) {
            getBetdroidApplication().getAutoLoginTrigger().notifyHomeActivityCreated(HomeActivity.this);
        }
        // Applies a hide request recorded by hideSplashScreen before mSplashView was known, then
        // resets hideSplash.
        if (mSplashView != null && (mSplashView.getVisibility() != View.GONE)&& hideSplash) {
            mSplashView.setVisibility(View.GONE);
            hideSplash = false;
        }
    }

    /**
     * Returns false both before initializeUI has assigned mLobbyView and while the lobby view is
     * hidden.
     */
    public final boolean isContentVisible() {
        return mLobbyView != null && (mLobbyView.getVisibility() == View.VISIBLE);
    }

    /**
     * false hides the splash. true shows it and starts the logo animation. Either way, a 20000 ms
     * callback later hides the splash if it is still visible, reading the field again at that
     * time.
     */
    public void isSplashVisble(boolean isVisible) {
        if (!isVisible && mSplashView != null) {
            mSplashView.setVisibility(View.GONE);
        } else {
            if (mSplashView != null) {
                mSplashView.setVisibility(View.VISIBLE);
                initializeAvd();
            }
        }

        if (mSplashView != null) {
            mSplashView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (HomeActivity.getSplashView(HomeActivity.this).getVisibility() == View.VISIBLE) {
                        HomeActivity.getSplashView(HomeActivity.this).setVisibility(View.GONE);
                    }
                }
            }, 20000);
        }
    }

    /**
     * Only on API 31 and above. The splash activity is started for a result, and RESULT_OK
     * finishes this activity. overridePendingTransition(0,0) turns off the switch animation.
     */
    public void launchLottieSplash(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent intent = new Intent(context, LottieSplashActivity.class);
            ActivityResultLauncher<Intent> notificationLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            Log.e("Result", "Received");
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                finish();
                            }
                        }
                    });
            notificationLauncher.launch(intent);
            overridePendingTransition(0,0);
        }
    }
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        String tag = fragment.getTag();
        if (tag != null) {
            switch (tag) {
            case "current_content_fragment":
                mBNBController.onAttachContentFragment((NavigableFragment) fragment);
                break;
            case "current_application_fragment":
                mBNBController.onAttachApplicationFragment((NavigableFragment) fragment);
                break;
            case "current_dialog_fragment":
                if(getBetdroidApplication().getRTC() != null) {
                    getBetdroidApplication().getRTC().onShowDialog();
                }
                break;
            default:
                break;
            }
        }

        for(FragmentsChangeListener l : mFragmentChangeListeners)
            l.onAttachFragment(fragment);
    }

    @Override
    public void onAutologinFail() {
        super.onAutologinFail();
    }
    @Override
    public void onAutologinStarted() {
        super.onAutologinStarted();
    }
    @Override
    public void onAutologinSuccess() {
        super.onAutologinSuccess();
    }
    @Override
    public void onBackPressed() {
        if(getHomeFManager() != null && getHomeFManager().getCurrentVisibleFragment() != null && getHomeFManager().getCurrentVisibleFragment().getInstance() instanceof LoginFragment){
            return;
        }
        if (!isContentVisible()) {
            super.onBackPressed();
        } else if(isSliderGameOpened()) {
            closeSliderGame();
        } else if (mOnBackPressedListener != null) {
            mOnBackPressedListener.onClick(null);
        } else {
            if (handleBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCloseSplash() {
        Logger.i(Logger.Type.Initialization, "Splash HomeActivity.onCloseSplash " + "  activity=" + this);
        getTaskHandler().post(new Runnable() {
            @Override
            public void run() {
                revealHomeContent(HomeActivity.this);
            }
        });
    }
    @Override
    public void onCollapsedStateChanged(boolean collapsed) {
        super.onCollapsedStateChanged(collapsed);
        if(getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onCollapsedStateChanged(collapsed);
        }
    }
    @Override
    public void onConfigObtained(final AppConfig config) {
        config.getSiblingsConfig().applyParsedSiblingData();
        ActivityHelper.setVersionSpecificWebUrl(this, config);
        ActivityHelper.setEnableApp(BetdroidApplication.instance().getApplicationContext(), config);
        runOnUiThread(new Runnable() {
            public void run() {
                if (!isSliderInitialised()) {
                    startSliderGames(HomeActivity.this);
                }
                if (isContentVisible()) {
                    getCarouselProvider(HomeActivity.this).updateCarouselAndBottomItems();
                    updateApplicationMenu();
                    if (!config.getFeaturesConfig().isEnableMyPromotions()) {
                        mHomeFManager.disableContent(ContentDescriptionType.promotions);
                    }
                    applySliderGameConfig(HomeActivity.this,config);
                }
            }
        });
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(null);
        Log.e("UUID","OnCreate called");
        ActivityHelper.setStatusBarColor(this,Color.parseColor(Prefs.getStatusTopColor(this)), Color.parseColor(Prefs.getStatusBottomColor(this)));
        WrapperAppsFlyerTracker.handleMainActivityOnCreate(getApplicationContext());
        TrackerHandler.getInstance().registerIntent(getIntent());
        sendNotificationClickEvent(getIntent());
        ViewServer.get(this).addWindow(this);
        mSliderPromotion = new SliderPromotion(this);
        // On the first broadcast it logs the time since launch, if the web view was not yet marked
        // shown, sets AppTimeStats.webShown and unregisters itself. Exceptions are swallowed.
        mUrlLoadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    Logger.e(Logger.Type.Performancre, "webshown===" + AppTimeStats.webShown);
                    if (!AppTimeStats.webShown) {
                        Logger.e(Logger.Type.Performancre, "onPageFinished===" + (double) (System.currentTimeMillis() - AppTimeStats.applicationLaunch) / 1000);
                    }
                    AppTimeStats.webShown = true;
                    Logger.e(Logger.Type.Performancre, "2nd-check" + ((System.currentTimeMillis() - AppTimeStats.applicationLaunch)) / 1000);
                    LocalBroadcastManager.getInstance(HomeActivity.this).unregisterReceiver(getUrlLoadReceiver(HomeActivity.this));
                } catch (Exception e) {

                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(mUrlLoadReceiver, new IntentFilter("url_loaded_callback"));
        // A failure in orientation setup is printed and does not stop onCreate.
        try {
            initSliderOrientationConfig();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        HockeyAppProxy.registerUpdateManager(this);

        boolean showSplash = SplashFragment.instantiate(this);
        // With a splash, the sliding menu is disabled and the content waits for onCloseSplash.
        // Without one, the content is revealed at once.
        if (showSplash) {
            updateSlidingMenuState(false);

        } else {
            showHomeContent();
        }
        // Registers for VideoEvent delivery through onEventMainThread; onDestroy unregisters.
        BetdroidApplication.instance().getEventBus().register(this);
        ViewCache.clearAll();
    }
    /** Updates balance data when the data from the server is available */
    @MainThread
    @Override
    public void onDataLoaded(PosData data) {
        // A null PosData is ignored. Otherwise the balance is updated with false as the second
        // argument.
        if (data != null) {
            AppHelper.updateBalance(data.getBalance(), false);
        }
    }

    @Override
    public void onDestroy() {
        try {
            BetdroidApplication.instance().getEventBus().unregister(this);
            super.onDestroy();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loadLobbyUrlReceiver);
            if (isContentVisible()) {
                mCarouselProvider.unregisterOnChangeListener(mBNBController);
                mListViewCallbackDispatcher.removeScrollDirectionListener(mBNBController);
                mListViewCallbackDispatcher.removeOnScrollListener(mBNBController);
            }
        } catch (Exception e) {

        }
    }
    @CallSuper
    @UiThread
    public void onDetachFragment(Fragment fragment) {
        String tag = fragment.getTag();
        if (tag != null) {
            switch (tag) {
            case "current_dialog_fragment":
                if(getBetdroidApplication().getRTC() != null) {
                    getBetdroidApplication().getRTC().onDismissDialog();
                }
                break;
            case "current_content_fragment":
                break;
            case "current_application_fragment":
                break;
            }
        }

        for(FragmentsChangeListener l : mFragmentChangeListeners)
            l.onDetachFragment(fragment);
    }

    @Override
    public void onEditModeDisabled() {
        BwinAnimationUtils.toDisappearView(HomeActivity.this, mContentLockedView);
        unlockRotate();
    }

    @Override
    public void onEditModeEnabled() {
        lockRotate();
        getAppMenu().setSlidingEnabled(false);
        BwinAnimationUtils.toAppearView(HomeActivity.this, mContentLockedView);
    }

    @Override
    public void onEventMainThread(VideoEvent event)
    {
        VideoEvent.Type type= event.getVideoEventType();
        if(type==VideoEvent.Type.VIDEO_FULL_SCREEN_ON||type==VideoEvent.Type.VIDEO_FULL_SCREEN_OFF) {
            if (type == VideoEvent.Type.VIDEO_FULL_SCREEN_ON) {
               if(getBetdroidApplication().getRTC() != null) {
                   getBetdroidApplication().getRTC().videoFullScreenOn();
               }
                mInAppNotificationUiManager.setNotificationShowingEnabled(false);
            } else {
                if(getBetdroidApplication().getRTC() != null) {
                    getBetdroidApplication().getRTC().videoFullScreenOff();
                }
                mInAppNotificationUiManager.onCurrentFragmentChanged(mHomeFManager.getCurrentVisibleFragment());
            }
            updateSliderVisibility();
        }
    }
    @Override
    public void onFingerprintAuthenticationFail() {
        super.onFingerprintAuthenticationFail();
    }

    /**
     * A fragment that implements SliderGameDisplayable decides the slider visibility itself;
     * others pass null. On slider-sensitive pages the slider layout is left as it is.
     */
    public void onFragmentChanged(@NonNull NavigableFragment fragment) {
        SliderGameDisplayable sliderGameDisplayable = null;
        if (fragment instanceof SliderGameDisplayable) {
            sliderGameDisplayable = (SliderGameDisplayable) fragment;
        }
        if (!SensitivePageHandler.getInstance().isSliderGameSensitive()) {              // we do not touch slider layout if we are in sensitive page
            updateSliderVisibility(sliderGameDisplayable);
        }
        mSliderPromotion.onFragmentChanged((Fragment) fragment);
        mInAppNotificationUiManager.onCurrentFragmentChanged(fragment);
        Tracker.handlePageChangedOnHomeActivity(this);
    }

    @SuppressWarnings("unused")
    @Override
    public void onHideNotification() {
        // The slider handler is turned off while a notification is hidden, and back on in
        // onShowNotification.
        changeSliderHandlerState(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!isContentVisible()) {
            return super.onKeyUp(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (getHomeFManager().onHardwareMenuButtonClick()) {
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            setIntent(intent);
        }
        TrackerHandler.getInstance().registerIntent(intent);
        sendNotificationClickEvent(getIntent());
    }

    @Override
    public void onOpen() {
        super.onOpen();
        UiHelper.hideKeyboard(this);
    }

    @Override
    public void onOpened() {
        super.onOpened();
    }

    @Override
    public void onPause() {
        // Cookies are flushed first, so web session cookies are written to storage before the
        // activity pauses. The config, region and POS listeners removed here are the ones onResume
        // adds.
        CookieManager.getInstance().flush();
        super.onPause();
        Logger.e("geocomplymanager","onpasue");
        BetdroidApplication.instance().setAppisInBackground(true);
        AppHelper.getInstance().onPauseContentActivity();
        InitializeManager.getInstance().onActivityPause(this);
        AppConfig.instance().removeConfigListener(this);
        InitializeManager.getInstance().removeRegionListener(this);
        PeriodicalUpdateTaskHelper.getInstance().removePostLoginPosDataObtainListener(this);

        if (isContentVisible()) {
            if (mInAppNotificationUiManager != null) {
                mInAppNotificationUiManager.onActivityPause();
            }
            if (mInAppNotificationUiManager != null) {
                mInAppNotificationUiManager.removeStateListener(this);
            }
        }

        // Fragment, navigation, preload, promotion and favourites pausing run only with visible
        // content and a valid application state, the same gate onShowContent uses when resuming
        // them.
        if (isContentVisible() && BetdroidApplication.instance().isValidSate()) {
            mHomeFManager.onPause();
            mBNBController.onPause();
            mPreloadManager.stopPreloadTask();
            mSliderPromotion.onPause();
            mFavouritesPopup.onActivityPause();
        }
        if(mOrientationListener!=null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        HockeyAppProxy.registerCrashManagerIfRequired(this);
    }

    @Override
    public void onRegionDefined() {
        if (isContentVisible()) {
            if (!isRegionDefined) {
                refresh();
            }
            mCarouselProvider.updateCarouselAndBottomItems();
            updateApplicationMenu();
        }
        isRegionDefined = true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionsController != null) {
            mPermissionsController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The RTC object is called only for online results with odds above 1; for example, odds of 1.0
     * are ignored. The method always returns false, so the click is never reported as consumed.
     */
    public final boolean onResultClick(@NonNull GameResultView view, @NonNull Result result) {

        BetdroidApplication context = getBetdroidApplication();
        if (result.isOnline() && result.getOdds() > 1) {
           context.getRTC().onSelectBet(this,view);
        }

        return false;
    }

    /**
     * Enabled results vibrate for 350 ms, notify the RTC object, are stored as the application's
     * last result and consume the long click. Disabled results return false.
     */
    public final boolean onResultLongClick(@NonNull GameResultView view, @NonNull Result result) {
        if (result.isEnabled()) {
            BetdroidApplication context = getBetdroidApplication();
            SystemHelper.vibrate(context, 350);
            if(getBetdroidApplication().getRTC() != null) {
                getBetdroidApplication().getRTC().onLongClickBet(this,view);
            }
            context.setLastResult(result);
            return true;
        }

        return false;
    }
    @Override
    public void onResume() {
        if (!HomeActivityWrapper.isFromNativeStateSwitcher) {
            AppHelper.getInstance().onResumeContentActivity(this);
        }
        super.onResume();
        if (HomeActivityWrapper.isFromNativeStateSwitcher) {
            return;
        }

        AppConfig.instance().addConfigListener(this);
        InitializeManager.getInstance().addRegionListener(this);
        InitializeManager.getInstance().onActivityResume(this);
        BetdroidApplication.instance().getEventBus().register(this);
        PeriodicalUpdateTaskHelper.getInstance().addPostLoginPosDataObtainListener(this);
        if (BetdroidApplication.instance().hasPossibilityToPlaySliderGame()) {
            SliderGameUtils.INSTANCE.updateSliderGameLocale(LocaleHelper.getCurrentLanguage(), false);
        }
        mSliderPromotion.onResume();
        if (isContentVisible()) {
            onShowContent();
        }
        // Paired with the disable in onPause, so orientation callbacks arrive only while the
        // activity is resumed.
        if(mOrientationListener!=null) {
            mOrientationListener.enable();
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Fragment resumption is passed to the fragment manager only once content is visible.
        if(isContentVisible()) {
            mHomeFManager.onResumeFragments();
        }
    }

    public void onResumeLoginRelatedFragments() {
        mHomeFManager.onResumingLoginRelatedFragments();
    }

    /**
     * Processes pending intent extras again before the login-related fragments resume.
     */
    public void onSessionExpired() {
        checkIntentArguments();
        onResumeLoginRelatedFragments();
    }
    // keeps the system splash screen on screen while true
    private boolean shouldShowSplash = true;
    public void setShouldShowSplash(boolean should) {
        shouldShowSplash = should;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        if(getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onShowDialog();
        }
    }

    @Override
    public void onShowContent() {
        super.onShowContent();
        if (mInAppNotificationUiManager != null) {
            mInAppNotificationUiManager.onActivityResume();
        }

        if (mInAppNotificationUiManager != null) {
            mInAppNotificationUiManager.addStateListener(this);
        }

        if (BetdroidApplication.instance().isValidSate()) {
            Logger.i(Logger.Type.Notification, "onShowContent");
            mHomeFManager.onResume();
            mBNBController.onResume();
            mFavouritesPopup.onActivityResume();
            if(getBetdroidApplication().getRTC() != null) {
                getBetdroidApplication().getRTC().onShowContent(this);
            }

            AutoLoginHelper.getInstance().onResumeHomeActivity(this);
            if(getBetdroidApplication().getCasinoController() != null) {
                getBetdroidApplication().getCasinoController().registerListener(mHomeFManager);
            }
            checkIntentArguments();
            onResumeLoginRelatedFragments();

            Tracker.handleCurrentPageOnResume(this);
        }
    }

    @CallSuper
    public void onShowMoreOptionsPopup() {
        if(getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onShowMoreOptionsPopup();
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onShowNotification() {
        changeSliderHandlerState(true);
    }

    @Override
    public void onSliderPromotionFinish() {
        super.onSliderPromotionFinish();
        if(getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onSliderPromotionFinish();
        }
    }
    @Override
    public void onSliderPromotionStart() {
        super.onSliderPromotionStart();
        if(getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onSliderPromotionStart();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        AppHelper.getInstance().onStartContentActivity(this);
    }

    @Override
    public void onStop() {
        // The session's closing balance is tracked only when logged in and user data exists.
        super.onStop();
        AppHelper.getInstance().onStopContentActivity();
        Userdata userdata = getBetdroidApplication().getUserData();
        if (isLoggedIn() && userdata != null) {
            Tracker.handleSessionCloseBalance(userdata.getBalance());
        }
        // Queued geolocation calls are removed on stop only when VelveTec is enabled and the user
        // is logged in; failures are ignored.
        RemoveGeoQueueCalls();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        mSliderPromotion.onUserInteraction();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isContentVisible() && BetdroidApplication.instance().isValidSate()) {
            if(getBetdroidApplication().getRTC() != null) {
                getBetdroidApplication().getRTC().onWindowFocusChanged(this,hasFocus);
            }
        }
    }
    /**
     * The login screen opens as an application fragment task, sliding down, with the username
     * pre-filled and the manual deep-link flag set to true.
     */
    public void openLoginForDifferentCustomerFromDeepLink(String username) {
        Fragment loginFragment = new LoginFragment();
        final Bundle args = new Bundle();
        args.putString(LoginFragment.USERNAME_EXTRA, username);
        args.putBoolean(LoginFragment.DEEP_LINK_MANUAL_EXTRA, true);
        loginFragment.setArguments(args);
        mHomeFManager.executeApplicationFragmentTask(new Runnable() {
            @Override
            public void run() {
                mHomeFManager.openLogin(SlideDirection.DOWN, false, false, args);
            }
        });
    }
    /** Opens the application fragments requested by the intent */
    public void performApplicationFragmentAction() {
        mHomeFManager.openApplicationFragmentsFromIntent();
    }
    /** Perform the {@link NavigationAction} which can be passed to {@link HomeActivity} using
     * {@value HomeActivity#NAVIGATION_ACTION_EXTRA} extra as serialized {@link NavigationAction} instance*/
    public void performNavigationAction() {
        // The parcelable extra is deserialized, performed and then removed. If perform throws, the
        // extra stays on the intent.
        if(getIntent().hasExtra(NAVIGATION_ACTION_EXTRA)) {
            NavigationAction action = (NavigationAction) NavigationActions.deserialize(getIntent().getParcelableExtra(NAVIGATION_ACTION_EXTRA));
            action.perform(this);
            getIntent().removeExtra(NAVIGATION_ACTION_EXTRA);
        }
    }
    /*Method to register a content observer with BwinProvider if not null*/
    public void registerContentResolverObserver()
    {
        // Nothing is registered when the provider instance is null. The observer runs on the main
        // looper and also watches descendant URIs. On each change it scans every row, and each row
        // whose isDataMigrated value is above 0 sends the STOP action to the provider service as a
        // foreground service start.
        if(BwinProvider.getInstance() != null) {
            final ContentObserver myobserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    super.onChange(selfChange, uri);
                    Cursor cursor = getContentResolver().query(BwinProvider.getInstance().CONTENT_URI, null, null, null,
                            null);
                    if (cursor == null) {
                        return;
                    }
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            int isDataMigrated = cursor.getInt(cursor.getColumnIndex("isDataMigrated"));
                            if (isDataMigrated > 0) {
                                Intent intent = new Intent(HomeActivity.this, BwinContentProviderService.class);
                                intent.setAction("STOP");
                                startForegroundService(intent);
                            }

                            cursor.moveToNext();
                        }
                    }
                }
            };

            getContentResolver().registerContentObserver(BwinProvider.getInstance().CONTENT_URI, true,
                    myobserver);

        }
    }

    /**
     * Resets the lobby-loaded flag and the static launch timings so the next load is measured
     * afresh. The times go to -1 and the first-call flag to false, with the values logged before
     * and after.
     */
    public void resetFlags(WebContainer webContainer) {
        Logger.e(Logger.Type.Performancre, "Reset Flags Started");
        if (webContainer != null) {
            Logger.e(Logger.Type.Performancre, "WebContainer.isLobbyLoaded ===" + webContainer.isLobbyLoaded());
        }
        Logger.e(Logger.Type.Performancre, "AppTimeStats.applicationLaunch ===" + AppTimeStats.applicationLaunch);
        Logger.e(Logger.Type.Performancre, "AppTimeStats.batchInit ===" + AppTimeStats.batchInit);
        Logger.e(Logger.Type.Performancre, "AppTimeStats.loadUrlInMillis ===" + AppTimeStats.loadUrlInMillis);
        Logger.e(Logger.Type.Performancre, "AppTimeStats.isFirstDynaconCallDone ===" + AppTimeStats.isFirstDynaconCallDone);

        if (webContainer != null) {
            webContainer.setLobbyLoaded(false);
        }
        AppTimeStats.applicationLaunch=-1;
        AppTimeStats.batchInit=-1;
        AppTimeStats.loadUrlInMillis=-1;
        AppTimeStats.isFirstDynaconCallDone=false;

        Logger.e(Logger.Type.Performancre, "Reset Flags Ended");

        if (webContainer != null) {
            Logger.e(Logger.Type.Performancre, "WebContainer.isLobbyLoaded ===" + webContainer.isLobbyLoaded());
        }
        Logger.e(Logger.Type.Performancre, "AppTimeStats.applicationLaunch ===" + AppTimeStats.applicationLaunch);
        Logger.e(Logger.Type.Performancre, "AppTimeStats.batchInit ===" + AppTimeStats.batchInit);
        Logger.e(Logger.Type.Performancre, "AppTimeStats.loadUrlInMillis ===" + AppTimeStats.loadUrlInMillis);
        Logger.e(Logger.Type.Performancre, "AppTimeStats.isFirstDynaconCallDone ===" + AppTimeStats.isFirstDynaconCallDone);
    }
    /**
     * Sent at most once per activity instance, guarded by isAppLaunchTimeCal. The time is whole
     * seconds by integer division, so for example 4500 ms after launch sends 4. Exceptions are
     * swallowed.
     */
    public void sendLaunchTime() {
        try {
            if (isAppLaunchTimeCal) {
                return;
            }
            isAppLaunchTimeCal = true;
            long launchTime = (System.currentTimeMillis() - AppTimeStats.applicationLaunch) / (1000);
            Log.e("Launch_time ", "Launch time " + launchTime);
            KibanaEventTracker.getInstance().logAppLaunchTimeEvent(launchTime);
        } catch (Exception e) {

        }
    }
    private boolean isAppLaunchTimeCal=false;
    /**
     * Set the first time onRegionDefined runs; it limits that method's refresh to a single call.
     */
    private boolean isRegionDefined =false;
    private ENPController mENPController;
    private BroadcastReceiver mSSLError;
    private View mContentLockedView;
    private TouchIdAutoClearDialogFragment touchIdAutoClearDialogFragment;

    /**
     * App fragments are marked for removal unless the current content is a casino carousel; the
     * current visible fragment must not be null. With autologin on, the dialog is shown 300 ms
     * later through a handler on the calling thread's looper; otherwise it is shown at once.
     */
    public void sessionLostOnInAppBrowser() {
        ContentDescription contentDescription = mHomeFManager.getCurrentVisibleFragment().getContentDescription();
        if(contentDescription == null || contentDescription.getCarouselType() != CarouselType.CASINO) {
            mHomeFManager.setNeedToRemoveAppFragments(true);
        }

        if (Prefs.isAutoLogin(this)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    HomeActivity.runDisplaySessionLostMessage(HomeActivity.this,Dialogs.SESSION_LOST_WITH_AUTO_LOGIN);
                }
            }, 300);
        } else {
            displaySessionLostMessage(Dialogs.SESSION_LOST_WITHOUT_AUTO_LOGIN);
        }
    }
    public void setTouchIdAutoClearDialogFragment(TouchIdAutoClearDialogFragment dialogFragment) {
        touchIdAutoClearDialogFragment = dialogFragment;
    }
    /**
     * Shows the message once and removes the extra, so a later call does nothing.
     */
    public void showWrongUrlSchemaDialog() {
        if (getIntent().hasExtra(HomeActivity.WRONG_ULR_SCHEMA)) {
            UiHelper.showInfoDialogWithOkButton(this, getString(R.string.unknown_url_scheme_dialog_message));
            getIntent().removeExtra(HomeActivity.WRONG_ULR_SCHEMA);
        }
    }
    public void sliderLogout() {
        closeSliderGame();
    }
    @Override
    public boolean tryToShowInAppNotification(InAppNotification notification) {
        if (Prefs.isInAppNotificationsEnabled(BetdroidApplication.instance())) {
            if (getBetdroidApplication().getRTC() != null && (getBetdroidApplication().getRTC().hasShowingTutorial() ||
                    isSliderGameOpened() || SensitivePageHandler.getInstance(this).isNotificationSensitive())) {
                return false;
            }
            return mInAppNotificationUiManager != null && mInAppNotificationUiManager.showNotification(notification);
        }
        return false;
    }

    /**
     * Plain flag behind its getter and setter; nothing in this class reads it.
     */
    protected boolean isSessionLoggedOut = false;
    private SliderPromotion mSliderPromotion;
    public boolean isSessionLoggedOut() {
        return isSessionLoggedOut;
    }

    public void setSessionLoggedOut(boolean sessionLoggedOut) {
        isSessionLoggedOut = sessionLoggedOut;
    }

    /**
     * Looked up in initializeUI. While it is null, addInAppNotificationView adds views over the
     * whole content instead.
     */
    private LinearLayout inAppNotificationLayout;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onDismissDialog();
        }
    }

    @Override
    public void onDismiss() {
        if(getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onDismissDialog();
        }
    }


    private com.dalmenia.betdroid_lib.breadcrumb.BreadCrumb mBreadCrumb;

    /** The breadcrumb over the content, made on first use. */
    public com.dalmenia.betdroid_lib.breadcrumb.BreadCrumbDelegate getBreadCrumbListener() {
        // Built lazily over the root view group, and the same instance is returned on every later
        // call.
        if (mBreadCrumb == null) {
            mBreadCrumb = new com.dalmenia.betdroid_lib.breadcrumb.BreadCrumb(this, getRootViewGroup());
        }
        return mBreadCrumb;
    }

    /** An application fragment came to the front. */
    public void onApplicationFragmentOpening(com.dalmenia.betdroid_lib.ui.fragment.AbstractNavigationFragment fragment) {
        // Passes the fragment to the same slider, promotion, notification and tracking updates as
        // any other fragment change.
        onFragmentChanged(fragment);
    }

    /** The add animation of an application fragment ended; the UI lock held during it is released. */
    public void onEndAddingAnimation(com.dalmenia.betdroid_lib.ui.fragment.AbstractNavigationFragment fragment) {
        ActivityHelper.setClickLocked(0);
    }

    /** Shows the content of the description on the home screen that is currently shown. */
    public static void showBreadCrumbFragment(com.dalmenia.betdroid_lib.content_description.ContentDescription description, boolean forceUpdate) {
        // Does nothing unless the current content activity is a HomeActivity. Otherwise its
        // fragment manager shows the description, sliding from the right.
        android.app.Activity activity = com.dalmenia.betdroid_lib.AppHelper.getInstance().getCurrentContentActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).getHomeFManager().showBreadCrumbFragment(description, forceUpdate,
                    com.dalmenia.betdroid_lib.ui.animation.SlideDirection.RIGHT);
        }
    }

}
