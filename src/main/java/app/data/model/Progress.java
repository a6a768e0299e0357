package app.data.model;

/**
 * Playback position and modes; state and playState are the same PlaybackStateCompat state.
 */
public final class Progress {

    public final int position;
    public final int shuffleMode;
    public final int repeatMode;
    public final int state;
    public final int playState;

    public Progress(int position, int shuffleMode, int repeatMode, int state) {
        this.position = position;
        this.shuffleMode = shuffleMode;
        this.repeatMode = repeatMode;
        this.state = state;
        // playState copies state, so the two never differ.
        this.playState = state;
    }
}
