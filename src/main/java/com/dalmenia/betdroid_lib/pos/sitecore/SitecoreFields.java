/*
 * Indexes the objects of a JSON "Fields" array by their "Key" member and answers lookups on their
 * "Content". Callers either use getField or getFieldContent directly, or call findField or
 * findFieldContent first, which stores the key and matching object so that the getFound methods
 * read them afterwards; that state belongs to the instance and each find call overwrites it.
 */
package com.dalmenia.betdroid_lib.pos.sitecore;

import android.text.Html;
import android.text.Spanned;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SitecoreFields implements ISitecore{
	public final Map<String,JSONObject> fields = new HashMap<String,JSONObject>();
	private String keyOfFoundJson = null;
	private JSONObject foundJson = null;

	/**
	 * Entries lacking Key, or array elements that are not objects, make the constructor throw
	 * JSONException; a duplicate Key keeps the later entry.
	 */
	public SitecoreFields(JSONObject json) throws JSONException {
		JSONArray fieldsArray = json.getJSONArray(Fields);
		for (int i=0;i<fieldsArray.length();i++){
			JSONObject entry = fieldsArray.getJSONObject(i);
			fields.put(entry.getString(Key), entry);
		}
	}
	public boolean findField(String key)
	{
		keyOfFoundJson = key;
		foundJson = fields.get(key);
		return foundJson!=null;
	}
	/**
	 * Unlike findField, an entry without Content makes getString throw JSONException instead of
	 * returning false; the key and entry are stored before that happens.
	 */
	public boolean findFieldContent(String key) throws JSONException
	{
		keyOfFoundJson = key;
		foundJson = fields.get(key);
		return foundJson!=null && foundJson.getString(Content)!=null;		
	}
	public JSONObject getField(String key)
	{
		return fields.get(key);
	}

	public String getFieldContent(String key) throws JSONException
	{
		JSONObject obj = fields.get(key);
		if (obj!=null)
			return obj.getString(Content);
		else
			return null;
	}
	public String getFoundContent() throws JSONException
	{
		if (foundJson!=null)
			return foundJson.getString(Content);
		else
			return null;
	}
	public Spanned getFoundContentHtml() throws JSONException
	{
		if (foundJson!=null)
			return Html.fromHtml(foundJson.getString(Content));
		else
			return null;
	}
	public JSONObject getFoundField()
	{
		return foundJson;
	}
	/**
	 * Returns -1 when the last find call matched nothing; getInt also accepts numeric strings such
	 * as "30".
	 */
	public int getFoundIntContent() throws JSONException
	{
		if (foundJson!=null)
			return foundJson.getInt(Content);
		else
			return -1;
	}
	public String getKeyOfFoundJson() {
		return keyOfFoundJson;
	}
	public boolean hasField(String key)
	{
		return fields.containsKey(key);
	}
}
