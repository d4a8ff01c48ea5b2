/*
 * Copies the parts of a geocoded Address into final strings so the Address itself need not be
 * kept; toString turns them into one line of text.
 */
package com.dalmenia.betdroid_lib.location;

import android.location.Address;

/**
 * Where the device is, as the geocoder resolved its last location fix.
 */
public class GpsLocationData {

    private final String countryCode;
    private final String state;
    private final String city;
    private final String postalCode;
    private final String addressLine;

    public GpsLocationData(Address address) {
        this.countryCode = address.getCountryCode();
        this.state = address.getAdminArea();
        this.city = address.getLocality();
        this.postalCode = address.getPostalCode();
        // getMaxAddressLineIndex is -1 when the address has no lines, so the first line is read
        // only if at least one exists.
        this.addressLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
    }

    @Override
    public String toString() {
        // Without an address line the four parts are joined and a missing one prints as the word
        // null, e.g. "null, State, 12345, US".
        return addressLine != null ? addressLine
                : (city + ", " + state + ", " + postalCode + ", " + countryCode);
    }
}
