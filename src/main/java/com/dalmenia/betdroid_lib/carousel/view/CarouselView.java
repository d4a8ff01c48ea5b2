/*
 * A single carousel entry: a label and an icon whose colours switch between an active and an
 * inactive pair. create inflates the layout, stores the item and shrinks the label text to fit
 * MAX_TEXT_WIDTH. It then picks the icon class from the item type and adds the icon to its
 * container. update depends on the label and icon that create sets, so setActive must come after
 * create. Touching the view outside edit mode flashes it from faded to opaque.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class CarouselView extends FrameLayout {

    /**
     * The item width minus the padding on both sides, worked out once from application resources.
     * For example, a width of 80 and padding of 6 give 68 px.
     */
    private static final int MAX_TEXT_WIDTH;

    private boolean mActive;

    /**
     * Defaults come from application colour resources. Only the inactive colours have setters.
     */
    private int mInactiveIconColor = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_icon_inactive);
    private int mActiveIconColor = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_icon_active);

    private int mInactiveTextColor = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_text_inactive);
    private int mActiveTextColor = ContextCompat.getColor(BetdroidApplication.instance(), R.color.carousel_text_active);

    private TextView mLabel;
    private Icon mIconView;

    private CarouselItem mItem;

    static {
        Resources res = BetdroidApplication.instance().getResources();
        MAX_TEXT_WIDTH = (int) (res.getDimension(R.dimen.carousel_item_width) - res
                .getDimension(R.dimen.carousel_item_padding) * 2);
    }

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static CarouselView create(Context context, CarouselItem carouselItem) {
        // Inflated with no parent. The layout's root must be a CarouselView, or this cast fails.
        CarouselView view = (CarouselView) LayoutInflater.from(context).inflate(R.layout.carousel_view, null);
        view.setItem(carouselItem);

        TextView label = (TextView) view.findViewById(R.id.item_text);
        label.setText(carouselItem.getName());

        // Text is sized to the width inside the padding, so long names shrink instead of spilling
        // into neighbouring items.
        UiHelper.adjustTextSizeToWidth(label, MAX_TEXT_WIDTH);

        view.setLabel(label);
        Icon icon;
        TextView iconView;

        // TODAY and TOURNAMENT get their own icon views and every other type gets IconView. Each
        // object is both an Icon and a TextView. It is held twice: once to set the icon code, once
        // to add it as a view.
        switch (carouselItem.getType()) {
            case TODAY:
                TodayIconView todayIconView = new TodayIconView(context);
                icon = todayIconView;
                iconView = todayIconView;
                break;
            case TOURNAMENT:
                TournamentIconView tournamentIconView = new TournamentIconView(context);
                icon = tournamentIconView;
                iconView = tournamentIconView;
                break;
            default:
                IconView iconView1 = new IconView(context);
                icon = iconView1;
                iconView = iconView1;
        }

        icon.setIconCode(carouselItem.getIcon());
        view.setIconView(icon);

        ViewGroup iconContainer = (ViewGroup) view.findViewById(R.id.item_icon_container);
        iconContainer.addView(iconView);

        return view;
    }

    public CarouselItem getItem() {
        return mItem;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Assumes the parent is a CarouselDragDropLayout. Outside edit mode, each press fades the
        // view from 0.4 to full opacity over 320 ms. Fill-before applies the 0.4 alpha at once.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !((CarouselDragDropLayout) getParent()).isEditMode()) {
            Animation animation = new AlphaAnimation(0.4f, 1);
            animation.setDuration(320);
            animation.setFillEnabled(true);
            animation.setFillBefore(true);
            startAnimation(animation);
        }
        // Returns the base result, so the flash alone never takes the touch from the children.
        return super.onInterceptTouchEvent(ev);
    }

    public void setActive(boolean active) {
        mActive = active;
        update();
    }

    public void setIconView(Icon iconView) {
        mIconView = iconView;
    }

    /**
     * New colours show only at the next update, for example through setActive.
     */
    public void setInactiveIconColor(int color) {
        mInactiveIconColor = color;
    }

    public void setInactiveTextColor(int color) {
        mInactiveTextColor = color;
    }

    public void setItem(CarouselItem item) {
        mItem = item;
    }

    public void setLabel(TextView label) {
        mLabel = label;
    }

    /**
     * Throws if the label or icon is missing. Both are set only by create.
     */
    public void update() {
        mLabel.setTextColor(mActive ? mActiveTextColor : mInactiveTextColor);
        mIconView.setTextColor(mActive ? mActiveIconColor : mInactiveIconColor);
    }

}
