/*
 * Draws a fixed-size handle as a FrameLayout holding a background image with a smaller icon on
 * top. toLeft, toCenter and toRight change only the icon's horizontal gravity, and changeIcon
 * picks the icon image for a game type through SliderGameHelper. All sizes are in dp and are
 * converted to pixels with UiHelper each time they are used.
 */
package com.dalmenia.betdroid_lib.minigame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class HandlerView extends FrameLayout {
    /**
     * Sizes in dp, converted to pixels by getViewWidth and getViewHeight.
     */
    public static final int HANDLER_VIEW_WIDTH = 57;
    public static final int HANDLER_VIEW_HEIGHT = 57;

    private static final int ICON_VIEW_HEIGHT = 30;
    private static final int ICON_VIEW_WIDTH = 30;

    private ImageView mIcon;

    public HandlerView(Context context) {
        this(context, null);
    }

    public HandlerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs exactly once per instance.
     */
    public HandlerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public void toLeft() {
        setIconGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    public void toCenter() {
        setIconGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
    }

    public void toRight() {
        setIconGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }

    public void changeIcon(int gameType) {
        changeIconResource(SliderGameHelper.getHandlerResourceId(gameType));
    }

    /**
     * Computed on each call from the current context, not cached.
     */
    public int getViewWidth() {
        return UiHelper.getPixelForDp(getContext(), HANDLER_VIEW_WIDTH);
    }

    public int getViewHeight() {
        return UiHelper.getPixelForDp(getContext(), HANDLER_VIEW_HEIGHT);
    }

    private void init() {
        ImageView bg = new ImageView(getContext());
        bg.setImageDrawable(getResources().getDrawable(R.drawable.slider_game_handler_bg));
        mIcon = new ImageView(getContext());

        int height = getViewHeight();
        int width = getViewWidth();
        LayoutParams lp = new LayoutParams(width, height);
        // The view sets its own layout params to the fixed handle size.
        setLayoutParams(lp);

        int iHeight = UiHelper.getPixelForDp(getContext(), ICON_VIEW_HEIGHT);
        int iWidth = UiHelper.getPixelForDp(getContext(), ICON_VIEW_WIDTH);

        // Built as FrameLayout params, since setIconGravity casts the icon's params to FrameLayout
        // params and addView keeps them with their gravity.
        LayoutParams ilp = new LayoutParams(iWidth, iHeight);
        ilp.gravity = Gravity.CENTER_VERTICAL;
        // 3 dp of horizontal padding keeps the icon image that far from the handle edge when it is
        // aligned left or right.
        int offset = UiHelper.getPixelForDp(getContext(), 3);
        mIcon.setPadding(offset, 0, offset, 0);

        mIcon.setLayoutParams(ilp);

        addView(bg);
        addView(mIcon);
    }

    /**
     * Changes the existing params in place and sets them again so that layout is requested with
     * the new gravity.
     */
    private void setIconGravity(int gravity) {
        LayoutParams ilp = (LayoutParams)mIcon.getLayoutParams();
        ilp.gravity = gravity;

        mIcon.setLayoutParams(ilp);
    }

    private void changeIconResource(int res) {
        mIcon.setImageDrawable(getResources().getDrawable(res));
    }
}
