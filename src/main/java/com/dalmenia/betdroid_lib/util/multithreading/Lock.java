/*
 * Abstract holder for a flag telling whether an unlock condition was met.
 */
package com.dalmenia.betdroid_lib.util.multithreading;

public abstract class Lock {
	public abstract boolean isUnlockConditionPerformed();
	public abstract void setUnlockConditionPerformed(boolean performed);
}
