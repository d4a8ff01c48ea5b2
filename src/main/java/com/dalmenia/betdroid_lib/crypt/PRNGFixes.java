package com.dalmenia.betdroid_lib.crypt;

public class PRNGFixes {
}
