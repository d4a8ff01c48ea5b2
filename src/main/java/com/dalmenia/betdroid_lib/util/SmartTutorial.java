/*
 * Adds and removes tutorial overlays as children of the activity's android.R.id.content, finding
 * them again by view tag rather than holding references. showVideoTutorial builds a dimmed
 * full-screen panel with a message and a button that calls hideVideoTutorial. The shared flag
 * isButtonGotItShown follows whether that panel is present. hide removes only a view tagged
 * TUTORIAL_TAG.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

/**
 * Tutorial overlays laid over the activity's content: the video tutorial, shown while a live video
 * plays, with a "got it" button that closes it. hide and hideVideoTutorial report whether they
 * closed something, so the back key can close an overlay first.
 */
public final class SmartTutorial {

    static final String VIDEO_TUTORIAL_TAG = "smart_tutorial_video";
    static final String TUTORIAL_TAG = "smart_tutorial";

    /** True while the video tutorial's "got it" button is on screen. */
    public static volatile boolean isButtonGotItShown = false;

    private SmartTutorial() {
    }

    public static void showVideoTutorial(final Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The tag check keeps repeated calls from stacking a second overlay.
        if (content == null || content.findViewWithTag(VIDEO_TUTORIAL_TAG) != null) {
            return;
        }
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Alpha 200 of 255 dims the content underneath while leaving it visible.
        box.setBackgroundColor(Color.argb(200, 0, 0, 0));
        box.setTag(VIDEO_TUTORIAL_TAG);
        // Clickable, so taps on the dimmed area are consumed and do not reach the views below.
        box.setClickable(true);

        TextView text = new TextView(activity);
        text.setText(R.string.smart_tutorial_video);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        box.addView(text);

        Button gotIt = new Button(activity);
        gotIt.setText(R.string.smart_tutorial_got_it);
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideVideoTutorial(activity);
            }
        });
        box.addView(gotIt);

        // Added last at full size, so it covers the whole content area and draws above the
        // existing children.
        content.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The flag is static, so it reflects the most recent show or hide in any activity.
        isButtonGotItShown = true;
    }

    /** Closes the video tutorial; true if it was shown. */
    public static boolean hideVideoTutorial(Activity activity) {
        boolean removed = remove(activity, VIDEO_TUTORIAL_TAG);
        // The flag is cleared only when a panel was actually removed.
        if (removed) {
            isButtonGotItShown = false;
        }
        return removed;
    }

    /** Closes any other tutorial overlay; true if one was shown. */
    public static boolean hide(Activity activity) {
        return remove(activity, TUTORIAL_TAG);
    }

    private static boolean remove(Activity activity, String tag) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View overlay = content == null ? null : content.findViewWithTag(tag);
        // A missing content view or tag gives false, so back handling can move on to other steps.
        if (overlay == null) {
            return false;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        return true;
    }
}
