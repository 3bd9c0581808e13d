// Stand-in for the maker's ad library (an ad service): no ad fills; each load logs its location.
package com.fh.library.advert.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.fh.library.advert.callback.RewardLoadCallback;
import com.fh.library.tools.log.Lg;

public class AdvertLoader {
    private static final String TAG = "AdvertLoader";
    private static final AdvertLoader INSTANCE = new AdvertLoader();

    public static AdvertLoader get() {
        return INSTANCE;
    }

    public void loadInsert(String location, Activity activity) {
        Lg.d(TAG, "loadInsert " + location + ": no fill");
    }

    public void loadBanner(String location, ViewGroup container) {
        Lg.d(TAG, "loadBanner " + location + ": no fill");
    }

    public void loadReward(String location, Activity activity, RewardLoadCallback callback) {
        Lg.d(TAG, "loadReward " + location + ": no fill");
        callback.onError(20001, "no ad fills " + location);
    }
}
