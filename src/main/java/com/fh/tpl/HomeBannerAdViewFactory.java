/*
 * Same banner view as BannerAdViewFactory, but loads the "homebanner" location; the messenger is
 * ignored.
 */
package com.fh.tpl;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public class HomeBannerAdViewFactory extends BannerAdViewFactory {
    public HomeBannerAdViewFactory(Context context, BinaryMessenger messenger) {
        super(context, "homebanner");
    }
}
