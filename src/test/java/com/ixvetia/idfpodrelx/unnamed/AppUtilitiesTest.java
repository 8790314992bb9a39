/*
 * Runs the unnamed package's utility classes one at a time under Robolectric, with the application
 * context as the only shared state. Covered are file-size formatting, fortune sticks built from
 * NineStar, month lists, allow and deny string filters, SqlTimeSupport call wrappers, app-info,
 * display and image helpers, and device checks. Also covered are index stepping, a slide-in
 * animator, job work items, AIDL-style stub and proxy round trips, and a DslTabItem's badge
 * defaults and config. Several tests pin qualifiers or graphics mode through annotations, so
 * results depend on those settings.
 */
package com.ixvetia.idfpodrelx.unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.nlf.calendar.NineStar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppInfoUtils;
import unnamed.BadgeConfig;
import unnamed.CalendarMonth;
import unnamed.DisplayUtils;
import unnamed.DslTabItem;
import unnamed.FileSizeFormatter;
import unnamed.FortuneStick;
import unnamed.IAccountService;
import unnamed.ImageUtils;
import unnamed.Month;
import unnamed.RomChecker;
import unnamed.RootDetector;
import unnamed.SlideInAnimator;
import unnamed.SqlTimeSupport;
import unnamed.StringFilter;
import unnamed.StringFilters;
import unnamed.StringResources;
import unnamed.SyncCallback;
import unnamed.WorkItemFactory;

/** The app's utilities in unnamed/. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilitiesTest {
    /**
     * Robolectric's application, used where resources, package info or display metrics are needed.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileSizeFormatterStepsUpUnitsAboveNineHundred() {
        FileSizeFormatter formatter = FileSizeFormatter.INSTANCE;
        // unit symbols and decimal patterns are hidden strings (""): the number stands alone and
        // DecimalFormat("") prints every digit
        assertEquals("500", formatter.format(500, false));
        // 1500 is above 900, so it steps up one unit: 1500 / 1024 = 1.46484375, printed in full.
        assertEquals("1.46484375", formatter.format(1500, false));
        // 2048 / 1024 = 2, and with true a space follows the number.
        assertEquals("2 ", formatter.format(2048, true));
        // 5 × 1024³ = 5368709120 is divided by 1024 three times, to 5, before it is no longer
        // above 900.
        assertEquals("5", formatter.format(5L * 1024 * 1024 * 1024, false));
        // Zero gives an empty string rather than "0".
        assertEquals("", formatter.format(0, false));
        // format$default is the Kotlin default-argument bridge; mask 2 marks the second parameter
        // as defaulted, and the trailing space shows that default behaves like true.
        assertEquals("500 ", FileSizeFormatter.format$default(formatter, 500, false, 2, null));
    }

    @Test
    public void fortuneStickHandsOnTheNineStarVerses() {
        FortuneStick stick = FortuneStick.fromIndex(4);
        assertEquals(4, stick.getIndex());
        // The stick keeps index 4 and takes its verse from NineStar index 4's getSongInTaiYi.
        assertEquals(NineStar.fromIndex(4).getSongInTaiYi(), stick.getVerseText());
        // the position name is a hidden string (""), which the lunar table does not know
        assertNull(stick.getLineElementName());
    }

    @Test
    public void monthHoldsAYearOfTwelveMonths() {
        Month year = Month.of(2024);
        List<CalendarMonth> months = year.getMonthList();
        assertEquals(12, months.size());
        // toString gives the year, a dash and the month number 1 to 12, with no zero padding.
        assertEquals("2024-1", months.get(0).toString());
        assertEquals("2024-12", months.get(11).toString());
        // For a Month made by of(2024), plusMonths(2) makes getMonth return 2026, so the step adds
        // straight to the value passed to of.
        assertEquals(2026, year.plusMonths(2).getMonth());
        // 1,000,000,000,000 ms after the epoch falls in September 2001, so fromDate gives 2001.
        assertEquals(2001, Month.fromDate(new java.util.Date(1_000_000_000_000L)).getMonth());
    }

    @Test
    public void stringFiltersAllowAndDenyByName() {
        // The whitelist accepts only the names listed, in any order, and the blacklist accepts
        // every name except those listed.
        StringFilter allow = StringFilters.whitelist("b", "a");
        StringFilter deny = StringFilters.blacklist("a");
        assertTrue(allow.accepts("a"));
        assertFalse(allow.accepts("c"));
        assertFalse(deny.accepts("a"));
        assertTrue(deny.accepts("c"));
        // An ArrayFilter given null arrays accepts nothing.
        assertFalse(new StringFilters.ArrayFilter(null, null).accepts("a"));
    }

    @Test
    public void sqlTimeSupportRunsCallsWhenJavaSqlIsPresent() {
        // The JVM test runtime includes java.sql, so the flag is true and the calls below run.
        assertTrue(SqlTimeSupport.sqlTimeAvailable);
        assertEquals(Integer.valueOf(3), SqlTimeSupport.applyFunction(String::length, "abc"));
        assertEquals("ab", SqlTimeSupport.applyBiFunction(String::concat, "a", "b"));
        // A checked IOException thrown inside callIfAvailable comes back wrapped in a
        // RuntimeException, with the original as its cause.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> SqlTimeSupport.callIfAvailable(() -> { throw new java.io.IOException("x"); }));
        assertTrue(e.getCause() instanceof java.io.IOException);
    }

    @Test
    public void appInfoUtilsReadsVersionAndFallsBackForTheChannel() throws Exception {
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        assertEquals(version, AppInfoUtils.getVersionName(context));
        // no channel block in the APK and no meta-data: the fallback is a hidden string ("")
        assertEquals("", AppInfoUtils.getChannel(context));
        // Both inputs start with 138, so "138" fails only on length, while the 11-digit
        // "13800138000" passes.
        assertTrue(AppInfoUtils.matchesPrefixAndLength("13800138000"));
        assertFalse(AppInfoUtils.matchesPrefixAndLength("138"));
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xxhdpi")
    public void displayAndImageUtilsConvertSizes() {
        // xxhdpi means density 3, so 10 dp is 30 px, and 30 px converts back to 10 dp.
        assertEquals(30, DisplayUtils.dp2px(context, 10));
        assertEquals(10, DisplayUtils.px2dp(context, 30));
        Bitmap red = ImageUtils.INSTANCE.copyToBitmap(new ColorDrawable(Color.RED));
        // A ColorDrawable has no intrinsic size, and copyToBitmap still gives a 1-pixel-wide
        // bitmap.
        assertEquals(1, red.getWidth());
        // Scaling 10x20 to 5x5 does not keep the aspect ratio.
        Bitmap scaled = ImageUtils.INSTANCE.scaleBitmap(Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888), 5, 5);
        assertEquals(5, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
        // the path commands and the split pattern are hidden strings: no command is known
        assertThrows(RuntimeException.class,
                () -> ImageUtils.INSTANCE.buildPathFromData("M 0 0", new android.graphics.Path()));
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void deviceCheckersAnswerUnderTheSandbox() {
        // the lists of root paths and commands were lost: nothing is found, nothing throws
        assertFalse(RootDetector.isRooted());
        // The xlarge screen qualifier makes the tablet check report true.
        assertTrue(RomChecker.isTabletCached(context));
        // the system service name is a hidden string: no AppOpsManager, so no overlay permission
        assertFalse(RomChecker.canDrawOverlays(context));
        assertFalse(RomChecker.isOldRomVersion());
    }

    @Test
    public void stringResourcesStepBackInTheirCycles() {
        // prevDigitIndex steps back one within ten, 10 giving 9 and 1 giving 0, and prevMonthIndex
        // steps within twelve, 24 giving 11 and 5 giving 4.
        assertEquals(9, StringResources.prevDigitIndex(10));
        assertEquals(0, StringResources.prevDigitIndex(1));
        assertEquals(11, StringResources.prevMonthIndex(24));
        assertEquals(4, StringResources.prevMonthIndex(5));
    }

    @Test
    public void slideInAnimatorRisesFromTheViewsHeight() {
        View view = new View(context);
        // The measured height of 80 becomes the distance the view slides.
        view.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        Animator[] animators = new SlideInAnimator().createAnimators(view);
        ObjectAnimator animator = (ObjectAnimator) animators[0];
        assertEquals("translationY", animator.getPropertyName());
        assertEquals(400, animator.getDuration());
        // At fraction 0 the view sits 80 px below its place, its full height, and the animation
        // rises from there over 400 ms.
        animator.setCurrentFraction(0f);
        assertEquals(80f, view.getTranslationY(), 0.01f);
    }

    @Test
    public void workItemFactoryWrapsTheIntent() {
        Intent intent = new Intent("x");
        JobWorkItem item = WorkItemFactory.createWorkItem(intent);
        // The work item holds the very Intent passed in.
        assertSame(intent, item.getIntent());
    }

    @Test
    public void accountServiceBinderDeliversCallsThroughTheProxy() throws Exception {
        List<Object> got = new ArrayList<>();
        SyncCallback.SyncCallbackStub sync = new SyncCallback.SyncCallbackStub() {
            @Override public void cancel() { got.add("cancel"); }
            // The stub records a cancel and the insert count of each result, so the list shows
            // what reached it and in which order.
            @Override public void reportResult(SyncResult result) { got.add(result.stats.numInserts); }
        };
        IAccountService.Stub service = new IAccountService.Stub() {
            @Override public void sendCallback(android.content.ISyncAdapterUnsyncableAccountCallback cb) { }
            @Override public void sendResponse(SyncCallback cb) { got.add(cb); }
            @Override public void sendCallbackWithAccount(SyncCallback cb, String authority, Account account, Bundle extras) {
                got.add(authority + "/" + account.name + "/" + extras.getInt("n"));
            }
        };
        Bundle extras = new Bundle();
        extras.putInt("n", 7);
        // Each proxy call is written into a Parcel and dispatched through the stub's onTransact;
        // the callback passed in arrives as the same object because its binder is local.
        IAccountService proxy = new IAccountService.Stub.Proxy(service);
        proxy.sendCallbackWithAccount(sync, "auth", new Account("me", "t"), extras);
        proxy.sendResponse(sync);
        SyncResult result = new SyncResult();
        result.stats.numInserts = 3;
        new SyncCallback.SyncCallbackStub.Proxy(sync).reportResult(result);
        new SyncCallback.SyncCallbackStub.Proxy(sync).cancel();
        // The expected list is the call order: authority, account name and extra joined, then the
        // callback itself, then 3 as a long, then the cancel.
        assertEquals(Arrays.asList("auth/me/7", sync, 3L, "cancel"), got);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dslTabItemTakesTheBadgeDefaultsAndAppliesAConfig() {
        // the app's resources define none of the badge attributes: every value is the default
        DslTabItem item = new DslTabItem();
        // A null attribute set leaves every badge value at its default.
        item.initAttrs(context, null);
        assertEquals(Color.RED, item.getBadgeSolidColor());
        assertEquals(Color.RED, item.getBadgeConfig().getSolidColor());
        assertEquals(Color.WHITE, item.getBadgeTextColor());
        // The item's circle radius follows the radius held by its badge config.
        assertEquals(item.getBadgeConfig().getCircleRadius(), item.getBadgeCircleRadius());
        assertNull(item.getTabText());

        BadgeConfig config = new BadgeConfig();
        config.setBadgeText("9");
        config.setSolidColor(Color.BLUE);
        config.setPaddingLeft(7);
        // applyBadgeConfig copies the text, fill colour and left padding onto the item.
        item.applyBadgeConfig(config);
        assertEquals("9", item.getBadgeText());
        assertEquals(Color.BLUE, item.getBadgeSolidColor());
        assertEquals(7, item.getBadgePaddingLeft());

        // a host fading the badge: the alpha holds through the colours it draws with
        item.setBounds(0, 0, 40, 40);
        item.setAlpha(128);
        item.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // An alpha of 128 set before drawing is still on the paint after draw.
        assertEquals(128, item.paint.getAlpha());
    }
}
