package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.ralvetro.slidergame.model.slidemenu.SliderGameDisplayable;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.portal.CasinoLobbyPageController;
import com.dalmenia.betdroid_lib.portal.LiveCasinoPageController;
import com.dalmenia.betdroid_lib.portal.PortalHomePageController;
import com.dalmenia.betdroid_lib.portal.PromotionsPageController;
import com.dalmenia.betdroid_lib.ui.compat.Compat;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Web-based carousel page whose behavior comes from a controller picked by the first breadcrumb's
 * carousel type.
 */
public class PortalPageFragment extends AbstractNavigableFragment implements SliderGameDisplayable {

    private PortalHomePageController mPortalController;
    private boolean mSwipeable;

    private PortalHomePageController createController() {
        Bundle arguments = getArguments();
        // Requires a "breadCrumbData" argument with at least one entry, or this throws.
        ContentDescription[] data = (ContentDescription[]) arguments.getParcelableArray("breadCrumbData");
        CarouselType type = data[0].getCarouselType();
        switch(type) {
            case CASINO:
                // The casino page ignores the breadcrumbs and uses the casino controller's own
                // description.
                return new CasinoLobbyPageController(mHomeActivity, mApplication.getCasinoController().getContentDescription());
            case PROMOTIONS:
                return new PromotionsPageController(mHomeActivity, data);
            case LIVE_CASINO:
                return new LiveCasinoPageController(mHomeActivity, data);
            default:
                // Fallback controller with a plain web client, a chrome client with no progress
                // updates, and the first index always active.
                return new PortalHomePageController(mHomeActivity, data) {

                    @Override
                    public WebViewClient getWebViewClient() {
                        return new BaseWebViewClient(mHomeActivity);
                    }

                    @Override
                    public WebChromeClient getWebChromeClient(ProgressBar progressBar) {
                        return new WebChromeClient();
                    }

                    @Override
                    public int getActiveIndex() {
                        return 0;
                    }
                };
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Built on attach, so every later callback, getType included, depends on it.
        mPortalController = createController();
    }

    @Override
    public ContentDescription getContentDescription() {
        return mPortalController.getContentDescription();
    }

    @Override
    public Animator getEnterAnimation(float translationXFrom, float translationXTo) {
        // Always ends at 0 whatever translationXTo is, so the page settles at its resting
        // position.
        return ObjectAnimator.ofFloat(getView(), "translationX", translationXFrom, 0);
    }

    @Override
    public Animator getExitAnimation() {
        // Slides right by the full view width, for example 0 to 1080 px, in 320 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getView(), "translationX", 0, getView().getWidth());
        objectAnimator.setDuration(320);
        return objectAnimator;
    }

    @Override
    public CarouselType getType() {
        return getContentDescription().getCarouselType();
    }

    @Override
    public boolean isContent() {
        return true;
    }

    @Override
    public boolean isShowSliderGame() {
        return true;
    }

    @Override
    public boolean isSwipeable() {
        return mSwipeable;
    }

    @Override
    public void onChangedContent(Bundle bundle) {
        super.onChangedContent(bundle);
        mPortalController.onUpdate();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if(enter) {
            CarouselProvider.instance().setActiveCarouselType(getType());
            // R.anim.empty as the next animation is passed as a flag for an opening without a
            // visible transition.
            mPortalController.onOpening(nextAnim == R.anim.empty);
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onCover(NavigableFragment coveredFragment) {
        super.onCover(coveredFragment);
        mPortalController.onCover();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the root are ignored; the web view goes
        // in at index 0, beneath the progress bar.
        ViewGroup view = (ViewGroup)inflater.inflate(R.layout.frag_carousel_web, null);

        ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);

        Compat.setLayoutTransition(view);
        view.addView(mPortalController.createWebView(progressBar), 0);

        // Bottom padding keeps content above the space reserved by the bottom navigation.
        view.setPadding(0, 0, 0, mHomeActivity.getBottomNavLayout().getReservedHeight());

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPortalController.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPortalController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPortalController.onResume();
    }

    @Override
    public void onTouchDown(MotionEvent event, View slidePanel) {
        super.onTouchDown(event, slidePanel);
        // A swipe may start only from the left 5% of the panel; on a 1080 px panel that is x < 54.
        mSwipeable = (event.getX() / slidePanel.getWidth()) < 0.05;
    }

    @Override
    public void onTouchUp(MotionEvent event, View slidePanel) {
        super.onTouchUp(event, slidePanel);
        // Swiping is allowed again after the finger lifts, until the next touch down.
        mSwipeable = true;
    }

    @Override
    public void onUncover() {
        super.onUncover();
        // The active carousel type is restored when the page comes back into view, as it is when
        // it enters.
        CarouselProvider.instance().setActiveCarouselType(getType());
        mPortalController.onUncover();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPortalController.onViewCreated();
    }
}
