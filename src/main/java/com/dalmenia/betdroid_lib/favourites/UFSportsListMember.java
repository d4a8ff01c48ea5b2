package com.dalmenia.betdroid_lib.favourites;

public interface UFSportsListMember {
}
