package com.dalmenia.betdroid_lib.carousel.view;

public interface Icon {
}
