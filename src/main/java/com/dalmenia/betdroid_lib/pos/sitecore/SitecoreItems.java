/*
 * Indexes the objects of a JSON "Items" array twice, by their Key and by their Path, with both
 * maps pointing at the same JSONObject, and returns their Content on request. findItem and
 * findItemByPath record the last match in one shared foundJson that getFoundContent and
 * getFoundItem read, while keeping separate records of the key and the path asked for.
 */
package com.dalmenia.betdroid_lib.pos.sitecore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SitecoreItems implements ISitecore{
	public final Map<String,JSONObject> items = new HashMap<String,JSONObject>();
	public final Map<String,JSONObject> itemsByPath = new HashMap<String,JSONObject>();
	/**
	 * Each find call updates only its own key or path record, so after findItem("a") then
	 * findItemByPath("p"), getKeyOfFoundJson still returns "a" although foundJson now comes from
	 * the path lookup.
	 */
	private String keyOfFoundJson, pathOfFoundJson;
	private JSONObject foundJson;

	/**
	 * Every entry must have both Key and Path or JSONException is thrown; a repeated Key or Path
	 * keeps only the later entry under that value.
	 */
	public SitecoreItems(JSONObject json) throws JSONException {
		JSONArray itemsArray = json.getJSONArray(Items);
		for (int i=0;i<itemsArray.length();i++){
			JSONObject entry = itemsArray.getJSONObject(i);
			items.put(entry.getString(Key), entry);
			itemsByPath.put(entry.getString(Path), entry);
		}
	}
	public boolean findItem(String key)
	{
		keyOfFoundJson = key;
		foundJson = items.get(key);
		return foundJson!=null;
	}
	public boolean findItemByPath(String key)
	{
		pathOfFoundJson = key;
		foundJson = itemsByPath.get(key);
		return foundJson!=null;
	}
	public JSONObject getItem(String key)
	{
		return items.get(key);
	}
	public JSONObject getItemByPath(String key)
	{
		return itemsByPath.get(key);
	}
	public String getItemContent(String key) throws JSONException
	{
		JSONObject obj = items.get(key);
		if (obj!=null)
			return obj.getString(Content);
		else
			return null;
	}
	public String getItemContentByPath(String key) throws JSONException
	{
		JSONObject obj = itemsByPath.get(key);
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
	public JSONObject getFoundItem()
	{
		return foundJson;
	}
	public String getKeyOfFoundJson() {
		return keyOfFoundJson;
	}
	public String getPathOfFoundJson() {
		return pathOfFoundJson;
	}
	public boolean hasItem(String key)
	{
		return items.containsKey(key);
	}
	public boolean hasItemByPath(String key)
	{
		return itemsByPath.containsKey(key);
	}
}
