/*
 * Drives the betslip header: it looks up the single, multi and system mode toggles, the live and
 * prelive type tabs, and a freebet label with a counter, then mirrors state that BetPlacementLogic
 * pushes in. update() applies a BetSlipHeaderUpdateData snapshot to the enabled and checked
 * states, counts, colours and type-container visibility, while onClick sends user choices back
 * through changeType and changeMode. setupFreebetMode and setupQuickbetMode reshape the header for
 * those modes. Every view field is null until initializeControls runs, so the constructor finds
 * the views before any quickbet setup. The button listeners are set in registerListeners and
 * cleared in unregisterListeners, but the freebet label's listener is set once in initHeaderPanel.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.ui.ViewGroupController;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.List;

/**
 * Controller for betslip header
 */
public class HeaderController extends ViewGroupController implements BetSlipController {

    /**
     * Supplies the host activity in the constructor and receives every user action. It is only
     * assigned in the constructor.
     */
    private BetPlacementLogic mBetPlacementLogic;

    private LinearLayout mModeButtonsContainer;
    private View mModeButtonsDivider;

    private BslipTypeCToggleButton mButtonLive;

    private BslipTypeCToggleButton mButtonPrelive;

    private ViewGroup mTypeContainer;

    private ToggleButton mSingleModeButton;

    private ToggleButton mMultiModeButton;

    private ToggleButton mSystemModeButton;

    private TextView mFreebetLabelTextView;

    private TextView mFreebetCounterTextView;

    /**
     * Resolved once from resources in the constructor. update() picks this colour or the inactive
     * one from each type tab's checked state.
     */
    private final int ACTIVE_TYPE_TAB_TEXT_COLOR;

    private final int INACTIVE_TYPE_TAB_TEXT_COLOR;

    /**
     * Constructor.
     *
     * @param betPlacementLogic - valid instance of {@link BetPlacementLogic}
     */
    public HeaderController(BetPlacementLogic betPlacementLogic, View view) {
        // the host activity is a HomeActivity
        super((HomeActivity) betPlacementLogic.getFragment().getActivity());
        mBetPlacementLogic = betPlacementLogic;
        ACTIVE_TYPE_TAB_TEXT_COLOR = mResources.getColor(R.color.betslip_type_tab_text_active);
        INACTIVE_TYPE_TAB_TEXT_COLOR = mResources.getColor(R.color.betslip_type_tab_text_inactive);
        // initializeListeners is empty here. The views must be found before setupQuickbetMode,
        // which dereferences the mode buttons.
        initializeListeners();
        initializeControls(view);
        if (mBetPlacementLogic.isQuickBet()) {
            setupQuickbetMode();
        }
        // updateControls is empty in this class, so the header shows no slip state until update()
        // is called.
        updateControls();
    }

    @Override
    protected void initializeListeners() {
    }

    @Override
    protected void initializeControls(View parent) {
        mTypeContainer = (ViewGroup) parent.findViewById(R.id.bslip_type_buttons_container);
        initHeaderPanel(parent);
        initModeViews(parent);
        iniTypeButtons(parent);
    }

    private void initHeaderPanel(View parent) {
        ViewGroup additionalContentContainer = (ViewGroup) parent.findViewById(R.id.ms_header_additional_content);

        // Inflated without a parent and attached to the additional-content container at the end of
        // this method.
        View headerFreebetContainer = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.betslip_header_freebet_content, null);

        mFreebetLabelTextView = (TextView) headerFreebetContainer.findViewById(R.id.betslip_header_freebet_label);
        mFreebetCounterTextView = (TextView) headerFreebetContainer.findViewById(R.id.betslip_header_freebet_counter);

        // Only asks the logic to enter freebet mode. This controller reshapes the header in
        // setupFreebetMode, not here.
        mFreebetLabelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBetPlacementLogic.turnOnFreeBetMode();
            }
        });

        additionalContentContainer.addView(headerFreebetContainer);
    }

    private void iniTypeButtons(View parent) {
        mButtonLive = (BslipTypeCToggleButton) parent.findViewById(R.id.bslip_button_type_live);
        mButtonPrelive = (BslipTypeCToggleButton) parent.findViewById(R.id.bslip_button_type_prelive);
    }

    private void initModeViews(View parent) {
        mModeButtonsContainer = (LinearLayout) parent.findViewById(R.id.bslip_mode_tabs_container);
        // The fields are typed as ToggleButton but cast to BslipModeCToggleButton, so the layout
        // must hold that subclass or the cast throws ClassCastException.
        mSingleModeButton = (BslipModeCToggleButton) parent.findViewById(R.id.bslip_button_single);
        mMultiModeButton = (BslipModeCToggleButton) parent.findViewById(R.id.bslip_button_multi);
        mSystemModeButton = (BslipModeCToggleButton) parent.findViewById(R.id.bslip_button_system);
        mModeButtonsDivider = parent.findViewById(R.id.betslip_header_divider);
    }


    @Override
    protected void updateControls() {
    }

    @Override
    protected void notifyDataChanged() {
        mBetPlacementLogic.onDataChanged();
    }

    public void update(BetSlipHeaderUpdateData updateData) {
        // These arrays are indexed by enum ordinal. Each array must be at least as long as its
        // enum, or an ArrayIndexOutOfBoundsException is thrown.
        String[] counts = updateData.getCount();
        boolean[] modesStates = updateData.getModesStates();
        boolean[] typesStates = updateData.getTypesStates();
        Betting.BetSlipMode activeMode = updateData.getMode();
        Betting.BetSlipType activeType = updateData.getType();

        // Enabled and checked are set independently, so a snapshot can leave the active mode
        // checked but disabled.
        mSingleModeButton.setEnabled(modesStates[Betting.BetSlipMode.SINGLE.ordinal()]);
        mMultiModeButton.setEnabled(modesStates[Betting.BetSlipMode.MULTI.ordinal()]);
        mSystemModeButton.setEnabled(modesStates[Betting.BetSlipMode.SYSTEM.ordinal()]);

        mSingleModeButton.setChecked(activeMode == Betting.BetSlipMode.SINGLE);
        mMultiModeButton.setChecked(activeMode == Betting.BetSlipMode.MULTI);
        mSystemModeButton.setChecked(activeMode == Betting.BetSlipMode.SYSTEM);

        mButtonLive.setChecked(activeType == Betting.BetSlipType.LIVE);
        mButtonPrelive.setChecked(activeType == Betting.BetSlipType.MAIN);

        mButtonLive.setCount(counts[Betting.BetSlipType.LIVE.ordinal()]);
        mButtonPrelive.setCount(counts[Betting.BetSlipType.MAIN.ordinal()]);

        // Reads isChecked(), so it must run after the setChecked calls above or the tab shows the
        // previous state's colour.
        mButtonLive.setTextColor(mButtonLive.isChecked() ? ACTIVE_TYPE_TAB_TEXT_COLOR : INACTIVE_TYPE_TAB_TEXT_COLOR);
        mButtonPrelive.setTextColor(mButtonPrelive.isChecked()
                ? ACTIVE_TYPE_TAB_TEXT_COLOR
                : INACTIVE_TYPE_TAB_TEXT_COLOR);

        // The type tabs appear only outside single mode and only when both types are available.
        // For example, MULTI with live=true and main=true is VISIBLE, while SINGLE or either flag
        // false is GONE.
        if (activeMode != Betting.BetSlipMode.SINGLE && typesStates[Betting.BetSlipType.LIVE.ordinal()] & typesStates[Betting.BetSlipType.MAIN.ordinal()]) {
            mTypeContainer.setVisibility(View.VISIBLE);
        } else {
            mTypeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles clickability only: the enabled state, the listeners and the freebet label are left
     * as they are.
     */
    public void setClickable(boolean isClickable) {
        mSingleModeButton.setClickable(isClickable);
        mMultiModeButton.setClickable(isClickable);
        mSystemModeButton.setClickable(isClickable);
        mButtonLive.setClickable(isClickable);
        mButtonPrelive.setClickable(isClickable);
    }

    @Override
    protected void registerListeners() {
        // onClick in this class handles all five buttons by view id.
        mSingleModeButton.setOnClickListener(this);
        mMultiModeButton.setOnClickListener(this);
        mSystemModeButton.setOnClickListener(this);
        mButtonLive.setOnClickListener(this);
        mButtonPrelive.setOnClickListener(this);

    }

    @Override
    protected void unregisterListeners() {
        // Passing null detaches the handler, so clicks no longer reach the bet placement logic.
        mSingleModeButton.setOnClickListener(null);
        mMultiModeButton.setOnClickListener(null);
        mSystemModeButton.setOnClickListener(null);
        mButtonLive.setOnClickListener(null);
        mButtonPrelive.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the branches is ignored.
        int id = v.getId();
        if (id == R.id.bslip_button_type_live) {
            mBetPlacementLogic.changeType(Betting.BetSlipType.LIVE);
        } else if (id == R.id.bslip_button_type_prelive) {
            mBetPlacementLogic.changeType(Betting.BetSlipType.MAIN);
        } else if (id == R.id.bslip_button_single) {
            mBetPlacementLogic.changeMode(Betting.BetSlipMode.SINGLE);
        } else if (id == R.id.bslip_button_multi) {
            mBetPlacementLogic.changeMode(Betting.BetSlipMode.MULTI);
        } else if (id == R.id.bslip_button_system) {
            mBetPlacementLogic.changeMode(Betting.BetSlipMode.SYSTEM);
        }
    }

    @Override
    public void setupFreebetMode(boolean isOn, List<FreeBet> freeBets, FreeBet selectedFreeBet, Betting.BetSlipMode mode,
                                 Betting.BetSlipType type) {
        // In freebet mode the mode tabs and their divider are hidden, so the mode cannot be
        // switched there.
        mModeButtonsContainer.setVisibility(isOn ? View.GONE : View.VISIBLE);
        mModeButtonsDivider.setVisibility(isOn ? View.GONE : View.VISIBLE);

        // freeBets must be non-null. An empty list hides the label and counter just as freebet
        // mode does.
        boolean noFreeBetsAvailable = freeBets.isEmpty();

        mFreebetLabelTextView.setVisibility((isOn || noFreeBetsAvailable) ? View.GONE : View.VISIBLE);
        mFreebetCounterTextView.setVisibility(isOn || noFreeBetsAvailable ? View.GONE : View.VISIBLE);

        // The count is written even when the counter is hidden; for example, three free bets give
        // "3".
        mFreebetCounterTextView.setText(Integer.toString(freeBets.size()));

        // Both type tabs always share one background, picked only by isOn.
        int bslipTypeButtonBg =
                isOn ? R.drawable.bslip_type_button_freebet : R.drawable.bslip_type_button_normal;

        mButtonPrelive.setBackgroundResource(bslipTypeButtonBg);
        mButtonLive.setBackgroundResource(bslipTypeButtonBg);

        Context context = mButtonLive.getContext();
        String liveText = context.getString(R.string.bslip_live);
        // Bold is applied only to the active type while freebet mode is on. For example, type LIVE
        // with isOn true wraps the live text in bold tags and leaves the prelive text plain.
        if (type == Betting.BetSlipType.LIVE && isOn) {
            liveText = "<b>" + liveText + "</b>";
        }
        String preliveText = context.getString(R.string.bslip_prelive);
        if (type == Betting.BetSlipType.MAIN && isOn) {
            preliveText = "<b>" + preliveText + "</b>";
        }
        // setTextOn sets the label shown while the toggle is checked, and Html.fromHtml turns the
        // tags into bold styled text.
        mButtonPrelive.setTextOn(Html.fromHtml(preliveText));
        mButtonLive.setTextOn(Html.fromHtml(liveText));
    }

    @Override
    public void setupQuickbetMode() {
        // quickbet mode can only be single
        mSingleModeButton.setSelected(true);
        // Multi and system are hidden, and single is marked with setSelected rather than
        // setChecked. No code in this class shows them again.
        mMultiModeButton.setVisibility(View.GONE);
        mSystemModeButton.setVisibility(View.GONE);
    }
}
