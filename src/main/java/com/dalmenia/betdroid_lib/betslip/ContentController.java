/*
 * Drives the bet slip's stake and control area. It covers the stake input and its custom keyboard,
 * the system-bet type chooser, the bet protector button with its bubble tooltip, and a free bet
 * bar that can replace the regular controls. BetPlacementLogic pushes state in through update()
 * and setupFreebetMode(). User actions such as keyboard input, chooser picks, free bet picks and
 * protector clicks go back to that logic object. The two tooltips share one main-thread Handler
 * and are shown only when an enabled state first appears. Pausing hides both tooltips.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.betslip.Betting.BetSlipMode;
import com.dalmenia.betdroid_lib.betslip.Betting.BetSlipType;
import com.dalmenia.betdroid_lib.betslip.betprotector.BetProtection.BetProtectorState;
import com.dalmenia.betdroid_lib.betslip.betprotector.BubbleTooltip;
import com.dalmenia.betdroid_lib.betslip.keyboard.ExtendedKeyboardListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardHelper;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardParameters;
import com.dalmenia.betdroid_lib.betslip.keyboard.OnBetStateChangeListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.OnMultiBetStateChangeListener;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.ui.ViewGroupController;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.BetProtectorButton;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.cspinner.AutoArrangeAdapter;
import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseAdapter;
import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseItem;
import com.dalmenia.betdroid_lib.ui.view.cspinner.CSpinner;
import com.dalmenia.betdroid_lib.ui.view.cspinner.OnItemSelectListener;
import com.dalmenia.betdroid_lib.ui.view.slidelayout.SlideLayout;
import com.dalmenia.betdroid_lib.ui.view.slidelayout.SlideLayoutListener;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TaxationHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class ContentController extends ViewGroupController implements BetSlipController, OnItemSelectListener {
    /**
     * Delay in milliseconds between asking for a tooltip and showing it.
     */
    private static final int BUBBLE_TOOLTIP_SHOW_DELAY = 500;
    /**
     * Auto-hide delay of 10,000 ms. It is posted at the same moment as the show, so a tooltip
     * stays visible for about 9.5 seconds.
     */
    private static final int BUBBLE_TOOLTIP_HIDE_DELAY = 1000 * 10;

    private TextView mCurrencyTextView;
    private View controlsContainerDivider;
    private View controlsContainer;
    private TextView mStakeTextView;
    private TextView mStakeValueInputView;
    private TextView mStakeValueFooter;
    private BetProtectorButton mBetProtectorButton;
    private CSpinner mSystemChooser;
    private TextView freebetSlideLayoutHandlerText;
    private TextView selectedFreebetDetailsText;
    private TextView freebetBetplacementDetailsText;
    private LinearLayout freebetsSlideLayoutItemsContainer;
    /**
     * Built lazily when first shown and set back to null on hide, so each new show builds a fresh
     * tooltip.
     */
    private BubbleTooltip betProtektorTooltip;
    private BubbleTooltip freebetTooltip;

    /**
     * Used both as the bet protector button's click handler and as the tooltip's positive action.
     */
    private View.OnClickListener mProtektorPositiveClickListener;
    private View.OnClickListener mProtektorNegativeClickListener;
    private View.OnClickListener mFreebetNegativeClickListener;
    /**
     * Shared by both tooltips: starting either one first clears all pending show and hide
     * callbacks, including those of the other tooltip.
     */
    private Handler tooltipMessagesHandler = new Handler(Looper.getMainLooper());
    /**
     * Protector-enabled flag from the previous update. The tooltip is shown only on a change from
     * disabled to enabled, not on every update.
     */
    private boolean lastIsBetProtectorEnabledState;

    private BetPlacementLogic mBetPlacementLogic;
    private FontIconTextView freebetSlideLayoutHandlerArrow;
    private SlideLayout freebetSlideLayout;
    private ViewGroup freebetBarRootLayout;
    private View freebetbarTopSpace;
    private TextView freebetUseItLaterButton;
    /**
     * Set once the free bet tooltip has been requested in multiple-free-bet mode. It is reset by
     * the other free bet modes and by the use-later button, so the tooltip can be requested again
     * the next time several free bets appear.
     */
    private boolean lastIsShowFreeBetTooltip;

    public ContentController(BetPlacementLogic placeBetLogic, View rootView) {
        // The fragment's activity must be a HomeActivity, otherwise this cast throws.
        super((HomeActivity) placeBetLogic.getFragment().getActivity());

        mBetPlacementLogic = placeBetLogic;

        // Listeners must exist before the controls are built, because initBetProtectorButton
        // attaches mProtektorPositiveClickListener. Reversing these two calls would leave the
        // button with a null listener.
        initializeListeners();
        initializeControls(rootView);

        if(mBetPlacementLogic.isQuickBet()) {
            // The body of setupQuickbetMode in this class is empty, so quick bet needs no extra
            // setup here.
            setupQuickbetMode();
        }

        updateControls();
    }

    @Override
    protected void initializeListeners() {
        // Handles a tap on the protector button or on the tooltip's positive action. It forwards
        // the click, closes the tooltip and turns the tooltip preference off, so it is not offered
        // again.
        mProtektorPositiveClickListener = new LockedClickListener() {
            @Override
            public void onClickAction(View view) {
                mBetPlacementLogic.onBetProtectorClick();
                hideBetprotectorTooltip();
                Prefs.setShowBetprotektorTooltip(false);
            }
        };
        // The dismiss action only closes the tooltip and turns its preference off. It leaves the
        // protector state unchanged.
        mProtektorNegativeClickListener = new LockedClickListener() {
            @Override
            public void onClickAction(View view) {
                hideBetprotectorTooltip();
                Prefs.setShowBetprotektorTooltip(false);
            }
        };

        // Dismissing the free bet tooltip also turns its preference off, so multiple-free-bet mode
        // no longer offers it.
        mFreebetNegativeClickListener = new LockedClickListener() {
            @Override
            public void onClickAction(View view) {
                hideFreebetTooltip();
                Prefs.setShowFreeBetTooltip(false);
            }
        };
    }

    @Override
    protected void initializeControls(View rootView) {
        initListControlsContainer(rootView);
        initSystemChooser(rootView);
        initBetProtectorButton(rootView);
        initStakeInputControls(rootView);
        initCurrencyTextView(rootView);
        initFreebetBar(rootView);

        // The footer is only shown and filled by updateMainStake when stake columns are enabled.
        mStakeValueFooter = (TextView) rootView.findViewById(R.id.bslip_list_item_stake_footer);
    }

    private void initListControlsContainer(View rootView) {
        controlsContainerDivider = rootView.findViewById(R.id.bslip_list_controls_container_divider);
        controlsContainer = rootView.findViewById(R.id.bslip_list_controls_container);
        // The regular controls start out visible. setupFreebetMode later hides them whenever any
        // free bet is in play.
        controlsContainer.setVisibility(View.VISIBLE);
    }

    private void initCurrencyTextView(View rootView) {
        mCurrencyTextView = (TextView) rootView.findViewById(R.id.bslip_stake_currency);
    }

    private void initFreebetBar(View rootView) {
        freebetsSlideLayoutItemsContainer = (LinearLayout) rootView.findViewById(R.id.bslip_freebet_slide_layout_items_container);
        freebetSlideLayout = (SlideLayout) rootView.findViewById(R.id.freebet_slide_layout);
        freebetBarRootLayout = (ViewGroup) rootView.findViewById(R.id.freebet_bar_root_layout);
        freebetbarTopSpace = rootView.findViewById(R.id.freebet_bar_top_space);
        freebetSlideLayoutHandlerText = (TextView) rootView.findViewById(R.id.slide_layout_handler_text);
        freebetSlideLayoutHandlerArrow = (FontIconTextView) rootView.findViewById(R.id.slide_layout_handler_arrow);
        selectedFreebetDetailsText = (TextView) rootView.findViewById(R.id.freebet_bar_selected_freebet_details_text);
        freebetBetplacementDetailsText = (TextView) rootView.findViewById(R.id.freebet_bar_betpacement_details_text);
        freebetUseItLaterButton = (TextView) rootView.findViewById(R.id.freebet_bar_use_later_button);

        freebetSlideLayout.setSlideLayoutListener(new SlideLayoutListener() {
            @Override public void onExpand() {}

            @Override public void onCollapse() {}

            // Rotates the handle arrow along with the slide. For example, an offset of 0.5 gives
            // 90 degrees and a full slide of 1.0 gives 180.
            @Override public void onSlide(float slideOffset) {
                freebetSlideLayoutHandlerArrow.setRotationAngle(180f * slideOffset);
            }
        });

        freebetSlideLayoutHandlerArrow.setText("\uE676");
        freebetUseItLaterButton.setText(rootView.getContext().getString(R.string.freebet_betslip_bar_use_later).toUpperCase());
        freebetUseItLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves free bet mode through the logic object and clears the tooltip flag, so a
                // later multiple-free-bet setup can request the tooltip again.
                mBetPlacementLogic.turnOffFreeBetMode();
                lastIsShowFreeBetTooltip = false;
            }
        });
    }

    private void initStakeInputControls(View rootView) {
        mStakeValueInputView = (TextView) rootView.findViewById(R.id.bslip_stake_input);
        mStakeValueInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state-change listeners must be attached to the bets before the keyboard
                // opens. In MULTI or SYSTEM mode, every checked bet shares one listener that is
                // built with the slip's locked count.
                if (mBetPlacementLogic.mBetSlip.getBetSlipMode() != BetSlipMode.SINGLE) {
                    int maxLocked = mBetPlacementLogic.mBetSlip.getLockedCount();
                    OnMultiBetStateChangeListener listener = new OnMultiBetStateChangeListener(AppHelper.getInstance().getCurrentActivity(), maxLocked);

                    for (Bet bet : mBetPlacementLogic.mBetSlip.getCurrentCheckedBets()) {
                        ((BetWrapper) bet).setOnBetStateChangeListener(listener);
                    }
                } else {
                    // In SINGLE mode only the first bet gets a listener, so the slip must hold at
                    // least one bet here or get(0) throws.
                    BetWrapper bet = mBetPlacementLogic.mBetSlip.getAllBets().get(0);
                    bet.setOnBetStateChangeListener(new OnBetStateChangeListener(AppHelper.getInstance().getCurrentActivity(), bet.getId()));
                }

                // The keyboard starts from the stake text currently shown, parsed back to a
                // double. It uses the max-stake layout only when the brand config enables it. A
                // bet signature is passed only when the slip is SINGLE with exactly one bet.
                KeyboardParameters keyboardParameters = new KeyboardParameters()
                        .setMinimalStakeValue(mBetPlacementLogic.getMinimumStake())
                        .setInitialStake(StringHelper.safeConvertToDouble(mStakeValueInputView.getText().toString()))
                        .setKeyboardType(mApplication.getBrandConfig().isEnableMaxStake() ?
                                KeyboardHelper.MAX_STAKE_KEYBOARD_TYPE :
                                KeyboardHelper.USUAL_KEYBOARD_TYPE)
                        .setCurrency(mBetPlacementLogic.getBettingSettings().getUserCurrency())
                        .setMaxLocked(isMaxStakeButtonDisable())
                        .setBetSign(isSimpleSingleBetInBetSlip() ?
                                mBetPlacementLogic.mBetSlip.getAllBets().get(0).getResultSignature() :
                                null)
                        .setQuickBet(mBetPlacementLogic.isQuickBet());
                KeyboardListener kbCallback = getKeyboardListener(mStakeValueInputView);
                KeyboardHelper.getInstance(mHomeActivity).showKeyboard(
                        mHomeActivity,
                        keyboardParameters,
                        kbCallback
                );
            }
        });
        mStakeTextView = (TextView) rootView.findViewById(R.id.bslip_stake_main_title);
    }

    /**
     * Returns false, which unlocks the max-stake key, only when the slip is not locked and it is
     * either a single-mode slip with one bet or a valid MULTI or SYSTEM slip. Every other case
     * returns true, for example a SINGLE slip holding two bets.
     */
    private boolean isMaxStakeButtonDisable() {
        boolean maxLocked = true;
        if (isSimpleSingleBetInBetSlip()) {
            if (!mBetPlacementLogic.mBetSlip.isLocked()) {
                maxLocked = false;
            }
        } else {
            if (isMultiBetInBetSlip()) {
                if (!mBetPlacementLogic.mBetSlip.isLocked()) {
                    maxLocked = false;
                }
            }
        }
        return maxLocked;
    }

    /**
     * Any mode other than SINGLE counts, so SYSTEM slips pass as well as MULTI, provided the slip
     * is valid.
     */
    private boolean isMultiBetInBetSlip() {
        return mBetPlacementLogic.mBetSlip.getBetSlipMode() != BetSlipMode.SINGLE && mBetPlacementLogic.mBetSlip.isValid();
    }

    private boolean isSimpleSingleBetInBetSlip() {
        return mBetPlacementLogic.mBetSlip.getBetSlipMode() == BetSlipMode.SINGLE && mBetPlacementLogic.mBetSlip.getAllBets().size() == 1;
    }

    private void initBetProtectorButton(View rootView) {
        mBetProtectorButton = (BetProtectorButton) rootView.findViewById(R.id.bslip_bet_protector_btn);
        mBetProtectorButton.setOnClickListener(mProtektorPositiveClickListener);
    }

    private void initSystemChooser(View rootView) {
        mSystemChooser = (CSpinner) rootView.findViewById(R.id.bslip_stake_system_chooser);

        // The chooser starts with an empty list. updateSystemModeChooser fills it once a system
        // bet with a new checked count arrives.
        List<BaseItem> systemModesList = new ArrayList<BaseItem>();
        BetslipSpinnerAdapter systemChooserAdapter = new BetslipSpinnerAdapter(mContext, systemModesList);

        mSystemChooser.setAdapter(systemChooserAdapter);
        // This controller receives the chooser's selections in onItemSelect.
        mSystemChooser.setOnItemSelectListener(this);

        systemChooserAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps the stake view in a keyboard callback that writes the result back when input ends
     * without cancelling.
     */
    private KeyboardListener getKeyboardListener(final View view) {
        return new ExtendedKeyboardListener(view) {
            @Override
            public void onKeyboardEndInput(boolean canceled, double enteredValue) {
                super.onKeyboardEndInput(canceled, enteredValue);
                if (!canceled) {
                    // The logic object receives the same formatted string that is displayed, so
                    // the stored stake matches the text exactly and not the raw keyboard double.
                    String formatedStake = UiHelper.DOUBLE_HALF_FORMATTER.format(enteredValue);
                    mStakeValueInputView.setText(formatedStake);
                    mBetPlacementLogic.changeMainStake(formatedStake);
                }
            }
        };
    }

    /**
     * Fills the stake field, its highlight and the currency or column footer. An undefined stake
     * in SINGLE mode shows the empty placeholder. Every other case shows the formatted number.
     */
    private void updateMainStake(BetSlipMode mode, boolean isEmptyMainStake, double mainStake) {
        String formattedMainStake;
        if (mode == BetSlipMode.SINGLE && isEmptyMainStake) {
            formattedMainStake = BetSlipFooterUpdateData.EMPTY_VALUE;
        } else {
            formattedMainStake = UiHelper.DOUBLE_HALF_FORMATTER.format(mainStake);
        }
        // The highlight is based on the numeric stake, not on the displayed text. With a minimum
        // of 1.0, an undefined single stake passed as 0 is highlighted even though it shows the
        // placeholder.
        if (mainStake < mBetPlacementLogic.getMinimumStake()) {
            mStakeValueInputView.setBackgroundResource(R.drawable.stake_value_back_highlighted);
        } else {
            mStakeValueInputView.setBackgroundResource(R.drawable.stake_value_back_transitionable);
        }
        // Padding is set after the background because setting a background drawable can replace
        // the view's padding with the drawable's own.
        mStakeValueInputView.setPadding(2, 0, 4, 0);
        mStakeValueInputView.setText(formattedMainStake);
        mCurrencyTextView.setText(mBetPlacementLogic.getBettingSettings().getUserCurrency());
        // With stake columns, the plain currency label is hidden and the footer shows column info
        // built from the tax rate's column size and the user currency.
        if (AppHelper.getInstance().hasStakeColumns()) {
            mStakeValueFooter.setVisibility(View.VISIBLE);
            mCurrencyTextView.setVisibility(View.GONE);
            String currencyString = mBetPlacementLogic.getBettingSettings().getUserCurrency();

            TaxationHelper.TaxRateInfo taxRateInfo = SettingsManager.getTaxRateInfo();
            mStakeValueFooter.setText(StringHelper.getColumnsInfo(mContext, taxRateInfo.columnSize, currencyString));
        }
    }

    /**
     * Shows the chooser only for SYSTEM slips whose checked count is valid for that mode. It
     * rebuilds the list of system types only when the checked count differs from the one cached in
     * the view's tag.
     */
    private void updateSystemModeChooser(BetSlipMode mode, int checkedCount, int systemPos, SystemBetTypes[] types) {
        boolean systemBet = mode == BetSlipMode.SYSTEM;
        if (!systemBet) {
            mSystemChooser.setVisibility(View.GONE);
            return;
        }

        boolean isValid = BetSlipMode.SYSTEM.isValidBetsCount(checkedCount);
        mSystemChooser.setVisibility(isValid ? View.VISIBLE : View.GONE);

        // The view tag caches the checked count of the last rebuild. A null tag reads as 0, so a
        // first call with a count of 0 does not rebuild the list.
        int lastChooserCheckedCount = mSystemChooser.getTag() == null ? 0 : ((Integer) mSystemChooser.getTag()).intValue();
        // check system bet types: remove old value, fill new values
        if (lastChooserCheckedCount != checkedCount) {
            mSystemChooser.setTag(Integer.valueOf(checkedCount));
            BaseAdapter<BaseItem> systemChooserAdapter = (BaseAdapter<BaseItem>) mSystemChooser.getAdapter();
            systemChooserAdapter.clear();
            for (SystemBetTypes type : types) {
                String systemTypeTitle = mContext.getString(type.titleID);
                // Titles that start with a digit get the localized system label in front. An empty
                // title maps to '\0', which fails the digit test and is left unchanged.
                char firstChar = systemTypeTitle.length() == 0 ? '\0' : systemTypeTitle.charAt(0);
                if (firstChar >= '0' && firstChar <= '9') {
                    systemTypeTitle = mContext.getString(R.string.system_bet_System) + " " + systemTypeTitle;
                }
                systemChooserAdapter.add(new SystemModeSpinnerItem(type, systemTypeTitle));
            }
            if (systemChooserAdapter.getCount() > 0) {
                mSystemChooser.setCurrentItemIndex(0);
            } else {
                mSystemChooser.setCurrentItemIndex(-1);
            }
            // The final index comes from systemPos and overrides the 0 or -1 set just above.
            mSystemChooser.setCurrentItemIndex(systemPos);
            systemChooserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the protector button and drives its tooltip. The button is clickable only
     * while the bet slip is valid, even when it is hidden.
     */
    private void updateBetProtectorButton(BetProtectorState protectorState, int pickAmount, boolean isProtectorEnabled, boolean hasProtection, boolean isBetSlipValid) {
        if (isProtectorEnabled) {
            // The tooltip appears only if the preference allows it and the protector was disabled
            // on the previous update. Repeated updates while it stays enabled do not show it
            // again.
            if (Prefs.isShowBetprotektorTooltip()) {
                if(!lastIsBetProtectorEnabledState) {
                    showBetprotectorTooltip();
                }
            }
            mBetProtectorButton.setProtectorState(protectorState, pickAmount, hasProtection);
            mBetProtectorButton.setVisibility(View.VISIBLE);
        } else {
            hideBetprotectorTooltip();
            mBetProtectorButton.setVisibility(View.GONE);
        }
        mBetProtectorButton.setClickable(isBetSlipValid);

        lastIsBetProtectorEnabledState = isProtectorEnabled;
    }

    /**
     * Schedules the tooltip to appear after the show delay and to hide after the hide delay. Both
     * delays are measured from this call.
     */
    private void showBetprotectorTooltip() {
        // Clearing every pending callback first stops an older auto-hide from closing the new
        // tooltip early. It also cancels any pending free bet tooltip.
        tooltipMessagesHandler.removeCallbacksAndMessages(null);

        tooltipMessagesHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(betProtektorTooltip == null) {
                    BubbleTooltip.Builder builder = new BubbleTooltip.Builder(mContext, mBetProtectorButton);
                    builder.setPositiveListener(mProtektorPositiveClickListener);
                    builder.setNegativeListener(mProtektorNegativeClickListener);
                    builder.setText(mContext.getString(R.string.bet_protektor_tooltip_main_text));
                    betProtektorTooltip = builder.create();
                }
                betProtektorTooltip.show();
            }
        }, BUBBLE_TOOLTIP_SHOW_DELAY);

        tooltipMessagesHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The preference is told that the tooltip vanished on its own before the tooltip
                // is hidden. This differs from the click listeners, which switch the preference
                // off directly.
                Prefs.onBetProtektorTooltipAutoDisappered();
                hideBetprotectorTooltip();
            }
        }, BUBBLE_TOOLTIP_HIDE_DELAY);
    }

    private void hideBetprotectorTooltip() {
        if(betProtektorTooltip != null) {
            betProtektorTooltip.hide();
            betProtektorTooltip = null;
        }
    }

    /**
     * Same show and auto-hide scheduling as the protector tooltip, anchored to the free bet handle
     * text. It has only a negative action.
     */
    private void showFreebetTooltip() {
        // Also cancels any pending protector tooltip callbacks, because both tooltips share this
        // handler.
        tooltipMessagesHandler.removeCallbacksAndMessages(null);

        tooltipMessagesHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(freebetTooltip == null) {
                    BubbleTooltip.Builder builder = new BubbleTooltip.Builder(mContext, freebetSlideLayoutHandlerText);
                    builder.setNegativeListener(mFreebetNegativeClickListener);
                    builder.setText(mContext.getString(R.string.free_bet_bubble_tooltip));
                    freebetTooltip = builder.create();
                }
                freebetTooltip.show();
            }
        }, BUBBLE_TOOLTIP_SHOW_DELAY);

        tooltipMessagesHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Prefs.onFreeBetTooltipAutoDisappered();
                hideFreebetTooltip();
            }
        }, BUBBLE_TOOLTIP_HIDE_DELAY);
    }

    private void hideFreebetTooltip() {
        if(freebetTooltip != null) {
            freebetTooltip.hide();
            freebetTooltip = null;
        }
    }

    @Override public void onClick(View v) {}

    @Override public void onActivityCreated(ProgressObserver observer) {}

    @Override public void onStart() {}

    /**
     * Both tooltips are hidden and dropped on pause, so each is rebuilt if shown again.
     */
    @Override
    public void onPause() {
        super.onPause();

        hideBetprotectorTooltip();
        hideFreebetTooltip();
    }

    @Override public void onStop() {}

    @Override protected void registerListeners() {}

    @Override protected void unregisterListeners() {}

    @Override protected void updateControls() {}

    /**
     * Data changes in this controller are forwarded to the placement logic, which owns the state.
     */
    @Override
    protected void notifyDataChanged() {
        mBetPlacementLogic.onDataChanged();
    }

    /**
     * Main refresh entry, called with the full state. It updates the chooser first, then the stake
     * field, then the protector button. isMainStakeDefined is inverted into the empty-stake flag
     * that updateMainStake expects.
     */
    public void update(BetSlipMode mode, BetProtectorState protectorState, SystemBetTypes[] types, double mainStake, int checkedCount, int systemPos, int pickAmount,
                       boolean isBetSlipValid, boolean isMainStakeDefined, boolean isProtectorEnabled, boolean hasProtection) {
        updateSystemModeChooser(mode, checkedCount, systemPos, types);
        updateMainStake(mode, !isMainStakeDefined, mainStake);
        updateBetProtectorButton(protectorState, pickAmount, isProtectorEnabled, hasProtection, isBetSlipValid);
    }

    /**
     * The clicked view's tag holds the item that makeDropDownView stored. Items of any other type
     * are ignored.
     */
    @Override
    public void onItemSelect(View v) {
        BaseItem tag = (BaseItem) v.getTag();
        if (tag instanceof SystemModeSpinnerItem) {
            mBetPlacementLogic.changeSystemBetType(((SystemModeSpinnerItem) tag).getSystemBetType());
            // The chooser is moved to the item's real index after the logic has switched bet type.
            mSystemChooser.setCurrentItemIndex(tag.getRealIndex());
        }
    }

    /**
     * Chooses the bar layout from the number of free bets. More than one shows the selectable
     * list, exactly one shows its details, and anything else, including free bet mode with an
     * empty list, shows the normal controls. When isFreebetMode is false the list is never read,
     * so a null list is tolerated.
     */
    @Override
    public void setupFreebetMode(boolean isFreebetMode, List<FreeBet> freebets, FreeBet selectedFreebet, BetSlipMode mode, BetSlipType type) {
        if(isFreebetMode && freebets.size() > 1) {
            setupMultipleFreebetMode(freebets, selectedFreebet, mode);
        } else if(isFreebetMode && freebets.size() == 1) {
            setupSingleFreebetMode(selectedFreebet, mode);
        } else {
            setupNoFreebetMode(mode);
        }
    }

    /**
     * Hides the regular stake controls and shows the expandable free bet list. The handle text
     * names the selected free bet, or asks the user to pick one when none is selected.
     */
    private void setupMultipleFreebetMode(List<FreeBet> freebets, FreeBet selectedFreebet, BetSlipMode mode) {
        controlsContainer.setVisibility(View.GONE);
        controlsContainerDivider.setVisibility(View.GONE);

        freebetSlideLayout.showSlidedContent();
        fillFreebetListItems(freebetsSlideLayoutItemsContainer, freebets, selectedFreebet);
        freebetBarRootLayout.setVisibility(View.VISIBLE);
        freebetbarTopSpace.setVisibility(View.VISIBLE);
        freebetSlideLayoutHandlerText.setText(getFreebetSlideLayoutHandlerText(selectedFreebet));
        selectedFreebetDetailsText.setVisibility(View.GONE);
        selectedFreebetDetailsText.setText("");
        freebetBetplacementDetailsText.setText(getFreebetBetplacementDetailsText(mode));

        // The tooltip is requested at most once per stay in this mode, gated by both the
        // preference and lastIsShowFreeBetTooltip.
        if(Prefs.isShowFreeBetTooltip()) {
            if(!lastIsShowFreeBetTooltip) {
                showFreebetTooltip();
                lastIsShowFreeBetTooltip = true;
            }
        }
    }

    /**
     * Shows a single free bet's details in place of the list. freeBet must be non-null, because
     * its details are read directly.
     */
    private void setupSingleFreebetMode(FreeBet freeBet, BetSlipMode mode) {
        controlsContainer.setVisibility(View.GONE);
        controlsContainerDivider.setVisibility(View.GONE);

        freebetSlideLayout.hideSlidedContent();
        freebetsSlideLayoutItemsContainer.removeAllViews();
        freebetBarRootLayout.setVisibility(View.VISIBLE);
        freebetbarTopSpace.setVisibility(View.GONE);
        freebetSlideLayoutHandlerText.setText("");
        selectedFreebetDetailsText.setVisibility(View.VISIBLE);
        selectedFreebetDetailsText.setText(freeBet.getBetslipDetailsString(selectedFreebetDetailsText.getContext()));
        freebetBetplacementDetailsText.setText(getFreebetBetplacementDetailsText(mode));
        // Leaving multiple-free-bet mode resets the flag, so the tooltip can be requested again
        // later.
        lastIsShowFreeBetTooltip = false;
    }

    /**
     * Restores the regular controls and blanks every free bet view, so no text from an earlier
     * free bet mode remains.
     */
    private void setupNoFreebetMode(BetSlipMode mode) {
        controlsContainer.setVisibility(View.VISIBLE);
        controlsContainerDivider.setVisibility(View.VISIBLE);

        freebetSlideLayout.hideSlidedContent();
        freebetsSlideLayoutItemsContainer.removeAllViews();
        freebetBarRootLayout.setVisibility(View.GONE);
        freebetbarTopSpace.setVisibility(View.GONE);
        freebetSlideLayoutHandlerText.setText("");
        selectedFreebetDetailsText.setVisibility(View.GONE);
        selectedFreebetDetailsText.setText("");
        freebetBetplacementDetailsText.setText("");

        // Only MULTI gets the multi-bet title. SINGLE and SYSTEM both get the single-bet title.
        // This is the only place the stake title is set.
        int stakeTitleRes = mode == BetSlipMode.MULTI ?
                R.string.bslip_stake_value_title_ref :
                R.string.bslip_stake_value_title_single_ref;
        mStakeTextView.setText(stakeTitleRes);
        lastIsShowFreeBetTooltip = false;
    }

    private String getFreebetSlideLayoutHandlerText(FreeBet freeBet) {
        return freeBet == null ? mResources.getString(R.string.freebet_please_select): freeBet.getBetslipDetailsString(mContext);
    }

    /**
     * Rebuilds the list from scratch. Each free bet gets a 40 dp row, with a divider between
     * neighbouring rows only. For example, 3 free bets give 5 children: row, divider, row,
     * divider, row.
     */
    private void fillFreebetListItems(LinearLayout container, List<FreeBet> freebets, FreeBet selectedFreebet) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        LinearLayout.LayoutParams layoutParams;

        for (int j = 0; j < freebets.size(); j++) {
            FreeBet freebet = freebets.get(j);
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    UiHelper.getPixelForDp(container.getContext(), 40f));

            container.addView(buildFreebetListItemView(inflater, freebet, selectedFreebet), layoutParams);
            if(j < freebets.size()-1) {
                container.addView(buildFreebetListItemDividerView(container.getContext()));
            }
        }
    }

    private View buildFreebetListItemView(LayoutInflater layoutInflater, final FreeBet itemFreebet, final FreeBet selectedFreebet) {
        // An item counts as selected when its id equals the selected free bet's id. A null
        // selection leaves every row unselected.
        boolean freebetSelectedState = selectedFreebet != null && selectedFreebet.getId() == itemFreebet.getId();
        TextView freebetTextView = (TextView) layoutInflater.inflate(R.layout.freebet_slide_layout_item, null);
        freebetTextView.setText(itemFreebet.getBetslipDetailsString(freebetTextView.getContext()));
        // The selected row is shown in bold and marked selected. The other rows keep normal
        // weight.
        freebetTextView.setTypeface(Typeface.create(freebetTextView.getTypeface(), freebetSelectedState ? Typeface.BOLD : Typeface.NORMAL));
        freebetTextView.setSelected(freebetSelectedState);
        freebetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the list before reporting the pick and turns the free bet tooltip
                // preference off, as dismissing the tooltip would.
                freebetSlideLayout.collapse(true);
                mBetPlacementLogic.onFreebetSelect(itemFreebet);
                Prefs.setShowFreeBetTooltip(false);
            }
        });

        return freebetTextView;
    }

    /**
     * Builds a 1 dp divider inset by 5 dp on each side.
     */
    private View buildFreebetListItemDividerView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UiHelper.getPixelForDp(context, 1f));
        int dividerMarginsPx = UiHelper.getPixelForDp(context, 5f);
        layoutParams.setMargins(dividerMarginsPx, 0, dividerMarginsPx, 0);

        View view = new View(context);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.freebet_betslip_list_item_divider);
        return view;
    }

    /**
     * Appends a line break and the bold mode-specific free bet name to the resource text.
     * Html.fromHtml then parses the whole string, so any markup in the resource string is rendered
     * too.
     */
    private CharSequence getFreebetBetplacementDetailsText(BetSlipMode mode) {
        return Html.fromHtml(mResources.getString(R.string.freebet_betplacement_details)
                + " <br><b>"
                + getFreebetNameForBetslipMode(mode) + "</b>.");
    }

    private String getFreebetNameForBetslipMode(BetSlipMode mode) {
        // SINGLE uses the single-bet wording, and every other mode uses the multi-bet wording.
        return mode == BetSlipMode.SINGLE ?
                mResources.getString(R.string.freebet_on_single_bet) :
                mResources.getString(R.string.freebet_on_multi_bet);
    }

    @Override
    public void setupQuickbetMode() {
    }

    /**
     * Renders the system chooser's items. It shows short text in the collapsed spinner and full
     * text in the dropdown.
     */
    class BetslipSpinnerAdapter extends AutoArrangeAdapter<BaseItem> {

        public BetslipSpinnerAdapter(Context context, List<BaseItem> items) {
            super(context, items);
        }

        @SuppressLint("InflateParams")
        @Override
        public View makeView(int position, View convertView, BaseItem item) {
            // Reused views are filled again in full, because a recycled view may still hold
            // another item's content.
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(context);
                convertView = li.inflate(R.layout.cspinner_bslip_item, null);
            }

            TextView tvName = (TextView) convertView.findViewById(R.id.cspinner_item_text);
            tvName.setText(item.getShortItemText());

            ImageView imgArrow = (ImageView) convertView.findViewById(R.id.cspinner_item_arrow);
            imgArrow.setImageResource(R.drawable.arrow_down);
            return convertView;
        }

        @SuppressLint("InflateParams")
        @Override
        public View makeDropDownView(int position, View convertView, BaseItem item) {
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(context);
                convertView = li.inflate(R.layout.cspinner_bslip_dropdown_item, null);
            }

            TextView tvName = (TextView) convertView.findViewById(R.id.cspinner_item_text);
            tvName.setText(item.getItemText());
            // The first dropdown row gets the top-row background and the only visible up arrow.
            // Other rows reset both background and arrow, because recycled views may carry the
            // top-row style.
            if (position == 0) {
                tvName.setBackgroundResource(R.color.cspinner_dropdown_text_back_top_item);
                convertView.setBackgroundResource(R.color.cspinner_dropdown_text_back_top_item);
            } else {
                tvName.setBackgroundResource(android.R.color.transparent);
                convertView.setBackgroundResource(R.drawable.cspinner_dropdown_item_back_selector);
            }

            ImageView imgArrow = (ImageView) convertView.findViewById(R.id.cspinner_item_arrow);
            imgArrow.setImageResource(R.drawable.arrow_up);
            imgArrow.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);


            // The bottom divider is hidden on the last row only.
            if (position == (this.getCount() - 1)) {
                convertView.findViewById(R.id.cpinner_item_bottom_divider).setVisibility(View.INVISIBLE);
            } else {
                convertView.findViewById(R.id.cpinner_item_bottom_divider).setVisibility(View.VISIBLE);
            }

            // onItemSelect reads this tag to learn which item was picked.
            convertView.setTag(item);

            return convertView;
        }
    }
}
