package com.dalmenia.betdroid_lib.environments;

public class EnviromentPagerAdapter {
}
