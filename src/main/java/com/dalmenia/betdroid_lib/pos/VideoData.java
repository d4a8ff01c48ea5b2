/*
 * Mutable holder for either a stream URL with its provider, or an error type, code and comment;
 * nothing here makes sure only one side is filled. The provider constants are the exact strings
 * that videoProvider can be compared against.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * A signed live video stream of an event, or the error why it cannot be shown.
 */
public class VideoData {
    private String videoUrl;
    private String videoProvider;
    private String errorType;
    /**
     * Boxed, so null means no error code was set, which differs from a code of 0.
     */
    private Integer errorCode;
    private String errorComment;

    /**
     * Compare these to videoProvider with equals, not ==, since they are exact lower-case strings.
     */
    public static final String providerPerform = "perform";
    public static final String providerUnas = "unas";
    public static final String providerImgdge = "imgdge";

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoProvider() {
        return videoProvider;
    }

    public void setVideoProvider(String videoProvider) {
        this.videoProvider = videoProvider;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorComment(String errorComment) {
        this.errorComment = errorComment;
    }
}
