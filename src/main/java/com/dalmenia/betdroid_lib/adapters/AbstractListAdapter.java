package com.dalmenia.betdroid_lib.adapters;

public abstract class AbstractListAdapter {
}
