/*
 * A TextView that draws a glyph from the icon font returned by FontIconSelector. Every constructor
 * applies that typeface, a 24dp size and bottom-centred gravity, and setIconCode sets the given
 * code as the text.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.util.FontIconSelector;

public class IconView extends TextView implements Icon {

	public IconView(Context context) {
		super(context);
		initialize();
	}

	public IconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public IconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	private void initialize() {
		setTypeface(FontIconSelector.getUsedTypeface(getContext()));
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	@Override
	public void setIconCode(String code) {
		setText(code);
	}
}
