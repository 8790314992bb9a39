/*
 * Drives the partner-app page and the daily tools page of MainActivity under Robolectric, opening
 * each through MainPages.open and tapping rows bound by the row helper. The partner test checks
 * the grid's column count, VestJumpAppFragment.checkInstalled for present, absent and null-context
 * cases, and what a tile tap does. openTool finds a tool by its target activity in
 * DailyToolsFragment.TOOLS, taps that row, checks the Intent fired and launches the activity from
 * it. The tool test then checks each tool screen's items, sound playback, installed-app listing
 * and flash animation lifecycle. The field helper reads private members through reflection.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.MainPages;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.VestJumpApp;
import com.ixvetia.idfpodrelx.ui.main.activity.ElectricityGuideActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.InstalledAppsActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.MainActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.ShiningTextActivity;
import com.ixvetia.idfpodrelx.ui.main.activity.SleepSoundsActivity;
import com.ixvetia.idfpodrelx.ui.main.adapter.VestJumpAppAdapter;
import com.ixvetia.idfpodrelx.views.FlashButton;
import com.ixvetia.idfpodrelx.views.ShiningFontView;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class PartnerAppsAndToolsTest {
    /**
     * getDeclaredField looks only at the owner's exact runtime class, not its superclasses, so the
     * name must be declared there or NoSuchFieldException is thrown.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * A RecyclerView gets no layout pass here on its own, so the helper scrolls, measures and lays
     * it out at 1080x1920 to bind the row; an unbound position gives a null holder and this line
     * would throw.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void partnerGridOpensInstalledAppsOnlyElseToasts() throws Exception {
        MainActivity main = MainPages.open(R.string.tab_vest_jump_app);
        VestJumpAppFragment page = null;
        // The last matching fragment wins; if none matches, page stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VestJumpAppFragment) page = (VestJumpAppFragment) f;
        }
        RecyclerView primary = page.requireView().findViewById(R.id.recycler_primary);
        RecyclerView secondary = page.requireView().findViewById(R.id.recycler_secondary);
        assertEquals(4, ((GridLayoutManager) primary.getLayoutManager()).getSpanCount());
        assertEquals(0, primary.getAdapter().getItemCount()); // the code's lists are empty
        assertEquals(0, secondary.getAdapter().getItemCount());

        // checkInstalled reports the app's own package as installed, an unknown package as absent,
        // and returns false instead of throwing when the context is null.
        assertTrue(VestJumpAppFragment.checkInstalled(page, main, main.getPackageName()));
        assertFalse(VestJumpAppFragment.checkInstalled(page, main, "com.example.absent"));
        assertFalse(VestJumpAppFragment.checkInstalled(page, null, main.getPackageName()));

        // a tile built here, tapped through the page's own click: the package it checks is hidden (""), so it toasts
        Function1<? super VestJumpApp, unnamed.Unit> click = (Function1) field(primary.getAdapter(), "onAppClick");
        primary.setAdapter(new VestJumpAppAdapter(Collections.singletonList(new VestJumpApp(R.drawable.ic_tool_apps, "Maps", "https://example.com")), click));
        View tile = row(primary, 0);
        assertEquals("Maps", text(tile, R.id.llLllLl1l11lLllL));
        tile.performClick();
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // No started activity, together with the toast, shows the tap took the not-installed
        // branch instead of launching anything.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static <T extends Activity> T openTool(Class<T> type) {
        MainActivity main = MainPages.open(R.string.tab_daily_tools);
        // Stays -1 if no tool targets the class, and row would then fail on the missing holder.
        int index = -1;
        for (int i = 0; i < DailyToolsFragment.TOOLS.size(); i++) {
            // Classes are compared by identity; with duplicates the last matching entry is used.
            if (DailyToolsFragment.TOOLS.get(i).getTargetActivity() == type) index = i;
        }
        row(main.findViewById(R.id.daily_tools_list), index).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The tool activity is built from this same Intent, so anything the page put into it
        // reaches the tool as in a real launch.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void eachToolOpensFromTheDailyToolsPageWithItsItems() throws Exception {
        RecyclerView guide = openTool(ElectricityGuideActivity.class).findViewById(R.id.tool_list);
        // The guide has eight rows; rows 0, 4 and 7 are each read from their own text view id.
        assertEquals(8, guide.getAdapter().getItemCount());
        assertEquals("Beijing", text(row(guide, 0), R.id.l1lLllllLlL11));
        assertEquals("Refrigerator", text(row(guide, 4), R.id.nmmnnnmnNnNnNmn));
        assertEquals("Off-peak hours", text(row(guide, 7), R.id.mmMmmnmMmMmmnmM));

        // Every data source reports a 500 ms duration with no preparation delay, so the shadow
        // player can be prepared and started without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        SleepSoundsActivity sleep = openTool(SleepSoundsActivity.class);
        RecyclerView sounds = sleep.findViewById(R.id.tool_list);
        assertEquals(2, sounds.getAdapter().getItemCount());
        row(sounds, 1).performClick();
        // The tap on the second sound must start the activity's private player, read here by
        // reflection.
        MediaPlayer player = (MediaPlayer) field(sleep, "player");
        assertTrue(player.isPlaying());

        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.nonLocalizedLabel = "Other app";
        // Adds one package to the shadow package manager, so the installed list holds the app
        // itself plus this one, giving two rows.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        RecyclerView apps = openTool(InstalledAppsActivity.class).findViewById(R.id.tool_list);
        assertEquals(2, apps.getAdapter().getItemCount());
        boolean shown = false;
        // The test does not rely on row order, so it checks both rows for the label.
        for (int i = 0; i < 2; i++) shown |= "Other app".equals(text(row(apps, i), R.id.nmnnNmnNmnNnmnNn));
        assertTrue(shown);

        ViewGroup content = openTool(ShiningTextActivity.class).findViewById(android.R.id.content);
        // The content frame's first child must itself have the ShiningFontView as its first child.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof ShiningFontView);
        // Robolectric ends an endless animation after two rounds, which an idle runs at once: here frames wait for the clock
        ShadowChoreographer.setPaused(true);
        try {
            // Built while frames are paused, this instance's flash only moves as the looper clock
            // is advanced.
            ActivityController<ShiningTextActivity> shining = Robolectric.buildActivity(ShiningTextActivity.class).setup();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            FlashButton flash = shining.get().findViewById(R.id.flash_button);
            // isRunning is a static accessor taking the button to check.
            assertTrue(FlashButton.isRunning(flash));
            shining.pause().stop().destroy(); // the endless flash ends with its screen
            assertFalse(FlashButton.isRunning(flash));
            flash.setRepeatCount(0); // a flash of set repeats ends by itself and can start again
            flash.startFlash();
            // Two seconds of clock is enough for a flash with no repeats to finish, after which it
            // reports not running.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertFalse(FlashButton.isRunning(flash));
            flash.startFlash();
            assertTrue(FlashButton.isRunning(flash));
        } finally {
            // Unpauses frames even on failure, so later tests' animations run normally.
            ShadowChoreographer.setPaused(false);
        }
    }
}
