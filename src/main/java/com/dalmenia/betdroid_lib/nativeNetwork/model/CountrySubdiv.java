package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Country subdivision entry. Its name is used as the display text.
 */
public class CountrySubdiv {

	@SerializedName("SubDivCode")
	@Expose
	private String subDivCode;
	@SerializedName("Name")
	@Expose
	private String name;
	@SerializedName("CountryCode")
	@Expose
	private String countryCode;

	/**
	 * 
	 * @return The subDivCode
	 */
	public String getSubDivCode() {
		return subDivCode;
	}

	/**
	 * 
	 * @param subDivCode
	 *            The SubDivCode
	 */
	public void setSubDivCode(String subDivCode) {
		this.subDivCode = subDivCode;
	}

	/**
	 * 
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *            The Name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return The countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * 
	 * @param countryCode
	 *            The CountryCode
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Only subDivCode is used, as in equals, and a null subDivCode throws a NullPointerException.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		final int prime = 31;
		result = result * prime + subDivCode.hashCode();

		return result;
	}

	/**
	 * Two entries are equal when their subDivCode matches, even if their names differ. A null
	 * subDivCode on this side throws.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof CountrySubdiv)) {
			return false;
		}

		return ((CountrySubdiv) o).subDivCode.equals(this.subDivCode);
	}

	@Override
	public String toString() {
		return name;
	}
}
