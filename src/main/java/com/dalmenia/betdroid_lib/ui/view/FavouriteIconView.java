/*
 * Draws an icon from one or two glyphs of the font chosen by FontIconSelector, with colours picked
 * by checked and pressed flags. The constructor reads six colours from the FavouriteIconView
 * styleable. onTouchEvent flips the pressed flag and setChecked flips the checked flag; both
 * invalidate, and onDraw repaints the glyphs in the colours the flags select. When checked, a
 * slightly smaller glyph is drawn first, underneath the second one.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class FavouriteIconView extends TextView {

	/**
	 * True only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; onDraw then uses the pressed
	 * variant of each colour.
	 */
	private boolean isPressed;
	private boolean isChecked;

	private int fillColor;
	private int pressedFillColor;
	private int strokeColor;
	private int checkedStrokeColor;
	private int pressedStrokeColor;
	private int pressedCheckedStrokeColor;

	/**
	 * Reused by starFilling for each measurement, so drawing allocates no new Rect.
	 */
	private Rect textBounds = new Rect();
	private int starFillPadding;

	public FavouriteIconView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FavouriteIconView, 0, 0);

		try {
			// A missing attribute yields 0, a fully transparent colour.
			fillColor = styledAttributes.getColor(R.styleable.FavouriteIconView_fillColor, 0);
			pressedFillColor = styledAttributes.getColor(R.styleable.FavouriteIconView_pressedFillColor, 0);

			strokeColor = styledAttributes.getColor(R.styleable.FavouriteIconView_strokeColor, 0);
			checkedStrokeColor = styledAttributes.getColor(R.styleable.FavouriteIconView_checkedStrokeColor, 0);
			pressedStrokeColor = styledAttributes.getColor(R.styleable.FavouriteIconView_pressedStrokeColor, 0);
			pressedCheckedStrokeColor = styledAttributes.getColor(R.styleable.FavouriteIconView_pressedCheckedStrokeColor, 0);
		}
		catch (Exception e) {
			// Fallback when reading attributes throws; checked and unchecked strokes share one
			// resource here.
			fillColor = context.getResources().getColor(R.color.favourite_star_fill_color);
			pressedFillColor = context.getResources().getColor(R.color.favourite_star_pressed_fill_color);

			strokeColor = context.getResources().getColor(R.color.favourite_star_stroke_color);
			checkedStrokeColor = context.getResources().getColor(R.color.favourite_star_stroke_color);
			pressedStrokeColor = context.getResources().getColor(R.color.favourite_star_pressed_stroke_color);
			pressedCheckedStrokeColor = context.getResources().getColor(R.color.favourite_star_pressed_stroke_color);
		}
		finally {
			// Runs in every path, so the TypedArray is recycled even after the fallback.
			styledAttributes.recycle();
		}

		starFillPadding = UiHelper.getPixelForDp(context, 2);

		setTypeface(FontIconSelector.getUsedTypeface(context));
	}

	/**
	 * Overwrites every colour except strokeColor, so the unchecked, unpressed glyph keeps its
	 * attribute colour; nothing is invalidated, so the change shows on the next redraw.
	 */
	public void setFavouriteIconFillColor(int color) {
		pressedCheckedStrokeColor = color;
		pressedStrokeColor = color;
		checkedStrokeColor = color;
		pressedFillColor = color;
		fillColor = color;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
		invalidate();
	}

	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public void onDraw(@NonNull Canvas canvas) {
		// super.onDraw is not called, so the view's own text is never painted, only the glyphs
		// below.
		TextPaint textPaint = getPaint();

		if (isChecked) {
			float textSize = textPaint.getTextSize();

			textPaint.setColor(isPressed ? pressedFillColor : fillColor);
			// Shrinks the first glyph by starFillPadding pixels; with 48 px text and 4 px padding
			// it is drawn at 44 px.
			textPaint.setTextSize(textSize - starFillPadding);
			starFilling(textPaint, canvas, "\ue96c");

			// Restores the size before the second glyph, because the paint belongs to the
			// TextView.
			textPaint.setTextSize(textSize);
			textPaint.setColor(isPressed ? pressedCheckedStrokeColor : checkedStrokeColor);
		}
		else {
			textPaint.setColor(isPressed ? pressedStrokeColor : strokeColor);
		}

		// Drawn in both states, on top of the smaller glyph when checked.
		starFilling(textPaint, canvas, "\ue96d");
	}

	private void starFilling(TextPaint textPaint, Canvas canvas, String icon) {
		textPaint.getTextBounds(icon, 0, icon.length(), textBounds);

		// Offsets by the glyph bounds so its ink, not its origin, is centred: view width 100,
		// bounds left 2 and width 40 give x = -2 + 30 = 28.
		float x = -textBounds.left + (((float) getWidth() - textBounds.width()) / 2);
		float y = -textBounds.top + (((float) getHeight() - textBounds.height()) / 2);
		canvas.drawText(icon, x, y, textPaint);
	}

	@Override
	public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isPressed = true;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isPressed = false;
			invalidate();
			break;
		}

		// TextView still handles clicks and supplies the return value; ACTION_MOVE leaves the
		// pressed flag as it is.
		return super.onTouchEvent(motionEvent);
	}
}
