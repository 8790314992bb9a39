/*
 * Walks the tool entries of the life assistant tab. Each click on MainActivity's page may start a
 * tool activity, show a permission dialog or throw, and the tests then build the started activity
 * against Robolectric shadows of the camera, the audio recorder and toasts. clickEntry creates
 * MainActivity on first use and then reuses it, so getNextStartedActivity always reads that one
 * activity's queue of started intents. declareAndGrant both lists a permission as requested in the
 * package info and grants it, because the check counts a permission only when it is declared.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvetia.idfpodrelx.MainPages;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;
import com.ixvetia.idfpodrelx.views.ProtractorView;
import com.jaygoo.widget.RangeSeekBar;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.component.UmengNotificationClickActivity;
import com.umeng.message.notify.UPushMessageNotifyActivity;
import com.xiaomi.mipush.sdk.BridgeActivity;

import io.rong.push.notification.RongBridgeActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifeAssistantFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** Starts the app, switches to the Tools tab and clicks one entry; returns the screen it starts, if any. */
    private Intent clickEntry(int id) {
        // JUnit creates a new test instance for each test, so each test gets its own MainActivity.
        if (main == null) {
            main = MainPages.open(R.string.tab_life_assistant);
        }
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Null means the click started nothing, as happens when a permission dialog is shown
        // instead.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The fragment checks a permission whose name is hidden (""): PermissionUtils counts it only when the manifest declares it. */
    private void declareAndGrant(String permission) {
        // The requested list is replaced by this single permission, so any permission declared
        // earlier in the same test no longer appears in it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[] {permission};
        shadowOf(app).grantPermissions(permission);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void entriesOpenTheirTools() {
        Intent level = clickEntry(R.id.ll_screen_capture);
        assertEquals(ScreenCaptureRequestActivity.class.getName(), level.getComponent().getClassName());
        // Finding the level view shows that the layout inflated.
        assertNotNull(Robolectric.buildActivity(ScreenCaptureRequestActivity.class, level).setup().get().findViewById(R.id.level_view));

        // Both rulers take their paint colours from hidden strings: Color.parseColor("") (charAt(0)) stops the screen inflating.
        for (int id : new int[] {R.id.ll_mb_common, R.id.ll_notification_click}) {
            Intent ruler = clickEntry(id);
            Class<?> screen = id == R.id.ll_mb_common ? MBCommonActivity.class : UmengNotificationClickActivity.class;
            assertEquals(screen.getName(), ruler.getComponent().getClassName());
            Throwable error = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), ruler).setup());
            // Walks down to the innermost cause, so the check does not depend on how many
            // exceptions wrap the failure during launch.
            while (error.getCause() != null) {
                error = error.getCause();
            }
            // Passing error.toString() as the message shows the real cause if its type differs.
            assertTrue(error.toString(), error instanceof StringIndexOutOfBoundsException);
        }

        // For this entry only the target of the intent is checked.
        assertEquals(UPushMessageNotifyActivity.class.getName(), clickEntry(R.id.ll_push_notify).getComponent().getClassName());

        // The scanner: the button starts a scan; a stop takes effect when the running sweep ends.
        Intent scan = clickEntry(R.id.ll_rong_bridge);
        assertEquals(RongBridgeActivity.class.getName(), scan.getComponent().getClassName());
        RongBridgeActivity scanner = Robolectric.buildActivity(RongBridgeActivity.class, scan).setup().get();
        Button button = scanner.findViewById(R.id.scan_button);
        // The first click starts a scan and the button switches to its stop label.
        button.performClick();
        assertEquals(scanner.getString(R.string.scan_stop), button.getText().toString());
        button.performClick();
        // Four seconds of looper time must cover the sweep that is running; if it took longer, the
        // label would still read stop.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(scanner.getString(R.string.scan_start), button.getText().toString());

        // The flashlight asks getSystemService for a hidden name (""): no CameraManager comes back, and opening fails.
        assertThrows(NullPointerException.class, () -> clickEntry(R.id.ll_flash_light));
    }

    @Test
    public void magnifierTurnsTheTorchOnAndTheSliderZooms() {
        // Without the permission (a hidden name): a dialog, then the request is denied and a toast (text hidden) shows.
        assertNull(clickEntry(R.id.ll_bridge));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("", ShadowToast.getTextOfLatestToast());

        // Registers one back camera under id "0", with a flash and a maximum digital zoom of 5,
        // which the magnifier needs to turn on the torch and to bound its zoom.
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 5f);
        shadowOf(cameras).addCamera("0", back);
        declareAndGrant("");
        // With the permission declared and granted, the same entry now starts the magnifier.
        Intent open = clickEntry(R.id.ll_bridge);
        assertEquals(BridgeActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<BridgeActivity> controller = Robolectric.buildActivity(BridgeActivity.class, open).setup();
        // Idling runs the camera setup posted during creation before the torch state is checked.
        ShadowLooper.idleMainLooper();
        BridgeActivity magnifier = controller.get();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // The maximum zoom ratio comes from the camera characteristic set above.
        assertEquals(5f, magnifier.getMaxZoomRatio(), 0f);
        RangeSeekBar slider = magnifier.findViewById(R.id.zoom_seek_bar);
        // Released half way along: 0.5 of the layout's 0..1 range, half way up the camera's 1..5 zoom.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getProgressLeft(), 0f);
        touch(slider, MotionEvent.ACTION_UP, slider.getProgressLeft() + slider.getProgressWidth() / 2f, 0f);
        assertEquals(3f, magnifier.cameraInfo.getZoomState().getValue().getZoomRatio(), 1e-6f);
        // Taking the activity through pause, stop and destroy turns the torch off.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void protractorMeasuresFreezesAndResets() {
        UPushMessageNotifyActivity activity = Robolectric.buildActivity(UPushMessageNotifyActivity.class,
                clickEntry(R.id.ll_push_notify)).setup().get();
        ProtractorView protractor = activity.findViewById(R.id.iiI1i1iIiiiI11iI);
        TextView angle = activity.findViewById(R.id.nnNmnNnNnNnnnNnNnm);
        Button toggle = activity.findViewById(R.id.mnmmmMmnmmMmMmMmM);

        // Before the toggle is pressed, a touch leaves the angle text empty.
        touch(protractor, MotionEvent.ACTION_DOWN, protractor.getWidth() / 2f, 0f);
        assertEquals("", angle.getText().toString());

        toggle.performClick();
        assertTrue(activity.measuring);
        touch(protractor, MotionEvent.ACTION_DOWN, protractor.getWidth() / 2f, 0f);
        // The top centre reads 90 and the bottom-right corner reads 0, which fits an angle
        // measured from the right-hand horizontal about a pivot on the bottom edge.
        assertEquals("90", angle.getText().toString());
        touch(protractor, MotionEvent.ACTION_MOVE, protractor.getWidth(), protractor.getHeight());
        assertEquals("0", angle.getText().toString());

        // The toggle runs through three states: the first press starts measuring, the second
        // freezes the reading and the third resets.
        toggle.performClick();
        assertTrue(activity.frozen);
        // While frozen, a new touch leaves the last angle, 0, in place.
        touch(protractor, MotionEvent.ACTION_DOWN, protractor.getWidth() / 2f, 0f);
        assertEquals("0", angle.getText().toString());

        toggle.performClick();
        assertFalse(activity.measuring || activity.frozen);
        // Reset clears both flags and the reading.
        assertEquals("", angle.getText().toString());
    }

    @Test
    public void soundLevelNeedsThePermissionThenReadsTheMicrophone() {
        // Without the permission no tool starts; the dialog's OK button closes it and still starts
        // nothing.
        assertNull(clickEntry(R.id.ll_notify_click));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        declareAndGrant("");
        // The microphone permission is granted as well as the declared one before the entry is
        // clicked.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent open = clickEntry(R.id.ll_notify_click);
        assertEquals(UmengNotifyClickActivity.class.getName(), open.getComponent().getClassName());
        AtomicInteger reads = new AtomicInteger();
        // The fake source counts reads and writes a full-scale sample into each buffer it fills.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                reads.incrementAndGet();
                data[offset] = Short.MAX_VALUE;
                return size;
            }
        });
        ActivityController<UmengNotifyClickActivity> screen = Robolectric.buildActivity(UmengNotifyClickActivity.class, open).setup();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // At least four reads within 200 ms of idled looper time show that sampling repeats while
        // the screen is resumed.
        assertTrue(reads.get() >= 4);
        screen.pause();
        int afterPause = reads.get();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The count stays the same after pause, so sampling stops when the screen pauses.
        assertEquals(afterPause, reads.get());
    }
}
