/*
 * Parses terms-and-conditions JSON into a TaCContent and reads raw resources as text.
 * TaCDataFromJson expects a root object with an "Item" that holds a "Fields" array and an "Items"
 * array. The two private helpers find entries by their "Key" value and return the "Content"
 * string. Any parse failure is logged and turned into a null result.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.res.Resources;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.TaCContent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static final String TAG = "com.dalmenia.betdroid_lib.util.JsonUtils";

    private JsonUtils() {

    }


    /**
     * Returns null rather than throwing, so callers must check for it. A key that is absent yields
     * an empty string, not null; only a malformed structure gives null.
     */
    public static TaCContent TaCDataFromJson(String json) {
        String termsHTML;
        String termsCheckBoxTitle;
        String labelText;
        String buttonText;
        try {
            JSONObject rootObj = new JSONObject(json);
            JSONObject itemObj = rootObj.getJSONObject("Item");

            termsHTML = textFromFieldsJson(itemObj.getJSONArray("Fields"), "text");
            // replace the label domain placeholder with the label URL
            String urlToLabel_key = "<var class=\"phDic\" contenteditable=\"true\" type=\"dic\">CE7E0B50-1156-44B5-B841-BCF1D227C506/mLabelDomainName</var>";
            Resources resources = BetdroidApplication.instance().getResources();
            String urlToLabel_value = "http://" + resources.getString(R.string.label_url);

            // replace swaps every occurrence of the placeholder, so the terms HTML may hold it
            // more than once; if it is absent the text is left unchanged.
            termsHTML = termsHTML.replace(urlToLabel_key, urlToLabel_value);

            // Item texts sit one level deeper: find the entry in "Items" whose Key is
            // "checkboxtext", then its field keyed "text".
            termsCheckBoxTitle = textFromItemsJson(itemObj.getJSONArray("Items"), "text", "checkboxtext");
            labelText = textFromFieldsJson(itemObj.getJSONArray("Fields"), "title");
            buttonText = textFromItemsJson(itemObj.getJSONArray("Items"), "label", "submitbutton");
        }
        catch (JSONException jsone) {
            AppLogger.e(
                    "TaCDataFromJson",
                    "JSONException",
                    jsone);
            return null;
        }
        catch (Exception e) {
            AppLogger.e(
                    "TaCDataFromJson",
                    "Exception",
                    e);
            return null;
        }
        return new TaCContent(termsHTML, termsCheckBoxTitle, labelText, buttonText);
    }

    /**
     * Copies the raw resource in 1024-char chunks decoded as UTF-8. On a read error the exception
     * is printed, and whatever was read so far is returned, which may be an empty string.
     */
    public static String getRAWResJsonString(Resources resources, int id){
        InputStream inputStream = resources.openRawResource(id);
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];

        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return writer.toString();
    }

    /**
     * Linear scan that returns the first matching Content, or an empty string when there is no
     * match. getString throws JSONException if an entry before the match lacks Key or the match
     * lacks Content; TaCDataFromJson turns that into null.
     */
    private static String textFromFieldsJson(JSONArray jsonArray, String key) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject fieldObj = jsonArray.getJSONObject(i);
            String currentKey = fieldObj.getString("Key");
            if (currentKey.equals(key)) {
                return fieldObj.getString("Content");
            }
        }
        return "";
    }

    private static String textFromItemsJson(JSONArray jsonArray, String key, String keyItem) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemObj = jsonArray.getJSONObject(i);
            String currentKey = itemObj.getString("Key");
            if (currentKey.equals(keyItem)) {
                return textFromFieldsJson(itemObj.getJSONArray("Fields"), key);
            }
        }
        return "";
    }

}
