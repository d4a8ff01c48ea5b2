package com.dalmenia.betdroid_lib.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.freebet.FreebetOverviewFragment;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public class FragmentFactory {
    public static final String KEY_BREAD_CRUMB_DATA = "breadCrumbData";
    public static final String KEY_BREAD_CRUMB_REPLACE_ALL = "breadCrumbReplaceAll";

    /**
     * Maps a breadcrumb entry to its fragment; returns null for a null entry and for every type
     * other than casino and promotions.
     */
    private static Fragment getFragment(ContentDescription contentDescription) {
        if (contentDescription == null) {
            return null;
        }

        switch (contentDescription.type) {
            case casino:
            case promotions:
                return new PortalPageFragment();
            default:
                return null;
        }
    }

    /**
     * Creates the fragment for the last entry of the breadcrumb and passes the whole breadcrumb as its arguments.
     */
    public static Fragment newFragment(ContentDescription[] nav, boolean isExternal) {
        if (nav == null) {
            return null;
        }

        // Only the last breadcrumb entry decides the fragment type; an empty array throws here
        // because the index becomes -1.
        Fragment fragment = getFragment(nav[nav.length - 1]);

        Bundle arguments = new Bundle();
        // The full breadcrumb travels with the fragment so it can rebuild its navigation path.
        arguments.putParcelableArray(KEY_BREAD_CRUMB_DATA, nav);
        arguments.putBoolean(KEY_BREAD_CRUMB_REPLACE_ALL, isExternal);
        // getFragment returns null for unmapped types, so no fragment is returned then.
        if (fragment == null) {
            return null;
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Instantiates the navigable fragment with the given class name, falling back to the login fragment
     * when the requested fragment needs a logged in user.
     *
     * @param activity       - the activity
     * @param fragmentName   - Class name of the navigable fragment.
     * @param navigationParc - whatever nav args the fragment needs.
     */
    public static NavigableFragment instantiateApplicationFragment(final HomeActivity activity,
                                                                   String fragmentName, Bundle navigationParc) {
        // Stays null for any class name not matched below, so callers must handle a null result.
        NavigableFragment destination = null;
        if (fragmentName.equals(LoginFragment.class.getName())) {
            destination = instantiateLoginFragment(activity.getApplicationContext());
        } else if (fragmentName.equals(FreebetOverviewFragment.class.getName())) {
            // With free bets disabled in the brand config this returns null even for a logged in
            // user.
            if (!AppConfig.instance().getFeaturesConfig().isEnableFreeBets()) {
                return null;
            }

            if (activity.isLoggedIn()) {
                destination = new FreebetOverviewFragment();
            } else {
                destination = instantiateLoginFragment(activity.getApplicationContext());
                // Records the requested fragment on the activity intent so it can be shown once
                // login succeeds.
                activity.getIntent().putExtra("post_login_fragment", fragmentName);
            }
        } else if (fragmentName.equals(AccountInfoFragment.class.getName())) {
            if (activity.isLoggedIn()) {
                destination = new AccountInfoFragment();
            } else {
                destination = instantiateLoginFragment(activity.getApplicationContext());
                activity.getIntent().putExtra("post_login_fragment", fragmentName);
            }
        }

        // Navigation arguments replace any arguments, but only when both a destination and
        // arguments exist.
        if (destination != null && navigationParc != null) {
            ((Fragment) destination).setArguments(navigationParc);
        }

        return destination;
    }

    /** The brand's my-bet detail fragment, named by AppHelper like the login fragment. */
    public static MybetFragment instantiateMyBetFragment(final Context context) {
        return (MybetFragment) Fragment.instantiate(context,
                AppHelper.getInstance().getMybetFragmentClass().getName());
    }

    public static Fragment instantiateKeyboardFragment(final Context context) {
        return Fragment.instantiate(context, com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardFragment.class.getName());
    }

    public static Fragment instantiateMaxKeyboardFragment(final Context context) {
        return Fragment.instantiate(context, com.dalmenia.betdroid_lib.betslip.keyboard.MaxKeyboardFragment.class.getName());
    }

    /**
     * The login class comes from AppHelper, so it must implement NavigableFragment or the cast
     * fails.
     */
    public static NavigableFragment instantiateLoginFragment(final Context context) {
        return (NavigableFragment) Fragment.instantiate(context,
                AppHelper.getInstance().getLoginFragmentClass().getName());
    }

    /**
     * Contains no cases, so this always returns null; localNav must still be non-null or the
     * switch throws.
     */
    public static NavigableFragment instantiateFragmentNavigation(ContentDescription localNav) {
        switch (localNav.type) {

        }

        return null;
    }

}
