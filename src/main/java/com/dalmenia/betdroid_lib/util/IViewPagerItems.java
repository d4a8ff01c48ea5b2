/*
 * Callers read the count and fetch each item by its position.
 */
package com.dalmenia.betdroid_lib.util;

/**
 * Indexed items shown in a view pager.
 */
public interface IViewPagerItems<T>
{
    public int size();

    public T getItem( int position );
}
