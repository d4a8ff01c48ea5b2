/*
 * An immutable event carrying one Type. The four values form two pairs, start/stop and full screen
 * on/off, so receivers track two separate states.
 */
package com.dalmenia.betdroid_lib.eventbus;

/**
 * Reports the state of the live video player (playing, stopped, full screen) over the event bus.
 */
public class VideoEvent {

    public enum Type {
        VIDEO_START,
        VIDEO_STOP,
        VIDEO_FULL_SCREEN_ON,
        VIDEO_FULL_SCREEN_OFF,
    }

    private final Type videoEventType;

    public VideoEvent(Type videoEventType) {
        this.videoEventType = videoEventType;
    }

    public Type getVideoEventType() {
        return videoEventType;
    }
}
