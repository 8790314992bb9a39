/*
 * Runs a scan screen around RotatingScanView. onCreate starts the view's idle rotation and makes
 * the button toggle a scan by asking the view whether it is scanning. The view's scan listener
 * sets the button label, so the label follows what the view reports rather than the click itself.
 * onDestroy cancels both of the view's animators.
 */
package io.rong.push.notification;

import android.os.Bundle;
import android.widget.Button;

import cn.jpush.android.service.DActivity;

import com.ixvetia.idfpodrelx.R;

import unnamed.RotatingScanView;

/** Scanner: RotatingScanView turns while idle; the button starts and stops a scan, and shows which one it offers. */
public final class RongBridgeActivity extends DActivity {
    private RotatingScanView scanView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotating_scan);
        scanView = findViewById(R.id.rotating_scan_view);
        Button button = findViewById(R.id.scan_button);
        // The listener, not the click handler, changes the label, so the label changes only when
        // the view reports a start or a stop.
        scanView.setScanListener(new RotatingScanView.ScanListener() {
            @Override
            public void onScanStart() {
                button.setText(R.string.scan_stop);
            }

            @Override
            public void onScanStop() {
                button.setText(R.string.scan_start);
            }
        });
        button.setOnClickListener(v -> {
            // The scanning state is read from the view on each click, so the activity keeps no
            // copy of its own that could drift.
            if (RotatingScanView.isScanning(scanView)) {
                scanView.stopScanning();
            } else {
                scanView.startScanning();
            }
        });
        scanView.startRotating(false, false);
    }

    @Override
    public void onDestroy() {
        // Both animators are cancelled before super.onDestroy, so neither keeps updating the view.
        RotatingScanView.getScanAnimator(scanView).cancel();
        RotatingScanView.getRotateAnimator(scanView).cancel();
        super.onDestroy();
    }
}
