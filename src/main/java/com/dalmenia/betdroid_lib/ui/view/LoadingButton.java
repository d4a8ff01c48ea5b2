/*
 * A label and an indeterminate loader are stacked in a frame, and a click anywhere on it goes to
 * onButtonClicked. Only while layoutEnabled is true does the click clear that flag, start the
 * shrink animation, swap the label for the tinted loader and call the listener. setLayoutEnabled
 * changes the flag and the view's enabled state but leaves the label and loader as they are, so
 * the caller restores those itself.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.ui.animation.LoadingButtonAnimation;

/**
 * A button that, when tapped while enabled, shrinks to a round loader and tells its listener; the
 * label is a text view the screen styles directly.
 */
public class LoadingButton extends FrameLayout {

    /** Hears the tap that starts the loading state. */
    public interface LoadingButtonListener {
        void LoadingButtonClicked();
    }

    private static final int ANIMATION_TIME_MS = 300;

    private final TextView buttonLabelTextView;
    private final ProgressBar loader;
    private LoadingButtonListener listener;
    /**
     * Becomes false on the first accepted tap, so taps during loading are ignored until
     * setLayoutEnabled(true).
     */
    private boolean layoutEnabled = true;
    private boolean buttonAllCaps;
    /**
     * The loader's tint, white unless changed through setDEFAULT_LOADER_COLOR.
     */
    private int defaultLoaderColor = Color.WHITE;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonLabelTextView = new TextView(context);
        buttonLabelTextView.setGravity(Gravity.CENTER);
        addView(buttonLabelTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        loader = new ProgressBar(context);
        loader.setIndeterminate(true);
        loader.setVisibility(GONE);
        addView(loader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The whole frame is the click target, not only the label.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked();
            }
        });
    }

    private void onButtonClicked() {
        if (!layoutEnabled) {
            return;
        }
        // The flag is cleared before the listener runs, so a tap during the callback is ignored.
        layoutEnabled = false;
        LoadingButtonAnimation animation = new LoadingButtonAnimation(ANIMATION_TIME_MS);
        animation.animateShapeShrink(this);
        buttonLabelTextView.setVisibility(GONE);
        // The tint is read on each tap, so a colour set after construction applies to the next
        // loading state.
        loader.setIndeterminateTintList(ColorStateList.valueOf(defaultLoaderColor));
        loader.setVisibility(VISIBLE);
        if (listener != null) {
            listener.LoadingButtonClicked();
        }
    }

    public TextView getButtonLabelTextView() {
        return buttonLabelTextView;
    }

    public void setListener(LoadingButtonListener listener) {
        this.listener = listener;
    }

    public boolean isLayoutEnabled() {
        return layoutEnabled;
    }

    public void setLayoutEnabled(boolean enabled) {
        layoutEnabled = enabled;
        // Sets both flags; a disabled view also receives no clicks at all.
        setEnabled(enabled);
    }

    public boolean isButtonAllCaps() {
        return buttonAllCaps;
    }

    public void setButtonAllCaps(boolean allCaps) {
        buttonAllCaps = allCaps;
        buttonLabelTextView.setAllCaps(allCaps);
    }

    public String getButtonLabel_2() {
        return buttonLabelTextView.getText().toString();
    }

    public void setButtonLabel_2(String label) {
        buttonLabelTextView.setText(label);
    }

    /** Sets the button's background shape, filled with color. */
    public void setButtonColor(int color, Drawable background) {
        // A GradientDrawable is recoloured in place and keeps its shape. Any other drawable is
        // ignored, and the plain colour becomes the background.
        if (background instanceof android.graphics.drawable.GradientDrawable) {
            ((android.graphics.drawable.GradientDrawable) background).setColor(color);
            setBackground(background);
        } else {
            setBackgroundColor(color);
        }
    }

    public void setDEFAULT_LOADER_COLOR(int color) {
        defaultLoaderColor = color;
    }
}
