/*
 * Runs one-shot delayed callbacks on a shared single-thread executor and converts time units.
 * delayMS wraps the callback in a Cancelable, and the scheduled task passes it to deliver, which
 * fires it in place or posts it to the main thread through ThreadUtils; firing skips a cancelled
 * future.
 */
package com.ralvetro.gameserver;

import java.text.SimpleDateFormat;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Helper/wrapper for timers. Use this more device-agnostic way to do stuff
 * based on timing.
 */
public class TimerUtils {
	private static SimpleDateFormat tsToStringDateFormatter;

	public static long MINUTE = 1000l * 60l;
	public static long HOUR = MINUTE * 60l;
	public static long SECOND = 1000l;
	public static long DAY = HOUR * 24l;

	/**
	 * One worker thread, so tasks run one after another and a slow off-main-thread callback delays
	 * later ones.
	 */
	public static ScheduledThreadPoolExecutor timerExec = new ScheduledThreadPoolExecutor(1);

	public interface Callback {
		public void onTimer(Cancelable ref);
	}

	/**
	 * A timer-ref which can be used to cancel the timer. No other function is
	 * performed on that.
	 */
	public static class Cancelable {

		private final Callback callback;

		private ScheduledFuture<?> future;

		public Cancelable(Callback cb) {
			this.callback = cb;
		}

		/**
		 * Passes false, so a callback already running is not interrupted; requires setFuture to
		 * have run first.
		 */
		public void cancel() {
			this.future.cancel(false);
		}

		private void deliver() {

			// Suppresses the callback only if the future reports cancelled; cancel on a future
			// whose task has already run leaves that flag false.
			if (!this.future.isCancelled())
				this.callback.onTimer(this);
		}

		public boolean isCanceled() {
			return this.future.isCancelled();
		}

		public static void setFuture(Cancelable ref, ScheduledFuture future) {
			ref.future = future;
		}

		public static void fire(final Cancelable ref) {
			ref.deliver();
		}
	}

	public static Cancelable delayMS(long ms, Callback cb) {
		return delayMS(ms, true, cb);
	}

	public static Cancelable delayMS(long ms, final boolean deliverOnMainThread, final Callback cb) {

		final Cancelable timer = new Cancelable(cb);

		// Locking timer here and inside the task makes a task that fires before setFuture stores
		// the future wait for it, so deliver never reads a null future.
		synchronized (timer) {
			ScheduledFuture future = timerExec.schedule(new Runnable() {
				public void run() {
					synchronized (timer) {
						dispatchTimer(timer, deliverOnMainThread);
					}
				}
			}, ms, TimeUnit.MILLISECONDS);

			Cancelable.setFuture(timer, future);
		}

		return timer;
	}

	public static void dispatchTimer(final Cancelable timerRef, final boolean deliverOnMainThread) {
		deliver(timerRef, deliverOnMainThread);
	}

	private static void deliver(final Cancelable timerRef, final boolean deliverOnMainThread) {

		if (deliverOnMainThread) {
			ThreadUtils.performOnMainThread(new Runnable() {
				public void run() {
					Cancelable.fire(timerRef);
				}
			});
		} else {
			Cancelable.fire(timerRef);
		}
	}

	/**
	 * @param defaultDelta
	 *            how many elapsed ms will be considered as minimal
	 * @return futureTs minus the larger of the remaining time and defaultDelta
	 */
	public static long calculateStartTs(final long futureTs, final long defaultDelta) {
		// Example: futureTs is now+500 and defaultDelta 2000; timeToFuture 500 is below 2000, so
		// the result is futureTs-2000, i.e. now-1500. With now+5000 the result is now.
		long timeToFuture = futureTs - timeStamp();

		return futureTs - (timeToFuture < defaultDelta ? defaultDelta : timeToFuture);
	}

	public static String getCurrentTimestampString() {
		return tsToString(timeStamp());
	}

	public static boolean isExpired(long lastTime, long maxTime) {

		long elapsedTime = System.currentTimeMillis() - lastTime;

		// A negative elapsed time, meaning lastTime lies in the future, also counts as expired.
		return elapsedTime < 0 || elapsedTime > maxTime;
	}

	public static long minToMs(int minutes) {
		return minutes * 60l * 1000l;
	}

	public static long secondsToMs(int seconds) {
		return seconds * 1000l;
	}

	public static long hoursToMs(int hours) {
		return hours * 60l * 60l * 1000l;
	}

	public static long daysToMs(int days) {
		return days * 24l * 60l * 60l * 1000l;
	}

	public static Cancelable scheduleAtMS(long ms, final boolean deliverOnMainThread, Callback cb) {
		// A past ms gives a negative delay, which the executor treats as running at once.
		return delayMS(ms - System.currentTimeMillis(), deliverOnMainThread, cb);
	}

	public static long timeStamp() {

		return System.currentTimeMillis();
	}

	public static String tsToString(long ts) {
		SimpleDateFormat formatter;
		synchronized (TimerUtils.class) {
			if (tsToStringDateFormatter == null) {
				tsToStringDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			}
			formatter = tsToStringDateFormatter;
		}

		return formatter.format(ts);
	}
}
