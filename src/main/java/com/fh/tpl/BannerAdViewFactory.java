/*
 * Each platform view that Dart asks for gets a fresh FrameLayout, and AdvertLoader is asked to
 * fill it with the banner for this factory's location. The view hands back that container and
 * empties it on dispose. The public constructor fixes the location to "banner", while subclasses
 * pass their own location through the protected constructor.
 */
package com.fh.tpl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fh.library.advert.loader.AdvertLoader;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/** Creates the banner ad view that Dart embeds: a container into which the ad library loads its banner. */
public class BannerAdViewFactory extends PlatformViewFactory {
    private final Context context;
    private final String location;

    /**
     * The messenger is not used; the parameter only gives this constructor the same shape as
     * HomeBannerAdViewFactory's.
     */
    public BannerAdViewFactory(Context context, BinaryMessenger messenger) {
        this(context, "banner");
    }

    protected BannerAdViewFactory(Context context, String location) {
        super(StandardMessageCodec.INSTANCE);
        this.context = context;
        this.location = location;
    }

    @Override
    public PlatformView create(Context viewContext, int viewId, Object args) {
        // The container is built on the stored factory context, not on viewContext, and viewId and
        // args are ignored, so every view from one factory loads the same location.
        FrameLayout container = new FrameLayout(context);
        AdvertLoader.get().loadBanner(location, container);
        return new PlatformView() {
            @Override
            public View getView() {
                return container;
            }

            @Override
            public void dispose() {
                container.removeAllViews();
            }
        };
    }
}
