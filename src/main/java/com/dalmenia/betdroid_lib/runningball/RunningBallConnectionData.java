package com.dalmenia.betdroid_lib.runningball;

public class RunningBallConnectionData {
}
