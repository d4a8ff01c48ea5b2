/*
 * Shows the casino lobby in a WebView that is created in code and placed under the layout's
 * progress bar. On entry the fragment pushes its content description and closes the breadcrumb. On
 * resume it marks its carousel item active, resumes the lobby and listens for login events, and on
 * logout it asks the fragment manager to disable the casino page. A horizontal swipe is allowed
 * only when a touch starts near the left edge, so the page keeps other gestures.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselModel;
import com.dalmenia.betdroid_lib.carousel.CarouselOffer;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.casino.Casino;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.compat.Compat;
import com.dalmenia.betdroid_lib.web.WebHelper;

/**
 * Main fragment for Casino module.
 * Disables the Casino page when the user logs out.
 */
public class CasinoFragment extends AbstractNavigationFragment implements CarouselOffer {

    /**
     * A fraction of the view width; a touch at x = 150 on a 1000 px wide view gives 0.15, which
     * allows a swipe, while x = 300 gives 0.3, which does not.
     */
    private static final double SWIPEABLE_LEFT_BORDER_LENGTH = 0.2;
    private WebView mWebView;
    private boolean isSwipeable = true;
    private LoginListener mLoginListener = new LoginListener() {
        @Override
        public void receiveLoginMessage() {
        }

        @Override
        public void receiveLoginFailMessage() {

        }

        @Override
        public void receiveLogoutMessage() {
            // Skips the work when the fragment is no longer attached, since the manager call goes
            // through the host activity.
            if (getActivity() != null) {
                mHomeActivity.getHomeFManager().executeFragmentTask(new Runnable() {

                    @Override
                    public void run() {
                        mHomeActivity.getHomeFManager().disableCasinoPage();
                    }
                });
            }

        }
    };


    private ContentDescription mContentDescription = new ContentDescription(
            ContentDescriptionType.casino);

    @SuppressLint({"NewApi", "InflateParams"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so any layout params on the root of frag_casino are not
        // applied.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.frag_casino, null);
        mWebView = WebHelper.createWebView(getActivity());
        mWebView.setBackgroundColor(getResources().getColor(R.color.white));
        mWebView.setWebChromeClient(WebHelper.getWebChromeClient((ProgressBar) view.findViewById(R.id.progressBar)));

        Casino.tuneWebView(mWebView, Casino.getLobbyWebViewClient());
        Compat.setLayoutTransition(view);
        // Index 0 puts the WebView beneath the layout's other children, so the progress bar is
        // drawn over the page.
        view.addView(mWebView, 0);
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only on entry: records this fragment's description with the manager and closes the
        // breadcrumb.
        if (enter) {
            HomeActivity activity = (HomeActivity) getActivity();
            activity.getHomeFManager().pushFragmentDescriptions(
                    new ContentDescription[]{getContentDescription()});
            activity.getBreadCrumbListener().close();
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        // Marked active before super.onResume runs.
        CarouselModel.getInstance().setCarouselItemActive(getCarouselType(), true);
        super.onResume();
        Casino.onLobbyFragmentResume(mHomeActivity, getClass().getName(), mWebView);
        Authorize.instance().addLoginListener(mLoginListener);
    }

    @Override
    public void onPause() {
        // Stops loading only once the WebView has an original URL, that is, after a page has
        // started to load.
        if (mWebView.getOriginalUrl() != null) {
            mWebView.stopLoading();
        }
        super.onPause();
        // Removed here to match its addition in onResume, so logout events only reach a resumed
        // fragment.
        Authorize.instance().removeLoginListener(mLoginListener);
    }

    @Override
    public void removeFragmentItself() {
        // CasinoFragment is excluded from removing, so do nothing.
    }

    /**
     * Return CarouselType.CASINO for this Carousel offer
     */
    @Override
    public CarouselType getCarouselType() {
        return CarouselType.CASINO;
    }

    @Override
    public ContentDescription getContentDescription() {
        return mContentDescription;
    }


    @Override
    public boolean isSwipeable() {
        return isSwipeable;
    }

    @Override
    public void onTouchDown(MotionEvent event, View view) {
        super.onTouchDown(event, view);
        // Decided on each touch-down from the share of the width where the touch began.
        isSwipeable = (event.getX() / view.getWidth()) < SWIPEABLE_LEFT_BORDER_LENGTH;
    }

    @Override
    public void onTouchUp(MotionEvent event, View view) {
        super.onTouchUp(event, view);
        // Every touch-up resets the flag, so the next gesture starts swipeable until its own
        // touch-down decides.
        isSwipeable = true;
    }
}
