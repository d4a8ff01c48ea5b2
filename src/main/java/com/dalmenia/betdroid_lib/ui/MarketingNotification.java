/*
 * Builds the view for an in-app marketing notification and handles a tap on it. The view takes an
 * uppercased title, the message text, and a brand logo chosen by the application's product name.
 * It is shown for seven seconds with the default notification sound. A tap on the content first
 * records and tracks the campaign id, then opens the deep link, or else starts the home activity
 * with the phash value.
 */
package com.dalmenia.betdroid_lib.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.util.BigNotificationIconRenderer;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.Locale;

public class MarketingNotification implements InAppNotification{

    /**
     * All five values are fixed in the constructor; title must be non-null because
     * getNotificationView uppercases it.
     */
    private String title;
    private String message;
    private String deepLink;
    private String phash;
    private String campaignId;

    public MarketingNotification(String title, String message, String deepLink, String phash, String campaignId) {
        this.title = title;
        this.message = message;
        this.deepLink = deepLink;
        this.phash = phash;
        this.campaignId = campaignId;
    }

    public int getContentLayoutId() {
        return R.id.inapp_notification_root;
    }

    public String getMessage() {
        return message;
    }

    public View getNotificationView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the caller attaches the returned view to its own
        // container.
        final View view = layoutInflater.inflate(R.layout.inapp_notification, null);
        TextView title = (TextView) view.findViewById(R.id.inapp_notification_title_textview);

        View contentView = layoutInflater.inflate(R.layout.marketing_inapp_notification_content, null);

        CircularImageView brandLogo = (CircularImageView) contentView.findViewById(R.id.inapp_notification_title_brand_icon);

        final TextView mainText = (TextView) contentView.findViewById(R.id.marketing_inapp_notification_main_text);
        // A tap on the text is forwarded to the root view through performClick; the text's own
        // click sound is turned off, so a tap sounds only once.
        mainText.setSoundEffectsEnabled(false);
        mainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.performClick();
            }
        });


        ViewGroup container = (ViewGroup) view.findViewById(R.id.inapp_notification_container);

        // The marketing content fills the generic notification container.
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mainText.setText(getMessage());
        // The bitmap is drawn from a single glyph in the two notification icon colours, and it is
        // only used for the SPORTS product.
        Bitmap back = BigNotificationIconRenderer.render(
                context,
                "\ue973",
                context.getResources().getColor(R.color.notification_icon_big),
                context.getResources().getColor(R.color.notification_icon_big_back),
                30);


        // Product names are compared without regard to case: SPORTS gets the rendered bitmap,
        // CASINO hides the logo, and any other name leaves the logo as the layout defines it.
        if ("SPORTS".equalsIgnoreCase(BetdroidApplication.instance().getPlayerMetricsProductName()))
            brandLogo.setImageBitmap(back);
        else {
            if ("CASINO".equalsIgnoreCase(BetdroidApplication.instance().getPlayerMetricsProductName()))
                brandLogo.setVisibility(View.GONE);
            else if ("BINGO".equalsIgnoreCase(BetdroidApplication.instance().getPlayerMetricsProductName())) {
                //TODO add image to display on notification
            }
        }
        // Uppercased with the device's default locale.
        title.setText(getTitle().toUpperCase(Locale.getDefault()));
        return view;
    }

    public int getShowTime() {
        // Show time in milliseconds: 7 * 1000 = 7000.
        return 7 * 1000;
    }

    public Uri getSoundUri() {
        return SystemHelper.getDefaultNotificationRingtoneUri();
    }

    public String getTitle() {
        return title;
    }

    /**
     * The additional and close actions do nothing for marketing notifications.
     */
    public void onAdditionalAction(Context context) {
    }

    public void onCloseAction(Context context) {
    }

    /**
     * Tracking runs before navigation, and a deep link takes precedence over phash; when both are
     * empty, nothing is opened.
     */
    public void onContentAction(Context context) {

        if (!TextUtils.isEmpty(campaignId)) {
            BetdroidApplication.instance().setCampaignId(campaignId);
            TrackerHandler.getInstance().sendNotificationClickEvent(campaignId);
        }
        if (!StringHelper.isEmptyString(this.deepLink)) {
            Logger.i(Logger.Type.showm, "line*-114");

            DeepLinkHandler.getInstance().handlePushNavigation(this.deepLink);
        } else if (!StringHelper.isEmptyString(phash)) {
            Intent intent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
            // The home activity receives phash under the extra key "p".
            intent.putExtra("p", phash);
            context.startActivity(intent);
        }
    }

}
