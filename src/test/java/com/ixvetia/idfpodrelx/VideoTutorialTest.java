package com.ixvetia.idfpodrelx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melvono.service.JTransitActivity;

import com.ixvetia.idfpodrelx.entity.DanceBean;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.Repository;
import videoapi.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTutorialTest {
    @Before
    public void startServer() throws Exception {
        VideoApiServer.start();
    }

    @Test
    public void tabShowsServerListAndTapPlaysTheVideo() throws Exception {
        MainActivity activity = openTutorials();
        RecyclerView list = activity.findViewById(R.id.rv_videos);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(12, list.getAdapter().getItemCount()); // the data file's videos: the tab's name is "" (hidden)
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.llLl1lL1lLllLlLll);
        assertEquals("Morning warm-up", firstTitle.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JTransitActivity.class.getName(), intent.getComponent().getClassName());
        DanceBean bean = (DanceBean) intent.getSerializableExtra("");
        assertEquals("Square dance basics", bean.getTitle());
        assertTrue(bean.getUrl(), bean.getUrl().matches("http://127\\.0\\.0\\.1:\\d+/video/2\\.mp4"));

        JTransitActivity player = Robolectric.buildActivity(JTransitActivity.class, intent).setup().get();
        ViewGroup playerView = player.findViewById(R.id.video_player);
        ShadowVideoView video = shadowOf(find(playerView, VideoView.class));
        assertEquals(bean.getUrl(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(bean.getTitle(), find(playerView, TextView.class).getText().toString());

        player.videoPlayer.getFullscreenButton().performClick();
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, playerView.getLayoutParams().height);
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void failedRequestShowsTheEmptyState() throws Exception {
        Repository.baseUrl = "http://127.0.0.1:1/api/"; // nothing listens there
        MainActivity activity = openTutorials();
        View empty = activity.findViewById(R.id.layout_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_videos).getVisibility());
    }

    @Test
    public void aLateAnswerForAnEarlierTabLeavesTheSelectedTabsList() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch lateSent = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/api/dance/list", exchange -> {
            boolean byName = exchange.getRequestURI().getRawQuery().contains("name=");
            if (byName) {
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            String dance = "{\"id\":1,\"resName\":\"d\",\"poster\":\"p\",\"videoUrl\":\"v\",\"type\":\"t\"}";
            String list = byName ? dance : dance + "," + dance;
            byte[] body = ("{\"code\":200,\"data\":{\"total\":2,\"list\":[" + list + "]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            if (byName) lateSent.countDown();
        });
        server.start();
        try {
            Repository.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
            MainActivity activity = openTutorials(); // the first tab asks by name; its answer is held back
            RecyclerView list = activity.findViewById(R.id.rv_videos);
            activity.findViewById(R.id.tv_tab_fourth).performClick(); // the last tab asks for all videos
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            release.countDown();
            assertTrue(lateSent.await(5, TimeUnit.SECONDS));
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    private static MainActivity openTutorials() {
        MainActivity activity = MainPages.open(R.string.tab_video_tutorial);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
