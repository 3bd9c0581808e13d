/*
 * Registers handlers on the engine's messenger for the two channels the app uses to talk to Dart,
 * caches the engine under "main_engine", then builds the launcher activity through its full
 * startup. Each message Dart would get goes to the given consumer: the config field list from
 * onNativeConfigReady, then the method name sent on f_tpl/homePageReady. The handlers and the
 * cache entry must be in place before setup(), because startup sends these messages.
 */
package com.fh.tpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: prints what Dart receives. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Plays Dart on the engine cached as "main_engine"; starts the manifest's launcher as Android does. */
    static Activity start(FlutterEngine engine, Consumer<Object> dart) throws Exception {
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
        messenger.setMessageHandler("dev.flutter.pigeon.f_tpl.NativeFlutterApi.onNativeConfigReady", (message, reply) -> {
            // The message is [fields], so index 0 is the config's field list.
            dart.accept(((List<?>) message).get(0));
            // [null] is the success envelope that onNativeConfigReady expects; a longer list would
            // be read as an error.
            reply.accept(Collections.singletonList(null));
        });
        // Only the method name is passed on, and no reply is sent on this channel.
        messenger.setMessageHandler("f_tpl/homePageReady", (message, reply) -> dart.accept(((MethodCall) message).method));
        FlutterEngineCache.getInstance().put("main_engine", engine);
        Context app = RuntimeEnvironment.getApplication();
        // Uses whatever activity the merged manifest marks as launcher, so no activity class is
        // hard-coded; with no launcher, the intent is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the startup messages
        // reach the consumer before this returns.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void start() throws Exception {
        // Prints the messages instead of asserting, so this fails only if startup throws.
        start(new FlutterEngine(RuntimeEnvironment.getApplication()), message -> System.out.println("Dart received " + message));
    }
}
