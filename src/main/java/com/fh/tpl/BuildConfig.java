package com.fh.tpl;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String APPLICATION_ID = "com.solverio.college";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "xiaomi";
    public static final int VERSION_CODE = 50;
    public static final String VERSION_NAME = "3.4.50";
}
