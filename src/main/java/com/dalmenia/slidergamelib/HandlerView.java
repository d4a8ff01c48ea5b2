/*
 * Builds the handle: a fixed 57dp square frame holding a background image and a 30dp icon drawn
 * over it. HandlerLayout calls toLeft, toCenter or toRight to move the icon horizontally, so it
 * stays on the part of the handle visible on screen. Both bitmaps are decoded unscaled in
 * ARGB_4444.
 */
package com.dalmenia.slidergamelib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

class HandlerView extends FrameLayout {
    /**
     * Sizes are in dp and are converted to pixels through Utils.getPixelForDp when used.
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

    public HandlerView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        init();
    }

    /**
     * START and END follow layout direction, so in right-to-left layouts these sides swap.
     */
    public void toLeft() {
        setIconGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void toCenter() {
        setIconGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    public void toRight() {
        setIconGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void changeIcon(int gameType) {
        changeIconResource(SliderGamesConfig.getHandlerResourceId(gameType));
    }

    public int getViewWidth() {
        return Utils.getPixelForDp(getContext(), HANDLER_VIEW_WIDTH);
    }

    public int getViewHeight() {
        return Utils.getPixelForDp(getContext(), HANDLER_VIEW_HEIGHT);
    }

    private void init() {
        ImageView bg = new ImageView(getContext());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inScaled false decodes at the resource's pixel size with no density scaling; ARGB_4444
        // uses half the memory of ARGB_8888.
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
        mIcon = new ImageView(getContext());

        bg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.slider_game_handler_bg, opts));
        int height = getViewHeight();
        int width = getViewWidth();

        // Set on the view itself, so it keeps this size when HandlerLayout adds it without params.
        setLayoutParams(new LayoutParams(width, height));

        int iconHeight = Utils.getPixelForDp(getContext(), ICON_VIEW_HEIGHT);
        int iconWidth = Utils.getPixelForDp(getContext(), ICON_VIEW_WIDTH);
        LayoutParams iconParams = new LayoutParams(iconWidth, iconHeight);
        // Frame params, so addView keeps the gravity and setIconGravity can cast them.
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        // 3dp of horizontal padding keeps the icon off the frame's edge when it sits at start or
        // end.
        int widthMargin = Utils.getPixelForDp(getContext(), 3);
        mIcon.setPadding(widthMargin, 0, widthMargin, 0);
        mIcon.setLayoutParams(iconParams);

        addView(bg);
        addView(mIcon);

        setId(R.id.slider_handler);
    }

    private void setIconGravity(int gravity) {
        // The cast relies on the FrameLayout params assigned in init. Setting them again makes the
        // new gravity take effect.
        LayoutParams layoutParams = (LayoutParams) mIcon.getLayoutParams();
        layoutParams.gravity = gravity;
        mIcon.setLayoutParams(layoutParams);
    }

    private void changeIconResource(int id) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), id, opts);
        mIcon.setImageBitmap(decodeResource);
    }
}
