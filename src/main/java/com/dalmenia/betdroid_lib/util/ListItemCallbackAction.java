/*
 * The constants are distinct ints, so callbacks can switch on them. Scroll start pairs with scroll
 * stop, and touch down pairs with touch up.
 */
package com.dalmenia.betdroid_lib.util;

/**
 * Action codes for view pager events passed to list item callbacks.
 */
public interface ListItemCallbackAction
{
    int ON_START_SCROLL_VIEW_PAGER = 0;
    int ON_STOP_SCROLL_VIEW_PAGER  = 1;
    int ON_TOUCH_DOWN_VIEW_PAGER   = 2;
    int ON_TOUCH_UP_VIEW_PAGER     = 3;
}
