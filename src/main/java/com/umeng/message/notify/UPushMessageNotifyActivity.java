package com.umeng.message.notify;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.service.DActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.views.ProtractorView;

import kotlin.jvm.functions.Function1;
import unnamed.Lambda;
import unnamed.Unit;

import java.nio.charset.StandardCharsets;

import androidx.annotation.Nullable;

public final class UPushMessageNotifyActivity extends DActivity {

    public boolean measuring;
    public boolean frozen;

    public ImageView closeIcon;
    public ImageView helpIcon;
    public ProtractorView protractor;
    public Button toggleButton;
    public TextView angleText;

    /**
     * # Called when the activity is created.
     *
     * **Main tasks:**
     *  1. Sets the content view to the specified layout.
     *  2. Initializes all the views defined in the layout.
     *  3. Sets up click and angle listeners for interactive elements.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down,
     *                           this Bundle contains the data it most recently supplied.
     *                           Otherwise it is null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmMmMmMmMnmMmnmmMn);

        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(false)
            .init();

        initViews();
        setupListeners();
    }

    /**
     * # Finds and initializes all the views defined in the layout file.
     */
    public final void initViews() {
        closeIcon = findViewById(R.id.mmMnnnnmMnmMmnmM);
        helpIcon = findViewById(R.id.oOooOoOOOoOoOoOooOO);
        protractor = findViewById(R.id.iiI1i1iIiiiI11iI);
        toggleButton = findViewById(R.id.mnmmmMmnmmMmMmMmM);
        angleText = findViewById(R.id.nnNmnNnNnNnnnNnNnm);
    }

    /**
     * # Sets up all click and angle listeners for the UI elements.
     */
    public final void setupListeners() {
        // Close button
        closeIcon.setOnClickListener(view -> onCloseClicked(this, view));

        // Help button
        helpIcon.setOnClickListener(view -> onHelpClicked(this, view));

        // Toggle button
        toggleButton.setOnClickListener(view -> onToggleClicked(this, view));

        // Angle listener for the protractor view to provide real-time angle feedback
        protractor.setOnAngleChangeListener(new AngleChangeListener(this));
    }

    /**
     * # Starts the measuring process.
     */
    public final void startMeasuring() {
        measuring = true;
        frozen = false;
        protractor.setMeasuringMode(true);
        toggleButton.setText(decodeString(
            new byte[]{},
            new byte[]{}));
        angleText.setText(decodeString(
            new byte[]{},
            new byte[]{}));
    }

    /**
     * # Freezes the measuring process.
     */
    public final void freezeMeasuring() {
        measuring = false;
        frozen = true;
        protractor.setMeasuringMode(false);
        toggleButton.setText(decodeString(
            new byte[]{},
            new byte[]{}));
    }

    /**
     * # Resets the measurement to its initial state.
     */
    public final void resetMeasuring() {
        measuring = false;
        frozen = false;
        protractor.reset();
        toggleButton.setText(decodeString(
            new byte[]{},
            new byte[]{}));
        angleText.setText(decodeString(
            new byte[]{},
            new byte[]{}));
    }

    public final void showHelpDialog() {
        new AlertDialog.Builder(this)
            .setTitle(decodeString(
                new byte[]{},
                new byte[]{}))
            .setMessage(decodeString(
                new byte[]{},
                new byte[]{}))
            .setPositiveButton(decodeString(
                new byte[]{},
                new byte[]{}), (dialog, which) -> dialog.dismiss())
            .show();
    }

    // XOR-decodes data in place with a repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (data[i] ^ key[i % key.length]);
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public static final TextView getAngleText(UPushMessageNotifyActivity activity) {
        return activity.angleText;
    }

    public static final void onCloseClicked(UPushMessageNotifyActivity activity, View button) {
        activity.finish();
    }

    public static final void onHelpClicked(UPushMessageNotifyActivity activity, View button) {
        activity.showHelpDialog();
    }

    public static final void onToggleClicked(UPushMessageNotifyActivity activity, View button) {
        boolean measuring = activity.measuring;
        if (!measuring && !activity.frozen) {
            activity.startMeasuring();
        } else if (measuring && !activity.frozen) {
            activity.freezeMeasuring();
        } else if (activity.frozen) {
            activity.resetMeasuring();
        }
    }

    static final class AngleChangeListener extends Lambda implements Function1 {
        public final UPushMessageNotifyActivity activity;

        public AngleChangeListener(UPushMessageNotifyActivity activity) {
            super(1);
            this.activity = activity;
        }

        // XOR-decodes data in place with a repeating key.
        public static byte[] xorBytes(byte[] data, byte[] key) {
            for (int i = 0; i < data.length; i++)
                data[i] = (byte)(data[i] ^ key[i % key.length]); 
            return data;
        }

        public static String decodeString(byte[] encrypted, byte[] key) {
            byte[] decodedBytes = xorBytes(encrypted, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        /**
         * # Displays the current angle value in the angle text view.
         *
         * @param angle The angle to display.
         */
        public final void showAngle(float angle) {
            TextView view = UPushMessageNotifyActivity.getAngleText(activity);
            view.setText((int) angle + "");
        }

        @Override
        public Object invoke(Object it) {
            showAngle(((Number) it).floatValue());
            return Unit.INSTANCE;
        }
    }
}
