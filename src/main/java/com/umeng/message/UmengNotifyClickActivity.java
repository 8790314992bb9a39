/*
 * Shows the microphone's loudness as a waveform. When RECORD_AUDIO is granted, onResume opens an 8
 * kHz mono 16-bit AudioRecord and starts a polling loop on the main thread. Each pass reads
 * whatever samples are ready without blocking, takes the largest absolute value, scales it to
 * 0..1, adds it to WaveformView and schedules the next pass 50 ms later. onPause stops the loop
 * and releases the recorder, so recording lasts only while the screen is in the foreground.
 */
package com.umeng.message;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.service.DActivity;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.views.WaveformView;

/** Sound level: while shown, the microphone's peak level (0..1) every 50 ms is a new sample of WaveformView. */
public final class UmengNotifyClickActivity extends DActivity {
    /**
     * 8000 samples per second. The buffer of SAMPLE_RATE / 20 = 400 samples holds 50 ms of audio,
     * which matches the poll interval.
     */
    private static final int SAMPLE_RATE = 8000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final short[] buffer = new short[SAMPLE_RATE / 20];
    private WaveformView waveformView;
    private AudioRecord recorder;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // A non-blocking read returns only what is ready, possibly nothing, so the UI thread
            // never waits on the microphone.
            int read = recorder.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING);
            if (read > 0) {
                int peak = 0;
                for (int i = 0; i < read; i++) {
                    peak = Math.max(peak, Math.abs(buffer[i]));
                }
                // Dividing by 32768 maps the 16-bit range to 0..1. A peak of 16384 gives 0.5, and
                // a peak of -32768, whose absolute value as an int is 32768, gives 1.0.
                waveformView.addSample(peak / 32768f);
            }
            // Rescheduled even when nothing was read, so polling goes on until onPause removes it.
            handler.postDelayed(this, 50);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waveform);
        waveformView = findViewById(R.id.waveform_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The AudioRecord buffer size is in bytes. It is at least 400 * 4 = 1600 bytes, which is
        // 800 samples or 100 ms, so data is not lost between 50 ms polls.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), buffer.length * 4);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        recorder.startRecording();
        handler.post(poll);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recorder != null) {
            // Pending polls are removed before stop and release, so a scheduled pass never reads
            // from a released recorder.
            handler.removeCallbacks(poll);
            recorder.stop();
            recorder.release();
            // Null means nothing is open, so onPause after a refused onResume skips the teardown.
            recorder = null;
        }
    }
}
