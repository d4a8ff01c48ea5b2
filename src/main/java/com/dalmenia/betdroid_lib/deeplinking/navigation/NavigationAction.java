package com.dalmenia.betdroid_lib.deeplinking.navigation;

public interface NavigationAction {
}
