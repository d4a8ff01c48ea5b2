/*
 * Lets callers read, keyed by id, the alert category data that a parser collected.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.search.MyAlertsData;

import java.util.Map;

/**
 * A parser that yields the names of alert categories (sports, leagues or events) by id.
 */
public interface IResponseParserCategories {

    Map<Long, MyAlertsData> getCategories();
}
