package com.ixvetia.idfpodrelx.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.amap3dmodeltile.AMap3DModelTileProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.AdApiClient;
import unnamed.AdManager;
import unnamed.AdStateCallback;
import unnamed.AdViewProvider;
import unnamed.BuildersKt;
import unnamed.ForegroundTracker;
import kotlin.jvm.functions.Function2;
import unnamed.GlobalScope;

@RunWith(RobolectricTestRunner.class)
public class AdsAndProvidersTest {
    private static final class Log implements AdStateCallback {
        final StringBuilder events = new StringBuilder();

        @Override
        public void onShow() {
            events.append("show ");
        }

        @Override
        public void onClose() {
            events.append("close ");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialAndRewardLoadShowAndReachTheCallback() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Log interstitial = new Log();
        AdManager.instance.loadInterstitial(activity, "interstitial", interstitial);
        assertEquals("", interstitial.events.toString());
        idle();
        assertEquals("show close ", interstitial.events.toString());

        Log reward = new Log();
        AdManager.instance.loadRewardVideo(activity, "reward", reward);
        idle();
        assertEquals("show close ", reward.events.toString());

        // the first show switched auto-show off: an ad that has to load first is not shown, the callback hears nothing
        Log later = new Log();
        AdManager.instance.loadInterstitial(activity, "interstitial", later);
        idle();
        assertEquals("", later.events.toString());

        // the shows preloaded the next ads (placement ids from the app's table: "" as its strings are hidden);
        // an ad that is ready is shown by the show task one second later
        Log ready = new Log();
        AdManager.instance.loadInterstitial(activity, "", ready);
        idle();
        assertEquals("", ready.events.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("show close ", ready.events.toString());
    }

    @Test
    public void nativeAdCellHasItsTitleIconBodyAndAction() {
        AdViewProvider provider = new AdViewProvider();
        BaseViewHolder holder = new BaseViewHolder(provider.createView(new FrameLayout(RuntimeEnvironment.getApplication())));
        assertTrue(provider.getTitleView(holder) instanceof TextView);
        assertTrue(provider.getIconView(holder) instanceof ImageView);
        assertTrue(provider.getBodyView(holder) instanceof TextView);
        assertEquals("Open", ((Button) provider.getActionView(holder)).getText().toString());
    }

    @Test
    public void tileProviderSettingsGoThroughTheResolver() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String authority = "com.ixvetia.idfpodrelx.amap3dmodeltile";
        Uri settingA = Uri.parse("content://" + authority + "/setting_a");
        // the provider's own paths are hidden strings (""), so no URI of its authority matches
        assertThrows(IllegalArgumentException.class, () -> resolver.query(settingA, null, null, null, null));

        AMap3DModelTileProvider.URI_MATCHER.addURI(authority, "setting_a", AMap3DModelTileProvider.SETTING_A_CODE);
        ContentValues on = new ContentValues();
        on.put("", true);
        assertEquals(1, resolver.update(settingA, on, null, null));
        assertEquals(1, readSetting(resolver, settingA));
        ContentValues off = new ContentValues();
        off.put("", false);
        resolver.insert(settingA, off);
        assertEquals(0, readSetting(resolver, settingA));
    }

    private static int readSetting(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(cursor.getColumnIndexOrThrow(""));
        }
    }

    @Test
    public void foregroundTrackerFollowsStartedActivitiesButCannotReadTheScreenState() {
        ForegroundTracker.INSTANCE.register(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        assertTrue(ForegroundTracker.INSTANCE.isForeground());
        controller.stop();
        assertEquals(false, ForegroundTracker.INSTANCE.isForeground());
        // the power service's name is a hidden string (""): there is no such service, so a resume fails;
        // that is why App does not register the tracker
        assertThrows(NullPointerException.class, () -> controller.start().resume());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deviceInfoUploadPostsToTheConfiguredServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StringBuilder received = new StringBuilder();
        server.createContext("/device", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            received.append(exchange.getRequestMethod()).append(' ').append(body.toString(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            AdApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Class<?> upload = Class.forName("com.xiaomi.mipush.sdk.NotificationClickedActivity$uploadDeviceInfo$1");
            java.lang.reflect.Constructor<?> constructor = upload.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            BuildersKt.launch(GlobalScope.INSTANCE, (Function2) constructor.newInstance((Object) null));
            idle();
            assertTrue(received.toString(), received.toString().startsWith("POST brand="));
            assertTrue(received.toString(), received.toString().endsWith("&flag=false"));
        } finally {
            server.stop(0);
        }
    }
}
