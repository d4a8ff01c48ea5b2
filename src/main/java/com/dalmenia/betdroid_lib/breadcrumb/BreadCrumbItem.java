/*
 * One breadcrumb entry built from a ContentDescription, with its item name and font icon read once
 * at construction. The JSON form and the parcel form carry only the description, so rebuilding an
 * item reads the name and icon from the description again.
 */
package com.dalmenia.betdroid_lib.breadcrumb;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;

import org.json.JSONArray;

public class BreadCrumbItem implements Parcelable {

	private ContentDescription contentDescription;
	private String name;
	private String fontIcon;
	
	public BreadCrumbItem(ContentDescription contentDescription){
		this.contentDescription = contentDescription; 
		// If the description's name changes later, getName still returns the value read here.
		// BreadCrumb compares these names to drop repeated items.
		this.name = contentDescription.getItemName();
		this.fontIcon = contentDescription.getItemFontIcon();
	}
	
	public ContentDescription getContentDescription(){
        return contentDescription;
	}
	
	public String getName(){
		return name;
	}

	public String getFontIcon(){
		return fontIcon;
	}
	
	public static BreadCrumbItem fromJsonArray(JSONArray jsonArray) {
		return new BreadCrumbItem(ContentDescription.fromJsonArray(jsonArray));
	}

	public String getAsJsonString() {
		return contentDescription.toJsonStr();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(contentDescription, flags);
	}
	
	public static final Parcelable.Creator<BreadCrumbItem> CREATOR = new Parcelable.Creator<BreadCrumbItem>() {
		public BreadCrumbItem createFromParcel(Parcel in) {
			return new BreadCrumbItem((ContentDescription)in.readParcelable(ContentDescription.class.getClassLoader()));
		}

		public BreadCrumbItem[] newArray(int size) {
			return new BreadCrumbItem[size];
		}
	};
}
