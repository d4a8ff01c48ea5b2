package com.pg.client.connection;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.Vector;

import messages.RequestPeerConnectivityStatus;
import messages.ResponsePeerConnectivityStatus;

/**
 * Timer task that sends connectivity pings and reports a STATUS for each table. When there are no
 * tables, it reports for the game client peer instead.
 */
public class PeersHealthChecker extends TimerTask {

	/**
	 * The counter is static, so message numbers are unique across all checkers, but it is
	 * incremented without a shared lock.
	 */
	private static int messageNumber = 1; // message numbers start from 1
	private Vector<Integer> tableIds = new Vector<Integer>();
	private Map<Integer, Long> tablesPingTime = new HashMap<Integer, Long>();

	private int connectionId;
	private ConnectionManager connectionManager;
	private int domain;
	private boolean connected = true;

	private void notifyConnectionStatus() {
		if (this.tableIds != null && this.tableIds.size() > 0) {
			for (Integer id : this.tableIds) {
				notifyConnectionStatus(id);
			}
		} else {

			// This covers the case where no tables are registered and only the game client peer is
			// tracked.
			notifyConnectionStatus(connectionManager.getGameClientPeerId());
		}

	}

	private void notifyConnectionStatus(int key) {
		// get the current time and see the ping boundaries.
		long currTime = System.currentTimeMillis();
		Long timeAtLastPing = tablesPingTime.get(key);

		// If a key has never been pinged, no status is reported for it.
		if (timeAtLastPing == null) {
			return;
		}

		long timeDiff = (currTime - timeAtLastPing);
		// The thresholds are in seconds and are converted to milliseconds here. For example, a BAD
		// time of 30 means a gap of more than 30000 ms is reported as BAD.
		if (timeDiff > STATUS.timeOf(STATUS.BAD) * 1000) {
			connectionManager.handleConnectionStatus(key, domain, STATUS.BAD);
			PGConnector.appendToDelegateLog("health tableId:" + key + " status:" + STATUS.BAD + " for domain: " + domain + " at time: " + System.currentTimeMillis(), PGConnector.DEBUG_LOG_LEVEL);
		} else if (timeDiff > STATUS.timeOf(STATUS.GOOD) * 1000) {
			connectionManager.handleConnectionStatus(key, domain, STATUS.GOOD);
			PGConnector.appendToDelegateLog( "health tableId:" + key + " status:" + STATUS.GOOD + " at time: " + System.currentTimeMillis(), PGConnector.DEBUG_LOG_LEVEL);
		} else {
			connectionManager.handleConnectionStatus(key, domain, STATUS.VERY_GOOD);
			PGConnector.appendToDelegateLog( "health tableId:" + key + " status:" + STATUS.VERY_GOOD + " at time: " + System.currentTimeMillis(), PGConnector.DEBUG_LOG_LEVEL);

		}

	}

	public PeersHealthChecker(int connectionId, int domain, ConnectionManager connectionManager) {
		super();

		this.connectionId = connectionId;
		this.connectionManager = connectionManager;
		this.domain = domain;

	}

	private void checkHealth() {
		if (!isValidForFurtherProcessing())
			return;
		// making the ping request.
		pingIfRequired();
		// notifying about the status.
		notifyConnectionStatus();

	}

	private boolean isValidForFurtherProcessing() {
		// If disconnected then there is no need of further processing
		if (!this.connected) {
			return false;
		}

		// without a game client context there is nothing to check
		ConnectionHandlerContext gameClientContext = connectionManager.getGameClientContext();
		if (gameClientContext == null) {
			return false;
		}

		// processing is needed only if there are tables or the game client is on this domain
		boolean domainMatch = (gameClientContext.getDomain() == this.domain);
		// Processing continues when there are tables to ping, or when the game client's domain is
		// this domain.
		boolean nodeToPingExist = (tableIds.size() > 0) || domainMatch;

		if (!nodeToPingExist) {
			return false;
		}

		return true;
	}

	private synchronized void pingIfRequired() {

		// create a message and send it over
		RequestPeerConnectivityStatus message = new RequestPeerConnectivityStatus();

		message.setPeersConnected(tableIds);
		message.setMsgNumber(PeersHealthChecker.messageNumber++);

		connectionManager.sendPacket(message, this.domain, this.connectionId);

		// record the ping time for every table that does not have one yet
		if (tableIds != null && tableIds.size() > 0) {
			for (Integer id : tableIds) {
				// Only the first ping sets a time. Later pings keep the older time, so the gap
				// keeps growing until a response resets it.
				if (!tablesPingTime.containsKey(id)) {
					tablesPingTime.put(id, System.currentTimeMillis());
				}
			}
		}

		// now add the status of the game client peer id.
		int gamePeerId = connectionManager.getGameClientPeerId();
		if (!tablesPingTime.containsKey(gamePeerId)) {
			tablesPingTime.put(gamePeerId, System.currentTimeMillis());
		}
	}

	private synchronized void updateTimes(ResponsePeerConnectivityStatus message, int gamePeerId) {
		// get the hashmap from the response message
		Map peerStatusMap = message.getPeerConnStatus();
		// Only the known table IDs are read from the response. Extra keys in the map are ignored.
		for (int tableId : this.tableIds) {
			Boolean connectivityStatus = (Boolean) peerStatusMap.get(tableId);

			// if it is valid then update the current time in the ping time
			// table.
			if (connectivityStatus != null && connectivityStatus) {
				tablesPingTime.put(tableId, System.currentTimeMillis());
			}

			// if the table id is less than 0 then we update the last time stamp
			if (tableId < 0) {
				tablesPingTime.put(tableId, System.currentTimeMillis());
			}

		}

		// the game peer id always gets the current time stamp
		tablesPingTime.put(gamePeerId, System.currentTimeMillis());

	}

	public synchronized void addTableId(int id) {
		PGConnector.appendToDelegateLog("adding tableid:" + id + " to  domain:" + this.domain, PGConnector.DEBUG_LOG_LEVEL);
		tableIds.add(id);
	}

	public void digest(ResponsePeerConnectivityStatus responseCSConnectionStatus) {
		int gamePeerId = connectionManager.getGameClientPeerId();
		updateTimes(responseCSConnectionStatus, gamePeerId);
		// Any response marks the game client peer as VERY_GOOD straight away.
		connectionManager.handleConnectionStatus(gamePeerId, domain, STATUS.VERY_GOOD);
	}

	public boolean getConnectionStatus() {
		return connected;
	}

	public Vector<Integer> getTableIds() {
		return tableIds;
	}

	public boolean isConnected() {
		return connected;
	}

	public synchronized void removeTableId(int id) {
		PGConnector.appendToDelegateLog("removing tableId" + id + " from [" + tableIds + "]", PGConnector.DEBUG_LOG_LEVEL);
		int index = tableIds.indexOf(id);
		if (index >= 0)
			tableIds.remove(index);
		// The table is removed from both collections so that it does not keep a ping time after
		// removal.
		tablesPingTime.remove(id);
	}

	@Override
	public void run() {
		try {
			checkHealth();
		} catch (RuntimeException ex) {
			PGConnector.appendToDelegateLog("Exception while checking helath by the PeersHealthChecker ", ex);
			// Runtime exceptions are caught here so that the task stays scheduled on its timer
			// after a failure.
			PGConnector.appendToDelegateLog("Exception in PeerHealthchecker::run(), domnain: " + domain + "\n" + ex, PGConnector.ERROR_LOG_LEVEL);
		}
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
		// All ping times are cleared, so after reconnecting, timing starts fresh with the next
		// ping.
		this.tablesPingTime.clear();
	}

	public void shutdown() {
		PGConnector.appendToDelegateLog("health stopping dom:" + domain, PGConnector.DEBUG_LOG_LEVEL);
		cancel();
	}

	/*
	 * Nested enum class to show connection states
	 */
	public enum STATUS {
		/**
		 * The thresholds come from ConnectionManager at the time the enum is initialized, not each
		 * time they are read.
		 */
		VERY_GOOD(ConnectionManager.getVeryGoodConnection(), 1), GOOD(ConnectionManager.getGoodConnection(), 2),BAD(ConnectionManager.getBadGameTableConnection(), -1);

		private STATUS(long time, int state) {
			this.time = time;
			this.status = state;
		}

		public static long timeOf(STATUS statEnum) {
			return statEnum.time;
		}

		public int getState() {
			return status;
		}

		public int getTime() {
			// The long value is narrowed to int.
			return (int) time;
		}

		private long time;
		private int status;

	}
}
