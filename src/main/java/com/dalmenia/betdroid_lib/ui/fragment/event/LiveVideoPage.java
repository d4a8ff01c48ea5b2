/*
 * Runs the live-video page of the event details pager. It wraps the page layout in a
 * PageViewHolder, hands that holder to a VideoHelper that drives playback, and keeps a small nano
 * scoreboard visible only while video plays. Each event update goes through updatePageViewContent,
 * which refreshes the scoreboard, passes the event to the helper and, if
 * startPlayingVideoAutomatically armed a deferred start, enters video mode once. Static checks
 * decide whether video should start when the page opens. They may open the login screen first, and
 * they require a logged-in user with a positive balance and an event that is not finished. Pausing
 * the fragment or logging out turns video mode off.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.eventbus.EventPageStateEvent;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.Balance;
import com.dalmenia.betdroid_lib.pos.EventDetailsStatisticsData;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentPage;
import com.dalmenia.betdroid_lib.ui.view.CVideoView;

class LiveVideoPage extends FragmentPage {

    private final static String TAG = "Video_TAG";

    private PageViewHolder mVideoPageViewHolder;
    /**
     * Created only in init. updatePageViewContent, onPageSelectionChange and
     * onPageScrollStateChange use it without a null check, so init must run before them; offVideo
     * is the one caller that guards against null.
     */
    private VideoHelper mVideoHelper;

    private View mNanoScoreboard;
    /**
     * Armed by startPlayingVideoAutomatically and cleared on the next updatePageViewContent, so a
     * requested autostart enters video mode exactly once, after the helper has received the event.
     */
    private boolean isStartVideoInstantly = false;

    @Override
    public EventPageType getPageType() {
        return EventPageType.LIVE_VIDEO;
    }

    @Override
    public int getPageMinContentHeight(Context context) {
        // Before init there is no holder, so the collapsed-height dimension is used; afterwards
        // the page reports whatever height the video container's layout params currently hold.
        return mVideoPageViewHolder == null ?
                (int) context.getResources().getDimension(R.dimen.event_details_page_collapsed_height)
                : mVideoPageViewHolder.mVideoViewContainer.getLayoutParams().height;
    }

    @Override
    public void init(View pageView) {
        mVideoPageViewHolder = new PageViewHolder(pageView);
        // The holder is stored as the view's tag so it can be fetched back from the page view
        // itself.
        pageView.setTag(mVideoPageViewHolder);

        mVideoHelper = new VideoHelper();
        mVideoHelper.initViews(mVideoPageViewHolder);

        // The view found here is only the starting one; updatePageViewContent replaces it with
        // whatever the scoreboard strategy returns.
        mNanoScoreboard = pageView.findViewById(R.id.scoreboard_pairs_nano);
    }

    @Override
    public int getLayoutID() {
        return R.layout.event_details_live_video_page;
    }

    @Override
    public void destroyView() {

    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public ScoreboardOverlayType getOverlayType(boolean isForContent) {
        return ScoreboardOverlayType.DARK;
    }

    @Override
    public void updatePageViewContent(@Nullable Event event, SportScoreboardStrategy sportScoreboardStrategy, int backgroundColor) {
        if (event != null && event.getScoreboard() != null) {
            // The strategy receives the current nano view and returns the one to use. The field is
            // reassigned so that showNanoScoreboard later animates the returned view.
            mNanoScoreboard = sportScoreboardStrategy.getNanoView(mNanoScoreboard, event.getScoreboard());
            // The nano scoreboard follows playback: it is shown while video is playing and hidden
            // otherwise.
            showNanoScoreboard(mVideoHelper.isVideoPlaying());
        }
        // The event is set and visibility updated before any deferred start, so onVideoMode runs
        // with the newest event already in the helper.
        mVideoHelper.setEvent(event);
        mVideoHelper.updateVideoVisibility();
        if (isStartVideoInstantly) {
            mVideoHelper.onVideoMode();
            isStartVideoInstantly = false;
        }
    }

    @Override
    public void onStatisticsDataLoaded(EventDetailsStatisticsData statisticsData){

    }

    @Override
    public void onPageSelectionChange(boolean isSelected) {
        mVideoHelper.onPageSelected(isSelected);
        // Video dimensions are rechecked only when the page becomes selected, not when it is
        // deselected.
        if (isSelected)
            mVideoHelper.checkVideoDimensions();
    }

    @Override
    public void onListPositionChange(int position) {

    }

    @Override
    public void onScoreboardsOverlayAlphaChanged(float alpha, float videoTransparentAreaRatio) {
        // do nothing…
    }

    @Override
    public void onPageScrollStateChange(int state) {
        // Any state other than idle counts as dragging. For example, a settling scroll still
        // reports true.
        mVideoHelper.setIsVideoPageDragging(ViewPager.SCROLL_STATE_IDLE != state);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {
        offVideo();
    }

    @Override
    public void onPageStateChanged(EventPageStateEvent.Type type){

    }

    public void startPlayingVideoAutomatically(final Event event) {
        final BetdroidApplication mApplication = BetdroidApplication.instance();
        final Context mContext = mApplication.getApplicationContext();

        // A published flag of "0" shows the not-published toast and leaves the flag unarmed. Any
        // other value arms a start for the next content update.
        if (event.getVideoPublished().equals("0")) {
            Toast.makeText(mContext, mContext.getString(R.string.video_published), Toast.LENGTH_LONG).show();
        } else
            isStartVideoInstantly = true;
    }

    /**
     * Returns true only when the arguments carry a content description that asks for video and
     * isVideoAvailableForStartInitially agrees. Without a "contentDescription" entry the result is
     * false. In both branches the request flag is cleared before the availability check, so the
     * request is honoured at most once.
     */
    public static boolean isStartVideoAutomatically(final Event event, Bundle arguments){
        boolean isStartVideo = false;
        ContentDescEventDetail contentDescEventDetail = (ContentDescEventDetail) arguments.get("contentDescription");
        if (contentDescEventDetail != null) {
            boolean isStartVideoInstantly = contentDescEventDetail.isStartVideoInstantly();
            if (contentDescEventDetail.isRequireLoginForVideo()) {
                // The login requirement is consumed at once, so login is prompted at most once for
                // this content description.
                contentDescEventDetail.setRequireLoginForVideo(false);
                if (! Authorize.instance().isLoggedIn()) {
                    final HomeActivity activity = (HomeActivity) AppHelper.getInstance().getCurrentActivity();
                    if (activity != null) {
                        // Opening login is queued as a fragment task rather than run inline. The
                        // login check that follows therefore still sees the current state, and a
                        // logged-out user gets false here.
                        activity.getHomeFManager().executeFragmentTask(new Runnable() {
                            @Override
                            public void run() {
                                activity.getHomeFManager().openLogin(SlideDirection.DOWN, false);
                            }
                        });
                    }
                }
                if (Authorize.instance().isLoggedIn()) {
                    contentDescEventDetail.setStartVideoInstantly(false);
                    isStartVideo = isVideoAvailableForStartInitially(event);
                }
            } else {
                if (isStartVideoInstantly) {
                    contentDescEventDetail.setStartVideoInstantly(false);
                    isStartVideo = isVideoAvailableForStartInitially(event);
                }
            }
        }

        return isStartVideo;
    }

    public static boolean isVideoAvailableForStartInitially(Event event){
        boolean isStartVideo = false;
        BetdroidApplication mApplication = BetdroidApplication.instance();
        Context mContext = mApplication.getApplicationContext();

        // An event that carries only its id, or one that is finished, never starts video.
        if (event != null && !event.containsEventIdOnly() && !event.isFinished()) {
            Userdata userData = mApplication.getUserData();
            if (userData != null && userData.getUserName() != null && Authorize.instance().isLoggedIn()) {
                Balance balance = userData.getBalance();
                // The amount must be above zero: a balance of 0 fails, while 5 goes on to the
                // published check.
                if (balance != null && ! (balance.getAmount() <= 0)) {
                    // A null published value shows the not-published toast and returns false; any
                    // non-null value allows the start.
                    if (event.getVideoPublished() == null) {
                        Toast.makeText(mContext, mContext.getString(R.string.video_published), Toast.LENGTH_LONG).show();
                    } else
                        isStartVideo = true;
                }
            }
        }
        return isStartVideo;
    }

    @Override
    public void onLogout(){
        offVideo();
    }

    public void offVideo(){
        // This does nothing before init or while the video view is hidden, so repeated pause or
        // logout calls are harmless.
        if (mVideoHelper != null && mVideoHelper.isVideoViewShown()) {
            mVideoHelper.offVideoMode();
        }
    }

    private void showNanoScoreboard(boolean isShow) {
        // isShown also checks the view's ancestors, so a nano view inside a hidden parent counts
        // as not shown and is animated in.
        if (isShow && !mNanoScoreboard.isShown()) {
            BwinAnimationUtils.toAppearView(mNanoScoreboard.getContext(),
                    mNanoScoreboard, 320, 0);
        } else if (!isShow && mNanoScoreboard.isShown()) {
            BwinAnimationUtils.toDisappearView(mNanoScoreboard.getContext(),
                    mNanoScoreboard, View.GONE, 600, 0);
            // Hide right away instead of waiting for the delayed hide of the animation
            mNanoScoreboard.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each playback control once from the page root, so VideoHelper can reach them
     * without repeated findViewById calls.
     */
    public class PageViewHolder {
        public final View mRootView;

        public final View mVideoViewContainer;
        public final View mVideoControlsPanelLayout;
        public final CVideoView mVideoView;
        public final TextView mPlayButton;
        public final ProgressBar mProgressBar;
        public final TextView mVolumeButton;
        public final TextView mPauseButton;
        public final SeekBar mBar;
        public final TextView mFullScreenButton;

        public PageViewHolder(View root) {
            mRootView = root;

            mVideoViewContainer = root.findViewById(R.id.video_view_container);
            mVideoView = (CVideoView) root.findViewById(R.id.video_view);
            mPlayButton = (TextView) root.findViewById(R.id.play_button);
            mProgressBar = (ProgressBar) root.findViewById(R.id.video_progress_bar);
            mVolumeButton = (TextView) root.findViewById(R.id.volume_button);
            mPauseButton = (TextView) root.findViewById(R.id.pause_button);
            mBar = (SeekBar) root.findViewById(R.id.seekVolume);
            mFullScreenButton = (TextView) root.findViewById(R.id.fullscreen_button);

            mVideoControlsPanelLayout = root.findViewById(R.id.media_controller_layout);
        }
    }

}
