// Stand-in for the maker's logger (the library can't be had): android.util.Log.
package com.fh.library.tools.log;

import android.util.Log;

public class Lg {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
