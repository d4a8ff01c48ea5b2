/*
 * Drives the bet slip's slide-up betting options panel. It extends the shared options controller
 * with the pane, a header summary, a settings link and close controls, and routes user actions
 * back to BetPlacementLogic. Callers push state through update, which stores the live, logged-in
 * and show-options flags before refreshing the controls. When options are hidden the pane
 * collapses and its drag handle is hidden, and the header title is rebuilt from odds acceptance
 * and notification settings. Checkbox changes, confirmation toggles and settings-link clicks are
 * forwarded to the logic, and quick-bet mode hides most controls right after construction.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.settings.AbstractOptionsController;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.settings.SettingsEnums;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;

import java.util.List;

public class BettingOptionsController extends AbstractOptionsController implements BetSlipController, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/* fields */
	private BetPlacementLogic mBetPlacementLogic;
	
	/**
	 * These three flags are written only by update and read by the overridden base hooks and the
	 * title builder.
	 */
	private boolean isShowOptions;
	private boolean isLiveExist;
	private boolean isLoggedIn;

	/* UI */	
	private SlidingUpPanelLayout mSlideLayout;
	
	private TextView mBetplacementOptionTitle;	
    private CheckBox mNotWaitPlacebetCheckbox;    
    private ViewGroup mBettingOptionContainer;
    private ViewGroup mSettingsLinkContainer;
    private TextView mSettingsLinkIcon;
    private TextView mCloseButton;
    
    private TextView mOptionsHeaderArrow;
    private TextView mHeaderTitle;
    
    private BettingSettings mBettingSettings;
    
	private Animation mChangeTextAnimation;
    
    /**
     * Created in initializeListeners and attached to or detached from the pane in the register and
     * unregister hooks.
     */
    private SlidingUpPanelLayout.SlidePaneStateListener mSlidePaneStateListener;	
	
	/**
	 * setupQuickbetMode runs after super and uses views looked up in initializeControls, so those
	 * views must already be set when the super call returns.
	 */
	public BettingOptionsController(final BetPlacementLogic betPlacementLogic,
									final View parentView) {
		
		super((HomeActivity) betPlacementLogic.getFragment().getActivity(), betPlacementLogic.getBettingSettings(), parentView);

		mBetPlacementLogic = betPlacementLogic;
		mChangeTextAnimation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
		// This field is assigned only after the super constructor returns, which is why
		// updateHeaderTitle checks it for null.
		mBettingSettings = mBetPlacementLogic.getBettingSettings();
		
		if(mBetPlacementLogic.isQuickBet()) {		
			setupQuickbetMode();
		}		
	} 

	@Override
	protected boolean isLoggedIn() {
		return isLoggedIn;
	}

	@Override
	protected boolean isOddsAcceptanceVisible() {
		return isLiveExist;
	}
	
    @Override
    protected void initializeListeners() {
    	super.initializeListeners();
    	
    	mSlidePaneStateListener = new SlidingUpPanelLayout.SlidePaneStateListener() {
			@Override
			public void stateChanged(int state) {
				// state 1: pane expanded, state 0: pane collapsed
				mOptionsHeaderArrow.setText(state == 1 ? "\ue676" : "\ue671");
				// The bet slip header accepts clicks only while the pane is collapsed.
				mBetPlacementLogic.setClickableHeader(state == 0);
			}
		};
    }
	
	@Override
	protected void initializeControls(final View parentView) {
		super.initializeControls(parentView);
		
		mSlideLayout = (SlidingUpPanelLayout) parentView.findViewById(R.id.bslip_slide_layout);
		mBettingOptionContainer = (ViewGroup) parentView.findViewById(R.id.bslip_options_container);
		mBetplacementOptionTitle = (TextView) parentView.findViewById(R.id.bslip_bet_placement_options_title);
		mNotWaitPlacebetCheckbox = (CheckBox) parentView.findViewById(R.id.bslip_not_wait_placebet);		
		mSettingsLinkContainer = (ViewGroup) parentView.findViewById(R.id.bslip_betting_settings_link);
		mSettingsLinkContainer.setVisibility(View.VISIBLE);
		mSettingsLinkIcon = (TextView) parentView.findViewById(R.id.bslip_betting_settings_link_icon);
		mSettingsLinkIcon.setText("\ue6c7");
		mCloseButton = (TextView) parentView.findViewById(R.id.close_betting_options);
		mCloseButton.setText("\ue69b");
		// Dragging is limited to the options header view.
		mSlideLayout.setDragView(parentView.findViewById(R.id.bslip_option_header));
		((TextView) parentView.findViewById(R.id.bslip_option_header_icon)).setText("\ue6e3");
		mOptionsHeaderArrow = ((TextView) parentView.findViewById(R.id.slide_header_arrow));
		mHeaderTitle = (TextView) parentView.findViewById(R.id.bslip_options_header_title);
		mOptionsHeaderArrow.setText("\ue671");
	}
	
	private void updateOptionsVisibility() {
		// Hiding options also collapses an expanded pane, so no open pane is left without a handle
		// to close it.
		if(!isShowOptions && mSlideLayout.isExpanded()) {
			mSlideLayout.collapsePane();
		}

		mSlideLayout.setDragViewVisible(isShowOptions);
	}
	
	private void updateHeaderTitle() {
		if(mHeaderTitle != null && mBettingSettings != null) {
			String title = createOptionsTitle();
			BwinAnimationUtils.animateTextChanging(mChangeTextAnimation, mHeaderTitle, title);
		}		
	}
	
	/**
	 * Joins parts with " + " and ends with the accepted-terms text and ". ". Example: live bets
	 * with ACCEPT_HIGHER and SMS plus push enabled give "higher-odds text + terms text. SMS text +
	 * push text". The notification suffix is added when isEnabledAnyOption is true.
	 */
	private String createOptionsTitle() {
		StringBuilder result = new StringBuilder();
		SettingsEnums.OddsChangesAcceptance acceptance = mBettingSettings.getOddsChangesAcceptance();
		
		if(isLiveExist && acceptance == SettingsEnums.OddsChangesAcceptance.ACCEPT_ANY) {
			result.append(mContext.getString(R.string.bslip_accept_all_odds_short)
								  				  .concat(" + "));
		} 
			
		if(isLiveExist && acceptance == SettingsEnums.OddsChangesAcceptance.ACCEPT_HIGHER) {
			result.append(mContext.getString(R.string.bslip_accept_higher_odds_short)
								  				  .concat(" + "));
		} 	
		result.append(mContext.getString(R.string.bslip_tc_accepted).concat(". "));
				
		if(mBettingSettings.getNotificationOptions().isSMSEnabled()) {
			result.append(mContext.getString(R.string.betplacement_notification_sms));
		}
		// A separator goes between SMS and email only when both are on.
		if(mBettingSettings.getNotificationOptions().isSMSEnabled() &&
		   mBettingSettings.getNotificationOptions().isEmailEnabled()) {
			result.append(" + ");
		}
		if(mBettingSettings.getNotificationOptions().isEmailEnabled()) {
			result.append(mContext.getString(R.string.betplacement_notification_email));
		}
		// A separator goes before push when push and at least one of SMS or email are on, e.g. all
		// three on give "SMS + email + push".
		if((mBettingSettings.getNotificationOptions().isSMSEnabled() &&
		    mBettingSettings.getNotificationOptions().isPushEnabled()) ||
		   (mBettingSettings.getNotificationOptions().isEmailEnabled() &&
		    mBettingSettings.getNotificationOptions().isPushEnabled())) {
			result.append(" + ");
		}
		if(mBettingSettings.getNotificationOptions().isPushEnabled()) {
			result.append(mContext.getString(R.string.betplacement_push_header_title));
		}
		
		if(mBettingSettings.getNotificationOptions().isEnabledAnyOption()) {
			result.append(" ");
			result.append(mContext.getString(R.string.betplacement_notification).concat("."));
		}
		
		return result.toString();
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int buttonViewId = buttonView.getId();
		if (buttonViewId == R.id.bslip_not_wait_placebet) {
		}

		// Every checked change, whichever button fired it, is reported to the placement logic.
		notifyDataChanged();
	}

	@Override
	public void onClick(final View v) {
		
		int viewId = v.getId();
		// The close button only collapses the pane; the settings link hands control to the
		// placement logic.
		if (viewId == R.id.close_betting_options) {
			mSlideLayout.collapsePane();
		} else if (viewId == R.id.bslip_betting_settings_link) {
			mBetPlacementLogic.onBettingSettingsClick();
		}
	}
	
	public void expandOptions() {
		if(!mSlideLayout.isExpanded()) {
			mSlideLayout.expandPane();
		}
	}
	
	@Override
	protected void registerListeners() {
		super.registerListeners();
	
		mCloseButton.setOnClickListener(this);
		mBettingOptionContainer.setOnClickListener(null);
		mSlideLayout.setPaneStateListener(mSlidePaneStateListener);
        mSettingsLinkContainer.setOnClickListener(this);
        mNotWaitPlacebetCheckbox.setOnCheckedChangeListener(this);
	}

	@Override
	protected void unregisterListeners() {
		super.unregisterListeners();
		
		mCloseButton.setOnClickListener(null);
		mBettingOptionContainer.setOnClickListener(null);
		mSlideLayout.setPaneStateListener(null);
        mSettingsLinkContainer.setOnClickListener(null);
        mNotWaitPlacebetCheckbox.setOnCheckedChangeListener(null);
	}

	@Override
	public void setupFreebetMode(boolean isOn, final List<FreeBet> availableFreebets,
			                     final FreeBet selFreebet, final Betting.BetSlipMode betsliMode, final Betting.BetSlipType betslipType) {

		// in the freebet mode there're no options
	}

	@Override
	public void setupQuickbetMode() {
		// The confirmation view comes from the base controller.
		mBetPlacementConfirmation.setVisibility(View.GONE);
		
		mNotWaitPlacebetCheckbox.setVisibility(View.GONE);
		mBetplacementOptionTitle.setVisibility(View.GONE);
		mSettingsLinkContainer.setVisibility(View.GONE);
		
		mCloseButton.setVisibility(View.GONE);		
	}

	@Override
	protected void updateControls() {
		super.updateControls();
		
		updateOptionsVisibility();
		updateHeaderTitle();
		
        // The settings link is enabled only for logged-in users.
        mSettingsLinkContainer.setEnabled(isLoggedIn);
 	}

	@Override
	protected void notifyDataChanged() {
		mBetPlacementLogic.onDataChanged();
	}

	/**
	 * Stores the flags first because updateControls and the base hooks read them during the
	 * refresh.
	 */
	public void update(boolean isLiveExist, boolean isLoggedIn, boolean isShowOptions) {
		this.isLiveExist = isLiveExist;
		this.isLoggedIn = isLoggedIn;
		this.isShowOptions = isShowOptions;
				
		updateControls();
	}
	
	@Override
	protected void onBetPlacementConfirmationClick(final boolean checked) {
		super.onBetPlacementConfirmationClick(checked);
		
		// The base class handles the toggle first, then the placement logic is told the
		// confirmation changed.
		mBetPlacementLogic.onBetPlacementConfirmationCheckedChange();
	}
}
