/*
 * Reacts to the connection's connected flag. Each time the flag turns true, it sends the custom
 * action "action_set_media_state" with no extras through the transport controls. A false value
 * does nothing, and the action is skipped while the transport controls are null.
 */
package app.viewmodels;

import android.support.v4.media.session.MediaControllerCompat;

import app.playback.MediaPlaybackConnection;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionObserver<T> implements Observer {
    public final MediaPlaybackConnection connection;

    public ConnectionObserver(MediaPlaybackConnection mediaPlaybackConnection) {
        this.connection = mediaPlaybackConnection;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Boolean connected = (Boolean) o;
        // A null value throws here, so the observed LiveData must only emit real booleans.
        Intrinsics.checkExpressionValueIsNotNull(connected, "connected");
        if (connected.booleanValue()) {
            MediaControllerCompat.TransportControls transportControls = this.connection.getTransportControls();
            if (transportControls != null) {
                transportControls.sendCustomAction("action_set_media_state", null);
            }
        }
    }
}
