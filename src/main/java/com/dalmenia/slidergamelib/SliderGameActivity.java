/*
 * Hosts a slide-out game panel over a Cocos2d-x activity and relays events between the panel's
 * views and the game engine. initSliderGame must run first: it wires the pager, adapter, header,
 * prompter and visibility qualifier, and sets isInitialized. Most pager-dependent public methods
 * check that flag, so they do nothing before setup or on unsupported Android versions. Pager
 * scroll and open/close callbacks drive the inner Header, which slides a host-supplied view in
 * step with the panel, and tell SliderGameManager about the panel state. Engine events arrive
 * through GameEventListenerImpl, are moved to the UI thread, and then either change panel state or
 * are fanned out to registered SliderEventListeners.
 */
package com.dalmenia.slidergamelib;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.model.slidemenu.SliderGameAvailability;
import com.ralvetro.slidergame.model.slidemenu.SliderGameDisplayable;
import com.ralvetro.slidergame.model.slidemenu.SliderGameScrollListener;

public abstract class SliderGameActivity extends Cocos2dxActivity implements SliderGameScrollListener, PagerActionListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener, SliderGameView.OnVisibilityChanged {
	
	/**
	 * Delay in milliseconds before the prompter is cleared once a game has loaded; onLoaded passes
	 * it to hidePrompter.
	 */
	private static final int HIDE_PROMPTER_ANIMATION_DURATION = 500;
	
	private PrompterView prompter;
	
    private SliderPager sliderPager;
    
    private SliderAdapter sliderAdapter;
    
	/**
	 * Created once per activity and handed to CocosConnector in initSliderGame, so it receives the
	 * engine's callbacks.
	 */
	private GameEventListener gameEventListener = new GameEventListenerImpl();
	
	private VisibilityQualifier visibilityQualifier;
	
	/**
	 * Set only after initSliderGame passes the Android version check; while false, openSliderGame,
	 * closeSliderGame and the scroll listener methods do nothing, and isSliderGameOpened returns
	 * false.
	 */
	private boolean isInitialized = false;
	
	private SliderGameAvailability availability;
	
	private List<SliderEventListener> eventListeners = new ArrayList<SliderEventListener>();
	
	private Header header;
	
	/**
	 * Remembered so that updateSliderVisibility() and the login, logout and game-change handlers
	 * can re-check availability without the displayable being passed again; null means hidden.
	 */
	private SliderGameDisplayable lastDisplayable;

	private boolean mActiveRTC = false;

	@Override
	public void onSliderScrolling(int position, float positionOffset,
			int positionOffsetPixels) {
		header.onScrolling(position, positionOffset);
	}

	@Override
	public void onSliderClosed() {
		if (header != null) {
			header.onClosed();
		}
		// The engine is told about the close even when no header exists.
		SliderGameManager.onClosed();
	}

	@Override
	public void onSliderOpened(boolean fromUser) {
		// The engine view is loaded before onOpened is sent; the header height tells the engine
		// how much space at the top the header takes.
		loadCocos();
		SliderGameManager.onOpened(getSide(), header.getHeaderHeight());
		header.onOpened();
	}

	@Override
	public void onSliderStartScrolling() {
		header.onStartScrolling();
	}

	public void openSliderGame() {
		if (isInitialized) {
			sliderPager.open();
		}
	}
	
	/**
	 * The engine switch and the splash screen update happen only when the type differs from the
	 * current one, so asking again for the same game just opens the pager. The pager's open state
	 * is passed so the manager can decide whether to suppress the open message.
	 */
	public void openSliderGame(int gameType) {
		if (isInitialized) {
			int currentGameType = SliderGameManager.getCurrentGameType();
			if (currentGameType != gameType) {
				SliderGameManager.switchGame(getSide(), gameType, sliderPager.isOpened(), header.getHeaderHeight());
				sliderAdapter.updateSplashScreen(gameType);
			}
			sliderPager.open();
		}
	}
	
	public void closeSliderGame() {
		if (isInitialized) {
			sliderPager.close(true);
		}
	}
	
	@Override
	@CallSuper
	public void onSliderVisibilityChanged(int visibility) { }
	
	public void updateSliderVisibility() {
		updateSliderVisibility(lastDisplayable);
	}
	
	/**
	 * The panel is shown only when login data exists, the displayable asks for the game, and an
	 * availability was supplied and reports available. A null displayable clears the remembered
	 * one and forces the panel hidden. Below the supported version nothing changes, not even
	 * lastDisplayable.
	 */
	public void updateSliderVisibility(SliderGameDisplayable displayable) {
		if (isSupportedAndroidVersion()) {
			boolean isAvailable = false;
			if (displayable != null) {
				lastDisplayable = displayable;
				isAvailable = SliderGameManager.hasLoginData() && displayable.isShowSliderGame() && availability != null && availability.isAvailable();
			} else {
				lastDisplayable = null;
			}
			if (visibilityQualifier != null) {
				visibilityQualifier.updateVisibility(isAvailable);
			}
		}
	}

	public void updateSliderHeader(View header) {	
		if (isSupportedAndroidVersion()) {
			this.header.updateContent(header);
		}
	}
	
	/**
	 * An open pager that is not VISIBLE counts as closed.
	 */
	public boolean isSliderGameOpened(){
		return isInitialized && sliderPager.getVisibility() == View.VISIBLE && sliderPager.isOpened();
	}

	@Override
	public void onMissingScreenName() {
		for (SliderEventListener listener: eventListeners) {
			listener.onScreenNameMissed();
		}
	}
	
	private boolean isSupportedAndroidVersion() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
	
	/**
	 * Masks the size bits of the current screen layout and returns true for either of the two size
	 * buckets compared here.
	 */
	public static boolean isTablet() {
	    boolean xlarge = ((getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
	    boolean large = ((getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	    return (xlarge || large);
	}

	@Override
	@CallSuper
	public void onShow(DialogInterface dialog) {
	}
	
	@Override
	@CallSuper
	public void onDismiss(DialogInterface dialog) {
	}

	public boolean isSliderHandlerCollapsed() {
		return sliderAdapter.isHandlerCollapsed();
	}
	
	public void changeSliderHandlerState(boolean isCollapse){
		sliderAdapter.changeHandlerState(isCollapse);
	}

	/**
	 * Indicates whether an RTC dialog is open
	 */
	public final boolean isActiveRTC() {
		return mActiveRTC;
	}

	@CallSuper
	public void onOpenRTCDialog() {
		mActiveRTC = true;
	}

	@CallSuper
	public void onCloseRTCDialog() {
		mActiveRTC = false;
	}

	@CallSuper
	protected void onSliderPromotionStart() {}
	
	@CallSuper
	protected void onSliderPromotionFinish() {}

	/**
	 * Notifies about a change of the collapsed state
	 * @param collapsed the new collapsed state
	 */
	@CallSuper
	@UiThread
	public void onCollapsedStateChanged(boolean collapsed) {
	}
	
	/**
	 * The visibility listener is attached and the hint hidden before the version check, so
	 * unsupported devices still end with a hidden view and isInitialized false. The prompter must
	 * be fetched before initPrompter attaches its listener. The unique registrations keep the
	 * activity as a permanent pager listener, separate from those added in onResume and removed in
	 * onPause.
	 */
	protected void initSliderGame(SliderGameView sliderGameView, SliderGameAvailability sliderGameAvailability, SliderEventListener sliderEventListener, boolean showHintAtStartup) {
		sliderGameView.addVisibilityListener(this);
		if (!showHintAtStartup) {
			sliderGameView.setVisibility(View.GONE);
		}
		if (!isSupportedAndroidVersion()) {
			sliderGameView.setVisibility(View.GONE);
			return;
		}
		addSliderEventListener(sliderEventListener);
		isInitialized = true;
		availability = sliderGameAvailability;
		Utils.setContext(getApplicationContext());
		CocosConnector.setEventListener(gameEventListener);
		sliderPager = sliderGameView.getPager();
		sliderAdapter = new SliderAdapter(getSupportFragmentManager());
		sliderPager.setAdapter(sliderAdapter);
		visibilityQualifier = new VisibilityQualifier(sliderGameView);
		header = new Header(sliderGameView.getHeaderContainer());
		prompter = sliderGameView.getPrompter();
		initPrompter();
		sliderPager.addActionUniqueListener(this);
		sliderPager.addScrollUniqueListener(this);
	}

	public void addSliderScrollListener(SliderGameScrollListener listener) {
		if (isInitialized) {
			sliderPager.addScrollListener(listener);
		}
	}
	
	public void removeSliderScrollListener(SliderGameScrollListener listener) {
		if (isInitialized) {
			sliderPager.removeScrollListener(listener);
		}
	}
	
	public void addSliderEventListener(SliderEventListener listener) {
		eventListeners.add(listener);
	}
	
	public void removeSliderEventListener(SliderEventListener listener) {
		eventListeners.remove(listener);
	}
	
	/**
	 * The action listener is registered only while the activity is resumed, and onPause removes it
	 * again; addSliderScrollListener does its own initialization check.
	 */
	@Override
    protected void onResume() {
		super.onResume();
		if (isInitialized) {
			sliderPager.addActionListener(this);
		}
		addSliderScrollListener(this);
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isInitialized) {
			sliderPager.removeActionListener(this);
		}
		removeSliderScrollListener(this);
	}
	
	/**
	 * Attaches the base class's engine frame layout to the panel container; it is made visible
	 * here only if the game is already running, and otherwise onLoaded shows it later.
	 */
	@Override
	protected void onCocosLoaded() {
		((FrameLayout) findViewById(R.id.slider_game_container)).addView(mFrameLayout);
		if (SliderGameManager.isRunning()) {
			mFrameLayout.setVisibility(View.VISIBLE);
		}
	}
	
	void changeSide(Side side) {
		if (side == Side.LEFT) {
			sliderAdapter.toLeft();
		} else if (side == Side.RIGHT) {
			sliderAdapter.toRight();
		}
	}
	
	/**
	 * Code 2 is reported to every listener as an expired auth token; codes 4, 5, 10 and 11 close
	 * the panel and may show a toast; any other code is ignored.
	 */
	private void onError(int errorCode) {
		switch (errorCode) {
			case 2:
				for (SliderEventListener listener: eventListeners) {
					listener.onAuthTokenExpired();
				}
				break;
			case 4:
			case 5:
			case 10:
			case 11:
				showError();
				break;
		}
	}
	
	private void onGameState(CocosConnector.State state, int gameType) {
		switch (state) {
		case INIT:
			onInitialized(gameType);
			break;
		case LOADED:
			onLoaded(gameType);
			break;
		}
	}
	
	/**
	 * The panel is closed in every case, but the toast appears only when the visibility qualifier
	 * reports the panel visible.
	 */
	private void showError() {
		closeSliderGame();
		if (visibilityQualifier.isVisible()) {
			String text = getString(R.string.technical_error);
			Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();			
		}
	}
	
	private void onHideGame() {
		closeSliderGame();
	}
	
	private void onLoginReady(int gameType) {
		sliderPager.changeLook(gameType);
		updateSliderVisibility(lastDisplayable == null ? null : lastDisplayable);
	}

	private void onLogout() {
		updateSliderVisibility();
	}
	
	/**
	 * A stored handler x greater than 0 means the right side; 0 or a negative x means the left
	 * side.
	 */
	private Side getSide() {
		return SliderPreferences.fetchHandlerPosition(this).x > 0 ? Side.RIGHT : Side.LEFT;
	}
	
	/**
	 * The game type is saved even before initialization; only the pager restyle needs the pager.
	 */
	private void onInitialized(int gameType) {
		if (isInitialized) {
			sliderPager.changeLook(gameType);
		}
		SliderPreferences.saveGameType(this, gameType);
	}
	
	/**
	 * Shows the engine view, restyles the pager, schedules the prompter to clear after 500 ms and
	 * then notifies the listeners.
	 */
	private void onLoaded(int gameType) {
		mFrameLayout.setVisibility(View.VISIBLE);
		if (isInitialized) {
			sliderPager.changeLook(gameType);
		}
		hidePrompter(HIDE_PROMPTER_ANIMATION_DURATION);
		for (SliderEventListener listener: eventListeners) {
			listener.onGameLoaded(gameType);
		}
	}
	
	/**
	 * A delay of 0 clears at once. Any other value posts the clear on a Handler bound to the
	 * calling thread's looper, which is the UI thread for the engine callbacks that reach this
	 * method.
	 */
	private void hidePrompter(int withDelay) {
		if (prompter == null) {
			return;
		}
		if (withDelay == 0) {
			prompter.clear();
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					prompter.clear();
				}
			}, withDelay);
		}
	}
	
	private void initPrompter() {
		prompter.setActionListener(new PrompterView.ActionListener() {
			@Override
			public void onClose() {
				closeSliderGame();
			}
			@Override
			public void onOpen() {
				openSliderGame();
			}
			@Override
			public void onUpdateVisibility(boolean visible) {
				// INVISIBLE rather than GONE keeps the pager in the layout while the prompter
				// shows; hiding the pager also ends the promotion.
				sliderPager.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
				if (!visible) {
					onSliderPromotionFinish();
				}
			}
			@Override
			public void onScreenNameMissing() {
				for (SliderEventListener listener: eventListeners) {
					listener.onScreenNameMissed();
				}
			}
		});
	}
	
	/**
	 * Shows the prompter at the stored handler position, on the side derived from that same
	 * position; prompter must already be set by initSliderGame.
	 */
	public void prompt() {
		if (isSupportedAndroidVersion()) {
			onSliderPromotionStart();
			Side side = getSide();
			Point position = SliderPreferences.fetchHandlerPosition(this);
			prompter.show(side, position);
		}
	}
	
	/**
	 * Holds a host-supplied view in the header container, slides it vertically in step with the
	 * pager, and reports its height to the engine as top padding.
	 */
	private class Header {
		
		private View header;
		/**
		 * Set by onStartScrolling and cleared on open or close; while true, updateContent ignores
		 * new header views.
		 */
		private boolean isScrolling = false;
		private ViewGroup container;
		/**
		 * Last offset applied; compared with the position to tell whether a zero offset should be
		 * acted on.
		 */
		private float lastPositionOffset;
		
		public Header(ViewGroup container) {
			this.container = container;
		}
		
		/**
		 * A null view clears the stored header and empties the container. A non-null view that
		 * arrives during a scroll is dropped, not stored.
		 */
		public void updateContent(View header) {
			if (header == null) {
				this.header = null;
				removeHeader();
				return;
			}
			if (!isScrolling) {
				addHeader(header);
			}
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public void onScrolling(int position, float positionOffset) {
			if (isContainerEmpty()) {
				return;
			}
			// A zero offset is used only when it differs from the last offset by more than 0.05
			// and less than 0.9; then an opened panel uses 1 on the right side or 0 on the left,
			// and a closed panel keeps 0. Any other zero offset is skipped.
			if (positionOffset == 0) {
				float diff = Math.abs(position - lastPositionOffset);
				if (diff > 0.05f && diff < 0.9f) {
					positionOffset = isSliderGameOpened() ? (getSide() == Side.RIGHT ? 1 : 0) : positionOffset;
				} else {
					return;
				}
			}
			lastPositionOffset = positionOffset;
			float marginTop = -header.getMeasuredHeight();
			float value = getHandlerSide() == Side.LEFT ? marginTop - positionOffset * marginTop : marginTop * positionOffset;
			if (container.getVisibility() != View.VISIBLE) {
				container.setVisibility(View.VISIBLE);
			}
			// A zero-length animation with fill after holds the header at the computed Y
			// translation until the next scroll or clearAnimation.
			Animation animation = new TranslateAnimation(0, 0, value, value);
			animation.setDuration(0);
			animation.setFillEnabled(true);
			animation.setFillAfter(true);
			header.startAnimation(animation);
		}

		public void onClosed() {
			isScrolling = false;
			hideContainer();
			if (header != null) {
				header.clearAnimation();
			}
		}

		public void onOpened() {
			isScrolling = false;
            if (header != null) {
                header.clearAnimation();
            }
		}
		
		public void onStartScrolling() {
			isScrolling = true;
		}

		/**
		 * Returns 0 when the container has no child; otherwise returns the measured height, which
		 * is only meaningful after layout.
		 */
		public int getHeaderHeight() {
			return isContainerEmpty() ? 0 : container.getMeasuredHeight();
		}
		
		/**
		 * Reads the adapter's handler position, where 0 means left and any other value right;
		 * getSide reads preferences instead.
		 */
		private Side getHandlerSide() {
			return SliderGameActivity.this.sliderAdapter.getHandlerPosition() == 0 ? Side.LEFT : Side.RIGHT;
		}
		
		private void updateHeight() {
			if (isContainerEmpty()) {
				SliderGameManager.setTopPadding(0);
			} else {
				// Posted so the height is read after the new header has been laid out.
				container.post(new Runnable() {
					@Override
					public void run() {
						SliderGameManager.setTopPadding(getHeaderHeight());
					}
				});
			}
		}
		
		private void addHeader(View header) {
			this.header = header;
			container.removeAllViews();
			container.addView(header);
			// GONE is raised to INVISIBLE so the header takes part in layout before updateHeight
			// measures it; it becomes visible at once only if the panel is open.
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
	
	/**
	 * Each callback is wrapped in runOnUiThread, so handlers and listeners run on the UI thread
	 * whatever thread the engine calls from. Balance and URL events are forwarded without the game
	 * type.
	 */
	private class GameEventListenerImpl implements GameEventListener {
		@Override
		public void onError(final int errorCode, final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SliderGameActivity.this.onError(errorCode);
				}
			});
		}
		@Override
		public void onUpdateBalance(final int balanceInMinor, final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (SliderEventListener listener: eventListeners) {
						listener.onUpdateBalance(balanceInMinor);
					}
				}
			});
		}
		@Override
		public void onTrack(final SliderConstants.TrackerType trackerType, final String trackerName, final Bundle data, final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (SliderEventListener listener: eventListeners) {
						listener.onTrack(trackerType, trackerName, data, gameType);
					}
				}
			});
		}
		@Override
		public void onGameState(final CocosConnector.State state, final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SliderGameActivity.this.onGameState(state, gameType);
				}
			});
		}
		@Override
		public void onHideGame(int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SliderGameActivity.this.onHideGame();
				}
			});
		}
		@Override
		public void onOpenCashier(final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (SliderEventListener listener: eventListeners) {
						listener.onOpenCashier(gameType);
					}
				}
			});
		}
		@Override
		public void onOpenHelp(final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (SliderEventListener listener: eventListeners) {
						listener.onOpenHelp(gameType);
					}
				}
			});
		}
		@Override
		public void onOpenUrl(final String url, final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (SliderEventListener listener: eventListeners) {
						listener.onOpenUrl(url);
					}
				}
			});
		}
		@Override
		public void onResponsibleGame(final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (SliderEventListener listener: eventListeners) {
						listener.onResponsibleGame(gameType);
					}
				}
			});
		}
		@Override
		public void onLoginReady(final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SliderGameActivity.this.onLoginReady(gameType);
				}
			});
		}
		@Override
		public void onLogout(int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SliderGameActivity.this.onLogout();
				}
			});
		}
		@Override
		public void onGameChanged(final int gameType) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Saves the new type, restyles the pager and re-checks visibility against the
					// remembered displayable.
					SliderPreferences.saveGameType(SliderGameActivity.this, gameType);
					sliderPager.changeLook(gameType);
					updateSliderVisibility();
				}
			});
		}
	}

}
