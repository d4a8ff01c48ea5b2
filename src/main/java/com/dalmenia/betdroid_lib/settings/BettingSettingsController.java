/*
 * Drives the betting settings screen, binding stake inputs, odds-format icons and early-payout
 * checkboxes to a settings object held by the superclass. Each change is written to that object
 * and to the bet slip's own BettingSettings, the full settings are sent through
 * SettingsManager.sendUserSettingsToPOS, and the value is stored in Prefs. initializeListeners
 * must run before initializeControls, since initFormatOddsControls hands mClickListener to
 * initRadioView. initializeControls must run before registerListeners, which dereferences the view
 * fields. Handlers finish with notifyDataChanged, which reads the settings back into every
 * control.
 */
package com.dalmenia.betdroid_lib.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.keyboard.ExtendedKeyboardListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardHelper;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardListener;
import com.dalmenia.betdroid_lib.betslip.keyboard.KeyboardParameters;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.FontFitTextView;
import com.dalmenia.betdroid_lib.ui.view.RFontIconTextView;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TaxationHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class BettingSettingsController extends AbstractOptionsController
{
    protected final SettingsManager mSettingsManager = mApplication.getSettingsManager();
    /**
     * The bet slip's settings object, updated alongside mBettingSettings in every setter so the
     * two stay in step.
     */
    protected final BettingSettings mBetSlipSettings = mApplication.getBetSlip()
                                                       .getBettingSettings();

    private FontFitTextView mDefaultStakeInput;

    /**
     * Five preset inputs, mapped to predefined stake indexes 0 to 4 both when displayed and when
     * the keyboard returns a value.
     */
    private FontFitTextView mPreStakeInput1;
    private FontFitTextView mPreStakeInput2;
    private FontFitTextView mPreStakeInput3;
    private FontFitTextView mPreStakeInput4;
    private FontFitTextView mPreStakeInput5;

    /**
     * Three icons acting as one radio group; updateOddsFormatControls marks as active the one
     * whose constant equals the stored format.
     */
    private RFontIconTextView mOddsEuIcon;
    private RFontIconTextView mOddsUkIcon;
    private RFontIconTextView mOddsUsIcon;

    private CheckBox          mAcceptAnyPayouts;
    private CheckBox          mShowConfirmationPayout;

    /**
     * One click listener is shared by the six stake inputs and the three odds icons; it dispatches
     * by view type first, then by id.
     */
    private View.OnClickListener         mClickListener;
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

    public BettingSettingsController(HomeActivity context, View contentView)
    {
        // The superclass receives a new BettingSettings built from the activity context.
        super(context, new BettingSettings(context), contentView);
    }

    @Override
    protected boolean isLoggedIn()
    {
        return Authorize.instance().isLoggedIn();
    }

    @Override
    protected boolean isOddsAcceptanceVisible()
    {
        return true;
    }

    @Override
    protected void initializeListeners()
    {
        super.initializeListeners();

        mClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final int id = v.getId();

                // The type test comes before any id test, so every FontFitTextView opens the
                // keyboard; returning skips the refresh because nothing changes until the keyboard
                // reports input.
                if (v instanceof FontFitTextView)
                {
                    openKeyboardFragment((FontFitTextView) v);
                    return;
                }
                else if (id == R.id.radio_odds_format_eu)
                {
                    setOddsFormat(OddsFormatter.EU_ODDS);
                }
                else if (id == R.id.radio_odds_format_uk)
                {
                    setOddsFormat(OddsFormatter.UK_ODDS);
                }
                else if (id == R.id.radio_odds_format_us)
                {
                    setOddsFormat(OddsFormatter.US_ODDS);
                }
                else
                {
                    // Unknown ids return without refreshing the controls.
                    return;
                }

                // Rereading all settings moves the active marker to the newly chosen odds icon.
                notifyDataChanged();
            }
        };

        mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                final int id = buttonView.getId();

                if (id == R.id.betting_settings_any_payouts)
                {
                    // These setters are this class's overrides, so a toggle also reaches the bet
                    // slip, the POS call and Prefs.
                    setAcceptAnyPayout(isChecked);
                }
                else if (id == R.id.betting_settings_confirmation_payout)
                {
                    setShowPayoutConfirmationWithdrawal(isChecked);
                }
                else
                {
                    return;
                }

                notifyDataChanged();
            }
        };
    }

    @Override
    protected void initializeControls(View view)
    {
        super.initializeControls(view);
        initDefaultStakeControls(view);
        initPresetStakesControls(view);
        initFormatOddsControls(view);
        initEarlyPayoutControls(view);
    }

    private void initDefaultStakeControls(View view)
    {
        String currency = mBettingSettings.getUserCurrency();
        // With stake columns, column info is appended to the header; otherwise the currency goes
        // in a separate label further down.
        if ( AppHelper.getInstance().hasStakeColumns() )
        {
            TextView defaultStakeHeader = (TextView) view.findViewById(R.id.betting_settings_default_stake_header);
            TaxationHelper.TaxRateInfo taxRateInfo = SettingsManager.getTaxRateInfo();

            String columnsInfo = StringHelper.getColumnsInfo(mContext, taxRateInfo.columnSize, currency);
            // The existing header text is kept and the column info is added in brackets, e.g.
            // "Default stake" becomes "Default stake (<columnsInfo>)".
            defaultStakeHeader.setText(defaultStakeHeader.getText() + " (" + columnsInfo + ")");
        }

        mDefaultStakeInput = (FontFitTextView) view.findViewById(R.id.betting_settings_default_stake_input);

        final ViewGroup stakesControlsContainer = (ViewGroup) view.findViewById(R.id.betting_settings_preset_stakes_controls_container);
        // Input width is the screen width minus one padding per gap, split evenly between the
        // children of the stakes container.
        int quantityStakesAndDefaultStake = stakesControlsContainer.getChildCount();

        // There is one more gap than there are children, e.g. 6 children with 10px padding give
        // 70px of margins.
        float inputMargins = mContext.getResources().getDimension(R.dimen.betting_settings_controls_padding) * (quantityStakesAndDefaultStake + 1);
        // With a 1080px screen, (1080 - 70) / 6 = 168.33, which the int cast below truncates to
        // 168px.
        float defaultWidth = (UiHelper.getScreenSize(mContext).x - inputMargins) / quantityStakesAndDefaultStake;

        mDefaultStakeInput.getLayoutParams().width = (int) defaultWidth;
        if ( ! AppHelper.getInstance().hasStakeColumns() )
        {
            TextView currencyView = (TextView) view.findViewById(R.id.betting_settings_default_stake_currency);
            currencyView.setText(currency);
        }
    }

    private void initPresetStakesControls(View view)
    {
        String preStakeTitle = mContext.getString(R.string.betting_settings_preset_stakes_title_ref);
        // The currency is wrapped in brackets before formatting, e.g. "EUR" becomes "(EUR)", which
        // fills the %s in the title pattern.
        String currency = String.format("(%s)", mBettingSettings.getUserCurrency());

        TextView presetStakesHeader = (TextView) view.findViewById(R.id.betting_settings_preset_stakes_header);
        presetStakesHeader.setText(String.format(preStakeTitle, currency));

        mPreStakeInput1 = (FontFitTextView) view.findViewById(R.id.betting_settings_preset_1);
        mPreStakeInput2 = (FontFitTextView) view.findViewById(R.id.betting_settings_preset_2);
        mPreStakeInput3 = (FontFitTextView) view.findViewById(R.id.betting_settings_preset_3);
        mPreStakeInput4 = (FontFitTextView) view.findViewById(R.id.betting_settings_preset_4);
        mPreStakeInput5 = (FontFitTextView) view.findViewById(R.id.betting_settings_preset_5);
    }

    private void initFormatOddsControls(View view)
    {
        mOddsEuIcon = initRadioView(view, R.id.radio_odds_format_eu, R.string._odd_format_eu, mClickListener);
        mOddsUkIcon = initRadioView(view, R.id.radio_odds_format_uk, R.string._odd_format_uk, mClickListener);
        mOddsUsIcon = initRadioView(view, R.id.radio_odds_format_us, R.string._odd_format_us, mClickListener);
    }

    private void initEarlyPayoutControls(View view)
    {
        mAcceptAnyPayouts       = (CheckBox) view.findViewById(R.id.betting_settings_any_payouts);
        mShowConfirmationPayout = (CheckBox) view.findViewById(R.id.betting_settings_confirmation_payout);

        // Only visibility depends on the feature flag: the checkboxes still get listeners and have
        // their checked state set while hidden.
        if (!mBettingSettings.isEarlyPayoutFeatureEnabled())
        {
            view.findViewById(R.id.betting_settings_early_payout).setVisibility(View.GONE);
            mAcceptAnyPayouts.setVisibility(View.GONE);
            mShowConfirmationPayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void registerListeners()
    {
        super.registerListeners();

        // The odds icons are not wired here; they received mClickListener through initRadioView.
        mDefaultStakeInput.setOnClickListener(mClickListener);

        mPreStakeInput1.setOnClickListener(mClickListener);
        mPreStakeInput2.setOnClickListener(mClickListener);
        mPreStakeInput3.setOnClickListener(mClickListener);
        mPreStakeInput4.setOnClickListener(mClickListener);
        mPreStakeInput5.setOnClickListener(mClickListener);

        // CompoundButton fires this listener only on an actual state change, so the setChecked
        // calls in the refresh after a toggle do not call back again.
        mAcceptAnyPayouts.setOnCheckedChangeListener(mCheckedChangeListener);
        mShowConfirmationPayout.setOnCheckedChangeListener(mCheckedChangeListener);
    }

    @Override
    protected void unregisterListeners()
    {
        super.unregisterListeners();

        // Clears the same views registerListeners wired, in a different order that has no effect.
        mPreStakeInput1.setOnClickListener(null);
        mPreStakeInput2.setOnClickListener(null);
        mPreStakeInput3.setOnClickListener(null);
        mPreStakeInput4.setOnClickListener(null);
        mPreStakeInput5.setOnClickListener(null);
        mDefaultStakeInput.setOnClickListener(null);

        mAcceptAnyPayouts.setOnCheckedChangeListener(null);
        mShowConfirmationPayout.setOnCheckedChangeListener(null);
    }

    @Override
    protected void updateControls()
    {
        super.updateControls();
        updateInputDefaultControl();
        updateInputPreStakesControls();
        updateOddsFormatControls();
        updateEarlyPayoutControls();
    }

    @Override
    protected void notifyDataChanged()
    {
        // Notifying here means only redrawing the controls from the stored settings.
        updateControls();
    }

    private void updateInputDefaultControl()
    {
        mDefaultStakeInput.setText(mBettingSettings.getDefaultStake());
    }

    private void updateInputPreStakesControls()
    {
        mPreStakeInput1.setText(mBettingSettings.getPredefinedStake(0));
        mPreStakeInput2.setText(mBettingSettings.getPredefinedStake(1));
        mPreStakeInput3.setText(mBettingSettings.getPredefinedStake(2));
        mPreStakeInput4.setText(mBettingSettings.getPredefinedStake(3));
        mPreStakeInput5.setText(mBettingSettings.getPredefinedStake(4));
    }

    private void updateOddsFormatControls()
    {
        // If the stored format matches none of the three constants, no icon is active.
        mOddsEuIcon.setActive(mBettingSettings.getOddsFormat().equals(OddsFormatter.EU_ODDS));
        mOddsUkIcon.setActive(mBettingSettings.getOddsFormat().equals(OddsFormatter.UK_ODDS));
        mOddsUsIcon.setActive(mBettingSettings.getOddsFormat().equals(OddsFormatter.US_ODDS));
    }

    private void updateEarlyPayoutControls()
    {
        mAcceptAnyPayouts.setChecked(mBettingSettings.isAcceptAnyPayouts());
        mShowConfirmationPayout.setChecked(mBettingSettings.isShowPayoutConfirmWithdrawal());
    }


    private void openKeyboardFragment(FontFitTextView input)
    {
        // The keyboard starts from the input's current text, parsed by safeConvertToDouble, and
        // uses the bet slip's minimum stake as its lower bound.
        KeyboardParameters keyboardParams = new KeyboardParameters()
                .setMinimalStakeValue(BetdroidApplication.instance().getBetSlip().getMinimumStake())
                .setInitialStake(StringHelper.safeConvertToDouble(input.getText().toString()))
                .setKeyboardType(KeyboardHelper.MAX_STAKE_KEYBOARD_TYPE)
                .setCurrency(mBettingSettings.getUserCurrency())
                .setMaxLocked(true)
                .setHidePredefinedStakes( true );

        // The result comes back asynchronously through the listener built for this particular
        // input view.
        KeyboardHelper.getInstance(mContext).showKeyboard(mHomeActivity, keyboardParams, getKeyboardListener(input));
    }

    private KeyboardListener getKeyboardListener(final View view)
    {
        // The anonymous listener captures the tapped view, and its id later decides which setting
        // receives the value.
        return new ExtendedKeyboardListener(view)
        {
            @Override
            public void onKeyboardEndInput(boolean canceled, double enteredValue)
            {
                // The superclass handler runs first, whether or not input was canceled.
                super.onKeyboardEndInput(canceled, enteredValue);
                // A canceled entry leaves the settings untouched and skips the refresh.
                if ( ! canceled )
                {
                    int id = view.getId();
                    // Every target gets the value formatted by DOUBLE_HALF_FORMATTER; only the
                    // default stake also receives the raw double, which is stored in Prefs.
                    String enteredValueString = UiHelper.DOUBLE_HALF_FORMATTER.format(enteredValue);
                    if (id == R.id.betting_settings_default_stake_input)
                    {
                        setDefaultStake(enteredValue, enteredValueString);
                    }
                    else if (id == R.id.betting_settings_preset_1)
                    {
                        setPredefinedStake(0, enteredValueString);
                    }
                    else if (id == R.id.betting_settings_preset_2)
                    {
                        setPredefinedStake(1, enteredValueString);
                    }
                    else if (id == R.id.betting_settings_preset_3)
                    {
                        setPredefinedStake(2, enteredValueString);
                    }
                    else if (id == R.id.betting_settings_preset_4)
                    {
                        setPredefinedStake(3, enteredValueString);
                    }
                    else if (id == R.id.betting_settings_preset_5)
                    {
                        setPredefinedStake(4, enteredValueString);
                    }
                    // The refresh runs even if the id matched none of the branches.
                    notifyDataChanged();
                }
            }
        };
    }

    @Override
    public void setDefaultStake(double doubleValue, String value)
    {
        // The setters share one order: superclass settings, bet slip settings, POS send, then
        // Prefs. The POS call comes after both in-memory updates, so the payload holds the new
        // value.
        super.setDefaultStake(doubleValue, value);
        mBetSlipSettings.setDefaultStake(value);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setDefaultStakeValue(mContext, doubleValue);
    }

    @Override
    public void setPredefinedStake(int index, String value)
    {
        super.setPredefinedStake(index, value);
        mBetSlipSettings.setPredefinedStake(index, value);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        // Prefs stores the formatted string at the same index used for the in-memory settings.
        Prefs.setPredefinedUserStakeByIndex(mContext, value, index);
    }

    @Override
    public void setOddsChangesAcceptance(SettingsEnums.OddsChangesAcceptance acceptance)
    {
        super.setOddsChangesAcceptance(acceptance);
        mBetSlipSettings.setOddsChangesAcceptance(acceptance);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setOddsChangesAcceptance(mContext, acceptance);

        // Exactly one tracker flag is true for ACCEPT_ANY or ACCEPT_HIGHER; DO_NOT_ACCEPT sends
        // false to both.
        CapptainSdkTracker.handleAnyOddsActivated(acceptance == SettingsEnums.OddsChangesAcceptance.ACCEPT_ANY);
        CapptainSdkTracker.handleHigherOddsActivated(acceptance == SettingsEnums.OddsChangesAcceptance.ACCEPT_HIGHER);
    }

    @Override
    public void setOddsFormat(String format)
    {
        super.setOddsFormat(format);
        mBetSlipSettings.setOddsFormat(format);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setOddsFormat(mContext, format);
    }

    /**
     * The checkbox is inverted here: checked means the dialog is not shown, so isChecked true
     * stores false in both settings objects and in Prefs.
     */
    @Override
    public void setShowAcceptAnyOddsChangingDialog(boolean isChecked)
    {
        mBettingSettings.setShowAcceptAnyOddsChangingDialog(!isChecked);
        mBetSlipSettings.setShowAcceptAnyOddsChangingDialog(!isChecked);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setShowAcceptAnyOddsChangingDialog(mContext, !isChecked);
    }

    /**
     * Inverted in the same way as the any-odds dialog setting.
     */
    @Override
    public void setShowAcceptHigherOddsChangingDialog(boolean isChecked)
    {
        mBettingSettings.setShowAcceptHigherOddsChangingDialog(!isChecked);
        mBetSlipSettings.setShowAcceptHigherOddsChangingDialog(!isChecked);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setShowAcceptHigherOddsChangingDialog(mContext, !isChecked);
    }

    @Override
    public void setBetPlacementConfirmation(boolean isChecked)
    {
        // Not inverted: a checked box means the placement confirmation is skipped.
        mBettingSettings.setSkipBetPlacementConfirmation(isChecked);
        mBetSlipSettings.setSkipBetPlacementConfirmation(isChecked);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setSkipBetPlacementConfirmation(mContext, isChecked);
    }

    @Override
    public void setAcceptAnyPayout(boolean isChecked)
    {
        mBettingSettings.setAcceptAnyPayouts(isChecked);
        mBetSlipSettings.setAcceptAnyPayouts(isChecked);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setPayoutAcceptAnyChanges(mContext, isChecked);
    }

    @Override
    public void setShowPayoutConfirmationWithdrawal(boolean isChecked)
    {
        mBettingSettings.setShowPayoutConfirmWithdrawal(isChecked);
        mBetSlipSettings.setShowPayoutConfirmWithdrawal(isChecked);
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setPayoutWithShowingConfirmPage(mContext, isChecked);
    }

    @Override
    public void setPushNotification(boolean isChecked)
    {
        // Notification flags live in a nested options object on each settings instance; push,
        // unlike email and SMS, sends no tracker event.
        mBettingSettings.getNotificationOptions().setPushEnabled( isChecked );
        mBetSlipSettings.getNotificationOptions().setPushEnabled( isChecked );
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setPushNotificationsEnabled(mContext, isChecked);
    }

    @Override
    public void setEmailNotification(boolean isChecked)
    {
        mBettingSettings.getNotificationOptions().setEmailEnabled( isChecked );
        mBetSlipSettings.getNotificationOptions().setEmailEnabled( isChecked );
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setEmailNotificationChecked(mContext, isChecked);

        CapptainSdkTracker.handleEmailActivated(isChecked);
    }

    @Override
    public void setSmsNotification(boolean isChecked)
    {
        mBettingSettings.getNotificationOptions().setSMSEnabled( isChecked );
        mBetSlipSettings.getNotificationOptions().setSMSEnabled( isChecked );
        mSettingsManager.sendUserSettingsToPOS(mBettingSettings);
        Prefs.setSMSNotificationChecked(mContext, isChecked);

        CapptainSdkTracker.handleSmsActivated(isChecked);
    }
}
