/*
 * Shows the breadcrumb trail in landscape as a fixed row of item views, one per possible level,
 * inside a horizontal scroll view. Every state change goes through updateUI, which reads the trail
 * from BreadCrumb, shows and tints the views for the first level items, and hides the rest with a
 * slide-out. It also scrolls to the end when the trail grows past the views already visible.
 * Opening and closing run no panel animation, and closing also empties BreadCrumb's trail. Each
 * item view uses BreadCrumb as its click listener.
 */
package com.dalmenia.betdroid_lib.breadcrumb;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.animation.LockAnimationListener;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.animation.ValueAnimator;

public class BreadCrumbLandscapeUIController implements BreadCrumb.BreadCrumbUIController{
	
	private Context mContext;
	private BreadCrumb mBreadCrumb;
	
	private HorizontalScrollView mScrollContainer;
	/**
	 * Children of the items container, in layout order. updateUI loops over these only, so trail
	 * levels beyond the number of children are not drawn.
	 */
	private LinearLayout[] mItems;
	private BreadCrumbAnimationController mAnimator;
	
	private boolean isClosed;
    
    private final int mColorActive;
    private final int mColorInactive;
    
    private int mItemsCount;
    
    private ViewGroup mItemsContainer;
    
    /**
     * Each item view must hold its divider at child 0 and its text at child 1.
     */
    private final int ITEM_DIVIDER_INDEX = 0;
    private final int ITEM_TEXT_INDEX = 1;
	
    private BreadCrumb.OnOpenStateListener openStateListener;
    
	public BreadCrumbLandscapeUIController(Context context, ViewGroup root, BreadCrumb breadCrumb){
		this.mContext = context;
		this.mBreadCrumb = breadCrumb;
		  
		Resources res = context.getResources();
        mColorActive = res.getColor(R.color.white);
        mColorInactive = res.getColor(R.color.carousel_text_inactive);
        
		mScrollContainer = (HorizontalScrollView) root;	
		
		mAnimator = new BreadCrumbAnimationController(context);
		
		mItemsContainer = (ViewGroup) mScrollContainer.findViewById(R.id.breadcrumb_items_container);
		mItemsCount = mItemsContainer.getChildCount();
		
		mItems = new LinearLayout[mItemsCount];
		
		for(int i = 0; i < mItemsCount; i++) {
			mItems[i] = (LinearLayout) mItemsContainer.getChildAt(i);
			mItems[i].setOnClickListener(breadCrumb);
		}
	}
	
	@Override
	public void setSateCollapsed() {
		// Landscape has no separate collapsed state, so this closes the row and clears the trail.
		close();
	}
	
	@Override
    public void open() {
		isClosed = false;
		updateUI(mBreadCrumb.getContent().length);
		
		if(openStateListener != null){
			openStateListener.onEndOpening();
		}
    }

	@Override
	public void openInstantly() {
    	// Identical to open, because the landscape row has no panel animation to skip.
    	open();
	}
	
	@Override
	public void update() {
		updateUI(mBreadCrumb.getContent().length);
	}
	
	@Override
    public void close(){
		isClosed = true;
		
        // Clearing here means BreadCrumb.close also drops the trail, so a later open with clear
        // false starts from an empty array.
        mBreadCrumb.setContent(new BreadCrumbItem[0]);
        updateUI(0);
        
        if(openStateListener != null){
        	openStateListener.onEndClosing();
        }
    }
	
	@Override
	public void closeInstantly() {
		close();
	}
	
	@Override
    public void setLevel(int level){
        // The level argument is ignored; the shown depth always follows the trail length.
        updateUI(mBreadCrumb.getContent().length);
    }
    
	@Override
	public void onConfigurationChanged() {
		
	}
	
	@Override
	public int getItemPosition(LinearLayout item){
		// ViewGroup.indexOfChild returns -1 for a view that is not in this container.
		return mItemsContainer.indexOfChild(item);
	}
	
	@Override
	public boolean isClosed() {
		return isClosed;
	}
	
	@Override
	public void setOpenStateListener(BreadCrumb.OnOpenStateListener openListener){
		this.openStateListener = openListener;
	}
	
	private void updateUI(int level) {	
		// A scroll is needed when the trail is longer than the number of items currently shown,
		// for example three visible and a fourth level added. The count is taken before this pass
		// changes any visibility.
		boolean makeScroll = level > getNumberOfVisibleItems();
		for(int i = 0; i < mItemsCount; i++) {
			if(i < level) {
				// Only the last level is active, so with level 3 the item at index 2 gets the
				// active colour and the yellow divider.
				updateUI(mBreadCrumb.getContent()[i], i, i + 1 == level, makeScroll);
			} else  {
				updateUI(null, i, false, makeScroll);
			}
		}
	}
	
	private int getNumberOfVisibleItems() {
		int itemCount = 0;
		
		for(View item : mItems) {
			// isShown also requires every ancestor to be visible, so the count is zero while the
			// row itself is hidden.
			if(item.isShown()) itemCount++;
		}
		
		return itemCount;
	}
	
	private void updateUI(BreadCrumbItem item, int index, boolean isActive, boolean makeScroll) {
		LinearLayout container = mItems[index];
		
		if(item != null) {
			showItem(item, index, isActive, container, makeScroll);
		}
		else {
			hideItem(container);
		}
	}
	
	private void showItem(final BreadCrumbItem item, final int position, boolean isActive, final LinearLayout container, boolean makeScroll) {		
		View itemDivider = container.getChildAt(ITEM_DIVIDER_INDEX);
		final TextView itemText = (TextView) container.getChildAt(ITEM_TEXT_INDEX);
		
		itemDivider.setBackgroundDrawable(mContext.getResources().getDrawable(isActive ? R.drawable.divider_yellow_vert : R.drawable.divider_dark_vert));
		itemText.setText(item.getName());
		animateColor(itemText, isActive ? mColorActive : mColorInactive);
		
		// Position 0 and items that are already visible appear without animation. A later item
		// that is GONE or INVISIBLE slides and fades in.
		if(position == 0 || (container.getVisibility() != View.GONE && container.getVisibility() != View.INVISIBLE)) {
			container.setVisibility(View.VISIBLE);
		}
		else if(position != 0) {
			final Animation animation = mAnimator.getItemAnimationSet(R.anim.frag_slide_right_in, R.anim.appear, UiHelper.FRAGMENT_ANIMATION_DURATION);

			// When scrolling, the item stays invisible until the posted runnable runs after
			// layout. The runnable then scrolls to the right end and starts the item's animation.
			if(makeScroll) {
				container.setVisibility(View.INVISIBLE);
				mScrollContainer.post(new Runnable() {
					
					@Override
					public void run() {
						mScrollContainer.smoothScrollTo(mScrollContainer.getWidth(), 0);
						container.setVisibility(View.VISIBLE);
						container.startAnimation(animation);
					}
				});
			}
			else {
				container.setVisibility(View.VISIBLE);
				container.startAnimation(animation);
			}
		}
	}
	
	private void hideItem(final LinearLayout container) {
		// Only visible items animate out; items that are already invisible or gone are left as
		// they are.
		if(container.getVisibility() == View.VISIBLE) {
			AnimationSet item = mAnimator.getItemAnimationSet(R.anim.frag_slide_right_out, R.anim.disappear, 300);
	            
			// The width is captured before the item is hidden, so the scroll back matches the
			// space the item occupied.
			final int itemWidth = container.getWidth();
			
			item.setAnimationListener(new LockAnimationListener() {
            	
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                	// INVISIBLE keeps the item's space while the scroll moves back by its width.
                	// GONE follows 100 ms later and removes the space.
                	container.setVisibility(View.INVISIBLE);
                	mScrollContainer.smoothScrollBy(-itemWidth, 0);
                	
                	mScrollContainer.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							container.setVisibility(View.GONE);
						}
					}, 100);
                }
            });
				
			container.startAnimation(item);
		}
	}
	
	private void animateColor(final TextView text, final int toHexColor) {
		// Only the value channel is interpolated. Hue and saturation stay zero in mHSV, so the
		// text moves through greys between the two brightness values; white has value 1.
		final float[] from = new float[3];
		final float[] to = new float[3];

		Color.colorToHSV(text.getCurrentTextColor(), from);
		Color.colorToHSV(toHexColor, to);

		// Runs from 0 to 1 over FRAGMENT_ANIMATION_DURATION, and each frame sets the colour for
		// the current fraction. For example, halfway between values 0.4 and 1 gives 0.7.
		ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
		anim.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			float[] mHSV = new float[3];

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mHSV[2] = from[2] + (to[2] - from[2]) * animation.getAnimatedFraction();
				text.setTextColor(Color.HSVToColor(mHSV));
			}
		});

		anim.start();
	}
}
