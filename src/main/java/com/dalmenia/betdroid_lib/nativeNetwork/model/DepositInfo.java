/*
 * Holds the deposit limits read from JSON and passes them as a Parcelable, writing maxAmount first
 * and then minAmount. Nothing here checks that minAmount is no more than maxAmount.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositInfo implements Parcelable {
	@SerializedName("MaxAmount")
	@Expose
	private double maxAmount;
	@SerializedName("MinAmount")
	@Expose
	private double minAmount;

	public DepositInfo() {
	}

	public DepositInfo(Parcel in) {
		// The read order, max then min, must match writeToParcel, or the two limits swap.
		maxAmount = in.readDouble();
		minAmount = in.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 
	 * @return The maxAmount
	 */
	public double getMaxAmount() {
		return maxAmount;
	}

	/**
	 * 
	 * @return The minAmount
	 */
	public double getMinAmount() {
		return minAmount;
	}

	/**
	 * 
	 * @param maxAmount
	 *            The MaxAmount
	 */
	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}

	/**
	 * 
	 * @param minAmount
	 *            The MinAmount
	 */
	public void setMinAmount(double minAmount) {
		this.minAmount = minAmount;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(maxAmount);
		dest.writeDouble(minAmount);
	}

	/**
	 * Android uses this to rebuild single objects and arrays from a Parcel.
	 */
	public static final Creator<DepositInfo> CREATOR = new Creator<DepositInfo>() {
		@Override
		public DepositInfo createFromParcel(Parcel source) {
			return new DepositInfo(source);
		}

		@Override
		public DepositInfo[] newArray(int size) {
			return new DepositInfo[size];
		}
	};
}
