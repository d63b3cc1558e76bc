/*
 * Saves and reads lists of strings in the app's default SharedPreferences, one JSON array string
 * per key; for example the list a, b is stored as ["a","b"] and read back in the same order.
 */
package com.elledex.sundirecunisetremot;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class CRTLINFC_SUNDRCT_PrefrenceHelper {

    /**
     * Stores the whole list under key as a JSON array, replacing what was there.
     */
    public static void setCaptionsList(String key, ArrayList<String> list, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, new JSONArray(list).toString());
        // apply writes to disk later, but the new value is already visible to getCaptionsList in
        // this process.
        editor.apply();
    }

    /**
     * Reads the list stored under key, in order, or returns null when nothing is stored.
     */
    public static ArrayList<String> getCaptionsList(String key, Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // Text that is not a JSON array is treated like a missing key, so null means nothing
            // usable is stored, while a stored empty list ([]) comes back as an empty list.
            return null;
        }
    }

}
