/*
 * Screen that hosts the slider game. On creation it requests the game list from the base URL in
 * the current SliderAuthorize, stores the reply in GameListResponseObj and only then builds the
 * pager, adapter, visibility qualifier and prompter in initSliderGame. It implements the slider,
 * pager and game event listener interfaces, but most of those callbacks only print a trace line or
 * are empty. The sliderPager, sliderAdapter and prompter fields stay null until the game list
 * response arrives, and the methods that use them depend on that order.
 */
package com.ralvetro.slidergame.activities;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.adapter.SliderAdapter;
import com.ralvetro.slidergame.databases.SliderPreferences;
import com.ralvetro.slidergame.model.gamelist.GameListRequest;
import com.ralvetro.slidergame.model.gamelist.GameListResponseObj;
import com.ralvetro.slidergame.model.slidemenu.GameEventListener;
import com.ralvetro.slidergame.model.slidemenu.PagerActionListener;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.model.slidemenu.SliderEventListener;
import com.ralvetro.slidergame.model.slidemenu.SliderGameScrollListener;
import com.ralvetro.slidergame.retrofitclient.SGAPIClient;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.ralvetro.slidergame.view.PrompterView;
import com.ralvetro.slidergame.view.SliderGameView;
import com.ralvetro.slidergame.view.SliderPager;
import com.ralvetro.slidergame.view.VisibilityQualifier;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SliderGameActivity extends AppCompatActivity implements SliderGameScrollListener, SliderGameView.OnVisibilityChanged, PagerActionListener, GameEventListener {

    /**
     * Root slider view found in onCreate; the pager and the prompter are both taken from it.
     */
    private SliderGameView sliderView;
    /**
     * Set only in initSliderGame, so onGameChanged and the prompter callback need the game list
     * response to have arrived.
     */
    private SliderPager sliderPager;
    private VisibilityQualifier sliderGameVisibilityQualifier;
    private PrompterView prompter;
    private List<SliderEventListener> eventListeners = new ArrayList<SliderEventListener>();
    /**
     * Created in initSliderGame; changeSide checks it for null because it can be called before
     * that.
     */
    private SliderAdapter sliderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_game_main);

        sliderView = (SliderGameView) findViewById(R.id.slider_game_view);
        // The request is sent as soon as the layout is set, and the rest of the setup waits for
        // its callback.
        sendGameListRequest();

    }

    private void sendGameListRequest() {
        getGameList(createGameListRequest());

    }

    /**
     * Uses the same fixed request values as the games list screen, with an empty user IP, account
     * name and session key.
     */
    private GameListRequest createGameListRequest() {
        GameListRequest gameListRequest = new GameListRequest();
        gameListRequest.setBrandId("BWINCOM");
        gameListRequest.setInvokerProduct("BETTING");
        gameListRequest.setChannelId("IN");
        gameListRequest.setLang("en_US");
        gameListRequest.setLobbyType("slider");
        gameListRequest.setUserIp("");
        gameListRequest.setObject(true);
        gameListRequest.setAccountName("");
        gameListRequest.setSourceSessionKey("");
        return gameListRequest;
    }



    private void getGameList(GameListRequest gameListRequest) {

        // The base URL comes from PGConnectionUtils' SliderAuthorize, so that authorisation has to
        // be loaded before this activity is created.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PGConnectionUtils.INSTANCE.getSliderAuthorize().getSliderGamesListBaseURL())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // prepare call
        SGAPIClient api = retrofit.create(SGAPIClient.class);

        Call<GameListResponseObj> call = api.getGameList(gameListRequest);
        call.enqueue(new Callback<GameListResponseObj>() {
            @Override
            public void onResponse(Call<GameListResponseObj> call, Response<GameListResponseObj> response) {

                // The body is stored and the slider is built whatever the HTTP status is, so a
                // non-success reply stores null.
                GameListResponseObj.getInstance().setsGameListResponseObj(response.body());
                initSliderGame();

            }
            @Override
            public void onFailure(Call<GameListResponseObj> call, Throwable t) {
                // On failure only a toast is shown and initSliderGame is never called, so the
                // slider stays unbuilt.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onMissingScreenName() {
        System.out.println("-------->onMissingScreenName");
    }

    @Override
    public void loadHistory(String gameName) {

    }

    @Override
    public void showKYCVerificationPendingDialog() {

    }

    @Override
    public void onRegulatoryLoaded() {

    }

    @Override
    public void openCashier(String cashierUrl) {

    }

    @Override
    public void onLowBalance() {

    }

    @Override
    public void showSpainSettingsPage() {

    }

    @Override
    public void onGameInitResponseError(String message) {

    }

    @Override
    public void onUpdateBalance() {

    }

    /**
     * Saves the new game type, then updates the pager's handle image to match it.
     */
    @Override
    public void onGameChanged(String gameType) {
        SliderPreferences.saveGameType(this, gameType);
        sliderPager.updateHandlerImage(gameType);
    }

    @Override
    public void trackGameLoaded(String gameName) {

    }

    @Override
    public void updateGameBubbleVisible(boolean isBubbleShown) {

    }

    @Override
    public void onSliderVisibilityChanged(int visibility) {
        System.out.println("-------->onSliderVisibilityChanged");
    }

    @Override
    public void onSliderOpened(boolean isDraggable) {
        System.out.println("-------->onSliderOpened");
    }

    @Override
    public void onSliderClosed() {
        System.out.println("-------->onSliderClosed");
    }

    @Override
    public void onSliderStartScrolling() {
        System.out.println("-------->onSliderStartScrolling");
    }

    @Override
    public void onSliderScrolling(int position, float positionOffset, int positionOffsetPixels) {
        System.out.println("-------->onSliderScrolling");
    }


    /**
     * The order matters: the pager has to be fetched before the adapter is attached, and the
     * prompter before initPrompter. The scroll listener is then added with the pager's
     * addScrollUniqueListener. A previously saved game type makes the slider visible with that
     * game's handle image, and without one the slider is hidden.
     */
    public void initSliderGame() {
        sliderView.addVisibilityListener(this);
        SliderGameUtils.setContext(getApplicationContext());
        sliderPager = sliderView.getPager();

        sliderAdapter = new SliderAdapter(getSupportFragmentManager(), 1);
        sliderPager.setAdapter(sliderAdapter);
        sliderGameVisibilityQualifier = new VisibilityQualifier(sliderView);

        prompter = sliderView.getPrompter();
        initPrompter();
        sliderPager.addScrollUniqueListener(this);
        String lastSavedGame = SliderGameUtils.getLastSavedGameType(this);
        if (lastSavedGame != null) {
            sliderPager.updateHandlerImage(lastSavedGame);
            sliderGameVisibilityQualifier.updateVisibility(true);
        } else 	{
            sliderGameVisibilityQualifier.updateVisibility(false);
        }

        prompt();
    }


    /**
     * True from API level 14 (Ice Cream Sandwich) upward; prompt does nothing on older versions.
     */
    private boolean isSupportedAndroidVersion() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Shows the prompter at the saved handle position, on the side worked out from that same
     * position.
     */
    public void prompt() {
        if (isSupportedAndroidVersion()) {
            Side side = getSide();
            Point point = SliderPreferences.fetchHandlerPosition(this);
            prompter.show(side, point);
        }
    }

    /**
     * Static accessor that the prompter's anonymous listener uses to reach the pager.
     */
    public static SliderPager getSliderPager(SliderGameActivity sliderGameActivity) {
        return sliderGameActivity.sliderPager;
    }

    /**
     * Does nothing before initSliderGame has created the adapter, and any Side other than LEFT or
     * RIGHT is ignored.
     */
    public void changeSide(final Side aside) {
        if (sliderAdapter != null) {
            if (aside == Side.LEFT) {
                sliderAdapter.toLeft();
            } else if (aside == Side.RIGHT) {
                sliderAdapter.toRight();
            }
        }
    }
    /**
     * A saved handle x above zero means the right side, and zero or below means the left: x=120
     * gives RIGHT, x=0 gives LEFT.
     */
    private Side getSide() {
        Point point = SliderPreferences.fetchHandlerPosition(this);
        return (point.x>0) ? Side.RIGHT : Side.LEFT;
    }
    private void initPrompter() {
        prompter.setActionListener(new PrompterView.ActionListener() {
            @Override
            public void onOpen() {
                System.out.println("-------->onOpen");
            }

            @Override
            public void onUpdateVisibility(boolean isShown) {
                // INVISIBLE is used rather than GONE, so the pager keeps its place in the layout
                // while it is hidden.
                getSliderPager(SliderGameActivity.this).setVisibility(isShown ? View.VISIBLE : View.INVISIBLE);
                System.out.println("-------->onUpdateVisibility");
            }

            @Override
            public void onClose() {

            }
        });
    }
}
