/*
 * Robolectric tests that drive MainActivity through the same channels Dart uses. Before each test,
 * Launch.start collects Dart-bound messages into dart. The tests then send raw messages and check
 * the replies, started intents, log lines, preferences or toasts. Replies land in a one-slot
 * array. Most are filled during send, but saveToGallery's reply comes later, so its helper polls
 * the main looper. Ad calls are checked through log lines under the AdvertLoader tag.
 */
package com.fh.tpl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.widget.FrameLayout;

import com.fh.library.config.FhLibConfig;
import com.fh.library.tools.net.model.AdvertModel;
import com.fh.library.webview.service.OnlineActivity;
import com.tencent.tauth.Tencent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Filled in arrival order: index 0 is the config field list, then come method names from
     * f_tpl/homePageReady.
     */
    private final List<Object> dart = new ArrayList<>();
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh engine and refills the
     * cache with it.
     */
    private final FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
    private final BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = (MainActivity) Launch.start(engine, dart::add);
        // Clears the startup logs so logged() sees only what the test itself triggers.
        ShadowLog.clear();
    }

    /**
     * Returns the array rather than its content, because a reply may come after send returns;
     * reply[0] stays null until then.
     */
    private List<?>[] send(String channel, Object message) {
        List<?>[] reply = new List<?>[1];
        messenger.send(channel, message, r -> reply[0] = (List<?>) r);
        return reply;
    }

    private List<?> host(String method, Object... args) {
        // Sends null when there are no arguments, otherwise the arguments as a list, which is how
        // the NativeHostApi handlers read them.
        return send("dev.flutter.pigeon.f_tpl.NativeHostApi." + method, args.length == 0 ? null : Arrays.asList(args))[0];
    }

    /**
     * Sends a MethodCall whose only argument is filePath.
     */
    private List<?>[] call(String channel, String method, String filePath) {
        return send(channel, new MethodCall(method, Map.of("filePath", filePath)));
    }

    private boolean logged(String text) {
        return ShadowLog.getLogsForTag("AdvertLoader").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void startUsesCachedEngineAndSendsConfigBeforeHomePageReady() {
        assertSame(engine, activity.getFlutterEngine());
        // Index 7 of the field list is the appName slot.
        assertEquals("college_application8", ((List<?>) dart.get(0)).get(7));
        // Everything after the config must be exactly one onHomePageReady, which shows that the
        // config was sent first.
        assertEquals(List.of("onHomePageReady"), dart.subList(1, dart.size()));
    }

    @Test
    public void startWithoutCachedEngineConfiguresItsOwn() {
        // Without a cached engine, the activity creates its own engine, and that engine must still
        // register the banner view factory.
        FlutterEngineCache.getInstance().remove("main_engine");
        FlutterEngine own = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
        assertNotSame(engine, own);
        assertNotNull(own.getPlatformViewsController().getRegistry().getFactory("f_tpl/bannerAd"));
    }

    @Test
    public void applicationRanUmengInit() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // "uminit" set to "1" in share_data shows that App.onCreate ran the Umeng init on the test
        // application.
        assertEquals("1", app.getSharedPreferences("share_data", Context.MODE_PRIVATE).getString("uminit", null));
    }

    @Test
    public void kotlinMainActivityMakesItsOwnEngine() {
        // A second activity class in another package must start and expose a non-null engine.
        assertNotNull(Robolectric.buildActivity(com.solverio.college.college_application8.MainActivity.class)
                .setup().get().getFlutterEngine());
    }

    @Test
    public void getNativeConfigCarriesResourcesBuildConfigLibraryAndAdverts() throws Exception {
        // The library config and the saved advert rows are read when the config is built, so they
        // are set before the call.
        FhLibConfig.beianCode = "ICP-1";
        new AdvertModel("chapin1", "csj").save();
        new AdvertModel("mainadmulti", "gdt").save();
        List<?> config = (List<?>) host("getNativeConfig").get(0);
        // Slots 7 to 10 are appName, version, versionCode (a Long) and isAgree.
        assertEquals(Arrays.asList("college_application8", "3.4.50", 50L, false), config.subList(7, 11));
        assertEquals("ICP-1", config.get(17));
        // Slot 32, advList, is a JSON array string; the test expects the rows in the order they
        // were saved.
        JSONArray advList = new JSONArray((String) config.get(32));
        assertEquals(2, advList.length());
        assertEquals("mainadmulti", advList.getJSONObject(1).getString("location"));
    }

    @Test
    public void setVipStatusIsKept() {
        host("setVipStatus", true);
        // The VIP flag is stored in the fh_store preferences under vip_status.
        assertTrue(activity.getSharedPreferences("fh_store", Context.MODE_PRIVATE).getBoolean("vip_status", false));
    }

    @Test
    public void adsAskTheLibraryForTheirLocations() {
        host("showHomepageInsertAd");
        host("showInterstitialAd", 2);
        // The homepage insert ad logs location mainadmulti, and interstitial position 2 logs
        // chapin2.
        assertTrue(logged("mainadmulti") && logged("chapin2"));
        // An out-of-range position comes back as a FlutterError triple with null details.
        assertEquals(Arrays.asList("INVALID_POSITION", "position must be 0-3", null), host("showInterstitialAd", 7));
        // [[status]]: a reward ad that fails to load still answers success, with status "error".
        assertEquals(List.of(List.of("error")), host("showRewardAd"));
    }

    @Test
    public void contactServiceOpensOnlineActivity() {
        // The request travels as a nested positional list of avatar, nickname and uid.
        host("contactService", List.of("a.png", "Nick", "42"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a.png Nick 42", intent.getStringExtra("avatar") + " " + intent.getStringExtra("nickname")
                + " " + intent.getStringExtra("uid"));
    }

    @Test
    public void revokePrivacyAgreementClearsUserData() {
        host("revokePrivacyAgreement");
        // The Robolectric shadow records the clearing of user data, so the test can check it.
        assertTrue(shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .isApplicationUserDataCleared());
    }

    @Test
    public void qqLoginAnswersWithQqResponseOrCancel() {
        List<?>[] reply = send("f_tpl/thirdParty", new MethodCall("qqLogin", null));
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        // No reply exists until the login activity's result is fed back.
        assertNull(reply[0]);
        // receiveResult calls onActivityResult, which has to pass the data to the pending QQ
        // listener for reply[0] to be filled.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE, "{}"));
        assertEquals(List.of("{}"), reply[0]);
        reply = send("f_tpl/thirdParty", new MethodCall("qqLogin", null));
        // A cancelled result answers with an error code, not a success.
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals("QQ_LOGIN_CANCEL", reply[0].get(0));
    }

    @Test
    public void openFileStartsViewerOrAnswersFileNotFound() throws Exception {
        // The cache dir lies under a path that the app's FileProvider exposes; a .pdf name should
        // give application/pdf.
        File file = new File(activity.getCacheDir(), "report.pdf");
        Files.write(file.toPath(), new byte[]{1});
        assertEquals(List.of(true), call("f_tpl/fileOpener", "openFile", file.getPath())[0]);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " content application/pdf",
                intent.getAction() + " " + intent.getData().getScheme() + " " + intent.getType());
        // A missing file gets its reply before any activity is started.
        assertEquals("FILE_NOT_FOUND", call("f_tpl/fileOpener", "openFile", file.getPath() + ".gone")[0].get(0));
    }

    @Test
    public void bannerViewsLoadTheirAdLocations() {
        for (String type : new String[]{"f_tpl/bannerAd", "f_tpl/homeBannerAd"}) {
            // Both view ids must be registered on the cached engine; create is called directly
            // with the activity as context and viewId 1.
            assertTrue(engine.getPlatformViewsController().getRegistry().getFactory(type)
                    .create(activity, 1, null).getView() instanceof FrameLayout);
        }
        // Each factory logs its own location: banner and homebanner.
        assertTrue(logged("loadBanner banner") && logged("loadBanner homebanner"));
    }

    @Test
    public void saveToGalleryCopiesIntoMediaStore() throws Exception {
        File file = new File(activity.getCacheDir(), "qr.png");
        Files.write(file.toPath(), new byte[]{7, 8, 9});
        assertEquals(List.of(true), saveToGallery(file.getPath()));
        try (Cursor cursor = activity.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // The last row in the images table is taken as the one just inserted.
            assertTrue(cursor.moveToLast());
            Uri uri = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, cursor.getString(cursor.getColumnIndexOrThrow(Media._ID)));
            assertArrayEquals(new byte[]{7, 8, 9}, activity.getContentResolver().openInputStream(uri).readAllBytes());
        }
        // A missing file is answered with FILE_NOT_FOUND as the error code.
        assertEquals("FILE_NOT_FOUND", saveToGallery(file.getPath() + ".gone").get(0));
    }

    private List<?> saveToGallery(String path) throws InterruptedException {
        List<?>[] reply = call("f_tpl/imageSaver", "saveToGallery", path);
        // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so posted replies get delivered; returns null if none arrives.
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply[0];
    }

    @Test
    public void backShowsTipFirstThenMovesTaskBack() {
        // Dart's SystemNavigator.pop reaches the activity as finish().
        activity.finish();
        // The first finish only shows the tip: the activity neither finishes nor moves its task
        // back.
        assertTrue(ShadowToast.showedToast("再按一次退出应用"));
        assertFalse(activity.isFinishing() || shadowOf(activity).isTaskMovedToBack());
        activity.finish();
        // The second finish moves the task to the back, and the activity stays unfinished.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
