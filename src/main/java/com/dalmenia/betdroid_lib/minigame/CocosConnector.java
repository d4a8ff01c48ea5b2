/*
 * Carries messages between the host app and the native slider game through one static channel.
 * Outgoing SliderGameMessage updates are merged into the shared sportData message, which
 * SliderGameParser serializes and messageToCosos sends. Incoming strings reach messageToHost,
 * which parses them into a HostMessage and sends each part it finds to a handler. The handlers
 * update currentGameState and notify the registered SliderGameStateListener objects. While no game
 * state has arrived, or while a send awaits its reply, new messages wait in a FIFO queue, and each
 * matching reply lets sendNextRequest send the next one.
 */
package com.dalmenia.betdroid_lib.minigame;

import android.util.Log;

import com.dalmenia.betdroid_lib.minigame.HostMessage.Capptain;
import com.dalmenia.betdroid_lib.minigame.HostMessage.RequestHostAction;
import com.dalmenia.betdroid_lib.minigame.pager.SliderGameSide;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class CocosConnector {
	
	/**
	 * The connector's view of the game lifecycle. It stays NONE until the game reports a state;
	 * after that it moves between RESET, INIT and LOGOUT and never goes back to NONE.
	 */
	private static enum State {
		NONE, 
		RESET, 
		INIT, 
		LOGOUT
	}
	
	/**
	 * These are compared with the number parsed from an E_ERROR code. The four codes other than
	 * AUTHENTICATION_FAIL count as lasting: they are reported through onError and are not retried.
	 */
	private static final int AUTHENTICATION_FAIL = 2; 
	private static final int JOIN_FAIL = 4; 
	private static final int CONFIGURATION_FAIL = 5; 
	private static final int UNSUPPORTED_DATA_FORMAT = 10; 
	private static final int INSUFFICIENT_DATA = 11;
	
	/**
	 * Listeners are called in registration order. They must not register or unregister from inside
	 * a callback, because every notify method iterates this list directly.
	 */
	private static List<SliderGameStateListener> sliderGameStateListeners = new ArrayList<SliderGameStateListener>();
	/**
	 * Messages waiting to be sent, filled by pushRequest while sending is blocked and taken one at
	 * a time by sendNextRequest.
	 */
	private static Queue<SliderGameMessage> requests = new LinkedList<SliderGameMessage>();
	
	private static State currentGameState = State.NONE;
	
	/**
	 * Every outgoing message is merged into this one object, and sportData, not the caller's
	 * message, is what gets converted and sent.
	 */
	private final static SliderGameMessage sportData = new SliderGameMessage();

	/**
	 * Set by each send and cleared in onErrorReceived only when a reply carries sportData's
	 * message ID; while it is set, every new message is queued.
	 */
	private static boolean isWaitingForResponse = false;
	
	/**
	 * Pre-incremented before each send, so the first message gets ID 1.
	 */
	private static int messageIdCounter = 0;
	/**
	 * Set when an authentication failure asks listeners to renew SSO; the next updateData call
	 * clears it and reports onUpdatedSso.
	 */
	private static boolean isSsoUpdating = false;
	
	/**
	 * A null message is ignored, which is how an empty queue ends sendNextRequest. Otherwise the
	 * message gets the next ID and is merged into sportData. sportData is then sent and further
	 * sends are blocked until the reply.
	 */
	public static void messageToSliderGame(SliderGameMessage m) {
		if (m != null) {
			if (currentGameState == State.NONE || isWaitingForResponse) {
				pushRequest(m);
			} else {
				incrementMessageId(m);
				SliderGameMessageUpdater.update(m, sportData);
				String msg = SliderGameParser.convert(sportData);
				Log.e("way01", "CocosConnector.messageToSliderGame " + msg);
				isWaitingForResponse = true;
				messageToCosos(msg);
			}
		}
	}

	/**
	 * Parts are handled in a fixed order: error, game type, game state, balance, Capptain, host
	 * actions. Example: the first login reply, S_OK with Initialized, sends nothing from the error
	 * step because the state is still NONE. The game-state step then sets INIT and sends the
	 * queued request.
	 */
	public static void messageToHost(String msg) {
		Log.e("way01", "CocosConnector.messageToHost " + msg);
		HostMessage hostMessage = SliderGameParser.parse(msg);
		
		HostMessage.Error error = hostMessage.getError();
		if (error != null) {
			onErrorReceived(hostMessage);
		}
		
		int gameType = hostMessage.getGameType();
		// A game type of 0 counts as absent.
		if (gameType != 0) {
			onGameTypeReceived(gameType);
		}
		
		HostMessage.GameState gameState = hostMessage.getGameState();
		if (gameState != null) {
			onGameStateReceived(gameState, gameType);
		}
		
		HostMessage.Balance balance = hostMessage.getBalance();
		if (balance != null) {
			onBalanceReceived(balance);
		}
		
		HostMessage.Capptain capptain = hostMessage.getCapptain();
		if (capptain != null) {
			onCapptainReceived(capptain);
		}
		
		List<RequestHostAction> hostAction = hostMessage.getRequestHostActions();
		if (hostAction != null) {
			onRequestHostActionReceived(hostMessage);
		}
	}
	
	/**
	 * Merges data into sportData without sending it. It also completes a pending SSO renewal
	 * started by an authentication failure.
	 */
	public static void updateData(SliderGameMessage m) {
		SliderGameMessageUpdater.update(m, sportData);
		
		// update sso
		if (isSsoUpdating) {
			isSsoUpdating = false;
			notifyUpdatedSso();
		}
	}
	
	public static boolean isRunning() {
		// Once any game state has been received this stays true, even after LOGOUT.
		return (CocosConnector.currentGameState != State.NONE);
	}
	
	/**
	 * Builds a new INIT request for the given type. It goes through messageToSliderGame, so it
	 * waits in the queue if a send is pending.
	 */
	public static void switchToGame(int gameType) {
		SliderGameMessage m = new SliderGameMessage();
		m.getGameState().setState(SliderGameMessage.GameState.State.INIT);
		m.getGameState().setGameType(gameType);
		m.getAppInfo().setSliderGameTypes(SliderGame.getSupportedSliderGames());
		CocosConnector.messageToSliderGame(m);
	}
	
	/**
	 * Outside INIT the game is opened with a full login. In INIT only the visible side changes and
	 * sportData is resent.
	 */
	public static void onOpenedGame(SliderGameSide side) {
		if (currentGameState != State.INIT) {
			login(getVisible(side));
		} else {
			sportData.getGameState().setVisible(getVisible(side));
			
			if (currentGameState == State.RESET) {
				sportData.getHostLogin().setState(SliderGameMessage.HostLogin.State.LOGIN);
				sportData.getGameState().setState(SliderGameMessage.GameState.State.INIT);
			}
			messageToSliderGame(sportData);
		}
	}

	/**
	 * RIGHT maps to SHOW_RIGHT; any other value, including null, maps to SHOW_LEFT.
	 */
	private static SliderGameMessage.GameState.Visible getVisible(SliderGameSide side) {
		return side == SliderGameSide.RIGHT ?
				SliderGameMessage.GameState.Visible.SHOW_RIGHT
				: SliderGameMessage.GameState.Visible.SHOW_LEFT;
	}
	
	/**
	 * Fills sportData with everything an initial request carries (INIT, LOGIN, CONNECTED, visible
	 * side, supported types and current type) and sends it.
	 */
	private static void login(SliderGameMessage.GameState.Visible visible) {
		if (currentGameState != State.INIT) {
			sportData.getGameState().setState(SliderGameMessage.GameState.State.INIT);
			sportData.getHostLogin().setState(SliderGameMessage.HostLogin.State.LOGIN);
			sportData.setNetworkStatus(SliderGameMessage.NetworkStatus.CONNECTED);
			sportData.getGameState().setVisible(visible);
			sportData.getAppInfo().setSliderGameTypes(SliderGame.getSupportedSliderGames());
			sportData.getGameState().setGameType(SliderGame.getSliderGameType());
			messageToSliderGame(sportData);
		}
	}
	
	/**
	 * Ignored unless in INIT; the LOGOUT state rides on sportData.
	 */
	public static void logout() {
		Log.e("way01", "CocosConnector.onLogout ");
		if (currentGameState == State.INIT) {
			sportData.getGameState().setState(SliderGameMessage.GameState.State.LOGOUT);
			messageToSliderGame(sportData);
		}
	}
	
	/**
	 * Only acts if sportData already has a score height, and only sends when it changes. Example:
	 * height 40 with topPadding 40 sends nothing; topPadding 48 stores 48 and sends.
	 */
	public static void setTopPadding(int topPadding) {
		if (sportData.isScoreExists() && sportData.getScore().getHeight() != null) {
			int height = sportData.getScore().getHeight();
			if (height != topPadding) {
				sportData.getScore().setHeight(topPadding);
				messageToSliderGame(sportData);
			}
		}
	}
	
	public static void registerSliderGameStateListener(SliderGameStateListener l) {
		sliderGameStateListeners.add(l);
	}
	
	public static void unregisterSliderGameStateListener(SliderGameStateListener l) {
		sliderGameStateListeners.remove(l);
	}
	
	public static boolean isLocaleChanged(String localShortName) {
		// localShortName must not be null, since equals is called on it.
		return !localShortName.equals(sportData.getAppInfo().getLanguage());
	}
	
	private static void incrementMessageId(SliderGameMessage m) {
		if (m != null) {
			m.setMessageId(++messageIdCounter);
		}
	}
	
	/**
	 * The wait flag clears only when the reply's ID equals sportData's ID. A reply with no ID or a
	 * different ID leaves sends blocked.
	 */
	private static void onErrorReceived(HostMessage hostMessage) {
		HostMessage.Error.Code code = hostMessage.getError().getCode();
		
		Integer messageId = hostMessage.getMessageId();
		if (messageId != null) {
			if (sportData.getMessageId().compareTo(messageId) == 0) {
				isWaitingForResponse = false;
			}
		}
		
		if (code != null) {
			switch (code) {
				case S_OK:
					if (currentGameState != State.NONE) {
						sendNextRequest();
					}
					break;
				case E_ERROR:
					// This is the first number in the raw error string, or 0 if it had none.
					int errorCode = code.getErrorCode();
					handleCocosError(errorCode);
					// An error reply without a message ID only notifies; nothing is cleared,
					// requeued or sent.
					if (hostMessage.getMessageId() != null) {
						// Clearing the state keeps the failed INIT or LOGOUT from being sent
						// again; unless the error is lasting, the rest of sportData is queued
						// and resent.
						sportData.getGameState().setState(null); // reset game state
						if (!isLastingError(errorCode)) {
							pushRequest(sportData);
						}
						sendNextRequest();
					}
					break;
			}
		}
	}
	
	/**
	 * Example: 11 gives true, so sportData is dropped. 2 (authentication) gives false, so
	 * sportData is queued again and resent after the SSO request.
	 */
	private static boolean isLastingError(int code) {
		return code == INSUFFICIENT_DATA || code == CONFIGURATION_FAIL
				|| code == JOIN_FAIL || code == UNSUPPORTED_DATA_FORMAT;
	}
	
	/**
	 * Any other number, including 0, triggers no notification.
	 */
	private static void handleCocosError(int code) {
		switch (code) {
			case INSUFFICIENT_DATA:
			case CONFIGURATION_FAIL:
			case JOIN_FAIL:
			case UNSUPPORTED_DATA_FORMAT: {
				notifyError(code);
				break;
			}
			case AUTHENTICATION_FAIL: {
				isSsoUpdating = true;
				notifyUpdateSso();
				break;
			}
		}
	}
	
	/**
	 * START_ROUND and END_ROUND reach handlers that do nothing.
	 */
	private static void onGameStateReceived(HostMessage.GameState gameState, int gameType) {
		switch (gameState) {
			case RESET:
				onGameStateReset();
				break;
			case INITIALIZED:
				onGameStateInitialized(gameType);
				break;
			case LOGOUT:
				onGameStateLogout();
				break;
			case START_ROUND:
				onGameStateStartRound();
				break;
			case END_ROUND:
				onGameStateEndRound();
				break;
		}
	}
	
	private static void onGameTypeReceived(int gameType) {
		notifyGameType(gameType);
	}
	
	private static void onBalanceReceived(HostMessage.Balance balance) {
		notifyBalance(balance.getValue());
	}
	
	private static void onCapptainReceived(HostMessage.Capptain capptain) {
		notifyCapptain(capptain);
	}
	
	/**
	 * Actions run in list order. Game state is handled before actions, so a Reset arriving in INIT
	 * first leaves INIT in place. If the same message also holds HideGame, this branch then forces
	 * RESET.
	 */
	private static void onRequestHostActionReceived(HostMessage hostMessage) {
		List<RequestHostAction> hostActions = hostMessage.getRequestHostActions();
		for (RequestHostAction ha : hostActions) {
			RequestHostAction.Type type = ha.getType();
			if (type != null) {
				switch (type) {
					case HIDE_GAME:
						HostMessage.GameState gameState = hostMessage.getGameState();
						if (gameState != null && gameState == HostMessage.GameState.RESET) {
							currentGameState = State.RESET;
						}
						notifyCloseSliderGame();
						break;
					case OPEN_CASHIER:
						notifyOpenCashier();
						break;
					case OPEN_HELP:
						notifyOpenHelp(hostMessage.getGameType());
						break;
					case OPEN_RESPONSIBLE_GAMING:
						notifyOpenResponsibleGame();
						break;
				}
			}
		}
	}
	
	/**
	 * An INIT state is kept; any other state becomes RESET.
	 */
	private static void onGameStateReset() {
		Log.e("way01", "CocosConnector.onGameStateReset");
		if (currentGameState != State.INIT) {
			currentGameState = State.RESET;
		}
		
		sendNextRequest();
		notifyReset();
	}

	private static void onGameStateInitialized(int gameType) {
		// sportData's game-state field is cleared so it no longer holds the INIT request that has
		// just been acknowledged.
		currentGameState = State.INIT;
		sportData.getGameState().setState(null); // reset game state
		sendNextRequest();
		notifyInit(gameType);
	}

	private static void onGameStateLogout() {
		currentGameState = State.LOGOUT;
		sendNextRequest();
	}

	private static void onGameStateStartRound() {
	}

	private static void onGameStateEndRound() {
	}
	
	
	/**
	 * If nothing is queued, popRequest returns null and nothing is sent. If the state is still
	 * NONE, the popped message is queued again at the tail.
	 */
	private static void sendNextRequest() {
		System.out.println("cocos sendNextRequest()");
		if (!isWaitingForResponse) {
			messageToSliderGame(popRequest());
		}
	}

	private static void pushRequest(SliderGameMessage r) {
		requests.add(r);
	}

	private static SliderGameMessage popRequest() {
		// poll returns null on an empty queue instead of throwing.
		return requests.poll();
	}
	
	// --- SliderGameStateListener notify ---
	private static void notifyBalance(int balance) {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onBalanceUpdated(balance);
		}
	}
		
	/**
	 * Each notify method calls one callback on every listener, in the caller's thread; a listener
	 * added twice is called twice.
	 */
	private static void notifyInit(int gameType) {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onInitialized(gameType);
		}
	}
	
	private static void notifyReset() {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onReset();
		}		
	}

	private static void notifyCapptain(Capptain c) {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onCapptain(c);
		}		
	}
	
	private static void notifyOpenCashier() {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onOpenCashier();
		}		
	}
	
	private static void notifyCloseSliderGame() {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onCloseSliderGame();
		}		
	}
	
	private static void notifyOpenResponsibleGame() {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onOpenResponsibleGaming();
		}		
	}
	
	private static void notifyUpdateSso() {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onUpdateSso();
		}		
	}
	
	private static void notifyUpdatedSso() {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onUpdatedSso();
		}		
	}
	
	private static void notifyError(int code) {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onError(code);
		}		
	}
	
	private static void notifyOpenHelp(int gameType) {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onOpenHelp(gameType);
		}		
	}
	
	private static void notifyGameType(int gameType) {
		for (SliderGameStateListener l : sliderGameStateListeners) {
			l.onChangedGameType(gameType);
		}		
	}
	// --- end notify ---
	
	private static native void messageToCosos(String msg);
	
}
