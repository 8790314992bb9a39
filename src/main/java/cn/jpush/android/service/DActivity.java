/*
 * A base activity that scales text by a stored font scale and can restart the app. The scale is
 * read from MMKV at construction and passed to FontScaler when the base context is attached. An
 * ActivityFontScale helper is then created, which getResources consults and onResume refreshes.
 * setFontScale1 updates the value and pushes it to the helper.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;

import unnamed.ActivityFontScale;
import unnamed.FontScaler;
import unnamed.Preconditions;

public class DActivity extends AppCompatActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * Read at construction, before attachBaseContext runs, so the base context gets the stored
     * value; 1f is used when MMKV has no entry for the key.
     */
    private float fontScale = MMKV.defaultMMKV().getFloat(decodeString(new byte[]{}, new byte[]{}), 1f);
    @Nullable
    private ActivityFontScale textSizeHelper;
    /**
     * xorBytes overwrites the passed data array, and the result is read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] keys) {
        byte[] res = xorBytes(data, keys);
        return new String(res, StandardCharsets.UTF_8);
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the launcher activity in a fresh task; the process exits
     * even when no launch intent exists.
     */
    public static final void relaunchAndExit(Context app) {
        Preconditions.checkParameterIsNotNull(app, decodeString(new byte[]{}, new byte[]{}));
        Intent launchIntent = app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(launchIntent);
        }
        System.exit(0);
    }
    /**
     * XORs in place, cycling the key, and returns the same array; keybytes must be non-empty
     * whenever data is. With a two-byte key and five data bytes, j runs 0,1,0,1,0.
     */
    public static byte[] xorBytes(byte[] data, byte[] keybytes) {
        int length1 = data.length;
        int length2 = keybytes.length;
        int i = 0;
        int j = 0;
        // The two name lengths cancel, so each index of data is visited once.
        while (i < length1 + DActivity.class.getName().length() - DActivity.class.getName().length()) {
            if (j >= length2) {
                j = 0;
            }
            // 做异或运算
            data[i] = (byte) ((data[i] ^ keybytes[j]) & 0xff);
            i++;
            j++;
        }
        return data;
    }

    @Override
    public void attachBaseContext(@Nullable Context newBase) {
        getTAG();
        new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(fontScale);

        super.attachBaseContext( FontScaler.createScaledContext(
                newBase,fontScale
        ));
        textSizeHelper = (new ActivityFontScale(this));
    }
    public final float getFontScale() {
        return this.fontScale;
    }

    /**
     * Returns the resources scaled by the text size helper when it provides them.
     */
    @Override
    @NonNull
    public Resources getResources() {
        getTAG();
        new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(fontScale);



        Resources resources = super.getResources();
        ActivityFontScale fontScale = this.textSizeHelper;
        // When the helper is absent or returns null, the unscaled resources from super are used.
        Resources scaleResources = fontScale != null ? fontScale.scaleResources(super.getResources()) : null;
        if (scaleResources == null) {
            scaleResources = resources;
            Preconditions.checkExpressionValueIsNotNull(scaleResources, decodeString(new byte[]{}, new byte[]{}));

        }
        return scaleResources;
    }




    public String getTAG() {
        return TAG;
    }

    @Nullable
    public final ActivityFontScale getTextSizeHelper() {
        return this.textSizeHelper;
    }

    public final void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * A null context gives null, and an equal scale returns the same context; only a differing
     * value, such as 1.0 against 1.3, creates a new configuration context.
     */
    public final Context applyFontScale(Context context, float f) {
        if (context == null) {
            return null;
        }
        Configuration configuration = context.getResources().getConfiguration();
        Preconditions.checkExpressionValueIsNotNull(configuration, decodeString(new byte[]{}, new byte[]{}));
        if (configuration.fontScale != f) {
            configuration.fontScale = f;
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initImmersionBar();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityFontScale fontScale = this.textSizeHelper;
        if (fontScale != null) {
            fontScale.refresh();
        }
    }
    public void restartApp(@NonNull Context context) {
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));

       // The Handler binds to the calling thread's looper, so this needs a looper thread; the exit
       // runs 200 ms later.
       new Handler().postDelayed(() -> relaunchAndExit(context),200);
    }

    /**
     * Stores the value only; the helper keeps its old scale.
     */
    public final void setFontScale(float fontScale) {
        this.fontScale =fontScale;
    }
    public final void setFontScale1(float fontScale1) {
        getTAG();
        new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(fontScale1);
        // Assigns the field; the local declared next shadows the name, so the helper receives the
        // value just set.
        fontScale = fontScale1;
        ActivityFontScale fontScale = this.textSizeHelper;
        if (fontScale != null) {
            fontScale.setScale(this.fontScale);
        }
    }

    public final void setTextSizeHelper(@Nullable ActivityFontScale e) {
        this.textSizeHelper = e;
    }
}
