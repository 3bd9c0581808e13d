/*
 * Sets up a method channel on the engine's messenger. For "openFile", it turns the path that Dart
 * supplies into a content URI from the app's FileProvider and guesses the MIME type from the file
 * extension. It then starts an ACTION_VIEW intent and replies true or an error code. The held
 * activity both supplies the provider authority and launches the viewer.
 */
package com.fh.tpl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Locale;

/** Answers "openFile" on f_tpl/fileOpener: the file that Dart names is opened with another app. */
public class FileOpenerHandler {
    private final Activity activity;

    public FileOpenerHandler(Activity activity) {
        this.activity = activity;
    }

    public void register(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "f_tpl/fileOpener").setMethodCallHandler(
                (call, result) -> {
                    if ("openFile".equals(call.method)) {
                        // A missing filePath argument comes back as null, and new File(null) then
                        // throws NullPointerException before this method replies.
                        openFile(call.argument("filePath"), result);
                    } else {
                        result.notImplemented();
                    }
                });
    }

    private void openFile(String filePath, MethodChannel.Result result) {
        File file = new File(filePath);
        if (!file.exists()) {
            result.error("FILE_NOT_FOUND", "文件不存在", null);
            return;
        }
        // The authority has to match a FileProvider declared for the app; a file outside that
        // provider's configured paths makes getUriForFile throw IllegalArgumentException, which is
        // not caught here.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        String name = file.getName();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        // The read grant lets the receiving app open the content URI, because that app cannot read
        // this app's private file path itself.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType != null ? mimeType : "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            result.success(true);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException becomes NO_APP; success is sent only after
            // startActivity returns without throwing.
            result.error("NO_APP", "没有可打开该文件的应用", null);
        }
    }
}
