/*
 * Has a single callback, and the host decides how to react when no screen name is available.
 */
package com.dalmenia.slidergamelib;

/**
 * What SliderPager reports to its host about a touch it cannot act on.
 */
interface PagerActionListener {
    void onMissingScreenName();
}
