// Stand-in for the maker's ad library callback of a reward ad (the library can't be had).
package com.fh.library.advert.callback;

public interface RewardLoadCallback {
    void onError(int code, String msg);

    void onSkip();

    void onFinish();
}
