/*
 * Builds and drives the bet slip's list: the constructor wraps a BetSlipDataAdapter in a
 * ListViewWrapper, inflates the list container into the parent's content container, and adds a
 * footer holding a clear button and its confirm button. The lifecycle methods register this
 * controller as the adapter's load listener in onStart, start loading on resume, cancel updates on
 * pause and detach in onStop. Clearing takes two taps: paired hide/show animations swap the clear
 * button for the confirm button, and touching the list while confirming swaps them back. clearList
 * and removeItem animate rows out and only remove bets from the bet slip once the animation time
 * has passed. In quick-bet mode the footer is an empty view and the container's height follows the
 * list's content height.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.data.BwinDataListAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.helper.ListViewWrapper;
import com.dalmenia.betdroid_lib.helper.ListViewWrapperFactory;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.Refreshable;
import com.dalmenia.betdroid_lib.ui.ViewGroupController;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.view.SwipeRefreshLayoutEx;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;

public class ListController extends ViewGroupController implements BetSlipController,
View.OnClickListener,
Refreshable,
IBwinDataLoadListener {

	/**
	 * The same show/hide instances are reused by changeClearToConfirm and restoreDeleteAllButton,
	 * and each call replaces their listeners, so only the most recent pair of listeners fires.
	 */
	private final Animation SHOW_ANIMATION;
	private final Animation HIDE_ANIMATION;
	/**
	 * Started on every visible row by clearList; its duration, read once in the constructor,
	 * serves as both the removal delay and the click-lock time.
	 */
	private final Animation DISAPPEAR_ANIMATION;

	/**
	 * Used by removeItem; its fill flags are reset on every call because the instance is shared.
	 */
	private final Animation SLIDE_ANIMATION;
	private final long DISAPPEAR_DURATION;

	private View.OnTouchListener mListViewTouchListener;
	private BetPlacementLogic mBetPlacementLogic;
	private BwinDataListAdapter.DataAdapterListener<ListItemsInfo<?>> mDataListener;
	private SwipeRefreshLayout.OnRefreshListener mRefreshListener;

	private ProgressObserver mProgressObserver;
	private ViewGroup mClearAllListFooterLayout;
	/**
	 * Mode and type from the previous updateList call, compared to decide whether the footer is
	 * reset; both start null, so the first call with non-null values counts as a change.
	 */
	private Betting.BetSlipMode mCurrentMode;
	private Betting.BetSlipType mCurrentType;

	private View mClearListButton;

	private View mConfirmClearListButton;
	/**
	 * True while the confirm button is shown in place of the clear button; the list touch listener
	 * and hideListFooterButton read it to know which button is visible.
	 */
	private boolean isDeleteAllConfirmation = false;
	private BetSlipDataAdapter mBwinDataAdapter;
	private ListViewWrapper mListViewWrapper;
	private SwipeRefreshLayoutEx mSwipeRefreshLayout;
	private ViewGroup mListContainer;

	// constructor
	public ListController(final BetPlacementLogic betPlacementLogic,
						  final List<BetWrapper>[] betSet,
						  final int currentListIndex,
						  final LayoutInflater inflater,
						  final Bundle savedInstanceState,
						  final View parentView) {

		// The hosting activity must be a HomeActivity, or this cast throws ClassCastException.
		super((HomeActivity) betPlacementLogic.getFragment().getActivity());

		mBetPlacementLogic = betPlacementLogic;
		mBwinDataAdapter = new BetSlipDataAdapter();
		mBwinDataAdapter.init(betPlacementLogic, betSet, currentListIndex);

		// The adapter must be initialised first, because its wrapper type selects which
		// ListViewWrapper the factory returns.
		mListViewWrapper = ListViewWrapperFactory.getInstance().getListViewWrapper(mBwinDataAdapter.getListViewWrapperType());
		mListViewWrapper.init(mBwinDataAdapter);

		SHOW_ANIMATION = AnimationUtils.loadAnimation(mContext, R.anim.bslip_clear_button_show);
		HIDE_ANIMATION = AnimationUtils.loadAnimation(mContext, R.anim.bslip_clear_button_hide);
		DISAPPEAR_ANIMATION = AnimationUtils.loadAnimation(mContext, R.anim.disappear);
		DISAPPEAR_DURATION = DISAPPEAR_ANIMATION.getDuration();
		SLIDE_ANIMATION = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_out);

		// Listeners must exist before onCreateView, which installs the refresh, data and touch
		// listeners; in the reverse order null listeners would be installed.
		initializeListeners();
		initializeControls( parentView );
		onCreateView(mContext, inflater, savedInstanceState, (ViewGroup) parentView );

		if (mBetPlacementLogic.isQuickBet()) {
			setupQuickbetMode();
		}

		updateControls();
	}

	@Override
	protected void initializeListeners() {


		mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		};

		// Hides the swipe-refresh spinner once the adapter finishes a load.
		mDataListener = new BwinDataListAdapter.DataAdapterListener<ListItemsInfo<?>>() {
			@Override
			public void onDataLoadComplete(ListItemsInfo<?> item) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		};


		// Returns false so the touch is not consumed and the list still scrolls and handles
		// clicks; any touch while confirming restores the clear button.
		mListViewTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isDeleteAllConfirmation) {
					restoreDeleteAllButton();
				}
				return false;
			}
		};
	}

	@Override
	protected void initializeControls( View parentView ) {

	}

	@Override
	protected void registerListeners() {

	}

	@Override
	protected void unregisterListeners() {

	}

	@Override
	protected void updateControls() {

	}

	@Override
	protected void notifyDataChanged() {
		mBetPlacementLogic.onDataChanged();
	}

	@Override
	public void setupQuickbetMode() {
	}

	@Override
	public void setupFreebetMode(boolean isOn, List<FreeBet> freeBetsList, FreeBet selectedFreeBet, Betting.BetSlipMode currentMode, Betting.BetSlipType currentType ) {
		// The cast assumes the adapter's list adapter is a BetSlipListAdapter.
		final BetSlipListAdapter adapter = (BetSlipListAdapter)mBwinDataAdapter.getListAdapter(mContext);
		adapter.setFreebetModeEnabled(isOn);

	}

	@Override
	public void onActivityCreated( final ProgressObserver progressObserver) {

		super.onActivityCreated( progressObserver );

		registerProgressObserver( progressObserver );
	}


	@Override
	public void onStart() {

		super.onStart();
		// Registered from start until onStop, where it is set back to null.
		mBwinDataAdapter.setDataLoadListener(this);
	}


	@Override
	public void onResume() {

		super.onResume();
		onActivityResume( mBetPlacementLogic.getFragment().getActivity());
	}

	@Override
	public void onPause() {

		super.onPause();

		// Pending update tasks are cancelled before the adapter is told the activity paused.
		stopRefresh();
		mBwinDataAdapter.onActivityPause();
	}

	@Override
	public void onStop() {

		super.onStop();
		mBwinDataAdapter.setDataLoadListener(null);

	}

	// Interface View.OnClickListener methods
	@Override
	public void onClick(final View v) {

		final int viewId = v.getId();

		// First tap: swap to the confirm button rather than clearing at once.
		if (viewId == R.id.betslip_clear_button) {

			changeClearToConfirm();
		} else if (viewId == R.id.betslip_clear_confirm_button) {

			// Second tap: both buttons are hidden and lose their click listeners so no further
			// taps reach them, the confirmation flag is reset, and the clearing itself is
			// delegated to BetPlacementLogic.
			BwinAnimationUtils.toDisappearView(mContext, mConfirmClearListButton, View.INVISIBLE);
			mClearListButton.setVisibility(View.INVISIBLE);
			mConfirmClearListButton.setOnClickListener(null);
			mClearListButton.setOnClickListener(null);
			isDeleteAllConfirmation = false;
			mBetPlacementLogic.clearList();
		}
	}

	public void onCreateView(final Context args,
							 final LayoutInflater inflater,
							 final Bundle savedInstanceState,
							 final ViewGroup rootView) {

		// Inflated with attachToRoot false; it is added to the content container explicitly below.
		mListContainer = (ViewGroup) inflater.inflate(mListViewWrapper.getLayoutId(), rootView, false);

		mListViewWrapper.onCreateView(mListContainer, mContext);
		setupSwipeToRefreshControl( mListContainer );
		final ListView contentList = mListViewWrapper.getListView();
		initListFooter(inflater);
		// The footer is added before setAdapter, as older ListView versions require. In quick-bet
		// mode a blank view replaces the clear footer, but initListFooter still runs so the button
		// fields used by other methods are never null.
		contentList.addFooterView(mBetPlacementLogic.isQuickBet() ? new View(args) : mClearAllListFooterLayout);
		contentList.setAdapter(mBwinDataAdapter.getListAdapter(mContext));
		contentList.setBackgroundResource(android.R.color.white);
		contentList.setOverScrollMode(View.OVER_SCROLL_NEVER);

		contentList.setOnTouchListener(mListViewTouchListener);
		final LinearLayout content_container = (LinearLayout) rootView.findViewById(R.id.blip_list_content_container);

		if (mBetPlacementLogic.isQuickBet()) {

			// The content height is only known after the first layout pass, so the resize waits
			// for it.
			addOnLayoutUpdateHeightListener(contentList);
			contentList.setVerticalScrollBarEnabled(false);

			// In quick-bet mode the container is placed in front of the container's last child
			// instead of being appended; with three children it goes in at index 2.
			content_container.addView(mListContainer, content_container.getChildCount() - 1);
		} else {
			content_container.addView(mListContainer);
		}
	}

	private void addOnLayoutUpdateHeightListener(final ListView list) {
		list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
			@Override
			public void onGlobalLayout(){
				// The listener removes itself so the resize runs once per registration.
				list.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				setViewHeightAsListViewContentHeight();
			}
		});
	}

	private void initListFooter(final LayoutInflater inflater) {

		// Inflated without a parent because the ListView attaches it as a footer.
		mClearAllListFooterLayout = (ViewGroup) inflater.inflate(R.layout.bslip_clear_list_button, null);
		mClearListButton = mClearAllListFooterLayout.findViewById(R.id.betslip_clear_button);
		mConfirmClearListButton = mClearAllListFooterLayout.findViewById(R.id.betslip_clear_confirm_button);

		mClearListButton.setOnClickListener(this);
		mConfirmClearListButton.setOnClickListener(this);
	}

	/**
	 * Hides whichever footer button is currently showing, clears the confirmation flag and
	 * detaches both click listeners; removeItem calls this when two bets remain.
	 */
	private void hideListFooterButton() {

		if (isDeleteAllConfirmation) {
			BwinAnimationUtils.toDisappearView(mContext, mConfirmClearListButton, View.INVISIBLE);
			isDeleteAllConfirmation = false;
		} else {
			BwinAnimationUtils.toDisappearView(mContext, mClearListButton, View.INVISIBLE);
		}

		mClearListButton.setOnClickListener(null);
		mConfirmClearListButton.setOnClickListener(null);
	}

	private void changeClearToConfirm() {

		// Listeners are set before the animations start. The clear button loses its listener at
		// animation start so it cannot fire twice, and the confirm button gets one only when its
		// show animation ends, so taps during the animation do nothing.
		HIDE_ANIMATION.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationStart(final Animation animation) {
				super.onAnimationStart(animation);

				mClearListButton.setOnClickListener(null);
			}

			@Override
			public void onAnimationEnd(final Animation animation) {
				super.onAnimationEnd(animation);

				mClearListButton.setVisibility(View.INVISIBLE);
			}
		});

		SHOW_ANIMATION.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationStart(final Animation animation) {
				super.onAnimationStart(animation);

				mConfirmClearListButton.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(final Animation animation) {
				super.onAnimationEnd(animation);

				mConfirmClearListButton.setOnClickListener(ListController.this);
			}
		});

		mClearListButton.startAnimation(HIDE_ANIMATION);
		mConfirmClearListButton.startAnimation(SHOW_ANIMATION);

		// The flag is set immediately, before the animations finish, so a touch mid-animation
		// already triggers a restore.
		isDeleteAllConfirmation = true;
	}

	private void restoreDeleteAllButton() {

		// Mirror of changeClearToConfirm: the confirm button is hidden and disarmed at once, and
		// the clear button is re-armed only after its show animation ends.
		HIDE_ANIMATION.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationStart(final Animation animation) {
				super.onAnimationStart(animation);

				mConfirmClearListButton.setOnClickListener(null);
			}

			@Override
			public void onAnimationEnd(final Animation animation) {
				super.onAnimationEnd(animation);

				mConfirmClearListButton.setVisibility(View.INVISIBLE);
			}
		});

		SHOW_ANIMATION.setAnimationListener(new AnimationListenerAdapter() {

			@Override
			public void onAnimationStart(final Animation animation) {
				super.onAnimationStart(animation);

				mClearListButton.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(final Animation animation) {
				super.onAnimationEnd(animation);

				mClearListButton.setOnClickListener(ListController.this);
			}
		});

		mConfirmClearListButton.startAnimation(HIDE_ANIMATION);
		mClearListButton.startAnimation(SHOW_ANIMATION);

		isDeleteAllConfirmation = false;
	}

	private void setViewHeightAsListViewContentHeight() {
		// The height comes from UiHelper's measurement of the current list; requestLayout makes
		// the new height take effect.
		mListContainer.getLayoutParams().height = UiHelper.getHeightOfListView(mListViewWrapper.getListView());
		mListContainer.requestLayout();
	}

	private void setupSwipeToRefreshControl( final View rootView ) {

		// The swipe layout is looked up inside the list container inflated in onCreateView, not in
		// the parent view.
		mSwipeRefreshLayout = (SwipeRefreshLayoutEx) rootView.findViewById(R.id.swipe_refresh_layout);

		mSwipeRefreshLayout.setEnabled( true );
		mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		mSwipeRefreshLayout.setOnRefreshListener(mRefreshListener);
		// The data listener is attached here, so the spinner is cleared only after this setup has
		// run.
		mBwinDataAdapter.setDataAdapterListener(mDataListener);
	}

	/**
	 * Progress is reported as started before loading; the adapter resumes with the user's
	 * auto-refresh preference, and the load itself runs as a fragment task through HomeActivity.
	 */
	public void onActivityResume(final Activity activity) {

		onStartContentLoad();
		mBetPlacementLogic.registerForContextMenu(mListViewWrapper.getListView());
		mBwinDataAdapter.onActivityResume(activity, Prefs.getAutoRefresh(mContext));

		((HomeActivity) activity).getHomeFManager().executeFragmentTask(new Runnable() {
			@Override
			public void run() {
				mBwinDataAdapter.startLoad();
			}
		});
	}

	@Override
	public void refresh() {

		mBwinDataAdapter.refresh();
	}

	@Override
	public void stopRefresh() {

		mBwinDataAdapter.cancelUpdateTask();
	}

	@Override
	public void registerProgressObserver(final ProgressObserver observer) {

		mProgressObserver = observer;
	}

	@Override
	public void unregisterProgressObserver(final ProgressObserver observer) {

		mProgressObserver = null;
	}

	@Override
	public void onStartContentLoad() {

		// The progress observer is optional and may be cleared by unregisterProgressObserver.
		if (mProgressObserver != null) {
			mProgressObserver.onStarted(null);
		}

		mListViewWrapper.onStartContentLoad();
	}

	@Override
	public void onEndContentLoad(GettingDataResult result) {

		if (mProgressObserver != null) {
			mProgressObserver.onFinished(null);
		}

		mListViewWrapper.onEndContentLoad(result);

		CapptainSdkTracker.handleBetslipUpdateEnd();
	}

	// Class methods
	public void clearList() {

		final ListView list = mListViewWrapper.getListView();
		// getChildCount() - 1 is the last child's index and one more is subtracted for the footer;
		// with three rows plus footer (4 children) the loop visits indices 2, 1 and 0.
		final int childCount = list.getChildCount() - 2/*list footer*/;

		View childView;
		// Fill-after keeps the faded rows invisible until the data change rebuilds the list.
		DISAPPEAR_ANIMATION.setFillEnabled(true);
		DISAPPEAR_ANIMATION.setFillAfter(true);

		for (int n = childCount; n > -1; n--) {
			childView = list.getChildAt(n);
			// Only row 0 schedules the removal, so the bets are removed once, after the fade has
			// finished; clicks are locked for the same time.
			if (n == 0) {
				childView.postDelayed(new Runnable() {

					@Override
					public void run() {
						LocalBetSlip betSlip = mApplication.getBetSlip();
						List<BetWrapper> removeBets = betSlip.getBets();
						int removeCount = removeBets.size();
						BetWrapper bet;
						// The count is fixed beforehand and the first element is taken each time;
						// with three bets the head is removed three times.
						for (int i = 0; i < removeCount; i++) {
							bet = removeBets.get(0);
							betSlip.remove(bet);
						}

						notifyDataChanged();
					}
				}, DISAPPEAR_DURATION);
				childView.startAnimation(DISAPPEAR_ANIMATION);
				ActivityHelper.setClickLocked(DISAPPEAR_DURATION);
			} else {
				childView.startAnimation(DISAPPEAR_ANIMATION);
			}
		}
	}

	public void removeItem(final Bet bet, final int position) {

		final ListView list = mListViewWrapper.getListView();
		// Converts the adapter position to a child index; at position 7 with the first visible at
		// 5 the child index is 2, and positions above the top are clamped to 0.
		int visiblePos = position - list.getFirstVisiblePosition();
		View view;

		if (visiblePos < 0) {
			visiblePos = 0;
		}

		// If no child exists at that index, nothing is animated and the bet is not removed.
		if (list.getChildCount() > visiblePos) {

			boolean lastOne = false;
			// Counted before the removal: one bet means the last row keeps its slid-out state, and
			// two means one will remain, so the clear footer is hidden.
			final int betCount = mBetPlacementLogic.mBetSlip.getBets().size();
			final long SLIDE_ANIM_DURATION = SLIDE_ANIMATION.getDuration();

			// the last one keeps the slid-out state after the animation
			if (betCount == 1) {
				lastOne = true;
			}
			if (betCount == 2) {
				hideListFooterButton();
			}

			SLIDE_ANIMATION.setFillEnabled(lastOne);
			SLIDE_ANIMATION.setFillAfter(lastOne);

			view = list.getChildAt(visiblePos);
			// The bet leaves the slip only after the slide ends, and clicks stay locked for that
			// same duration.
			view.postDelayed(new Runnable() {

				@Override
				public void run() {
					mBetPlacementLogic.mBetSlip.remove(bet);
					notifyDataChanged();
				}
			}, SLIDE_ANIM_DURATION);

			view.startAnimation(SLIDE_ANIMATION);
			ActivityHelper.setClickLocked(SLIDE_ANIM_DURATION);
		}
	}

	public void updateList(final Betting.BetSlipMode betSlipMode, final Betting.BetSlipType betSlipType,
						   boolean updateListViewFooterVisibility, int listIndex) {

		// Computed before the stored mode and type are overwritten; the footer is reset only when
		// either one differs from the last call.
		updateListViewFooter(updateListViewFooterVisibility, (betSlipMode != mCurrentMode || betSlipType != mCurrentType));

		final boolean quickBet = mBetPlacementLogic.isQuickBet();

		mCurrentMode = betSlipMode;
		mCurrentType = betSlipType;

		// The adapter is told the slip is in single mode only outside quick-bet mode.
		mBwinDataAdapter.updateList(!quickBet && betSlipMode == Betting.BetSlipMode.SINGLE, listIndex);
		if (quickBet) {
			// Quick bet keeps the container sized to its content after each update.
			setViewHeightAsListViewContentHeight();
		}
	}

	private void updateListViewFooter(final boolean updateListViewFooterVisibility,
									  final boolean isBetSlipChanged) {
		if (isBetSlipChanged) {
			// Running button animations are stopped first, so visibilities set here are not
			// overridden when those animations end.
			mClearListButton.clearAnimation();
			mConfirmClearListButton.clearAnimation();

			// Showing the footer always returns it to the clear state, armed, with the confirm
			// button hidden and the flag reset.
			if (updateListViewFooterVisibility) {
				mConfirmClearListButton.setVisibility(View.INVISIBLE);
				mClearListButton.setVisibility(View.VISIBLE);
				mConfirmClearListButton.setOnClickListener(null);
				mClearListButton.setOnClickListener(this);
				if (isDeleteAllConfirmation) {
					isDeleteAllConfirmation = false;
				}
			} else {
				mClearListButton.setVisibility(View.INVISIBLE);
				mConfirmClearListButton.setVisibility(View.INVISIBLE);
				mConfirmClearListButton.setOnClickListener(null);
				mClearListButton.setOnClickListener(null);
			}
		}
	}
}
