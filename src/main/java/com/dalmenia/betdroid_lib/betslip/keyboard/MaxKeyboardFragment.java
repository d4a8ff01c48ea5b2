/*
 * Provides a stake keyboard whose last predefined button requests the maximum allowed stake. It
 * also shows an info area with an error message or a tappable deposit link when the balance is too
 * low. The Max button is switched on and off by login callbacks, by lock and unlock local
 * broadcasts, and by loadPredefinedValues. A Max tap goes to BetPlacementCheckModeLogic, which is
 * built with this fragment as its listener, and the results come back through onCheckStakeInRange
 * or the error callbacks. The login listener and the broadcast receiver are added in onResume and
 * removed in onPause, so these events reach the fragment only while it is resumed.
 */
package com.dalmenia.betdroid_lib.betslip.keyboard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.BetPlacementCheckModeLogic;
import com.dalmenia.betdroid_lib.betslip.IOnCheckMaxBetListener;
import com.dalmenia.betdroid_lib.betslip.MS2BetRequestInfo;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.settings.stakes.UserStakes;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.view.FontFitTextView;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.TextAutoSizeManager;
import com.dalmenia.betdroid_lib.ui.view.TextSizeManager;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.List;

public class MaxKeyboardFragment extends KeyboardFragment implements IOnCheckMaxBetListener {
    private TextView infoMessageTextView;
    private FrameLayout infoContainer;
    /**
     * Application context taken at construction, so resource lookups in posted runnables and
     * helpers do not depend on the fragment still having an activity.
     */
    private final Context appContext = BetdroidApplication.instance().getApplicationContext();
    /**
     * Stays null when predefined stakes are hidden; the Max button is in the hidden row then, so
     * the click path that uses it cannot be reached from the screen.
     */
    private BetPlacementCheckModeLogic maxStakeCheckModeController;
    private ProgressBar mMaxProgress;
    /**
     * Maps the two action strings sent by OnBetStateChangeListener to disabling or enabling the
     * Max button; any other action is ignored.
     */
    private BroadcastReceiver keyboardEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_max_stake_lock")) {
                disableMaxButton();
            } else if (intent.getAction().equals("action_max_stake_unlock")) {
                enableMaxButton();
            }
        }
    };
    /**
     * Logout disables Max, re-applies the message state and may close the keyboard in the
     * hidden-stakes mode; login enables Max; a failed login disables it.
     */
    LoginListener loginListener = new LoginListener() {
        @Override
        public void receiveLogoutMessage() {
            disableMaxButton();
            restoreMessageState();
            closeOnLogoutForBettingSettings();
        }

        @Override
        public void receiveLoginMessage() {
            enableMaxButton();
            restoreMessageState();
        }

        @Override
        public void receiveLoginFailMessage() {
            disableMaxButton();
            restoreMessageState();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        if(!parameters.isHidePredefinedStakes()) {
            // The cast requires the hosting activity to be a HomeActivity.
            maxStakeCheckModeController = new BetPlacementCheckModeLogic(this, getIsQuickBet() ,(HomeActivity) getActivity());
        }
        // The helper's init sets a movement method on infoMessageTextView, so this must run after
        // createInfoView has assigned that view.
        depositMessageWithLink = new DepositLickClickableContentHelper();
        return view;
    }

    @Override
    protected View onCreateKeyboardsHeaderView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.max_stake_keyboard_header, null);

        infoContainer = (FrameLayout) view.findViewById(R.id.info_message_container);
        // Clearing first leaves the container holding exactly one freshly inflated info view.
        infoContainer.removeAllViews();
        infoContainer.addView(createInfoView(inflater));

        return view;
    }

    /**
     * The same receiver object is registered for both actions, so the single unregisterReceiver
     * call in onPause removes it for both filters.
     */
    protected void registerBetStateReceiver() {
            LocalBroadcastManager.getInstance(AppHelper.getInstance().getCurrentActivity()).registerReceiver(keyboardEventsReceiver,
                    new IntentFilter("action_max_stake_lock"));
            LocalBroadcastManager.getInstance(AppHelper.getInstance().getCurrentActivity()).registerReceiver(keyboardEventsReceiver,
                    new IntentFilter("action_max_stake_unlock"));

    }

    @Override
    public void setupStakeViews(ViewGroup view){
        super.setupStakeViews(view);
        // The info area starts hidden once the stake views are set up.
        updateDepositeViewVisibility(false);
    }

    @SuppressLint("InflateParams")
    private View createInfoView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.info_message_area, null);
        infoMessageTextView = (TextView)convertView.findViewById(R.id.info_message);

        FontIconTextView infoIcon = (FontIconTextView) convertView.findViewById(R.id.info_symbol);
        infoIcon.setText("\ue673");

        return convertView;
    }

    private void updateDepositeViewVisibility(final boolean isVisible) {
        // Posted so it runs on the UI thread after pending layout; it also re-applies the dark red
        // icon colour each time the area is shown or hidden.
        infoContainer.post(new Runnable() {
            @Override
            public void run() {
                FontIconTextView infoIcon = (FontIconTextView) infoContainer.findViewById(R.id.info_symbol);
                infoIcon.setTextColor(appContext.getResources().getColor(R.color.dark_red));
                infoContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void setOnPredefinedClickListener(final View.OnClickListener listener) {
        // Numeric buttons commit their stake directly when it passes the minimum check and the
        // balance covers it. The Max button instead asks the controller for the maximum stake,
        // passing the button, the bet sign and the spinner.
        predefinedValueButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView clickedView = (TextView) v;
                String numericValuesOrMax = clickedView.getText().toString();
                // The Max button is recognised by its label, compared case-insensitively, because
                // loadPredefinedValues writes that label onto the last button.
                if (!numericValuesOrMax.equalsIgnoreCase(appContext.getResources().getString(R.string.stake_selection_keyboard_max_bet_text))) {
                    enteredValue = clickedView.getText().toString();

                    // checkMinRange runs first and short-circuits the balance check; the balance
                    // check may rewrite enteredValue and show the deposit link.
                    if (checkMinRange(enteredValue, false) && !checkIsNotEnoughMoney(StringHelper.safeConvertToDouble(enteredValue), false)) {
                        isInputCanceled = false;
                        finishInput();
                    }
                } else {
                    maxStakeCheckModeController.checkBetMaxStake(predefinedValuesButtons[predefinedValuesButtons.length - 1], getBetSign(), mMaxProgress);
                }
            }
        };
    }

    @Override
    public void setupPredefinedValuesButtons(ViewGroup view, View.OnClickListener clickListener) {
        mMaxProgress = (ProgressBar) view.findViewById(R.id.maxProgressBar);

        // Five buttons; the last is the Max button, and every other method reaches it as the last
        // element of this array.
        predefinedValuesButtons = new FontFitTextView[] {
                (FontFitTextView)view.findViewById(R.id.ssk_predefined_stake_value_1),
                (FontFitTextView)view.findViewById(R.id.ssk_predefined_stake_value_2),
                (FontFitTextView)view.findViewById(R.id.ssk_predefined_stake_value_3),
                (FontFitTextView)view.findViewById(R.id.ssk_predefined_stake_value_4),
                (FontFitTextView)view.findViewById(R.id.ssk_predefined_stake_value_5),
        };

        // A single TextAutoSizeManager instance is shared by all five buttons.
        TextSizeManager textSizeManager = new TextAutoSizeManager();
        for (int j = 0; j < predefinedValuesButtons.length; j++) {
            predefinedValuesButtons[j].setTextSizeManager(textSizeManager);
            predefinedValuesButtons[j].setOnClickListener(clickListener);
        }

        loadPredefinedValues();
        view.findViewById(R.id.ssk_predefined_stake_values_layout).setVisibility(parameters.isHidePredefinedStakes() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadPredefinedValues() {

        // The last button gets the Max label and is enabled only when logged in and not
        // max-locked. Each other button shows stored stake j and is enabled only inside the
        // inclusive min–max range, e.g. min 0.5, max 1000: stake 1000 is enabled, stake 2000 is
        // disabled.
        UserStakes stakes = Prefs.getUserStakes(getActivity());
        for (int j = 0; j < predefinedValuesButtons.length; j++) {
            if (j == predefinedValuesButtons.length - 1) {
                predefinedValuesButtons[j].setText(getString(R.string.stake_selection_keyboard_max_bet_text));
                if(!Authorize.instance().isLoggedIn()) {
                    disableMaxButton();
                } else if(getIsMaxLocked()) {
                    disableMaxButton();
                } else {
                    enableMaxButton();
                }
            } else {
                final double stake_value = stakes.getPredefinedStake(j);
                predefinedValuesButtons[j].setText(StringHelper.formatStakeValue(stake_value));
                //to disable Button if predifined stake value less then minimal or more then maximal stake value
                predefinedValuesButtons[j].setEnabled(stake_value >= parameters.minimalStakeValue
                        && stake_value <= parameters.maximalStakeValue);
            }
        }

        highlightPredefinedValuesButtons();
    }

    @Override
    protected void setNewStakeValue(String stakeValue) {
        // Badly formatted input leaves everything unchanged. Otherwise the range check reuses the
        // stakeFromServer flag kept from the last max result.
        if(isStakeCorrectFormatted(stakeValue)) {
            final double value = StringHelper.safeConvertToDouble(stakeValue);

            checkMinRange(stakeValue, stakeFromServer);
            checkIsNotEnoughMoney(value, false);
            // checkIsNotEnoughMoney may have overwritten enteredValue with a formatted amount;
            // assigning here keeps the caller's value.
            enteredValue = stakeValue;
            clearTextOnKeyPress = false;
            highlightPredefinedValuesButtons();
        }
    }

    /**
     * A successful check needs no action in this keyboard.
     */
    @Override
    public void onCheckSuccess(List<MS2BetRequestInfo> bet) {
    }

    @Override
    public void onCheckStakeInRange(double minMaxStakeHintValue) {

        if( minMaxStakeHintValue < parameters.minimalStakeValue) {
            disableMaxButton();
            onStakeLessThanMinimum();
        } else {
            checkIsNotEnoughMoney(minMaxStakeHintValue, true);
        }
        confirmButton.setEnabled(true);
    }

    @Override
    boolean checkIsNotEnoughMoney(double minMaxStakeHintValue, boolean isFromServer) {
        boolean isNotEnoughMoney = false;
        if (!parameters.isHidePredefinedStakes() && Authorize.instance().isLoggedIn() && BetdroidApplication.instance().getUserData() != null) {
            enteredValue = formatMaxStakeValue(StringHelper.formatStakeValue(minMaxStakeHintValue), isFromServer);
            stakeFromServer = isFromServer;
            clearTextOnKeyPress = true;
            if (BetdroidApplication.instance().getUserData().getBalance().getAmount() >= minMaxStakeHintValue) {
                checkMinRange(StringHelper.formatStakeValue(minMaxStakeHintValue), stakeFromServer);
            } else {
                // Recreated if absent so the deposit message can still be shown.
                if (depositMessageWithLink == null) {
                    depositMessageWithLink = new DepositLickClickableContentHelper();
                }
                depositMessageWithLink.updatePressedState(false);
                isNotEnoughMoney = true;
            }
        }

        return isNotEnoughMoney;
    }


    @Override
    void updateInfoMessage() {
        // Text, visibility and stake display are updated together on the UI thread.
        // updateDepositeViewVisibility posts again, so the visibility change lands one step later.
        stakeValueTextView.post(new Runnable() {
            @Override
            public void run() {
                infoMessageTextView.setText(getInfoMessage());
                updateDepositeViewVisibility(true);
                setStake();
            }
        });

    }


    @Override
    void hideInfoMessage() {
        // infoContainer exists only once the header view has been built; before that there is
        // nothing to hide.
        if (infoContainer != null) {
            infoContainer.post(new Runnable() {
                @Override
                public void run() {
                    updateDepositeViewVisibility(false);
                    setStake();
                }
            });
        }
    }


    private void enableMaxButton(){
        // Posting lets callers from any thread change the button. getActivity() can be null once
        // the fragment is detached, and the catch logs that failure instead of crashing.
        predefinedValuesButtons[predefinedValuesButtons.length - 1].post(new Runnable() {
            @Override
            public void run() {
                try{
                    predefinedValuesButtons[predefinedValuesButtons.length - 1].setEnabled(true);
                    predefinedValuesButtons[predefinedValuesButtons.length - 1].setClickable(true);
                    predefinedValuesButtons[predefinedValuesButtons.length - 1].setTextColor(getActivity().getResources().getColor(R.color.stake_selection_keyboard_grey_text_color));
                    }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
       });
    }

    private void disableMaxButton(){
        // Uses appContext for the colour, so disabling does not depend on the fragment's activity.
        predefinedValuesButtons[predefinedValuesButtons.length - 1].post(new Runnable() {
            @Override
            public void run() {
                try{
                predefinedValuesButtons[predefinedValuesButtons.length - 1].setEnabled(false);
                predefinedValuesButtons[predefinedValuesButtons.length - 1].setClickable(false);
                predefinedValuesButtons[predefinedValuesButtons.length - 1].setTextColor(appContext.getResources().getColor(R.color.max_stake_disable));
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // Closes first if a logged-out user is in hidden-stakes mode, then listens for events.
        // clearTextOnKeyPress is set last because restoreMessageState's setNewStakeValue sets it
        // to false.
        closeOnLogoutForBettingSettings();
        Authorize.instance().addLoginListener(loginListener);
        registerBetStateReceiver();
        restoreMessageState();
        clearTextOnKeyPress = true;
    }

    /**
     * When logged out, the message is hidden; enteredValue is then replayed through
     * setNewStakeValue to rerun the range and balance checks.
     */
    private void restoreMessageState() {
        if(!Authorize.instance().isLoggedIn()) {
            hideInfoMessage();
        }
        setNewStakeValue(enteredValue);
    }

    private void closeOnLogoutForBettingSettings() {
        // With predefined stakes hidden, a logged-out user has the keyboard closed.
        if(!Authorize.instance().isLoggedIn()
                && parameters.isHidePredefinedStakes()) {
            finishInput();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Mirrors the registrations made in onResume.
        Authorize.instance().removeLoginListener(loginListener);
        unregisterBetStateReceiver();
    }

    private void unregisterBetStateReceiver() {
            LocalBroadcastManager.getInstance(AppHelper.getInstance().getCurrentActivity()).unregisterReceiver(keyboardEventsReceiver);
    }

    private void onStakeLessThanMinimum() {
        // The minimal stake and currency are passed as format arguments of the resource string.
        setInfoMessage(String.format(appContext.getResources().getString(R.string.max_stake_less_than_minimum, parameters.minimalStakeValue, parameters.currency)));
        updateInfoMessage();
    }

    @Override
    public void onUnexpectedError() {
        setInfoMessage(appContext.getResources().getString(R.string.max_stake_not_possible));
        updateInfoMessage();
    }

    public void onSessionTimedOutError() {
        setInfoMessage(appContext.getResources().getString(R.string.session_has_timed_out_message));
        updateInfoMessage();
    }

    /**
     * Singleton movement method that tracks a press on a DepositSpan. It shows the pressed colour
     * on touch down and fires the click only if the finger lifts inside the widget bounds. Touches
     * off the link reset it and fall through to scrolling behaviour.
     */
    public static class CustomLinkMovementMethod extends ScrollingMovementMethod {
        private static CustomLinkMovementMethod sInstance;
        private Rect rect;
        private int widgetY;
        private int widgetX;

        /**
         * Lazily created and shared, so rect and the press coordinates are shared by every
         * TextView using this instance.
         */
        public static MovementMethod getInstance() {
            if (sInstance == null)
                sInstance = new CustomLinkMovementMethod();
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                // Converts the touch to text-layout coordinates: subtract padding, add scroll,
                // e.g. x 120 with left padding 20 and no scroll gives 100.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                DepositSpan[] link = buffer.getSpans(off, off, DepositSpan.class);

                if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                        // The release point is moved into parent coordinates and tested against
                        // the widget rect captured on press; outside it, the press is cancelled
                        // and the link colour restored.
                        if( rect != null && rect.contains(widget.getLeft()+(int) event.getX(), widget.getTop() + (int) event.getY())) {
                                            link[0].onEndClick(widget);
                                    } else {
                                            link[0].onCancelClick(widget);
                                    }
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            // Remembers the press position in layout coordinates so cancel can
                            // find the same span later.
                            widgetY = y;
                            widgetX = x;
                            rect = new Rect(widget.getLeft(), widget.getTop(), widget.getRight(), widget.getBottom());
                            link[0].onStartClick(widget);
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                        }
                    // Consuming the event keeps the scrolling behaviour from also handling touches
                    // on the link.
                    return true;
                } else {
                    // A touch off the link clears the selection and resets any link pressed at the
                    // remembered position.
                    Selection.removeSelection(buffer);
                    cancel(layout, buffer, widget);
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                cancel(widget.getLayout(), buffer, widget);
            }

            return super.onTouchEvent(widget, buffer, event);
        }

        private void cancel(Layout layout, Spannable buffer, TextView widget) {
            try {
                // Looks up the span at the remembered press point; if none is there, indexing the
                // empty array throws and is caught, so cancelling without an earlier link press
                // does nothing.
                int line = layout.getLineForVertical(widgetY);
                int off = layout.getOffsetForHorizontal(line, widgetX);
                DepositSpan[] link = buffer.getSpans(off, off, DepositSpan.class);
                link[0].onCancelClick(widget);
            } catch(ArrayIndexOutOfBoundsException exc) {
                exc.printStackTrace();
            }

        }
    }

    /**
     * Shared by checkIsNotEnoughMoney and DepositSpan; created in onCreateView, or lazily when
     * missing.
     */
    private DepositLickClickableContentHelper depositMessageWithLink;

    /**
     * Owns the deposit message text and the single clickable span over its link part. Recolouring
     * swaps that span and republishes the text into the info area.
     */
    private class DepositLickClickableContentHelper {
        private SpannableString depositMessageWithLink;
        private int indexDepositNow;
        private int depositLinkMessageLength;
        private int resColorNotPressed = R.color.light_blue_highlight_link;
        private int resColorPressed = R.color.light_blue;
        private DepositSpan spannableText;

        public DepositLickClickableContentHelper(){
                init();
        }

        public DepositLickClickableContentHelper(int notPressedColor, int pressedColor){
                resColorNotPressed = notPressedColor;
                resColorPressed = pressedColor;
                init();
        }

        private void init(){
            String message = appContext.getString(R.string.deposit_now_message);
                String linkMessage = appContext.getString(R.string.link_deposit_message);
                String fullDepositeMessage = String.format(message, linkMessage);
                depositMessageWithLink = new SpannableString(fullDepositeMessage + " ");

                infoMessageTextView.setMovementMethod(CustomLinkMovementMethod.getInstance());

                // The span covers the first occurrence of the link text in the formatted message,
                // for the link text's length.
                indexDepositNow =  fullDepositeMessage.indexOf(linkMessage);
                depositLinkMessageLength = linkMessage.length();

                        setDefaultNotPressedLinkColour();

        }

        public void setDefaultNotPressedLinkColour() {
            final int notPressedLinkColor = appContext.getResources().getColor(resColorNotPressed);
                setDepositSpan(notPressedLinkColor);
        }

        public void setPressedLinkColour() {
            final int pressedLinkColor = appContext.getResources().getColor(resColorPressed) ;
                setDepositSpan(pressedLinkColor);
        }

        private void setDepositSpan(int color) {
            // A new span is created each time; updatePressedState removes the previous one first,
            // so only one span remains on the text.
            spannableText = new DepositSpan(color);
                depositMessageWithLink.setSpan(spannableText, indexDepositNow, indexDepositNow + depositLinkMessageLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public void setLinkColor(boolean isPressed) {
                if(isPressed) {
                        setPressedLinkColour();
                } else {
                        setDefaultNotPressedLinkColour();
                }
        }

        public void updatePressedState(boolean isPressed) {
                        // Order matters: drop the old span, add one with the new colour, then push
                        // the message to the info area and show it.
                        depositMessageWithLink.removeSpan(spannableText);
                        setLinkColor(isPressed);
                        applyChanges();
        }

        public void applyChanges() {
                setInfoMessage(depositMessageWithLink);
                updateInfoMessage();

        }

        public void setColorNotPressed(int color) {
                // Only the resource id changes; it takes effect at the next recolour.
                resColorNotPressed = color;
        }

        public void setColorPressed(int color) {
                resColorPressed = color;
        }
    }

    /**
     * The colour is fixed per instance; pressed and released looks are produced by replacing the
     * span rather than mutating it.
     */
    private class DepositSpan extends ClickableSpan {
                private int mTextColor;
                @SuppressLint("NewApi")
                public DepositSpan(int textColor) {
                        mTextColor = textColor;
                }
                @Override
                public void onClick(View widget) {

                    // The payment screen is told whether it was opened from the quick bet or the
                    // betslip keyboard.
                    PaymentWebViewActivity.PaymentCallPlace place  = getIsQuickBet() ?
                            PaymentWebViewActivity.PaymentCallPlace.QUICKBET_KEYBOARD : PaymentWebViewActivity.PaymentCallPlace.BETSLIP_KEYBOARD;
                    PaymentWebViewActivity.start(getActivity(), place, true);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // After the default link styling, the colour is overridden and underlining is
                    // forced.
                    super.updateDrawState(ds);
                        ds.setColor(mTextColor);
                        ds.setUnderlineText(true);
                }

                /* custom methods */
                public void onStartClick(View widget) {
                        // These three hooks are driven by CustomLinkMovementMethod; onEndClick
                        // restores the unpressed colour before opening the payment screen.
                        depositMessageWithLink.updatePressedState(true);
                }

                public void onEndClick(View widget) {
                        depositMessageWithLink.updatePressedState(false);
                        onClick(widget);
                }

                public void onCancelClick(View widget) {
                        depositMessageWithLink.updatePressedState(false);
                }
        }

}
