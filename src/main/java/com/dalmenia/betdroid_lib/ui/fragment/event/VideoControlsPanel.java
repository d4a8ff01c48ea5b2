/*
 * Binds a live video page's pause button, volume seek bar and volume button to the music stream
 * volume. The seek bar is the hub: its progress changes go through updateVolumeButtonState, which
 * writes the volume and sets the button icon. The button and onChange only move the bar. As a
 * ContentObserver, onChange pulls the current volume back into the bar when it fires.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

public class VideoControlsPanel extends ContentObserver {

    private LiveVideoPage.PageViewHolder mViewHolder;
    private AudioManager mAudio;
    private int mLastVolumeProgress;


    public VideoControlsPanel(final LiveVideoPage.PageViewHolder viewHolder, final VideoHelper videoHelper) {
        // The Handler is bound to the constructing thread's looper, so onChange is delivered
        // there.
        super(new Handler());
        mViewHolder = viewHolder;
        mAudio = (AudioManager) viewHolder.mRootView.getContext().getSystemService(Context.AUDIO_SERVICE);

        // PauseButton
        viewHolder.mPauseButton.setText("\uE6DD");
        viewHolder.mPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoHelper.offVideoMode();
            }
        });

        // VolumeBar
        viewHolder.mBar.setMax(mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The listener is attached before the initial setProgress, so setting the current volume
        // runs through updateVolumeButtonState.
        viewHolder.mBar.setOnSeekBarChangeListener(SeekBarListener());
        viewHolder.mBar.setProgress(mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // VolumeButton
        viewHolder.mVolumeButton.setOnClickListener(getVolumeButtonClickListener());
        // Called directly so the icon matches the volume even when setProgress fired no change.
        updateVolumeButtonState(mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Moving the bar triggers onProgressChanged, which writes the same level back and
        // refreshes the icon.
        mViewHolder.mBar.setProgress(mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }



    private void updateVolumeButtonState(int volumeProgress) {
        // Flags 0 request no system volume UI or sound.
        mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, volumeProgress, 0);

        if (volumeProgress == 0) {
            mViewHolder.mVolumeButton.setText("\uE6E0");
        } else {
            // Integer math: with max 15, level 4 gives 26 (lowest band), 5 gives 33 (middle band)
            // and 10 gives 66 (top band).
            int currentProgressInPercent = volumeProgress * 100 / mViewHolder.mBar.getMax();

            if ((currentProgressInPercent) < 33) {
                mViewHolder.mVolumeButton.setText("\uE6E1");
            } else if ((currentProgressInPercent) < 66) {
                mViewHolder.mVolumeButton.setText("\uE6DF");
            } else {
                mViewHolder.mVolumeButton.setText("\uE6DE");
            }
        }
    }


    private View.OnClickListener getVolumeButtonClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping mutes when sound is on, saving the current level; otherwise it restores
                // the level saved at the last mute or drag end.
                if ( mAudio.getStreamVolume(AudioManager.STREAM_MUSIC) != 0 ) {
                    mLastVolumeProgress = mAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mViewHolder.mBar.setProgress(0);
                } else {
                    mViewHolder.mBar.setProgress(mLastVolumeProgress);
                }
            }
        };
    }

    private SeekBar.OnSeekBarChangeListener SeekBarListener() {

        return new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final value of a drag is remembered, as is the level before a button mute;
                // other volume changes made by the button or by the system are not.
                mLastVolumeProgress = seekBar.getProgress();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateVolumeButtonState(progress);
            }
        };
    }

}
