/*
 * Blocks the app with a verification prompt whose message shows the days left from the arguments,
 * or an expired notice when none remain. While the fragment is resumed, the host's header controls
 * and sliding menu are disabled and every touch on the screen is swallowed; pausing enables them
 * again. The verify button opens the verification page in a web view and then continues to any
 * post-login fragment named in the arguments, falling back to the activity's back handling. The
 * skip button follows the same path but first tries a postponed portal action held in the
 * activity's intent.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivityWithAppMenu;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * Screen that user sees when user did not pass KYC verification,
 * either within or after the "grace period".
 */
public class KYCFragment extends AbstractNavigationFragment {
    /**
     * Argument key for the number of verification days left, read as an int.
     */
    public static final String KYC_DATA_ID = "kyc_data_id";
    /**
     * Argument key for the class name of a fragment to show after this screen; the next key holds
     * that fragment's own arguments bundle.
     */
    public static final String POST_FRAGMENT = "post_fragment";
    public static final String POST_FRAGMENT_ARGS = "post_fragment_args";
    /**
     * Stays 0 when the argument is missing, which selects the expired message.
     */
    private int verificationDaysLeft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading arguments
        Bundle args = getArguments();
        if (args != null && args.containsKey(KYC_DATA_ID)) {
            this.verificationDaysLeft = args.getInt(KYC_DATA_ID);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are not resolved against a
        // container; the lint warning is suppressed above.
        View view = inflater.inflate(R.layout.frag_kyc, null);

        // Show different message depending on verification days
        TextView text = (TextView) view.findViewById(R.id.kyc_text);
        if (verificationDaysLeft > 0) {
            // A positive count is formatted into the grace-period string, for example 5 days left
            // fills its specifier with 5; zero or negative falls to the expired text.
            text.setText(String.format(getString(R.string.kyc_unverified_within_grace_period), verificationDaysLeft));
        } else {
            text.setText(getString(R.string.kyc_unverified_within_expired_period));
        }

        Button verifyNowButton = (Button) view.findViewById(R.id.kyc_accept_button);
        verifyNowButton.setOnClickListener(handleVerifyNowClick());

        Button skipButton = (Button) view.findViewById(R.id.kyc_decline_button);
        skipButton.setOnClickListener(handleBackPressed());

        // Disable click listener on whole main fragment, so it cannot be clicked
        view.setOnTouchListener(dummyTouch());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Header controls are locked only while this screen is resumed; onPause enables them
        // again, so they never stay disabled after the screen leaves the foreground.
        setHeaderButtonsEnable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        setHeaderButtonsEnable(true);
    }

    /**
     * Enable or disable headers buttons
     *
     * @param isClickable whether the header buttons are enabled
     */
    private void setHeaderButtonsEnable(boolean isClickable) {
        // The cast requires the host to be an AbstractActivityWithAppMenu; any other host throws
        // ClassCastException.
        final AbstractActivityWithAppMenu activity = (AbstractActivityWithAppMenu) getActivity();

        activity.getBetSlipIcon().setEnabled(isClickable);
        activity.getMyBetsIcon().setEnabled(isClickable);
        activity.getBalanceView().setEnabled(isClickable);
        activity.getMenuIcon().setEnabled(isClickable);
        activity.getHomeLogoIcon().setEnabled(isClickable);
        activity.updateSlidingMenuState(isClickable);
    }

    /**
     * On user click - opening the KYC page in a web view
     */
    private View.OnClickListener handleVerifyNowClick() {
        return new View.OnClickListener() {

            public void onClick(View view) {
                // When the portal is not allowed on this device, only an error dialog appears;
                // neither the web view nor the follow-up navigation runs.
                if (!ActivityHelper.isPortalForCurrentDeviceAllowed()) {
                    String errorMessage = UiHelper.replaceLabel(getActivity(), getString(R.string.portal_denied_interceptor_message));
                    errorMessage = UiHelper.replaceBrandName(getActivity(), errorMessage);
                    final Dialog errorDialog = UiHelper.createDialog(getActivity(), errorMessage, null);

                    errorDialog.show();
                    return;
                }

                String urlForKYC = EnvironmentManager.getPosUrls(getActivity()).kyc_url;
                // The first literal XX in the configured URL becomes the language prefix, then
                // String.format puts the session's SSO token into the URL, so the configured URL
                // must carry a format specifier for it.
                urlForKYC = urlForKYC.replaceFirst("XX", BwinLanguage.getLanguagePrefix());
                urlForKYC = String.format(urlForKYC, Session.instance().getSsoTokenString());

                Intent webViewIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                webViewIntent.putExtra("intent.extra.passed_url", urlForKYC);
                startActivity(webViewIntent);

                // After the web view is launched, this screen hands off to the post-login fragment
                // if one was given, and otherwise to the activity's back handling.
                if (!openPostLoginFragment()) {
                    //just continue to use the App
                    ((HomeActivity) getActivity()).handleBackPressed();
                }
            }
        };

    }

    /**
     * On BackButton pressed - continue using App
     */
    private View.OnClickListener handleBackPressed() {
        return new View.OnClickListener() {

            public void onClick(View view) {
                // Order of precedence: the postponed portal action, then the post-login fragment,
                // then back handling; each later step runs only when the earlier one returns
                // false.
                if (!openPostPortalAction()) {
                    if (!openPostLoginFragment()) {
                        // just continue to use the App
                        ((HomeActivity) getActivity()).handleBackPressed();
                    }
                }
            }
        };
    }

    /**
     * Opens portal, according to postponed post login action
     */
    private boolean openPostPortalAction() {
        HomeFragmentManager fManager = mHomeActivity.getHomeFManager();
        Bundle portalAction = mHomeActivity.getIntent().getBundleExtra("post_login_portal_action");
        // Returns false when the intent carries no such bundle; otherwise the manager's own result
        // decides.
        return portalAction != null ? fManager.onPostLoginPortalAction(portalAction) : false;
    }

    /**
     * @return true, if a post login fragment was given
     */
    private boolean openPostLoginFragment() {
        final Bundle args = getArguments();
        String fragClassName = null;
        if (args != null) {
            fragClassName = args.getString(POST_FRAGMENT);
        }

        // A null or empty class name means there is nothing to follow up, so the method returns
        // false.
        if (!StringHelper.isEmptyString(fragClassName)) {
            final HomeFragmentManager fManager = mHomeActivity.getHomeFManager();
            final Bundle fragArgs = getArguments().getBundle(POST_FRAGMENT_ARGS);
            // The casino fragment is never instantiated here: app fragments are flagged for
            // removal and the casino carousel content is shown in their place.
            if (fragClassName.equals(CasinoFragment.class.getName())) {
                fManager.setNeedToRemoveAppFragments(true);
                fManager.showContentFragment(CarouselType.toContentDescription(CarouselType.CASINO), SlideDirection.NONE);

            } else {
                final NavigableFragment fragment = FragmentFactory.instantiateApplicationFragment(mHomeActivity, fragClassName, fragArgs);
                // Alerts go through the manager's own click handler instead of being added
                // directly; any other instance slides down into place, and a null result from the
                // factory adds nothing.
                if (fragment instanceof MyAlertsFragment) {
                    fManager.onMyAlertsClick();
                } else if (fragment != null) {
                    fManager.addApplicationFragment(fragment, SlideDirection.DOWN);
                }
            }

            // Returns true whenever a class name was given, even if the factory returned null and
            // nothing was shown.
            return true;
        }

        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener dummyTouch() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so presses do not reach the views beneath
                // this screen.
                return true;
            }
        };
    }

    @Override
    public Animation getRemovingAnimation() {
        // Loaded from the application's base context, which does not depend on the fragment still
        // being attached.
        return AnimationUtils.loadAnimation(
                BetdroidApplication.instance().getBaseContext(),
                R.anim.frag_slide_down_out
        );
    }

}
