// Stand-in for the maker's library config: empty until whoever plays its server (not here) sets it.
package com.fh.library.config;

public class FhLibConfig {
    public static boolean appIsCheck;
    public static String beianCode = "", beianUrl = "", payConfirm = "", payChannel = "", amapKey = "",
            amapWebKey = "", hefengID = "", hefengKey = "", copyText1 = "", copyText2 = "";
    public static final OnlineData onlineData = new OnlineData();

    public static class OnlineData {
        public String custom_id = "", custom_nickname = "", custom_avatar = "", custom_url = "", custom_img = "";

        public String getCustom_id() { return custom_id; }
        public String getCustom_nickname() { return custom_nickname; }
        public String getCustom_avatar() { return custom_avatar; }
        public String getCustom_url() { return custom_url; }
        public String getCustom_img() { return custom_img; }
    }

    public static boolean isAppIsCheck() { return appIsCheck; }
    public static String getBeianCode() { return beianCode; }
    public static String getBeianUrl() { return beianUrl; }
    public static String getPayConfirm() { return payConfirm; }
    public static String getPayChannel() { return payChannel; }
    public static String getAmapKey() { return amapKey; }
    public static String getAmapWebKey() { return amapWebKey; }
    public static String getHefengID() { return hefengID; }
    public static String getHefengKey() { return hefengKey; }
    public static String getCopyText1() { return copyText1; }
    public static String getCopyText2() { return copyText2; }
    public static OnlineData getOnlineData() { return onlineData; }
}
