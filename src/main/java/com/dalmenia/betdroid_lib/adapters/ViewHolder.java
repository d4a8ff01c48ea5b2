package com.dalmenia.betdroid_lib.adapters;

public class ViewHolder {
}
