/*
 * Records what a fragment last showed: a breadcrumb trail, the content description of the trail's
 * last entry (or one derived from a carousel type), the selected carousel type and display flags.
 * The three constructors fill the same final fields in different ways. hasBreadCrumbData reports
 * whether a non-empty trail was given. toBreadCrumbData copies the trail and both flags into a
 * BreadCrumbData, so isHideSplashScreen must be set before that call for it to be carried over.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.breadcrumb.BreadCrumbData;
import com.dalmenia.betdroid_lib.breadcrumb.BreadCrumbItem;
import com.dalmenia.betdroid_lib.carousel.CarouselType;

public class LastFragmentDescription
{

	final public BreadCrumbItem breadCrumbItems[];

	final public ContentDescription contentDescription;

	final public CarouselType currentItem;

	final public boolean isShowFullBreadCrumb;

    /**
     * No constructor sets this. Assign it after construction and before toBreadCrumbData for it to
     * reach the bread crumb data.
     */
    public boolean isHideSplashScreen = false;

    public LastFragmentDescription(BreadCrumbItem[] breadCrumbItems, boolean isShowFullBreadCrumb)
    {
        if (breadCrumbItems != null && breadCrumbItems.length > 0)
        {
            this.breadCrumbItems = breadCrumbItems;
            // The last item of the trail is the deepest level, so its description stands for the
            // shown content. For example, a three-item trail takes index 2.
            this.contentDescription = breadCrumbItems[breadCrumbItems.length - 1].getContentDescription();
        }
        else
        {
            // An empty array is stored as null, so hasBreadCrumbData returns false for it just as
            // for a null trail.
            this.breadCrumbItems = null;
            this.contentDescription = null;
        }

        this.isShowFullBreadCrumb = isShowFullBreadCrumb;
        this.currentItem = null;
    }

    public LastFragmentDescription(BreadCrumbItem[] breadCrumbItems, CarouselType type, boolean isShowFullBreadCrumb)
    {
        this.currentItem = type;
        if (breadCrumbItems != null && breadCrumbItems.length > 0)
        {
            this.breadCrumbItems = breadCrumbItems;
            this.contentDescription = breadCrumbItems[breadCrumbItems.length - 1].getContentDescription();
        }
        else
        {
            this.breadCrumbItems = null;
            // Without a trail, the description falls back to the one derived from the carousel
            // type.
            this.contentDescription = CarouselType.toContentDescription(type);
        }

        this.isShowFullBreadCrumb = isShowFullBreadCrumb;
    }

    public LastFragmentDescription(CarouselType type, boolean isShowFullBreadCrumb)
    {
        this.breadCrumbItems = null;
        this.currentItem = type;
        this.contentDescription = CarouselType.toContentDescription(type);
        this.isShowFullBreadCrumb = isShowFullBreadCrumb;
    }

    public boolean hasBreadCrumbData()
	{
		return this.breadCrumbItems != null;
	}

    /**
     * Builds bread crumb data from the stored bread crumb items
     * @return the bread crumb data, or null if there are no bread crumb items
     */
    public BreadCrumbData toBreadCrumbData()
    {
        BreadCrumbData breadCrumbData = null;

        if (hasBreadCrumbData())
        {
            breadCrumbData = new BreadCrumbData(breadCrumbItems, true);

            breadCrumbData.isShowFullBreadCrumb = isShowFullBreadCrumb;
            breadCrumbData.isHideSplashScreen = isHideSplashScreen;
        }

        return breadCrumbData;
    }


}
