package com.dalmenia.betdroid_lib.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.eventbus.ApplicationEventBus;
import com.dalmenia.betdroid_lib.eventbus.GcmEvent;
import com.dalmenia.betdroid_lib.eventbus.GcmEvent.EventType;
import com.dalmenia.betdroid_lib.eventbus.GcmEventListener;
import com.dalmenia.betdroid_lib.pos.SMSNotificationData;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.settings.SettingsEnums.OddsChangesAcceptance;
import com.dalmenia.betdroid_lib.ui.ViewGroupController;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.RFontIconTextView;
import com.dalmenia.betdroid_lib.util.UiHelper;

public abstract class AbstractOptionsController extends ViewGroupController implements GcmEventListener,
	ApplicationSettings
{
	/**
	 * Application Bus
	 */
	protected final ApplicationEventBus mApplicationEventBus;

	/**
	 * Odds changes acceptance settings
	 */
	protected RFontIconTextView mDoNotAcceptOddsChangesIcon;
	protected RFontIconTextView mAcceptAnyOddsIcon;
	protected RFontIconTextView mAcceptHigherOddsIcon;

	/**
	 * Notification settings
	 */
	protected TextView mSmsCostTextView;
	protected CheckBox mApplicationNotification;// Push notification
	protected CheckBox mSmsNotification;
	protected CheckBox mEmailNotification;

	/**
	 * Bet placement confirmation control
	 */
	protected CheckBox mBetPlacementConfirmation;

	/**
	 * Betting settings
	 */
	protected final BettingSettings mBettingSettings;

	/**
	 * GCM
	 */
	private boolean isGcmRegistrationInProgress;
	private boolean isGcmRegistrationInitiatedHere;

	// -------------------------
	// Construction
	// -------------------------

	protected AbstractOptionsController(HomeActivity context, BettingSettings bettingSettings, View rootView)
	{
		super(context);
		mApplicationEventBus = mApplication.getEventBus();
		mBettingSettings = bettingSettings;
		initializeListeners();
		initializeControls(rootView);
		// Order matters: listeners must exist before initializeControls, because initRadioView
		// attaches mOptionsClickListener, and controls must exist before updateControls reads
		// them.
		updateControls();
	}

	// -------------------------
	// Implementation
	// -------------------------

	/**
	 * Returns true if the current user is logged in.
	 * 
	 * @return boolean true if the user is logged in, false otherwise.
	 */
	protected abstract boolean isLoggedIn();

	/**
	 * This method returns true if the odds acceptance option should be visible,
	 * otherwise returns false.
	 * 
	 * @return true if the odds acceptance controls should be visible
	 */
	protected abstract boolean isOddsAcceptanceVisible();

	// -------------------------
	// Initialization
	// -------------------------

	@Override
	protected void initializeListeners()
	{
		// Clicking the option already selected does nothing in onOddsAcceptanceClick, but
		// notifyDataChanged still runs.
		mOptionsClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int id = v.getId();
				if (id == R.id.radio_odds_do_not_accept_changes)
				{
					onOddsAcceptanceClick(OddsChangesAcceptance.DO_NOT_ACCEPT);
				}
				else if (id == R.id.radio_odds_accept_any_changes)
				{
					onOddsAcceptanceClick(OddsChangesAcceptance.ACCEPT_ANY);
				}
				else if (id == R.id.radio_odds_accept_higher_changes)
				{
					onOddsAcceptanceClick(OddsChangesAcceptance.ACCEPT_HIGHER);
				}
				// Runs even when a confirmation dialog was opened and nothing has been saved yet;
				// the dialog listener notifies again after its choice.
				notifyDataChanged();
			}
		};
		// Checkbox listeners are attached only in registerListeners, so setChecked calls made in
		// updateControls during construction do not trigger these handlers.
		mCheckedChangeListener = new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				int id = buttonView.getId();
				if (id == R.id.betting_settings_app_notification)
				{
					onApplicationNotificationClick(isChecked);
				}
				else if (id == R.id.betting_settings_email_notification)
				{
					setEmailNotification(isChecked);
				}
				else if (id == R.id.betting_settings_sms_notification)
				{
					setSmsNotification(isChecked);
				}
				else if (id == R.id.betting_settings_bet_placement_confirmation)
				{
					onBetPlacementConfirmationClick(isChecked);
				}
				notifyDataChanged();
			}
		};
	}

	@Override
	protected void initializeControls(View rootView)
	{
		initOddsChangesControls(rootView);
		initNotificationControls(rootView);
		initBetPlacementConfirmationControl(rootView);
	}

	private View.OnClickListener mOptionsClickListener;

	// Notification

	/**
	 * Initializes notification controls
	 */
	private void initNotificationControls(View rootView)
	{
		// SMS cost
		mSmsCostTextView = (TextView)rootView.findViewById(R.id.betting_settings_sms_cost);

		// Application notifications
		mApplicationNotification = (CheckBox)rootView.findViewById(R.id.betting_settings_app_notification);

		// SMS notification
		mSmsNotification = (CheckBox)rootView.findViewById(R.id.betting_settings_sms_notification);

		// Email notification
		mEmailNotification = (CheckBox)rootView.findViewById(R.id.betting_settings_email_notification);
	}

	// Odds changes acceptance

	private void initOddsChangesControls(View rootView)
	{
		// The click listener goes on the container, not the icon; the returned icon's parent is
		// assumed to be that container in updateOddsChangesControls.
		mAcceptHigherOddsIcon = initRadioView(rootView, R.id.radio_odds_accept_higher_changes,
			R.string.betplacement_oddchanges_acceptHigherOddsButton, mOptionsClickListener);
		mAcceptAnyOddsIcon = initRadioView(rootView, R.id.radio_odds_accept_any_changes,
			R.string.betplacement_oddchanges_acceptAnyOddsButton, mOptionsClickListener);
		mDoNotAcceptOddsChangesIcon = initRadioView(rootView, R.id.radio_odds_do_not_accept_changes,
			R.string.betplacement_oddchanges_doNotAcceptButton, mOptionsClickListener);
	}

	/**
	 * Bet placement confirmation
	 */
	private void initBetPlacementConfirmationControl(View rootView)
	{
		mBetPlacementConfirmation = (CheckBox)rootView.findViewById(R.id.betting_settings_bet_placement_confirmation);
	}

	// -------------------------
	// Helper init methods
	// -------------------------

	/**
	 * Initializes radio buttons controls from the layout.
	 * 
	 * @param rootView
	 *        root view
	 * @param radioContainerID
	 *        container id
	 * @param textID
	 *        text id - string
	 * @param clickListener
	 *        click linstener for controlling view
	 *        
	 * @return RFontIconTextView for further state changes.
	 */
	protected final RFontIconTextView initRadioView(View rootView, int radioContainerID, int textID,
		View.OnClickListener clickListener)
	{
		// Throws NullPointerException if radioContainerID or the icon/text children are missing
		// from the layout.
		ViewGroup container = (ViewGroup)rootView.findViewById(radioContainerID);
		RFontIconTextView ft = (RFontIconTextView)container.findViewById(R.id.radio_button_icon);

		TextView tvText = (TextView)container.findViewById(R.id.radio_button_text);
		tvText.setText(textID);

		container.setOnClickListener(clickListener);

		return ft;
	}

	// -------------------------
	// Model binding / updates from model 
	// -------------------------

	@Override
	protected void updateControls()
	{
		updateOddsChangesControls();
		updateNotificationsControls();
		updateBetPlacementConfirmationControl();
	}

	/**
	 * Sets the current odds acceptance for the controls; the options are
	 * enabled only for logged in users.
	 */
	private void updateOddsChangesControls()
	{
		OddsChangesAcceptance oddsAcceptFlag = mBettingSettings.getOddsChangesAcceptance();

		// Visibility and enabled state are decided separately: options may be visible but disabled
		// for anonymous users.
		int visibility = isOddsAcceptanceVisible() ? View.VISIBLE : View.GONE;
		boolean isCurrentUserLoggedIn = isLoggedIn();

		mDoNotAcceptOddsChangesIcon.setActive(oddsAcceptFlag == OddsChangesAcceptance.DO_NOT_ACCEPT);
		mAcceptAnyOddsIcon.setActive(oddsAcceptFlag == OddsChangesAcceptance.ACCEPT_ANY);
		mAcceptHigherOddsIcon.setActive(oddsAcceptFlag == OddsChangesAcceptance.ACCEPT_HIGHER);

		// update visibility for all odds acceptance containers:
		ViewGroup acceptAnyOddsContainer = (ViewGroup)mAcceptAnyOddsIcon.getParent();
		// getParent is taken to be the container found by initRadioView, so the icon must stay a
		// direct child of it.
		ViewGroup acceptHigherOdds = (ViewGroup)mAcceptHigherOddsIcon.getParent();
		ViewGroup doNotAcceptOdds = (ViewGroup)mDoNotAcceptOddsChangesIcon.getParent();
		acceptAnyOddsContainer.setVisibility(visibility);
		acceptHigherOdds.setVisibility(visibility);
		doNotAcceptOdds.setVisibility(visibility);

		acceptAnyOddsContainer.setEnabled(isCurrentUserLoggedIn);
		acceptHigherOdds.setEnabled(isCurrentUserLoggedIn);
		doNotAcceptOdds.setEnabled(isCurrentUserLoggedIn);
	}

	/**
	 * Sets the current notification options for the controls
	 * <p>
	 * </br> Logged | Set | Anonymous |disable | </p>
	 */
	private void updateNotificationsControls()
	{
		// get user data
		Userdata userdata = mApplication.getUserData();

		// check authentication state
		if (userdata == null || !isLoggedIn())
		{
			// disable controls for anonymous or
			// if there is no userdata
			mApplicationNotification.setEnabled(false);
			mEmailNotification.setEnabled(false);
			mSmsNotification.setEnabled(false);

			// The cost text is cleared for anonymous users, so no stale SMS cost from a previous
			// login remains.
			mSmsCostTextView.setText("");
		}
		else
		{
			NotificationOptions notificationOptions = mBettingSettings.getNotificationOptions();

			// 1. Checked:
			// 	- push enabled in app settings && gcm is supported && no GCM registration at the moment:
			// 	- SMS enabled in app settings && SMS is enabled in userdata
			// 	- EMAIL enabled in app settings && EMAIL is enabled in userdata
			mApplicationNotification.setChecked(notificationOptions.isPushEnabled() && mApplication.isDeviceSupportGcm()
				&& !isGcmRegistrationInProgress);
			mEmailNotification.setChecked(notificationOptions.isEmailEnabled() && userdata.isMailNotificationEnabled());
			mSmsNotification.setChecked(notificationOptions.isSMSEnabled() && userdata.isSMSNotificationEnabled());

			// 2. Enabled:
			// - push enabled: gcm is supported && no GCM registration at the moment
			// - Email enabled: mail notification is enabled in userdata
			// - SMS enabled: SMS notification is enabled in userdata
			mApplicationNotification.setEnabled(mApplication.isDeviceSupportGcm() && !isGcmRegistrationInProgress);
			mEmailNotification.setEnabled(userdata.isMailNotificationEnabled());
			mSmsNotification.setEnabled(userdata.isSMSNotificationEnabled());
			// The cost label follows the SMS checkbox's enabled state.
			mSmsCostTextView.setEnabled(userdata.isSMSNotificationEnabled());

			SMSNotificationData smsNotificationData = userdata.getSMStNotificationData();
			// A positive counter takes precedence over the fee; a counter of zero or less falls
			// back to showing the fee.
			if (smsNotificationData != null && smsNotificationData.getSMSCounter() > 0)
			{
				// 3.1 show SMS counter
				String message = mContext.getResources().getString(R.string.betplacement_notification_sms_text);
				// With counter 3 and a message of "%d free SMS left", the label reads "(3 free SMS
				// left)".
				String criterion = String.format(message, Math.abs(smsNotificationData.getSMSCounter()));
				// show text
				mSmsCostTextView.setText("(" + criterion + ")");
			}
			else if (smsNotificationData != null)
			{
				// 3.2 show SMS cost
				String message = mContext.getString(R.string.bslip_sms_cost);
				// format text value
				String cost = UiHelper.DOUBLE_HALF_FORMATTER.format(smsNotificationData.getFee());
				// format message
				mSmsCostTextView.setText(String.format(message, cost));
			}
			else
			{
				// 3.3 no SMS notification data
				mSmsCostTextView.setText("");
			}
		}

		// Applied for both logged-in and anonymous users, after the branch above.
		mApplicationNotification.setVisibility(mApplication.getBrandConfig().isPushNotificationUsed() ? View.VISIBLE
			: View.GONE);
	}

	/**
	 * Updates bet placement confirmation control
	 */
	private void updateBetPlacementConfirmationControl()
	{
		// The checkbox shows the "skip confirmation" flag, so checked means confirmations are
		// skipped.
		mBetPlacementConfirmation.setChecked(mBettingSettings.isSkipBetPlacementConfirmation());
	}

	// -------------------------
	// Dialogs
	// -------------------------

	/**
	 * Shows odds changes dialog
	 * 
	 * @param acceptance
	 *        the odds changes acceptance to confirm
	 */
	private void showAcceptOddsDialog(final OddsChangesAcceptance acceptance)
	{
		// create dialog
		String message = UiHelper.replaceBrandName(mContext, mContext.getString(acceptance.messageID));
		String checkboxMsg = mContext.getString(R.string.bslip_show_option_message);
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					case AlertDialog.BUTTON_POSITIVE:
						AlertDialog alertDialog = (AlertDialog)dialog;
						CheckBox chkBox = (CheckBox)alertDialog.findViewById(R.id.bslip_accept_dialog_checkbox);
						// The checkbox asks not to show this dialog again; checked passes true,
						// which the setters store inverted as "do not show".
						boolean isChecked = chkBox.isChecked();
						switch (acceptance)
						{
							case ACCEPT_HIGHER:
								if (isChecked)
								{
									setShowAcceptHigherOddsChangingDialog(true);
								}
								setOddsChangesAcceptance(OddsChangesAcceptance.ACCEPT_HIGHER);
								break;
							case ACCEPT_ANY:
								if (isChecked)
								{
									setShowAcceptAnyOddsChangingDialog(true);
								}
								setOddsChangesAcceptance(OddsChangesAcceptance.ACCEPT_ANY);
								break;
							// DO_NOT_ACCEPT never opens this dialog from onOddsAcceptanceClick, so
							// nothing is saved for it.
							case DO_NOT_ACCEPT:
								break;
							default:
								break;
						}
						break;
					case AlertDialog.BUTTON_NEGATIVE:
						// Cancelling keeps the previous acceptance value, so the radio icons stay
						// unchanged after notifyDataChanged.
						dialog.dismiss();
				}
				notifyDataChanged();
			}

		};
		// The same listener handles both buttons and tells them apart by the which argument.
		AlertDialog dialog = (AlertDialog) UiHelper.createCheckBoxDialog(mHomeActivity, message, checkboxMsg, listener, listener);

		dialog.show();
	}

	// -------------------------
	// Event Bus
	// -------------------------

	@Override
	public void onEventMainThread(GcmEvent event)
	{
		EventType type = event.getType();
		if (type == EventType.REGISTRATION_STARTED)
		{
			isGcmRegistrationInProgress = true;
			// The flag is set before the checkbox is refreshed so that updateNotificationsControls
			// below unchecks and disables push while registration runs.
			UiHelper.showProgressInCheckbox(mApplicationNotification);
		}
		else
		{
			// Any event other than REGISTRATION_STARTED, whether success, failure or finish, ends
			// the in-progress state.
			isGcmRegistrationInProgress = false;
			UiHelper.hideProgressInCheckbox(mApplicationNotification);
		}
		// if registration is initiated from the current screen
		if (isGcmRegistrationInitiatedHere)
		{
			// Only REGISTRATION_FINISHED clears the flag; other events started from this screen
			// still write their success value to the push setting.
			if (type == EventType.REGISTRATION_FINISHED)
			{
				isGcmRegistrationInitiatedHere = false;
			}
			// apply changes
			setPushNotification(event.isSuccessfull());
		}

		// Runs for every GCM event, even ones started elsewhere, so the checkbox always reflects
		// the current registration state.
		updateNotificationsControls();
	}

	// -------------------------
	// Event handlers
	// -------------------------

	private OnCheckedChangeListener mCheckedChangeListener;

	private void onApplicationNotificationClick(boolean isChecked)
	{
		if (isChecked)
		{
			// When already registered, checking or unchecking writes the push setting directly.
			if (!mApplication.isRegisteredOnGCM())
			{
				//initiate registration and keep in mind that registration was initiated from this screen
				isGcmRegistrationInitiatedHere = true;
				// The box is unchecked while registration runs; the setting is written later by
				// onEventMainThread from the event outcome, not here.
				mApplicationNotification.setChecked(false);
				mApplication.registerOnGCM();
				return;
			}
		}
		setPushNotification(isChecked);
	}

	protected void onBetPlacementConfirmationClick(boolean isChecked)
	{
		setBetPlacementConfirmation(isChecked);
	}

	private void onOddsAcceptanceClick(OddsChangesAcceptance oddsChangesAcceptance)
	{
		OddsChangesAcceptance existedAcceptance = mBettingSettings.getOddsChangesAcceptance();
		// Only a change of value is handled; re-selecting the current option opens no dialog.
		if (existedAcceptance != oddsChangesAcceptance)
		{
			switch (oddsChangesAcceptance)
			{
				case DO_NOT_ACCEPT:
					setOddsChangesAcceptance(OddsChangesAcceptance.DO_NOT_ACCEPT);
					break;
				case ACCEPT_ANY:
					// Moving to any or higher odds may first ask for confirmation; the setting is
					// saved only from the dialog's positive button.
					if (mBettingSettings.isShowAcceptAnyOddsChangingDialog())
					{
						showAcceptOddsDialog(OddsChangesAcceptance.ACCEPT_ANY);
					}
					else
					{
						setOddsChangesAcceptance(OddsChangesAcceptance.ACCEPT_ANY);
					}
					break;
				case ACCEPT_HIGHER:
					if (mBettingSettings.isShowAcceptHigherOddsChangingDialog())
					{
						showAcceptOddsDialog(OddsChangesAcceptance.ACCEPT_HIGHER);
					}
					else
					{
						setOddsChangesAcceptance(OddsChangesAcceptance.ACCEPT_HIGHER);
					}
					break;
				default:
					break;
			}
		}
	}

	// -------------------------
	// ApplicationSettings
	// -------------------------

	@Override
	public void setPredefinedStake(int position, String stake)
	{
		mBettingSettings.setPredefinedStake(position, stake);
	}

	@Override
	public void setDefaultStake(double defaultStake, String currency)
	{
		// The defaultStake argument is ignored; only the currency is passed on.
		mBettingSettings.setDefaultStake(currency);
	}

	@Override
	public void setOddsChangesAcceptance(OddsChangesAcceptance oddsChangesAcceptance)
	{
		mBettingSettings.setOddsChangesAcceptance(oddsChangesAcceptance);
	}

	@Override
	public void setOddsFormat(String oddsFormat)
	{
		mBettingSettings.setOddsFormat(oddsFormat);
	}

	@Override
	public void setShowAcceptAnyOddsChangingDialog(boolean isNecessary)
	{
		// true means the dialog should no longer be shown
		mBettingSettings.setShowAcceptAnyOddsChangingDialog(!isNecessary);
	}

	@Override
	public void setShowAcceptHigherOddsChangingDialog(boolean isNecessary)
	{
		// true means the dialog should no longer be shown
		mBettingSettings.setShowAcceptHigherOddsChangingDialog(!isNecessary);
	}

	@Override
	public void setBetPlacementConfirmation(boolean isChecked)
	{
		mBettingSettings.setSkipBetPlacementConfirmation(isChecked);
	}

	@Override
	public void setAcceptAnyPayout(boolean isChecked)
	{
		mBettingSettings.setAcceptAnyPayouts(isChecked);
	}

	@Override
	public void setShowPayoutConfirmationWithdrawal(boolean isChecked)
	{
		mBettingSettings.setShowPayoutConfirmWithdrawal(isChecked);
	}

	@Override
	public void setPushNotification(boolean isChecked)
	{
		mBettingSettings.getNotificationOptions().setPushEnabled(isChecked);
	}

	@Override
	public void setEmailNotification(boolean isChecked)
	{
		mBettingSettings.getNotificationOptions().setEmailEnabled(isChecked);
	}

	@Override
	public void setSmsNotification(boolean isChecked)
	{
		mBettingSettings.getNotificationOptions().setSMSEnabled(isChecked);
	}

	// -------------------------
	// Listeners
	// -------------------------

	@Override
	protected void registerListeners()
	{
		mApplicationEventBus.register(this);

		// Push notification
		mApplicationNotification.setOnCheckedChangeListener(mCheckedChangeListener);
		// SMS Notification
		mSmsNotification.setOnCheckedChangeListener(mCheckedChangeListener);
		// Email Notification
		mEmailNotification.setOnCheckedChangeListener(mCheckedChangeListener);
		// BetPlacement Confirmation
		mBetPlacementConfirmation.setOnCheckedChangeListener(mCheckedChangeListener);
	}

	@Override
	protected void unregisterListeners()
	{
		// Uses the application's bus, the same instance stored in mApplicationEventBus at
		// construction.
		mApplication.getEventBus().unregister(this);
		// Push notifications
		mApplicationNotification.setOnCheckedChangeListener(null);
		// SMS Notification
		mSmsNotification.setOnCheckedChangeListener(null);
		// Email Notification
		mEmailNotification.setOnCheckedChangeListener(null);
		// BetPlacement Confirmation
		mBetPlacementConfirmation.setOnCheckedChangeListener(null);
	}
}
