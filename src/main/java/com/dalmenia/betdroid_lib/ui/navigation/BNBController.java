/*
 * Drives the bottom navigation bar: it fills up to five bar slots from the carousel items supplied
 * by CarouselProvider, keeps the selected slot in step with the active carousel item or attached
 * fragment, and switches the bar between hidden, full bar and badge-only modes. Mode changes come
 * from fragment attach and page events and from list scroll callbacks, and each real change is
 * reported to registered listeners. The badge count follows betslip-count broadcasts, or is raised
 * by one at the end of a "fly" animation that moves a small view from the tapped point to the
 * badge. onResume must run before broadcasts and casino state changes reach this object, and
 * onPause detaches it again.
 */
package com.dalmenia.betdroid_lib.ui.navigation;

import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.CasinoItem;
import com.dalmenia.betdroid_lib.carousel.item.TopSportCarouselItem;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.portal.Casino;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;
import com.dalmenia.betdroid_lib.ui.animation.BezierCurveAnimation;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.view.BottomNavigationLayout;
import com.dalmenia.betdroid_lib.util.Broadcast;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.GeometryUtils;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class BNBController extends Broadcast.Receiver
        implements ListViewCallbackDispatcher.ScrollDirectionListener, AbsListView.OnScrollListener,
        Casino.StateListener, CarouselProvider.OnChangeListener {

    /**
     * Sentinel returned by the lookups when no slot matches; passing it to setSelectedAt is how
     * the selection is cleared.
     */
    private static final int INDEX_NONE = -1;
    /**
     * Ten dp converted to pixels once, at class load, using the application instance; onScroll
     * uses it as the tolerance for "scrolled to the bottom".
     */
    private static final int MIN_BOTTOM_DISTANCE =
            UiHelper.getPixelForDp(BetdroidApplication.instance(), 10f);
    /**
     * Application fragment types for which onAttachApplicationFragment hides the bar entirely.
     */
    private static final Set<CarouselType> BLACK_SET = Collections.unmodifiableSet(
            new HashSet<CarouselType>(10) {{
                add(CarouselType.MY_BETS);
                add(CarouselType.MY_ALERTS);
                add(CarouselType.ACCOUNT_INFO);
                add(CarouselType.BETSLIP);
                add(CarouselType.BETTING_SETTINGS);
                add(CarouselType.EVENT_LIVE_ALERTS);
                add(CarouselType.LEAGUE_LIVE_ALERTS);
                add(CarouselType.FREEBET_OVERVIEW);
                add(CarouselType.LOGIN);
                add(CarouselType.TUTORIAL);
            }});

    /**
     * Each constant's turnFrom is called on the mode being entered, and its argument is the mode
     * being left, as turnTo shows, so BAR.turnFrom(BADGE) expands the badge back into the bar.
     */
    public enum Mode {

        /**
         * Entering OFF hides the layout whatever the previous mode was.
         */
        OFF {
            void turnFrom(Mode newMode, BottomNavigationLayout layout) {
                layout.hide();
            }
        },
        /**
         * Coming from OFF shows the whole layout; coming from BADGE only switches to the bar; any
         * other case does nothing.
         */
        BAR {
            void turnFrom(Mode newMode, BottomNavigationLayout layout) {
                switch (newMode) {
                    case OFF:
                        layout.show();
                        break;
                    case BADGE:
                        layout.showBar();
                        break;
                    default:
                        return;
                }
            }
        },
        BADGE {
            void turnFrom(Mode newMode, BottomNavigationLayout layout) {
                switch (newMode) {
                    case OFF:
                        layout.show();
                        break;
                    case BAR:
                        layout.showBadge();
                        break;
                    default:
                        return;
                }
            }
        };

        /**
         * Callers must not pass the constant itself; turnTo returns early in that case.
         */
        abstract void turnFrom(Mode newMode, BottomNavigationLayout layout);
    }

    /**
     * Notified after a mode change has taken effect, so mode() already returns the new value.
     */
    public interface Listener {

        void onStateChanged();
    }

    /**
     * Screen density, that is pixels per dp; it sizes the fly view and scales the animation
     * duration.
     */
    private final float mDipLength;
    private final Point mScreenSize;

    private final int mFlyViewSide;

    protected final HomeActivity mHomeActivity;
    protected final BottomNavigationLayout mLayout;
    /**
     * Current bottom items in slot order; slot i of the bar layout carries mItems.get(i) as its
     * tag.
     */
    protected final List<CarouselItem> mItems = new ArrayList<>(5);

    private List<Listener> mStateListeners = new ArrayList<>();

    /**
     * Starts as OFF, so the first turnTo(BAR) shows the layout.
     */
    private Mode mMode = Mode.OFF;

    public BNBController(@NonNull HomeActivity homeActivity) {
        // Subscribes this receiver to betslip count changes; delivery starts only once onResume
        // registers it.
        super(Broadcast.Event.BETSLIP_COUNT_CHANGED);

        mDipLength = homeActivity.getResources().getDisplayMetrics().density;
        mScreenSize = UiHelper.getScreenSize(homeActivity);

        // Fly view edge is 32 dp, for example 64 px at density 2.
        mFlyViewSide = (int) (32 * mDipLength);

        mHomeActivity = homeActivity;
        mLayout = mHomeActivity.getBottomNavLayout();

        LockedClickListener clickListener = new LockedClickListener() {
            @Override
            public void onClickAction(View v) {
                // A tap on the badge returns here without opening anything; only bar slot taps go
                // on.
                if (v == mLayout.getBadge()) {
                    switch (mMode) {
                        case BADGE:
                            break;
                        case BAR:
                            break;
                        default:
                            break;
                    }
                    return;
                }

                // The tag was set by updateItems, so the click handler relies on updateItems
                // having run for this slot.
                CarouselItem item = (CarouselItem) v.getTag();

                switch (item.getType()) {
                    // Before the entity opens, a casino item passes its category value to the
                    // casino controller and a live item notifies the RTC component.
                    case CASINO:
                        if (item instanceof CasinoItem) {
                            mHomeActivity.getBetdroidApplication().getCasinoController()
                                    .setCurrentCategoryID(((CasinoItem) item).mValue);
                        }
                        break;
                    case LIVE:
                        mHomeActivity.getBetdroidApplication().getRTC().onLiveRequested();
                        break;
                    default:
                        break;
                }

                // Open carousel entity
                mHomeActivity.getHomeFManager().onRequestEntity(item);
                // The tapped item's position in the current list is passed to tracking.
                Tracker.handleBottomBarTap(item, mItems.indexOf(item));
            }
        };

        InstrumentationCallbacks.setOnClickListenerCalled(mLayout.getBadge(), clickListener);
        // Wires bar slots 0 to 4, so the bar layout must have at least five children.
        for (int i = 0; i < 5; ++i) {
            InstrumentationCallbacks.setOnClickListenerCalled(
                    mLayout.getBarLayout().getChildAt(i), clickListener);
        }

        // Fills the slots straight away with the provider's current bottom items.
        updateItems(CarouselProvider.instance().getBottomNavigationItems());
    }

    /**
     * Rebuilds slot tags, icons, captions and selection from a new item list, and returns early
     * when the list is element-wise equal to the current one.
     */
    private void updateItems(List<CarouselItem> newItems) {
        if (Arrays.equals(newItems.toArray(), mItems.toArray())) {
            return;
        }
        mItems.clear();
        mItems.addAll(newItems);

        // The type of the item in the selected slot is looked up in the new list before the tags
        // are overwritten. For example, if LIVE was selected at slot 2 and moves to slot 0, live
        // becomes 0 and the selection follows it. A selected CASINO slot yields INDEX_NONE because
        // indexOf skips casino items.
        int live = INDEX_NONE;
        View childAt = mLayout.getBarLayout().getChildAt(mLayout.getSelectedIndex());
        if (childAt != null) {
            CarouselItem excludedItem = (CarouselItem) childAt.getTag();
            live = indexOf(excludedItem.getType());
        }

        for (int i = 0; i < mItems.size(); ++i) {
            CarouselItem item = mItems.get(i);
            // Assumes the bar layout has a child for every item.
            ViewGroup view = (ViewGroup) mLayout.getBarLayout().getChildAt(i);
            view.setTag(item);

            ContentDescription description = item.getContentDescription();

            String caption = description.getItemName();
            // EMPTY items are shown as disabled slots.
            boolean enabled = item.getType() != CarouselType.EMPTY;

            Typeface typeface = FontIconSelector.getUsedTypeface(mLayout.getContext());
            String iconText;
            switch (item.getType()) {
                // Casino-related items use the casino icon typeface; all others use the typeface
                // picked by FontIconSelector.
                case CASINO:
                case LIVE_CASINO:
                case CUSTOM_CASINO_GAME:
                    typeface = BetdroidApplication.instance().getFontIcons().CASINO_TYPEFACE;
                    iconText = description.getItemFontIcon();
                    break;
                // The selected LIVE and LOBBY slots get the brand's selected icon instead of their
                // normal font icon.
                case LIVE:
                    iconText = (i == live)
                            ? BetdroidApplication.instance().getBrandConfig().getLiveIconSelected()
                            : description.getItemFontIcon();
                    break;
                case LOBBY:
                    iconText = (i == live)
                            ? BetdroidApplication.instance().getBrandConfig().getHomeIconSelected()
                            : description.getItemFontIcon();
                    break;
                default:
                    iconText = description.getItemFontIcon();
                    break;
            }
            mLayout.setItemState(view, typeface, iconText, caption, enabled);
        }

        // Applies the recomputed selection only when it differs from what the layout already
        // shows.
        if (live != mLayout.getSelectedIndex()) {
            mLayout.setSelectedAt(live);
        }

        CarouselItem currentCarouselItem = CarouselProvider.instance().getActiveCarouselItem();
        // With no application fragment on top, the active carousel item re-selects its slot,
        // because slot positions may have moved.
        if (currentCarouselItem != null
                && mHomeActivity.getCurrentApplicationFragment() == null) {
            onCurrentCarouselItemChanged(currentCarouselItem);
        }
    }

    /**
     * Finds the slot of a CASINO item whose category value matches case-insensitively; items with
     * an empty value never match. Casino items are cast to CasinoItem here.
     */
    private int indexOfCasinoCategory(@NonNull String category) {
        for (int i = 0; i < mItems.size(); ++i) {
            CarouselItem item = mItems.get(i);
            if (item.getType() == CarouselType.CASINO) {
                String value = ((CasinoItem) item).mValue;
                if (!TextUtils.isEmpty(value) && value.equalsIgnoreCase(category)) {
                    return i;
                }
            }
        }
        return INDEX_NONE;
    }

    /**
     * Returns the first slot whose type matches, skipping CASINO items, so indexOf(CASINO) always
     * gives INDEX_NONE.
     */
    private int indexOf(CarouselType type) {
        for (int i = 0; i < mItems.size(); ++i) {
            CarouselItem item = mItems.get(i);
            if (item.getType() == CarouselType.CASINO) {
                continue;
            }

            if (item.getType() == type) {
                return i;
            }
        }

        return INDEX_NONE;
    }

    /**
     * Listeners fire only on an actual change, and only after mMode has been updated.
     */
    private void turnTo(@NonNull Mode mode) {
        if (mMode == mode) {
            return;
        }
        mode.turnFrom(mMode, mLayout);
        mMode = mode;

        for (Listener listener : mStateListeners) {
            listener.onStateChanged();
        }
    }

    @CallSuper
    public void onResume() {
        Broadcast.registerReceiver(mHomeActivity, this);
        // Registers for casino enable and disable callbacks, which rebuild the items.
        BetdroidApplication.instance().getCasinoController().registerListener(this);

        // Removes fly views left over from animateBetAdding, which tags them with this controller.
        // findViewWithTag returns one match per pass, so each pass removes at most one view.
        for (int i = 0; i < mHomeActivity.getRootViewGroup().getChildCount(); ++i) {
            View animationView = mHomeActivity.getRootViewGroup().findViewWithTag(this);
            if (animationView != null) {
                mHomeActivity.getRootViewGroup().removeView(animationView);
            }
        }
    }

    @CallSuper
    public void onPause() {
        mLayout.removeCallbacks(null);

        Broadcast.unregisterReceiver(mHomeActivity, this);
        BetdroidApplication.instance().getCasinoController().unregisterListener(this);
    }

    /**
     * Scrolling up only expands the badge into the bar; OFF and BAR are left alone.
     */
    @Override
    public void onScrollUp() {
        switch (mMode) {
            case BADGE:
                turnTo(Mode.BAR);
                break;
            default:
                break;
        }
    }

    /**
     * Scrolling down only collapses the bar into the badge.
     */
    @Override
    public void onScrollDown() {
        switch (mMode) {
            case BAR:
                turnTo(Mode.BADGE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // It's empty
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // In BADGE mode, reaching the end of the list brings the bar back. The last item has to be
        // visible and its bottom no more than MIN_BOTTOM_DISTANCE below the list's height. For
        // example, with a height of 1000 px, a last-child bottom of 1015 px and a 20 px tolerance,
        // the bar is shown.
        switch (mMode) {
            case BADGE: {
                if (totalItemCount > 0
                        && firstVisibleItem + visibleItemCount == totalItemCount
                        && view.getChildAt(view.getChildCount() - 1).getBottom()
                        - view.getHeight() <= MIN_BOTTOM_DISTANCE) {
                    turnTo(Mode.BAR);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onItemsChanged(List<CarouselItem> items) {
        // do nothing
    }

    /**
     * Casino enable and disable both rebuild from the provider's items; updateItems ignores the
     * call when nothing changed.
     */
    @Override
    public void onEnabled() {
        updateItems(CarouselProvider.instance().getBottomNavigationItems());
    }

    @Override
    public void onDisabled() {
        updateItems(CarouselProvider.instance().getBottomNavigationItems());
    }

    @Override
    public void onCasinoLogout() {
        // do nothing
    }

    @Override
    public void onBottomItemsChanged(List<CarouselItem> items) {
        updateItems(items);
    }

    @Override
    public void onCurrentCarouselItemChanged(@NonNull CarouselItem item) {
        CarouselType type = item.getType();

        int index;
        switch (type) {
            // Several slots can hold TOP_SPORT, so the match is by sport id; both items are cast
            // to TopSportCarouselItem.
            case TOP_SPORT:
                index = INDEX_NONE;

                for (int i = 0; i < mItems.size(); i++) {
                    CarouselItem sportCarouselItem = mItems.get(i);
                    if (sportCarouselItem.getType() != type) {
                        continue;
                    }

                    long id = ((TopSportCarouselItem) sportCarouselItem).getSportId();
                    if (id == ((TopSportCarouselItem) item).getSportId()) {
                        index = i;
                        break;
                    }
                }
                break;
            default:
                index = indexOf(type);
                break;
        }

        mLayout.setSelectedAt(index);
        // The bar is forced visible only when no application fragment is on screen.
        if (mHomeActivity.getCurrentApplicationFragment() == null) {
            turnTo(Mode.BAR);
        }
    }

    public void onAttachContentFragment(NavigableFragment fragment) {
        if (mHomeActivity.getCurrentApplicationFragment() == null) {
            turnTo(Mode.BAR);
        }
    }

    /**
     * Selects the slot matching the fragment type. EVENT fragments keep the current mode,
     * blacklisted types hide the bar, and every other type shows it.
     */
    public void onAttachApplicationFragment(NavigableFragment appFragment) {
        CarouselType type = appFragment.getType();
        mLayout.setSelectedAt(indexOf(type));

        switch (type) {
            case EVENT:
                break;
            default:
                if (BLACK_SET.contains(type)) {
                    turnTo(Mode.OFF);
                } else {
                    turnTo(Mode.BAR);
                }
                break;
        }
    }

    /**
     * A hidden page hides the bar and a visible one shows it fully.
     */
    public void onFragmentPageChanged(boolean hidden) {
        if (hidden) {
            turnTo(Mode.OFF);
        } else {
            turnTo(Mode.BAR);
        }
    }

    //*** BROADCAST RECEIVER events processing ***//

    @Override
    public void onActionDataReceive(@NonNull Broadcast.Event action, @Nullable Parcelable data) {
        // Only infos whose click point has both coordinates negative are applied here, as an
        // immediate change of to minus from, for example 3 to 1 giving -2. Infos with a positive
        // click point are counted by animateBetAdding when its animation ends.
        if (data == null) {
            return;
        }

        FlyAnimationInfo animationInfo = Parcels.unwrap(data);
        if (animationInfo == null) {
            return;
        }

        // without fly animation
        if (animationInfo.mClickPointX < 0 && animationInfo.mClickPointY < 0) {
            changeBadgesCount(animationInfo.mToCount - animationInfo.mFromCount);
        }
    }

    public void animateBetAdding(@NonNull final FlyAnimationInfo animationInfo) {
        // Needs a click point with both coordinates positive; otherwise nothing animates and
        // nothing is counted.
        if (animationInfo.mClickPointX <= 0 || animationInfo.mClickPointY <= 0) {
            return;
        }

        mLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 575 ms delay may outlast the activity's active state, so the check happens
                // inside the runnable.
                if (!mHomeActivity.isActive()) {
                    return;
                }

                // SETUP FLY VIEW START
                final Point startPoint = new Point(animationInfo.mClickPointX, animationInfo.mClickPointY);

                // move start point to top of the tapping
                startPoint.y -= 40;

                // create fly view
                final View animationView = new View(mHomeActivity);
                // The tag lets onResume find and remove views stranded by an interrupted
                // animation.
                animationView.setTag(BNBController.this);
                animationView.setBackgroundResource(R.drawable.ic_checkbox_checked);
                animationView.setLayoutParams(new ViewGroup.LayoutParams(mFlyViewSide, mFlyViewSide));

                mHomeActivity.getRootViewGroup().addView(animationView);

                // SETUP FLY VIEW END

                // SETUP FLY ANIMATION START
                Animation animation = makeFlyAnimation(startPoint, mLayout.getBadge().getCenter());
                animation.setAnimationListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The count changes only if the view is still attached to the root, so a
                        // view already removed by onResume adds nothing. Removal is posted so that
                        // it does not happen inside the animation callback.
                        if (animationView.getParent() == mHomeActivity.getRootViewGroup()) {
                            changeBadgesCount(1);

                            animationView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mHomeActivity.getRootViewGroup().removeView(animationView);
                                }
                            });
                        }
                    }
                });

                animationView.startAnimation(animation);
                // SETUP FLY ANIMATION END
            }
        }, 575L);
    }

    // Public interface
    public boolean addStateListener(@NonNull Listener listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice per change.
        return mStateListeners.add(listener);
    }

    public boolean removeStateListener(@Nullable Listener listener) {
        return mStateListeners.remove(listener);
    }

    public Mode mode() {
        return mMode;
    }

    private void changeBadgesCount(int diff) {
        // Adds diff to the badge and passes along whether the bar layout is currently visible.
        mLayout.getBadge().increaseCount(diff, mLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * The distance is taken between halved, integer-truncated coordinates, so it is about half the
     * real distance. Duration is distance * 3 / density in ms. For example, start (100,1000) and
     * finish (500,1700) give halves 200 and 350 apart, a distance of 403, and 604 ms at density 2.
     * The set is built with false, so each child keeps its own interpolator.
     */
    private Animation makeFlyAnimation(Point start, Point finish) {
        int distance = (int) Math.sqrt(Math.pow(finish.x / 2 - start.x / 2, 2.0)
                + Math.pow(finish.y / 2 - start.y / 2, 2.0));
        int duration = (int) (distance * 3 / mDipLength);

        AnimationSet animationSet = new AnimationSet(false);

        animationSet.addAnimation(alphaAnimationComponent(duration));
        animationSet.addAnimation(scaleAnimationComponent(duration));
        animationSet.addAnimation(translateAnimationComponent(start, finish, duration));

        return animationSet;
    }

    private BezierCurveAnimation translateAnimationComponent(Point start, Point finish, int duration) {
        // The curve's control point is the segment midpoint rotated about the finish by 0.3π,
        // which is 54 degrees. The sign depends on whether the start lies in the left or right
        // half of the screen. For example, start (100,1000) and finish (500,1700) rotate the
        // midpoint (300,1350).
        double orientation = start.x < mScreenSize.x / 2 ? -1 : 1;
        Point mediatum = new Point((int) (start.x + (finish.x - start.x) * 0.5),
                (int) (start.y + (finish.y - start.y) * 0.5));
        GeometryUtils.rotatePoint(mediatum, finish, orientation * 0.3 * Math.PI);

        BezierCurveAnimation translateAnimation = new BezierCurveAnimation(start, mediatum, finish);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new LinearInterpolator());
        return translateAnimation;
    }

    private ScaleAnimation scaleAnimationComponent(int duration) {
        // Shrinks the view to a tenth of its size around its own centre while it flies.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.0f / 10.0f, 1.0f, 1.0f / 10.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

    private AlphaAnimation alphaAnimationComponent(int duration) {
        // Fades to a quarter of full opacity over the same duration, accelerating.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.25f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
        return alphaAnimation;
    }
}
