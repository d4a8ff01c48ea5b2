/*
 * A font icon view that swaps between three glyphs: one while pressed, one when active, and one
 * otherwise. The pressed glyph takes precedence over the active one.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class RFontIconTextView extends FontIconTextView {

    private boolean isActive = false;

	public RFontIconTextView(Context context) {
		super(context);
        updateIcon(false);
	}

	public RFontIconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
        updateIcon(false);
	}

	public RFontIconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        updateIcon(false);
	}

    public boolean isActive(){
        return isActive;
    }

    public void setActive(boolean active){
        isActive = active;
        // Setting the active flag always redraws the non-pressed glyph, even during a press.
        updateIcon(false);
    }

    private void updateIcon(boolean isPressed){
        setText(isPressed ? "\uea5e" : isActive ? "\uea5f" : "\uea5d");
    }

    /**
     * Hooks the framework's pressed-state updates so the glyph follows each touch down and
     * release.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        updateIcon(pressed);
    }
}
