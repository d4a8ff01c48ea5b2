/*
 * Android list adapter that shows the bet slip rows of one list, picked by index from an array of
 * BetWrapper lists, and turns row gestures into changes on each bet and calls to
 * BetPlacementLogic. getView binds each row through a BetItemViewHolder stored as the row's tag,
 * and every listener finds that holder again with findViewHolder by climbing from the touched
 * view. A horizontal swipe or the close button puts a bet in DELETE state and animates its delete
 * button in; the next tap on the row, checkbox, selection area or stake reverts it to CLOSE.
 * Tapping a stake opens the custom keyboard, whose result is written back to the bet before
 * mBetPlacementLogic.onDataChanged is called. The listener set is fixed at construction: in
 * quick-bet mode only the row click listener exists, so rows get no swipe, long click, delete or
 * checkbox handling.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.AbstractListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.betslip.Betting.BetSelectionState;
import com.dalmenia.betdroid_lib.betslip.Betting.DeleteState;
import com.dalmenia.betdroid_lib.betslip.keyboard.ExtendedKeyboardListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardHelper;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardParameters;
import com.dalmenia.betdroid_lib.betslip.keyboard.OnBetStateChangeListener;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.view.BetCheckbox;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TaxationHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;

/**
 * Serves as the row adapter and also as the checkbox listener, so check changes from every row
 * arrive in onCheckedChanged.
 */
public class BetSlipListAdapter extends AbstractListAdapter implements IReferencedItemsDataListAdapter<BetWrapper> , BetCheckbox.OnCheckedChangeListener {

	/**
	 * Supplies the quick-bet and freebet flags, settings and host fragment, and receives bet
	 * removals and data-change notices from the rows.
	 */
	protected BetPlacementLogic mBetPlacementLogic;
	/**
	 * Set true by the swipe listener once movement passes the swipe distance and reset on each
	 * ACTION_DOWN; the click and long-click listeners read it so a swipe does not also open the
	 * event or the context menu.
	 */
	private boolean isTouchRegistered;
	/**
	 * Changed only through updateList; while false every stake container is hidden.
	 */
	private boolean isShowBetStakeInput;
	/**
	 * Four animations are loaded once and shared by all rows, so a hide or show started on one row
	 * reuses the same Animation object.
	 */
	private Animation deleteButtonHide;
	private Animation closeButtonShow;
	private Animation deleteButtonShow;
	private Animation closeButtonHide;
	private View.OnClickListener mStakeInputListener;
	private View.OnTouchListener mCheckBoxTouchListener;
	private View.OnTouchListener mOnItemSwipeTouchListener;
	private View.OnLongClickListener mOnItemLongClickListener;
	private View.OnClickListener mOnItemClickListener;
	private View.OnClickListener closeClickListener;
	private View.OnClickListener deleteClickListener;

	/**
	 * Only the list at mCurrentListIndex is shown, and holder positions index into that list; the
	 * adapter keeps the array it was given rather than a copy.
	 */
	private List<BetWrapper>[] mBetsSet;
	private int mCurrentListIndex;

	private View.OnClickListener selectedContainerListener;

	private boolean freebetModeEnabled;

	/**
	 * currentListIndex must be a valid index into bs, because getCount reads that list at once;
	 * betPlacementLogic is stored before initializeListeners, which asks it for the quick-bet
	 * flag.
	 */
	public BetSlipListAdapter(final Context context, final BetPlacementLogic betPlacementLogic, List<BetWrapper>[] bs, int currentListIndex) {
		super(context);

		mBetPlacementLogic = betPlacementLogic;
		mBetsSet = bs;

		deleteButtonHide = AnimationUtils.loadAnimation(context, R.anim.bslip_item_delete_button_hide);
		closeButtonShow = AnimationUtils.loadAnimation(context, R.anim.bslip_item_close_button_show);
		deleteButtonShow = AnimationUtils.loadAnimation(context, R.anim.bslip_item_delete_button_show);
		closeButtonHide = AnimationUtils.loadAnimation(context, R.anim.bslip_item_close_button_hide);
		mCurrentListIndex = currentListIndex;
		
		initializeListeners();
	}
	
	/**
	 * The quick-bet check happens once here, so listeners not created now stay null for the
	 * adapter's lifetime and getView attaches those nulls.
	 */
	private void initializeListeners(){
		
		mOnItemClickListener = new LockedClickListener(){

			@Override
			public void onClickAction(View v){
				// Ignores the click that ends a swipe.
				if (!isTouchRegistered) {
					
					BetItemViewHolder selectedViewHolder = findViewHolder(BetItemViewHolder.class, v);
					BetWrapper item = mBetsSet[mCurrentListIndex].get(selectedViewHolder.getPosition());
					DeleteState delState = item.getDeleteState();
					// In normal mode, a tap on a row showing its delete button only cancels the
					// delete; a second tap opens the event.
					if (!mBetPlacementLogic.isQuickBet() && delState == DeleteState.DELETE) {
						switchCloseToDeleteButton(selectedViewHolder.close, selectedViewHolder.delete_container, true);
						item.setDeleteState(DeleteState.CLOSE);
					} else {
						Event event = item.getEvent();
						event.setVideoStartPlayAutomatically(false);
						Activity activity = BetdroidApplication.getCurrentActivity();
						// Navigation happens only when the current activity is HomeActivity; the
						// row is refreshed either way.
						if (activity instanceof HomeActivity) {
							((HomeActivity) activity).getHomeFManager().openApplicationFragment(
									new ContentDescEventDetail(event), SlideDirection.RIGHT);
						}

						setEnableItemView(selectedViewHolder, item, delState);
					}
				}
			}			
		};
		
		if (!mBetPlacementLogic.isQuickBet()) {
			mOnItemLongClickListener = new View.OnLongClickListener(){

				public boolean onLongClick(View v){
					// During a swipe the long press is swallowed without haptic feedback;
					// returning true in both branches stops a click from following.
					if (isTouchRegistered) {
						v.setHapticFeedbackEnabled(false);
					} else {
						v.setHapticFeedbackEnabled(true);
						mBetPlacementLogic.getFragment().getActivity().openContextMenu(v);
					}

					return true;
				}
				
			};
			
			closeClickListener = new View.OnClickListener(){

				public void onClick(View v){

					BetItemViewHolder viewHolder
							= findViewHolder(BetItemViewHolder.class, v);
					
					setItemDeleteState(viewHolder);
				}
				
			};
			
			// The position check skips rows whose holder points past the end of a list that has
			// since shrunk; removal goes through mBetPlacementLogic, not the adapter.
			deleteClickListener = new LockedClickListener(){

				@Override
				public void onClickAction(View v){

					BetItemViewHolder viewHolder
							= findViewHolder(BetItemViewHolder.class, v);
					
					int position = viewHolder.getPosition();
					if (position < mBetsSet[mCurrentListIndex].size()){
						mBetPlacementLogic.removeBet((Bet)getItem(position));
					}
				}
				
			};
			
			// While the row is in DELETE state, a touch on the checkbox cancels the delete and is
			// consumed so the checkbox does not toggle; otherwise returning false lets the
			// checkbox handle it.
			mCheckBoxTouchListener = new View.OnTouchListener(){
				
				public boolean onTouch(View v, MotionEvent event){

					boolean result = true;

					BetItemViewHolder viewHolder
							= findViewHolder(BetItemViewHolder.class, v);

					BetWrapper item = mBetsSet[mCurrentListIndex].get(viewHolder.getPosition());
					if (item.getDeleteState() == DeleteState.DELETE) {
						switchCloseToDeleteButton(viewHolder.close, viewHolder.delete_container, true);
						item.setDeleteState(DeleteState.CLOSE);
					} else {
						result = false;
					}

					return result;
				}
			};

			mOnItemSwipeTouchListener = new View.OnTouchListener(){
				
				// One listener instance serves every row, so this start X is shared and only the
				// gesture in progress uses it.
				private float touchDownX;

				public boolean onTouch(View v, MotionEvent event){

					final int action = event.getActionMasked();
					if (action == MotionEvent.ACTION_DOWN) {
						isTouchRegistered = false;
						touchDownX = event.getX();
					}
					
					// Movement in either direction counts; for example, with a distance of 50 and
					// a touch down at x=100, a move to x=40 (60 left) or x=160 (60 right) starts
					// the swipe.
					if(action == MotionEvent.ACTION_MOVE  && (touchDownX - event.getX() > UiHelper.MIN_SWIPE_DISTANCE || event.getX() - touchDownX > UiHelper.MIN_SWIPE_DISTANCE)){
						isTouchRegistered = true;
						BetItemViewHolder viewHolder
								= findViewHolder(BetItemViewHolder.class, v);

						// Runs only while the delete button is hidden, so later MOVE events of the
						// same swipe do not restart the animation.
						if (viewHolder.delete_container.getVisibility() != View.VISIBLE){
							setItemDeleteState(viewHolder);
							viewHolder.root_container.setPressed(false);
						}

					}
					// Returns false until the threshold is passed, so ordinary taps and long
					// presses still reach their listeners.
					return isTouchRegistered;
				}
				
			};
			
			selectedContainerListener = new View.OnClickListener(){

				public void onClick(View v){
					BetItemViewHolder viewHolder
							= findViewHolder(BetItemViewHolder.class, v);

					if (viewHolder.item.getDeleteState() == DeleteState.DELETE) {
						switchCloseToDeleteButton(viewHolder.close, viewHolder.delete_container, true);
						viewHolder.item.setDeleteState(DeleteState.CLOSE);
					} else {
						// Forwards the tap to the checkbox, so the check toggles through
						// onCheckedChanged as if the box itself were tapped.
						viewHolder.checkBox.performClick();
					}
				}
				
			};
			
			mStakeInputListener = new View.OnClickListener(){
				
				public void onClick(View v){
					BetItemViewHolder viewHolder = findViewHolder(BetItemViewHolder.class, v);
					// Guards against a holder whose position is stale after the list shrank.
					if(viewHolder.getPosition() < mBetsSet[mCurrentListIndex].size()){
						BetWrapper item = mBetsSet[mCurrentListIndex].get(viewHolder.getPosition());
						if (!mBetPlacementLogic.isQuickBet() && item.getDeleteState() == DeleteState.DELETE) {
							switchCloseToDeleteButton(viewHolder.close, viewHolder.delete_container, true);
							item.setDeleteState(DeleteState.CLOSE);
						} else {
							final TextView inputView = viewHolder.stakeInput;
							String stakeValueString = inputView.getText().toString();

							// Registers a state-change listener for this bet; the keyboard
							// listener removes it when input ends.
							item.setOnBetStateChangeListener(new OnBetStateChangeListener(AppHelper.getInstance().getCurrentActivity(), item.getId()));

							// The starting stake is parsed from the text on screen, and the
							// keyboard gets a max-stake layout only when the brand config enables
							// it.
							final KeyboardParameters params = new KeyboardParameters()
									.setMinimalStakeValue(mBetPlacementLogic.getMinimumStakeForCustomStake())
									.setInitialStake(StringHelper.safeConvertToDouble(stakeValueString))
									.setKeyboardType(BetdroidApplication.instance().getBrandConfig().isEnableMaxStake()
											? KeyboardHelper.MAX_STAKE_KEYBOARD_TYPE
											: KeyboardHelper.USUAL_KEYBOARD_TYPE)
									.setCurrency(mBetPlacementLogic.getBettingSettings().getUserCurrency())
									.setQuickBet(mBetPlacementLogic.isQuickBet())
									.setMaxLocked(item.isLocked())
									.setBetSign(item.getResultSignature());

							final FragmentActivity activity = mBetPlacementLogic.getFragment().getActivity();

							final KeyboardListener listener = getKeyboardListener(item, inputView);
							KeyboardHelper.getInstance(activity).showKeyboard(activity, params, listener);
						}
					}
				}
			};
		}
	}
	
	/**
	 * Redraws only when the flag actually changes, because it alters the checkbox colour and row
	 * backgrounds.
	 */
	public void setFreebetModeEnabled(boolean freebetModeEnabled) {
		
		if (this.freebetModeEnabled != freebetModeEnabled) {

			this.freebetModeEnabled = freebetModeEnabled;
			notifyDataSetChanged();
		}
	}
	
	/**
	 * position >= 0 also rejects holders with no valid position; the delete button is animated in
	 * before the row background switches to its delete look.
	 */
	private void setItemDeleteState(BetItemViewHolder viewHolder){
		int position = viewHolder.getPosition();
		if (position >= 0 && position < mBetsSet[mCurrentListIndex].size()) {

			BetWrapper item = mBetsSet[mCurrentListIndex].get(viewHolder.getPosition());
			item.setDeleteState(DeleteState.DELETE);

			switchCloseToDeleteButton(viewHolder.close, viewHolder.delete_container, false);
			setEnableItemView(viewHolder, item, DeleteState.DELETE);
		}

	}

	@Override
	public int getCount(){
		return mBetsSet[mCurrentListIndex].size();
	}

	@Override
	public Object getItem(int position){
		return mBetsSet[mCurrentListIndex].get(position);
	}

	@Override
	public View getView(int itemPosition, View convertView, ViewGroup parent){

		BetWrapper item = (BetWrapper)getItem(itemPosition);
		BetNotification[] notifications = item.getNotifications();

		BetItemViewHolder viewHolder;
		// A convertView is reused only when its tag is a holder; clearAnimation stops a delete or
		// close animation left over from the row it showed before.
		if (convertView!= null && convertView.getTag() instanceof BetItemViewHolder) {
			// use cached view with holder
			viewHolder = (BetItemViewHolder)convertView.getTag();
			viewHolder.name.setEllipsize(TextUtils.TruncateAt.END);
			convertView.clearAnimation();
		} else {
			// create new view and holder
			convertView = mInflater.inflate(R.layout.bslip_list_item, null);
			viewHolder = new BetItemViewHolder(convertView);

			// Listeners are attached only when a row view is first inflated, since the same
			// listener objects serve every position.
			viewHolder.root_container.setOnTouchListener(mOnItemSwipeTouchListener);

			viewHolder.root_container.setOnClickListener(mOnItemClickListener);
			viewHolder.root_container.setOnLongClickListener(mOnItemLongClickListener);
			viewHolder.root_container.setVisibility(View.VISIBLE);

			viewHolder.checkBox.setOnTouchListener(mCheckBoxTouchListener);

			convertView.setTag(viewHolder);
		}

		// Position and item are saved on the holder so the shared listeners can map a touched view
		// back to its bet.
		viewHolder.setPosition(itemPosition);
		viewHolder.item = item;

		viewHolder.name.setText(item.getEventName());
		viewHolder.stakeType.setText(item.getMarketName());
		viewHolder.oddName.setText(item.getOptionName());

		// A locked selection hides the odds but keeps their space (INVISIBLE rather than GONE).
		if (item.getLockedSelectionState() == BetSelectionState.LOCKED) {
			viewHolder.oddValue.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.oddValue.setVisibility(View.VISIBLE);
			String oddsString = OddsFormatter.formatOdds(mContext, item.getOdds());

			viewHolder.oddValue.setText(oddsString);
			viewHolder.oddValue.setBackgroundResource(getIndicatorDrawableId(item));
		}

		viewHolder.root_container.setPressed(false);
		viewHolder.checkBox.setTextColor(getCheckboxColor());
		// The listener is detached while the stored check state is applied, so binding a recycled
		// row does not fire onCheckedChanged and call onDataChanged; it is then re-attached.
		viewHolder.checkBox.setOnCheckedChangeListener(null);
		viewHolder.checkBox.setChecked(item.isChecked());
		viewHolder.checkBox.setOnCheckedChangeListener(this);
		// In quick-bet mode the checkbox is shown but cannot be toggled.
		viewHolder.checkBox.setEnabled(!mBetPlacementLogic.isQuickBet());
		viewHolder.selectedContainer.setOnClickListener(selectedContainerListener);
		viewHolder.delete_container.setOnClickListener(deleteClickListener);
		viewHolder.close.setOnClickListener(closeClickListener);
		viewHolder.liveLabel.setVisibility(item.isLive() ? View.VISIBLE : View.INVISIBLE);
		viewHolder.liveLabel.setEnabled(!item.isFinished());
		setupStakeValueView(viewHolder, item);

		fillBetNotifications(viewHolder, notifications);

		DeleteState deleteState = item.getDeleteState();

		// Button visibility comes straight from the stored delete state with no animation, so rows
		// restored after scrolling match their bet.
		setupDeleteButton(viewHolder, deleteState);

		setEnableItemView(viewHolder, item, deleteState);

		return convertView;
	}

	private int getCheckboxColor() {

		// Freebet mode uses its own main colour for the checkbox; otherwise the brand colour is
		// used.
		int id = freebetModeEnabled ? R.color.freebet_main_color : R.color.brand_color_2;
		return mContext.getResources().getColor(id);
	}

	private void setupDeleteButton(BetItemViewHolder viewHolder, DeleteState deleteState) {

		// Quick-bet rows never show the close or delete buttons.
		if (mBetPlacementLogic.isQuickBet()) {

			viewHolder.delete_container.setVisibility(View.GONE);
			viewHolder.close.setVisibility(View.GONE);
		} else {

			if (deleteState == DeleteState.DELETE) {

				viewHolder.delete_container.setVisibility(View.VISIBLE);
				viewHolder.close.setVisibility(View.GONE);
			} else {
				viewHolder.delete_container.setVisibility(View.GONE);
				viewHolder.close.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Locked bets have all their text and stake views disabled; deleteState only matters for the
	 * background chosen next.
	 */
	private void setEnableItemView(BetItemViewHolder viewHolder, BetWrapper item, DeleteState deleteState){
		boolean state;

		if (!item.isLocked()) {
			state = true;
		} else { // isLocked
			state = false;
		}

		viewHolder.name.setEnabled(state);
		viewHolder.stakeType.setEnabled(state);
		viewHolder.oddName.setEnabled(state);
		viewHolder.oddValue.setEnabled(state);
		viewHolder.stakeInput.setEnabled(state);
		viewHolder.stakeCurrency.setEnabled(state);

		setupListItemSelector(viewHolder, item, deleteState);
	}

	private void setupListItemSelector(BetItemViewHolder viewHolder, BetWrapper item, DeleteState deleteState) {

		if (freebetModeEnabled) {
			// item selector for freebet mode
			setupFreebetSelector(viewHolder, item);
		} else {
			// item selector for normal mode
			setupNormalBetSelector(viewHolder, item, deleteState);
		}
	}

	/**
	 * Level 2 for locked bets wins over the delete state; an unlocked bet gets level 0 when in
	 * DELETE and level 1 otherwise.
	 */
	private void setupNormalBetSelector(BetItemViewHolder viewHolder, BetWrapper item, DeleteState deleteState) {

		Drawable d = viewHolder.itemNormalSelector;
		if (!item.isLocked()) {
			if (deleteState == DeleteState.DELETE) {
				d.setLevel(0);
			} else {
				d.setLevel(1);
			}
		} else {
			d.setLevel(2);
		}
		viewHolder.content_container.setBackgroundDrawable(d);
		viewHolder.content_container.setSelected(false);
	}

	/**
	 * Unlocked bets get level 0; locked bets get level 2 when checked and level 1 when not, and
	 * the container's selected state follows the check.
	 */
	private void setupFreebetSelector(BetItemViewHolder viewHolder, BetWrapper item) {

		Drawable d = viewHolder.itemFreebetSelector;
		int level;
		if (item.isLocked()) {
			level = item.isChecked() ? 2 : 1; // selected or not selected freebet (locked)
		} else {
			level = 0; // unlocked
		}
		d.setLevel(level);
		viewHolder.content_container.setBackgroundDrawable(d);

		viewHolder.content_container.setSelected(freebetModeEnabled && item.isChecked());
	}

	/**
	 * With changeDirection false the delete button appears and close animates out; with true,
	 * close reappears and delete is set GONE only when its hide animation ends, so it stays
	 * visible while sliding out.
	 */
	private void switchCloseToDeleteButton(View close, final View delete, boolean changeDirection){

		if (!changeDirection) {
			delete.setVisibility(View.VISIBLE);
			delete.startAnimation(deleteButtonShow);
			close.startAnimation(closeButtonHide);
		} else {
			// The listener is replaced on every call because the hide animation is shared and must
			// hide the delete view of the row being changed now.
			deleteButtonHide.setAnimationListener(new Animation.AnimationListener(){

				public void onAnimationEnd(Animation animation){
					delete.setVisibility(View.GONE);
				}
	
				public void onAnimationRepeat(Animation animation){
					
				}
	
				public void onAnimationStart(Animation animation){
					
				}
				
			});
	
			close.setVisibility(View.VISIBLE);
			close.startAnimation(closeButtonShow);
			delete.startAnimation(deleteButtonHide);
		}
	}

	@Override
	public boolean isEmpty(){
		return mBetsSet[mCurrentListIndex].isEmpty();
	}

	@Override
	public void updateData(List<BetWrapper> items) {}

	@Override
	public void updateDataAndNotifyDataSetChanged(List<BetWrapper> items){
		mBetPlacementLogic.updateBets(items);
	}

	private void setupStakeValueView(BetItemViewHolder viewHolder, BetWrapper item){
		
		// A stake is shown only when updateList enabled stake input, the bet is checked and the
		// placement logic is not in freebet mode.
		if(isShowBetStakeInput && item.isChecked() && !mBetPlacementLogic.isFreebetModeOn()){
			showStakeContainer(viewHolder);

			viewHolder.stakeInput.setText(UiHelper.DOUBLE_HALF_FORMATTER.format(item.getBetStake()));
			viewHolder.stakeInput.setOnClickListener(mStakeInputListener);
			viewHolder.stakeCurrency.setText(mBetPlacementLogic.getBettingSettings().getUserCurrency());

			// The background is replaced only when the stake view has no tag; a tagged view keeps
			// its current background.
			final boolean noKeyboardForView = viewHolder.stakeInput.getTag() == null;
			if (noKeyboardForView) {
				Drawable d;

				// A stake rejected by isStakeWrong gets the highlighted background instead of the
				// transitionable one.
				final boolean allowTransparency = !mBetPlacementLogic.isStakeWrong(item.getBetStake());
				if (allowTransparency) {
					d = mContext.getResources().getDrawable(R.drawable.stake_value_back_transitionable);
				} else{
					d = mContext.getResources().getDrawable(R.drawable.stake_value_back_highlighted);
				}

				viewHolder.stakeInput.setBackgroundDrawable(d);
				// Padding is set again because assigning a background can replace the view's
				// padding with the drawable's own.
				viewHolder.stakeInput.setPadding(2, 0, 4, 0);
			}
		} else {
			hideStakeContainer(viewHolder);
		}		
	}

	protected void showStakeContainer(BetItemViewHolder viewHolder){
		viewHolder.stakeContainer.setVisibility(View.VISIBLE);
		viewHolder.stakeCurrency.setVisibility(View.VISIBLE);

		// With stake columns, a footer with column info taken from the tax rate settings replaces
		// the currency label.
		if(AppHelper.getInstance().hasStakeColumns()) {

			viewHolder.stakeFooter.setVisibility(View.VISIBLE);
			viewHolder.stakeCurrency.setVisibility(View.GONE);

			final String currency = mBetPlacementLogic.getBettingSettings().getUserCurrency();
			final TaxationHelper.TaxRateInfo taxRateInfo = SettingsManager.getTaxRateInfo();

			viewHolder.stakeFooter.setText(StringHelper.getColumnsInfo(mContext, taxRateInfo.columnSize, currency));
		}
	}

	protected void hideStakeContainer(BetItemViewHolder viewHolder){
		viewHolder.stakeContainer.setVisibility(View.GONE);
		viewHolder.stakeFooter.setVisibility(View.GONE);
		viewHolder.stakeCurrency.setVisibility(View.GONE);
	}

	/**
	 * Walks up the parents until a tag of the requested type is found; it stops at a ListView or a
	 * non-View parent and then returns null.
	 */
	public static <VH> VH findViewHolder(Class<VH> cls, View v){
		Object holder = null;

		if (v != null) {
			holder = v.getTag();

			if (cls.isInstance(holder)) {
				return cls.cast(holder);
			} else if (v.getParent() instanceof View && !(v.getParent() instanceof ListView)) {
				return findViewHolder(cls, (View)v.getParent());
			}
		}

		return null;
	}

	/**
	 * Wraps the stake view so the extended listener can update it; the bet changes only when input
	 * was not cancelled and the value differs, e.g. a stake of 5.0 confirmed as 5.0 changes
	 * nothing, while 7.5 sets the stake, marks it custom and triggers onDataChanged.
	 */
	private KeyboardListener getKeyboardListener(final BetWrapper item, final View view) {
		return new ExtendedKeyboardListener(view) {

			@Override
			public void onKeyboardEndInput(boolean canceled, double value) {
				super.onKeyboardEndInput(canceled, value);
				item.removeOnBetStateChangeListener();

				if (!canceled && value != item.getBetStake()) {
					item.setBetStake(value);
					item.setCustomStake(true);
					mBetPlacementLogic.onDataChanged();
				}
			}
		};
	}

	private void fillBetNotifications(BetItemViewHolder viewHolder, BetNotification[] notifications) {

		// The divider under a row shows only when the bet has no notifications.
		if (notifications.length == 0) {
			viewHolder.itemDivider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.itemDivider.setVisibility(View.INVISIBLE);
		}

		// The number of message rows is fixed by the layout, so notifications beyond it are not
		// shown; e.g. with three rows and one notification, row 0 is filled and rows 1 and 2 are
		// GONE.
		final int containerRowCount = viewHolder.messageContainer.getChildCount();
		for (int i = 0; i < containerRowCount; i++) {

			ViewGroup messageRow = (ViewGroup) viewHolder.messageContainer.getChildAt(i);

			if (notifications.length > i) {

				messageRow.setVisibility(View.VISIBLE);

				BetNotification notification = notifications[i];

				// Each message row must hold the icon view as child 0 and the text view as child
				// 1; the icon colour comes from the notification type's priority.
				FontIconTextView iconTV = (FontIconTextView) messageRow.getChildAt(0);
				iconTV.setText("\ue673");
				iconTV.setTextColor(mContext.getResources().getColor(notification.getNotificationType().priority.colorId));

				TextView messageTV = (TextView) messageRow.getChildAt(1);
				messageTV.setText(notification.getText());
			} else {

				messageRow.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onCheckedChanged(View buttonView, boolean isChecked) {

		final BetItemViewHolder viewHolder = findViewHolder(BetItemViewHolder.class, buttonView);
		final BetWrapper item = mBetsSet[mCurrentListIndex].get(viewHolder.getPosition());

		// Unchecking also drops any ERROR_PREVENTION notification; the prevented flag is set
		// before onDataChanged so the recalculation sees it.
		item.setSelectionState(isChecked ? BetSelectionState.CHECKED : BetSelectionState.UNCHECKED);

		if (!isChecked) {
			item.removeNotification(BetNotification.NotificationType.ERROR_PREVENTION);
		}

		mBetPlacementLogic.setPrevented(true);

		mBetPlacementLogic.onDataChanged();
	}

	private int getIndicatorDrawableId(BetWrapper item) {

		int res;
		// isOddChanged value -1 selects the up drawable and 1 selects down; any other value shows
		// the bgr background when the bet has notifications, else resource 0, which clears the
		// background.
		switch (item.isOddChanged()) {
			case -1:
				res = R.drawable.up;
				break;
			case 1:
				res = R.drawable.down;
				break;
			default:
				if (item.hasNotifications()) {
					res = R.drawable.bgr;
				} else {
					res = 0;
				}
				break;
		}

		return res;
	}

	/**
	 * mode becomes the index of the list to show and must be valid for mBetsSet; the stake-input
	 * flag is set before the redraw so every row sees both changes together.
	 */
	public void updateList(boolean isShowBetStakeInput, int mode) {

		mCurrentListIndex = mode;
		this.isShowBetStakeInput = isShowBetStakeInput;
		notifyDataSetChanged();
	}

}
