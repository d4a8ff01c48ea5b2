/*
 * Shows one carousel item as a frame holding a label and an icon view, which the caller supplies
 * through the setters before any colour or animation call uses them. setActive switches both
 * children between the active and inactive colours, except for EDIT items, which keep their
 * colours. When a finger goes down on the item and the parent layout is not in edit mode, the
 * label and icon briefly fade up from 40% opacity as press feedback. The colours and durations are
 * static, read from the application's resources when the class first loads.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public class CarouselView extends FrameLayout {

    /**
     * These static values are resolved once, when the class is first loaded, through the
     * application singleton, so that instance must already exist by then; every CarouselView
     * shares them.
     */
    public static int ACTIVE_ICON_COLOR = BetdroidApplication.instance().getResources()
            .getColor(R.color.carousel_icon_active);
    public static int INACTIVE_ICON_COLOR = BetdroidApplication.instance().getResources()
            .getColor(R.color.carousel_icon_inactive);
    public static int ACTIVE_TEXT_COLOR = BetdroidApplication.instance().getResources()
            .getColor(R.color.carousel_text_active);
    public static int INACTIVE_TEXT_COLOR = BetdroidApplication.instance().getResources()
            .getColor(R.color.carousel_text_inactive);
    public static int INACTIVE_COLOR_OVERLAY=BetdroidApplication.instance().getResources()
            .getColor(R.color.carousel_text_inactive_60);
    public static int COLOR_DURATION = BetdroidApplication.instance().getResources()
            .getInteger(R.integer.fragemnt_change_animation_duration);
    public static int ALPHA_DURATION = BetdroidApplication.instance().getResources()
            .getInteger(R.integer.alpha_animation_duration);

    private CarouselIcon mIconView;
    private String mName;
    private CarouselType mType;
    private TextView mLabel;
    private boolean isActive = false;

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public CarouselType getType() {
        return mType;
    }

    public void setType(CarouselType type) {
        mType = type;
    }

    public TextView getLabelView() {
        return mLabel;
    }

    public void setLabelView(TextView label) {
        mLabel = label;
    }

    public void setIconView(CarouselIcon view) {
        mIconView = view;
    }

    public CarouselIcon getIconView() {
        return mIconView;
    }

    /**
     * EDIT items are skipped entirely, so both their colours and their active flag stay as they
     * were; for other types the label and icon must already be set, or the colour calls fail on
     * null.
     */
    public void setActive(boolean active) {
        if (mType != CarouselType.EDIT) {
            isActive = active;
            mLabel.setTextColor(active ? ACTIVE_TEXT_COLOR : INACTIVE_TEXT_COLOR);
            mIconView.setTextColor(active ? ACTIVE_ICON_COLOR : INACTIVE_ICON_COLOR);
        }
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Only the down action is inspected, and the super result is returned unchanged, so the
     * feedback never steals the gesture from children or the parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The parent must be a CarouselDragDropLayout, or this cast throws; in edit mode
                // the press effect is suppressed so it does not compete with dragging.
                if (!((CarouselDragDropLayout) getParent()).isEditMode()) {
                    animateActionDown();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A single animation instance drives both children, so the label and icon fade in step from
     * 0.4 to full opacity over ALPHA_DURATION.
     */
    public void animateActionDown() {
        AlphaAnimation animation = new AlphaAnimation(0.4f, 1f);
        animation.setDuration(ALPHA_DURATION);
        // Without fill-after the views return to their normal drawing state once the fade ends.
        animation.setFillAfter(false);
        mLabel.startAnimation(animation);
        mIconView.startAnimation(animation);
    }

    /**
     * Sets one colour on both children directly, without touching the active flag, so a later
     * setActive call overrides it.
     */
    public void setChildTextColor(int color){
        mLabel.setTextColor(color);
        mIconView.setTextColor(color);
    }
}
