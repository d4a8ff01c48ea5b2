/*
 * Implements AbstractParcel over a JSONArray: writes append values to the end, and reads walk
 * forward with an index cursor, so values have to be read in the order they were written. Every
 * read advances the cursor in a finally block, even when it fails and returns a fallback, which
 * keeps later reads aligned.
 */
package com.dalmenia.betdroid_lib.content_description;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonParcel extends AbstractParcel {

    /**
     * Position of the next slot to read; writes ignore it.
     */
    private int index = 0;
    private final JSONArray jsonArray;

    public JsonParcel(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public int readInt() {
        // A missing or non-numeric slot yields -1.
        try {
            return jsonArray.getInt(index);
        } catch (JSONException e) {
            return -1;
        } finally {
            index++;
        }
    }

    @Override
    public void readIntArray(int[] array) {
        // Reads the dash-joined text from writeIntArray; split drops the trailing empty piece, so
        // [4,7] written as "4-7-" reads back as 4 and 7. Non-numeric pieces become 0, and the
        // caller's array has to hold every piece.
        try {
            String[] strings = jsonArray.getString(index).split("-");
            for (int i = 0; i < strings.length; i++) {
                try {
                    array[i] = Integer.parseInt(strings[i]);
                } catch (NumberFormatException e) {
                    array[i] = 0;
                }
            }
        } catch (JSONException e) {
        } finally {
            index++;
        }
    }

    @Override
    public long readLong() {
        try {
            return jsonArray.getLong(index);
        } catch (JSONException e) {
            return -1;
        } finally {
            index++;
        }
    }

    @Override
    public Long readLongObj() {
        try {
            String string = jsonArray.getString(index);
            if (string == null || "null".equals(string)) {
                return null;
            }
            return Long.valueOf(string);
        } catch (JSONException e) {
            return null;
        } finally {
            index++;
        }
    }

    @Override
    public String readString() {
        try {
            // The literal text "null" and a failed read both give null.
            if ("null".equals(jsonArray.getString(index))) {
                return null;
            }
            return jsonArray.getString(index);
        } catch (JSONException e) {
            return null;
        } finally {
            index++;
        }
    }

    @Override
    public void writeInt(int value) {
        jsonArray.put(value);
    }

    @Override
    public void writeIntArray(int[] array) {
        StringBuilder buffer = new StringBuilder();
        for (int value : array) {
            buffer.append(value).append("-");
        }
        jsonArray.put(buffer.toString());
    }

    @Override
    public void writeLong(long value) {
        jsonArray.put(value);
    }

    @Override
    public void writeLongObj(Long value) {
        if (value != null) {
            jsonArray.put(value);
        } else {
            // The cast selects put(Object), so an explicit null entry is appended and the slot
            // count stays in step with readLongObj.
            jsonArray.put((Object) null);
        }
    }

    @Override
    public void writeString(String value) {
        jsonArray.put(value);
    }

}
