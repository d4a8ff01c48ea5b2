/*
 * Draws the slider handler as a FrameLayout that stacks a background image under a centered 30 dp
 * icon. Its size and background come from the server feature config when init runs: 48 dp with the
 * quick-game background when the quick-games container is enabled, 57 dp otherwise. HandlerLayout
 * moves it, calls toLeft, toRight and toCenter to align the icon with the docked side, and calls
 * changeIcon and updateBackGround to swap images.
 */
package com.ralvetro.slidergame.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.utils.SliderGameUtils;

public class HandlerView extends FrameLayout {
    public static final int QUICK_GAME_HANDLER_VIEW_HEIGHT = 48;
    public static final int QUICK_GAME_HANDLER_VIEW_WIDTH = 48;
    private static final int ICON_VIEW_HEIGHT = 30;
    private static final int ICON_VIEW_WIDTH = 30;
    public static final int HANDLER_VIEW_HEIGHT = 57;
    public static final int HANDLER_VIEW_WIDTH = 57;
    private ImageView background;
    private ImageView mIcon;
    /**
     * Set only by the one-argument constructor, after init; changeIconResource's
     * setGlideImageResource path needs it, so views built from XML never load an icon that way.
     */
    private Context mContext;

    public HandlerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandlerView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public HandlerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("ResourceAsColor")
    private void init() {
        background = new ImageView(getContext());

        final int defaultResource;
        int defaultWidth;
        int defaultHeight;

        // The config is read each time init runs, so updateBackGround picks up a changed size as
        // well.
        if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig()!=null&&PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableQuickGamesContainerView()) {
            defaultResource = R.drawable.quick_game_icon_bg_image;
            defaultWidth = SliderGameUtils.INSTANCE.getPixelForDp(getContext(), QUICK_GAME_HANDLER_VIEW_WIDTH);
            defaultHeight = SliderGameUtils.INSTANCE.getPixelForDp(getContext(), QUICK_GAME_HANDLER_VIEW_HEIGHT);
        } else {
            defaultResource = R.drawable.slider_game_handler_bg;
            defaultWidth = getViewWidth();
            defaultHeight = getViewHeight();
        }
        background.setImageResource(defaultResource);

        // Decodes without density scaling and in ARGB_4444, so the background bitmap keeps the
        // resource's pixel size at two bytes per pixel.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        mIcon = new ImageView(getContext());
        background.setImageBitmap(BitmapFactory.decodeResource(getResources(), defaultResource, options));
        // The view sets its own size, so a parent adding it without params uses this size.
        setLayoutParams(new FrameLayout.LayoutParams(defaultWidth, defaultHeight));

        int heightImg = SliderGameUtils.INSTANCE.getPixelForDp(getContext(), ICON_VIEW_HEIGHT);
        int widthImg = SliderGameUtils.INSTANCE.getPixelForDp(getContext(), ICON_VIEW_WIDTH);

        // FrameLayout params, so addView keeps the gravity and setIconGravity can cast them.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthImg, heightImg);
        params.gravity = Gravity.CENTER;
        // 3 dp of horizontal padding inside the 30 dp icon box keeps the image off its sides.
        int paddingWidth = SliderGameUtils.INSTANCE.getPixelForDp(getContext(), 3);
        mIcon.setPadding(paddingWidth, 0, paddingWidth, 0);
        mIcon.setLayoutParams(params);

        addView(background);
        addView(mIcon);
        setId(R.id.slider_handler);
    }


    /**
     * The cast holds because init always gives the icon FrameLayout params.
     */
    private void setIconGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIcon.getLayoutParams();
        params.gravity = gravity;
        mIcon.setLayoutParams(params);
    }

    /**
     * With both the quick-games container and new display icons enabled, the icon is a bundled
     * resource looked up from the string. Otherwise it loads through setGlideImageResource only
     * when mContext and the string are non-null, passing roulette_icon along.
     */
    private void changeIconResource(String bitmap) {
        if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig() != null && PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableQuickGamesContainerView() &&
                PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableNewGameDisplayIcons()) {
            mIcon.setImageResource(SliderGameUtils.INSTANCE.getGameIconForQuickGamesHeader(bitmap, false));
        } else if (mContext != null && bitmap != null)
            SliderGameUtils.INSTANCE.setGlideImageResource(mContext, bitmap, false, R.drawable.roulette_icon, mIcon, false);
    }

    /**
     * With the new icon view the icon stays centered on either side. Otherwise it hugs the start
     * edge, which HandlerLayout uses when docking right with the end half off screen.
     */
    public void toLeft() {
        if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig() != null && PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableNewSliderIconView()) {
            setIconGravity(Gravity.CENTER);
        } else {
            setIconGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }


    public void toRight() {
        if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig() != null && PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableNewSliderIconView()) {
            setIconGravity(Gravity.CENTER);
        } else {
            setIconGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    public void toCenter() {
        setIconGravity(Gravity.CENTER);
    }

    public void updateBackGround(int resource) {
        // init runs again here on a cleared view, so the new background and icon replace the old
        // ones instead of stacking on them. The new background then takes the given resource.
        removeAllViews();
        init();
        background.setImageResource(resource);
    }

    public void changeIcon(String bitmap) {
        changeIconResource(bitmap);
    }

    /**
     * 57 dp in pixels, the size init uses when the quick-games container is off.
     */
    public int getViewHeight() {
        return SliderGameUtils.INSTANCE.getPixelForDp(getContext(), HANDLER_VIEW_HEIGHT);
    }


    public int getViewWidth() {
        return SliderGameUtils.INSTANCE.getPixelForDp(getContext(), HANDLER_VIEW_WIDTH);
    }
}
