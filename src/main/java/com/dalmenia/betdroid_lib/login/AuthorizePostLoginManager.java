/*
 * Runs a queue of one-shot steps after a login attempt, each chosen by an extra on the activity's
 * launch intent: message dialogs, a post-login page, a KYC dialog, a first-time deposit redirect,
 * then at most one navigation destination. The constructor builds the queue once, and run() starts
 * the head. Each step reports back through PostLoginActionListenerImpl, which strips that step's
 * extras and then either starts the next step or, after a critical step, stops and removes the
 * extras of the remaining non-destination steps. When the queue runs dry, the login fragment is
 * closed. Steps may finish synchronously or later, from a dialog or activity-result callback.
 */
package com.dalmenia.betdroid_lib.login;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.deeplinking.actions.UnknownAction;
import com.dalmenia.betdroid_lib.freebet.FreebetOverviewFragment;
import com.dalmenia.betdroid_lib.slidergame.SliderGameAvailabilityImpl;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;
import com.dalmenia.betdroid_lib.ui.fragment.KYCDialog;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.util.ActivityResultHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-use: fillList runs only in the constructor, and actions are removed as they run, so a
 * fresh launch intent needs a new instance.
 */
class AuthorizePostLoginManager {

    private final FragmentActivity activity;
    private final PostLoginActionListener listener;
    /**
     * Pending steps in execution order. The head is removed just before it runs, so after the
     * first run() this holds only the steps not yet started.
     */
    private final List<AbstractPostLoginAction> actionList;

    public AuthorizePostLoginManager(@NonNull FragmentActivity activity) {
        this.activity = activity;
        listener = new PostLoginActionListenerImpl();
        actionList = new ArrayList<>();
        fillList();
    }

    /**
     * The order of checks is the execution order. Example: an intent with error_message,
     * kyc_bundle and post_login_casino_game queues ErrorMessage, KYCDialog and
     * PostLoginCasinoGame. Because the error step is critical, the chain stops after it and
     * clear() removes only kyc_bundle, leaving the casino-game extra on the intent.
     */
    private void fillList() {
        final Intent intent = activity.getIntent();
        if (intent.hasExtra("error_message")) {
            actionList.add(new ErrorMessageAction(activity));
        }
        if (intent.hasExtra("info_message")) {
            actionList.add(new InfoMessageAction(activity));
        }
        if (intent.hasExtra("intent.extra.key.show_postlogin_page")) {
            actionList.add(new ShowPostLoginActivityAction(activity));
        }
        if (intent.hasExtra("kyc_bundle")) {
            actionList.add(new KYCDialogAction(activity));
        }
        if (intent.hasExtra("intent.extra.key.first_time_login")) {
            actionList.add(new FirstTimeDepositAction(activity));
        }

        // The destination extras are mutually exclusive here: only the first one present in this
        // priority order is queued. The others are not queued and are left untouched on the
        // intent.
        AbstractPostLoginAction postLoginAction;
        if (intent.hasExtra("post_login_portal_action")) {
            postLoginAction = new PostLoginPortalAction(activity);
        } else if (intent.hasExtra("post_login_fragment")) {
            postLoginAction = new PostLoginFragmentAction(activity);
        } else if (intent.hasExtra("post_login_casino_game")) {
            postLoginAction = new PostLoginCasinoGameAction(activity);
        } else if (intent.hasExtra("post_login_deposit_deeplink")) {
            postLoginAction = new PostLoginDepositDeeplinkAction(activity);
        } else if (intent.hasExtra("post_login_slider_game")) {
            postLoginAction = new PostLoginSliderGameAction(activity);
        } else if (intent.hasExtra("post_login_internal_browser")) {
            postLoginAction = new PostLoginInternalBrowser(activity);
        } else {
            postLoginAction = null;
        }

        if (postLoginAction != null) {
            actionList.add(postLoginAction);
        }

        // Queued independently of the destination chain, so it can follow a destination step and
        // is always the last step.
        if (intent.hasExtra("intent.extra.key.post_register_and_login_portal")) {
            actionList.add(new PostRegisterAndLoginInternalBrowser(activity));
        }
    }

    /**
     * Only ErrorMessageAction consumes these listeners. Call this before run() dequeues that step,
     * otherwise it never receives them.
     */
    public void addLoginProcedureListener(List<Authorize.LoginProcedureListener> loginProcedureListeners) {
        for (AbstractPostLoginAction nextAction : actionList) {
            if (nextAction instanceof ErrorMessageAction) {
                ((ErrorMessageAction) nextAction).addLoginProcedureListeners(loginProcedureListeners);
            }
        }
    }

    /**
     * Removes the getKey() extra of every still-queued step except destination pages, whose extras
     * stay on the intent. The list itself is not emptied, and extras other than getKey() are not
     * removed here.
     */
    public void clear() {
        for (AbstractPostLoginAction nextAction : actionList) {
            if (!nextAction.isDestinationPage()) {
                getActivity().getIntent().removeExtra(nextAction.getKey());
            }
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * The head is removed before it runs, so a step that finishes synchronously and re-enters
     * run() through the listener gets the next step rather than itself. On an empty queue the
     * activity is cast to HomeActivity, so this path requires that host.
     */
    public void run() {
        if (!actionList.isEmpty()) {
            final AbstractPostLoginAction firstAction = actionList.get(0);
            firstAction.setListener(listener);
            actionList.remove(0);
            firstAction.run();
        } else {
            ((HomeActivity)activity).getHomeFManager().closeCurrentFragment(CarouselType.LOGIN);
        }
    }

    /**
     * Receives each step's completion. Because it calls run() directly, steps that finish
     * synchronously chain on the same call stack.
     */
    public class PostLoginActionListenerImpl implements PostLoginActionListener {

        @Override
        public void onActionStarted(AbstractPostLoginAction action) {
            Logger.i(Logger.Type.Initialization, "LOGIN " + action.getClass().getCanonicalName() + " started");
        }

        @Override
        public void onActionFinished(AbstractPostLoginAction action) {
            Logger.i(Logger.Type.Initialization, "LOGIN " + action.getClass().getCanonicalName() + " finished");
            // The finished step's extras are removed before anything else, so both the next step
            // and clear() see an intent without them.
            action.clearKeys();
            action.setListener(null);

            // A critical step ends the chain: no further step runs, and the login-fragment close
            // in run() is not reached.
            if (action.isCritical()) {
                clear();
            } else {
                run();
            }
        }
    }

    /**
     * Base for every step. A subclass reads its data from the shared launch intent under getKey(),
     * calls listener.onActionStarted and later onActionFinished, and overrides clearKeys when it
     * owns keys besides getKey(). The manager only advances when onActionFinished is called.
     */
    public abstract static class AbstractPostLoginAction implements Runnable {
        private final FragmentActivity activity;
        protected PostLoginActionListener listener;

        public AbstractPostLoginAction(FragmentActivity activity) {
            this.activity = activity;
            // A no-op default, so run() can call the listener even when no manager has attached
            // one.
            this.listener = new PostLoginActionListener() {
                @Override
                public void onActionStarted(AbstractPostLoginAction action) {}

                @Override
                public void onActionFinished(AbstractPostLoginAction action) {}
            };
        }

        public abstract String getKey();
        /**
         * isCritical stops the chain after this step. isDestinationPage keeps this step's extra
         * when the manager clears after a critical step.
         */
        public abstract boolean isCritical();
        public abstract boolean isDestinationPage();

        public void setListener(PostLoginActionListener listener) {
            this.listener = listener;
        }

        public void clearKeys() {
            getIntent().removeExtra(getKey());
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        /**
         * Null whenever the host is not HomeActivity, so callers must check the result or the host
         * first.
         */
        @Nullable
        public HomeFragmentManager getFragmentManager() {
            if (getActivity() instanceof HomeActivity) {
                return ((HomeActivity) getActivity()).getHomeFManager();
            }
            return null;
        }

        public Intent getIntent() {
            return activity.getIntent();
        }

        /**
         * The dismiss handler runs after the calling step has already reported completion, because
         * the message steps do not wait for the dialog. On HomeActivity it refreshes a visible
         * LoginFragment. On any other host it relaunches the activity with its current intent,
         * from which the message step's extras were already removed by clearKeys, and finishes
         * this instance.
         */
        public void showAlertDialog(String message, String title) {
            final Dialog dialog = UiHelper.createDialog(activity, message, null);
            if (title != null) {
                dialog.setTitle(title);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (getActionActivity(AbstractPostLoginAction.this) instanceof HomeActivity) {
                        Fragment fragment = ((HomeActivity) getActionActivity(AbstractPostLoginAction.this)).getCurrentApplicationFragment();
                        if (fragment instanceof LoginFragment) {
                            ((LoginFragment) fragment).prepareLoginViews();
                        }
                    } else {
                        if (getIntent() != null) {
                            getActionActivity(AbstractPostLoginAction.this).startActivity(getIntent());
                        }
                        getActionActivity(AbstractPostLoginAction.this).finish();
                    }
                }
            });
            dialog.show();
        }

        /**
         * A static accessor to the private activity field, used from the anonymous dismiss
         * listener.
         */
        public static FragmentActivity getActionActivity(final AbstractPostLoginAction instance) {
            return instance.activity;
        }
    }

    /**
     * Critical: once the error dialog is shown, no later step runs. status_id and error_id travel
     * with error_message and are removed with it.
     */
    public static class ErrorMessageAction extends AbstractPostLoginAction {

        private List<Authorize.LoginProcedureListener> loginProcedureListeners;

        public ErrorMessageAction(FragmentActivity activity) {
            super(activity);
            loginProcedureListeners = new ArrayList<>();
        }

        @Override
        public String getKey() {
            return "error_message";
        }

        public void addLoginProcedureListeners(List<Authorize.LoginProcedureListener> loginProcedureListeners) {
            this.loginProcedureListeners.addAll(loginProcedureListeners);
        }

        public void removeLoginProcedureListeners() {
            loginProcedureListeners.clear();
        }

        @Override
        public boolean isCritical() {
            return true;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();
            getIntent().removeExtra("status_id");
            getIntent().removeExtra("error_id");
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            String error_message = getIntent().getStringExtra(getKey());
            showAlertDialog(error_message, null);

            // -1 marks a missing extra. Listeners are notified only when a status id is present,
            // and errorId may still be -1. Example: status_id 3 without error_id calls
            // onFailedToLogin(3, -1). The list is emptied afterwards, so a second run does not
            // notify again.
            int statusId = getIntent().getIntExtra("status_id", -1);
            int errorId = getIntent().getIntExtra("error_id", -1);
            if (statusId != -1) {
                // The loop variable hides the step's listener field only inside the loop; the
                // onActionFinished call below uses the field again.
                for (Authorize.LoginProcedureListener listener : loginProcedureListeners) {
                    listener.onFailedToLogin(statusId, errorId);
                }
                removeLoginProcedureListeners();
            }

            // Completion is reported right after the dialog is shown, not when it is dismissed.
            listener.onActionFinished(this);
        }
    }

    /**
     * Like the error step, but with an optional title extra and no login listeners. It is also
     * critical, so no later step runs after it.
     */
    public static class InfoMessageAction extends AbstractPostLoginAction {

        public InfoMessageAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "info_message";
        }

        @Override
        public boolean isCritical() {
            return true;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();
            getIntent().removeExtra("title_message");
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            String infoMessage = getIntent().getStringExtra(getKey());
            String titleMessage = getIntent().getStringExtra("title_message");
            showAlertDialog(infoMessage, titleMessage);
            listener.onActionFinished(this);
        }
    }

    /**
     * A critical step that hands off to a separate post-login page and finishes only when a result
     * with request code 1983 comes back. It forwards the pending destination and the first-time
     * flag to that page. After it finishes, the chain stops and clear() removes the remaining
     * non-destination extras.
     */
    public static class ShowPostLoginActivityAction extends AbstractPostLoginAction {

        public ShowPostLoginActivityAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "intent.extra.key.show_postlogin_page";
        }

        @Override
        public boolean isCritical() {
            return true;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();
            getIntent().removeExtra("intent.extra.key.show_postlogin_page_launch_intent");
            // Also removes the embedded launch intent and the first-time flag, both of which this
            // step consumes or forwards.
            getIntent().removeExtra("intent.extra.key.first_time_login");
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            // Registered before launching, so a result cannot arrive unobserved. It reacts only to
            // request code 1983, unregisters itself and returns true for that code.
            final PreferenceManager.OnActivityResultListener resultListener = new PreferenceManager.OnActivityResultListener() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode == 1983) {
                        ActivityResultHelper.removeOnActivityResultListener(this);
                        listener.onActionFinished(ShowPostLoginActivityAction.this);
                        return true;
                    }
                    return false;
                }
            };
            ActivityResultHelper.addOnActivityResultListener(resultListener);

            Intent postLoginIntent = getIntent().getParcelableExtra("intent.extra.key.show_postlogin_page_launch_intent");
            // Both failure paths undo the registration and finish immediately, so the step
            // completes without launching any activity.
            if (postLoginIntent == null) {
                Logger.i(Logger.Type.Navigation, "Error: SHOW_POSTLOGIN_LAUNCH_INTENT is empty");
                ActivityResultHelper.removeOnActivityResultListener(resultListener);
                listener.onActionFinished(this);
            } else if (!resolvesToOwnPackage(postLoginIntent)) {
                Logger.i(Logger.Type.Navigation, "Error: SHOW_POSTLOGIN_LAUNCH_INTENT does not resolve to an application activity");
                ActivityResultHelper.removeOnActivityResultListener(resultListener);
                listener.onActionFinished(this);
            } else {
                // The URI grant flags are stripped from the carried intent, so launching it passes
                // on no URI read, write, persistable or prefix grants.
                postLoginIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                // Forward the pending post-login destination to the post-login page
                if (getIntent().hasExtra("post_login_portal_action")) {
                    // Checks follow the same priority order as fillList, so the post-login page
                    // receives the destination the queue itself would have run.
                    postLoginIntent.putExtra("post_login_portal_action", getIntent().getBundleExtra("post_login_portal_action"));
                } else if (getIntent().hasExtra("post_login_fragment")) {
                    postLoginIntent.putExtra("post_login_fragment", getIntent().getStringExtra("post_login_fragment"));
                    postLoginIntent.putExtra("post_login_fragment_arguments", getIntent().getBundleExtra("post_login_fragment_arguments"));
                } else if (getIntent().hasExtra("post_login_casino_game")) {
                    postLoginIntent.putExtra("post_login_casino_game", getIntent().getStringExtra("post_login_casino_game"));
                } else if (getIntent().hasExtra("post_login_deposit_deeplink")) {
                    postLoginIntent.putExtra("post_login_deposit_deeplink", getIntent().getStringExtra("post_login_deposit_deeplink"));
                } else if (getIntent().hasExtra("post_login_slider_game")) {
                    // -2 is the missing-position sentinel also used by PostLoginSliderGameAction.
                    postLoginIntent.putExtra("post_login_slider_game", getIntent().getIntExtra("post_login_slider_game", -2));
                } else if (getIntent().hasExtra("post_login_internal_browser")) {
                    postLoginIntent.putExtra("post_login_internal_browser", getIntent().getStringExtra("post_login_internal_browser"));
                }
                if (getIntent().hasExtra("intent.extra.key.first_time_login")) {
                    postLoginIntent.putExtra("intent.extra.key.first_time_login", getIntent().getBooleanExtra("intent.extra.key.first_time_login", false));
                }
                // Completion arrives later through the result listener registered above, using the
                // same request code.
                getActivity().startActivityForResult(postLoginIntent, 1983);
            }
        }

        /**
         * resolveActivity yields null when no activity matches. A match that resolves to another
         * package is rejected as well.
         */
        private boolean resolvesToOwnPackage(Intent intent) {
            ComponentName component = intent.resolveActivity(getActivity().getPackageManager());
            return component != null && getActivity().getPackageName().equals(component.getPackageName());
        }
    }

    /**
     * Non-critical: the chain continues only when the dialog reports dismissal. The two
     * verification callbacks do nothing.
     */
    public static class KYCDialogAction extends AbstractPostLoginAction {

        public KYCDialogAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "kyc_bundle";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void clearKeys() {
            super.clearKeys();
            // kyc_data_id is removed along with kyc_bundle.
            getIntent().removeExtra("kyc_data_id");
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            Bundle kycArguments = getIntent().getBundleExtra("kyc_bundle");
            KYCDialog kycDialog = new KYCDialog();
            kycDialog.setCallback(new KYCDialog.KycCallback() {
                @Override
                public void onVerificationStarted() {
                }

                @Override
                public void onVerificationEnded() {
                }

                @Override
                    public void onDismissed() {
                        listener.onActionFinished(KYCDialogAction.this);
                    }
            });
            kycDialog.setArguments(kycArguments);
            kycDialog.show(getActivity().getSupportFragmentManager(), "kyc_dialog");
        }
    }

    /**
     * Queued whenever the first-time extra exists, even when its value is false; in that case run
     * finishes at once.
     */
    public static class FirstTimeDepositAction extends AbstractPostLoginAction {

        public FirstTimeDepositAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "intent.extra.key.first_time_login";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return false;
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            // Both the boolean extra and the brand feature flag must be true before the payment
            // screen opens.
            if (getIntent().getBooleanExtra("intent.extra.key.first_time_login", false) &&
                    AppConfig.instance().getFeaturesConfig().isEnableFTDRedirect()) {
                Authorize.wasAutoLoginfromUI.set(false);
                Intent intent = PaymentWebViewActivity.buildStartIntent(getActivity(),
                        PaymentWebViewActivity.PaymentCallPlace.ACCOUNT_INFO, false);

                // Completes only on request code 1984, unregisters itself and returns true for
                // that code.
                ActivityResultHelper.addOnActivityResultListener(new PreferenceManager.OnActivityResultListener() {
                    @Override
                    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == 1984) {
                            ActivityResultHelper.removeOnActivityResultListener(this);
                            listener.onActionFinished(FirstTimeDepositAction.this);
                            return true;
                        }
                        return false;
                    }
                });

                getActivity().startActivityForResult(intent, 1984);
            } else {
                listener.onActionFinished(this);
            }
        }
    }

    /**
     * Destination step: clear() leaves its extra on the intent.
     */
    public static class PostLoginPortalAction extends AbstractPostLoginAction {

        public PostLoginPortalAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "post_login_portal_action";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            HomeFragmentManager fragmentManager = getFragmentManager();
            // Read before finishing, because onActionFinished removes this extra through
            // clearKeys.
            Bundle bundle = getIntent().getBundleExtra(getKey());
            if (fragmentManager != null) {
                // Finishing first lets the manager start the next step, or close the login
                // fragment if the queue is empty, before the portal navigation runs.
                listener.onActionFinished(this);
                fragmentManager.onPostLoginPortalAction(bundle);
            } else {
                listener.onActionFinished(this);
            }
        }
    }

    public static class PostLoginFragmentAction extends AbstractPostLoginAction {

        public PostLoginFragmentAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public void clearKeys() {
            super.clearKeys();
            getIntent().removeExtra("post_login_fragment_arguments");
        }

        @Override
        public String getKey() {
            return "post_login_fragment";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }

        @Override
        public void run() {
            listener.onActionStarted(this);

            String fragmentClazz = getIntent().getStringExtra(getKey());
            // Both extras are read up front, because finishing removes both through the overridden
            // clearKeys.
            Bundle bundle = getIntent().getBundleExtra("post_login_fragment_arguments");

            // The activity is cast to HomeActivity here, before the manager null check, so this
            // step requires that host.
            NavigableFragment target = FragmentFactory.instantiateApplicationFragment(
                    (HomeActivity) getActivity(), fragmentClazz, bundle);
            HomeFragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                // A freebet overview target opens My Freebets when stored freebets exist. With
                // none, the unknown-action deeplink runs instead and the instantiated fragment is
                // discarded.
                if (target instanceof FreebetOverviewFragment) {
                    if (!BetdroidApplication.instance().getFreebetStorage().isEmpty()) {
                        fragmentManager.openMyFreebets();
                    } else {
                        new UnknownAction().runInternalDeeplink((HomeActivity) getActivity());
                    }
                } else if (target != null) {
                    fragmentManager.addApplicationFragment(target, SlideDirection.DOWN);
                }
            }
            // Unlike the portal and casino steps, completion is reported after navigation.
            listener.onActionFinished(this);
        }
    }

    public static class PostLoginCasinoGameAction extends AbstractPostLoginAction {
        public PostLoginCasinoGameAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "post_login_casino_game";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            HomeFragmentManager fragmentManager = getFragmentManager();
            // Read before finishing, because finishing removes the extra. The game then opens
            // after the chain has advanced.
            String gameId = getIntent().getStringExtra(getKey());
            if (fragmentManager != null) {
                listener.onActionFinished(this);
                fragmentManager.openCasinoGameById(gameId);
            } else {
                listener.onActionFinished(this);
            }
        }
    }

    public static class PostLoginDepositDeeplinkAction extends AbstractPostLoginAction {

        public PostLoginDepositDeeplinkAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "post_login_deposit_deeplink";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            // The URL is read before finishing for the same reason. The deeplink opens on any
            // FragmentActivity host, after the chain has moved on.
            String url = getIntent().getStringExtra(getKey());
            listener.onActionFinished(this);
            SystemHelper.openDeepLinkUri(getActivity(), url, null);
        }
    }

    public static class PostLoginSliderGameAction extends AbstractPostLoginAction {

        public PostLoginSliderGameAction(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "post_login_slider_game";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }

        @Override
        public void run() {
            listener.onActionStarted(this);
            // This guard ensures that getFragmentManager() returns non-null further down.
            if (!(getActivity() instanceof HomeActivity)) {
                listener.onActionFinished(this);
                return;
            }

            if (new SliderGameAvailabilityImpl().isAvailable()) {
                // -2 means the extra carries no position; in that case nothing opens, but the step
                // still finishes.
                int gamePosition = getIntent().getIntExtra(getKey(), -2);
                if (gamePosition != -2) {
                    getFragmentManager().openSliderGame(gamePosition);
                }
            } else {
                // When the game is unavailable, a long toast replaces navigation.
                Toast.makeText(getActivity(), getActivity().getString(R.string.slider_game_technical_error), Toast.LENGTH_LONG).show();
            }
            listener.onActionFinished(this);
        }
    }

    /**
     * The last destination in fillList's priority order. As a destination page, its extra survives
     * clear().
     */
    public static class PostLoginInternalBrowser extends AbstractPostLoginAction {

        public PostLoginInternalBrowser(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "post_login_internal_browser";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }

        @Override
        public void run() {

        }
    }

    /**
     * Queued after any destination step. It is marked as a destination, so clear() leaves its
     * extra on the intent.
     */
    public static class PostRegisterAndLoginInternalBrowser extends AbstractPostLoginAction {

        public PostRegisterAndLoginInternalBrowser(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public String getKey() {
            return "intent.extra.key.post_register_and_login_portal";
        }

        @Override
        public boolean isCritical() {
            return false;
        }

        @Override
        public boolean isDestinationPage() {
            return true;
        }

        @Override
        public void run() {


        }
    }
}
