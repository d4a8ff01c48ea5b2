package com.dalmenia.betdroid_lib.ui.fragment;

/**
 * Base of the screens of the carousel navigation stack. It is AbstractNavigationFragment, which
 * already carries the NavigableFragment contract (header, back and swipe handling, fade in and
 * out, empty lifecycle hooks); the name is kept for the screens that extend it.
 */
public abstract class AbstractNavigableFragment extends AbstractNavigationFragment {
}
