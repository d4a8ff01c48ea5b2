/*
 * Shows the screen that follows bet placement: BslipConfirmationLogic handles the placed requests
 * and their responses, and a list of navigation filter items is loaded in the background below
 * them. getInstance stores that data in static fields that onCreateView reads, so the data is
 * shared by all instances and the latest call wins. Each resume reloads the filters and registers
 * for favourites and login events, and each pause unregisters. A favourites change redraws the
 * cached filters, and a logout returns to the home screen. On stop, the logic decides whether
 * placed bets are removed from the bet slip.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.BetPlacementResponse;
import com.dalmenia.betdroid_lib.betslip.MS2BetPlacementInfo;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.data.searchtask.NavigationFiltersSearchTask;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.AbstractNavigationFragment;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class BslipConfirmationFragment extends AbstractNavigationFragment implements UserFavourites.FavouritesListener, LoginListener {

    /**
     * Static, so these values outlive the fragment and are read by whichever instance creates its
     * view next.
     */
    private static MS2BetPlacementInfo[] betPlacementRequests;
    private static List<BetPlacementResponse> betPlacementResponses;


    private BslipConfirmationLogic confirmationLogic;

    private List<GeneralListItem> mFilters;

    private ViewGroup mItemsContainer;
    private View mProgressBar;
    private List<View> mFilterItems = new ArrayList<>();

    public static BslipConfirmationFragment getInstance(MS2BetPlacementInfo[] betPlacementInfos, List<BetPlacementResponse> placementResponses) {
        betPlacementRequests = betPlacementInfos;
        betPlacementResponses = placementResponses;
        return new BslipConfirmationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root gets no layout params from the container.
        View confirmationRootView = inflater.inflate(getLayoutId(), null);

        confirmationLogic = new BslipConfirmationLogic(this, betPlacementRequests, betPlacementResponses, confirmationRootView);

        mItemsContainer = (ViewGroup) confirmationRootView.findViewById(R.id.confirmation_items_container);

        mProgressBar = confirmationRootView.findViewById(R.id.empty_progress);

        UiHelper.setClickListenerMock(confirmationRootView);

        return confirmationRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen refreshes the filter list.
        loadNavigationFilters();

        UserFavourites.registerListener(this);
        Authorize.instance().addLoginListener(this);
    }

    @Override
    public void onStop() {
        // Runs whenever the fragment stops, before the base class handles the stop.
        deleteBetsFromBetSlip();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        UserFavourites.unregisterListener(this);
        Authorize.instance().removeLoginListener(this);
    }

    protected int getLayoutId() {
        return R.layout.bslip_confirmation_main;
    }

    @Override
    public Animation getRemovingAnimation() {
        // Slides down when the bet slip closes on exit, and slides right otherwise.
        return AnimationUtils.loadAnimation(getActivity().getApplicationContext(), isCloseBetSlipOnExit() ? R.anim.frag_slide_down_out : R.anim.frag_slide_right_out);
    }


    private void loadNavigationFilters() {
        AsyncTask<Void, Void, ListItemsInfo<GeneralListItem>> task = new AsyncTask<Void, Void, ListItemsInfo<GeneralListItem>>() {
            @Override
            protected ListItemsInfo<GeneralListItem> doInBackground(Void... params) {
                NavigationFiltersSearchTask searchTask = new NavigationFiltersSearchTask();
                searchTask.setHasMyBetsFilter(true);
                return searchTask.requestData();
            }

            @Override
            protected void onPostExecute(ListItemsInfo<GeneralListItem> result) {
                // With no result or no items, only the spinner is hidden and any filter views
                // already shown stay.
                if (result != null && result.getItems() != null) {
                    displayNavigationFilters(result.getItems());
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        };
        task.execute();
    }

    private void displayNavigationFilters(final List<GeneralListItem> filters) {
        // Cached before the activity check, so a later favourites change can redraw the same list.
        mFilters = filters;
        Activity activity = getActivity();
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        HomeActivity homeActivityMS = (HomeActivity) activity;
        // Queued through the home fragment manager; the isAdded check skips the work if the
        // fragment was detached before it ran.
        homeActivityMS.getHomeFManager().executeFragmentTask(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                // Removes only views this fragment added earlier, so the layout's own children are
                // kept.
                for (View item : mFilterItems) {
                    mItemsContainer.removeView(item);
                }
                mFilterItems.clear();
                // A favourites change before any filters loaded arrives here with null: the
                // spinner is hidden and the list is left empty.
                if (filters == null) {
                    return;
                }
                for (int i = 0; i < filters.size(); i++) {
                    GeneralListItem item = filters.get(i);
                    // Every item except the last gets its own divider; with 3 filters, items 0 and
                    // 1 have one and item 2 does not, and a separate 2 dp grey bar then closes the
                    // list.
                    boolean haveDivider = i < filters.size() - 1;
                    View view = item.getView(null, mItemsContainer, haveDivider);
                    mFilterItems.add(view);
                    mItemsContainer.addView(view);
                }
                View divider = createDivider();
                mFilterItems.add(divider);
                mItemsContainer.addView(divider);
            }
        });
    }


    private View createDivider() {
        View view = new View(mContext);
        view.setBackgroundColor(getResources().getColor(R.color.grey));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UiHelper.getPixelForDp(mContext, 2)
        );
        view.setLayoutParams(lp);
        return view;
    }


    public void deleteBetsFromBetSlip() {
        // The logic decides whether placed bets are removed; this runs on each stop, not only when
        // the screen closes.
        if (confirmationLogic.isDeletePlacedBets()) {
            confirmationLogic.deleteBetsFromBetSlip();
        }
    }

    public boolean isCloseBetSlipOnExit() {
        return confirmationLogic.isCloseBetslipOnExit();
    }


    @Override
    public void onFavouritesListChanged() {
        displayNavigationFilters(mFilters);
    }

    @Override
    public void onFavoriteAddingRequestFinished(Favourite favourite, boolean success) {
        // The whole list change is handled in onFavouritesListChanged.
    }

    @Override
    public void onFavoriteRemovingRequestFinished(Favourite favourite, boolean success) {
        // The whole list change is handled in onFavouritesListChanged.
    }

    @Override
    public void receiveLoginMessage() {

    }

    @Override
    public void receiveLoginFailMessage() {

    }

    @Override
    public void receiveLogoutMessage() {
        Activity activity = getActivity();
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        HomeActivity homeActivityMS = (HomeActivity) activity;
        // A logout while this screen is shown sends the user back to the home screen.
        homeActivityMS.getHomeFManager().onHomeClick();
    }
}
