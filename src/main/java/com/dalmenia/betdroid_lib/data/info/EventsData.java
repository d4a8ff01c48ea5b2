package com.dalmenia.betdroid_lib.data.info;

public class EventsData {
}
