/*
 * Shows a numeric keypad over the current screen for entering a stake, checks the value against
 * the minimum and maximum in the KeyboardParameters passed in the arguments, and reports the
 * result through local broadcasts. onAttach announces the input start and prepares the slide
 * animations; onCreateView reads the parameters, inflates the layout and wires the header, stake
 * display, predefined buttons, digit keys and OK/cancel buttons before prepareToShowing fills in
 * the initial value. Each key goes through handleKeyPress and setNewStakeValue, which checks the
 * format, enables or disables the confirm button and updates the display and enteredValue.
 * finishInput plays the exit animation, whose end pops the back stack; onDetach then broadcasts
 * whether input was canceled and the entered value. The mode flags clearTextOnKeyPress and
 * isStakeFormatMode, together with enteredValue and isInputCanceled, are the state shared by these
 * steps.
 */
package com.dalmenia.betdroid_lib.betslip.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.AbstractBetSlip;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.settings.stakes.StakeHelper;
import com.dalmenia.betdroid_lib.settings.stakes.UserStakes;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.view.FontFitTextView;
import com.dalmenia.betdroid_lib.ui.view.TextAutoSizeManager;
import com.dalmenia.betdroid_lib.ui.view.TextSizeManager;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TaxationHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * <p>
 * Fragment that covers all features necessary to select a new stake value.
 * </p>
 */
public class KeyboardFragment extends Fragment {

    //region Members

    protected TextView stakeCurrencyTextView;
    protected TextView stakeFooterTextView;
    protected TextView stakeValueTextView;
    protected ViewGroup keyboardLayout;
    protected ViewGroup rootLayout;
    protected View stakeValueContainer;
    /**
     * The five predefined stake buttons, filled from the user's saved stakes in
     * loadPredefinedValues.
     */
    protected FontFitTextView[] predefinedValuesButtons;
    /**
     * Cross-fades the root background from transparent to half-opaque black on enter and back on
     * exit.
     */
    protected TransitionDrawable mTransitionDrawable;
    protected View.OnClickListener predefinedValueButtonListener;
    protected Button confirmButton;
    protected Button cancelButton;
    protected KeyboardParameters parameters;
    /**
     * When true, the next digit replaces the text, the point key yields "0" plus the separator,
     * and backspace clears everything.
     */
    protected boolean clearTextOnKeyPress;
    /**
     * Last value accepted by displayNewStakeValue or taken from a predefined button;
     * notifyAboutInputEnd converts it to a double for the finished broadcast.
     */
    protected String enteredValue;
    /**
     * Starts as true, so leaving by any path other than OK or a predefined button is reported as
     * canceled.
     */
    protected boolean isInputCanceled = true;
    /**
     * Ensures the exit animation is started only once, even if finishInput is called repeatedly.
     */
    private boolean mFinishLock = false;
    /**
     * Limits the enter animation to the first onResume, so returning from the background does not
     * replay it.
     */
    private boolean mStartLock = false;
    /**
     * Read by setStake to pick server formatting in formatMaxStakeValue, and reset to false right
     * after use.
     */
    protected volatile boolean stakeFromServer;
    /**
     * Selects the span color in getBackgroundColorSpan: highlight color when true, transparent
     * when false.
     */
    protected boolean isStakeFormatMode = false;
    private Animation mEnterAnimation;
    private Animation mExitAnimation;
    /**
     * Holds the last StakeHelper error message set by checkMinRange; callers read it through
     * getInfoMessage.
     */
    protected CharSequence infoMessage;

    //endregion
    //region Constants

    public static final String ACTION_INPUT_STARTED = "action_keyboard_input_started";
    /**
     * Sent from onDetach with the instance id, the canceled flag and the entered value as a
     * double.
     */
    public static final String ACTION_INPUT_FINISHED = "action_keyboard_input_finished";
    public static final String EXTRA_INITIAL_VALUE = "extra_keyboard_initial_value";
    public static final String EXTRA_INPUT_CANCELED = "extra_keyboard_input_canceled";
    public static final String EXTRA_ENTERED_VALUE = "extra_keyboard_entered_value";
    public static final String EXTRA_KEYBOARD_PARAMS = "extra_keyboard_params";
    /**
     * Int argument echoed in both broadcasts so receivers can match them to the keyboard they
     * opened.
     */
    public static final String EXTRA_INSTANCE_ID = "extra_instance_id_key";

    //endregion
    //region Life cycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run first, because every setup step below reads currency and stake limits from
        // parameters.
        initFileldsFromArguments();

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.stake_selection_keyboard, null);
        
        initKeyboardHeader(inflater, root);
        
        // Wires all views and then shows the initial value; needs the header already added to
        // root.
        setup(root);
        
        return root;
    }

    /**
     * Set root background of fragment.
     * @param root root layout of fragment
     * @param drawables set of two drawables used for animating transition between them.
     *                  Drawable[0] - is Drawable used for a first appearance of background.
     */
    protected void setContainerBackground(View root, Drawable... drawables) {

        // Set background before animation.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // We are using deprecated method if version of OS is lower than Jellybean.
            root.setBackgroundDrawable(drawables[0]);
        } else {
            // Shows the first layer at once, so the background is right before the transition
            // drawable replaces it.
            root.setBackground(drawables[0]);
        }

        // Preparing transition drawable.
        mTransitionDrawable = new TransitionDrawable(drawables);
        // With cross-fade on, the first layer fades out while the second fades in instead of being
        // drawn over it.
        mTransitionDrawable.setCrossFadeEnabled(true);

        // Set transition drawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // The transition drawable starts showing drawables[0]; the enter animation listener
            // later starts the fade to drawables[1].
            root.setBackgroundDrawable(mTransitionDrawable);
        } else {
            root.setBackground(mTransitionDrawable);
        }
    }

    /**
     * Prepares StakeStelectionKeyboard header view.
     * @param root Root view of StakeStelectionKeyboard.
     */
    protected void initKeyboardHeader(LayoutInflater inflater, ViewGroup root) {
        // The container is made visible and receives whatever view onCreateKeyboardsHeaderView
        // returns.
        FrameLayout headerContainer = (FrameLayout) root.findViewById(R.id.header_container);
        headerContainer.setVisibility(View.VISIBLE);
        View headerViewContainer = onCreateKeyboardsHeaderView(inflater);
        headerContainer.addView(headerViewContainer);
    }

    /**
     * Method for inflating keyboard header view.
     * @param inflater Layout inflater.
     * @return Just created root view of keyboard header.
     */
    protected View onCreateKeyboardsHeaderView(LayoutInflater inflater) {
        // Inflated without a parent; addView in initKeyboardHeader then gives it FrameLayout's
        // default layout params.
        return inflater.inflate(R.layout.keyboard_header, null);
    }

    /**
     * Method for setting click listener to predefined button
     * @param clickListener currently ignored
     */
    protected void setOnPredefinedClickListener(View.OnClickListener clickListener) {
        // The clickListener argument is never used; a predefined button always takes its own label
        // as the entered value and confirms right away; buttons outside the min/max range are
        // disabled in loadPredefinedValues.
        predefinedValueButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView clickedButton = (TextView) v;
                // The label was written by StringHelper.formatStakeValue in loadPredefinedValues;
                // notifyAboutInputEnd turns it back into a double.
                KeyboardFragment.this.enteredValue = clickedButton.getText().toString();
                // Cleared before finishInput so the finished broadcast reports this value, not a
                // cancel; the display and the confirm-button check are bypassed.
                isInputCanceled = false;
                finishInput();
            }
        };
    }

    protected void setup(ViewGroup root) {
        keyboardLayout = (ViewGroup) root.findViewById(R.id.ssk_keyboard_layout);

        setupRootContainer(root);
        setupStakeViews(root);
        // Must run before the next line, which passes the predefinedValueButtonListener field this
        // call fills in.
        setOnPredefinedClickListener(null);
        setupPredefinedValuesButtons(root, predefinedValueButtonListener);
        setupDigitButtons(root);
        setupSubmitButtons(root);

        // Runs last because it writes to the stake views and highlights predefined buttons set up
        // above.
        prepareToShowing();
    }

    protected void initFileldsFromArguments() {
        parameters = getKeyboardParameters();
    }

    private int getInstanceId() {
        // Bundle.getInt returns 0 when the key is absent.
        return getArguments().getInt(EXTRA_INSTANCE_ID);
    }

    private KeyboardParameters getKeyboardParameters() {
        // The arguments must carry this parcelable; parameters is read throughout setup and
        // validation.
        return getArguments().getParcelable(EXTRA_KEYBOARD_PARAMS);
    }

    protected void setupRootContainer(View root) {
        rootLayout = (ViewGroup) root.findViewById(R.id.ssk_root_layout);

        //set up root layout
        ShapeDrawable firstLayer = new ShapeDrawable();
        firstLayer.getPaint().setStyle(Paint.Style.FILL);
        // Fully transparent black: the starting state before the dim fades in.
        firstLayer.getPaint().setColor(Color.argb(0, 0, 0, 0));

        ShapeDrawable secondLayer = new ShapeDrawable();
        secondLayer.getPaint().setStyle(Paint.Style.FILL);
        // Alpha 127 of 255 gives roughly a half-transparent black dim behind the keypad.
        secondLayer.getPaint().setColor(Color.argb(127, 0, 0, 0));

        setContainerBackground(rootLayout, firstLayer, secondLayer);

        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch listener returning true stops the view's own onTouchEvent from running,
                // so it is called by hand to keep the click listener set after the enter animation
                // working.
                rootLayout.onTouchEvent(event);
                // Consumes every touch on the dimmed area so it never reaches views behind the
                // keyboard.
                return true;
            }
        });
    }

    protected void setupStakeViews(ViewGroup root) {
        stakeCurrencyTextView = (TextView) root.findViewById(R.id.ssk_stake_currency);
        stakeFooterTextView = (TextView) root.findViewById(R.id.bslip_list_item_stake_footer);
        stakeValueTextView = (TextView) root.findViewById(R.id.ssk_stake_value);
        this.stakeValueContainer = root.findViewById(R.id.ssk_stake_value_container);

        stakeValueTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are otherwise always set to equal values, so toggling both keeps the
                // highlight matching replace mode; selectText redraws the span in the new color.
                isStakeFormatMode = !isStakeFormatMode;
                clearTextOnKeyPress = !clearTextOnKeyPress;
                selectText(stakeValueTextView);
            }
        });
    }

    protected void setupPredefinedValuesButtons(ViewGroup root, View.OnClickListener listener) {
        // retrieve predefined value button views
        predefinedValuesButtons = new FontFitTextView[] {
                (FontFitTextView) root.findViewById(R.id.ssk_predefined_stake_value_1),
                (FontFitTextView) root.findViewById(R.id.ssk_predefined_stake_value_2),
                (FontFitTextView) root.findViewById(R.id.ssk_predefined_stake_value_3),
                (FontFitTextView) root.findViewById(R.id.ssk_predefined_stake_value_4),
                (FontFitTextView) root.findViewById(R.id.ssk_predefined_stake_value_5) };

        // setup auto managed font text views
        TextSizeManager textSizeDecor = new TextAutoSizeManager();
        // One TextAutoSizeManager instance is shared by all five buttons.
        for (int i=0; i<predefinedValuesButtons.length; i++) {
            predefinedValuesButtons[i].setTextSizeManager(textSizeDecor);
            predefinedValuesButtons[i].setOnClickListener(listener);
        }

        // Fills labels and enabled states, then highlights the button matching the current
        // display.
        loadPredefinedValues();
    }

    protected void setupDigitButtons(View root) {
        View.OnTouchListener digitButtonsListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Acting on ACTION_DOWN reacts as soon as the key is touched rather than on
                // release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handleKeyPress((Button) v);
                }
                // Returning false lets the button still handle the touch itself, so its pressed
                // state shows.
                return false;
            }
        };

        // handleKeyPress appends the button's label, so each of these buttons must show exactly
        // its digit.
        setupDigitButton(root.findViewById(R.id.ssk_button_number_0), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_1), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_2), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_3), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_4), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_5), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_6), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_7), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_8), digitButtonsListener);
        setupDigitButton(root.findViewById(R.id.ssk_button_number_9), digitButtonsListener);


        Button pointButton = (Button) root.findViewById(R.id.ssk_button_number_point);
        setupDigitButton(pointButton, digitButtonsListener);
        // The label must equal the locale separator, because handleKeyPress checks for
        // StringHelper.getDecimalSeparator but appends the label text.
        pointButton.setText(StringHelper.getDecimalSeparator());

        Button deleteButton = (Button) root.findViewById(R.id.ssk_button_backspace);
        deleteButton.setText("\ue677");
        setupDigitButton(deleteButton, digitButtonsListener);
        // The backspace label is an icon glyph and only renders with the typeface from
        // FontIconSelector.
        deleteButton.setTypeface(FontIconSelector.getUsedTypeface(getActivity()));
    }

    private void setupDigitButton(View v, View.OnTouchListener digitButtonsListener) {
        v.setClickable(true);
        v.setOnTouchListener(digitButtonsListener);
    }

    protected void setupSubmitButtons(View root) {
        confirmButton = (Button) root.findViewById(R.id.ssk_ok_button);
        cancelButton = (Button) root.findViewById(R.id.ssk_cancel_button);

        View.OnClickListener submitButtonsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any button other than OK counts as cancel.
                isInputCanceled = (v.getId() != R.id.ssk_ok_button);

                // Cancel always closes; OK closes only when isEnteredValueValid agrees, and a
                // disabled confirm button delivers no clicks.
                if (isInputCanceled || isEnteredValueValid()) {
                    finishInput();
                }
            }
        };

        confirmButton.setOnClickListener(submitButtonsListener);
        cancelButton.setOnClickListener(submitButtonsListener);
    }

    //endregion
    //region Stuff

    protected void enableConfirmButton(final boolean isEnable){
        // Posting defers the change to the UI thread's queue, so isEnabled read in the same pass
        // still returns the previous state.
        confirmButton.post(new Runnable() {
            @Override
            public void run() {
                confirmButton.setEnabled(isEnable);
            }
        });
    }

    protected boolean checkMinRange(String minMaxStakeHintValueText, boolean fromServer){
        // The text is parsed with safeConvertToDouble before StakeHelper checks the minimum first,
        // then general validity.
        double minMaxStakeHintValue = StringHelper.safeConvertToDouble(minMaxStakeHintValueText);

        boolean isMinStakeSatisfied = false;

        // StakeHelper works from the application's current bet slip and this keyboard's currency.
        AbstractBetSlip betSlip = BetdroidApplication.instance().getBetSlip();
        StakeHelper stakeHelper = new StakeHelper(betSlip, parameters.currency);

        if(!stakeHelper.isStakeMoreThanMinimum(minMaxStakeHintValue, parameters.minimalStakeValue, parameters.isQuickBet())){
            CharSequence message = stakeHelper.getErrorMessage();
            // The helper's message is stored in infoMessage, but updateInfoMessage shows the fixed
            // minimum-stake toast.
            setInfoMessage(message);
            updateInfoMessage();
            isMinStakeSatisfied = false;
            enableConfirmButton(false);
        } else if(!stakeHelper.isStakeValueValid(minMaxStakeHintValue, parameters.isQuickBet(), fromServer)){
            CharSequence message = stakeHelper.getErrorMessage();
            setInfoMessage(message);
            updateInfoMessage();
            isMinStakeSatisfied = false;
            enableConfirmButton(false);
        }else {
            // Only when both checks pass is confirm enabled and true returned.
            enableConfirmButton(true);
            isMinStakeSatisfied = true;
            hideInfoMessage();
        }

        return isMinStakeSatisfied;
    }

    void updateInfoMessage(){
        // Always shows the minimum-stake toast built from parameters, regardless of infoMessage.
        showToastAboutMinimalValue(getActivity(), parameters.minimalStakeValue, parameters.currency);
    }

    void hideInfoMessage(){
    }

    boolean checkIsNotEnoughMoney(double minMaxStakeHintValue, boolean fromServer){
        // Returns true only above maximalStakeValue; at or below it, the minimum-stake toast is
        // shown and false returned. Example: max 100, value 150 gives true; value 80 gives a toast
        // and false.
        if(minMaxStakeHintValue <= parameters.maximalStakeValue){
            updateInfoMessage();
            return false;
        } else{
            return true;
        }
    }

    protected void prepareToShowing() {
        stakeCurrencyTextView.setText(parameters.currency);
        // An initial value of 0 or less shows an empty field; an empty string never triggers the
        // toast in checkStakeInput.
        setNewStakeValue(parameters.initialStakeValue > 0
            ? StringHelper.formatStakeValue(parameters.initialStakeValue)
            : "");
        // setNewStakeValue just cleared both flags through displayNewStakeValue; they are set back
        // so the first key replaces the initial value.
        isStakeFormatMode = true;
        clearTextOnKeyPress = true;
        // Redraws the text with the highlight color now that isStakeFormatMode is true.
        selectText(stakeValueTextView);

        updateColumknInfo();
    }

    private void updateColumknInfo() {
        if (AppHelper.getInstance().hasStakeColumns()) {
            // With stake columns, the footer replaces the currency label and shows column info
            // from the tax rate's column size.
            stakeFooterTextView.setVisibility(View.VISIBLE);
            stakeCurrencyTextView.setVisibility(View.GONE);

            String currency = parameters.currency;
            TaxationHelper.TaxRateInfo tax = SettingsManager.getTaxRateInfo();
            stakeFooterTextView.setText(StringHelper.getColumnsInfo(getActivity(), tax.columnSize, currency));
        }
    }

    protected void loadPredefinedValues() {
        // Called from setup and again on every onResume, so edited saved stakes show up when
        // returning.
        UserStakes userStakes = Prefs.getUserStakes(getActivity());

        for (int i = 0 ; i < predefinedValuesButtons.length; i++) {
            double stake_value = userStakes.getPredefinedStake(i);
            predefinedValuesButtons[i].setText(StringHelper.formatStakeValue(stake_value));
            // Buttons below the minimum stake or above the maximum stake are disabled.
            predefinedValuesButtons[i].setEnabled(stake_value >= parameters.minimalStakeValue
                    && stake_value <= parameters.maximalStakeValue);
        }

        highlightPredefinedValuesButtons();
    }

    protected void highlightPredefinedValuesButtons() {
        String text = getCurrentStakeValueText();

        int selectedCount = 0;
        // Labels are compared as exact text with the display, so "10" and "10.00" do not match.
        for (int i=0; i<predefinedValuesButtons.length; i++) {
            FontFitTextView btn = predefinedValuesButtons[i];
            if (btn.getText().toString().equals(text)) {
                selectedCount++;
            }

            // Only the first matching button is selected: with labels "5", "10", "10" and display
            // "10", the second is selected and the third is not.
            boolean isSelected = btn.getText().toString().equals(text) && (selectedCount == 1);
            btn.setSelected(isSelected);
        }
    }

    private void handleKeyPress(Button button) {
        if (button.getId() == R.id.ssk_button_backspace) {
            String oldValueText = getCurrentStakeValueText();
            // Backspace on an empty field does nothing.
            if (oldValueText.equals("")) {
                return;
            }

            // In replace mode, or with one character left, the field is cleared; otherwise the
            // last character goes, so "12.5" becomes "12.".
            if (!clearTextOnKeyPress && oldValueText.length() > 1) {
                String newStakeValue = oldValueText.substring(0, oldValueText.length() - 1);
                setNewStakeValue(newStakeValue);
            } else {
                setNewStakeValue("");
            }
        } else if (button.getId() == R.id.ssk_button_number_point) {
            String decimalSeparator = StringHelper.getDecimalSeparator();

            if (clearTextOnKeyPress) {
                // In replace mode the point key starts a fresh fraction, giving "0." for a dot
                // separator.
                String newStakeValue = "0" + decimalSeparator;
                setNewStakeValue (newStakeValue);
            } else {
                String newStakeValue = getCurrentStakeValueText();
                if (newStakeValue.equals("")) {
                    // An empty field also gets a leading zero, so the point key yields "0.", never
                    // a bare separator.
                    newStakeValue = "0";
                }

                // there is no decimal separator yet, append it
                if (!newStakeValue.contains(decimalSeparator)) {
                    newStakeValue += button.getText().toString();
                    setNewStakeValue(newStakeValue);
                }
            }
        } else { // handle numbers
            if (clearTextOnKeyPress) {
                setNewStakeValue(button.getText().toString());
            } else {
                String oldStake = getCurrentStakeValueText();
                // Pressing 0 when the field is exactly "0" is ignored to avoid "00".
                if (button.getId() != R.id.ssk_button_number_0 || !oldStake.equals("0")) {
                    String newStakeValue = getCurrentStakeValueText();
                    // A lone leading zero is replaced: "0" then 5 gives "5", while "0." then 5
                    // gives "0.5".
                    if(newStakeValue.equals("0")){
                        newStakeValue = "";
                    }
                    newStakeValue += button.getText().toString();
                    setNewStakeValue(newStakeValue);
                }
            }
        }
    }

    protected void setNewStakeValue(String stake) {
        // A rejected format leaves the display, enteredValue and the confirm state unchanged, so
        // the key press has no effect.
        if (isStakeCorrectFormatted(stake)) {
            checkStakeInput(stake);
            displayNewStakeValue(stake);
        }
    }

    protected void setStake(){
        // Keeps the highlight color in step with replace mode before redrawing.
        isStakeFormatMode = clearTextOnKeyPress ;
        // Shows the formatted value; enteredValue itself keeps the unformatted text.
        setBackgroundedText(formatMaxStakeValue(enteredValue, stakeFromServer));
        highlightPredefinedValuesButtons();
        // The server flag applies to one setStake call only.
        stakeFromServer = false;
    }

    protected String formatMaxStakeValue(String stake, boolean stakeFromServer){
        if(stakeFromServer) {
            // Server values are changed only here; other input is returned as is.
            if(BetdroidApplication.instance().getBrandConfig().showMaxStakeWithDecimalValue()) {
                double stakeAsDouble = StringHelper.safeConvertToDouble(stake);
                // The suffix check looks for a literal dot, independent of the locale separator.
                if(BetdroidApplication.instance().getBrandConfig().isStakeFormattingWithZeros() && (stake.endsWith(".0") || stake.endsWith(".00"))){
                    stake = UiHelper.doubleToStringMaxStakeFormatterWithoutZeros(0).format(stakeAsDouble);
                } else{
                    stake = UiHelper.doubleToStringMaxStakeFormatterWithoutZeros(2).format(stakeAsDouble);
                }
             } else{
                double stakeAsDouble = StringHelper.safeConvertToDouble(stake);
                // Without decimals the value is truncated toward zero: "123.75" becomes "123".
                stake = Integer.toString((int)stakeAsDouble);
            }
        }
        return stake;
    }
    protected void displayNewStakeValue(String stake) {
        // The span is built before the mode flag is cleared below, so it uses the color of the
        // mode in effect when the key was pressed.
        setBackgroundedText(stake);
        isStakeFormatMode = false;
        enteredValue = stake;
        // After any accepted value, later keys append instead of replacing.
        clearTextOnKeyPress = false;
        highlightPredefinedValuesButtons();
    }

    protected void setBackgroundedText(String stake) {
        Spannable newStakeSpan = new SpannableString(stake);
        // The span covers the whole string; an empty stake gets a zero-length span.
        newStakeSpan.setSpan(getBackgroundColorSpan(), 0, stake.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stakeValueTextView.setText(newStakeSpan);
    }

    private void selectText(TextView textView) {
        SpannableString spannableString = new SpannableString(textView.getText());
        // Re-wraps the current text so only its background color changes.
        spannableString.setSpan(getBackgroundColorSpan(), 0, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stakeValueTextView.setText(spannableString);
    }

    private BackgroundColorSpan getBackgroundColorSpan() {
        BackgroundColorSpan span;
        if (isStakeFormatMode) {
            // Highlight color marks the text as selected, meaning the next key replaces it.
            span = new BackgroundColorSpan(BetdroidApplication.instance().getResources().
                    getColor(R.color.stake_selection_keyboard_background_color));
        } else {
            span = new BackgroundColorSpan(BetdroidApplication.instance().getResources().
                    getColor(android.R.color.transparent));
        }
        return span;
    }

    protected void checkStakeInput(String stake) {
        if (isStakeValueInRange(stake)) {
            enableConfirmButton(true);
        } else {
            // The toast fires only when confirm was enabled and the text is non-empty, so once per
            // change from valid to invalid. Example, min 5: "10" then backspace to "1" toasts; a
            // further backspace to "" does not.
            if (confirmButton.isEnabled() && !stake.isEmpty()) {
                showToastAboutMinimalValue(getActivity(), parameters.minimalStakeValue, parameters.currency);
            }
            // The toast always names the minimum, even when the value is above the maximum.
            enableConfirmButton(false);
        }
    }

    protected boolean isEnteredValueValid() {
        // Returns true, so OK closes whenever it is enabled and clicked.
        return true;
    }

    protected boolean isStakeCorrectFormatted(String stake) {
        boolean isCorrect = true;
        int separator_position = stake.indexOf(StringHelper.getDecimalSeparator());
        if (separator_position == -1) { // no separation char
            // Without a separator at most seven characters are allowed, so "1234567" passes and
            // "12345678" is rejected.
            if (stake.length() > 7) {
                isCorrect = false;
            }
        } else {
            // At most two characters after the separator: "12.345" has the separator at 2 and
            // length 6, so 6 - 1 - 2 = 3 and it is rejected.
            if (stake.length() - 1 - separator_position > 2) { // number after the separator
                isCorrect = false;
            }
        }
        return isCorrect;
    }

    public static void showToastAboutMinimalValue(Context context, double minimalStake, String currency) {
        String minStakeValue = StringHelper.formatStakeValue(minimalStake);

        String text = context.getString(R.string.bslip_error_min_stake);
        // The string resource must take the formatted minimum and the currency, in that order.
        text = String.format(text, minStakeValue, currency);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected boolean isStakeValueInRange(String stakeString) {
        double stake = StringHelper.safeConvertToDouble(stakeString);
        // Inclusive at both ends; an unparsable string depends on what safeConvertToDouble
        // returns.
        return stake >= parameters.minimalStakeValue && stake <= parameters.maximalStakeValue;
    }

    protected String getCurrentStakeValueText() {
        // toString drops the spans, leaving the plain stake text.
        return stakeValueTextView.getText().toString();
    }

    public void finishInput() {
        if (!mFinishLock) {
            mFinishLock = true;
            // Removes the background-tap handler so taps during the exit animation do nothing.
            rootLayout.setOnClickListener(null);

            // Start animation.
            keyboardLayout.startAnimation(mExitAnimation);
        }
    }

    //endregion

    @Override
    public void onResume() {
        super.onResume();

        // Reload predefined buttons values.
        loadPredefinedValues();

        // The enter animation plays only on the first resume; later resumes only reload the
        // predefined values.
        if (!mStartLock) {
            mStartLock = true;

            // Start animation.
            keyboardLayout.startAnimation(mEnterAnimation);
        }
    }

    //region Broadcast receiver

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Runs before onCreateView has filled parameters, so notifyAboutInputStart reads the
        // arguments itself.
        notifyAboutInputStart();

        // The application context is enough to load the animations.
        Context context = activity.getApplicationContext();

        // Prepare animation.
        mExitAnimation = AnimationUtils.loadAnimation(context, R.anim.frag_slide_down_out);
        // Matches the 320 ms reverseTransition in the exit listener, so the dim and the slide end
        // together.
        mExitAnimation.setDuration(320);
        // Not kept after it ends; the listener pops the fragment at that moment.
        mExitAnimation.setFillAfter(false);
        mExitAnimation.setInterpolator(BwinAnimationUtils.ACCELERATE_INTERPOLATOR);
        mExitAnimation.setAnimationListener(mExitAnimationListener);

        // Prepare animation.
        mEnterAnimation = AnimationUtils.loadAnimation(context, R.anim.frag_slide_down_in);
        mEnterAnimation.setFillAfter(true);
        mEnterAnimation.setInterpolator(BwinAnimationUtils.DECELERATE_INTERPOLATOR);
        // The keypad slides in over 600 ms while the background fades in over 220 ms.
        mEnterAnimation.setDuration(600);
        mEnterAnimation.setAnimationListener(mEnterAnimationListener);
    }

    @Override
    public void onDetach() {
        // Sent before super.onDetach, while getActivity still returns the host activity.
        notifyAboutInputEnd();
        super.onDetach();
    }

    protected void notifyAboutInputStart() {
        Intent intent = new Intent();
        intent.setAction(ACTION_INPUT_STARTED);
        intent.putExtra(EXTRA_INSTANCE_ID, getInstanceId());
        // Reads the parameters straight from the arguments because this runs from onAttach, before
        // the parameters field is set.
        intent.putExtra(EXTRA_INITIAL_VALUE, getKeyboardParameters().initialStakeValue);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    protected void notifyAboutInputEnd() {
        Intent intent = new Intent();
        intent.setAction(ACTION_INPUT_FINISHED);
        intent.putExtra(EXTRA_INSTANCE_ID, getInstanceId());
        intent.putExtra(EXTRA_INPUT_CANCELED, isInputCanceled);
        // The text value, formatted or typed, is converted to a double for receivers.
        intent.putExtra(EXTRA_ENTERED_VALUE, StringHelper.safeConvertToDouble(enteredValue));
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    //endregion
    //region Animation listener

    private Animation.AnimationListener mEnterAnimationListener = new AnimationListenerAdapter() {
        @Override
        public void onAnimationStart(Animation animation) {
            super.onAnimationStart(animation);

            // Fades the dim in from the transparent layer to the half-black one.
            mTransitionDrawable.startTransition(220);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);

            // The background-tap handler is installed only after the keypad is fully in, so early
            // taps cannot close it; closing this way leaves isInputCanceled as is, true unless set
            // otherwise.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // if user closes StakeStelectionKeyboard, so we do not make a new stake
                    if (!mFinishLock) {
                        finishInput();
                    }
                }
            });
        }
    };

    private Animation.AnimationListener mExitAnimationListener = new AnimationListenerAdapter() {

        @Override
        public void onAnimationStart(Animation animation) {
            super.onAnimationStart(animation);
            // reverse transition drawable
            mTransitionDrawable.reverseTransition(320);
        }

        // Popping the back stack removes the fragment, which leads to onDetach and the finished
        // broadcast.
        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationStart(animation);
            // remove fragment from backstack
            getActivity().getSupportFragmentManager().popBackStack();
        }
    };

    //endregion

//region Public interface

    public Boolean getIsQuickBet(){
        // The quick-bet flag from the parameters; also passed to StakeHelper in checkMinRange.
        return parameters.isQuickBet();
    }

    public String getBetSign() {
        return parameters.getBetSign();
    }

    public Boolean getIsMaxLocked(){
        return parameters.isMaxLocked();
    }

    /**
     * Null until checkMinRange has recorded a failed check.
     */
    public CharSequence getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(CharSequence infoMessage) {
        this.infoMessage = infoMessage;
    }

//endregion
}
