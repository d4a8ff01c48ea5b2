package com.dalmenia.betdroid_lib.carousel.item;

public interface CarouselItem {
}
