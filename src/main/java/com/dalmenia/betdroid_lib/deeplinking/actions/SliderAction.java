package com.dalmenia.betdroid_lib.deeplinking.actions;

public class SliderAction {
}
