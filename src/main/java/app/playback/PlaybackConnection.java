package app.playback;

/**
 * The name the view-model factories resolve the connection by; the same single as
 * MediaPlaybackConnection.
 */
public interface PlaybackConnection extends MediaPlaybackConnection {
}
