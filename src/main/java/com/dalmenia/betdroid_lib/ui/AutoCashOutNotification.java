/*
 * Builds and handles the in-app banner for an automatic cash-out push. getNotificationView
 * inflates a shared banner frame, puts the content layout into its container, then fills in the
 * message, a rendered icon and the title. The caller shows the banner for getShowTime with the
 * default notification sound. A tap on the content reaches onContentAction, which brings the home
 * activity forward with the cash-out type the constructor was given.
 */
package com.dalmenia.betdroid_lib.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.CircularImageView;
import com.dalmenia.betdroid_lib.util.BigNotificationIconRenderer;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.Locale;

/**
 * In-app banner for an automatic cash-out push. A tap opens the home screen with the cash-out
 * payload, as the system notification for the same push does.
 */
public class AutoCashOutNotification implements InAppNotification {

    /**
     * Extra name under which the cash-out type travels in the home intent.
     */
    private static final String AUTOCASHOUT_TYPE_KEY = "autoCashoutType";

    private final String title;
    private final String message;
    private final String autoCashoutType;

    public AutoCashOutNotification(String title, String message, String autoCashoutType) {
        this.title = title;
        this.message = message;
        this.autoCashoutType = autoCashoutType;
    }

    @Override
    public int getContentLayoutId() {
        // Returns a view id, not a layout: the id of the banner's root view inside the inflated
        // frame.
        return R.id.inapp_notification_root;
    }

    @Override
    public View getNotificationView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's XML layout parameters are dropped; whoever
        // adds the view supplies them.
        View view = inflater.inflate(R.layout.inapp_notification, null);
        TextView titleView = (TextView) view.findViewById(R.id.inapp_notification_title_textview);
        View contentView = inflater.inflate(R.layout.marketing_inapp_notification_content, null);
        TextView mainText = (TextView) contentView.findViewById(R.id.marketing_inapp_notification_main_text);
        // The icon sits in the content layout, not in the frame, so it is looked up in
        // contentView.
        CircularImageView icon = (CircularImageView) contentView.findViewById(R.id.inapp_notification_title_brand_icon);

        ViewGroup container = (ViewGroup) view.findViewById(R.id.inapp_notification_container);
        // The content fills the container whatever its XML size says, because it was inflated
        // without a parent and gets these params here.
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mainText.setText(message);
        Bitmap iconBitmap = BigNotificationIconRenderer.render(context, "\ue973",
                context.getResources().getColor(R.color.notification_icon_big),
                context.getResources().getColor(R.color.notification_icon_big_back),
                NOTIFICATION_ICON_SIZE_DP);
        icon.setImageBitmap(iconBitmap);
        // A null or empty title falls back to the app name, so a push without a title still shows
        // the app name in capitals.
        String shownTitle = title == null || title.isEmpty() ? context.getString(R.string._app_name) : title;
        // Upper-casing uses the device locale, so the result follows that language's case rules.
        titleView.setText(shownTitle.toUpperCase(Locale.getDefault()));
        return view;
    }

    @Override
    public int getShowTime() {
        return DEFAULT_NOTIFICATION_SHOW_TIME;
    }

    @Override
    public Uri getSoundUri() {
        return SystemHelper.getDefaultNotificationRingtoneUri();
    }

    @Override
    public void onAdditionalAction(Context context) {
    }

    @Override
    public void onCloseAction(Context context) {
    }

    @Override
    public void onContentAction(Context context) {
        Intent intent = new Intent(context, AppHelper.getInstance().getHomeActivityClass());
        intent.putExtra(AUTOCASHOUT_TYPE_KEY, autoCashoutType);
        // With CLEAR_TOP and SINGLE_TOP, a home activity already in the task has the screens above
        // it closed and receives this intent as a new intent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
