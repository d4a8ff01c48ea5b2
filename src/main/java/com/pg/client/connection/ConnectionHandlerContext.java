/*
 * Holds the state of one connection: its handler and connector thread, ids, login flags, peer
 * list, pending packets and a queue of messages held back until the handshake finishes. Callers
 * send through enqueueOrRecieve, which queues messages until processMessagesWaitingForHandshake
 * marks the handshake done and flushes the queue through the handler. shutDown and breakDown stop
 * the handler, then clear the handler, thread, handshake flag, queue and pending map, while ids,
 * login flags and peers stay. Queueing, flushing and shutdown all synchronize on this object.
 */
package com.pg.client.connection;

import com.pg.client.utils.Timer;

import common.Message;

import java.util.Hashtable;
import java.util.Vector;

public class ConnectionHandlerContext {
	private int connId;
	
	
	private int currentStatus;
	private int domain;
	
	private ConnectionHandler handler;
	private Thread handlerConnector;
	
	
	private boolean isLoggedIn;
	private boolean isLoginInProgress;

	private boolean reconnectOnFailure;
	/**
	 * Map from Integer keys to scheduled objects; completeShutdown swaps in a fresh map, so a
	 * reference taken earlier through the getter keeps the old entries.
	 */
	private Hashtable<Integer, ConnectionManager.ScheduledObject > privPktsPending = new Hashtable<Integer,ConnectionManager. ScheduledObject >();

	/**
	 * Filled by enqueueOrRecieve while the handshake is pending, and emptied of sent messages by
	 * processMessagesWaitingForHandshake.
	 */
	private Vector<Message> messagesWaitingForHandshake= new Vector<Message>();

	/**
	 * Peer ids using this connection; shutdownIfUnUsed shuts the connection down only when this is
	 * empty.
	 */
	private Vector<Integer> peers = new Vector<Integer>();


	private boolean initialHandshakeDone=false;
	private Timer timer = new Timer();

	public ConnectionHandlerContext() {}



	public int getConnId() {
		return connId;
	}



	public int getCurrentStatus() {
		return currentStatus;
	}



	public int getDomain() {
		return domain;
	}



	public ConnectionHandler getHandler() {
		return handler;
	}



	public Thread getHandlerConnector() {
		return handlerConnector;
	}



	public Vector<Message> getMessagesWaitingForHandshake() {
		return messagesWaitingForHandshake;
	}



	public Vector<Integer> getPeers() {
		return peers;
	}



	public Hashtable<Integer, ConnectionManager.ScheduledObject> getPrivPktsPending() {
		return privPktsPending;
	}



	public Timer getTimer() {
		return timer;
	}



	public boolean isInitialHandshakeDone() {
		return initialHandshakeDone;
	}



	public boolean isLoggedIn() {
		return isLoggedIn;
	}



	public boolean isLoginInProgress() {
		return isLoginInProgress;
	}



	public boolean isReconnectOnFailure() {
		return reconnectOnFailure;
	}



	/**
	 * Sets the handshake flag first so that sendPacket accepts messages, then sends each queued
	 * message in queue order. With a null handler it only logs; sendPacket returns false for every
	 * message, so all of them stay queued. Holding this monitor keeps enqueueOrRecieve from adding
	 * a message in the middle of the flush.
	 */
	public synchronized void processMessagesWaitingForHandshake(){
		if(handler==null) {
			PGConnector.appendToDelegateLog("null handler domain"+domain,PGConnector.DEBUG_LOG_LEVEL);;
		}
		initialHandshakeDone=true;
		Vector<Message> msgsToProcess=getMessagesWaitingForHandshake();
		Vector<Message> toBeDeletedObjs=new Vector<Message>();
		for (Message msg:msgsToProcess) {
			PGConnector.appendToDelegateLog("processing queue packets:"+msg.getClass().getName()+" domain:"+domain,PGConnector.DEBUG_LOG_LEVEL);
			boolean sent= sendPacket(msg);//send the packet when the handler is ready
			if(sent) {
				toBeDeletedObjs.add(msg);
			}
		}

		// Removal runs as a second pass because removing from the Vector inside the for-each loop
		// above would throw ConcurrentModificationException.
		for (Message deleteIt:toBeDeletedObjs) {
			if(msgsToProcess.contains(deleteIt)) {
				msgsToProcess.remove(deleteIt);
			}
		}
		// Wakes any thread waiting on this context's monitor now that the handshake flag is set.
		notifyAll();

	}
	public void addPeer(int pid){
		peers.addElement(pid);
	}

	public void removePeer(int pid){

		for (int i = 0; i < peers.size(); i++) {
			// peers.get(i) is unboxed, so this compares ids numerically rather than by reference.
			if(peers.get(i)==pid)
				peers.remove(i);
		}
	}

	/**
	 * Unlike sendPacket, drops the message silently when no handler is set or the handshake is not
	 * done.
	 */
	public void sendMessage(Message msg){
		
			
			if(handler!=null && isInitialHandshakeDone())
				handler.sendMessage(msg);
			
		}

	
	public boolean sendPacket(Message msg){
		
		if (handler!=null && isInitialHandshakeDone()) {
			handler.sendMessage(msg);
			return true;
		}

		return false;
	}

	/**
	 * Also pushes the id to the current handler; a handler set later through setHandler does not
	 * receive it, so set the handler first.
	 */
	public void setConnId(int connId) {
		this.connId = connId;
		if(handler!=null)
			handler.setConnId(connId);
	}

	
	public void setCurrentStatus(int currentStatus) {
		this.currentStatus = currentStatus;
	}

	
	/**
	 * Like setConnId, reaches only a handler that is already set.
	 */
	public void setDomain(int domain) {
		this.domain = domain;
		if(handler!=null)
			handler.setDomain(domain);
	}

	
	public void setHandler(ConnectionHandler handler) {
		this.handler = handler;
	}

	
	public void setHandlerConnector(Thread handlerConnector) {
		this.handlerConnector = handlerConnector;
	}

	
	public void setInitialHandshakeDone(boolean initialHandshakeDone) {
		this.initialHandshakeDone = initialHandshakeDone;
	}

	
	public void setLoggedIn(boolean isLoggedIn) {
		this.isLoggedIn = isLoggedIn;
	}

	
	public void setLoginInProgress(boolean isLoginInProgress) {
		this.isLoginInProgress = isLoginInProgress;
	}

	
	public void setMessagesWaitingForHandshake(
			Vector<Message> messagesWaitingForHandshake) {
		this.messagesWaitingForHandshake = messagesWaitingForHandshake;
	}

	
	public void setPeers(Vector<Integer> peers) {
		this.peers = peers;
	}

	
	public void setPrivPktsPending(
			Hashtable<Integer, ConnectionManager.ScheduledObject> privPktsPending) {
		this.privPktsPending = privPktsPending;
	}

	
	public void setReconnectOnFailure(boolean reconnectOnFailure) {
		this.reconnectOnFailure = reconnectOnFailure;
	}



	public void setTimer(Timer timer) {
		this.timer = timer;
	}



	/**
	 * Sends at once only when the handshake is done and the handler reports a connection;
	 * otherwise the message waits for processMessagesWaitingForHandshake. Example: after shutDown
	 * the flag is false, so new messages are queued again.
	 */
	public synchronized void enqueueOrRecieve(Message msg) {
		if(initialHandshakeDone && handler!=null && handler.isConnected() ) {
			sendMessage(msg);
		}
		else {
			PGConnector.appendToDelegateLog("adding message to queue:"+msg.getClass().getName()+" domain:"+domain,PGConnector.DEBUG_LOG_LEVEL);
			messagesWaitingForHandshake.add(msg);
		}
	}



	//shut down the handler and reset this context
	public synchronized void shutDown() {
		if(handler!=null) {
			
			handler.shutDown();
		}
		completeShutdown();
	}


	//break down the handler directly and reset this context
	public synchronized void breakDown() {
		if(handler!=null) {
			
			handler.breakDown();
		}
		completeShutdown();
	}

	
	
	/**
	 * Interrupts the connector thread only if it is still running, clears the handshake flag so
	 * later messages get queued, drops the handler and thread, and replaces the queue and pending
	 * map, discarding anything unsent. connId, domain, login flags and peers are left as they
	 * were.
	 */
	private void completeShutdown() {
		if(handlerConnector!=null && handlerConnector.isAlive()) {
			handlerConnector.interrupt();//interrupt the thread to stop it
			
		}
		setInitialHandshakeDone(false);
		handlerConnector=null;
		handler=null;
		
		privPktsPending= new Hashtable<Integer, ConnectionManager.ScheduledObject>();
		messagesWaitingForHandshake= new Vector<Message>();
	}
	

	/**
	 * Returns true after calling shutDown when no peers remain; otherwise returns false and
	 * changes nothing.
	 */
	public synchronized boolean shutdownIfUnUsed() {
		if(peers.size()==0){
			shutDown();
			
			return true;
		}
		return false;
	}
	
	
}
