/*
 * Holds player status as plain mutable fields with matching getters and setters; the setters store
 * values unchecked and the fields are public, so callers may also write them directly.
 */
package unnamed;

public class PlayerState {

    /**
     * Position and duration are plain ints with no range check, so a position beyond duration is
     * stored as given.
     */
    public int position;
    public int duration;
    public boolean playing;
    public boolean shuffled;
    public boolean muted;
    public boolean looping;
    public boolean ready;
    /**
     * Rate, pitch and volume start at 0, as every boolean here starts false, until a setter or a
     * direct write changes them.
     */
    public int rate;
    public int pitch;
    public int volume;

    public PlayerState() {
    }

    public boolean isPlaying() {
        return this.playing;
    }

    public void setShuffled(boolean shuffled) {
        this.shuffled = shuffled;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isShuffled() {
        return this.shuffled;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getDuration() {
        return this.duration;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getRate() {
        return rate;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public int getVolume() {
        return volume;
    }

    public int getPitch() {
        return pitch;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isReady() {
        return ready;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }


}
