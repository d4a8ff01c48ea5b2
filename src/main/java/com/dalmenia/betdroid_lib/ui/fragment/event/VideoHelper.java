/*
 * Drives an inline live video player for one event page. The play button starts a chain of steps:
 * show the progress bar, load stream data on a background thread, check it for error codes, then
 * give the URL to the custom video view and start playback once the media player is prepared.
 * Shared flags (view shown, playing, page selected, page dragging) decide how orientation changes,
 * touches, tutorial timers and late load results are handled. initViews must run first, because it
 * creates the handler, sensor helper, controls panel, full screen toggle and the runnables every
 * other method uses. offVideoMode undoes the start sequence and posts a stop event.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.Toast;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.loadtask.VideoDataLoadTask;
import com.dalmenia.betdroid_lib.eventbus.VideoEvent;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.VideoData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivityWithAppMenu;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.view.CVideoView;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.SensorHelper;
import com.dalmenia.betdroid_lib.util.SmartTutorial;

/**
 * Acts both as the prepared listener of the video view and as the touch listener of the video
 * container, serving the one page holder passed to initViews.
 */
public class VideoHelper implements MediaPlayer.OnPreparedListener, View.OnTouchListener {
    private static final String TAG = "Video_TAG";
    /**
     * Duration in ms of the container resize animations, used when shrinking back on stop and when
     * resizing to corrected video dimensions.
     */
    private static final int resizeLayoutDuration = 300;

    public final static int SMART_TUTORIAL_DELAY = 10000;              // delay before showing Video tutorial
    /**
     * Limit for the persisted show counter; tryToShowVideoTutorial schedules nothing once the
     * stored count reaches it, and disableTutorial writes it directly.
     */
    public static final int SMART_TUTORIAL_SHOW_ATTEMPTS = 3;
    /**
     * Ms after the tutorial appears before the hide task runs; the hide is skipped while the
     * got-it button is shown.
     */
    public static final int SMART_TUTORIAL_HIDE_DELAY = 30000;

    /**
     * Every touch on the container while playing restarts this timer, so the controls fade only
     * after 5000 ms without touches.
     */
    private static final int VolumeLayoutAnimationInterval = 5000; // 5 sec

    /**
     * Becomes true only once playback starts with known video dimensions; onPrepared checks it so
     * the player is not set up and started twice.
     */
    private boolean isVideoPlaying = false;
    /**
     * True from onVideoMode until offVideoMode; the load callback drops any result that arrives
     * while it is false.
     */
    private boolean isVideoViewShown = false;
    /**
     * While true, orientation changes are ignored and a due tutorial is not shown.
     */
    private boolean isVideoPageDragging = false;

    /**
     * True while a tutorial show task is pending, so a second call to tryToShowVideoTutorial
     * cannot post another one.
     */
    private boolean isVideoTutorialStart = false;
    /**
     * Limits the tutorial to one showing per video session; onVideoMode clears it.
     */
    private boolean isVideoTutorialWasShown = false;
    private boolean isVideoPageSelected = false;
    /**
     * Set by resetTutorialTimer and cleared when a show task is scheduled; the show task checks it
     * when it runs.
     */
    private boolean isTutorialTaskCancelled;
    /**
     * -1 means the container height has not been captured yet; the first onPrepared stores it and
     * later calls use it to restore the default size.
     */
    private int initialVideoContainerHeight = -1;

    private Context ctx;
    private Handler mHandler;
    private VideoControlsPanel mVideoControlsPanel;
    private LiveVideoPage.PageViewHolder mViewHolder;
    private VideoData mVideoData;
    private Event mEvent;
    private SensorHelper mSensorHelper;
    private FullScreenVideo mFullScreenVideo;
    /**
     * Last prepared player, kept so checkVideoDimensions can re-apply the view's sizing.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Replaced on every start; it is run on its own thread, yet removeCallBacks also clears it
     * from the handler.
     */
    private VideoDataLoadTask mVideoDataLoadTask;

    // Runnable tasks
    private Runnable mEnableRotationTask;
    private Runnable mVolumeTask;
    private Runnable mVideoTutorialTask;
    private Runnable mVideoTutorialHideTask;

    /**
     * Must be called before any other method. The root view's context is cast to Activity in
     * several places, so the holder must belong to an Activity.
     */
    public void initViews(LiveVideoPage.PageViewHolder videoPageViews) {
        mViewHolder = videoPageViews;
        ctx = videoPageViews.mRootView.getContext();
        // The handler is bound to the calling thread, so every delayed task below runs on that
        // thread.
        mHandler = new Handler();

        // set play button
        videoPageViews.mPlayButton.setText("\ue801");
        videoPageViews.mPlayButton.setVisibility(View.VISIBLE);
        videoPageViews.mPlayButton.setOnClickListener(getPlayButtonClickListener());

        // set fullscreen button
        videoPageViews.mFullScreenButton.setText("\ue6db");
        videoPageViews.mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFullScreenVideo.isFullScreen) {
                    mFullScreenVideo.off();
                } else {
                    mFullScreenVideo.on();
                }
            }
        });

        // set listener for hide and show volume controls
        videoPageViews.mVideoViewContainer.setOnTouchListener(this);

        // initialize VideoControlsPanel
        mVideoControlsPanel = new VideoControlsPanel(videoPageViews, this);

        // initialize FullScreenVideo
        mFullScreenVideo = new FullScreenVideo();

        //#region initialize the Runnable Tasks

        // task for autorotation video
        mEnableRotationTask = new Runnable() {
            @Override
            public void run() {
                mSensorHelper.registerSensorListener();
            }
        };

        // initialize sensor helper
        mSensorHelper = new SensorHelper((Activity) ctx);

        // Any value other than landscape is treated as portrait, so an undefined orientation also
        // leaves full screen.
        mSensorHelper.setOrientationChangedListener(new SensorHelper.OrientationChangedListener() {
            @Override
            public void onOrientationChanged(int newOrientation) {
                if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    VideoHelper.this.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE);
                } else {
                    VideoHelper.this.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT);
                }
            }
        });

        // initialize task for video tutorial
        mVideoTutorialTask = new Runnable() {
            @Override
            public void run() {
                if (!isTutorialTaskCancelled && !isVideoTutorialWasShown && !isVideoPageDragging) {
                    // Show the tutorial
                    SmartTutorial.showVideoTutorial((Activity) ctx);

                    // Schedules the automatic hide 30 s after the tutorial appears.
                    mHandler.postDelayed(mVideoTutorialHideTask, SMART_TUTORIAL_HIDE_DELAY);
                    isVideoTutorialWasShown = true;
                } else {
                    resetTutorialTimer();
                }
            }
        };

        // task for video controls visibility animation
        mVolumeTask = new Runnable() {
            @Override
            public void run() {
                hideVolume();
            }
        };

        // Hides the tutorial when its time runs out, unless the got-it button is currently shown.
        mVideoTutorialHideTask = new Runnable() {
            @Override
            public void run() {
                if (!SmartTutorial.isButtonGotItShown) {
                    hideTutorial();
                }
            }
        };

        //#endregion

        // set initial video screen mode
        setDefaultScreenMode();
    }

    /**
     * Acts only while playing, on the selected page and not dragging. Portrait leaves full screen
     * and landscape enters it; on and off do nothing if already in that state.
     */
    public void onOrientationChanged(int orientation) {
        if (isVideoPlaying && isVideoPageSelected && !isVideoPageDragging) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mFullScreenVideo.off();
            } else {
                mFullScreenVideo.on();
            }
        }
    }

    /**
     * set default initial videoView state
     */
    public void setDefaultScreenMode() {
        // Must run before the size changes below, so the view re-measures for the new mode.
        onScreenModeChanging();

        // Does nothing until the first onPrepared has captured the container height.
        setInitialVideoHeight();
        mViewHolder.mVideoView.setAlignment(CVideoView.ALIGNMENT_DEFAULT);
        mViewHolder.mFullScreenButton.setText("\ue6db");
        mViewHolder.mVideoViewContainer.setBackgroundColor(ctx.getResources().getColor(R.color.transparent));
    }

    /**
     * set initial videoView height
     */
    private void setInitialVideoHeight() {
        // Restores the captured height and requests a new layout so the change takes effect right
        // away.
        if (initialVideoContainerHeight != -1) {
            mViewHolder.mVideoViewContainer.getLayoutParams().height = initialVideoContainerHeight;
            mViewHolder.mVideoViewContainer.invalidate();
            mViewHolder.mVideoViewContainer.requestLayout();
        }
    }

    /**
     * set fullscreen video mode
     */
    public void setFullScreenMode() {
        onScreenModeChanging();

        // Fills the parent in full screen; the default mode later restores the captured height.
        mViewHolder.mVideoViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mViewHolder.mVideoView.setAlignment(CVideoView.ALIGNMENT_FULL_SCREEN);
        mViewHolder.mFullScreenButton.setText("\ue6da");
        mViewHolder.mFullScreenButton.setVisibility(View.VISIBLE);
        mViewHolder.mVideoViewContainer.setBackgroundColor(ctx.getResources().getColor(R.color.black));
    }

    /**
     * action for video screen mode changing
     */
    private void onScreenModeChanging() {
        // A hidden view loses its dimension callback, so no resize animation runs for it; the
        // essential size is reset in both cases.
        if (!mViewHolder.mVideoView.isShown()) {
            mViewHolder.mVideoView.setOnCorrectVideoDimensions(null);
        }

        mViewHolder.mVideoView.resetEssentialVideoSize();
    }

    /**
     * hide layout with controls to change video volume
     */
    private void hideVolume() {
        BwinAnimationUtils.toDisappearView(ctx, mViewHolder.mVideoControlsPanelLayout);
    }

    /**
     * show layout with controls to change video volume
     */
    private void showVolume() {
        BwinAnimationUtils.toAppearView(ctx, mViewHolder.mVideoControlsPanelLayout);
    }

    public void setEvent(Event newEvent) {
        this.mEvent = newEvent;
    }

    /**
     * Not logged in opens login. With no event the button can only stop a shown video. A published
     * flag of "1", in any case, toggles playback. Any other flag shows the not-published toast.
     */
    private View.OnClickListener getPlayButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CapptainSdkTracker.handleVideoPlayClick();
                if (Authorize.instance().isLoggedIn()) {
                    if (mEvent == null) {
                        if (mViewHolder.mVideoView.isShown()) {
                            offVideoMode();
                            CapptainSdkTracker.handleVideoPlayStop();
                        }
                    } else if ((mEvent.getVideoPublished() != null) && mEvent.getVideoPublished().equalsIgnoreCase("1")) {
                        if (mViewHolder.mVideoView.isShown()) {
                            offVideoMode();
                            CapptainSdkTracker.handleVideoPlayStop();
                        } else {
                            // Posted to the root view, so onVideoMode runs after the current click
                            // has been handled.
                            mViewHolder.mRootView.post(new Runnable() {
                                @Override
                                public void run() {
                                    onVideoMode();
                                }
                            });
                        }
                    } else {
                        showToast(ctx.getResources().getString(R.string.video_published));
                    }
                } else {
                    if (ctx != null) {
                        AppHelper.openLogin((Activity) ctx);
                    }
                }
            }
        };
    }

    /**
     * Starts a new session. Tutorial flags are reset so it may show again, and the controls panel
     * observes system settings so it hears volume changes. offVideoMode unregisters that observer,
     * so the two calls must stay paired.
     */
    public void onVideoMode() {
        this.isVideoViewShown = true;

        // reset tutorial cancel flag
        isTutorialTaskCancelled = false;

        // reset isVideoTutorialWasShown
        isVideoTutorialWasShown = false;

        // hide button
        mViewHolder.mPlayButton.setVisibility(View.GONE);

        isVideoTutorialStart = false;

        // register volume change notifications
        ctx.getContentResolver().registerContentObserver
                (android.provider.Settings.System.CONTENT_URI, true, mVideoControlsPanel);

        // Runs after the short delay: starts the data load, then forces a new layout of the video
        // view.
        Runnable mRun = new Runnable() {
            @Override
            public void run() {
                startPlayingVideoData();
                mViewHolder.mVideoView.forceLayout();
            }
        };

        // run at first default mode playing progress bar
        startDefaultVideoMode(mRun);
    }

    /**
     * Shows the progress bar first, then starts loading 50 ms later on the video view's queue, so
     * the visible views are laid out before work begins.
     */
    private void startDefaultVideoMode(Runnable mRun) {
        // run at first default mode playing progress bar
        showGettigDataProgressBar();

        // start video with a short delay
        mViewHolder.mVideoView.postDelayed(mRun, 50);
    }

    /**
     * Makes the progress bar, video view and container visible while the stream data is fetched.
     */
    public void showGettigDataProgressBar() {

        mViewHolder.mProgressBar.setVisibility(View.VISIBLE);
        mViewHolder.mVideoView.setVisibility(View.VISIBLE);
        mViewHolder.mVideoViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * method for turn off video mode for current Event
     */
    public void offVideoMode() {
        // remove all waithing callbacks
        removeCallBacks();

        // hide video tutorial if needed
        hideTutorial();

        // Cleared before the sensor is unregistered, so an orientation callback still in flight is
        // ignored by onOrientationChanged.
        isVideoViewShown = false;
        isVideoPlaying = false;

        // unregister sensor listener
        mSensorHelper.unregisterSensorListener();

        // if current mode is fullScreen - switch to default mode
        if (mFullScreenVideo.isFullScreen) {
            mFullScreenVideo.off();
        }

        // hide volume controls
        mViewHolder.mVideoControlsPanelLayout.setVisibility(View.GONE);

        // hide progressBar
        mViewHolder.mProgressBar.setVisibility(View.GONE);

        // hide fullScreen button
        mViewHolder.mFullScreenButton.setVisibility(View.GONE);

        // show play button
        mViewHolder.mPlayButton.setVisibility(View.VISIBLE);

        // reset onPreparedListener for videoView
        mViewHolder.mVideoView.setOnPreparedListener(null);

        // resize video container back to its initial height
        BwinAnimationUtils.resizeLayout(mViewHolder.mVideoViewContainer,
                initialVideoContainerHeight, ViewGroup.LayoutParams.MATCH_PARENT, resizeLayoutDuration, null);

        // unregister volume change notifications
        ctx.getContentResolver().unregisterContentObserver(mVideoControlsPanel);

        // release videoView
        Thread clearVideo = new Thread(new Runnable() {
            @Override
            public void run() {
                mViewHolder.mVideoView.stopPlayback();

                mViewHolder.mVideoView.refreshDrawableState();
                mViewHolder.mVideoViewContainer.refreshDrawableState();

                mViewHolder.mVideoView.destroyDrawingCache();
                mViewHolder.mVideoView.setVisibility(View.GONE);
            }
        });
        clearVideo.run();

        // VIDEO_STOP is posted only after playback has been stopped and the view hidden.
        BetdroidApplication.instance().getEventBus().sendEvent(new VideoEvent(VideoEvent.Type.VIDEO_STOP));

        // force disable replacing 1st image to VideoView's surface
        mViewHolder.mVideoView.enableReplacingViewMode(false);
    }

    /**
     * Cancels pending rotation, controls-hide, tutorial-show and load posts. The tutorial hide
     * task is cleared by hideTutorial, which offVideoMode calls next.
     */
    private void removeCallBacks() {
        mHandler.removeCallbacks(mEnableRotationTask);

        mHandler.removeCallbacks(mVolumeTask);

        mHandler.removeCallbacks(mVideoTutorialTask);

        mHandler.removeCallbacks(mVideoDataLoadTask);
    }

    /**
     * Called only from the load callback once the data passed the error check. Any exception while
     * setting up the view, such as a bad URL, turns video mode off.
     */
    private void playVideo() {
        CapptainSdkTracker.handleVideoPlayStart();
        try {
            MediaController mediaController = new MediaController(ctx);
            mediaController.setAnchorView(mViewHolder.mVideoView);

            // prepare listener
            mViewHolder.mVideoView.setOnPreparedListener(this);

            // No system media controller is attached; on-screen volume handling comes from the
            // controls panel.
            mViewHolder.mVideoView.setMediaController(null);

            // initialize videoView
            mViewHolder.mVideoView.requestFocus();
            Uri video = Uri.parse(mVideoData.getVideoUrl());
            mViewHolder.mVideoView.setVideoURI(video);
            // An error during preparation shows the connection-failed toast, stops video mode and
            // hides the tutorial. Returning true marks the error as handled.
            mViewHolder.mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    String errorMessage = ctx.getResources().
                            getString(R.string.video_connection_to_the_server_failed);
                    showToast(errorMessage);
                    offVideoMode();
                    hideTutorial();
                    Log.e(TAG, "onError what = " + what + "extra = " + extra);
                    return true;
                }
            });
        } catch (Exception e) {
            offVideoMode();
        }
    }

    /**
     * Stops the video when there is no event, the event has no video, or it has finished.
     * isVideoPlaying is only true after playback starts, so a video that is still loading is not
     * stopped here.
     */
    public void updateVideoVisibility() {
        if (mEvent == null || !mEvent.isVideoAvailable() || mEvent.isFinished()) {
            if (isVideoPlaying()) {
                VideoHelper.this.offVideoMode();
            }
        }
    }

    /**
     * Cancels any earlier load and starts a new one on a fresh thread for the current event.
     */
    private void startPlayingVideoData() {
        // Start loading
        mHandler.removeCallbacks(mVideoDataLoadTask);

        mVideoDataLoadTask = new VideoDataLoadTask(new VideoDataLoadTask.OnFinishLoadListener() {
            @Override
            public void onFinishLoad(VideoData result) {
                // A result that arrives after video mode was turned off is dropped.
                if (!isVideoViewShown) {
                    return;
                }
                // Stored before the check, because playVideo reads the URL from this field.
                mVideoData = result;

                // A null message means the data can be played.
                String errorMessage = isVideoAvailableForPlaying(mVideoData);
                if (errorMessage != null) {
                    showToast(errorMessage);
                    offVideoMode();
                } else {
                    playVideo();
                }
            }
        }, mEvent);
        new Thread(mVideoDataLoadTask).start();
    }

    /**
     * Check videoData available for playing procces and show adequate Toast error message if needed
     *
     * @param videoData - video data for video playing.
     * @return Error message is needed.
     */
    private String isVideoAvailableForPlaying(VideoData videoData) {
        String errorMessage = null;
        try {
            if (videoData == null) {
                Log.e(TAG, "Exception videoData == null");
                errorMessage = addErrorInfo(videoData, ctx.getResources().getString(R.string.video_connection_to_the_server_failed));
            } else if (videoData.getErrorType().equals("NotEnoughMoney")) {
                Log.e(TAG, "Exception NotEnoughMoney");
                errorMessage = addErrorInfo(videoData, ctx.getResources().getString(R.string.video_not_enough_money));
            } else {
                switch (videoData.getErrorCode()) {
                    case 0:
                        // if OK - don't show errors toast
                        break;
                    case -1:
                        Log.e(TAG, "Exception Geo restricted");
                        errorMessage = addErrorInfo(videoData, ctx.getResources().getString(R.string.video_unavailable_in_this_country));
                        break;
                    case -2:
                        Log.e(TAG, "Exception Token blocked");
                        errorMessage = addErrorInfo(videoData, ctx.getResources().getString(R.string.video_connection_to_the_server_failed));
                        break;
                    case -3:
                        Log.e(TAG, "Exception Invalid streamID");
                        errorMessage = addErrorInfo(videoData, ctx.getResources().getString(R.string.video_connection_to_the_server_failed));
                        break;
                    case -4:
                        Log.e(TAG, "Exception Token expired");
                        errorMessage = addErrorInfo(videoData, ctx.getResources().getString(R.string.video_connection_to_the_server_failed));
                        break;
                    default:
                        Log.e(TAG, "default case in error switch");
                        errorMessage = addErrorInfo(videoData, ctx.getResources().getString(R.string.video_connection_to_the_server_failed));
                        break;
                }
            }

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            ex.printStackTrace();
            errorMessage = ctx.getResources().getString(R.string.video_connection_to_the_server_failed);

        }

        return errorMessage;
    }

    private String addErrorInfo(VideoData videoData, String errorMessage) {
        return errorMessage;
    }

    /**
     * Resets the timer first, which marks the tutorial cancelled and clears pending posts, then
     * hides every video tutorial overlay.
     */
    private void hideTutorial() {
        resetTutorialTimer();

        // Hide all tutorial instances for video
        SmartTutorial.hideVideoTutorial((Activity) ctx);
        SmartTutorial.hide((Activity) ctx);
    }

    /**
     * reset timer for show tutorial
     */
    private void resetTutorialTimer() {
        // Reset the timer
        isTutorialTaskCancelled = true;
        isVideoTutorialStart = false;
        mHandler.removeCallbacks(mVideoTutorialTask);
        mHandler.removeCallbacks(mVideoTutorialHideTask);
        // Also removes the show task from the application-wide handler.
        BetdroidApplication.instance().getHandler().removeCallbacks(mVideoTutorialTask);
    }

    /**
     * disable tutorial with set flag was shown
     */
    private void disableTutorial() {
        hideTutorial();
        Prefs.setSmartVideoTutorialShownTimes(SMART_TUTORIAL_SHOW_ATTEMPTS);
    }

    private void showToast(String text) {
        Toast toast = Toast.makeText(ctx, text, Toast.LENGTH_LONG);
        toast.show();
    }

    public boolean isVideoViewShown() {
        return isVideoViewShown;
    }

    /**
     * Shows the progress bar while buffering is below 90 percent: 45 keeps it visible, 95 hides
     * it.
     */
    private MediaPlayer.OnBufferingUpdateListener getBufferingUpdateListener() {
        return new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (percent < 90) {
                    mViewHolder.mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.mProgressBar.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Set on the player itself in onPrepared and behaves like the view-level listener set in
     * playVideo: toast, stop video mode, hide tutorial.
     */
    private MediaPlayer.OnErrorListener getVideoPlayerErrorListener() {
        return new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                String errorMessage = ctx.getResources().
                        getString(R.string.video_connection_to_the_server_failed);
                showToast(errorMessage);
                VideoHelper.this.offVideoMode();
                VideoHelper.this.hideTutorial();
                Log.e(TAG, "onError what = " + what + "extra = " + extra);
                return true;
            }
        };
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer = mp;

        // Captured once per helper, at the height the container has at first preparation.
        if (initialVideoContainerHeight == -1) {
            initialVideoContainerHeight = mViewHolder.mVideoViewContainer.getHeight();
        }

        // The callback resizes the container only after playback has been marked playing.
        mViewHolder.mVideoView.setOnCorrectVideoDimensions(getCorrectVideoDimensions());

        // prevent starting the player one more time
        if (!isVideoPlaying) {

            mp.setOnBufferingUpdateListener(getBufferingUpdateListener());

            mp.setOnErrorListener(getVideoPlayerErrorListener());

            // video size may still be unknown when playback starts
            int mVideoWidth = mp.getVideoWidth();
            int mVideoHeight = mp.getVideoHeight();
            // A stream that still reports 0 x 0 goes to the else branch and waits for its size.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                mViewHolder.mVideoView.onPrepared(mp);
                mp.start();
                mViewHolder.mVideoView.enableReplacingViewMode(true); // enable replacing 1st image to VideoView's surface
                mViewHolder.mProgressBar.setVisibility(View.GONE);
                mViewHolder.mFullScreenButton.setVisibility(View.VISIBLE);

                isVideoPlaying = true;
                tryToShowVideoTutorial(SMART_TUTORIAL_DELAY);
                showVolume();

                // send event
                BetdroidApplication.instance().getEventBus().sendEvent(new VideoEvent(VideoEvent.Type.VIDEO_START));
            } else {
                // wait for video size change
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                        mViewHolder.mVideoView.onVideoSizeChanged(mediaPlayer, width, height);
                        mViewHolder.mProgressBar.setVisibility(View.GONE);
                        mViewHolder.mFullScreenButton.setVisibility(View.VISIBLE);
                        isVideoPlaying = true;
                        tryToShowVideoTutorial(SMART_TUTORIAL_DELAY);
                        showVolume();

                        // send event
                        BetdroidApplication.instance().getEventBus().sendEvent(new VideoEvent(VideoEvent.Type.VIDEO_START));
                    }
                });

                // Starts here too, but isVideoPlaying stays false until the size callback fires,
                // so touches and tutorial scheduling wait until then.
                mp.start();
                mViewHolder.mVideoView.enableReplacingViewMode(true); // enable replacing 1st image to VideoView's surface
            }

            // add hide controls task and show it
            mHandler.removeCallbacks(mVolumeTask);
            mHandler.postDelayed(mVolumeTask, VolumeLayoutAnimationInterval);

            // add enableRotation task
            mHandler.removeCallbacks(mEnableRotationTask);
            // Sensor-driven rotation is enabled 1000 ms after preparation.
            mHandler.postDelayed(mEnableRotationTask, 1000);
        }
    }

    /**
     * schedule showing of the video tutorial
     *
     * @param delay delay before showing the tutorial
     */
    private void tryToShowVideoTutorial(int delay) {
        int tutorialShownTimes = Prefs.getSmartVideoTutorialShownTimes();

        if (!isVideoTutorialWasShown && isVideoPlaying && !isVideoTutorialStart &&
                tutorialShownTimes < SMART_TUTORIAL_SHOW_ATTEMPTS) {
            isTutorialTaskCancelled = false;
            isVideoTutorialStart = true;
            mHandler.postDelayed(mVideoTutorialTask, delay);
        }
    }

    /**
     * Animates the container to the height the view reports; nothing happens before playback is
     * marked playing.
     */
    private CVideoView.OnCorrectVideoDimensions getCorrectVideoDimensions() {
        return new CVideoView.OnCorrectVideoDimensions() {
            @Override
            public void correctDimensions(int width, int height) {
                if (isVideoPlaying) {
                    BwinAnimationUtils.resizeLayout(mViewHolder.mVideoViewContainer, height,
                            ViewGroup.LayoutParams.MATCH_PARENT, resizeLayoutDuration, null);
                }
            }
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isVideoPlaying) {
            mHandler.removeCallbacks(mVolumeTask);
            mHandler.postDelayed(mVolumeTask, VolumeLayoutAnimationInterval);
            if (!mViewHolder.mVideoControlsPanelLayout.isShown()) {
                showVolume();
            } else {
                if (v != mViewHolder.mBar) {
                    hideVolume();
                }
            }
        }
        return false;
    }

    public void setIsVideoPageDragging(boolean draggingState) {
        isVideoPageDragging = draggingState;
    }

    public boolean isVideoPlaying() {
        return isVideoPlaying;
    }

    /**
     * method to check device and video videoView orientation
     * if needed - correct the videoView dimension
     */
    public void checkVideoDimensions() {
        // Re-runs the view's preparation sizing with the stored player, but only while playing.
        if (mediaPlayer != null && isVideoPlaying()) {
            mViewHolder.mVideoView.onPrepared(mediaPlayer);
        }
    }

    /**
     * Selecting the page tries to schedule the tutorial; leaving it cancels a pending one.
     */
    public void onPageSelected(boolean isSelected) {
        isVideoPageSelected = isSelected;
        if (isSelected) {
            tryToShowVideoTutorial(SMART_TUTORIAL_DELAY);
        } else if (isVideoTutorialStart) {
            resetTutorialTimer();
        }
    }

    //#region Video screen mode toggle class

    public class FullScreenVideo {
        private boolean isFullScreen = false;

        public void on() {
            if (!isFullScreen) {
                isFullScreen = true;
                mViewHolder.mRootView.setClickable(true);

                Activity activity = (Activity) ctx;

                // Only an AbstractActivityWithAppMenu gets full screen chrome, the landscape lock
                // and the back handler; any other activity gets just the layout change.
                if (activity instanceof AbstractActivityWithAppMenu) {
                    AbstractActivityWithAppMenu abstractActivity = (AbstractActivityWithAppMenu) activity;
                    abstractActivity.fullScreenModeOn();
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    // While in full screen, a back press leaves full screen through this listener.
                    abstractActivity.setOnBackPressedListener(mOnBackPressedListener);
                }

                setFullScreenMode();
                // Entering full screen hides the tutorial and stores the maximum count, so it is
                // not scheduled again.
                disableTutorial();

                BetdroidApplication.instance().getEventBus().sendEvent(new VideoEvent(VideoEvent.Type.VIDEO_FULL_SCREEN_ON));
            }
        }

        public void off() {
            if (isFullScreen) {
                isFullScreen = false;
                mViewHolder.mRootView.setClickable(false);

                Activity activity = (Activity) ctx;
                if (activity instanceof AbstractActivityWithAppMenu) {

                    AbstractActivityWithAppMenu abstractActivity = (AbstractActivityWithAppMenu) activity;
                    abstractActivity.fullScreenModeOff();

                    // Going back to the default size locks portrait and removes the back handler.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    abstractActivity.setOnBackPressedListener(null);
                }
                setDefaultScreenMode();

                BetdroidApplication.instance().getEventBus().sendEvent(new VideoEvent(VideoEvent.Type.VIDEO_FULL_SCREEN_OFF));
            }
        }

        /**
         * Calls off through the outer field, which refers to this same instance.
         */
        private View.OnClickListener mOnBackPressedListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFullScreenVideo.off();
            }
        };
    }

    //#endregion
}
