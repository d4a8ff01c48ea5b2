/*
 * Runs the slider-game panel: a horizontal game list header, a draggable header strip with timers
 * and a session win/loss summary, a splash screen, and the Unity game view below them.
 * updateGameListAdapter filters the server game list by the supported-country list, picks the
 * current game, shows the splash and calls switchGame, which tells Unity to unload the other game,
 * sends it a gameAvailable JSON message and requests game init. Local broadcasts, registered in
 * onStart and unregistered in onStop, bring in win/loss models and game switches. RCPU polling
 * starts in startRCPOnSliderOpened, is rescheduled from processRCPUResponse through makeRCPUCall
 * on one shared Handler/Runnable pair, and is cancelled by stopHandlers. onViewCreated must run
 * before the list, adapter or broadcast methods are used, because it creates mGameListItems, the
 * adapter and mLocalBroadcastManager.
 */
package com.ralvetro.slidergame.fragments;

import app.logging.AppLogger;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.ralvetro.gameserver.GeMessages.GEMessageArgs;
import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.kibana.KibanaSliderLogger;
import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.ralvetro.slidergame.adapter.GamesListAdapter;
import com.ralvetro.slidergame.databases.SliderPreferences;
import com.ralvetro.slidergame.model.gamelist.GameMetaData;
import com.ralvetro.slidergame.model.rcpu.RCPUDialogBrandColors;
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj;
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent;
import com.ralvetro.slidergame.model.rtms.RTMSWinLossModel;
import com.ralvetro.slidergame.model.slidemenu.GameEventListener;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate;
import com.ralvetro.slidergame.network.PosSliderImpl;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.ralvetro.slidergame.view.DraggableListener;
import com.ralvetro.slidergame.view.DraggableView;
import com.ralvetro.timer.RCPUIdleTimeTask;
import com.ralvetro.timer.RCPUTimerTask;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends Fragment implements TouchDelegate, RCPUDialogueFragment.Communicator, DraggableListener {

    /**
     * Given in dp and turned into pixels in isHandlerArea, where it is cut from both the top and
     * the bottom of the close handler's touch area.
     */
    private static final int HANDLER_PADDING = 70;
    /**
     * The three tags let each show path check the child fragment manager first, so a second
     * request does not stack another copy of the same dialog.
     */
    private static final String TAG_SINGLE_GAME_INSTANCE_DIALOG = "SingleGameInstanceDialog";
    private static final String RCPU_DIALOG_TAG = "RCPU_DIALOG_FRAGMENT_TAG";
    private static final String RCPU_ONE_HOUR_DIALOG_TAG = "RCPU_ONE_HOUR_DIALOG_TAG";
    /**
     * Instance handed out by getInstance; the shown code only assigns it there, so an instance the
     * framework recreates through the constructor is never stored here.
     */
    public static GameFragment mGameFragment = null;
    private View mCloseHandler;
    /**
     * Created empty in onViewCreated and given to GamesListAdapter; each clear or add here is
     * followed by notifyDataSetChanged so the header redraws.
     */
    private List<GameMetaData> mGameListItems;
    private AppCompatTextView mSplashGameNameTV;
    /**
     * Set through setSupportedCountryGameList; its order, not the server's, decides the order of
     * the games in the header.
     */
    private List<String> dynaconSupportedCountryGamesList;
    private AppCompatTextView sessionSummaryWinLossTV;
    private AppCompatImageView sessionSummaryWinLossIV;
    private AppCompatTextView sessionHintTV;
    /**
     * Non-cancelable progress dialog built in initProgressBar, shown while a keepPlaying request
     * is pending and dismissed when any RCPU response reaches processRCPUResponse.
     */
    private AlertDialog rcpuAlertDialog;
    /**
     * Decided on ACTION_DOWN and kept for the rest of the gesture, including any extra pointers.
     */
    private boolean isTouchToHandler;
    private ImageView mSplash;
    private LinearLayout splashLayout;
    private RecyclerView recyclerView;
    private GamesListAdapter mGamesListAdapter;
    private Chronometer elapsedTimeChronometer;
    private LinearLayout ezNavStripLayout;
    private RelativeLayout elapsedTimeLayout;
    private LinearLayout sessionWinLossSummaryLayout;
    private LinearLayout gameViewLayout;
    private DraggableView gameHeaderLayout;
    private LinearLayout games_list_layout;
    private RelativeLayout header_unity_layout;
    private TextClock deviceTimeClock;
    private TextView loadingTV;
    /**
     * True between onResume or startRCPOnSliderOpened and onStop or a close; together with
     * SliderGameUtils.isSliderOpen it decides whether dialogs may be shown right away.
     */
    private boolean isSliderFragmentVisible;
    /**
     * Set when the single-instance dialog could not be shown; onResume and startRCPOnSliderOpened
     * show it later and the dialog path clears it.
     */
    private boolean isConnectionTerminated;
    private GameEventListener gameEventListener;
    private AlertDialog pgConnectionErrorDialog;

    /**
     * Latest model from the RTMS broadcast; a broadcast without the extra leaves the previous
     * model in place.
     */
    private RTMSWinLossModel mRTMSWinLossModel = null;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Layout params of the game view used to restore it when the draggable header collapses;
     * onPositionChanged refreshes them after every rearrangement.
     */
    private RelativeLayout.LayoutParams initialGameViewLayoutParams;
    /**
     * Together with handler, created lazily in makeRCPUCall; the runnable keeps the operation type
     * of the call that created it and is reused by later calls.
     */
    private Runnable runnableCode;
    private Handler handler;
    /**
     * Handles the three actions registered in registerRTMSBroadcastReceiver and ignores any other
     * action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case "BR_REGISTER_RTMS_WIN_LOSS_EVENTS":
                    RTMSWinLossModel rtmsWinLossModelAction =
                            intent.getParcelableExtra("INTENT_RTMS_WIN_LOSS_MODEL");
                    if (rtmsWinLossModelAction != null) {
                        mRTMSWinLossModel = rtmsWinLossModelAction;
                    }
                    break;
                // The string extra read here is passed to switchGame as the game name; the summary
                // is then hidden and the timers restarted for the new game.
                case "BR_REGISTER_SLIDER_GAME_SWITCH":
                    final String showSessionSummaryAction =
                            intent.getStringExtra("INTENT_RTMS_WIN_LOSS_SHOW_HIDE");
                    switchGame(showSessionSummaryAction);
                    setSessionWinLossLayoutVisibility(false);
                    onGameSwitchEvent();
                    break;
                // Only makes the layout visible; its text is set separately by
                // setSessionWinLossSummaryText.
                case "BR_REGISTER_SHOW_WIN_LOSS_SUMMARY":
                    setSessionWinLossLayoutVisibility(true);
                    break;
            }
        }
    };

    /**
     * Public no-arg constructor so the framework can recreate the fragment; callers use getInstance.
     */
    public GameFragment() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GameFragment getInstance() {
        if (mGameFragment == null) {
            mGameFragment = new GameFragment();
        }
        return mGameFragment;
    }

    /**
     * @param gameName - selected game name
     *                 check for current game running in Unity
     *                 if current game & selected game is not matching, unload current game
     */
    private void checkUnloadGame(String gameName) {
        // A null stored game means Unity has nothing loaded to unload; the comparison ignores
        // case, so names differing only in case count as the same game.
        String currentRunningGame = SliderPreferences.fetchGameType(getActivity());
        if (currentRunningGame != null) {
            if (!currentRunningGame.equalsIgnoreCase(gameName)) {
                // unload current running game in unity
                unloadGame(currentRunningGame);
            }
        }
    }

    /**
     * @param rcpuResponseObj - RCPU message object
     *                        check if Slider Opened and Slider Screen Visible
     *                        if yes, show RCPU display dialog
     */
    private void displayRCPUDialogue(RCPUResponseObj rcpuResponseObj) {
        try {
            // When either flag is false the response is dropped rather than deferred, unlike the
            // single-instance dialog, which is kept pending through isConnectionTerminated.
            if (SliderGameUtils.isSliderOpen && isSliderFragmentVisible) {
                RCPUDialogueFragment newRCPUDialogueFragment =
                        RCPUDialogueFragment.getInstance(this, rcpuResponseObj);
                FragmentManager fragmentManager = getChildFragmentManager();
                if (fragmentManager != null && fragmentManager.findFragmentByTag(RCPU_DIALOG_TAG) == null &&
                        !newRCPUDialogueFragment.isAdded()) {
                    newRCPUDialogueFragment.show(fragmentManager, RCPU_DIALOG_TAG);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * generate Game List Header with supported games
     */
    private void generateGameListHeader(View v) {
        try {
            // The adapter receives gameEventListener as it is at this moment, so
            // initGameEventListener must be called before the view is created for the list items
            // to reach a listener.
            mGamesListAdapter = new GamesListAdapter(mGameListItems, getActivity(), gameEventListener);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(llm);
            recyclerView.setAdapter(mGamesListAdapter);
            elapsedTimeLayout = v.findViewById(R.id.elapsed_time_layout);
            ezNavStripLayout = v.findViewById(R.id.ez_nav_strip_layout);
            sessionWinLossSummaryLayout = v.findViewById(R.id.session_summary_layout);
            elapsedTimeChronometer = v.findViewById(R.id.elapsed_time_chronometer);
            sessionSummaryWinLossTV = v.findViewById(R.id.session_summary_tv);
            sessionSummaryWinLossIV = v.findViewById(R.id.win_loss_sign_iv);
            sessionHintTV = v.findViewById(R.id.session_hint_tv);
            loadingTV = v.findViewById(R.id.loading_tv);
            SliderGameUtils.setNormalFont(sessionHintTV);
            SliderGameUtils.setNormalFont(sessionSummaryWinLossTV);
            deviceTimeClock = v.findViewById(R.id.current_timer_tc);
            deviceTimeClock.setTypeface(SliderGameUtils.getBoldTypeFace());
            elapsedTimeChronometer.setTypeface(SliderGameUtils.getNormalTypeFace());
            // Setting the base to now and stopping keeps the display at zero until
            // startElapsedTimer runs.
            elapsedTimeChronometer.setBase(SystemClock.elapsedRealtime());
            elapsedTimeChronometer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param gameLists - support country game list
     *                  search in supported game list with game list from server
     *                  and generate game list items
     */
    private void getSupportedCountryGameList(List<GameMetaData> gameLists) {
        // Appends to mGameListItems, so the caller only runs it while the list is empty. The
        // result follows the supported list: supported [A, B] with server [B, A, C] yields [A, B].
        // A name matching several server entries adds each of them.
        for (String supportedGameName : dynaconSupportedCountryGamesList) {
            for (GameMetaData gameMetaData : gameLists) {
                if (supportedGameName.equalsIgnoreCase(gameMetaData.getGame())) {
                    mGameListItems.add(gameMetaData);
                }
            }
        }
    }

    /**
     * Built once for each created view; the keepPlaying button shows it and processRCPUResponse
     * dismisses it.
     */
    private void initProgressBar() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(R.layout.dialog_progress_bar);
            builder.setCancelable(false);
            rcpuAlertDialog = builder.create();
            rcpuAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param x - raw x position of the touch
     * @param y - raw y position of the touch
     * @return boolean
     * whether the touch lies within the close handler, leaving out a padding at its top and bottom
     */
    private boolean isHandlerArea(int x, int y) {
        // Uses screen coordinates, so the raw event coordinates can be compared directly. If the
        // handler is at (1000, 200), 80×600 px, and the padding comes to 140 px, a touch counts
        // when 1000 < x < 1080 and 340 < y < 660; the comparisons are strict, so the edges are
        // excluded.
        int[] location = new int[2];
        mCloseHandler.getLocationOnScreen(location);
        int leftArea = location[0];
        int topArea = location[1];
        int rightArea = leftArea + mCloseHandler.getWidth();
        int padding = SliderGameUtils.getPixelForDp(getActivity(), HANDLER_PADDING);
        int bottomArea = topArea + mCloseHandler.getHeight() - padding;
        return x > leftArea && x < rightArea && y > topArea + padding && y < bottomArea;
    }

    /**
     * restart the timers when the game is switched
     */
    private void onGameSwitchEvent() {
        // The chronometer is reset and restarted only for opted users, while
        // startRCPUOneHourTimeTask acts only for UK users who have not opted, so each user gets at
        // most one of the two effects.
        if (SliderGameUtils.isRCPUOpted(getActivity())) {
            resetElapsedTimer();
            startElapsedTimer();
        }
        startRCPUOneHourTimeTask();
    }

    private void registerRTMSBroadcastReceiver() {
        // mLocalBroadcastManager is assigned in onViewCreated; before that no receiver is
        // registered.
        if (mLocalBroadcastManager != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BR_REGISTER_RTMS_WIN_LOSS_EVENTS");
            intentFilter.addAction("BR_REGISTER_SLIDER_GAME_SWITCH");
            intentFilter.addAction("BR_REGISTER_SHOW_WIN_LOSS_SUMMARY");
            mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Setting the base to the current elapsed time makes the display read zero again.
     */
    private void resetElapsedTimer() {
        if (elapsedTimeChronometer != null) {
            elapsedTimeChronometer.setBase(SystemClock.elapsedRealtime());
            elapsedTimeChronometer.stop();
        }
    }

    /**
     * Serialises a gameAvailable GEMessage with Gson and sends it to the Unity object
     * "GameManager" through its messageFromNative method, the same channel unloadGame uses.
     */
    private void sendGameAvailableToUnity(String gameName) {
        GEMessageArgs messageArgs = new GEMessageArgs(gameName);
        GEMessage geMessage = new GEMessage(SliderEnums.GEMessageType.gameAvailable.name(), messageArgs);
        Gson gameEligibleGson = new Gson();
        String gameInitJsonMessage = gameEligibleGson.toJson(geMessage);
        AppLogger.log("##SG to unity", "gameAvailable" + gameInitJsonMessage);
        UnityPlayer.UnitySendMessage("GameManager", "messageFromNative",
                gameInitJsonMessage);
    }

    private void setChronometerTimeFormat() {
        try {
            // Installed again before every start; the text replaces the chronometer's default
            // format.
            elapsedTimeChronometer.setOnChronometerTickListener(chronometer -> {
                long myElapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
                // convert the milliseconds to hours, minutes
                int elapsedHours = (int) (myElapsedMillis / (3600 * 1000));
                // Seconds are dropped: 3,725,000 ms gives 1 hour, then (3,725,000 − 3,600,000) /
                // 60,000 = 2 minutes, shown as "01h - 02m".
                int elapsedMinutes = (int) (myElapsedMillis - (elapsedHours * 3600 * 1000)) / (60 * 1000);
                // Display the result in the format "00h - 00m"
                String myElapsedTime = String.format("%02dh - %02dm", elapsedHours, elapsedMinutes);
                // Assign the value to the chronometer in the known format
                chronometer.setText(myElapsedTime);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only after the filtered game list has entries, so the RG and deposit entries always
     * follow the games and index 0 stays a game. Whether the contains checks catch a repeat
     * depends on GameMetaData.equals.
     */
    private void setEzNavLayout() {
        if (SliderGameUtils.isEzNavEnabled(getActivity())) {
            ezNavStripLayout.setVisibility(View.VISIBLE);
            elapsedTimeLayout.setVisibility(View.VISIBLE);
            if (deviceTimeClock != null) {
                deviceTimeClock.setVisibility(View.VISIBLE);
            }
            if (SliderGameUtils.isRGIconEnabled(getActivity())) {
                GameMetaData ukgcModel = new GameMetaData();
                ukgcModel.setEzNavHeader(true);
                ukgcModel.setEzNavOptionType(102);
                ukgcModel.setEzNavResIcon(R.drawable.ic_ukgc_rg);
                if (!mGameListItems.contains(ukgcModel)) {
                    mGameListItems.add(ukgcModel);
                }
            }
            if (SliderGameUtils.isDepositIconEnabled(getActivity())) {
                GameMetaData depositModel = new GameMetaData();
                depositModel.setEzNavHeader(true);
                depositModel.setEzNavOptionType(101);
                depositModel.setEzNavResIcon(R.drawable.ic_eznav_deposit);
                if (!mGameListItems.contains(depositModel)) {
                    mGameListItems.add(depositModel);
                }
            }
        }
        // The summary stays hidden until a win/loss model is applied or the show broadcast
        // arrives.
        sessionWinLossSummaryLayout.setVisibility(View.GONE);
        RCPUDialogBrandColors rcpuDialogBrandColors =
                PGConnectionUtils.getInstance(getActivity()).getRCPUDialogBrandColors();
        if (rcpuDialogBrandColors != null) {
            // Brand colours come from the PG connection; without them the header keeps its layout
            // background.
            gameHeaderLayout.getView().setBackgroundColor(rcpuDialogBrandColors.getEzNavBGColor());
        }
    }

    /**
     * @param isVisible - boolean to set visibility of session win loss summary while switching the game.
     */
    private void setSessionWinLossLayoutVisibility(boolean isVisible) {
        // Hides with GONE, so the summary takes no space in the header when it is not shown.
        sessionWinLossSummaryLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param rtmsWinLossModel - Rtms win loss model with the session profit/loss amount and account currency
     *                         for UK users, show the amount with a plus or minus sign depending on its value
     */
    private void setSessionWinLossSummaryText(RTMSWinLossModel rtmsWinLossModel) {
        // Only UK users get the summary. The amount's string form gives the sign: "+12.50" shows
        // the plus icon and the symbol plus "12.50", "-3" shows the minus icon and "3", and any
        // string without a sign hides the icon. replace removes every occurrence of the sign
        // character.
        try {
            if (rtmsWinLossModel != null && sessionSummaryWinLossTV != null
                    && sessionSummaryWinLossIV != null) {
                if (SliderGameUtils.isUKUser(getActivity())) {
                    String accountCurrency = rtmsWinLossModel.getAccountCurrency();
                    String curSymbol = SliderGameUtils.getCurrencySymbol(accountCurrency);
                    String netWinLossAmount = rtmsWinLossModel.getGameSessProfitLossAmt().toString();
                    if (netWinLossAmount.contains("+")) {
                        //show plus sign
                        sessionSummaryWinLossIV.setVisibility(View.VISIBLE);
                        sessionSummaryWinLossIV.setImageResource(R.drawable.ic_win_loss_plus_sign);
                        netWinLossAmount = netWinLossAmount.replace("+", "");
                    } else if (netWinLossAmount.contains("-")) {
                        //show minus sign
                        sessionSummaryWinLossIV.setVisibility(View.VISIBLE);
                        sessionSummaryWinLossIV.setImageResource(R.drawable.ic_win_loss_neg_sign);
                        netWinLossAmount = netWinLossAmount.replace("-", "");
                    } else {
                        //Case of Break-even: hide the sign
                        sessionSummaryWinLossIV.setVisibility(View.GONE);
                    }
                    sessionSummaryWinLossTV.setText(curSymbol + netWinLossAmount);
                    sessionWinLossSummaryLayout.setVisibility(View.VISIBLE);
                    //Mark the win loss session as available
                    PGConnectionUtils.getInstance(SliderGameUtils.context).
                            setWinLossSessionAvailable(true);
                    // The hint text gets a trailing colon only when regulatory popup content is
                    // available; otherwise it keeps its earlier text.
                    SGRegulatoryPopupContent sgRegulatoryPopupContent =
                            PGConnectionUtils.getInstance(getActivity()).getSGRegulatoryPopupContent();
                    if (sgRegulatoryPopupContent != null) {
                        sessionHintTV.setText(sgRegulatoryPopupContent.getSessionTitle() + ":");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param v - setup reference for gameview layout, game header layout
     *          connect with draggable view, allow sliding up and coming back again
     */
    private void setupDraggableView(View v) {
        // Runs from onCreateView, before onViewCreated, so elapsedTimeLayout must already be found
        // by then. This fragment is the listener for drag moves, position swaps and touch changes.
        gameViewLayout = v.findViewById(R.id.game_view);
        DraggableView.Builder<View> builder =
                new DraggableView.Builder<>(v.findViewById(R.id.game_header),
                        elapsedTimeLayout);
        gameHeaderLayout = builder.setListener(this).
                build();
        gameHeaderLayout.getView().bringToFront();
        // Saved so onDraggableViewMoved can put the game view back after an expand.
        initialGameViewLayoutParams = (RelativeLayout.LayoutParams) gameViewLayout.getLayoutParams();
    }

    /**
     * Also starts the one-hour task, which acts only for UK users who have not opted.
     */
    private void startElapsedTimer() {
        if (elapsedTimeChronometer != null) {
            setChronometerTimeFormat();
            elapsedTimeChronometer.start();
            startRCPUOneHourTimeTask();
        }
    }

    /**
     * Applies only to UK users who have not opted, and starts the idle task only when its reported
     * state is 2; in any other state the call does nothing.
     */
    private void startRCPUIdleTimerTask() {
        if (SliderGameUtils.isUKUser(getActivity())) {
            if (!SliderGameUtils.isRCPUOpted(getActivity())) {
                // start rcpu idle timer task
                int rcpuIdleTimerState =
                        RCPUIdleTimeTask.getInstance(getActivity()).getRcpuIdleTimerState();
                if (rcpuIdleTimerState == 2) {
                    RCPUIdleTimeTask.getInstance(getActivity()).startRCPUTimer();
                }
            }
        }
    }

    /**
     * Same gating as the idle task: UK users who have not opted, started only from state 2.
     */
    private void startRCPUOneHourTimeTask() {
        if (SliderGameUtils.isUKUser(getActivity())) {
            if (!SliderGameUtils.isRCPUOpted(getActivity())) {
                // start rcpu one hour timer task
                int rcpuTimerState =
                        RCPUTimerTask.getInstance(getActivity()).getRcpuTimerState();
                if (rcpuTimerState == 2) {
                    RCPUTimerTask.getInstance(getActivity()).startRCPUTimer();
                }
            }
        }
    }

    /**
     * Stops the idle task only when its state is 1, so calling it while the task is not in that
     * state does nothing.
     */
    private void stopRCPUIdleTimerTask() {
        if (SliderGameUtils.isUKUser(getActivity())) {
            if (!SliderGameUtils.isRCPUOpted(getActivity())) {
                int rcpuIdleTimerState =
                        RCPUIdleTimeTask.getInstance(getActivity()).getRcpuIdleTimerState();
                if (rcpuIdleTimerState == 1) {
                    RCPUIdleTimeTask.getInstance(getActivity()).stopRCPUTimer();
                }
            }
        }
    }

    /**
     * Stops the one-hour task only from state 1, under the same user checks as the start method.
     */
    private void stopRCPUOneHourTimeTask() {
        if (SliderGameUtils.isUKUser(getActivity())) {
            if (!SliderGameUtils.isRCPUOpted(getActivity())) {
                int rcpuTimerState =
                        RCPUTimerTask.getInstance(getActivity()).getRcpuTimerState();
                if (rcpuTimerState == 1) {
                    RCPUTimerTask.getInstance(getActivity()).stopRCPUTimer();
                }
            }
        }
    }

    /**
     * @param gameName - name of game which has to be loaded
     *                 check for current game running in Unity
     *                 if current game & selected game is not matching, unload current game
     *                 send game available event to unity
     *                 then call posservice to fetch game init
     */
    private void switchGame(String gameName) {
        // The unload for a different game goes to Unity before gameAvailable, so Unity gets the
        // messages in that order; the game init request follows through PosSliderImpl with the
        // shared context.
        checkUnloadGame(gameName);
        sendGameAvailableToUnity(gameName);
        PosSliderImpl posSliderImpl = new PosSliderImpl(SliderGameUtils.context);
        posSliderImpl.getGameInitRequest(gameName);
    }

    /**
     * Pairs with registerRTMSBroadcastReceiver; onStop calls it so no broadcasts arrive while the
     * fragment is stopped.
     */
    private void unRegisterRTMSBroadcastReceiver() {
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * A null name sends nothing; otherwise an unloadGame message goes through the same Unity
     * channel as gameAvailable.
     */
    private void unloadGame(String gameName) {
        if (gameName != null) {
            GEMessageArgs messageArgs = new GEMessageArgs();
            messageArgs.setGameName(gameName);
            GEMessage geMessage = new GEMessage(SliderEnums.GEMessageType.unloadGame.name(), messageArgs);
            Gson gson = new Gson();
            String json = gson.toJson(geMessage);
            AppLogger.log("##SG to unity", "unloadGame" + json);
            UnityPlayer.UnitySendMessage("GameManager", "messageFromNative", json);
        }
    }

    /**
     * Change the handler constraints when areas have been swapped
     *
     * @param side Expected handler side
     */
    public void changeHandlerSide(Side side) {
        // The handler goes to the side opposite the areas: RIGHT gives START, and any other side
        // gives END.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCloseHandler.getLayoutParams();
        params.gravity = side == Side.RIGHT ? Gravity.START : Gravity.END;
        mCloseHandler.setLayoutParams(params);
    }

    /**
     * clear games listed from list view
     * and update adapter accordingly
     */
    public void clearGameList() {
        // Runs on the UI thread because it changes adapter data; once the list is empty, the next
        // updateGameListAdapter rebuilds it from the server list.
        getActivity().runOnUiThread(() -> {
            SliderGameUtils.setGameProgressStatusCompleted();
            mGameListItems.clear();
            mGamesListAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Polling is cancelled and both open flags cleared before the activity closes, so a late RCPU
     * response neither reschedules a poll nor shows a dialog.
     */
    public void closeSliderGame() {
        UnitySliderGameActivity unitySliderGameActivity =
                (UnitySliderGameActivity) getActivity();
        if (unitySliderGameActivity != null) {
            stopHandlers();
            isSliderFragmentVisible = false;
            SliderGameUtils.isSliderOpen = false;
            unitySliderGameActivity.closeSliderGame();
        }
    }

    /**
     * Posted to the UI thread so callers on other threads can hide the splash.
     */
    public void dismissSplash() {
        getActivity().runOnUiThread(() -> splashLayout.setVisibility(View.GONE));
    }

    @Override
    public int dispatchTouch(MotionEvent event) {
        // Events with more than one pointer are not forwarded and keep the decision made on the
        // first touch.
        if (event.getPointerCount() > 1) {
            // Multi touch event :: keep the result of the initial touch
            return isTouchToHandler ? 1 : 2;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isTouchToHandler = isHandlerArea((int) event.getRawX(), (int) event.getRawY());
        }

        // Treat event as single touch (pass by this view + listener)
        if (games_list_layout != null) {
            games_list_layout.dispatchTouchEvent(event);
        }
        if (header_unity_layout != null) {
            header_unity_layout.dispatchTouchEvent(event);
        }

        // After both layouts get the event, returns 1 when the gesture began in the handler area
        // and 2 otherwise.
        return isTouchToHandler ? 1 : 2;
    }

    public void displayRCPUOneHourTimeLimitDialog() {
        // When the slider is not open and visible, the one-hour task is started again instead of
        // showing the dialog.
        if (SliderGameUtils.isSliderOpen && isSliderFragmentVisible) {
            RCPUNoTimeLimitDialogFragment rcpuNoTimeLimitDialogFragment =
                    RCPUNoTimeLimitDialogFragment.getInstance();
            if (getChildFragmentManager() != null &&
                    getChildFragmentManager().findFragmentByTag(RCPU_ONE_HOUR_DIALOG_TAG) == null &&
                    !rcpuNoTimeLimitDialogFragment.isAdded()) {
                rcpuNoTimeLimitDialogFragment.show(getChildFragmentManager(), RCPU_ONE_HOUR_DIALOG_TAG);
            }
        } else {
            startRCPUOneHourTimeTask();
        }
    }

    public List<String> getDynaconSupportedCountryGamesList() {
        return dynaconSupportedCountryGamesList;
    }

    /**
     * Used by the adapter, the history and cashier paths, game-load tracking and balance updates;
     * those calls assume it has been set.
     */
    public void initGameEventListener(GameEventListener gameEventListener) {
        this.gameEventListener = gameEventListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // elapsedTimeLayout is looked up here as well as in generateGameListHeader because
        // setupDraggableView passes it to the builder before onViewCreated runs.
        View v = inflater.inflate(R.layout.slider_game_frag, container, false);
        mCloseHandler = v.findViewById(R.id.close_handler);
        mSplash = v.findViewById(R.id.slider_game_splash_logo);
        elapsedTimeLayout = v.findViewById(R.id.elapsed_time_layout);
        mSplashGameNameTV = v.findViewById(R.id.slider_game_name_text_view);
        setupDraggableView(v);
        return v;
    }

    @Override
    public void onDestroy() {
        // Destroying the fragment counts as closing the slider, which cancels polling and may
        // start the idle task.
        super.onDestroy();
        stopRCPOnSliderClosed();
    }

    @Override
    public void removeTouchEvents(boolean flag) {
        // Only a true flag acts: the header is brought back in front of the game view.
        if (flag && gameHeaderLayout != null) {
            gameHeaderLayout.getView().bringToFront();
        }
    }

    @Override
    public void onDraggableViewMoved(boolean isExpanded) {
        if (gameViewLayout != null) {
            // The CHANGING transition animates the game view's size change when its layout params
            // are swapped below.
            gameViewLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
            if (isExpanded) {
                gameViewLayout.setLayoutParams(
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // Reference comparison: the saved params are set back only when a different params
                // object is in place, for example after an expand.
                if (gameViewLayout.getLayoutParams() != null && gameViewLayout.getLayoutParams() != initialGameViewLayoutParams) {
                    gameViewLayout.setLayoutParams(initialGameViewLayoutParams);
                }
            }
            gameViewLayout.requestLayout();
        }
    }

    public void onGameLoaded(String gameName) {
        gameEventListener.trackGameLoaded(gameName);
    }

    @Override
    public void onPositionChanged(View view, boolean isHeaderOnTop) {
        // Mirrors the layout for the header's edge. With the header on top, it aligns to the
        // parent top, the game view goes below it at the bottom, and the summary sits below the
        // list. Otherwise each rule is reversed and the list sits below the summary.
        if (gameHeaderLayout == null || gameViewLayout == null) {
            return;
        }
        final RelativeLayout.LayoutParams headerParams =
                (RelativeLayout.LayoutParams) gameHeaderLayout.getView().getLayoutParams();
        final RelativeLayout.LayoutParams gameParams =
                (RelativeLayout.LayoutParams) gameViewLayout.getLayoutParams();
        RelativeLayout.LayoutParams rvParams =
                (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        RelativeLayout.LayoutParams winLossParams =
                (RelativeLayout.LayoutParams) sessionWinLossSummaryLayout.getLayoutParams();
        // The opposite rule is removed before the new one is added, so a view is never aligned to
        // both parent edges; -1 is RelativeLayout.TRUE.
        headerParams.removeRule(isHeaderOnTop ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        headerParams.addRule(isHeaderOnTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

        gameParams.removeRule(isHeaderOnTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        gameParams.addRule(isHeaderOnTop ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP, -1);


        // The game view's ABOVE or BELOW rule is tied to the header's id, so the game view takes
        // the space the header leaves.
        gameParams.removeRule(isHeaderOnTop ? RelativeLayout.ABOVE : RelativeLayout.BELOW);
        gameParams.addRule(isHeaderOnTop ? RelativeLayout.BELOW : RelativeLayout.ABOVE,
                gameHeaderLayout.getView().getId());
        if (isHeaderOnTop) {
            rvParams.removeRule(RelativeLayout.BELOW);
            winLossParams.addRule(RelativeLayout.BELOW, R.id.recycler_view);
        } else {
            winLossParams.removeRule(RelativeLayout.BELOW);
            rvParams.addRule(RelativeLayout.BELOW, R.id.session_summary_layout);
        }

        gameHeaderLayout.getView().setLayoutParams(headerParams);
        gameHeaderLayout.getView().requestLayout();

        gameViewLayout.setLayoutParams(gameParams);
        gameViewLayout.requestLayout();

        recyclerView.setLayoutParams(rvParams);
        recyclerView.requestLayout();

        sessionWinLossSummaryLayout.setLayoutParams(winLossParams);
        sessionWinLossSummaryLayout.requestLayout();

        // Brought to front after the relayout so the header draws over the game view; the new
        // params become the ones a later collapse restores.
        gameHeaderLayout.getView().bringToFront();
        initialGameViewLayoutParams = (RelativeLayout.LayoutParams) gameViewLayout.getLayoutParams();
    }

    @Override
    public void onRCPUBtnClicked(RCPUResponseObj rcpuResponseObj, String btnText,
                                 int btnType) {
        // -1 opens game history through the listener, 0 closes the slider and then sends
        // closeGame, and 1 cancels polling, shows the progress dialog and sends keepPlaying, whose
        // response goes to processRCPUResponse. Any other type does nothing.
        switch (btnType) {
            case -1:
                if (rcpuResponseObj != null && rcpuResponseObj.getBingoGameHistoryURL() != null) {
                    gameEventListener.loadHistory(rcpuResponseObj.getVendorGameLogUrl());
                }
                break;
            case 0:
                closeSliderGame();
                PosSliderImpl posSliderImpl = new PosSliderImpl(getActivity());
                posSliderImpl.getRCPUMessage("closeGame");
                break;
            case 1:
                stopHandlers();
                if (rcpuAlertDialog != null) {
                    rcpuAlertDialog.show();
                }
                new PosSliderImpl(getActivity()).cancelRCPUServiceCall();
                new PosSliderImpl(getActivity()).getRCPUMessage("keepPlaying");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A single-instance dialog deferred while the fragment was hidden is shown once it is
        // visible again.
        isSliderFragmentVisible = true;
        if (isConnectionTerminated) {
            showSingleGameInstanceDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration needs the broadcast manager from onViewCreated, which the fragment
        // lifecycle runs before onStart.
        if (mLocalBroadcastManager != null) {
            registerRTMSBroadcastReceiver();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing visibility here makes RCPU and single-instance dialogs defer or drop until the
        // fragment resumes.
        unRegisterRTMSBroadcastReceiver();
        isSliderFragmentVisible = false;
    }

    public void onTerminateConnection() {
        // The auth details are cleared first, then the list is emptied; the slider is closed
        // before the activity logs out.
        try {
            //Clear auth details
            PGConnectionUtils.getInstance(SliderGameUtils.context).setSSOTokenNull();
            PGConnectionUtils.getInstance(SliderGameUtils.context).setSliderAuthorize(null);
            clearGameList();
            UnitySliderGameActivity unitySliderGameActivity =
                    (UnitySliderGameActivity) getActivity();
            if (unitySliderGameActivity != null) {
                closeSliderGame();
                unitySliderGameActivity.onLogOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before generateGameListHeader builds the adapter from it; the
        // broadcast manager is fetched last, ready for onStart.
        recyclerView = view.findViewById(R.id.recycler_view);
        games_list_layout = view.findViewById(R.id.games_list_layout);
        header_unity_layout = view.findViewById(R.id.header_unity_layout);
        splashLayout = view.findViewById(R.id.splash);
        mGameListItems = new ArrayList<>();
        initProgressBar();
        View close_slider_game_iv = view.findViewById(R.id.close_slider_game_iv);
        close_slider_game_iv.setOnClickListener(v -> closeSliderGame());
        generateGameListHeader(view);
        SliderGameUtils.setGameProgressStatusCompleted();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
    }

    /**
     * Hands the deposit URL to the listener's cashier handler.
     */
    public void openDepositURL(String depositUrl) {
        gameEventListener.openCashier(depositUrl);
    }

    public void processRCPUResponse(RCPUResponseObj rcpuResponseObj) {
        try {
            // The progress dialog from the keepPlaying button is dismissed for any response,
            // whatever its content.
            if (rcpuAlertDialog != null && rcpuAlertDialog.isShowing()) {
                rcpuAlertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A response missing either the operation type or the status message is ignored after that
        // dismissal.
        if (rcpuResponseObj.getOperationType() != null
                && rcpuResponseObj.getStatusMsg() != null) {
            if (rcpuResponseObj.getOperationType().equalsIgnoreCase("getRcpState")
                    || rcpuResponseObj.getOperationType().equalsIgnoreCase("keepPlaying")) {
                // Without polling hints this stays null, and makeRCPUCall then schedules nothing,
                // so polling stops until started again.
                String timeLimitValue = null;
                if (rcpuResponseObj.getPollingHints() != null) {
                    timeLimitValue = rcpuResponseObj.getPollingHints().getNextPollIntervalInSecs();
                }
                // "Inactive", "Active" and "success" all ask for the next getRcpState poll; only
                // "Active" may also announce the last saved game, and only "success" shows the
                // RCPU dialog.
                if (rcpuResponseObj.getStatusMsg().equalsIgnoreCase("Inactive")) {
                    makeRCPUCall("getRcpState", timeLimitValue);
                } else if (rcpuResponseObj.getStatusMsg().equalsIgnoreCase("Active")) {
                    makeRCPUCall("getRcpState", timeLimitValue);
                    // When Unity has no game loaded, an Active state announces the last saved game
                    // again so it gets loaded.
                    if (!SliderGameUtils.isGameLoaded) {
                        String preferredGame = SliderGameUtils.getLastSavedGameType(getActivity());
                        if (preferredGame != null) {
                            sendGameAvailableToUnity(preferredGame);
                        }
                    }
                } else if (rcpuResponseObj.getStatusMsg().equalsIgnoreCase("success")) {
                    makeRCPUCall("getRcpState", timeLimitValue);
                    displayRCPUDialogue(rcpuResponseObj);
                }
            } else if (rcpuResponseObj.getOperationType().equalsIgnoreCase("closeGame")) {
                // A closeGame response closes the slider only for the Active status; other
                // statuses leave it open.
                if (rcpuResponseObj.getStatusMsg().equalsIgnoreCase("Active")) {
                    closeSliderGame();
                }
            }
        }
    }

    /**
     * Unloading and then announcing the same saved game makes Unity load it again from the start;
     * without an activity or a saved game nothing is sent.
     */
    public void reloadCurrentGame() {
        try {
            if (getActivity() != null) {
                String preferredGame = SliderGameUtils.getLastSavedGameType(getActivity());
                if (preferredGame != null) {
                    unloadGame(preferredGame);
                    sendGameAvailableToUnity(preferredGame);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSessionWinLossSummaryLayoutVisibility(boolean isVisible) {
        // Posted to the main looper so views are updated on the UI thread from any caller; nothing
        // happens until a model has arrived through the broadcast.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (this.mRTMSWinLossModel != null) {
                setSessionWinLossSummaryText(this.mRTMSWinLossModel);
            }
        });
    }

    public void setSupportedCountryGameList(List<String> dynaconSupportedCountryGamesList) {
        this.dynaconSupportedCountryGamesList = dynaconSupportedCountryGamesList;
    }

    public void showPGConnectionErrorDialog() {
        if (pgConnectionErrorDialog != null && pgConnectionErrorDialog.isShowing() && !SliderGameUtils.isSliderOpen) {
            return;
        }
        // Each call builds and shows a new non-cancelable dialog; its only button restarts the PG
        // connection.
        getActivity().runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Error");
            builder.setMessage("Connection failure. Please retry to launch the Game");
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", (dialog, which) -> PGConnectionUtils.getInstance(getActivity()).initPGConnection());
            pgConnectionErrorDialog = builder.create();
            pgConnectionErrorDialog.show();
        });
    }

    public void showSingleGameInstanceDialog() {
        try {
            // Timers and polling stop whether or not the dialog can be shown; if the slider is
            // hidden, the flag keeps the dialog pending for onResume or startRCPOnSliderOpened.
            getActivity().runOnUiThread(() -> {
                stopElapsedTimer();
                stopHandlers();
                if (SliderGameUtils.isSliderOpen && isSliderFragmentVisible) {
                    SingleGameInstanceRestrictionDialog singleGameInstanceRestrictionDialog =
                            new SingleGameInstanceRestrictionDialog();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    if (fragmentManager != null && fragmentManager.findFragmentByTag(TAG_SINGLE_GAME_INSTANCE_DIALOG)
                            == null && !singleGameInstanceRestrictionDialog.isAdded()) {
                        singleGameInstanceRestrictionDialog.show(fragmentManager,
                                TAG_SINGLE_GAME_INSTANCE_DIALOG);
                    }
                    isConnectionTerminated = false;
                } else {
                    isConnectionTerminated = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRCPOnSliderOpened() {
        // Both flags are set before polling starts because makeRCPUCall schedules the next poll
        // only while isSliderOpen is true; any old poll is cancelled and getRcpState is requested
        // at once.
        SliderGameUtils.isSliderOpen = true;
        isSliderFragmentVisible = true;
        stopHandlers();
        PosSliderImpl posSliderImpl = new PosSliderImpl(getActivity());
        posSliderImpl.getRCPUMessage("getRcpState");
        startElapsedTimer();
        // The idle task is meant for a closed slider, so it is stopped here and started again in
        // stopRCPOnSliderClosed.
        stopRCPUIdleTimerTask();
        if (isConnectionTerminated) {
            showSingleGameInstanceDialog();
        }
    }

    public void stopElapsedTimer() {
        // Only UK users who have not opted get a reset chronometer and a stopped one-hour task;
        // for other users the chronometer keeps running.
        if (SliderGameUtils.isUKUser(getActivity())) {
            if (!SliderGameUtils.isRCPUOpted(getActivity())) {
                resetElapsedTimer();
                stopRCPUOneHourTimeTask();
            }
        }
    }

    public void stopHandlers() {
        // Removes only the pending run; the handler and runnable are kept for reuse by
        // makeRCPUCall.
        if (handler != null && runnableCode != null) {
            handler.removeCallbacks(runnableCode);
        }
    }

    public void stopRCPOnSliderClosed() {
        // Clears both flags so dialogs stop showing and no new poll is scheduled, then may start
        // the idle task.
        SliderGameUtils.isSliderOpen = false;
        isSliderFragmentVisible = false;
        stopHandlers();
        startRCPUIdleTimerTask();
    }

    public void updateAppBalance() {
        // Marks the game progress as completed before asking the listener to refresh the balance.
        SliderGameUtils.setGameProgressStatusCompleted();
        gameEventListener.onUpdateBalance();
    }

    public void updateGameBubbleVisible() {
        // Run on the UI thread; skipped when no listener has been set.
        getActivity().runOnUiThread(() -> {
            if (gameEventListener != null) {
                gameEventListener.updateGameBubbleVisible(true);
            }
        });
    }

    public void updateGameListAdapter() {
        try {
            // The list is built only while empty, and only when both the server list and the
            // supported list have entries; otherwise it stays empty and nothing below runs.
            if (mGameListItems.size() == 0) {
                List<GameMetaData> gameLists = SliderGameUtils.getGameList();
                if (gameLists != null && gameLists.size() > 0) {
                    if (dynaconSupportedCountryGamesList != null &&
                            dynaconSupportedCountryGamesList.size() > 0) {
                        getSupportedCountryGameList(gameLists);
                    }
                    if (mGameListItems.size() > 0) {
                        setEzNavLayout();
                    }
                }
            }
            if (mGameListItems.size() > 0) {
                String currentGame = SliderPreferences.fetchGameType(getActivity());
                // With no saved game, the first list item is saved and used, so a first launch
                // loads the first supported game.
                if (currentGame == null && mGameListItems.size() > 0) {
                    // save game type
                    SliderPreferences.saveGameType(SliderGameUtils.context,
                            mGameListItems.get(0).getGame());
                    currentGame = mGameListItems.get(0).getGame();
                }
                if (currentGame != null) {
                    boolean isGameFound = false;
                    // The loop does not break, so with several case-insensitive matches the last
                    // one is selected.
                    for (int index = 0; index < mGameListItems.size(); index++) {
                        if (currentGame.equalsIgnoreCase(mGameListItems.get(index).getGame())) {
                            mGamesListAdapter.setSelectedIndex(index);
                            isGameFound = true;
                        }
                    }
                    if (!isGameFound) {
                        // An unknown saved game falls back to the first item for loading, while
                        // the saved preference and the adapter's selected index stay as they were.
                        currentGame = mGameListItems.get(0).getGame();
                    }
                }
                KibanaSliderLogger.getInstance().logGameList(mGameListItems);
                if (mGamesListAdapter != null) {
                    mGamesListAdapter.notifyDataSetChanged();
                }
                // The splash shows the game before switchGame starts loading it in Unity.
                if (currentGame != null) {
                    updateSplashScreen(currentGame);
                    switchGame(currentGame);
                    KibanaSliderLogger.getInstance().logLastLoadedGame(currentGame);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateSplashScreen(final String gameName) {
        // Runs on the UI thread; the roulette drawable is the fallback image, and the display name
        // is used only when the game model has one.
        getActivity().runOnUiThread(() -> {
            if (mSplash != null) {
                SliderGameUtils.setGlideImageResource(getActivity(), gameName, false,
                        R.drawable.roulette_icon, mSplash,
                        false);
            }
            if (mSplashGameNameTV != null) {
                GameMetaData gameModel = SliderGameUtils.getGameByName(gameName);
                if (gameModel != null && gameModel.getName() != null) {
                    mSplashGameNameTV.setText(gameModel.getName());
                }
            }
            // The splash stays visible until dismissSplash hides it.
            splashLayout.setVisibility(View.VISIBLE);
            loadingTV.setText(LocaleHelper.getString(getActivity(), R.string.unity_slider_loader_title));
        });
    }

    private void makeRCPUCall(final String operationType, String timeLimit) {
        // Any pending poll is cancelled first, so at most one poll is queued at a time.
        stopHandlers();
        // new Handler() binds to the looper of the calling thread.
        if (handler == null || runnableCode == null) {
            handler = new Handler();
            runnableCode = new Runnable() {
                @Override
                public void run() {
                    PosSliderImpl posSliderImpl = new PosSliderImpl(getActivity());
                    posSliderImpl.getRCPUMessage(operationType);
                }
            };
        }
        // While the slider is closed nothing is scheduled, so a response arriving after close does
        // not restart polling.
        if (SliderGameUtils.isSliderOpen && timeLimit != null) {
            // The polling hint is in seconds and is turned into milliseconds for postDelayed; with
            // no hint no poll is scheduled, and a non-numeric hint throws NumberFormatException
            // here, and nothing in this method catches it.
            handler.postDelayed(runnableCode, Integer.parseInt(timeLimit) * 1000L);
        }
    }
}
