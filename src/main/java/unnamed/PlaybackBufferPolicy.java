package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;

/** Decides when to buffer media and resume playback. */
public interface PlaybackBufferPolicy {

  /** Called when the player is stopped. */
  void onStopped();

  /**
   * Called to determine whether a player should start playback.
   *
   * @param bufferedDurationUs The current buffered duration, in microseconds.
   * @param playbackSpeed The current playback speed.
   * @param rebuffering Whether a rebuffer is in progress.
   * @return True if playback should start. False otherwise.
   */
  boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering);

  /**
   * Called to determine whether a player should continue loading.
   *
   * @param bufferedDurationUs The current buffered duration, in microseconds.
   * @param playbackSpeed The current playback speed.
   * @return True if loading should continue. False if the loading should be stopped.
   */
  boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

  /** Returns the allocator for the buffer to use. */
  Allocator getAllocator();

  /** Called when the player is prepared. */
  void onPrepared();

  /** Called when tracks have been selected. */
  void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups,
      TrackSelectionArray trackSelections);

  /** Called when the player is released. */
  void onReleased();

  /** Returns the duration of media to retain, in microseconds. */
  long getRetentionDurationUs();

  /** Returns whether the buffer should be retained. */
  boolean shouldRetainBuffer();
}
