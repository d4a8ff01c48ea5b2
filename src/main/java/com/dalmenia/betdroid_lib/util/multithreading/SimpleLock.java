package com.dalmenia.betdroid_lib.util.multithreading;

import com.dalmenia.betdroid_lib.util.Tagable;

/**
 * 
 * This is a thread-safe tagable and checking lock object.
 * Intended to use as lock object in threading synchronization techniques
 * 
 */


public final class SimpleLock extends Lock implements Tagable<Object> {
	/**
	 * Both fields are volatile so a write from one thread is visible to readers on another without
	 * extra locking.
	 */
	private volatile boolean isUnlockConditionPerformed;
	private volatile Object  tag;
		
	@Override
	public final boolean isUnlockConditionPerformed() {
		return isUnlockConditionPerformed;
	}
	@Override
	public final void setUnlockConditionPerformed(boolean isStarted) {
		// Only single reads and writes are atomic; a check-then-set across threads still needs
		// outside synchronization.
		this.isUnlockConditionPerformed = isStarted;
	}
	
	@Override
	public final Object getTag() {
		return tag;
	}
	@Override
	public final void setTag(Object tag) {
		this.tag = tag;
	}
}
