/*
 * Holds the integer identifier for the search API URL as a package-private final field.
 */
package com.dalmenia.betdroid_lib.environments;

class BetSearchUrlsIds {

  final int search_api_url;

  BetSearchUrlsIds(int search_api_url) {
    this.search_api_url = search_api_url;
  }
}
