/*
 * Hosts a Cocos2d-x mini game in a sliding pager on top of the activity and relays between the
 * game engine, the pager and app-level user, session and preference state. Subclasses hand in the
 * pager, the prompter view and the game container through the initialize and set methods; onResume
 * then registers this activity as the game's state listener and the pager's scroll and action
 * listener, and onPause removes it again. Pager callbacks (opened, closed, scrolling) drive the
 * Cocos engine and the scoreboard header. Engine callbacks (balance, SSO, errors, game type)
 * update the app or open other screens. The inner HeaderScroller slides the scoreboard in step
 * with the pager and hides it while the network is down.
 */
package com.dalmenia.betdroid_lib.minigame;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.minigame.pager.SliderGamePager;
import com.dalmenia.betdroid_lib.minigame.pager.SliderGamePagerAdapter;
import com.dalmenia.betdroid_lib.minigame.pager.SliderGameSide;
import com.dalmenia.betdroid_lib.pos.Userdata;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.util.UiHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BwinCocos2dxActivity extends Cocos2dxActivity implements
		SliderGameStateListener, SliderGameActionsListener, SliderGameScrollListener {

	/**
	 * Created on the first missing-screen-name callback and cleared once a name is obtained, so
	 * the next miss builds a fresh dialog.
	 */
	private ScreenNameDialog mScreenNameDialog;
	protected SliderGamePager mSliderGamePager;
	protected SliderGamePagerAdapter mSliderGamePagerAdapter;
	/**
	 * When true, updateSliderGameVisibility hides the game whatever else is passed in.
	 */
	private boolean mIsForceHideSliderGame;
    private boolean mIsFullScreenEnabled;
	private SliderGamePrompterView mPrompter;
	private HeaderScroller headerScroller;
	private FrameLayout cocosViewContainer;
    /**
     * Guards onUpdatedSso so a second SSO update without a fresh onInitialized in between counts
     * as a failure instead of reopening the game again.
     */
    private boolean isTriedUpdateSso = false;

	public void setCocosViewContainer(FrameLayout frameLayout) {
		cocosViewContainer = frameLayout;
	}

	/**
	 * The HeaderScroller is created lazily on the first call and registers itself for connection
	 * changes; onDestroy removes that registration. A null scoreBoard clears the header.
	 */
	public void updateSliderHeader(final View scoreBoard) {
		if (headerScroller == null) {
			ViewGroup sliderGameScoreboardContainer = (ViewGroup) findViewById(R.id.slider_score_board_container);
			headerScroller = new HeaderScroller(sliderGameScoreboardContainer);

		}
		headerScroller.updateContent(scoreBoard);
	}

	protected void initializeSliderGamePager(SliderGamePager sliderGamePager) {
		mSliderGamePager = sliderGamePager;
		initSliderGame();
	}

	protected void initializeSliderGamePrompter(SliderGamePrompterView prompter) {
		mPrompter = prompter;
	}

	/**
	 * A new adapter is built on every call, replacing whatever pages the pager showed before;
	 * nothing happens until a pager has been supplied.
	 */
	public void initSliderGame() {
		if (mSliderGamePager != null) {
			mSliderGamePagerAdapter = new SliderGamePagerAdapter(
					getSupportFragmentManager());
			mSliderGamePager.setAdapter(mSliderGamePagerAdapter);
		}
	}

	/**
	 * Requires both that the pager is visible and that the pager itself reports the game as
	 * opened; an invisible pager that is still opened counts as closed.
	 */
	public boolean isSliderGameOpened() {
		return mSliderGamePager != null
				&& mSliderGamePager.getVisibility() == View.VISIBLE
				&& mSliderGamePager.isSliderGameOpened();
	}

	public void closeSliderGame() {
		// Posted to the UI thread because engine callbacks such as onError and onCloseSliderGame
		// may arrive on other threads.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
                if (mSliderGamePager != null) {
                    mSliderGamePager.closeSliderGame();
                }
			}
		});
	}

    // open on last played
	public void openSliderGame() {
		if (mSliderGamePager != null) {
			mSliderGamePager.openSliderGame();
		}
	}

    // open on specific game
    public void openSliderGame(int gameType) {
		// Switches the engine only when the requested game differs from the last one stored, so
		// reopening the same game keeps its current state.
		int currentGameType = Prefs.getLastSliderGame();
        if (currentGameType != gameType)
            SliderGame.switchToGame(gameType);
        openSliderGame();
    }

	/**
	 * Shows the prompter only to users who have never started scrolling the slider (see
	 * onSliderGameStartScrolling), when the game is available and the brand config enables it. The
	 * preference and availability checks run off the UI thread; the config check and
	 * mPrompter.show run in onPostExecute on the UI thread. mPrompter must have been set through
	 * initializeSliderGamePrompter first.
	 */
	public void promptToPlaySliderGame() {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				boolean userHadOpenedGame = Prefs.isUserHadTriedOpenSliderGame(BwinCocos2dxActivity.this);
                boolean available = BetdroidApplication.instance().isSliderGameAvailable();
                return !userHadOpenedGame && available;
			}

			@Override
			protected void onPostExecute(Boolean available) {
                boolean enabledInConfig = BetdroidApplication.instance().getBrandConfig().getSliderGameData().isShowPrompter();
                if (available && enabledInConfig) {
					SliderGameSide positionType = getSliderGameSide();
					Point position = BetdroidApplication.instance().getMiniGameHandlerPosition();
					mPrompter.show(positionType, position);
				}
			}
		}.execute((Void) null);
	}

	@Override
	protected void onCocosLoaded() {
		// Attaches the engine's view to the container first, so that showing it below has
		// something to reveal when a game is already running.
		addSliderGameView();

		if (SliderGame.isRunning()) {
			showCocosContainer();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are registered only while the activity is resumed; onPause removes the same
		// three registrations.
		registerListeners();
		SliderGame.updateLocale();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterListeners();
	}

	@Override
	protected void onDestroy() {
		// Undoes the connection-listener registration made in the HeaderScroller constructor.
		if (headerScroller != null) {
			NetworkManager.getConnectionObserver().unregisterConnectionListener(headerScroller);
			headerScroller = null;
		}
		super.onDestroy();
	}

	public void registerScrollListener(SliderGameScrollListener listener) {
		if (mSliderGamePager != null) {
			mSliderGamePager.addScrollListener(listener);
		}
	}

	/**
	 * Any side other than LEFT or RIGHT leaves the adapter unchanged. Assumes initSliderGame has
	 * already created the adapter.
	 */
	public void changeSliderGameSide(SliderGameSide type) {
		if (type == SliderGameSide.LEFT) {
			mSliderGamePagerAdapter.toLeft();
		} else if (type == SliderGameSide.RIGHT) {
			mSliderGamePagerAdapter.toRight();
		}
	}

	public SliderGameSide getHandlerSide() {
		// Handler page index 0 means LEFT; any other index means RIGHT.
		return (mSliderGamePagerAdapter.getHandlerPosition() == 0) ? SliderGameSide.LEFT
				: SliderGameSide.RIGHT;
	}

	public SliderGameSide getSliderGameSide() {
		// The side comes from the last saved handler position: x = 0 gives LEFT, any positive x
		// such as 320 gives RIGHT.
		Point position = Prefs.getSliderGameLastHandlerPosition();
		return (position.x > 0) ? SliderGameSide.RIGHT : SliderGameSide.LEFT;
	}

	private int getSliderGameHandlerWidth() {
		// The handler strip is 57 dp wide; the show and hide animations slide the pager by exactly
		// this many pixels.
		return UiHelper.getPixelForDp(this, 57.0F);
	}

    // Listener callbacks
	@Override
	public void onInitialized(int currentLevel) {
        // A successful initialization resets the SSO retry guard and records the game as the last
        // one played.
        isTriedUpdateSso = false;
		Prefs.setLastSliderGame(currentLevel);
	}

	@Override
	public void onBalanceUpdated(int balance) {
		Userdata userData = BetdroidApplication.instance().getUserData();
		if (userData != null) {
			// The engine reports the balance in hundredths: 1250 becomes 12.5. Listeners of the
			// local broadcast then refresh the shown balance.
			userData.getBalance().setAmount(balance / (double) 100);
			LocalBroadcastManager.getInstance(BetdroidApplication.instance())
					.sendBroadcast(new Intent("action_my_balance_updated"));
		}

	}

	@Override
	public void onLogout() {
	}

	@Override
	public void onUpdateSso() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BwinCocos2dxActivity activity = BwinCocos2dxActivity.this;
				// Logout and login happen only while the slider is open; if it is closed, the
				// request is dropped.
				if (activity.isSliderGameOpened()) {
					Authorize.instance().logout(BwinCocos2dxActivity.this, false);
					AppHelper.openLogin(BwinCocos2dxActivity.this, false, BetdroidApplication.isTablet(BwinCocos2dxActivity.this));
				}
			}
		});
	}

    @Override
    public void onUpdatedSso() {
        Log.d(getClass().getName(), "onUpdatedSso");
        // On the first update the game is reopened and the flag is set. If another update arrives
        // before onInitialized clears the flag, the flag is reset and error code 2 closes the game
        // with a toast.
        if (!isTriedUpdateSso) {
            openSliderGame();
            isTriedUpdateSso = true;
        } else {
            isTriedUpdateSso = false;
            onError(2);
        }
    }

	@Override
	public void onOpenCashier() {
		PaymentWebViewActivity.start(this, PaymentWebViewActivity.PaymentCallPlace.UNDEFINED, false);
	}

	@Override
	public void onOpenHelp(int gameType) {
		String portalUrl = EnvironmentManager.getPosUrls(this).portal_base_url;
		// The help path for the game type is appended to the portal base URL. The first "XX" is
		// then replaced with the current language prefix.
		String url = portalUrl + SliderGameHelper.getHelpUrl(gameType);
		url = url.replaceFirst("XX", BwinLanguage.getLanguagePrefix());

		// The session key is appended only when the user is logged in and the brand config asks
		// for it.
		if (Authorize.instance().isLoggedIn() && BetdroidApplication.instance().getBrandConfig().needAddSessionKeyToPortalLinks()) {
			url = url + "&sessionKey=" + Session.instance().getSsoTokenString();
		}

		Intent intent = new Intent(this, CommonWebViewActivity.class);
		intent.putExtra("intent.extra.passed_url", url);
		startActivity(intent);
	}

	@Override
	public void onCloseSliderGame() {
        runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                closeSliderGame();
            }
        }));
	}

	@Override
	public void onOpenResponsibleGaming() {
		String url = EnvironmentManager.getPosUrls(this).slider_game_responsible;
		url = url.replaceFirst("XX", BwinLanguage.getLanguagePrefix());

		Intent intent = new Intent(this, CommonWebViewActivity.class);
		intent.putExtra("intent.extra.passed_url", url);
		startActivity(intent);
	}

	@Override
	public void onCapptain(HostMessage.Capptain m) {
		CapptainSdkTracker.handleBlackJackTrackData(this, m.getType(), m.getName(), m.getEventName(), m.getExtras());
	}

	@Override
	public void onError(int errorCode) {
		// Closes the game and shows a generic technical-error toast whatever the error code; both
		// steps run on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				closeSliderGame();
				String msg = getString(R.string.slider_game_technical_error);
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onChangedGameType(int gameType) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The pager change runs on the UI thread, while the tracking call below runs on
				// the calling thread without waiting for it.
				mSliderGamePager.changeSliderGame(gameType);
			}
		});
		CapptainSdkTracker.handleMiniGameActivityStart(this, gameType);
	}

	@Override
	public void onMissingScreenName() {
		Log.d(getClass().getName(), "start update screen name");

		if (mScreenNameDialog == null) {
			mScreenNameDialog = new ScreenNameDialog(this);
		}
		// The listener is reattached on every call, so a reused dialog reports to the current
		// callback.
		mScreenNameDialog
				.setScreenNameListener(new ScreenNameDialog.ScreenNameListener() {
					@Override
					public void onScreenNameObtained(String screenName) {
						BetdroidApplication.instance().getUserData()
								.setScreenName(screenName);

                        // Reopening is delayed by 500 ms on the main looper rather than done
                        // inside the dialog callback.
                        new Handler(BwinCocos2dxActivity.this.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openSliderGame();
                            }
                        }, 500);
                        mScreenNameDialog = null;
					}
				});
		mScreenNameDialog.show();
	}

    @Override
	public void onSliderGameScrolling(int position, float positionOffset, int positionOffsetPixels) {
		if (headerScroller != null) {
			headerScroller.onSliderGameScrolling(position, positionOffset);
		}
	}

	@Override
	public void onSliderGameClosed() {
		Log.d(getClass().getName(), "Slider Game had closed");
        AppHelper.getInstance().updateUserBalance(false);
        SliderGame.onHideGame();

		if (headerScroller != null) {
			headerScroller.onSliderGameClosed();
		}
	}

	@Override
	public void onSliderGameOpened() {
		Log.d(getClass().getName(), "Slider Game had opened");

		// Cocos is loaded on every open, then the engine receives the scoreboard height (0 without
		// a header) so it can lay out below it, then it is told which side the game sits on.
		loadCocos();
		SliderGameMessage m = new SliderGameMessage();
		m.getScore().setHeight(getSliderGameHeaderHeight());
		CocosConnector.updateData(m);

		SliderGame.onShowGame(getSliderGameSide());

		if (headerScroller != null) {
			headerScroller.onSliderGameOpened();
		}
        CapptainSdkTracker.handleMiniGameActivityStart(this, Prefs.getLastSliderGame());
	}

    @Override
    public void onSliderGameSelected(boolean opened) {
    }


    private int getSliderGameHeaderHeight() {
		return headerScroller != null ? headerScroller.getHeight() : 0;
	}

	@Override
	public void onSliderGameStartScrolling() {
		if (headerScroller != null) {
			headerScroller.onSliderGameStartScrolling();
		}

		// Marks that the user has interacted with the slider, which stops promptToPlaySliderGame
		// from showing the prompter again.
		Prefs.setUserHadTriedOpenSliderGame(this, true);
	}

    /**
     * Three cases. If the config disables the game while the engine is running, the game is closed
     * and logged out. If the engine is not yet initialized, the configured game type is applied
     * and stored. Otherwise the engine switches to the configured game when it differs from the
     * last one, or just refreshes the supported games.
     */
    protected void processSliderGameConfigUpdate() {
        boolean available = BetdroidApplication.instance().isSliderGameAvailable();
        if (!available && isCocosInitialized()) { // game is disabled
            closeSliderGame();
            SliderGame.logout();
        } else if (!isCocosInitialized()) { // game load on enter app
            int gameType = SliderGame.getSliderGameType();
            this.onChangedGameType(gameType);
            Prefs.setLastSliderGame(gameType);
        } else { // reload game and switch to config preferable active game
            int currentGameType = Prefs.getLastSliderGame();
            int gameType = SliderGame.getSliderGameType();
            if (currentGameType != gameType) {
                SliderGame.switchToGame(gameType);
            } else {
                SliderGame.updateSupportedGames();
            }
        }
    }

    protected boolean isLastFragmentBanned = false;
	/**
	 * Hides when isShow is false, the last fragment is banned, the game is force-hidden or full
	 * screen is on. Otherwise it shows only if the game is available. Both actions are posted to
	 * the application handler.
	 */
	public void updateSliderGameVisibility(boolean isShow) {
        android.os.Handler handler = BetdroidApplication.instance().getHandler();
		if (!isShow || this.isLastFragmentBanned || isForceHideSliderGame()|| isFullScreenEnabled()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideSliderGame();
                }
            });
		} else if (BetdroidApplication.instance().isSliderGameAvailable()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showSliderGame();
                }
            });
		} else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideSliderGame();
                }
            });
		}
	}

	public void removeScrollListener(SliderGameScrollListener listener) {
		if (mSliderGamePager != null) {
			mSliderGamePager.removeScrollListener(listener);
		}
	}

	@Override
	public void onReset() {
		// Goes through the GL thread first, then showCocosContainer hops to the UI thread to make
		// the engine view visible.
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				showCocosContainer();
			}
		});
	}

	private void showCocosContainer() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
                mFrameLayout.setVisibility(View.VISIBLE);
				hidePrompter(500);
			}
		});
	}

	private void hidePrompter() {
		hidePrompter(0);
	}

	/**
	 * A delay of 0 clears the prompter at once; any other value posts the clear to a Handler on
	 * the calling thread's looper.
	 */
	private void hidePrompter(int delay) {
		if (delay == 0) {
			mPrompter.clear();
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mPrompter.clear();
				}
			}, 500);
		}
	}

	/** add view of Cocos2d game */
	private void addSliderGameView() {
		if (cocosViewContainer != null) {
			// The container is emptied before adding so the engine view is never attached twice.
			cocosViewContainer.removeAllViews();
			cocosViewContainer.addView(mFrameLayout);
		}

	}

	/** register target listeners of Slider game. */
	private void registerListeners() {
		CocosConnector.registerSliderGameStateListener(this);
		registerScrollListener(this);
		if (mSliderGamePager != null) {
			mSliderGamePager.addActionListener(this);
		}
	}

	/** unregister target listeners of Slider game. */
	private void unregisterListeners() {
		CocosConnector.unregisterSliderGameStateListener(this);
		removeScrollListener(this);
		if (mSliderGamePager != null) {
			mSliderGamePager.removeActionListener(this);
		}
	}

	/**
	 * The scoreboard height is saved to the engine before the header container is hidden. The
	 * pager is closed, made invisible and animated out only if it was visible, so repeated calls
	 * do not replay the animation.
	 */
	protected void hideSliderGame() {
		if (isSliderGameVisible()) {
			closeSliderGame();
			setSliderGameVisibility(false);
			animateSliderGameDisplay(false);
		}
		if (headerScroller != null) {
			SliderGame.setScoreboardHeight(headerScroller.getHeight());
			headerScroller.hideContainer();
		}
		hidePrompter();

	}

	protected void showSliderGame() {
		if (!isSliderGameVisible()) {
			setSliderGameVisibility(true);
			animateSliderGameDisplay(true);
		}
	}

	private boolean isSliderGameVisible() {
		// Requires mSliderGamePager to be set; unlike the other pager helpers, there is no null
		// check here.
		return mSliderGamePager.getVisibility() == View.VISIBLE;
	}

	private void animateSliderGameDisplay(boolean show) {
		SliderGameSide pos = getSliderGameSide();
		int width = getSliderGameHandlerWidth();
		Animation anim = createDisplayAnimation(show, width, pos);
		mSliderGamePager.startAnimation(anim);
	}

	/**
	 * The offset is negated on the LEFT side so the pager slides out to the left. With a 114 px
	 * handler on the right, showing moves from +114 to 0 and hiding from 0 to +114; on the left,
	 * showing starts at -114. Fill-after is off, so the view returns to its layout position once
	 * the 300 ms animation ends.
	 */
	private Animation createDisplayAnimation(boolean show, int width, SliderGameSide position) {
		if (position == SliderGameSide.LEFT) {
			width *= -1;
		}

		Animation animation;
		if (show) {
			animation = new TranslateAnimation(width, 0f, 0f, 0f);
		} else {
			animation = new TranslateAnimation(0f, width, 0f, 0f);
		}
		animation.setFillAfter(false);
		animation.setDuration(300);
		return animation;

	}

	public void setSliderGameVisibility(boolean visiblity) {
		int visibilityState = visiblity ? View.VISIBLE : View.INVISIBLE;
		mSliderGamePager.setVisibility(visibilityState);
	}

	public boolean isForceHideSliderGame() {
		return mIsForceHideSliderGame;
	}

    public void setFullScreenEnabled(boolean fullScreenEnabled) {
        this.mIsFullScreenEnabled = fullScreenEnabled;
    }

    public boolean isFullScreenEnabled() {
        return mIsFullScreenEnabled;
    }

    public void setIsForceHideSliderGame(boolean isForceHideSlider) {
        // Acts only on a real change, so repeated calls with the same value do not repost
        // visibility updates.
        if (mIsForceHideSliderGame != isForceHideSlider) {
            mIsForceHideSliderGame = isForceHideSlider;
            updateSliderGameVisibility(!isForceHideSlider);
        }
    }

	/**
	 * Keeps the scoreboard header in sync with the pager and connectivity. While the container
	 * holds a child, header refers to that child, because addHeader sets both and updateContent
	 * clears header before emptying the container.
	 */
	private class HeaderScroller implements NetworkManager.ConnectionListener {
		private ViewGroup container;
		private View header;
		private float lastPositionOffset;
		private boolean isScrolling = false;
		private boolean isConnected = true;

		public HeaderScroller(ViewGroup container) {
			this.container = container;
			NetworkManager.getConnectionObserver().registerConnectionListener(this);
		}

		public void updateContent(View scoreBoard) {
			// Updates are ignored while offline. A new scoreboard is also ignored while the user
			// is scrolling, but a null one still clears the header.
			if (isConnected) {
				if (scoreBoard == null) {
					header = null;
					removeHeader();
				} else if (!isScrolling) {
					addHeader(scoreBoard);
				}
			}
		}

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public void onSliderGameScrolling(int position, float positionOffset) {
			if (!isContainerEmpty() && isConnected) {

				// An offset of 0 means the pager has settled on a page. The header is updated only
				// when the page index differs from the last offset by more than 0.05 and less than
				// 0.9. For example, page 1 after an offset of 0.3 gives 0.7 and proceeds, while
				// page 1 after 1.0 gives 0 and returns. When the game is open, the offset is
				// pinned to 1 on the RIGHT side and to 0 otherwise.
				if (positionOffset == 0 ) {
					float difference = Math.abs(position - lastPositionOffset);
					if (!((difference > 0.05f) && (difference < 0.9f))) {
						return;
					}
                    if (isSliderGameOpened()) {
                        positionOffset =  (getSliderGameSide() == SliderGameSide.RIGHT) ? 1.0f : 0f;
                    }
				}
				lastPositionOffset = positionOffset;

				// With a header height h, LEFT gives -h·(1 − offset) and RIGHT gives -h·offset.
				// For h = 120 and offset 0.25, that is -90 on LEFT and -30 on RIGHT: fully hidden
				// at one end, in place at the other.
				int containerHeight = -header.getMeasuredHeight();
				float translation;
				if (getHandlerSide() == SliderGameSide.LEFT) {
					translation = containerHeight - containerHeight * positionOffset;
				} else {
                    translation = containerHeight * positionOffset;
				}

				if (container.getVisibility() != View.VISIBLE) {
					container.setVisibility(View.VISIBLE);
				}

				// A zero-length animation with fill-after holds the header at the computed
				// vertical offset without changing its layout.
				Animation a = new TranslateAnimation(0, 0, translation, translation);
				a.setDuration(0);
				a.setFillEnabled(true);
				a.setFillAfter(true);
				header.startAnimation(a);
			}
		}

		public void onSliderGameClosed() {
			isScrolling = false;
			hideContainer();

			if (header != null) {
				header.clearAnimation();
			}
		}

		public void onSliderGameOpened() {
			isScrolling = false;
			if(header != null){
				header.clearAnimation();
			}
		}

		public void onSliderGameStartScrolling() {
			isScrolling = true;
		}

		/**
		 * Returns 0 for an empty container so the engine reserves no space.
		 */
		public int getHeight() {
			return isContainerEmpty() ? 0 : container.getMeasuredHeight();
		}

		@Override
		public void onConnected() {
			isConnected = true;
			// The container is shown again only if the game is both open and running; its height
			// is re-sent to the engine.
			if (isSliderGameOpened() && SliderGame.isRunning()) {
				container.setVisibility(View.VISIBLE);
				container.clearAnimation();
				updateHeight();
			}
		}

		@Override
		public void onDisconnected() {
			isConnected = false;
			hideContainer();
			SliderGame.setScoreboardHeight(0);
		}

		private void updateHeight() {
			if (isContainerEmpty()) {
				SliderGame.setScoreboardHeight(0);
			} else {
				// Posting delays the read until after the pending layout pass, so the measured
				// height includes the newly added child.
				container.post(new Runnable() {
					@Override
					public void run() {
						SliderGame.setScoreboardHeight(getHeight());
					}
				});
			}
		}

		private void addHeader(View scoreBoard) {
			header = scoreBoard;
			container.removeAllViews();
			container.addView(scoreBoard);

			// A GONE view is not measured, so it is switched to INVISIBLE to get a real height
			// while staying hidden until the game opens.
			if (container.getVisibility() == View.GONE) {
				container.setVisibility(View.INVISIBLE);
			}
			if (isSliderGameOpened()) {
				container.setVisibility(View.VISIBLE);
			}

			updateHeight();
		}

		private void removeHeader() {
			container.removeAllViews();
			hideContainer();
			updateHeight();
		}

		private void hideContainer() {
			container.setVisibility(View.GONE);
		}

		private boolean isContainerEmpty() {
			return container.getChildCount() == 0;
		}
	}
}
