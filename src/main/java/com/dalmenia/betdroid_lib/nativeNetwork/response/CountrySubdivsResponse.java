/*
 * Carries a list of CountrySubdiv records in one package-private field, read and replaced by a
 * plain getter and setter with no checks.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.dalmenia.betdroid_lib.nativeNetwork.model.CountrySubdiv;

import java.util.ArrayList;

public class CountrySubdivsResponse {

    ArrayList<CountrySubdiv> countrySubdivs;

    public ArrayList<CountrySubdiv> getCountrySubdivs() {
        return countrySubdivs;
    }

    public void setCountrySubdivs(ArrayList<CountrySubdiv> countrySubdivs) {
        this.countrySubdivs = countrySubdivs;
    }
}
