/*
 * A TextView that alternates between two string resources on a repeating timer. init reads the two
 * resource ids and the interval in seconds, shows the first text, and starts the timer. Each tick
 * calls switchText, which flips the displayedText1 flag. The timer is stopped when the view is
 * detached.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.HandlerBasedTimer;

public class BannerTextView extends TextView {
	/**
	 * -1 is the fallback when the attribute is missing.
	 */
	private int text1ResId = -1;
	private int text2ResId = -1;

	/**
	 * The interval in seconds; the default is 10, and it is converted to milliseconds for the
	 * timer.
	 */
	private int switchTime = 10;
	private HandlerBasedTimer timer;

	private boolean displayedText1;
	
	public BannerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context, attrs);
	}
	
	public BannerTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BannerTextView, 0, 0);
		
		try {
			text1ResId = a.getResourceId(R.styleable.BannerTextView_text1, text1ResId);
			text2ResId = a.getResourceId(R.styleable.BannerTextView_text2, text2ResId);
			
			// Read as an integer number of seconds.
			switchTime = a.getInteger(R.styleable.BannerTextView_switchTimeInSec, switchTime);
		} finally {
			a.recycle();
		}
		
		// Example: switchTime 10 gives a timer period of 10000 ms.
		timer = new HandlerBasedTimer(switchTime * 1000, new Runnable() {
			@Override
			public void run() {
				onTimerTick(BannerTextView.this);
			}
		});
		timer.start(false);
		
		// displayedText1 starts false, so this first call shows text1 and sets the flag.
		switchText();
	}
	
	/**
	 * Static helper that the timer's Runnable uses to advance the given view.
	 */
	public static void onTimerTick(BannerTextView bannerTextView) {
		bannerTextView.switchText();
	}

	private void switchText() {
		// Shows the other text from the one currently displayed, then flips the flag.
		if (displayedText1) {
			setText(text2ResId);
		} else {
			setText(text1ResId);
		}

		displayedText1 = !displayedText1;
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		// Stops the timer created in init once the view leaves the window.
		timer.stop();
	}
}
