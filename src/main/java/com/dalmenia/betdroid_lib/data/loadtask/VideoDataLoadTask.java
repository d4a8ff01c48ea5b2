/*
 * Fetches video data for one event and hands it to a listener on the application's Handler. The
 * fetch itself runs on whichever thread calls run(); only the listener call moves to the handler's
 * thread. The listener always receives exactly one call: the data on success, or null on any
 * exception.
 */
package com.dalmenia.betdroid_lib.data.loadtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.pos.NotLoggedInException;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.VideoData;
import com.dalmenia.betdroid_lib.search.Event;

public class VideoDataLoadTask implements Runnable {

    private Event mEvent;

    protected OnFinishLoadListener mFinishListener;

    public VideoDataLoadTask(OnFinishLoadListener listener, Event event) {
        mFinishListener = listener;
        mEvent = event;
    }

    @Override
    public void run() {
        try {
            // Blocking call made on the thread executing this Runnable.
            final VideoData videoData = PosManager.instance().getVideoData(mEvent);

            BetdroidApplication.instance().getHandler().post(new Runnable() {
                public void run() {
                    mFinishListener.onFinishLoad(videoData);
                }
            });
        }
        catch (NotLoggedInException e)
        {
            BetdroidApplication.instance().getHandler().post(new Runnable() {
                public void run() {
                    mFinishListener.onFinishLoad(null);
                }
            });
        }
        catch (Exception e) {
            BetdroidApplication.instance().getHandler().post(new Runnable() {
                public void run() {
                    mFinishListener.onFinishLoad(null);
                }
            });
        }
    }

    public interface OnFinishLoadListener {
        void onFinishLoad(VideoData data);
    }
}
