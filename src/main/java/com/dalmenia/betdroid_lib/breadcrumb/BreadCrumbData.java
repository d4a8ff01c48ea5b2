/*
 * Parcelable carrier of a breadcrumb trail plus display flags for the fragment that shows it. Only
 * content and isReplaceAll are written to a parcel and read back. After unparceling,
 * isShowFullBreadCrumb and isHideSplashScreen return to their defaults of true and false.
 */
package com.dalmenia.betdroid_lib.breadcrumb;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;

public class BreadCrumbData implements Parcelable {
	
	public BreadCrumbItem[] content;
	
	public boolean isReplaceAll;
	public boolean isShowFullBreadCrumb = true;
	
	public boolean isHideSplashScreen = false;
	
	public BreadCrumbData(BreadCrumbItem[] content, boolean clear){
		this.content = content;
		this.isReplaceAll = clear;
	}
	
	/**
	 * Returns the last item's description; an empty content array throws.
	 */
	public ContentDescription getContentDescription(){
		return content[content.length-1].getContentDescription();
	}
	
	public ContentDescription getFirstItemContentDescription(){
		return content[0].getContentDescription();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// isReplaceAll is written as int 1 or 0 after the array, and createFromParcel reads the
		// two values back in that same order.
		dest.writeParcelableArray(content, 0);
		if(isReplaceAll){
			dest.writeInt(1);
		}
		else{
			dest.writeInt(0);
		}		
	}
	
	public static final Parcelable.Creator<BreadCrumbData> CREATOR = new Parcelable.Creator<BreadCrumbData>() {
		public BreadCrumbData createFromParcel(Parcel in) {
			Parcelable[] parcs = in.readParcelableArray(BreadCrumbItem.class.getClassLoader());
			BreadCrumbItem[] content = new BreadCrumbItem[parcs.length];
			
			for (int i = 0; i < parcs.length; i++){
				// readParcelableArray returns Parcelable[], so each element is cast into a typed
				// array.
				content[i] = (BreadCrumbItem) parcs[i];
			}
			
			boolean isReplaceAll = false;
			
			if(1 == in.readInt()){
				isReplaceAll = true;
			}
			
			return new BreadCrumbData(content, isReplaceAll);
		}

		public BreadCrumbData[] newArray(int size) {
			return new BreadCrumbData[size];
		}
	};
}
