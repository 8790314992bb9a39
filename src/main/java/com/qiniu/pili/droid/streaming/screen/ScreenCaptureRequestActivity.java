/*
 * Turns orientation-sensor readings into bubble offsets for the level view. onCreate looks up the
 * view and the sensor manager. The listener is registered in onResume and removed in onPause, so
 * readings arrive only while the screen is in the foreground. Each reading sends roll (values[2])
 * as the X offset and pitch (values[1]) as the Y offset, both multiplied by 100 and rounded.
 */
package com.qiniu.pili.droid.streaming.screen;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import cn.jpush.android.service.DActivity;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.views.LevelMeasureView;

/** Bubble level: the orientation sensor's roll and pitch (hundredths of a degree) move LevelMeasureView's bubble. */
public final class ScreenCaptureRequestActivity extends DActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private LevelMeasureView levelView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        levelView = findViewById(R.id.level_view);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // UI-rate delivery is frequent enough for a visual level. If the device has no such
        // sensor, no readings arrive and the bubble does not move.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A roll of 12.345 degrees becomes round(1234.5) = 1235.
        levelView.setOffsetDegreeX(Math.round(event.values[2] * 100));
        levelView.setOffsetDegreeY(Math.round(event.values[1] * 100));
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
