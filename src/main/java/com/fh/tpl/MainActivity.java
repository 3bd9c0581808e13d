/*
 * Hosts the Flutter UI and wires native services into it. configureFlutterEngine reuses a cached
 * engine when one exists, registers two banner platform views, binds this activity as the handler
 * for the typed NativeHostApi bridge, and opens method channels for third-party login, file
 * opening and saving images to the gallery. It then pushes a NativeConfig snapshot built from
 * build constants, stored preferences, library config and locally stored advert rows, and tells
 * the Dart side the home page is ready. Ad requests from Dart go to AdvertLoader under fixed
 * location keys, and a storage-permission request parks its channel reply in one field until the
 * system answers.
 */
package com.fh.tpl;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.fh.library.advert.callback.RewardLoadCallback;
import com.fh.library.advert.loader.AdvertLoader;
import com.fh.library.config.FhLibConfig;
import com.fh.library.store.StoreConfig;
import com.fh.library.tools.net.model.AdvertModel;
import com.fh.library.webview.service.OnlineActivity;
import com.fh.tpl.constants.AppConstants;
import com.fh.tpl.thirdparty.ThirdPartyChannelHandler;
import com.fh.tpl.thirdparty.ThirdPartySdkManager;
import com.tencent.tauth.Tencent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;

public class MainActivity extends FlutterActivity implements NativeBridgeApi.NativeHostApi {
    private static final String BANNER_VIEW_TYPE = "f_tpl/bannerAd";
    private static final String HOME_BANNER_VIEW_TYPE = "f_tpl/homeBannerAd";
    private static final int PERMISSION_REQUEST_STORAGE = 10001;
    /**
     * Set just before a permission dialog is requested and cleared once onRequestPermissionsResult
     * replies, so a held result is answered at most once; a newer request replaces whatever is
     * held.
     */
    private MethodChannel.Result pendingPermissionResult;
    private static final long BACK_PRESS_INTERVAL_MS = 2000L;
    /**
     * Starting at zero means the first back press always shows the tip, since the current time
     * minus zero is far above 2000 ms.
     */
    private long lastBackPressedAt = 0L;
    private Toast exitTipToast;

    @Override
    public String getCachedEngineId() {
        // The id is reported only when an engine was cached under "main_engine"; returning null
        // lets the activity create its own engine through provideFlutterEngine instead.
        return FlutterEngineCache.getInstance().get("main_engine") != null ? "main_engine" : null;
    }

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        // Same cache key as getCachedEngineId, so both methods agree on whether the shared engine
        // is used.
        FlutterEngine engine = FlutterEngineCache.getInstance().get("main_engine");
        if (engine != null) {
            return engine;
        }
        return super.provideFlutterEngine(context);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        registerPlatformViews(flutterEngine);
        // Routes NativeHostApi calls from Dart to the overriding methods of this class below.
        NativeBridgeApi.NativeHostApi.setUp(flutterEngine.getDartExecutor().getBinaryMessenger(), this);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "f_tpl/thirdParty").setMethodCallHandler(
                new ThirdPartyChannelHandler(this));
        new FileOpenerHandler(this).register(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "f_tpl/imageSaver").setMethodCallHandler(
                (call, result) -> {
                    // Dispatch is by method name; any name not matched here gets notImplemented.
                    if ("saveToGallery".equals(call.method)) {
                        String filePath = call.argument("filePath");
                        String fileName = call.argument("fileName");
                        handleSaveToGallery(filePath, fileName, result);
                    } else if ("checkPermission".equals(call.method)) {
                        result.success(hasStoragePermission());
                    } else if ("requestPermission".equals(call.method)) {
                        // Because hasStoragePermission returns true, this branch answers at once;
                        // the else path would store the reply for onRequestPermissionsResult.
                        if (hasStoragePermission()) {
                            result.success(true);
                        } else {
                            // Stored before the dialog is requested so the result callback can
                            // find it.
                            pendingPermissionResult = result;
                            requestStoragePermission();
                        }
                    } else {
                        result.notImplemented();
                    }
                });
        NativeBridgeApi.NativeFlutterApi nativeFlutterApi = new NativeBridgeApi.NativeFlutterApi(flutterEngine.getDartExecutor().getBinaryMessenger());
        // Both callbacks are empty, so whether Dart received the config is not acted on.
        nativeFlutterApi.onNativeConfigReady(buildNativeConfig(), new NativeBridgeApi.VoidResult() {
            @Override
            public void success() {

            }

            @Override
            public void error(Throwable throwable) {

            }
        });
        // Sent last, after every channel and view factory above is registered, so Dart can call
        // back into any of them as soon as it reacts.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "f_tpl/homePageReady")
                .invokeMethod("onHomePageReady", null);
    }

    @Override
    public void finish() {
        // Calls to finish never end the activity here; they go through the back-press window,
        // where a second call within 2000 ms sends the task to the background instead.
        handleBackPress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartySdkManager thirdPartySdkManager = ThirdPartySdkManager.getInstance();
        // Results are forwarded to the QQ SDK only when the manager holds an instance, together
        // with the listener the manager kept for the pending login or share.
        if (thirdPartySdkManager.getTencent() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, thirdPartySdkManager.getPendingQQUiListener());
        }
    }

    private void registerPlatformViews(FlutterEngine flutterEngine) {
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(BANNER_VIEW_TYPE,
                new BannerAdViewFactory(this, flutterEngine.getDartExecutor().getBinaryMessenger()));
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(HOME_BANNER_VIEW_TYPE,
                new HomeBannerAdViewFactory(this, flutterEngine.getDartExecutor().getBinaryMessenger()));
    }


    @Override
    public void setVipStatus(Boolean isVip) {
        StoreConfig.saveVipStatus(this, isVip);
    }

    @Override
    public void showHomepageInsertAd() {
        AdvertLoader.get().loadInsert("mainadmulti", this);
    }

    @Override
    public void showInterstitialAd(Long position) {
        // The Long is narrowed with intValue; for example 2 maps to "chapin2", while 7 yields null
        // and the FlutterError is thrown to the caller.
        String locationKey = getInterstitialLocationKey(position.intValue());
        if (locationKey == null) {
            throw new NativeBridgeApi.FlutterError("INVALID_POSITION", "position must be 0-3", null);
        }
        AdvertLoader.get().loadInsert(locationKey, this);
    }

    @Override
    public void showRewardAd(NativeBridgeApi.Result<NativeBridgeApi.RewardAdResult> result) {
        // Every callback path replies exactly once, with only a status string of error, skip or
        // finish; the error code and message are not passed on.
        AdvertLoader.get().loadReward("Lock", this, new RewardLoadCallback() {
            @Override
            public void onError(int code, String msg) {
                result.success(new NativeBridgeApi.RewardAdResult.Builder()
                        .setStatus("error")
                        .build());
            }

            @Override
            public void onSkip() {
                result.success(new NativeBridgeApi.RewardAdResult.Builder()
                        .setStatus("skip")
                        .build());
            }

            @Override
            public void onFinish() {
                result.success(new NativeBridgeApi.RewardAdResult.Builder()
                        .setStatus("finish")
                        .build());
            }
        });
    }

    @Override
    public void contactService(NativeBridgeApi.ContactServiceRequest request) {
        OnlineActivity.start(this, request.getAvatar(), request.getNickname(), request.getUid());
    }

    @Override
    public NativeBridgeApi.NativeConfig getNativeConfig() {
        return buildNativeConfig();
    }

    @Override
    public void revokePrivacyAgreement() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // clearApplicationUserData wipes all of this app's stored data, including the
            // agreement flag, and the system then kills the process.
            am.clearApplicationUserData();
        }
    }

    private boolean hasStoragePermission() {
        return true;
    }

    private void requestStoragePermission() {
        // API 33 and later ask for READ_MEDIA_IMAGES, older versions for WRITE_EXTERNAL_STORAGE;
        // both use the same request code so the result handler matches either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                    PERMISSION_REQUEST_STORAGE);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code filters out other permission requests, and the null check ignores
        // results that arrive with no reply waiting.
        if (requestCode == PERMISSION_REQUEST_STORAGE && pendingPermissionResult != null) {
            // Reported as granted whatever the user chose, in line with hasStoragePermission()
            pendingPermissionResult.success(true);
            pendingPermissionResult = null;
        }
    }

    private void handleSaveToGallery(String filePath, String fileName,
                                     MethodChannel.Result result) {
        // The copy runs off the main thread; every reply is posted back with runOnUiThread because
        // channel results are delivered from the main thread.
        new Thread(() -> {
            try {
                java.io.File sourceFile = new java.io.File(filePath);
                if (!sourceFile.exists()) {
                    runOnUiThread(() -> result.error("FILE_NOT_FOUND", "文件不存在", null));
                    return;
                }
                android.content.ContentValues values = new android.content.ContentValues();
                // Without a name the entry is called "qrcode.png", and the MIME type is always
                // image/png whatever the source file holds.
                values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                        fileName != null ? fileName : "qrcode.png");
                values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                        android.os.Environment.DIRECTORY_PICTURES);
                // IS_PENDING set to 1 keeps the new entry hidden from other apps until the copy is
                // complete.
                values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 1);

                android.net.Uri uri = getContentResolver().insert(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    runOnUiThread(() -> result.error("SAVE_FAILED", "无法创建媒体记录", null));
                    return;
                }

                // Copies in 8192-byte chunks; if anything fails, the half-written media row is
                // deleted and the exception rethrown to the outer catch, which reports
                // SAVE_FAILED.
                try (java.io.OutputStream out = getContentResolver().openOutputStream(uri);
                     java.io.FileInputStream in = new java.io.FileInputStream(sourceFile)) {
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesRead);
                    }
                } catch (Exception e) {
                    getContentResolver().delete(uri, null, null);
                    throw e;
                }

                // Clearing first means the update writes only IS_PENDING=0, which publishes the
                // finished image without touching the other columns.
                values.clear();
                values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 0);
                getContentResolver().update(uri, values, null, null);

                runOnUiThread(() -> result.success(true));
            } catch (Exception e) {
                runOnUiThread(() -> result.error("SAVE_FAILED", e.getMessage(), null));
            }
        }).start();
    }

    private void handleBackPress() {
        long now = System.currentTimeMillis();
        // Example: a press at 5000 ms with the field at 0 shows the tip and stores 5000; a press
        // at 6500 ms gives 1500, not above 2000, so the task goes back; a press at 7600 ms instead
        // would show the tip again.
        if (now - lastBackPressedAt > BACK_PRESS_INTERVAL_MS) {
            lastBackPressedAt = now;
            showExitTip();
            return;
        }
        // moveTaskToBack(true) hides the whole task without destroying it; the timestamp is not
        // reset, so another press inside the window also backgrounds the app.
        moveTaskToBack(true);
    }

    private void showExitTip() {
        // Cancelling the previous toast keeps quick repeated presses from queueing several tips.
        if (exitTipToast != null) {
            exitTipToast.cancel();
        }
        exitTipToast = Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT);
        exitTipToast.show();
    }

    private String getInterstitialLocationKey(int position) {
        // Positions 0 to 3 map to fixed ad location keys; null is the signal showInterstitialAd
        // uses to reject any other position.
        switch (position) {
            case 0:
                return "newinsert";
            case 1:
                return "chapin1";
            case 2:
                return "chapin2";
            case 3:
                return "chapin3";
            default:
                return null;
        }
    }

    private String buildAdvListJson() {
        try {
            // Each stored row is turned into JSON by parsing its toString output; any failure,
            // including one row that is not valid JSON, returns "[]" for the whole list rather
            // than a partial one.
            List<AdvertModel> list = LitePal.findAll(AdvertModel.class);
            JSONArray array = new JSONArray();
            for (AdvertModel model : list) {
                array.put(new JSONObject(model.toString()));
            }
            return array.toString();
        } catch (Exception e) {
            return "[]";
        }
    }

    private NativeBridgeApi.NativeConfig buildNativeConfig() {
        // Built fresh on every call, so getNativeConfig reflects current values such as the stored
        // agreement flag and the library's online data at the time Dart asks.
        return new NativeBridgeApi.NativeConfig.Builder()
                .setUserAgreement(AppConstants.getUserPolicy())
                .setPrivacyAgreement(AppConstants.getAppPolicy())
                .setInformationCollectionChecklist(AppConstants.getPrivacyGrxxsj())
                .setInformationSharingChecklist(AppConstants.getPrivacyDsfxxgxqd())
                .setVipAgreement(AppConstants.getPrivacyVip())
                .setPackageName(getPackageName())
                .setChannel(BuildConfig.FLAVOR)
                .setAppName(getApplicationContext().getResources().getString(R.string.app_name))
                .setVersion(BuildConfig.VERSION_NAME)
                .setVersionCode((long) BuildConfig.VERSION_CODE)
                .setIsAgree(StoreConfig.getPolicyAgreed(getApplicationContext()))
                .setDeviceType("android")
                .setDeviceId(AppConstants.getDeviceId())
                .setBrand(Build.BRAND)
                .setModel(Build.MODEL)
                .setOsVersion(Build.VERSION.RELEASE)
                .setFIsCheck(FhLibConfig.isAppIsCheck())
                .setFBeianCode(FhLibConfig.getBeianCode())
                .setFBeianUrl(FhLibConfig.getBeianUrl())
                .setFPayConfirm(FhLibConfig.getPayConfirm())
                .setFPayChannel(FhLibConfig.getPayChannel())
                .setFGaodeKey(FhLibConfig.getAmapKey())
                .setFWebKey(FhLibConfig.getAmapWebKey())
                .setFHefengID(FhLibConfig.getHefengID())
                .setFHefengKey(FhLibConfig.getHefengKey())
                .setFCopyText1(FhLibConfig.getCopyText1())
                .setFCopyText2(FhLibConfig.getCopyText2())
                .setCustomId(FhLibConfig.getOnlineData().getCustom_id())
                .setCustomNickname(FhLibConfig.getOnlineData().getCustom_nickname())
                .setCustomAvatar(FhLibConfig.getOnlineData().getCustom_avatar())
                .setCustomUrl(FhLibConfig.getOnlineData().getCustom_url())
                .setCustomImg(FhLibConfig.getOnlineData().getCustom_img())
                .setAdvList(buildAdvListJson())
                .build();
    }
}
