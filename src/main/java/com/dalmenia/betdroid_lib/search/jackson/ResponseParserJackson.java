/*
 * Base class for the streaming parsers. parse opens a Jackson parser on the stream, requires an
 * object at the root and hands the fields to the subclass's onResponseItems. Any failure reaches
 * the caller as JSONException.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import com.dalmenia.betdroid_lib.search.Event;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.InputStream;

import org.json.JSONException;

/**
 * Streaming parse of a JSON object response: checks the root is an object and hands the parser,
 * standing on that START_OBJECT, to onResponseItems, which reads up to the matching END_OBJECT.
 */
public abstract class ResponseParserJackson implements ResponseParser {

    @Override
    public void parse(InputStream is) throws JSONException {
        try {
            JsonParser jp = new JsonFactory().createParser(is);
            try {
                // A root that is not an object is rejected before the subclass sees it. This
                // includes an empty stream, where nextToken returns null.
                if (jp.nextToken() != JsonToken.START_OBJECT) {
                    throw new JSONException("Error: root should be object.");
                }
                onResponseItems(jp);
            } finally {
                // Closing in finally releases the parser even when the subclass throws.
                jp.close();
            }
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            // Any other exception, such as an IOException or a runtime error from a subclass, is
            // rewrapped as JSONException carrying only its toString text.
            throw new JSONException(e.toString());
        }
    }

    protected abstract void onResponseItems(JsonParser jp) throws Exception;

    /** Video is offered when the event has a video id that is published ("0" means unpublished). */
    protected void setIsVideoAvailable(Event event) {
        // Worked cases: a video id with published "1" gives true; published "0", or a null video
        // id or published value, gives false.
        event.setVideoAvailable(event.getVideoId() != null && event.getVideoPublished() != null
                && !event.getVideoPublished().equals("0"));
    }
}
