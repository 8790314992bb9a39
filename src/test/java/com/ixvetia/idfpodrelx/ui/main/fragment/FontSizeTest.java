/*
 * Tests two font-size controls. One is a seek bar page that previews scaled text and writes the
 * system font scale, asking for the write-settings permission when the app lacks it. The other is
 * a dialog on the info page that stores a chosen scale, which MainActivity instances started later
 * pick up. openPage builds MainActivity through resume and switches tabs with MainPages.show,
 * keeping the controller so a test can pause and resume it; setWriteSettings changes the app-op
 * mode that the shadowed AppOpsManager reports for this app.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvetia.idfpodrelx.MainPages;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {

    /** Starts the app and opens the page whose tab shows the given title, as a user taps it. */
    static ActivityController<MainActivity> openPage(int title) {
        // Returning the controller rather than the activity lets a test drive pause, result
        // delivery and resume later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainPages.show(controller.get(), title);
        return controller;
    }

    private static void setWriteSettings(Context context, int mode) {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // The mode is set for this process's uid and package, so it applies to the app under test.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), context.getPackageName(), mode);
    }

    @Test
    public void seekBarScalesPreviewAndApplyWritesTheSystemScaleWithOrAfterPermission() {
        ActivityController<MainActivity> controller = openPage(R.string.tab_font);
        MainActivity activity = controller.get();
        SeekBar seekBar = activity.findViewById(R.id.nnNnNnmnNnmmmnNnN);
        TextView large = activity.findViewById(R.id.i1iIiI1iIiiIiI1iI1);
        TextView title = activity.findViewById(R.id.mmMmmnmMmMmmnmM);
        float density = activity.getResources().getDisplayMetrics().density;
        // Progress 1 stands for scale 1.0 and progress 3 for 1.3, so the bar selects a step and is
        // not the scale itself.
        assertEquals(1, seekBar.getProgress()); // system scale 1.0
        // Preview sizes are their base size in sp times the scale times the density: 16 sp at
        // scale 1.3 is 20.8 × density pixels.
        assertEquals(16f * density, large.getTextSize(), 0.01f);

        // two steps right: scale 1.3
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Each DPAD_RIGHT key press moves the bar one step.
        assertEquals(3, seekBar.getProgress());
        assertEquals(16f * 1.3f * density, large.getTextSize(), 0.01f);
        assertEquals(24f * 1.3f * density, title.getTextSize(), 0.01f);

        // no permission: the app's own dialog, whose grant button opens the write-settings screen
        setWriteSettings(activity, AppOpsManager.MODE_ERRORED);
        // Without the permission, apply shows the app's dialog instead of writing the setting.
        activity.findViewById(R.id.nnNmnNmmnNmmnnN).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.l11l11lLlllL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!ask.isShowing());
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The permission request carries the package name as the whole string of its data.
        assertEquals(activity.getPackageName(), request.getData().toString());

        // back from the screen with permission granted: the scale is written and kept on resume
        setWriteSettings(activity, AppOpsManager.MODE_ALLOWED);
        // The result is delivered between pause and resume, the order an activity goes through
        // when it returns from another screen.
        controller.pause();
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, null);
        controller.resume();
        ShadowLooper.idleMainLooper();
        // The chosen step survives the trip to the settings screen and back.
        assertEquals(3, seekBar.getProgress());
        // Another dialog, different from the permission one, is showing once the scale has been
        // written.
        assertTrue(ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());

        // with permission: apply writes at once (back to 1.0)
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        activity.findViewById(R.id.nnNmnNmmnNmmnnN).performClick();
        // With the op allowed, apply writes at once; after pause and resume the bar is back at
        // step 1 and the preview at 16 sp.
        controller.pause().resume();
        assertEquals(1, seekBar.getProgress());
        assertEquals(16f * density, large.getTextSize(), 0.01f);
    }

    @Test
    public void fontSizeDialogStoresTheScaleAndNewActivitiesComeUpWithIt() {
        MainActivity activity = openPage(R.string.tab_info).get();
        // The scale starts at 1.0, so the later 0.7 can only come from the dialog.
        assertEquals(1f, activity.getResources().getConfiguration().fontScale, 0f);
        activity.findViewById(R.id.oOOoOOOoOoOoOoOOoOooOo).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View bar = dialog.findViewById(R.id.l11l11llLllL11);
        // A width above zero shows the dialog's views have been laid out, so the touch coordinates
        // below fall inside the bar.
        assertTrue(bar.getWidth() > 0);

        // drag the thumb to about a fifth: it snaps to the nearest of the three steps, small (0.7)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 5f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, bar.getWidth() / 5f, 1, 0));
        // Confirming closes the dialog and keeps the chosen scale.
        dialog.findViewById(R.id.oOOOoOoOooOOoOOOoOO).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());

        // A new MainActivity applies the stored scale as it starts, so its configuration already
        // has 0.7.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0.7f, next.getResources().getConfiguration().fontScale, 0f);
    }
}
