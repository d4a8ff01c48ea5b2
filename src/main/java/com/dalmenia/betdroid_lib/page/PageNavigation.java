/*
 * Keeps a stack of pages whose top is the visible page, opening new pages over it and closing the
 * top one on back. It registers itself as a listener on a page only for the transition in progress
 * and unregisters when that page reports opened or closed. While a transition runs,
 * isTransitioning makes further opens fail and swallows back presses. A page is pushed only once
 * it has finished opening, so during an opening the stack top is still the page being covered.
 */
package com.dalmenia.betdroid_lib.page;

import android.view.View;

import java.util.Stack;

import com.nineoldandroids.view.ViewHelper;

public class PageNavigation implements NavigationPage.Listener {

    private Stack<NavigationPage> mPages = new Stack<NavigationPage>();
    private boolean isTransitioning;

    public NavigationPage getCurrentPage() {
        return mPages.isEmpty() ? null : mPages.peek();
    }

    public void notifyPagesDestroyed() {
        for (NavigationPage page : mPages) {
            page.onDestroy();
        }
    }

    /**
     * Needs at least one page on the stack, since Stack.peek throws on an empty stack; the last
     * remaining page is never closed here, so the caller handles back.
     */
    public boolean onBackPressed() {
        if (isTransitioning) {
            return true;
        }
        if (mPages.peek().onBackPressed()) {
            return true;
        }

        if (mPages.size() == 1) {
            return false;
        }
        else {
            closeCurrentPage();
            return true;
        }
    }

    @Override
    public void onClosed(NavigationPage navigationPage) {

        navigationPage.unregisterListener(this);
        // The closing page is still on top here, so peek returns it; its offsets are reset to zero
        // before it is popped.
        View view = mPages.peek().getView();
        view.setVisibility(View.GONE);
        ViewHelper.setTranslationX(view, 0f);
        ViewHelper.setTranslationY(view, 0f);
        removeCurrentPageFromStack();
        // After the pop, the page underneath becomes the top and is told it has been released.
        mPages.peek().onReleased();
        isTransitioning = false;
    }

    @Override
    public void onOpened(NavigationPage navigationPage) {
        navigationPage.unregisterListener(this);
        // The opened page is not pushed yet, so peek gives the page it now covers, which is then
        // hidden.
        NavigationPage closingPage = mPages.isEmpty() ? null : mPages.peek();
        if (closingPage != null) {
            closingPage.onOverlapped();
            closingPage.getView().setVisibility(View.GONE);
        }
        addPageToStack(navigationPage);
        isTransitioning = false;
    }

    public void onPause() {
        getCurrentPage().onPause();
    }

    public void onResume() {
        getCurrentPage().onResume();
    }

    public boolean openPage(NavigationPage navigationPage) {
        return openPage(navigationPage, false);
    }

    public boolean openPageInstantly(NavigationPage navigationPage) {
        return openPage(navigationPage, true);
    }

    private
    boolean openPage(NavigationPage navigationPage, boolean instantly) {
        if (isTransitioning) {
            return false;
        }
        isTransitioning = true;
        navigationPage.registerListener(this);
        NavigationPage closingPage = mPages.isEmpty() ? null : mPages.peek();
        if (closingPage != null) {
            closingPage.onOverlapping();
        }
        if (instantly) {
            navigationPage.openInstantly();
        }
        else {
            navigationPage.open();
        }
        return true;
    }


    private void addPageToStack(NavigationPage openedPage) {
        mPages.push(openedPage);
    }

    private void closeCurrentPage() {
        NavigationPage page = mPages.peek();
        isTransitioning = true;
        page.registerListener(this);
        // The page below the top, at index size minus 2, is made visible so it shows beneath the
        // sliding page.
        NavigationPage nextPage = mPages.size() > 1 ? mPages.get(mPages.size() - 2) : null;
        page.close();
        if (nextPage != null) {
            nextPage.getView().setVisibility(View.VISIBLE);
            nextPage.onReleasing();
        }
    }

    private NavigationPage removeCurrentPageFromStack() {
        return mPages.pop();
    }

}
