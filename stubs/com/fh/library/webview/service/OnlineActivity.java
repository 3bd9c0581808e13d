// Stand-in for the maker's customer-service screen: an empty Activity with the user as extras.
package com.fh.library.webview.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnlineActivity extends Activity {
    public static void start(Context context, String avatar, String nickname, String uid) {
        context.startActivity(new Intent(context, OnlineActivity.class)
                .putExtra("avatar", avatar).putExtra("nickname", nickname).putExtra("uid", uid));
    }
}
