/*
 * Process-wide singleton around the Tencent SDK. qqLogin creates the Tencent instance on first
 * use, stores a listener that completes the Flutter result, and starts the login. The listener
 * stays in pendingQQUiListener, exposed with the Tencent instance through the getters, until one
 * of its completing callbacks clears it and answers the result.
 */
package com.fh.tpl.thirdparty;

import android.app.Activity;

import com.fh.tpl.BuildConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.flutter.plugin.common.MethodChannel;

public class ThirdPartySdkManager {
    private static final ThirdPartySdkManager INSTANCE = new ThirdPartySdkManager();
    private Tencent tencent;
    /**
     * Only one login is tracked; starting another before the first finishes replaces this
     * listener.
     */
    private IUiListener pendingQQUiListener;

    public static ThirdPartySdkManager getInstance() {
        return INSTANCE;
    }

    public Tencent getTencent() {
        return tencent;
    }

    public IUiListener getPendingQQUiListener() {
        return pendingQQUiListener;
    }

    /** Starts QQ's login; the result comes back through the activity's onActivityResult. */
    public void qqLogin(Activity activity, MethodChannel.Result result) {
        if (tencent == null) {
            // Created once, with the application context and the build-time app id, and reused by
            // later logins.
            tencent = Tencent.createInstance(BuildConfig.TENCENT_APP_ID, activity.getApplicationContext());
        }
        pendingQQUiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                pendingQQUiListener = null;
                // Dart receives the string form of the SDK's response object.
                result.success(response.toString());
            }

            @Override
            public void onError(UiError error) {
                pendingQQUiListener = null;
                result.error("QQ_LOGIN_ERROR", error.errorMessage, error.errorDetail);
            }

            @Override
            public void onCancel() {
                pendingQQUiListener = null;
                result.error("QQ_LOGIN_CANCEL", "用户取消登录", null);
            }

            // Warnings neither answer the result nor clear the pending listener.
            @Override
            public void onWarning(int code) {
            }
        };
        tencent.login(activity, "all", pendingQQUiListener);
    }
}
