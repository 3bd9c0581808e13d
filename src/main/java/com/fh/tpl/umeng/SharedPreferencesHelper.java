/*
 * Writes strings into the private "share_data" preferences file; apply saves in the background, so
 * put returns before the disk write.
 */
package com.fh.tpl.umeng;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
