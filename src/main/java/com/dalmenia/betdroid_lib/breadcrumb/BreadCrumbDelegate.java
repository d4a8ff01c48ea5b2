/*
 * The operations BreadCrumb exposes for opening, closing and saving its trail as navigation and
 * the activity lifecycle change.
 */
package com.dalmenia.betdroid_lib.breadcrumb;

public interface BreadCrumbDelegate {
	public BreadCrumbItem[] getContent();
	public void open(BreadCrumbItem[] content, boolean clear);
	public void openInstantly(BreadCrumbItem[] content, boolean isCollapsed);
	public void close();
	public void closeInstantly();
	public void onConfigurationChanged();
	public boolean isClosed();
	public void onActivityPause();
}
