package com.dalmenia.betdroid_lib.eventbus;

public class VideoEvent {
}
