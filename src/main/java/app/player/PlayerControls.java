package app.player;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The audio player the playback controller drives: one source at a time, prepared asynchronously,
 * reporting when it is prepared and when the source has played to its end.
 */
public interface PlayerControls {
    void reset();

    /**
     * False when the source cannot be set; the session then publishes an error instead of
     * preparing.
     */
    boolean setSourceUri(Uri uri);

    boolean setSourcePath(String path);

    void prepare();

    void start();

    void pause();

    void stop();

    void seekTo(int msec);

    boolean isPlaying();

    void setPreparedListener(Function1<? super PlayerControls, Unit> listener);

    void setCompletionListener(Function1<? super PlayerControls, Unit> listener);
}
