/*
 * Drives a repeating heartbeat check for one ConnectionState. Each tick adds two to the
 * missed-heartbeat count, reacts to thresholds and reschedules itself on a Timer shared by all
 * instances.
 */
package com.pg.client.connection;

import com.pg.client.utils.ITimer;
import com.pg.client.utils.JobManager;
import com.pg.client.utils.Timer;

public class Pinger {

	public static class Scheduler implements ITimer {
		private Timer timer = null;

		public Scheduler(int threadCount) {
			JobManager.setNumThreads(threadCount);
			timer = new Timer();
			timer.start();
		}

		public void schedule(Pinger pinger) {
			timer.setTimer(2000L, this, pinger);
		}

		@Override
		public void timerEvent(Object obj) {
			((Pinger) (obj)).ping();
		}
	}

	protected static Scheduler scheduler = null;

	private int pingAt = 5;
	private int reconnectAt = 15;

	protected ConnectionState toPing = null;
	protected boolean keepPinging = true;
	private int connectionSpeedCheckTime = 30;
	private int connectionSpeedCheckFrequency = 30;

	public Pinger(int reconnectAt, int pingAt, int connectionSpeedCheckFrequency, ConnectionState toPing, int numThreads) {
		// The first Pinger creates the shared scheduler; the numThreads passed to later instances
		// is ignored.
		if (null == scheduler)
			scheduler = new Scheduler(numThreads);

		this.reconnectAt = reconnectAt;
		this.pingAt = pingAt;
		this.toPing = toPing;
		this.connectionSpeedCheckTime = connectionSpeedCheckFrequency;
		this.connectionSpeedCheckFrequency = connectionSpeedCheckFrequency;
		// Stops any earlier pinger on this state, so only one instance keeps rescheduling.
		Pinger pinger = (Pinger) toPing.getCurrentPinger();
		if (null != pinger)
			pinger.stopPinging();
		toPing.setPinger(this);
		scheduler.schedule(this);
	}

	public void ping() {
		toPing.setHeartBeatsMissed(toPing.getHeartBeatsMissed() + 2);
		int heartBeats = toPing.getHeartBeatsMissed();
		// With reconnectAt 15 the count reaches 16 on the eighth tick; the state is reported
		// stale, and the early return ends rescheduling.
		if (heartBeats > reconnectAt) {
			toPing.notifyStaleConnection();
			return;
		}

		if (heartBeats > pingAt) {
			toPing.checkConnectionState();
		}

		// The counter starts equal to the frequency. With 30, the first check runs on the second
		// tick, and after that on every 32nd tick.
		if (connectionSpeedCheckTime++ > connectionSpeedCheckFrequency) {
			connectionSpeedCheckTime = 0;
			toPing.checkConnectionSpeed();
		}

		if(toPing.keepPinging() && keepPinging)
			scheduler.schedule(this);
	}

	public void stopPinging() {

		keepPinging = false;
	}

}
