/*
 * Describes the in-app banner for a live alert and what its taps do. The view is built by
 * inflating the shared notification shell and putting the live-alert content layout into its
 * container. An icon is drawn from the sport's font character, and the title and alert text are
 * filled in. A content tap opens deep-link navigation from the JSON payload. The close and
 * settings taps are tracked, and the settings tap also opens the alerts screen.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.InAppNotification;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.util.BigNotificationIconRenderer;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

public class LiveAlertInAppNotification implements InAppNotification {

    private String title;
    private int sportId;
    private long eventId;
    private long scoreId;
    private String eventName;
    private String alertText;
    private Uri soundUri;
    private String url;
    private String jsonPayload;

    public LiveAlertInAppNotification(String title, int sportId, long eventId, long scoreId, String eventName, String alertText,
                                      Uri soundUri, String url, String jsonPayload) {
        this.title = title;
        this.sportId = sportId;
        this.eventId = eventId;
        this.scoreId = scoreId;
        this.eventName = eventName;
        this.alertText = alertText;
        this.soundUri = soundUri;
        this.url = url;
        this.jsonPayload = jsonPayload;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.inapp_notification_root;
    }

    /**
     * Returns the raw JSON payload, not the displayed alert text.
     */
    public String getMessage() {
        return jsonPayload;
    }

    @Override
    public View getNotificationView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both layouts are inflated without a parent, so their root layout params are not applied.
        // The content therefore gets explicit MATCH_PARENT params when added.
        View inAppView = inflater.inflate(com.dalmenia.betdroid_lib.R.layout.inapp_notification, null);
        TextView titleTV = (TextView) inAppView.findViewById(R.id.inapp_notification_title_textview);
        View contentView = inflater.inflate(R.layout.live_alert_inapp_notification_content, null);
        CircularImageView iconIV = (CircularImageView) contentView.findViewById(R.id.inapp_notification_title_brand_icon);
        TextView mainTextTV = (TextView) contentView.findViewById(R.id.live_alert_inapp_notification_main_text);
        ViewGroup container = (ViewGroup) inAppView.findViewById(R.id.inapp_notification_container);
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The icon is rendered as a bitmap from the sport's glyph in the big-icon foreground and
        // background colours.
        iconIV.setImageBitmap(BigNotificationIconRenderer.render(context,
                FontIconSelector.getSportCharAsString(sportId),
                context.getResources().getColor(com.dalmenia.betdroid_lib.R.color.notification_icon_big),
                context.getResources().getColor(com.dalmenia.betdroid_lib.R.color.notification_icon_big_back), 30));
        // A null or empty title hides the title view instead of showing a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        } else {
            titleTV.setVisibility(View.GONE);
        }
        mainTextTV.setText(alertText);
        return inAppView;
    }

    @Override
    public int getShowTime() {
        return 7000;
    }

    @Override
    public Uri getSoundUri() {
        return soundUri;
    }

    /**
     * The context must be a HomeActivity, because it is cast to one to reach the home fragment
     * manager.
     */
    @Override
    public void onAdditionalAction(Context context) {
        ((HomeActivity) context).getHomeFManager().onMyAlertsClick();
        Tracker.handleLiveAlertSettingsTap(context);
    }

    @Override
    public void onCloseAction(Context context) {
        Tracker.handleLiveAlertCloseTap(context);
    }

    @Override
    public void onContentAction(Context context) {
        // Navigation is skipped without a payload, but the tap is still tracked with the alert
        // text and the event id as a string.
        if (!TextUtils.isEmpty(jsonPayload)) {
            DeepLinkHandler.getInstance().handleLiveAlertsPushNavigation(jsonPayload);
        }
        Tracker.handleLiveAlertTap(context, alertText, String.valueOf(eventId));
    }
}
