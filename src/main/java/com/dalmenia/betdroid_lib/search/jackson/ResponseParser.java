/*
 * One parse call per response stream. Results stay on the implementing object and are read through
 * its own getters, and every failure surfaces as JSONException.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import java.io.InputStream;

import org.json.JSONException;

/**
 * Reads a server response body into the parser's own result fields.
 */
public interface ResponseParser {

    void parse(InputStream is) throws JSONException;
}
