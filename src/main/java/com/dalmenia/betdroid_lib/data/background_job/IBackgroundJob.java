package com.dalmenia.betdroid_lib.data.background_job;

public interface IBackgroundJob {
}
