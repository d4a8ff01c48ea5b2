package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

public enum BoundaryResultDetails {
    Inside, InsideNear, Near, Outside;
}
