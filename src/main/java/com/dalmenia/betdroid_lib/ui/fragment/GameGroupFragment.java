/*
 * Shows an event's market groups as a panel over the event details screen, lined up with that
 * screen's more button. onAttach first measures the host's views, so onCreateView can size its own
 * copy of the button. After content loads, the list container is resized to fit every row. Tapping
 * the root or the button plays a disappear animation and then removes the fragment. The event's
 * locked overlay fades in when the fragment enters and fades out when it is removed.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.GameGroupsAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * Fragment shows the market groups of an event.
 */
public class GameGroupFragment extends ApplicationFragment {
    private View mEventLockedView;
    private int mMoreButtonWidth;
    private ViewGroup mRootView;
    private ViewGroup mListContainer;
    /**
     * The root view and the button share this listener, so a tap anywhere on the panel closes it;
     * the locked listener base passes the click to onClickAction.
     */
    private View.OnClickListener mCloseClickListener = new LockedClickListener() {
        @Override
        public void onClickAction(View v) {
            removeFragmentItself();
        }
    };

    @Override
    protected BwinDataAbstractListAdapter<?> getDataAdapter() {
        return new GameGroupsAdapter();
    }

    public String getTitle() {
        return getString(R.string.game_groups_more_groups);
    }

    /**
     * Stores the event id, partner id and chosen group together as one content description under
     * the key contentDescription, then returns this so the call can be chained after the
     * constructor.
     */
    public GameGroupFragment setArguments(Event event, long selectedGameGroupId) {
        Bundle args = new Bundle();
        args.putParcelable("contentDescription", new ContentDescEventDetail(
                event.getId(), event.getPartnerId(), selectedGameGroupId));
        this.setArguments(args);

        return this;
    }

    @Override
    public void removeFragmentItself() {
        // The activity is captured before the animation starts because the listener runs later,
        // when the fragment may already be detached and getActivity could return null.
        final FragmentActivity fragmentActivity = getActivity();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.frag_dissappear);

        Animation.AnimationListener listener = new LockAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Removal waits for the disappear animation to end, so the panel is seen leaving
                // before it is taken out of the activity.
                HomeFragmentManager.removeFragment(fragmentActivity, GameGroupFragment.this);
            }
        };
        animation.setAnimationListener(listener);

        getView().startAnimation(animation);
        // The locked overlay is hidden at the same time as the panel animation, not after it.
        BwinAnimationUtils.toDisappearView(fragmentActivity, mEventLockedView);
    }

    @Override
    public void onFragmentAdded() {
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only entering transitions show the locked overlay; on exit it is hidden by
        // removeFragmentItself instead.
        if (enter) {
            BwinAnimationUtils.toAppearView(getActivity(), mEventLockedView);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onEndContentLoad(GettingDataResult resultState) {
        super.onEndContentLoad(resultState);
        // Runs after the base class has handled the loaded data, so the adapter already holds the
        // final rows when their heights are summed.
        setListViewHeightBasedOnChildren();
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.frag_game_groups;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        mListContainer = (ViewGroup)mRootView.findViewById(R.id.swipe_refresh_layout);

        TextView buttonMore = (TextView) mRootView.findViewById(R.id.fake_button_more);
        buttonMore.setText("\uE6E4");
        // mMoreButtonWidth was measured in onAttach, which Android calls before onCreateView, so
        // this copy takes the host button's width.
        buttonMore.getLayoutParams().width = mMoreButtonWidth;
        buttonMore.requestLayout();

        mRootView.setOnClickListener(mCloseClickListener);
        buttonMore.setOnClickListener(mCloseClickListener);
        return mRootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        //find locked view of the event details.
        mEventLockedView = activity.findViewById(R.id.event_details_locked_view);

        //set top padding of the container so the fragment starts at the level of the more button.
        TextView buttonMore = (TextView) activity.findViewById(R.id.event_details_marketgroup_tab_more);
        View moreFragmentContainer = activity.findViewById(R.id.event_details_marketgroups_fragment_container);
        Point lockedViewLocation = UiHelper.getLocationOnScreen(mEventLockedView);
        Point buttonMoreLocation = UiHelper.getLocationOnScreen(buttonMore);
        // Top padding is the vertical distance between the two views; for example, the locked view
        // at y 200 and the button at y 350 give 150 pixels, so the panel's content starts at the
        // button's row.
        moreFragmentContainer.setPadding(0, buttonMoreLocation.y - lockedViewLocation.y, 0, 0);
        mMoreButtonWidth = buttonMore.getMeasuredWidth();
    }

    private void setListViewHeightBasedOnChildren() {
        ListView listView = getListView();
        ListAdapter adapter = listView.getAdapter();

        if (adapter != null) {
            int totalHeight = 0;
            // Each row is built fresh with no recycled view and measured with unspecified specs,
            // so its natural height is what gets added.
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = mListContainer.getLayoutParams();
            // Row heights plus one divider between each pair: three rows of 80 with 2-pixel
            // dividers give 240 + 2 * 2 = 244.
            params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
            mListContainer.setLayoutParams(params);
            mListContainer.requestLayout();
        }
    }
}
