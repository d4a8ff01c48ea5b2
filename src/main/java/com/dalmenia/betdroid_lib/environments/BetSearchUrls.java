/*
 * Immutable holder for a single search API URL string.
 */
package com.dalmenia.betdroid_lib.environments;

public class BetSearchUrls {

  public final String search_api_url;

  public BetSearchUrls(String search_api_url) {
    this.search_api_url = search_api_url;
  }

}
