/*
 * The video size is fed in through onPrepared and onVideoSizeChanged, which take a MediaPlayer and
 * must be called by whoever handles the player's callbacks. Each call triggers a new measure.
 * onMeasure keeps the video's aspect ratio within the given width, and in full-screen alignment it
 * also caps the height to the container. In the default alignment it reports the fitted size to
 * the listener on every measure.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The live video view: keeps the video's aspect ratio inside its width (alignment 3, default) or
 * inside the whole container (alignment 4, full screen), and tells a listener the height the
 * container needs for the video.
 */
public class CVideoView extends VideoView {

    /** Gets the size the video wants once it is known, so the container can be resized. */
    public interface OnCorrectVideoDimensions {
        void correctDimensions(int width, int height);
    }

    public static final int ALIGNMENT_DEFAULT = 3;
    public static final int ALIGNMENT_FULL_SCREEN = 4;

    private int mAlignment = ALIGNMENT_DEFAULT;
    /**
     * Together with mVideoHeight, 0 means the size is not known yet, so onMeasure uses the
     * container's size.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private OnCorrectVideoDimensions mOnCorrectVideoDimensions;

    public CVideoView(Context context) {
        super(context);
    }

    public CVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAlignment(int alignment) {
        mAlignment = alignment;
        requestLayout();
    }

    public void setOnCorrectVideoDimensions(OnCorrectVideoDimensions listener) {
        mOnCorrectVideoDimensions = listener;
    }

    /** Forgets the video size, so the next measure uses the container's size until it is known again. */
    public void resetEssentialVideoSize() {
        mVideoWidth = 0;
        mVideoHeight = 0;
        requestLayout();
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        onVideoSizeChanged(mediaPlayer, mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        requestLayout();
    }

    /** While the first frame is not there the view covers itself in black; enabled, the video surface shows. */
    public void enableReplacingViewMode(boolean enable) {
        // Disabled, the view is painted black; enabled, the background is transparent.
        setBackgroundColor(enable ? Color.TRANSPARENT : Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 yields the spec's size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        if (mVideoWidth <= 0 || mVideoHeight <= 0) {
            setMeasuredDimension(width, height);
            return;
        }
        // Integer arithmetic. Example: width 1080 and a 1920x1080 video give 1080*1080/1920 = 607.
        int fittedHeight = width * mVideoHeight / mVideoWidth;
        // Example: a 1080x600 container and a 1440x1080 video give a fitted height of 810, which
        // is over 600. The width becomes 600*1440/1080 = 800, and the view is 800x600.
        if (mAlignment == ALIGNMENT_FULL_SCREEN && height > 0 && fittedHeight > height) {
            width = height * mVideoWidth / mVideoHeight;
            fittedHeight = height;
        }
        setMeasuredDimension(width, fittedHeight);
        // Only the default alignment reports. The call repeats on every measure pass, so the
        // listener may hear the same size many times.
        if (mOnCorrectVideoDimensions != null && mAlignment == ALIGNMENT_DEFAULT) {
            mOnCorrectVideoDimensions.correctDimensions(width, fittedHeight);
        }
    }
}
