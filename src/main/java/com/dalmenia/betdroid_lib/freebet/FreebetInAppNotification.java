/*
 * Turns a FreebetInAppNotificationData into an in-app notification. getNotificationView inflates
 * the generic notification shell and places the freebet content layout in the shell's container.
 * It then fills in the title, body, amount, currency and a rendered icon. A tap on the content
 * forwards the data's JSON payload to DeepLinkHandler; the additional and close actions do
 * nothing.
 */
package com.dalmenia.betdroid_lib.freebet;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.betdroid_lib.ui.InAppNotification;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.util.BigNotificationIconRenderer;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.text.DecimalFormat;
import java.util.Locale;

public class FreebetInAppNotification implements InAppNotification
{
	private FreebetInAppNotificationData notificationData;
	/**
	 * Initialized before the constructor body runs; this works because getDoubleFormatter reads no
	 * instance fields.
	 */
	private DecimalFormat doubleFormatter = getDoubleFormatter();
	
	public FreebetInAppNotification(FreebetInAppNotificationData notificationData) {
		this.notificationData = notificationData;
	}
	
	private DecimalFormat getDoubleFormatter() {
		DecimalFormat formatter = UiHelper.doubleToStringFormatter();
		formatter.setMinimumFractionDigits(0);
		return formatter;
	}
	
	/**
	 * A non-empty inAppBody from the data is used as is; otherwise the body is built from league,
	 * sport or channel.
	 */
	private String getInAppBody(Context context) {
		String notificationInApp = notificationData.inAppBody;
		if (TextUtils.isEmpty(notificationInApp)) {
			notificationInApp = getNotificationMainText(context);
		}
		
		return notificationInApp;
	}
	
	/**
	 * An amount of exactly 0 yields an empty string instead of a formatted zero.
	 */
	private String getNotificationAmountText() {
		double amount = notificationData.amount;
		
		if (amount == 0) {
			return "";
		}
		return doubleFormatter .format(amount);
	}
	
	private String getNotificationCurrencyText() {
		String currency = notificationData.currency;
		if (currency == null) {
			return "";
		}
		return currency;
	}
	
	/**
	 * Produces text only when a league name is present and the type is Livebook or Mainbook; for
	 * Mixed the builder stays empty, so the sport name is not appended either.
	 */
	private String getNotificationDetailsText(Context context) {
		StringBuilder details = new StringBuilder();

		if (notificationData.leagueName != null) {
			if ( notificationData.type == FreeBet.LeaguesType.Livebook) {
				details.append(context.getString(R.string.string_empty));
			} else if ( notificationData.type == FreeBet.LeaguesType.Mainbook) {
				details.append(context.getString(R.string.string_empty));
			}
			if (details.length()> 0 && !StringHelper.isEmptyString(notificationData.sportName))
			{
				details.append(" | ").append(notificationData.sportName);
			}
		}
		
		return details.toString();
	}
	
	/**
	 * A sportId of 0 keeps the brand's alternative home icon; any other id selects that sport's
	 * font icon.
	 */
	private String getNotificationIcon() {
		String icon = BetdroidApplication.instance().getBrandConfig().getAlternativeHomeIcon();
		if (notificationData.sportId != 0) {
			icon = FontIconSelector.getSportCharAsString(notificationData.sportId);
		}
		
		return icon;
	}
	
	/**
	 * Priority: league name (prefixed with region and a comma when known), then sport name, then
	 * the channel's name when exactly one channel is listed; no channels, or two or more, fall
	 * back to the All label.
	 */
	private String getNotificationMainText(Context context) {
		StringBuilder mainText = new StringBuilder();
		
		if (notificationData.leagueName != null) {
			if (notificationData.regionName != null) {
				mainText.append(notificationData.regionName).append(", ");
			}
			mainText.append(notificationData.leagueName);
		} else if (notificationData.sportName != null) {
			mainText.append(notificationData.sportName);
		} else if (notificationData.channels != null && notificationData.channels.size()==1) {
			mainText.append(notificationData.channels.iterator().next().getLocalizedName(context));
		} else {
			mainText.append(FreeBet.ChannelType.All.getLocalizedName(context));
		}
		
		return mainText.toString();
	}
	
	private String getNotificationTitleText() {
		String title = notificationData.title;
		if (title == null) {
			return "";
		}
		// Upper-cases with the device's default locale.
		return title.toUpperCase(Locale.getDefault());
	}
	
	/**
	 * Hides the view when the text is empty so it takes no space.
	 */
	private void updateTextAndVisibility(TextView view, String text) {
		
		view.setText(text);
		view.setVisibility(StringHelper.isEmptyString(text) ? View.GONE : View.VISIBLE);
	}

	@Override
	public int getContentLayoutId() {
		// Returns a view id from the inapp_notification layout rather than a layout resource.
		return R.id.inapp_notification_root;
	}
	
	@Override
	public View getNotificationView(Context context)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		View notificationRoot = inflater.inflate(R.layout.inapp_notification, null);
		TextView title = (TextView) notificationRoot.findViewById(R.id.inapp_notification_title_textview);
		View notificationContent = inflater.inflate(R.layout.freebet_inapp_notification_content, null);
		CircularImageView icon = (CircularImageView) notificationContent.findViewById(R.id.inapp_notification_title_brand_icon);
		TextView mainText = (TextView)notificationContent.findViewById(R.id.freebet_inapp_notification_main_text);
		TextView amount = (TextView)notificationContent.findViewById(R.id.freebet_inapp_notification_amount_text);
		TextView currency = (TextView)notificationContent.findViewById(R.id.freebet_inapp_notification_currency_text);
		ViewGroup container = (ViewGroup) notificationRoot.findViewById(R.id.inapp_notification_container);
		// The content fills the shell's container in both directions.
		container.addView(notificationContent, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		icon.setImageBitmap(BigNotificationIconRenderer.render(
				context,
				"\uea40",
				context.getResources().getColor(R.color.notification_freebet_icon_big),
				context.getResources().getColor(R.color.notification_freebet_icon_big_back), 30));
		title.setText(getNotificationTitleText());
		// Only the main text hides when empty; amount and currency are set as is, so a zero amount
		// leaves an empty but visible view.
		updateTextAndVisibility(mainText, getInAppBody(context));
		amount.setText(getNotificationAmountText());
		currency.setText(getNotificationCurrencyText());
		
		return notificationRoot;
	}
	
	@Override
	public void onAdditionalAction(Context context) {
		
	}
	
	@Override
	public void onCloseAction(Context context) {
		
	}
	
	@Override
	public void onContentAction(Context context) {
		// Navigation happens only when a payload is present; null data or an empty payload makes
		// the tap do nothing.
		if (notificationData != null && !TextUtils.isEmpty(notificationData.jsonPayload)) {
			DeepLinkHandler.getInstance().handleFreeBetPushNavigation(notificationData.jsonPayload);
		}
	}
	
	@Override
	public Uri getSoundUri() {
		return SystemHelper.getDefaultNotificationRingtoneUri();
	}
	
	@Override
	public int getShowTime() {
		return 7000;
	}
}
