/*
 * Shows the logged-in user's account screen: name, balance, a low-balance payment prompt, history
 * rows, an advanced-settings panel and a licence/regulation panel, plus static builders for the
 * matching web-view intents. onResume drives the screen. It registers for balance data and for the
 * bet-placement broadcast, wires the payment and advanced-settings rows, handles an incoming VIEW
 * intent and then calls refresh. refresh starts a RefreshTask whose onPostExecute calls update to
 * fill the views. When auto-refresh is on, it also posts mUpdateTimeTask to call refresh again
 * after updateInterval, a loop that clearRunningTasks and onPause break. The nested
 * AdvancedSettingsFragment is added as a child under the tag "adv_settings", which onBackPressed
 * looks up to close it.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.logging.AsyncTask2;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.PostLoginPosDataObtainListener;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.Balance;
import com.dalmenia.betdroid_lib.pos.NotLoggedInException;
import com.dalmenia.betdroid_lib.pos.PosData;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.regulations.CountryRegulationData;
import com.dalmenia.betdroid_lib.regulations.RegulationViewHolder;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.Refreshable;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.QuickDepositWebViewActivity;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;
import java.util.Locale;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class AccountInfoFragment extends AbstractNavigableFragment implements Refreshable,
        PostLoginPosDataObtainListener {

    /**
     * Application singleton, read for the user data that update shows.
     */
    private BetdroidApplication app = BetdroidApplication.instance();

    /**
     * Application context rather than the activity, used for logout, preferences and intents, so
     * these calls do not depend on the fragment still being attached.
     */
    private Context ctx = app.getApplicationContext();

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; it runs
     * the delayed auto-refresh posts.
     */
    private Handler mHandler = new Handler();

    /**
     * The task started by the latest refresh, kept so clearRunningTasks can cancel it before a new
     * one starts.
     */
    private AsyncTask2 refreshTask;

    /**
     * Delay between auto-refreshes, read from an integer resource in onCreateView and passed to
     * postDelayed, so it is in milliseconds.
     */
    private long updateInterval;

    // RegulationInfo workflow
    private BroadcastReceiver mInitializeResourseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tryToShowRegulationInfo();
        }
    };
    /**
     * Holds the last "licence-info" entry found by tryToShowRegulationInfo. It is not cleared
     * between calls, so a later call that finds no match keeps the earlier entry.
     */
    private CountryRegulationData regulationData;

    /**
     * Every builder below targets CommonWebViewActivity and passes the page URL under the same
     * extra key. This one picks the account-limits URL when the brand config has that page, and
     * the deposit-limits URL otherwise.
     */
    public static Intent buildDepositLimitsPageIntent(final Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        boolean hasAccountLimitsPage = BetdroidApplication.instance().getBrandConfig().hasAccountLimitsPage();
        intent.putExtra("intent.extra.transferred.url",
                hasAccountLimitsPage ? AppUrls.portal().getAccountLimits() : AppUrls.portal().getDepositLimits());
        return intent;
    }

    public static Intent buildSelfExclusionPageIntent(final Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", AppUrls.portal().getSelfExclusion());
        return intent;
    }

    public static Intent buildTransactionHistoryPageIntent(final Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", AppUrls.portal().getTransactionHistory());
        return intent;
    }

    public static Intent buildPaymentHistoryPageIntent(final Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", AppUrls.cashier().getPaymentHistory());
        return intent;
    }

    /**
     * The tracker event fires when the intent is built, not when the activity actually starts.
     */
    public static Intent buildMyBonusesPageIntent(final Context context) {
        Tracker.handleMyBonusesWebActivityStart();
        final Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", AppUrls.portal().getMyBonuses());
        return intent;
    }

    public static Intent buildMyBonusHistoryPageIntent(final Context context) {
        Tracker.handleMyBonusHistoryWebActivityStart();
        final Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", AppUrls.portal().getMyBonusHistory());
        return intent;
    }

    public static Intent buildMyFreeSpinsPageIntent(final Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", AppUrls.casino().getMyFreeSpins());
        return intent;
    }

    /**
     * Starts the activity directly instead of returning an intent. The two boolean extras ask for
     * no header navigation and a transparent container, and totalStake is passed on unchanged.
     */
    public static void openQuickDepositPage(Context context, double totalStake) {
        Intent intent = new Intent(context, QuickDepositWebViewActivity.class);
        intent.putExtra("hide_navigation_in_header_tag", true);
        intent.putExtra("transparent_background_container_tag", true);
        intent.putExtra("totalStake", totalStake);
        context.startActivity(intent);
    }

    /**
     * One tick of the auto-refresh loop; RefreshTask.onPostExecute reposts it, and
     * clearRunningTasks removes pending posts.
     */
    private Runnable mUpdateTimeTask = new Runnable() {

        @Override
        public void run() {
            refresh();
        }
    };

    /**
     * When logged in, only wires the logout button. Otherwise it always starts the home activity
     * and may attach SSO extras parsed from the URI: the authority must be non-empty and not
     * "NoSso", and the token comes from the path segments.
     */
    private void setup(final Uri data) {
        if (mHomeActivity.isLoggedIn()) {
            final Button logoutButton = (Button) getView().findViewById(R.id.logout_button);
            logoutButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Authorize.instance().logout(ctx);
                }
            });
        } else {
            final Intent launchIntent = new Intent(ctx, AppHelper.getInstance().getHomeActivityClass());
            if (data != null) {
                final String sdata = data.getAuthority();
                if (sdata != null && !sdata.isEmpty() && !"NoSso".equalsIgnoreCase(sdata)) {
                    // If the hosting activity's intent carries the post-login extra, its data is
                    // cleared so the URI is not parsed again. The first path segment becomes the
                    // token, and the workflow type is copied from that extra.
                    final Intent postloginIntent = getActivity().getIntent();
                    if (postloginIntent.hasExtra("intent.extra.key.show_postlogin_page")) {
                        postloginIntent.setData(null);
                        final List<String> segments = data.getPathSegments();
                        String token;
                        if (segments.size() > 0) {
                            token = segments.get(0);
                            if (token != null && !token.isEmpty()) {
                                launchIntent.putExtra(
                                        "loginWorkflowType",
                                        postloginIntent.getExtras().getString(
                                                "intent.extra.key.show_postlogin_page"));
                                launchIntent.putExtra("loginSsoToken", token);
                            }
                        }
                    } else {
                        // Without the post-login extra, segments [workflow14, t] give type
                        // workflow14 and token t. Segments [t] give token t, and the type defaults
                        // to workflow14. A null or empty token adds no extras.
                        String token = null;
                        String logintype = null;
                        final List<String> segments = data.getPathSegments();
                        logintype = segments.get(0);
                        if ("workflow14".equalsIgnoreCase(logintype)) {
                            token = segments.get(1);
                        } else if (logintype != null && !logintype.isEmpty()) {
                            token = logintype;
                            logintype = "workflow14";
                        }
                        if (token != null && !token.isEmpty()) {
                            launchIntent.putExtra("loginWorkflowType", logintype);
                            launchIntent.putExtra("loginSsoToken", token);
                        }
                    }
                }
            }
            startActivity(launchIntent);
        }
    }

    /**
     * The same type is passed to closeCurrentFragment by the close button below.
     */
    @Override
    public CarouselType getType() {
        return CarouselType.ACCOUNT_INFO;
    }

    /**
     * Builds the static layout and click handlers. Anything that depends on login state or fresh
     * data is left to onResume and update.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frag_accountinfo, container, false);
        final TextView headerTitle = (TextView) v.findViewById(R.id.ms2_header_title_textview);
        // The header title is the string resource upper-cased in the default locale.
        headerTitle.setText(getString(R.string.string_empty).toUpperCase(Locale.getDefault()));
        final TextView closeButton = (TextView) v.findViewById(R.id.ms2_header_close_button);
        closeButton.setText("\uea34");
        v.findViewById(R.id.ms2_header_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                ((HomeActivity) getActivity()).getHomeFManager().closeCurrentFragment(CarouselType.ACCOUNT_INFO);
            }
        });

        UiHelper.setClickListenerMock(v);

        ActivityHelper.initRegulationWebViews(v, getActivity());
        // The payment row is hidden when the portal config is disabled; initPaymentLink still
        // wires its click in onResume.
        if (!AppConfig.instance().getPortalConfig().isEnable()) {
            final View paymentRow = v.findViewById(R.id.accountinfo_payment_row);
            paymentRow.setVisibility(View.GONE);
        }

        // Read here so the interval is set before onResume can start the refresh loop.
        updateInterval = getActivity().getResources().getInteger(R.integer.account_info_update_interval);

        // licensing buttons
        View licensingBtn = v.findViewById(R.id.regulation_logo);
        // The regulation logo may be absent from the layout, so its click is wired only when
        // found.
        if (licensingBtn != null) {
            licensingBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CommonWebViewActivity.openRegulationWeb(mHomeActivity);
                }
            });
        }
        v.findViewById(R.id.transaction_history_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTransactionHistoryPage(v.getContext());
            }
        });

        final TextView transactionHistoryArrow = (TextView) v.findViewById(R.id.transaction_history_arrow);
        transactionHistoryArrow.setText("\ue98c");

        v.findViewById(R.id.payment_history_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPaymentHistoryPage(v.getContext());
            }
        });

        final TextView paymentHistoryArrow = (TextView) v.findViewById(R.id.payment_history_arrow);
        paymentHistoryArrow.setText("\ue98c");

        return v;
    }

    /**
     * Records the tracker event, then starts the transaction-history web page from the given
     * context.
     */
    private static void openTransactionHistoryPage(Context ctx) {
        Tracker.handleTransactionHistoryPage(ctx);
        ctx.startActivity(AccountInfoFragment.buildTransactionHistoryPageIntent(ctx));
    }

    private static void openPaymentHistoryPage(Context ctx) {
        Tracker.handlePaymentHistoryPage(ctx);
        ctx.startActivity(AccountInfoFragment.buildPaymentHistoryPageIntent(ctx));
    }

    /**
     * Makes the whole payment row open the payment page, but only when the payment text view
     * exists in the layout.
     */
    private void initPaymentLink() {
        final TextView paymentText = (TextView) getView().findViewById(R.id.account_info_payment);
        final View paymentRow = getView().findViewById(R.id.accountinfo_payment_row);
        if (paymentText != null) {
            paymentText.setLinkTextColor(getResources().getColor(R.color.light_grey_on_black));
            paymentRow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onPaymentLinkClick(v);
                }
            });
        }
    }
    /**
     * Parses the string resource as HTML so any markup in it renders as styled text.
     */
    private Spanned getNoOpenBetsAndNullBalanceInfoMessage() {
        String message = getString(R.string.string_empty);
        return Html.fromHtml(message);
    }

    /**
     * First blanks username, balance and open-bets text so stale values never stay on screen. It
     * returns early when there is no user data, no username, no login or no balance, leaving the
     * fields empty.
     */
    private void update() {
        View v = getView();
        if (v == null) {
            return;
        }

        final TextView username = (TextView) v.findViewById(R.id.account_info_username);
        if (username != null) {
            username.setText("");
        }
        final TextView balance = (TextView) v.findViewById(R.id.account_info_balance);
        if (balance != null) {
            balance.setText("");
        }
        final TextView openedBets = (TextView) v.findViewById(R.id.account_info_open_bets);
        if (openedBets != null) {
            openedBets.setText("");
        }

        Userdata data = app.getUserData();
        if (data == null || data.getUserName() == null || !mHomeActivity.isLoggedIn()) {
            return;
        }
        Balance balanceField = data.getBalance();
        if (balanceField == null) {
            return;
        }

        final ProgressBar spinner = (ProgressBar) v.findViewById(R.id.account_loading_spinner);
        spinner.setVisibility(View.VISIBLE);

        double amount = balanceField.getAmount();
        String amountString = balanceField.toAmountString();
        String currency = balanceField.getCurrency();

        username.setText(data.getUserName());
        // Balance is shown as the formatted amount, a space, then the currency code.
        balance.setText(String.format("%s %s", amountString, currency));

        final boolean portalEnabled = AppConfig.instance().getPortalConfig().isEnable();

        // An amount of 0.005 with the portal enabled shows the info message and makes it open the
        // payment page. An amount of 0.01 falls into the else branch.
        if (amount < 0.01 && portalEnabled) {
            openedBets.setText(getNoOpenBetsAndNullBalanceInfoMessage());
            openedBets.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AccountInfoFragment.this.onPaymentLinkClick(v);
                }
            });
        } else {
            openedBets.setText(getString(R.string.string_empty));
            // The listener is removed because the same view is reused on every refresh, and a
            // click set on an earlier low-balance pass must not survive.
            openedBets.setOnClickListener(null);
        }

        spinner.setVisibility(View.INVISIBLE);

    }

    /**
     * doInBackground always returns true, so onPostExecute always hides the spinner, calls update
     * and, if auto-refresh is on in preferences, schedules the next tick.
     */
    public class RefreshTask extends AsyncTask2<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... params) {
            return true;
        }

        @Override
        public void onPostExecute(Boolean ok) {
            hideSpinner();
            if (ok) {
                update();
            }

            if (Prefs.getAutoRefresh(ctx)) {
                mHandler.postDelayed(mUpdateTimeTask, updateInterval);
            }
        }
    }

    /**
     * Guards against a null view, since the task can finish after the fragment's view is gone.
     */
    private void hideSpinner() {
        View view = getView();
        if (view != null) {
            ProgressBar spinner = (ProgressBar) view.findViewById(R.id.account_loading_spinner);
            spinner.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes any pending tick and cancels the stored task when getStatus reports true. This keeps
     * two refresh loops from running at once.
     */
    private void clearRunningTasks() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (refreshTask != null && refreshTask.getStatus()) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
    }

    /**
     * Clears first, then starts one new task; the task's completion may schedule the next refresh.
     */
    @Override
    public void refresh() {
        super.refresh();
        clearRunningTasks();
        refreshTask = new RefreshTask().execute((Void) null);
    }

    /**
     * Does nothing when logged out. Otherwise it registers the listeners that onPause removes,
     * requests a balance update, wires the rows and may show the regulation panel.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!mHomeActivity.isLoggedIn()) {
            return;
        }
        Tracker.handleAccountInfoActivityStart(getActivity());
        PeriodicalUpdateTaskHelper.getInstance().addPostLoginPosDataObtainListener(this);

        AppHelper.getInstance().updateUserBalance(false);

        InitializeManager.getInstance().registerBetPlacementEnabled(mInitializeResourseReceiver);

        initPaymentLink();

        initAdvancedSettings(BetdroidApplication.instance().getBrandConfig());

        Intent intent = getActivity().getIntent();
        final Uri data = intent.getData();

        // RegulationInfo workflow
        if (AppState.isBetPlacementEnabled.get()) {
            // Draws the regulation panel right away when bet placement is already enabled;
            // otherwise the broadcast receiver draws it later.
            tryToShowRegulationInfo();
        }
        // checkForWapUser runs before setup, so a username in the URI authority is saved and the
        // intent data may already be cleared when setup reads the earlier copy in data.
        final boolean checkForWapUser = checkForWapUser(intent);
        if (checkForWapUser) {
            setup(data);

            try {
                // A NotLoggedInException from refresh is turned into the host activity's back
                // handling.
                refresh();
            } catch (NotLoggedInException ex) {
                ((HomeActivity) getActivity()).handleBackPressed();
            }
        }
    }

    /**
     * Returns false only for a VIEW intent whose URI has an empty or missing authority; every
     * other intent returns true. A usable authority other than "NoSso" is saved as the last
     * username, shown, and removed from the intent so a later resume skips it.
     */
    private boolean checkForWapUser(Intent intent) {
        final String action = intent.getAction();
        final Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            final String username = data.getAuthority();
            if (username == null || username.isEmpty()) {
                return false;
            }
            if (!"NoSso".equalsIgnoreCase(username)) {
                Prefs.setLastUsername(ctx, username);
                final TextView usernameView = (TextView) getView().findViewById(R.id.account_info_username);
                if (usernameView != null) {
                    usernameView.setText(username);
                }
                intent.setData(null);
            }
        }

        return true;
    }

    /**
     * The progress bar is hidden on every callback. The info message is shown on completion,
     * failure or cancel, but not at start.
     */
    private void startLoadImageTask(String imageUrl, final RegulationViewHolder viewHolders) {
        ImageLoader.getInstance().displayImage(imageUrl, viewHolders.image, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, final View view) {
                viewHolders.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingFailed(String s, View view, final FailReason failReason) {
                viewHolders.progressBar.setVisibility(View.INVISIBLE);
                viewHolders.infoMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String s, final View view, final Bitmap bitmap) {
                viewHolders.progressBar.setVisibility(View.INVISIBLE);
                viewHolders.infoMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                viewHolders.progressBar.setVisibility(View.INVISIBLE);
                viewHolders.infoMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Scans the regulation list and keeps the last entry whose article key is "licence-info". It
     * loads that entry's image and shows its HTML text as trimmed plain text. The panel is hidden
     * when no entry matches or the list is null.
     */
    private void tryToShowRegulationInfo() {
        List<CountryRegulationData> countryRegulationsData = BetdroidApplication.instance().getCountryRegulationsData();
        final RegulationViewHolder viewHolders = new RegulationViewHolder(getView());
        if (countryRegulationsData != null) {
            for (CountryRegulationData data : countryRegulationsData) {
                String articleKey = data.getArticleKey();
                if (articleKey.equalsIgnoreCase("licence-info")) {
                    regulationData = data;
                }
            }
            if (regulationData != null) {
                String imageUrl = regulationData.getImageURL();
                startLoadImageTask(imageUrl, viewHolders);

                if (regulationData.getText() != null && !StringHelper.isEmptyString(regulationData.getText())) {
                    String text = regulationData.getText();
                    viewHolders.infoMessage.setText(Html.fromHtml(text).toString().trim());
                }

                if (regulationData.getTitleLink() != null && !StringHelper.isEmptyString(regulationData.getTitleLink())) {
                    // The click re-reads the regulationData field and checks that the fragment
                    // still has an activity before opening the title link in the web view.
                    viewHolders.layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Activity act = getActivity();
                            if (act != null) {
                                if (regulationData != null) {
                                    Intent intent = new Intent(ctx, CommonWebViewActivity.class);
                                    intent.putExtra("intent.extra.transferred.url", regulationData.getTitleLink());
                                    act.startActivity(intent);
                                }
                            }
                        }
                    });
                }
            } else {
                viewHolders.layout.setVisibility(View.GONE);
            }
        } else {
            if (viewHolders.layout != null) {
                viewHolders.layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This screen is only meant for logged-in users.
     */
    @Override
    public boolean isLoggedInRequired() {
        return true;
    }

    @Override
    public void stopRefresh() {
        // no-op
    }

    /**
     * Undoes what onResume set up, in reverse: stops the refresh loop, then drops the broadcast
     * receiver and the data listener.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearRunningTasks();
        InitializeManager.getInstance().unregisterBetPlacementEnabled(mInitializeResourseReceiver);
        PeriodicalUpdateTaskHelper.getInstance().removePostLoginPosDataObtainListener(this);
    }

    /**
     * Opens the payment page tagged as called from account info, only while attached to an
     * activity.
     */
    public void onPaymentLinkClick(final View v) {
        final FragmentActivity act = getActivity();
        if (act != null) {
            PaymentWebViewActivity.start(act, PaymentWebViewActivity.PaymentCallPlace.ACCOUNT_INFO, false);
        }
    }

    /**
     * Called through the listener registered in onResume; a null result leaves the views
     * unchanged.
     */
    @Override
    public void onDataLoaded(PosData res) {
        if (res != null) {
            update();
        }
    }

    /**
     * Shows the advanced row only when the brand has a financial limits page. A click adds
     * AdvancedSettingsFragment to the child container under the tag onBackPressed searches for.
     */
    private void initAdvancedSettings(BrandConfig config) {
        final boolean financialLimitsEnabled = config.hasFinancialLimitsPage();

        final View advancedRow = getView().findViewById(R.id.accountinfo_advanced_settings_row);
        advancedRow.setVisibility(financialLimitsEnabled ? View.VISIBLE : View.GONE);

        if (financialLimitsEnabled) {
            final TextView arrow = (TextView)advancedRow.findViewById(R.id.advanced_settings_arrow);
            arrow.setText("\ue98c");

            advancedRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdvancedSettingsFragment settingsFragment = new AdvancedSettingsFragment();
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.frag_slide_right_in, R.anim.frag_slide_right_out)
                            .add(R.id.advanced_settings_container, settingsFragment, "adv_settings")
                            .commit();
                }
            });
        }
    }

    /**
     * Returns true after removing the advanced-settings child so the back press is consumed. It
     * returns false when the child is absent, leaving back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        Fragment advSettingsFragment = getChildFragmentManager().findFragmentByTag("adv_settings");
        if (advSettingsFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.frag_slide_right_in, R.anim.frag_slide_right_out)
                    .remove(advSettingsFragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Child panel with deposit-limits and self-exclusion rows. Its views are found in onCreateView
     * and used in onViewCreated and onResume, which always run later, so the fields are set by
     * then.
     */
    public static class AdvancedSettingsFragment extends Fragment {
        private TextView mBackButton;

        private View mLimitsRow;
        private View mSelfExclusionRow;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.frag_accountinfo_adv_settings, container, false);

            mBackButton = (TextView)view.findViewById(R.id.account_advanced_settings_header_arrow);
            mBackButton.setText("\ue978");
            mBackButton.setVisibility(View.VISIBLE);

            mLimitsRow = view.findViewById(R.id.accountinfo_financial_limits_row);
            TextView arrow = (TextView)mLimitsRow.findViewById(R.id.account_info_financial_limits_arrow);
            arrow.setText("\ue98c");
            TextView limitsText = (TextView)mLimitsRow.findViewById(R.id.accountinfo_financial_limits_text);
            Context context = BetdroidApplication.instance();
            AppConfig.instance().getPortalConfig().isM2Migrated();
            // The limits label is set from a string resource through the application context.
            limitsText.setText(context.getString(R.string.string_empty));

            mSelfExclusionRow = view.findViewById(R.id.accountinfo_self_exclusion_row);
            TextView selfExclusionArrow = (TextView)mSelfExclusionRow.findViewById(R.id.accountinfo_self_exclusion_arrow);
            selfExclusionArrow.setText("\ue98c");

            return view;
        }

        /**
         * Row visibility is recomputed on every resume, so a brand config change applies without
         * rebuilding the view.
         */
        @Override
        public void onResume() {
            super.onResume();
            final BrandConfig brandConfig = BetdroidApplication.instance().getBrandConfig();
            final boolean financialLimitsPageEnabled = brandConfig.hasFinancialLimitsPage();
            mLimitsRow.setVisibility(financialLimitsPageEnabled ? View.VISIBLE : View.GONE);
            mSelfExclusionRow.setVisibility(View.VISIBLE);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

            mBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes itself through the parent's child fragment manager, the same manager
                    // that added it, with the same animations.
                    getParentFragment().getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.frag_slide_right_in, R.anim.frag_slide_right_out)
                            .remove(AdvancedSettingsFragment.this)
                            .commit();
                }
            });

            mLimitsRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row records its tracker event before opening the web page built by the
                    // matching static builder.
                    Tracker.handleDepositLimitsPage(getActivity());
                    Intent intent = buildDepositLimitsPageIntent(getActivity());
                    getActivity().startActivity(intent);
                }
            });

            mSelfExclusionRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.handleSelfExclusionPage(getActivity());
                    Intent intent = buildSelfExclusionPageIntent(getActivity());
                    getActivity().startActivity(intent);
                }
            });
        }
    }
}
