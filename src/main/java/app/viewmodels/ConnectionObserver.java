package app.viewmodels;

import android.support.v4.media.session.MediaControllerCompat;

import app.playback.MediaPlaybackConnection;

import s.o.p;

import t.n.c.i;

/**
 * When the connection reports connected, it sends a media-state command so the service publishes
 * its current state.
 */
public final class ConnectionObserver<T> implements p {
    public final MediaPlaybackConnection $this_run;

    public ConnectionObserver(MediaPlaybackConnection mediaPlaybackConnection) {
        this.$this_run = mediaPlaybackConnection;
    }

    @Override // s.o.p
    public void d(Object o) {
        Boolean connected = (Boolean) o;
        // A null connected value throws here, because the check rejects null.
        i.b(connected, "connected");
        if (connected.booleanValue()) {
            MediaControllerCompat.g_2 transportControls = this.$this_run.getTransportControls();
            // If the transport controls are not available yet, nothing is sent. No retry is made.
            if (transportControls != null) {
                transportControls.e("action_set_media_state", null);
            }
        }
    }
}
