/*
 * Pairs a list of items with the breadcrumb of content descriptions that belongs to them. The
 * one-argument constructor stores an empty array rather than null, so callers such as
 * BreadcrumbPreloadTask can test its length directly.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;

import java.util.List;

public class ListItemsInfo<E> extends Info {
    protected List<E> items;
    protected ContentDescription[] breadCrumb;

    public ListItemsInfo(List<E> items, ContentDescription[] breadCrumb) {
        this.items = items;
        this.breadCrumb = breadCrumb;
    }

    public ListItemsInfo(List<E> items) {
        this.items = items;
        this.breadCrumb = new ContentDescription[0];
    }

    public List<E> getItems() {
        return items;
    }

    public ContentDescription[] getBreadCrumb() {
        return breadCrumb;
    }
}
