/*
 * Opens account-portal screens such as registration, deposit, deposit limits, self-exclusion,
 * transaction history and bonuses. Each entry point builds the screen's intent, either directly or
 * through an AccountInfoFragment builder. It then hands that intent to
 * startActivityStackWithHomeAtRoot, which launches it on top of its declared parent activities so
 * Back walks through those parents. PortalPage holds each page's internal name, and PortalArgs
 * exposes a subset of those names.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;

import com.dalmenia.betdroid_lib.ui.activity.LoginRegisterWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.fragment.AccountInfoFragment;

public class PortalPageStarter {

    public static final String POST_LOGIN_PORTAL_PAGE = "post_login_portal_page";

    public enum PortalPage {
        REGISTRATION("registration"),
        DEPOSIT("deposit"),
        DEPOSIT_LIMITS("depositlimits"),
        SELF_EXCLUSION("selfexclusion"),
        TRANSACTION_HISTORY("transactionhistory"),
        MY_BONUSES("mybonuses"),
        MY_BONUS_HISTORY("bonushistory");

        private String internalName;

        PortalPage(String internalName) {
            this.internalName = internalName;
        }

        public String getInternalName() {
            return internalName;
        }
    }

    /** Portal pages a deep link can open, by the page name in the link's path. */
    public enum PortalArgs {
        REGISTRATION(PortalPage.REGISTRATION),
        DEPOSIT(PortalPage.DEPOSIT),
        DEPOSIT_LIMITS(PortalPage.DEPOSIT_LIMITS),
        SELF_EXCLUSION(PortalPage.SELF_EXCLUSION),
        TRANSACTION_HISTORY(PortalPage.TRANSACTION_HISTORY);

        private final String value;

        PortalArgs(PortalPage page) {
            // Each value is copied from its PortalPage, so the two enums cannot disagree on a
            // name; the two bonus pages have no entry here.
            this.value = page.getInternalName();
        }

        public String getValue() {
            return value;
        }
    }

    public static void registration(Context context) {
        // Starts registration with neither extra set.
        registration(context, null, null);
    }

    public static void deposit(Context context) {
        final Intent paymentIntent = PaymentWebViewActivity.buildStartIntent(context,
                PaymentWebViewActivity.PaymentCallPlace.UNDEFINED, true);
        startActivityStackWithHomeAtRoot(context, paymentIntent);
    }


    public static void depositLimits(Context context) {
        final Intent depositLimitsActivityIntent = AccountInfoFragment.buildDepositLimitsPageIntent(context);
        startActivityStackWithHomeAtRoot(context, depositLimitsActivityIntent);
    }

    public static void myBonusHistory(Context context) {
        final Intent bonusHistoryActivityIntent = AccountInfoFragment.buildMyBonusHistoryPageIntent(context);
        startActivityStackWithHomeAtRoot(context, bonusHistoryActivityIntent);
    }

    public static void myBonuses(Context context) {
        final Intent myBonusesActivityIntent = AccountInfoFragment.buildMyBonusesPageIntent(context);
        startActivityStackWithHomeAtRoot(context, myBonusesActivityIntent);
    }

    public static void registration(Context context, @Nullable String wm, @Nullable String postRegPortalInternalName) {
        Intent registrationPageActivityIntent = new Intent(context, LoginRegisterWebViewActivity.class);

        // Each extra is added only when non-null, so the activity sees a missing value as absent
        // rather than as null.
        if (wm != null) {
            registrationPageActivityIntent.putExtra("wm", wm);
        }

        if (postRegPortalInternalName != null) {
            registrationPageActivityIntent.putExtra("intent.extra.key.post_register_and_login_portal", postRegPortalInternalName);
        }

        startActivityStackWithHomeAtRoot(context, registrationPageActivityIntent);
    }

    public static void selfExclusion(Context context) {
        final Intent selfExclusionActivityIntent = AccountInfoFragment.buildSelfExclusionPageIntent(context);
        startActivityStackWithHomeAtRoot(context, selfExclusionActivityIntent);
    }

    public static void startActivityStackWithHomeAtRoot(final Context context, final Intent intentForStack) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // resolveActivity finds the component the intent would start, and addParentStack adds the
        // parent chain that the manifest declares for it.
        taskStackBuilder.addParentStack(intentForStack.resolveActivity(context.getPackageManager()));
        // The target intent is added last so it ends up on top of the stack.
        taskStackBuilder.addNextIntent(intentForStack);
        // Launches the whole stack at once, with the target in front.
        taskStackBuilder.startActivities();
    }

    public static void transactionHistory(Context context) {
        final Intent transactionHistoryActivityIntent = AccountInfoFragment.buildTransactionHistoryPageIntent(context);
        startActivityStackWithHomeAtRoot(context, transactionHistoryActivityIntent);
    }

}
