package com.dalmenia.betdroid_lib.data.loadtask;

public class UpdateTaskFactory {
}
