/*
 * Plays one sleep sound at a time, on a loop. The adapter's tap callback passes the tapped
 * SleepAudio's resource to play. play releases any current MediaPlayer before creating the next
 * one, so a second tap replaces the sound instead of layering it. The single player field is the
 * shared state, and onDestroy releases it so playback ends with the screen.
 */
package com.ixvetia.idfpodrelx.ui.main.activity;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetia.idfpodrelx.R;
import com.ixvetia.idfpodrelx.entity.SleepAudio;
import com.ixvetia.idfpodrelx.ui.main.adapter.SleepAudioAdapter;

import java.util.Arrays;

import unnamed.Unit;

/** Sleep sounds: one tile per sound in R.raw; a tap plays it. */
public final class SleepSoundsActivity extends AppCompatActivity {
    /**
     * Null until the first tap, and null again after onDestroy.
     */
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_list);
        SleepAudioAdapter adapter = new SleepAudioAdapter(audio -> {
            play(audio.getAudioRes());
            // The callback returns Unit.INSTANCE because its function type requires a value.
            return Unit.INSTANCE;
        });
        adapter.setList(Arrays.asList(
                new SleepAudio(1, "Sound 1", "Low tone", R.drawable.ic_tool_sleep, R.raw.mmMmMnnmmMmMmmMmmM, "#FF5E35B1"),
                new SleepAudio(2, "Sound 2", "High tone", R.drawable.ic_tool_sleep, R.raw.mmMnnmMmmMmmmmMm, "#FF00897B")));
        RecyclerView list = findViewById(R.id.tool_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void play(int audioRes) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(this, audioRes);
        // Looping keeps the sound going until another tap replaces it or the screen is destroyed.
        player.setLooping(true);
        player.start();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            // Reset to null so that no later check releases the same player twice.
            player = null;
        }
        super.onDestroy();
    }
}
