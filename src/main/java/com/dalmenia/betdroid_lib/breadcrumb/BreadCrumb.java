/*
 * Holds the current breadcrumb trail as an array of items and drives one orientation-specific UI
 * controller, chosen once when the object is built. open and openInstantly replace or extend the
 * trail and then tell the controller to redraw it. The close methods act only when the controller
 * reports it is open. Clicking an earlier item cuts the trail back to that item and asks the
 * activity's fragment manager to show the fragment for the new last item. When the activity
 * pauses, the trail is saved to preferences as a JSON array string unless it is empty or starts
 * with a tournament item.
 */
package com.dalmenia.betdroid_lib.breadcrumb;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class BreadCrumb implements BreadCrumbDelegate, View.OnClickListener {

	/**
	 * Callbacks around open and close transitions; BreadCrumbLandscapeUIController calls only
	 * onEndOpening and onEndClosing.
	 */
	public interface OnOpenStateListener{
		public void onStartOpening();
		public void onEndOpening();
		public void onStartClosing();
		public void onEndClosing();
	}; 
	
	/**
	 * The drawing side of the breadcrumb. Implementations read the trail back through
	 * BreadCrumb.getContent, so the content must be set before open, update or setLevel is called.
	 */
	public interface BreadCrumbUIController {
		public void open();
		public void openInstantly();
		public void update();
		public void close();
		public void closeInstantly();
		public void setLevel(int level);
		public void onConfigurationChanged();
		public int getItemPosition(LinearLayout item);
		public boolean isClosed();
		public void setOpenStateListener(OnOpenStateListener openStateListener);
		public void setSateCollapsed();
	}
	
	private HomeActivity mHomeActivity;
	   
    private BreadCrumbUIController mUIController;  

    /**
     * The current trail, root first. It starts as an empty array rather than null, so the length
     * checks in onClick and in the controllers work before anything has been opened.
     */
    private BreadCrumbItem[] mContent;
    
    public BreadCrumb(HomeActivity homeActivity, ViewGroup root){
    	 mHomeActivity = homeActivity;
    	 mContent = new BreadCrumbItem[0];
    	 
		 // Orientation is sampled only here; onConfigurationChanged just forwards to this
		 // controller and never replaces it.
		 if(UiHelper.getScreenOrientation(homeActivity) == Configuration.ORIENTATION_LANDSCAPE) {
			 mUIController = new BreadCrumbLandscapeUIController(homeActivity, root, this);
		 }
		 else {
			 mUIController = new BreadCrumbPortraitUIController(homeActivity, root, this);
		 }
    }
   
    public BreadCrumbItem[] getContent(){
    	return mContent;
    }
    
    public void setContent(BreadCrumbItem[] content){
    	mContent = content;
    }
	
	@Override
	public void open(BreadCrumbItem[] content, boolean clear) {
		if (!clear) {
			mContent = getConcatenatedArray(mContent, content);
		} else {
			mContent = content;
		}
		
		mUIController.open();
	}

	@Override
	public void openInstantly(BreadCrumbItem[] content, boolean isCollapsed) {
        mContent = content;
        
        // The trail is replaced in both branches; isCollapsed only chooses the collapsed state
        // over an instant open.
        if(isCollapsed) {
        	mUIController.setSateCollapsed();	
        }
        else {
        	mUIController.openInstantly();
        }
	}

	@Override
	public void close() {
		// Skipped when already closed, so the controller does not run its close path or listeners
		// a second time.
		if(!mUIController.isClosed()) {
			mUIController.close();
		}  
	}

	@Override
	public void closeInstantly() {
		if(!mUIController.isClosed()) {
			mUIController.closeInstantly();
		}
	}
	
	public void onConfigurationChanged(){
		mUIController.onConfigurationChanged();
	}
	
	@Override
	public void onClick(View v) {
		// getItemPosition is the view's index in its container, so adding one gives the number of
		// items to keep. Clicking the second of four items gives 2 and keeps items 0 and 1.
		// Clicking the last item makes index equal to the length, and nothing happens.
		int index = mUIController.getItemPosition((LinearLayout) v) + 1;
		
        if(index < mContent.length){
        	// User has clicked onto an earlier item => remove
        	// the depending fragments in HomeFragmentManager
        	mHomeActivity.getHomeFManager().setNeedToRemoveAppFragments(true);
        	
        	// Builds a new, shorter array holding the first index items; the previous array is not
        	// modified.
        	BreadCrumbItem[] temp = new BreadCrumbItem[index];
        	
        	for(int i=0; i<temp.length; i++){
        		temp[i] = mContent[i];
        	}
        	
        	mContent = temp;
        	// clear true marks this data as a full replacement of the trail.
        	BreadCrumbData breadCrumbData = new BreadCrumbData(mContent, true);
    		
    		// The new last item's description decides what is shown. When it is null, the trail is
    		// still shortened but no fragment is requested.
    		ContentDescription cd = breadCrumbData.getContentDescription();
        	if (cd != null){
        		cd.disableSmartNavigation();
        	
        		// if the application fragment has not been created yet, play a left slide animation
        		SlideDirection slideDirection = HomeFragmentManager.getCurrentApplicationFragment(mHomeActivity) == null ? SlideDirection.LEFT : SlideDirection.NONE;
        	
        		mHomeActivity.getHomeFManager().showBreadCrumbFragment(breadCrumbData, slideDirection);
        	}
        }   
	}

	@Override
	public boolean isClosed() {
		return mUIController.isClosed();
	}
	
	public void setOpenStateListener(OnOpenStateListener openStateListener){
		mUIController.setOpenStateListener(openStateListener);
	}
	
	@Override
	public void onActivityPause() {
		BreadCrumbItem[] breadCrumbItems = getContent();
		// Only a non-empty trail whose first item is not of a tournament carousel type is stored;
		// in every other case the stored value is set to null.
		if (breadCrumbItems != null && breadCrumbItems.length > 0 && !isTournamentBreadcrumb(breadCrumbItems[0])) {
			Prefs.setBreadCrumbData(mHomeActivity, getBreadCrumbContentAsString(breadCrumbItems));
		} else {
			// don't remember empty or tournament breadcrumbs
			Prefs.setBreadCrumbData(mHomeActivity, null);
		}
	}
	
	/**
	 * Joins each item's JSON with commas inside brackets, so two items give [a,b]. The caller must
	 * pass at least one item, because index 0 is read unconditionally.
	 */
	private static String getBreadCrumbContentAsString(BreadCrumbItem[] breadCrumbItems) {
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		sb.append(breadCrumbItems[0].getAsJsonString());
		for (int i = 1;i < breadCrumbItems.length; i++) {
			BreadCrumbItem currentBreadcrumbItem = breadCrumbItems[i];
			sb.append(',');
			sb.append(currentBreadcrumbItem.getAsJsonString());
		}
		sb.append(']');
		return sb.toString();
	}
	
	private static boolean isTournamentBreadcrumb(BreadCrumbItem breadCrumbItem) {
		return CarouselType.isTournamentType(breadCrumbItem.getContentDescription().getCarouselType());
	}
	
	/**
	 * Matches by name only, so items with equal names but different descriptions count as the
	 * same. Names in arrayContent must be non-null, because equals is called on them.
	 */
	private static boolean isHasItem(BreadCrumbItem[] arrayContent, BreadCrumbItem content){
		boolean res = false;
		
		for(BreadCrumbItem item : arrayContent){
			if(item.getName().equals(content.getName())){
				res = true;
				break;
			}
		}
	
		return res;
	}
	
	/**
	 * Keeps array1 whole, including any repeats it already has, and appends the items of array2
	 * whose names are not in array1. Repeats within array2 itself are all kept, because only
	 * array1 is checked.
	 */
	public static BreadCrumbItem[] getConcatenatedArray(BreadCrumbItem[] array1, BreadCrumbItem[] array2){
		List<BreadCrumbItem> array2Fixed = new ArrayList<BreadCrumbItem>();
		
		for(BreadCrumbItem item : array2){
			if(!isHasItem(array1, item)){
				array2Fixed.add(item);
			}
		}

		BreadCrumbItem[] breadCrumb = new BreadCrumbItem[array1.length + array2Fixed.size()];
	    System.arraycopy(array1, 0, breadCrumb, 0, array1.length);
	    // toArray returns Object[]; arraycopy can still store it into the BreadCrumbItem array
	    // because every element is a BreadCrumbItem.
	    System.arraycopy(array2Fixed.toArray(), 0, breadCrumb, array1.length, array2Fixed.size());
	    
	    return breadCrumb;	  
	}
}
