package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class StadiumSpecificKeys {
}
