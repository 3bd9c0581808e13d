/*
 * Starts the Umeng analytics SDK in two steps: preInit registers the app key with a fixed channel,
 * init records a "uminit" flag and then configures the SDK, and initAll runs both in that order.
 */
package com.fh.tpl.umeng;

import android.content.Context;

import com.fh.library.tools.log.Lg;
import com.fh.tpl.constants.AppConstants;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmSdkInit {
    private final static String TAG = "UmSdkInit";

    public static void preInit(Context context){
        Lg.d(TAG,"preInit()");
        UMConfigure.preInit(context,  AppConstants.getUmengKey(), "xiaomi");//友盟预初始化
    }

    public static void init(Context context){
        Lg.d(TAG,"init()");
        //初始化SDK
        new SharedPreferencesHelper(context).put("uminit","1");
        UMConfigure.init(context, AppConstants.getUmengKey(), "xiaomi",
                UMConfigure.DEVICE_TYPE_PHONE, "");//渠道名称
        //关闭日志
        UMConfigure.setLogEnabled(false);
        // A background gap of up to 40000 ms (40 seconds) still counts as the same session.
        MobclickAgent.setSessionContinueMillis(40000);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    public static void initAll(Context context){
        Lg.d(TAG,"initAll()");
        preInit(context);
        init(context);
    }
}
