/*
 * Adds a left sliding app menu to the base activity; initializeContent, reached through
 * initializeUI, builds it and finds its AppMenuFragment and screen lock view. isAppMenuEnabled
 * controls whether toggleAppMenu does anything: fullscreen mode and an opened slider turn it off,
 * and a closed slider or leaving fullscreen turns it back on. The menu's open and close callbacks
 * drive the shared animation listener, stop or refresh fragments, and notify the RTC object when
 * one exists. Login hooks show or hide the LogIn menu item, and the cross-sale offer listener is
 * registered in onShowContent and removed in onPause.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.CallSuper;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.UTAppState;
import com.dalmenia.betdroid_lib.initialize.loadtask.CrossSaleOfferObtainListener;
import com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper;
import com.dalmenia.betdroid_lib.pos.CrossSaleOfferData;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.fragment.AppMenuFragment;
import com.dalmenia.betdroid_lib.ui.view.SlidingMenuView;
import com.dalmenia.betdroid_lib.util.Utility;
import com.slidingmenu.lib.SlidingMenu;

abstract public class AbstractActivityWithAppMenu extends AbstractActivity implements SlidingMenu.OnClosedListener,
        SlidingMenu.OnOpenedListener, SlidingMenu.OnOpenListener, SlidingMenu.OnCloseListener, MenuListener {

    private SlidingMenuView appMenu;

    private AppMenuFragment appMenuFragment;

    /**
     * Only updateSlidingMenuState writes this flag.
     */
    protected boolean isAppMenuEnabled = false;
    protected View.OnClickListener mOnBackPressedListener;

    private View mLockerScreenView;

    /**
     * Counts the collapse requests that changeSliderHandlerState itself has stacked; the handler
     * expands again only when the count falls back to zero.
     */
    private int slyderPyptikCollapsedCounter = 0;

    /**
     * True when the handler was already collapsed with a count of zero when a close request came
     * in; open requests are then ignored.
     */
    private boolean wasSliderPyptikCollapsedByUser;

    /**
     * Replaces all cross-sale items with the newly loaded offer; it relies on initializeUI having
     * set appMenuFragment before onShowContent registers this listener.
     */
    private CrossSaleOfferObtainListener mCrossSaleOfferListener = new CrossSaleOfferObtainListener() {
        @Override
        public void onDataLoaded(CrossSaleOfferData crossSaleOfferData) {
            appMenuFragment.clearSaleOfferItems();
            appMenuFragment.addCrossSaleOfferItem(crossSaleOfferData);
            appMenuFragment.updateItems();
        }
    };

    @Override
    public void toggleAppMenu(boolean animate) {
        if (!isAppMenuEnabled) {
            return;
        }
        // Sliding is enabled just before the toggle only when the menu is about to open, so an
        // open menu can be swiped shut; onClosed turns sliding off again.
        appMenu.setSlidingEnabled(!appMenu.isMenuShowing());
        appMenu.toggle(animate);
    }

    @Override
    public void toggleAppMenu(AppMenuFragment.MenuActionTask task, boolean animate) {
        if (!isAppMenuEnabled) {
            return;
        }
        appMenu.setSlidingEnabled(!appMenu.isMenuShowing());
        appMenu.toggle(animate);
        // The task is posted after the toggle starts, so it runs later through the application's
        // handler rather than inside this call.
        getBetdroidApplication().getHandler().post(task);
    }

    private void initializeContent() {
        appMenu = new SlidingMenuView(this);
        appMenu.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        appMenu.setMode(SlidingMenu.LEFT);
        appMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        appMenu.setTouchModeBehind(SlidingMenu.TOUCHMODE_FULLSCREEN);
        appMenu.setShadowWidth(getPixelForDP(10));
        appMenu.setBehindWidthInPercents();
        appMenu.setBehindScrollScale(0.15f);
        appMenu.setFadeDegree(0.75f);

        int contentLayoutId = R.layout.home_content;
        appMenu.setContent(contentLayoutId);

        int menuLayoutId = R.layout.app_menu_layout;
        appMenu.setMenu(menuLayoutId);

        appMenu.setOnClosedListener(this);
        appMenu.setOnOpenedListener(this);
        appMenu.setOnOpenListener(this);
        appMenu.setOnCloseListener(this);
        // The menu starts closed, so swiping is disabled until toggleAppMenu opens it.
        appMenu.setSlidingEnabled(appMenu.isMenuShowing());

        // The fragment is looked up only after setMenu has inflated the menu layout that contains
        // it.
        appMenuFragment = (AppMenuFragment) getSupportFragmentManager().findFragmentById(R.id.app_menu_fragment);
        mLockerScreenView = appMenu.findViewById(R.id.screen_lock_view);

        ActivityHelper.initializeView(this, appMenu);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Also add counter.
     */
    @Override
    public void changeSliderHandlerState(boolean isClosed) {
        // Example: with the handler expanded, the count is reset to 0; a close collapses it and
        // sets the count to 1, a second close sets 2, one open brings it to 1 and keeps it
        // collapsed, and a second open reaches 0 and expands it.
        if (!isSliderHandlerCollapsed()) {
            wasSliderPyptikCollapsedByUser = false;
            slyderPyptikCollapsedCounter = 0;
        }

        if (isClosed) {
            if (!isSliderHandlerCollapsed()) {
                super.changeSliderHandlerState(true);
                slyderPyptikCollapsedCounter++;
            } else {
                if (slyderPyptikCollapsedCounter == 0) {
                    wasSliderPyptikCollapsedByUser = true;
                } else {
                    slyderPyptikCollapsedCounter++;
                }
            }
        } else {
            if (isSliderHandlerCollapsed()) {
                if (!wasSliderPyptikCollapsedByUser) {
                    slyderPyptikCollapsedCounter--;
                    if (slyderPyptikCollapsedCounter == 0) {
                        super.changeSliderHandlerState(false);
                    }
                }

            }
        }
    }

    public void forceChangeSliderHandlerState(boolean isClosed) {
        // A forced open clears the user flag and the count and expands regardless of pending
        // closes; a forced close is handled as a normal counted close.
        if (!isClosed) {
            wasSliderPyptikCollapsedByUser = false;
            slyderPyptikCollapsedCounter = 0;
            super.changeSliderHandlerState(false);
        } else {
            changeSliderHandlerState(true);
        }
    }

    public void fullScreenModeOff() {
        updateSlidingMenuState(true);

        // setFlags with value 0 and the FULLSCREEN mask clears only the fullscreen flag.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        updateSliderVisibility();
    }

    public void fullScreenModeOn() {
        updateSlidingMenuState(false);
        // An open menu is closed without animation before going fullscreen, because toggleAppMenu
        // stops working once the menu is disabled.
        if (appMenu.isMenuShowing()) {
            appMenu.toggle(false);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        updateSliderVisibility();
    }

    public SlidingMenuView getAppMenu() {
        return appMenu;
    }

    @Override
    public void handleLoginFailMessage() {
        super.handleLoginFailMessage();
        appMenuFragment.updateItems();
    }

    @Override
    public void handleLoginMessage() {
        super.handleLoginMessage();
        // The LogIn item is hidden after login and shown again on logout, and the fragments are
        // then refreshed.
        setMenuItemVisibility(AppMenuFragment.MenuType.LogIn, false);
        refresh();
    }

    @Override
    public void handleLogoutMessage() {
        super.handleLogoutMessage();
        setMenuItemVisibility(AppMenuFragment.MenuType.LogIn, true);
        if (isMenuShowing()) {
            // Has an effect only if the menu is enabled, since toggleAppMenu returns early
            // otherwise.
            toggleAppMenu(false);
        }
        refresh();
    }

    public void hideScreenLockView() {
        if (getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onHideScreenLockView();
        }
        BwinAnimationUtils.toDisappearView(this, mLockerScreenView);
    }

    @CallSuper
    public void initializeUI(HomeActivityWrapper activity) {
        try {
            // Any exception while building the menu is only logged, which can leave appMenu and
            // appMenuFragment null; isMenuShowing, setMenuItemVisibility and updateApplicationMenu
            // check for that.
            initializeContent();
        } catch (Exception e) {
            AppLogger.d("crashanalytics", "AbstractActivityWithAppmenu-IntilzeUI");
        }
    }

    public boolean isMenuShowing() {
        if (appMenu == null) {
            return false;
        }
        return appMenu.isMenuShowing();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu with animation instead of leaving the activity.
        if (isMenuShowing()) {
            appMenu.toggle(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClose() {
        UTAppState.getAppMenuAnimationListener().beginAnimation();
    }

    @Override
    public void onClosed() {
        UTAppState.getAppMenuAnimationListener().endAnimation();
        // After closing, swiping is disabled again and the fragments paused in onOpen are
        // refreshed.
        appMenu.setSlidingEnabled(false);
        refresh();
        if (getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onClosed();
        }
    }

    @Override
    public void onOpen() {
        UTAppState.getAppMenuAnimationListener().beginAnimation();
        // Fragment refreshing stops while the menu opens and resumes in onClosed.
        stopRefresh();
        if (getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onOpen();
        }
    }

    @Override
    public void onOpened() {
        UTAppState.getAppMenuAnimationListener().endAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        PeriodicalUpdateTaskHelper.getInstance().removeCrossSaleOfferObtainListener(mCrossSaleOfferListener);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // The LogIn item follows the login state that the base class read in onResume.
        setMenuItemVisibility(AppMenuFragment.MenuType.LogIn, !isLoggedIn());
    }

    @CallSuper
    public void onShowContent() {
        PeriodicalUpdateTaskHelper.getInstance().addCrossSaleOfferObtainListener(mCrossSaleOfferListener);
    }

    @Override
    public void onSliderClosed() {
        super.onSliderClosed();
        // When the slider closes the menu is enabled again and orientation is unlocked;
        // onSliderOpened does the reverse.
        updateSlidingMenuState(true);
        Tracker.handlePageChangedOnHomeActivity(this);
        Utility.unlockOrientation(this);
    }

    @Override
    public void onSliderOpened(boolean isOpenedByHandler) {
        super.onSliderOpened(isOpenedByHandler);
        updateSlidingMenuState(false);
        Utility.lockOrientation(this);
    }

    /**
     * Set visibility for application menu item
     */
    public void setMenuItemVisibility(AppMenuFragment.MenuType menuItemType, boolean isVisible) {
        if (appMenuFragment != null) {
            appMenuFragment.setMenuItemVisibility(menuItemType, isVisible);
            appMenuFragment.updateItems();
        }
    }

    public void setOnBackPressedListener(View.OnClickListener onBackPressedListener) {
        mOnBackPressedListener = onBackPressedListener;
    }

    /**
     * Shows tool tip near called view
     */
    public void showMenuTooltip(View view) {
        // The view's String tag is the tooltip text; a view without one gets no tooltip.
        Object tag = view.getTag();
        if (tag instanceof String) {
            try {
                int statusBarHeight = 0;
                // The status bar height comes from the platform dimen and stays 0 if it is not
                // found.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
                int[] loc = new int[2];
                view.getLocationOnScreen(loc);
                int menuItemWidth = view.getWidth();
                int menuItemHeight = view.getHeight();
                // Example: a view at (300, 500) that is 120 wide and 48 high, with a 24-pixel
                // status bar, gives x = 180 and y = 524, placing the toast to the left of and just
                // below the view.
                int xOffset = loc[0] - menuItemWidth;
                int yOffset = (loc[1] + menuItemHeight) - statusBarHeight;

                Toast toast = Toast.makeText(getApplicationContext(), tag.toString(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP|Gravity.LEFT, xOffset, yOffset);
                toast.show();
            } catch (Exception e) {
            }
        }
    }

    public void showScreenLockView() {
        if (getBetdroidApplication().getRTC() != null) {
            getBetdroidApplication().getRTC().onShowScreenLockView();
        }
        BwinAnimationUtils.toAppearView(this, mLockerScreenView);
    }

    public void updateApplicationMenu() {
        if (appMenuFragment != null) {
            appMenuFragment.updateItems();
        }
    }

    public void updateSlidingMenuState(boolean isAppMenuEnabled) {
        // Only sets the flag that toggleAppMenu checks; the menu's swipe setting is not changed
        // here.
        this.isAppMenuEnabled = isAppMenuEnabled;
    }

}
