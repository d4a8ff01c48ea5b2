/*
 * Keeps one client connection to a server open over a SecureSocket and moves framed messages both
 * ways. The constructor connects, with retries, before it starts two threads: a reader (this
 * Runnable) that reads frames and hands them to the ConnectionManager, and a PacketSender that
 * takes queued outgoing messages and writes them. Both threads wait on this object's monitor while
 * the connected flag is false, and connect calls notifyAll once a socket opens. An IOException in
 * read or write runs the Reconnector, which reports the loss to peers, reopens the socket and, on
 * success, replays pending privileged packets. Ping round-trip times set a quality status that is
 * sent to every peer in the context.
 */
package com.pg.client.connection;

import common.Message;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

import messages.Logout;
import messages.Ping;

/**
 * Each instance is its own reader Runnable, and its monitor is shared by the reader, the sender's
 * write and connect to wait for and announce the connected flag.
 */
public class ConnectionHandler implements Runnable, ConnectionState {

	/**
	 * Holds one queued outgoing message: the encoded bytes, the message class id and the peer id,
	 * read and written only through the static accessors below.
	 */
	public class MessageContainer {
		private byte[] msgBytes;

		private int msgClassId;

		private int reqServerPeerId;

		private MessageContainer() {
		}

		public static byte[] getMsgBytes(MessageContainer msgContainer) {
			return msgContainer.msgBytes;
		}

		public static int getMsgClassId(MessageContainer msgContainer) {
			return msgContainer.msgClassId;
		}

		public static int getReqServerPeerId(MessageContainer msgContainer) {
			return msgContainer.reqServerPeerId;
		}

		public static void setMsgBytes(MessageContainer msgContainer, byte[] msgBytes) {
			msgContainer.msgBytes = msgBytes;
		}

		public static void setMsgClassId(MessageContainer msgContainer, int msgClassId) {
			msgContainer.msgClassId = msgClassId;
		}

		public static void setReqServerPeerId(MessageContainer msgContainer, int reqServerPeerId) {
			msgContainer.reqServerPeerId = reqServerPeerId;
		}
	}

	/**
	 * First-in, first-out queue with a single consumer: queuePacket appends and wakes waiters, and
	 * getFirst blocks while the queue is empty.
	 */
	public class MessagesContainerQueue {

		private Vector<MessageContainer> contList = new Vector<MessageContainer>();

		private MessagesContainerQueue() {
		}

		public synchronized void clear() {
			contList.removeAllElements();
		}

		/**
		 * The while loop re-checks the size after each wake-up, so an empty queue never reaches
		 * firstElement; interrupting the waiting thread ends the wait with InterruptedException.
		 */
		public synchronized MessageContainer getFirst() throws InterruptedException {
			while (contList.size() == 0) {
				this.wait();
			}
			MessageContainer msg = contList.firstElement();
			contList.removeElement(msg);
			return msg;
		}

		/**
		 * Returns the backing Vector itself, not a copy, so changes made through it change the
		 * queue.
		 */
		public Vector<MessageContainer> getRemainingMessages() {
			return contList;
		}

		/**
		 * notifyAll wakes a sender blocked in getFirst once the new container is in the list.
		 */
		public synchronized void queuePacket(byte[] packet, int classId, int reqServerPeerId) {
			MessageContainer msgCont = new MessageContainer();
			MessageContainer.setMsgBytes(msgCont, packet);
			MessageContainer.setMsgClassId(msgCont, classId);
			MessageContainer.setReqServerPeerId(msgCont, reqServerPeerId);
			contList.addElement(msgCont);
			this.notifyAll();
		}
	}

	/**
	 * Consumer thread that takes messages from msgsToSend one at a time and writes each one
	 * through the outer handler.
	 */
	public class PacketSender extends Thread {

		private boolean keepSending = true;

		private PacketSender() {
		}

		public void run() {
			while (keepSending) {
				try {
					MessageContainer msgCont = msgsToSend.getFirst();
					// write returns false after a socket IOException, once it has run a reconnect,
					// or when isSSLValid is false, so the same container is tried again until
					// write reports success.
					while (!writeContainer(ConnectionHandler.this, msgCont)) {

					}
					PGConnector
							.appendToDelegateLog("Successfully sent Message " + connectionManager.getClassNameForClassId(MessageContainer.getMsgClassId(msgCont))
									+ " from peer " + MessageContainer.getReqServerPeerId(msgCont) + " belonging to domain = " + getDomainOf(ConnectionHandler.this),
									PGConnector.DEBUG_LOG_LEVEL);
				} catch (InterruptedException ie) {
					// shutDown interrupts this thread, so a getFirst blocked on an empty queue
					// lands here and the loop ends.
					PGConnector.appendToDelegateLog("Packet Sender thread interrupted ", ie);
					break;
				}
			}
			// Messages still queued when the thread stops are discarded.
			msgsToSend.clear();
		}

		/**
		 * Clearing the flag alone would not wake a thread blocked in getFirst, so interrupt is
		 * needed as well.
		 */
		public void shutDown() {
			keepSending = false;
			interrupt();
		}
	}

	/**
	 * Makes sure only one reconnect runs at a time; each caller waits for that run to finish.
	 */
	public class Reconnector implements Runnable {

		private Thread connector = null;

		private Reconnector() {
		}

		/**
		 * The check and start happen under this object's lock, so a reader and a sender that fail
		 * together share one RECONNECTOR thread, and both then block in join until it ends.
		 */
		public void reconnect() {
			try {
				synchronized (this) {
					if (connector == null || !(connector.isAlive())) {
						connector = new Thread(this, "RECONNECTOR");
						connector.start();
					}
				}
				connector.join();
			} catch (InterruptedException ie) {
				PGConnector.appendToDelegateLog("Reconnector thread interrupted ", ie);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * Marks the handler disconnected, reports the loss and probes the network, then
		 * reconnects; peers hear of the restore only if attemptReconnect reports success.
		 */
		public void run() {
			setConnected(ConnectionHandler.this, false);

			try {
				notifyConnectionLost();

				// just check for network without waiting for response
				if (isKeepWorking(ConnectionHandler.this)) {
					checkIpAvailable(ConnectionHandler.this);
				}

			} catch (Exception e) {
				PGConnector.appendToDelegateLog("Socket exception in connectionHandler ", e);
				PGConnector.appendToDelegateLog("Socket exception in connectionHandler " + e, PGConnector.ERROR_LOG_LEVEL);
			}

			if (tryReconnect(ConnectionHandler.this)) {
				try {
					notifyConnectionRestored();
				} catch (Exception ie) {
					PGConnector.appendToDelegateLog("Exception while notifying the connection restored state in connection handler ", ie);
				}
			}
		}

		/**
		 * Wakes any thread waiting on the monitor of the connector Thread object.
		 */
		public void shutDown() {

			if (connector != null)
				synchronized (connector) {
					connector.notifyAll();
				}

		}
	}

	/**
	 * Status values: a lower positive value means a better connection, and NO_CONNECTION marks a
	 * lost link.
	 */
	public static final int CONNECTION_BAD = 3;

	public static final int CONNECTION_GOOD = 2;

	public static final int CONNECTION_VERY_GOOD = 1;

	public static final int NO_CONNECTION = -1;

	/**
	 * Static accessors through which the inner classes reach the outer handler's state and private
	 * methods.
	 */
	public static ConnectionManager getConnectionManager(ConnectionHandler connectionHandler) {
		return connectionHandler.connectionManager;
	}

	public static int getDomainOf(ConnectionHandler connectionHandler) {
		return connectionHandler.domain;
	}

	public static MessagesContainerQueue getMsgsToSend(ConnectionHandler connectionHandler) {
		return connectionHandler.msgsToSend;
	}

	public static boolean isKeepWorking(ConnectionHandler connectionHandler) {
		return connectionHandler.keepWorking;
	}

	public static void setConnected(ConnectionHandler connectionHandler, boolean connected) {
		connectionHandler.connected = connected;
	}

	public static boolean writeContainer(ConnectionHandler connectionHandler, MessageContainer cont) {
		return connectionHandler.write(cont);
	}

	public static boolean tryReconnect(ConnectionHandler connectionHandler) {
		return connectionHandler.attemptReconnect();
	}

	public static boolean checkIpAvailable(ConnectionHandler connectionHandler) {
		return connectionHandler.isIpAvaliable();
	}

	public static String getIPForHost(String host, boolean doNotResolveHost) {
		String result = host.trim();
		if (doNotResolveHost) {
			return result;
		}

		try {
			InetAddress inetClass = null;
			inetClass = InetAddress.getByName(result);
			if (inetClass != null) {
				String ipAddress = inetClass.getHostAddress();
				if (ipAddress != null && !ipAddress.trim().equals("")) {
					result = ipAddress;
				}
			}
		} catch (UnknownHostException e) {
			PGConnector.appendToDelegateLog("Exception in class: ConnectionHandler, method: getIPForHost ", e);
			PGConnector.appendToDelegateLog("Exception in class: ConnectionHandler, method: getIPForHost " + e, PGConnector.ERROR_LOG_LEVEL);
		}

		return result;
	}

	/**
	 * Changed through setConnectionStatus, which sends peers only real changes;
	 * notifyConnectionRestored resets it directly.
	 */
	private int currentStatus = CONNECTION_GOOD;

	/**
	 * Round-trip thresholds in seconds used by ping; the constructor replaces these three defaults
	 * with the values from ConnectionManager.
	 */
	private long veryGoodConnection = 0;

	private long goodConnection = 1;

	private long badConnection = 5;

	private boolean isConnectionReleased = false;

	private ConnectionManager connectionManager = null;

	private int defaultPort = 2147;

	private String myServerHost = null;

	private int myServerPort = -1;

	private SecureSocket mySocket = null;

	private boolean keepWorking = true;

	private boolean connected = false;

	private Thread reader = null;

	private MessagesContainerQueue msgsToSend = null;

	private PacketSender packetSender = null;

	private Reconnector reconnector = null;

	/**
	 * Port of the last successful connect; attemptReconnect starts from it.
	 */
	private int connectedPort = defaultPort;

	/**
	 * Milliseconds of continuous failure allowed before notifyConnectFailed is called again.
	 */
	private long notifyConnectFailureAt = 120 * 1000;

	private int heartBeatsMissed;

	private boolean notifyOnHandshake;

	private int webPort = 80;

	/**
	 * Set by isIpAvaliable when its probe throws, and cleared again before that method returns.
	 */
	private Exception connectException = null;

	/**
	 * Before the first success, a closed socket counts as a failure and ports may alternate; after
	 * it, neither applies.
	 */
	private boolean initialConnectionDone = false;

	/**
	 * Milliseconds spent on one port before connect switches to the other one.
	 */
	private long connectionTimeout = 15 * 1000;

	private ConnectionHandlerContext context;

	private int connId;

	private int domain;

	private int alternatePort;

	/**
	 * Kept as Object and cast to Pinger wherever pinging has to stop.
	 */
	private Object pinger;

	private long pingSentAt;

	private boolean firstConnectionFailed = false;

	/**
	 * Connect attempts happen only while this is true, and attemptReconnect waits for it.
	 */
	private boolean resume = true;

	/**
	 * Set on a socket failure while resume is true. While set, connect retries every second
	 * instead of every five and sends NO_CONNECTION to peers before each attempt; a restore clears
	 * it.
	 */
	private boolean inNetworkDisconnectState = false;

	public ConnectionHandler(ConnectionManager connectionManager, String host, int port, int alternatePort, long connectionTimeout, int webPort, int connId, int domain, ConnectionHandlerContext context)
			throws IOException {
		this.context = context;
		this.connId = connId;
		this.domain = domain;
		this.connectionTimeout = connectionTimeout;

		// The queue must exist before packetSender starts, because the sender reads from it at
		// once.
		msgsToSend = new MessagesContainerQueue();

		host = ConnectionHandler.getIPForHost(host, connectionManager.doNotResolveIPForHost);

		this.myServerHost = host;
		this.myServerPort = port;
		this.alternatePort = alternatePort;
		this.webPort = webPort;

		this.connectionManager = connectionManager;

		// This local shadows the field; it is true only if connect opened a socket before its loop
		// ended.
		boolean connected = connect(host, port, alternatePort);

		if (connected) {
			reader = new Thread(this);
			reader.setName("CONNECTIONHANDLER_READER");
			reader.start();
			packetSender = new PacketSender();
			packetSender.start();
			reconnector = new Reconnector();
		} else {
			// No threads have been started at this point, so a failed construction leaves nothing
			// running.
			throw new IOException("Connection not available");
		}

		// These thresholds are read only after the threads are running, so the defaults apply
		// until then.
		goodConnection = ConnectionManager.getGoodConnection();
		badConnection = ConnectionManager.getBadConnection();
		veryGoodConnection = ConnectionManager.getVeryGoodConnection();

	}

	/**
	 * Closes the current socket, waits while resume is false and connects again to the last good
	 * port. The outgoing queue is cleared afterwards, so messages queued during the outage are
	 * dropped.
	 */
	private boolean attemptReconnect() {
		disConnect();

		while (!resume) {
		}

		connect(myServerHost, connectedPort, alternatePort);

		msgsToSend.clear();

		return this.isConnected();
	}

	/**
	 * Holds this lock for the whole retry loop; wait releases it between tries. The loop ends on
	 * success, when keepWorking is false, on interrupt, or, for any domain other than 0, after
	 * three attempts. Domain 0 retries with no limit. Example for domain 1: attemptCount goes 3,
	 * 2, 1, 0, and the loop stops after the third failure.
	 */
	private boolean connect(String host, int portToConnect, int alternatePort) {
		if (!keepWorking)
			return false;

		int portToConnectTry = portToConnect;
		synchronized (this) {
			// An earlier call may already have connected, so an existing connection is reused.
			if (connected) {
				return true;
			}

			// When domain is 2, port 443 is tried instead of the port that was passed in.
			if (domain == 2) {
				portToConnectTry = 443;
			}

			int attemptCount = 3;
			long notifiedAt = System.currentTimeMillis();
			long tried = notifiedAt;

			while (keepWorking && !connected && !(domain != 0 && attemptCount <= 0)) {
				if (Thread.interrupted()) {
					break;
				}
				attemptCount--;
				// When resume is false, an iteration only uses up an attempt.
				if (resume) {
					if (inNetworkDisconnectState) {
						sendConnectionStatus(NO_CONNECTION);
					}
					try {
						mySocket = new SecureSocket(host, portToConnectTry);

						if (mySocket.isClosed() && !initialConnectionDone) {
							throw new IOException();
						}

						connected = true;
						heartBeatsMissed = 0;
						initialConnectionDone = true;
						connectedPort = portToConnectTry;
						// Wakes the reader and the sender, which wait on this monitor until
						// connected is true.
						notifyAll();
					} catch (IOException ie) {
						if (!initialConnectionDone) {
							firstConnectionFailed = true;
						}

						isIpAvaliable();

						if (mySocket != null) {
							try {
								PGConnector.appendToDelegateLog("CH.close() domain:" + domain + " connId:" + connId + this, PGConnector.ERROR_LOG_LEVEL);
								mySocket.close();
							} catch (IOException ie_) {

							}
						}
						long now = System.currentTimeMillis();
						// With 120000 ms, the first failure notice comes only after attempts have
						// failed for over two minutes, and later notices follow at the same
						// spacing.
						if ((now - notifiedAt) > notifyConnectFailureAt) {
							notifyConnectFailed();
							notifiedAt = now;
						}

						/*
						 * Until the first connection succeeds, switch between
						 * the main and the alternate port after each timeout
						 */
						if ((now - tried) > connectionTimeout) {
							// Example with port 2147 and alternate port 8080: after one timeout
							// the next tries use 8080, and after the next timeout they use 2147
							// again. With domain 2 the first port is 443, but the switch back goes
							// to portToConnect.
							if (!initialConnectionDone && alternatePort != 0) {

								if (portToConnectTry == alternatePort) {
									portToConnectTry = portToConnect;
								} else {
									portToConnectTry = alternatePort;
								}
							}

							tried = now;
						}
						try {
							if (inNetworkDisconnectState) {
								// wait releases the lock, so other threads can call disConnect or
								// shutDown during the pause.
								wait(1000);
							} else {
								wait(1000 * 5);
							}
						} catch (InterruptedException ex) {
							break;
						}
					}
				}
			}
			// Records the last port tried, even when no connection was made.
			myServerPort = portToConnectTry;
		}
		PGConnector.appendToDelegateLog("Connection Established status is " + connected + ".For domain = " + domain + " with Host = " + host + " and port =" + portToConnectTry,
				PGConnector.DEBUG_LOG_LEVEL);
		return connected;

	}

	private boolean write(MessageContainer cont) {
		return write(MessageContainer.getMsgBytes(cont), MessageContainer.getMsgClassId(cont), MessageContainer.getReqServerPeerId(cont));
	}

	/**
	 * Blocks until connected, then writes a single frame. It returns false only when isSSLValid is
	 * false or after an IOException that triggered a reconnect. Any other exception is logged and
	 * the method still returns true. If the bytes are null or keepWorking is false, nothing is
	 * written and it returns true.
	 */
	private boolean write(byte[] msgBytes, int msgClassId, int reqServerPeerId) {
		synchronized (this) {
			while (!connected) {
				try {
					wait();
				} catch (InterruptedException ie) {
					PGConnector.appendToDelegateLog("Exception while writing messages to the socket", ie);
					break;
				}
			}
		}
		if (msgBytes != null && keepWorking) {
			try {
				Frame frame = new Frame(msgBytes, msgClassId, reqServerPeerId);
				mySocket.writeFrame(frame);
			} catch (Exception e) {
				if (!connectionManager.isSSLValid())
					return false;
				if (e instanceof IOException && keepWorking) {
					PGConnector.appendToDelegateLog("error in write " + e + " domain:" + domain + " connId:" + connId, PGConnector.ERROR_LOG_LEVEL);
					PGConnector.appendToDelegateLog("error in write " + " domain:" + domain + " connId:" + connId, e);
					// Runs the reconnect on this thread, so the sender stays blocked until the
					// attempt ends.
					handleSocketException();
					return false;
				}
				PGConnector.appendToDelegateLog("error in connectionHandler write " + e, PGConnector.ERROR_LOG_LEVEL);
				PGConnector.appendToDelegateLog("error in connectionHandler write ", e);
			}
		}
		return true;
	}

	/**
	 * Tests reachability by opening and closing a plain socket to the server's web port, using 80
	 * when that port is zero or negative; it returns false only if the connect throws.
	 */
	private boolean isIpAvaliable() {

		int destPort = webPort;
		if (destPort <= 0) {
			destPort = 80;
		}

		Socket socket = null;

		try {
			socket = SocketConnector.connectSocket(myServerHost, destPort, 5);
		} catch (Exception e) {
			connectException = e;
		} finally {
			if (socket != null)
				try {
					socket.close();
				} catch (IOException ie) {
				}
			socket = null;
		}

		if (connectException != null) {
			connectException = null;
			return false;
		}
		return true;
	}

	private void notifyServerConnectFailed(int status) {
		setConnectionStatus(NO_CONNECTION);
	}

	/**
	 * Reads and dispatches a single frame per call. Dispatch errors are only logged so that one
	 * bad message does not drop the link, while a read IOException starts a reconnect if the
	 * handler is still working and SSL is valid.
	 */
	private void read() {

		if (!keepWorking)
			return;

		Frame frame = null;
		try {
			frame = mySocket.readNextFrame();
			heartBeatsMissed = 0;

			try {
				connectionManager.dispatch(frame, domain, connId);
			} catch (Exception exception) {
				PGConnector.appendToDelegateLog("Exception in ConnectionHandler read ", exception);
				PGConnector.appendToDelegateLog("Exception in ConnectionHandler read \n" + exception, PGConnector.ERROR_LOG_LEVEL);
			}
		} catch (Exception e) {
			PGConnector.appendToDelegateLog("error in read " + e + " domain:" + domain + " connId:" + connId, PGConnector.ERROR_LOG_LEVEL);
			if (!connectionManager.isSSLValid())
				return;
			if (e instanceof IOException) {
				if (keepWorking)
					handleSocketException();
			}
		}
	}

	/**
	 * Sends the status to every peer without comparing it to currentStatus, unlike
	 * setConnectionStatus.
	 */
	private void sendConnectionStatus(int status) {
		Vector<Integer> peers = context.getPeers();
		for (int ii = 0; ii < peers.size(); ii++) {
			int toNotifyId = (peers.elementAt(ii)).intValue();
			connectionManager.updateConnectionStatus(toNotifyId, status);
		}

	}

	private void setConnectionStatus(int status) {
		if (currentStatus != status) {
			currentStatus = status;
			Vector<Integer> peers = context.getPeers();
			for (int ii = 0; ii < peers.size(); ii++) {
				int toNotifyId = (peers.elementAt(ii)).intValue();
				connectionManager.updateConnectionStatus(toNotifyId, status);
			}
		}
	}

	/**
	 * Same shutdown as shutDown, but without queuing a Logout.
	 */
	public void breakDown() {
		doShutDown(false);
	}

	public void checkConnectionSpeed() {
		Ping ping = new Ping();
		// ping measures its round trip from this timestamp; checkConnectionState does not set it.
		pingSentAt = System.currentTimeMillis();
		sendMessage(ping);

	}

	public void checkConnectionState() {
		Ping ping = new Ping();
		sendMessage(ping);
	}

	/**
	 * connected is cleared only when close succeeds.
	 */
	public void disConnect() {

		synchronized (this) {
			if (mySocket != null) {
				try {
					mySocket.close();
					PGConnector.appendToDelegateLog("ConnectionHandler for domain:" + domain + " connId:" + connId + " is disConnected", PGConnector.ERROR_LOG_LEVEL);
					connected = false;
				} catch (IOException e) {
					PGConnector.appendToDelegateLog("Exception while closing the socket in ConnectionHandler", e);
				}
			}
		}

	}

	public int getConnId() {
		return connId;
	}

	public String getConnectionState() {
		return "";
	}

	public Object getCurrentPinger() {
		return pinger;
	}

	public int getCurrentStatus() {
		return currentStatus;
	}

	public int getDomain() {
		return domain;
	}

	public int getHeartBeatsMissed() {
		return heartBeatsMissed;
	}

	public String getHost() {
		return myServerHost;
	}

	public Object getPinger() {
		return pinger;
	}

	public int getPingerId() {
		return 0;
	}

	public int getPort() {
		return myServerPort;
	}

	/**
	 * Blocks the caller until the reconnect finishes, and also wakes no threads by itself.
	 */
	public void handleSocketException() {
		this.connected = false;
		if (this.resume)
			inNetworkDisconnectState = true;
		reConnect();
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isNotifyOnHandshake() {
		return notifyOnHandshake;
	}

	public boolean isResume() {
		return resume;
	}

	public boolean keepPinging() {
		return !isConnectionReleased;
	}

	public void notifyConnectFailed() {
		setConnectionStatus(NO_CONNECTION);
		PGConnector.appendToDelegateLog("Attempt to Connect failed to serverIp " + myServerHost + " and Port " + myServerPort, PGConnector.ERROR_LOG_LEVEL);
		// Also marks the client context's initial handshake as not done.
		connectionManager.getGameClientContext().setInitialHandshakeDone(false);
	}

	/**
	 * Sets notifyOnHandshake so the next restore repeats the handshake, and stops and drops the
	 * current pinger.
	 */
	public void notifyConnectionLost() {

		connectionManager.notifyPeerHealthChecker(domain, false);
		notifyOnHandshake = true;

		setConnectionStatus(NO_CONNECTION);

		if (pinger != null) {
			((Pinger) pinger).stopPinging();
			pinger = null;
		}
	}

	public void notifyConnectionRestored() throws IOException {
		if (inNetworkDisconnectState) {
			inNetworkDisconnectState = false;
		}

		// Set directly, so peers get no status update from this step.
		currentStatus = CONNECTION_GOOD;
		if (notifyOnHandshake) {
			connectionManager.doHandshake(this, true, connectionManager.getConnectionName(connId, domain));
		}

		if (pinger != null) {
			((Pinger) pinger).stopPinging();
		}

		// check if any of the scheduled packets have expired, remove them.

		Enumeration<Integer> itr = context.getPrivPktsPending().keys();
		// Pending privileged packets are replayed in key order; any packet generated three minutes
		// or more ago is removed instead of being sent.
		while (itr.hasMoreElements()) {
			Integer key = itr.nextElement();
			ConnectionManager.PrivilegedPacket privPkt = (ConnectionManager.PrivilegedPacket) context.getPrivPktsPending().get(key);
			long curTime = System.currentTimeMillis();
			// 3 minutes expiry time
			if ((curTime - privPkt.generatedAt) >= (3 * 60 * 1000)) {
				context.getPrivPktsPending().remove(key);
			} else {
				privPkt.sendMessage();
			}
		}
	}

	/**
	 * Send reconnection to all the peers.
	 */
	public void notifyPeersConnectionRestored() {
		Vector<Integer> serversToNotify = context.getPeers();

		for (int peerId : serversToNotify) {
			connectionManager.updateConnectionStatus(peerId, CONNECTION_GOOD);
		}
	}

	/**
	 * Sends peers the current status and resends every pending privileged packet with no age
	 * check, then resets the missed-heartbeat count.
	 */
	public void notifyServerConnectionRestored() throws IOException {

		Vector<Integer> serversToNotify = context.getPeers();
		if (serversToNotify != null) {
			Enumeration<Integer> en = serversToNotify.elements();

			while (en.hasMoreElements()) {
				connectionManager.updateConnectionStatus(en.nextElement().intValue(), currentStatus);
			}
		}

		Enumeration<ConnectionManager.ScheduledObject> en = context.getPrivPktsPending().elements();

		while (en.hasMoreElements()) {
			ConnectionManager.PrivilegedPacket privPkt = (ConnectionManager.PrivilegedPacket) en.nextElement();
			privPkt.sendMessage();
		}

		if (pinger != null) {
			((Pinger) pinger).stopPinging();
		}

		setHeartBeatsMissed(0);
	}

	public void notifyStaleConnection() {
		handleSocketException();
	}

	/**
	 * Sorts the round trip since checkConnectionSpeed into bands, with thresholds in seconds. With
	 * thresholds 0, 1 and 5: 300 ms gives VERY_GOOD, 2000 ms gives GOOD, and 6000 ms gives BAD. A
	 * time below the lowest threshold also gives BAD.
	 */
	public void ping(int id, String host, int port) {
		long pingTime = System.currentTimeMillis() - pingSentAt;

		if (pingTime >= (veryGoodConnection * 1000) && pingTime < (goodConnection * 1000)) {
			setConnectionStatus(CONNECTION_VERY_GOOD);
		} else if (pingTime >= (goodConnection * 1000) && pingTime < (badConnection * 1000)) {
			setConnectionStatus(CONNECTION_GOOD);
		} else {
			setConnectionStatus(CONNECTION_BAD);
		}
	}

	/**
	 * Returns the connected flag as it stands once the reconnect thread has finished.
	 */
	public boolean reConnect() {
		reconnector.reconnect();
		return this.connected;
	}

	/**
	 * Reader loop: waits until connected, then reads one frame per pass until keepWorking is
	 * false. If the wait is interrupted, the inner loop is left and read runs anyway.
	 */
	public void run() {

		while (keepWorking) {

			synchronized (this) {
				while (!connected) {

					try {
						wait();
					} catch (InterruptedException ie) {
						PGConnector.appendToDelegateLog("error in connectionHandler read ", ie);
						break;
					}
				}
			}

			read();
		}
	}

	public void setConnId(int connId) {
		this.connId = connId;
	}

	public void setDomain(int domain) {
		this.domain = domain;
	}

	public void setHeartBeatsMissed(int heartBeatsMissed) {
		this.heartBeatsMissed = heartBeatsMissed;
	}

	public void setNotifyOnHandshake(boolean notifyOnHandshake) {
		this.notifyOnHandshake = notifyOnHandshake;
	}

	public void setPinger(Object pinger) {
		this.pinger = pinger;

	}

	public void setResume(boolean resume) {
		this.resume = resume;
	}

	public void shutDown() {
		this.doShutDown(true);
	}

	/**
	 * The Logout is queued while keepWorking and connected are still true, because sendMessage
	 * drops messages otherwise. The sender is then interrupted and joined before the socket is
	 * closed. Clearing keepWorking before notifyAll lets a reader waiting on the monitor wake up
	 * and leave its loop.
	 */
	private void doShutDown(boolean sendLogout) {
		PGConnector.appendToDelegateLog("CH.shutdown() domain:" + domain + " connId:" + connId, PGConnector.DEBUG_LOG_LEVEL);

		Logout logout = new Logout(connectionManager.getGameClientPeerId());

		if (sendLogout) {
			sendMessage(logout);
		}

		connected = false;

		if (reconnector != null) {
			reconnector.shutDown();
		}

		if (packetSender != null) {
			packetSender.shutDown();
		}
		try {
			packetSender.join();
		} catch (InterruptedException ie) {
			PGConnector.appendToDelegateLog("Exception while shutting down the connectionHandler", ie);
		}

		if (pinger != null) {
			((Pinger) pinger).stopPinging();
		}

		keepWorking = false;
		disConnect();
		synchronized (this) {
			notifyAll();
		}
	}

	/**
	 * Returns only the server port as text.
	 */
	public String toString() {
		return "" + myServerPort;
	}

	/**
	 * Messages are queued only while the handler is working and connected; any others are dropped
	 * without notice.
	 */
	public void sendMessage(byte[] toSend, int msgClassId, int toServerId) {
		if (!keepWorking)
			return;

		if (connected) {
			msgsToSend.queuePacket(toSend, msgClassId, toServerId);
		}
	}

	public void sendMessage(Message toSend) {
		// Encodes the message and looks up its class id through the ConnectionManager before
		// queuing it.
		sendMessage(connectionManager.getByteArrayForMessage(toSend), connectionManager.getClassIdforClass(toSend.getClass()), toSend.getReqServerPeerId());
	}

}
