/*
 * Routes a one-segment portal link to a portal page such as registration, deposit or transaction
 * history. isValidActionUri accepts only page names found in PortalArgs, with extra conditions for
 * registration and self exclusion. doInBackground stores the page name. onPostExecute opens the
 * page only when the brand config enables mobile portal links. Pages that need an account open the
 * login fragment instead when no one is logged in, and the page name goes along in a bundle.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction;
import com.dalmenia.betdroid_lib.deeplinking.navigation.NavigationActions;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.util.PortalPageStarter;
import com.dalmenia.betdroid_lib.util.PortalPageStarter.PortalArgs;

import java.util.List;

/**
 * Opens the portal page named by the first path segment.
 */
class PortalAction implements DeepLinkAction {

    private Uri uri;
    private String portalPage;

    public PortalAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isValidActionUri(Uri uri) {
        if (!DeepLinkUriValidator.isValidOneSegmentActionUri(uri)) {
            return false;
        }

        // The page name is compared with each PortalArgs value, ignoring case, and the first match
        // decides the result. A name that matches none returns false.
        for (PortalArgs pageArg : PortalArgs.values()) {
            String page = getPage(uri);
            if (page != null && page.equalsIgnoreCase(pageArg.getValue())) {
                // Page matched, but some pages have extra conditions
                if (page.equalsIgnoreCase(PortalArgs.SELF_EXCLUSION.getValue())) {
                    return isShowSelfExclusion();
                }
                else if (page.equalsIgnoreCase(PortalArgs.REGISTRATION.getValue())) {
                    return isShowRegistration();
                }
                else  {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void doInBackground() {
        // Only the name is stored here, and onPostExecute must run after this. The login and brand
        // checks happen when the page is opened.
        portalPage = getPage(uri);
    }

    private String getPage(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // A null or empty segment list gives null, which matches no page.
        if (segments != null && segments.size() >= 1) {
            return segments.get(0);
        }
        else {
            return null;
        }
    }

    @Override
    public void onPostExecute(Activity activity) {
        final BetdroidApplication myApp = ((BetdroidApplication)activity.getApplication());
        final BrandConfig brandConfig = myApp.getBrandConfig();

        // With portal links disabled nothing opens, even for a page that passed validation.
        if (brandConfig.isLinksToMobilePortalEnabled()) {
            if (PortalArgs.REGISTRATION.getValue().equalsIgnoreCase(portalPage)) {
                // Registration starts without a login check, because validation already required
                // that no one is logged in, no auto login is running and AppState.wasLoggedIn is
                // not set.
                PortalPageStarter.registration(activity, null, null);
            }
            else if (PortalArgs.DEPOSIT.getValue().equalsIgnoreCase(portalPage)) {
                openDepositPage(activity);
            }
            else if (PortalArgs.DEPOSIT_LIMITS.getValue().equalsIgnoreCase(portalPage)) {
                openDepositLimitsPage(activity);
            }
            else if (PortalArgs.SELF_EXCLUSION.getValue().equalsIgnoreCase(portalPage)) {
                openSelfExclusionPage(activity);
            }
            else if (PortalArgs.TRANSACTION_HISTORY.getValue().equalsIgnoreCase(portalPage)) {
                openTransactionHistoryPage(activity);
            }
        }
    }

    /**
     * All three flags must be false: a current login, a running auto login, or a set wasLoggedIn
     * each hides registration.
     */
    private boolean isShowRegistration() {
        boolean isLoggedIn = Authorize.instance().isLoggedIn();
        boolean isAutoLogging = AutoLoginHelper.isAutologinExecuting.get();
        boolean wasLoggedIn = AppState.wasLoggedIn.get();
        return !isLoggedIn && !isAutoLogging && !wasLoggedIn;
    }

    /**
     * Self exclusion is accepted only when the brand config enables it.
     */
    private boolean isShowSelfExclusion() {
        final BetdroidApplication app = BetdroidApplication.instance();
        return app.getBrandConfig().isSelfExclusionEnabled();
    }

    /**
     * Deposit, deposit limits, self exclusion and transaction history all follow the same pattern:
     * open the page when logged in, otherwise fall back to openLogin.
     */
    private void openDepositPage(Context activity) {
        if (Authorize.instance().isLoggedIn()) {
            PortalPageStarter.deposit(activity);
        }
        else {
            openLogin(activity);
        }
    }

    private void openDepositLimitsPage(Context activity) {
        if (Authorize.instance().isLoggedIn()) {
            PortalPageStarter.depositLimits(activity);
        }
        else {
            openLogin(activity);
        }
    }

    private void openSelfExclusionPage(Context activity) {
        if (Authorize.instance().isLoggedIn()) {
            PortalPageStarter.selfExclusion(activity);
        }
        else {
            openLogin(activity);
        }
    }

    private void openTransactionHistoryPage(Context activity) {
        if (Authorize.instance().isLoggedIn()) {
            PortalPageStarter.transactionHistory(activity);
        }
        else {
            openLogin(activity);
        }
    }

    private void openLogin(Context activity) {
        // Home Activity
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());
        homeIntent.putExtra("required_fragment", LoginFragment.class.getName());

        // Portal page to open after login
        Bundle args = new Bundle();
        // The bundle reads the portalPage field, so it carries null unless doInBackground has run.
        args.putString("post_login_portal_page", portalPage);

        homeIntent.putExtra("post_login_portal_action", args);

        activity.startActivity(homeIntent);
    }

    private void openHomePage(Context activity) {
        // Home Activity
        Intent homeIntent = new Intent(activity, AppHelper.getInstance().getHomeActivityClass());

        Parcelable deserialized = NavigationActions.serialize(new CarouselNavigationAction(CarouselType.LOBBY));
        homeIntent.putExtra("navigation_action_extra", deserialized);

        activity.startActivity(homeIntent);
    }


}
