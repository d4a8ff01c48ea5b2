/*
 * Shows a popup dialog for one event that offers favourite toggles for its two participants and,
 * when launched from an event card, a live alerts entry. show checks the activity, stores the
 * event and initiator on a new instance and hands it to the activity's fragment manager.
 * onCreateView then inflates the layout, keeps it in mRootView and binds the sections. While
 * resumed, the dialog listens to UserFavourites, and each list change rebinds the participant
 * stars against the same root view. The host must be a HomeActivity, because onAttach casts to it
 * and later code uses it for colours, login state and navigation.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.live_alerts.ui.event.EventLiveAlertsData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;

import java.util.ArrayList;

/**
 * Can show favourites and live alerts options
 */
public class MoreOptionsDialog extends AbstractDialogFragment implements UserFavourites.FavouritesListener {

    /**
     * Records which screen opened the dialog. It picks the title resource and whether the live
     * alerts section is bound: EVENT_CARD enables live alerts, EVENT_DETAILS does not.
     */
    public enum Initiator {
        EVENT_CARD(R.string.string_empty, true),
        EVENT_DETAILS(R.string.string_empty, false);

        public int  titleRes;
        public boolean showLiveAlerts;

        private Initiator(int titleRes, boolean showLiveAlerts) {
            this.titleRes = titleRes;
            this.showLiveAlerts = showLiveAlerts;
        }
    }

    private Event       mCurrentEvent;
    private Initiator   mCurrentInitiator;
    private HomeActivity mActivity;
    private View mRootView;

    /**
     * Does nothing when the activity reports it is not active. Otherwise it tells the activity a
     * popup is about to show before building the dialog.
     */
    public static void show(HomeActivity activity, Event event, Initiator initiator) {
        if(!activity.isActive()) {
            return;
        }
        activity.onShowMoreOptionsPopup();

        MoreOptionsDialog dialog = new MoreOptionsDialog();
        // Event and initiator are plain fields, not arguments, so they are not restored if the
        // fragment is recreated; onCreateView then dismisses the dialog.
        dialog.setEvent(event);
        dialog.setInitiator(initiator);

        activity.getHomeFManager().showDialogFragment(dialog);
    }

    /**
     * Dismisses with state loss allowed, so the close tap still works after the activity state has
     * been saved.
     */
    private final View.OnClickListener mHideClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismissAllowingStateLoss();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is any other activity type.
        mActivity = (HomeActivity) activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the dialog content is set, which is why this
        // happens here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without an event or initiator there is nothing to bind, so the dialog closes itself and
        // returns no view.
        if (mCurrentEvent == null || mCurrentInitiator == null) {
            dismissAllowingStateLoss();
            return null;
        }
        LayoutInflater li = LayoutInflater.from(mActivity);
        mRootView = li.inflate(R.layout.event_card_popup, null);

        TextView titleTV = (TextView) mRootView.findViewById(R.id.event_popup_title);
        titleTV.setText(mCurrentInitiator.titleRes);

        TextView hideTV = (TextView) mRootView.findViewById(R.id.event_popup_close);
        hideTV.setText("\ue95e");
        hideTV.setOnClickListener(mHideClickListener);

        // When the initiator disables live alerts, that section is left untouched and keeps
        // whatever visibility the layout declares.
        if (mCurrentInitiator.showLiveAlerts) {
            bindLiveAlerts();
        }

        bindFavourites();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so favourite updates never reach a paused
        // dialog.
        UserFavourites.registerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UserFavourites.unregisterListener(this);
    }

    @Override
    public void onFavoriteAddingRequestFinished(Favourite favourite, boolean isSucceeded) {
        // Not used here
    }

    @Override
    public void onFavoriteRemovingRequestFinished(Favourite favourite, boolean isSucceeded) {
        // Not used here
    }

    @Override
    public void onFavouritesListChanged() {
        // Skips a list change that arrives before onCreateView has inflated the root view.
        if(mRootView != null) {
            bindFavourites();
        }
    }

    /**
     * Looks up all participant views afresh from mRootView on each call, so it can rerun after
     * every favourites change.
     */
    private void bindFavourites() {
        View participantContainer1 = mRootView.findViewById(R.id.event_popup_participant_container1);
        FavouriteIconView participantFavouriteStar1 = (FavouriteIconView) mRootView.findViewById(R.id.event_popup_star_participant_1);
        ProgressBar progressBar1 = (ProgressBar) mRootView.findViewById(R.id.event_popup_progress_participant_1);
        TextView participant1TV = (TextView) mRootView.findViewById(R.id.event_popup_participant_1);

        View participantContainer2 = mRootView.findViewById(R.id.event_popup_participant_container2);
        FavouriteIconView participantFavouriteStar2 = (FavouriteIconView) mRootView.findViewById(R.id.event_popup_star_participant_2);
        ProgressBar progressBar2 = (ProgressBar) mRootView.findViewById(R.id.event_popup_progress_participant_2);
        TextView participant2TV = (TextView) mRootView.findViewById(R.id.event_popup_participant_2);

        View emptyHint = mRootView.findViewById(R.id.event_popup_favorites_empty);
        
        // Pair games are read as having two participants at indexes 0 and 1. UserFavourites wires
        // each star, progress bar and container to its participant and the event's sport id.
        if (mCurrentEvent.isPairGame()) {
            participantContainer1.setVisibility(View.VISIBLE);
            participantContainer2.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.GONE);

            UserFavourites.setupFavouriteForParticipant(mCurrentEvent.getParticipants().get(0), progressBar1, participantFavouriteStar1,
                    participantContainer1, mCurrentEvent.getSportId());
            UserFavourites.setupFavouriteForParticipant(mCurrentEvent.getParticipants().get(1), progressBar2, participantFavouriteStar2,
                    participantContainer2, mCurrentEvent.getSportId());

            participant1TV.setText(mCurrentEvent.getParticipants().get(0).getName());
            participant2TV.setText(mCurrentEvent.getParticipants().get(1).getName());
        } else {
            // Non-pair events hide both participant rows; the empty hint is not changed in this
            // branch.
            participantContainer1.setVisibility(View.GONE);
            participantContainer2.setVisibility(View.GONE);
        }
    }

    private void bindLiveAlerts() {
        // When the event has no live alerts, the section keeps the visibility the layout declares.
        if (!mCurrentEvent.isLiveAlertsAvailable()) {
            return;
        }
        
        View liveAlertsContainer = mRootView.findViewById(R.id.event_popup_live_alerts);
        TextView liveAlertsIconTV = (TextView) mRootView.findViewById(R.id.event_popup_live_alerts_icon);
        TextView liveAlertsIndicatorTV = (TextView) mRootView.findViewById(R.id.event_popup_live_alerts_arrow);

        // Subscription is checked by league, league group, event and event group ids together. The
        // result picks both the glyph and its colour.
        boolean isSubscribed = LiveAlertsManager.instance().isEventSubscribed(mCurrentEvent.getLeagueId(),
                mCurrentEvent.getLeagueGroupId(), mCurrentEvent.getId(), mCurrentEvent.getEventGroupId());

        liveAlertsIconTV.setText(isSubscribed ? "\ue94d" : "\ue94b");
        liveAlertsIconTV.setTextColor(ContextCompat.getColor(mActivity, isSubscribed? R.color.live_alerts_blue : R.color.favourite_star_stroke_color));

        liveAlertsIndicatorTV.setText("\ue98c");

        liveAlertsContainer.setVisibility(View.VISIBLE);
        liveAlertsContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle simply = new Bundle();
                EventLiveAlertsData eventData = new EventLiveAlertsData(mCurrentEvent, true);
                ArrayList<EventLiveAlertsData> eventDataList = new ArrayList<>();
                eventDataList.add(eventData);

                // When the user is not logged in, the empty bundle is stored on the activity
                // intent under post_login_fragment_arguments, and the login screen opens sliding
                // down.
                if (!mActivity.isLoggedIn()) {
                    mActivity.getIntent().putExtra("post_login_fragment_arguments", simply);
                    mActivity.getHomeFManager().openLogin(SlideDirection.DOWN, true);
                }
            }
        });

    }

    /**
     * Must be called before the fragment's view is created; show does this before handing the
     * dialog over.
     */
    public void setEvent(Event event) {
        mCurrentEvent = event;
    }

    public void setInitiator(Initiator initiator) {
        mCurrentInitiator = initiator;
    }

}
