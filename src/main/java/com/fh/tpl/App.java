/*
 * Before any activity starts, hands AppConstants the application context, then runs
 * UmSdkInit.initAll with it.
 */
package com.fh.tpl;

import android.app.Application;

import com.fh.tpl.constants.AppConstants;
import com.fh.tpl.umeng.UmSdkInit;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConstants.init(this);
        UmSdkInit.initAll(this);
    }
}
