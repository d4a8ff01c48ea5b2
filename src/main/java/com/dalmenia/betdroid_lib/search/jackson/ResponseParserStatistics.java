/*
 * Template base class for statistics responses. The subclass names the root field and parses one
 * element, while onResponseItems walks that array and collects the elements in order. The list is
 * never cleared, so several parse calls on one instance append to each other.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.search.Statistics;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the array under getRootName() into statistics elements; other root fields are skipped.
 */
public abstract class ResponseParserStatistics extends ResponseParserJackson {

    private final List<Statistics> statistics = new ArrayList<>();

    protected abstract String getRootName();

    /** Parser stands on the element's START_OBJECT and is left on its END_OBJECT. */
    protected abstract Statistics parseStatisticsElement(JsonParser jp) throws Exception;

    @Override
    protected void onResponseItems(JsonParser jp) throws Exception {
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            // The comparison is called on getRootName's result, so that result must not be null. A
            // field with the root name that is not an array is skipped like any other field.
            if (getRootName().equals(fieldName) && jp.getCurrentToken() == JsonToken.START_ARRAY) {
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    statistics.add(parseStatisticsElement(jp));
                }
            } else {
                jp.skipChildren();
            }
        }
    }

    public List<Statistics> getStatistics() {
        return statistics;
    }
}
