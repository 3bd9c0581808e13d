// Stand-in for the maker's library store (the library can't be had): values kept in SharedPreferences.
package com.fh.library.store;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreConfig {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fh_store", Context.MODE_PRIVATE);
    }

    public static void saveVipStatus(Context context, Boolean isVip) {
        prefs(context).edit().putBoolean("vip_status", Boolean.TRUE.equals(isVip)).apply();
    }

    public static boolean getPolicyAgreed(Context context) {
        return prefs(context).getBoolean("policy_agreed", false);
    }
}
