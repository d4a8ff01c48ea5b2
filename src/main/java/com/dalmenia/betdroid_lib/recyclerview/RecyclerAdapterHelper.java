package com.dalmenia.betdroid_lib.recyclerview;

public class RecyclerAdapterHelper {
}
