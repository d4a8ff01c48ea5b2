package com.dalmenia.betdroid_lib.pos.sitecore;

public class SitecoreUtil {
}
