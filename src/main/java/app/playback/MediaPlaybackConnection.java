package app.playback;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;

import app.data.model.Lyrics;

/**
 * The app's connection to the music service: what the session publishes, and its controls once
 * connected (null before).
 */
public interface MediaPlaybackConnection {
    LiveData<Boolean> getIsConnected();

    LiveData<PlaybackStateCompat> getPlaybackState();

    LiveData<MediaMetadataCompat> getMetadata();

    LiveData<MediaMetadataCompat> getNowPlaying();

    LiveData<Lyrics> getLyrics();

    /**
     * In MusicServiceConnection this stays empty until the controller is made on connect.
     */
    LiveData<MediaControllerCompat> getMediaController();

    /**
     * Callers must check for null, as the click listeners do.
     */
    MediaControllerCompat.TransportControls getTransportControls();
}
