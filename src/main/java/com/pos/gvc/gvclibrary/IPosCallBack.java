/*
 * One of these two methods reports the result of each call that returns no data.
 */
package com.pos.gvc.gvclibrary;

/**
 * Outcome of a GvcPlatform call that brings back no data; it may arrive on any thread.
 */
public interface IPosCallBack {
    void successCallBack();

    void failure(String errorMessage);
}
