/*
 * Static holder. The agreement URLs and the Umeng key are fixed strings, while the device id is
 * read from Settings.Secure through the context stored by init.
 */
package com.fh.tpl.constants;

import android.content.Context;
import android.provider.Settings;

/** Agreement URLs (example.com placeholders), the Umeng key (a placeholder, as in BuildConfig) and the device id. */
public class AppConstants {
    /**
     * App.onCreate sets this; getDeviceId throws NullPointerException if called before init.
     */
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so this static field never holds
        // an activity.
        appContext = context.getApplicationContext();
    }

    public static String getUserPolicy() { return "https://example.com/agreement/user.html"; }
    public static String getAppPolicy() { return "https://example.com/agreement/privacy.html"; }
    public static String getPrivacyGrxxsj() { return "https://example.com/agreement/personal_info_list.html"; }
    public static String getPrivacyDsfxxgxqd() { return "https://example.com/agreement/third_party_list.html"; }
    public static String getPrivacyVip() { return "https://example.com/agreement/vip.html"; }
    public static String getUmengKey() { return "YOUR_UMENG_APP_KEY"; }

    public static String getDeviceId() {
        // Reads ANDROID_ID on every call; nothing is cached here.
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
