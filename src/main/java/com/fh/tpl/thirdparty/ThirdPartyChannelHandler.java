/*
 * Method-call handler that passes "qqLogin" to the shared ThirdPartySdkManager with the held
 * activity and the result, and answers notImplemented for any other method.
 */
package com.fh.tpl.thirdparty;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ThirdPartyChannelHandler implements MethodChannel.MethodCallHandler {
    private final Activity activity;

    public ThirdPartyChannelHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("qqLogin".equals(call.method)) {
            // Nothing is replied here; the login listener answers the result later.
            ThirdPartySdkManager.getInstance().qqLogin(activity, result);
        } else {
            result.notImplemented();
        }
    }
}
