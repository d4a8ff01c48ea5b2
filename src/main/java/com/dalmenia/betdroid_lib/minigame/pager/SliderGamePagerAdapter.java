/*
 * Serves a two-page pager made of a handler fragment and a slider game fragment, and the two pages
 * can trade places. mItems holds both fragments in page order. getItem and instantiateItem fill
 * it, and later lookups read it by index or by class. toLeft and toRight swap its entries, refresh
 * the pager and tell the game its new handler side.
 */
package com.dalmenia.betdroid_lib.minigame.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SliderGamePagerAdapter extends FragmentPagerAdapter {
	private static final int FRAGMENTS_COUNT = 2;
	private ArrayList<Fragment> mItems = new ArrayList<Fragment>();
	/**
	 * Set by the first call to toLeft or toRight; until then isSliderGamePage is always false.
	 */
	private boolean isSideInitialized = false;
	
	public SliderGamePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return FRAGMENTS_COUNT;
	}

	@Override
	public Fragment getItem(int position) {
		// Until both pages exist, page 0 gets a new handler fragment and any other page gets a new
		// slider game fragment, each appended to mItems.
		return (mItems.size() >= FRAGMENTS_COUNT) ? mItems.get(position) :
			position == 0 ? createHandlerFragment() : createSliderGameFragment();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment f = (Fragment) super.instantiateItem(container, position);
		// Fragments restored by tag after a recreation skip getItem; they are listed here, so
		// getItem returns the fragments on screen.
		if (!mItems.contains(f)) {
			// The contains check stops fragments that getItem has just listed from being listed
			// twice, and Math.min keeps the index inside a list that is still short.
			mItems.add(Math.min(position, mItems.size()), f);
		}
		return f;
	}

	public void toLeft() {
		// Example: the handler is on page 0, which is not 1, so the entries swap and the game
		// moves to page 0.
		if (getHandlerPosition() != 1) {
			replaceSides();
			notifySliderGameHandlerChanged(SliderGameSide.LEFT);
		}
		isSideInitialized = true;
	}
	
	public void toRight() {
		if (getHandlerPosition() != 0) {
			replaceSides();
			notifySliderGameHandlerChanged(SliderGameSide.RIGHT);
		}
		isSideInitialized = true;
	}
	
	@Override
	public int getItemPosition(Object object){
		return mItems.indexOf(object);
	}
	
	private Fragment createSliderGameFragment() {
		Fragment f = new SliderGameFragment();
		mItems.add(f);
		return f;
	}
	
	private void notifySliderGameHandlerChanged(SliderGameSide s) {
		((SliderGameFragment)mItems.get(getSliderGamePosition())).changeHandlerSide(s);			
	}
	
	public void updateSplashIcon() {
		((SliderGameFragment)mItems.get(getSliderGamePosition())).updateSplashScreen();
	}
	
	public int getHandlerPosition() {
		return getClassIndex(SliderGameHandlerFragment.class);
	}
	
	public int getSliderGamePosition() {
		return getClassIndex(SliderGameFragment.class);
	}
	
	public boolean isSliderGamePage(int position) {
		return isSideInitialized && (position == getSliderGamePosition());
	}
	
	private int getClassIndex(Class<?> c) {
		for (int i = 0; i < mItems.size(); i++) {
			if (c.isInstance(mItems.get(i)))
				return i;
		}
		// Falls back to 0 when no fragment of that class is listed yet.
		return 0;	
	}
	
	private Fragment createHandlerFragment() {
		Fragment f = new SliderGameHandlerFragment();
		mItems.add(f);
		return f;
	}

	/*
	 * Replace handler and slider game
	 */
	private void replaceSides() {
		Fragment tmp = mItems.get(0);
		mItems.set(0, mItems.get(1));
		mItems.set(1, tmp);
		notifyDataSetChanged();
	}
}
