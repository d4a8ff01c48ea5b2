/*
 * Builds and starts the translate, rotate and fade animations used by the breadcrumb views.
 * initializePanelAnimations must run before startPanelAnimation or startSlideAnimation, because
 * both read the stored panel animations, the listener array and the collapsed width. Panel
 * animations and their listeners are looked up by AnimationAction ordinal, so both arrays must
 * follow the enum order.
 */
package com.dalmenia.betdroid_lib.breadcrumb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class BreadCrumbAnimationController {

	/**
	 * These ordinals index both the panel animation array and the listener array passed to
	 * initializePanelAnimations.
	 */
	public static enum AnimationAction {
		OPEN,
		EXPAND,
		CLOSE,
		DISAPPEAR
	}
	
	private Context mContext;
	 
	private Animation[] mPanelAnimations;
	
	private Animation.AnimationListener[] mPanelAnimationListener;
	
	private int collapsedWidth;
	
	public BreadCrumbAnimationController(Context context){
		this.mContext = context;
	}
	
	/**
	 * animationListeners needs at least four entries, one per AnimationAction in enum order. OPEN
	 * slides left by the screen width, EXPAND slides left by collapsedWidth, CLOSE slides right by
	 * the screen width, and DISAPPEAR loads a resource animation.
	 */
	public void initializePanelAnimations(int collapsedWidth, Animation.AnimationListener[] animationListeners){
		mPanelAnimations = new Animation[] {
            getMoveAnimation(-1, UiHelper.getScreenSize(mContext).x),
            getMoveAnimation(-1, collapsedWidth),
            getMoveAnimation(1, UiHelper.getScreenSize(mContext).x),
            AnimationUtils.loadAnimation(mContext, R.anim.disappear),
        };
		
		// Turns off the fill-after that getMoveAnimation set, so a panel returns to its laid-out
		// position when its animation ends.
		for(Animation a : mPanelAnimations) {
            a.setFillAfter(false);
            a.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        }
		
		this.collapsedWidth = collapsedWidth;
		mPanelAnimationListener = animationListeners;
	}
	
	public void startPanelAnimation(ViewGroup item, AnimationAction action){ 
		// The same Animation instance is reused on every call, and its listener is reassigned each
		// time.
		Animation animation = mPanelAnimations[action.ordinal()];
		animation.setAnimationListener(mPanelAnimationListener[action.ordinal()]);
		item.startAnimation(animation);
	}
	
	/**
	 * Closing moves right by collapsedWidth minus leftMargin, so a width of 300 and a margin of
	 * 100 gives 200 px. Opening moves left by leftMargin. Each direction reuses the listener
	 * registered for CLOSE or OPEN.
	 */
	public void startSlideAnimation(View item, int leftMargin, boolean isClosing){
		Animation animation;
		
		if(isClosing){
			animation = getMoveAnimation(1, collapsedWidth - leftMargin);
			animation.setAnimationListener(mPanelAnimationListener[AnimationAction.CLOSE.ordinal()]);
		}
		else{
			animation = getMoveAnimation(-1, leftMargin);
			animation.setAnimationListener(mPanelAnimationListener[AnimationAction.OPEN.ordinal()]);
		}
		
		animation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
		item.startAnimation(animation);
	}
	
	public AnimationSet getItemAnimationSet(int translateResID, int alphaResID, long alphaDuration) {
		// false means each child keeps its own interpolator. The translation always runs for
		// FRAGMENT_ANIMATION_DURATION, while the alpha part uses the duration passed in.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(getAnimation(translateResID, UiHelper.FRAGMENT_ANIMATION_DURATION));
		animationSet.addAnimation(getAnimation(alphaResID, alphaDuration));
	
		return animationSet;
	}

	public Animation getAnimation(int animationResID, long duration) {
		// Loads with the application context, not mContext.
		Animation a = AnimationUtils.loadAnimation(BetdroidApplication.instance().getApplicationContext(), animationResID);
		a.setDuration(duration);
		return a;
	}
	
	/**
	 * direction -1 moves left by delta and any other value moves right; fill-after holds the end
	 * offset once the animation finishes.
	 */
	public Animation getMoveAnimation(int direction, int delta) {
		TranslateAnimation move;
		if (direction == -1) {
			move = new TranslateAnimation(0, -delta,
					0, 0);
		} else {
			move = new TranslateAnimation(0, delta,
					0, 0);
		}

		move.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
		move.setFillEnabled(true);
		move.setFillAfter(true);

		return move;
	}
    
    /**
     * direction 1 rotates back from 180 to 0 degrees, and any other value rotates from 0 to 180,
     * both about the view's centre.
     */
    public Animation getDirectionChangeAnimation(int direction) {
        RotateAnimation animation;
        if (direction == 1) {
        	animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
        	animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        
        return animation;
    }
}
