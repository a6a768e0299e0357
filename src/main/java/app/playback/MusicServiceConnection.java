/*
 * Starts connecting in its constructor. On connection it builds a MediaControllerCompat from the
 * session token and registers a callback that posts each playback state and metadata change into
 * the LiveData fields. It then posts the controller and sets isConnected to true. A suspended or
 * failed connection, or a destroyed session, posts false. The getters expose the fields as
 * read-only LiveData, and the transport controls come from the last delivered controller.
 */
package app.playback;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.model.Lyrics;

import timber.log.Timber;

/**
 * Connects a media browser to the music service once, when created, and publishes the session's
 * state and metadata through a controller made from the session token the service hands back.
 */
public final class MusicServiceConnection implements PlaybackConnection {
    /**
     * Starts false, so observers see a disconnected state until onConnected posts true.
     */
    public final MutableLiveData<Boolean> isConnected = new MutableLiveData<>(false);
    public final MutableLiveData<PlaybackStateCompat> playbackState = new MutableLiveData<>();
    public final MutableLiveData<MediaMetadataCompat> metadata = new MutableLiveData<>();
    public final MutableLiveData<MediaMetadataCompat> nowPlaying = new MutableLiveData<>();
    public final MutableLiveData<Lyrics> lyrics = new MutableLiveData<>();
    public final MutableLiveData<MediaControllerCompat> mediaController = new MutableLiveData<>();
    public final MediaBrowserCompat mediaBrowser;

    public MusicServiceConnection(final Context context, ComponentName serviceComponent) {
        // Made before the browser so that onConnected can register it. Every value goes through
        // postValue, which may be called from any thread and delivers on the main thread; if
        // several values arrive before delivery, only the last is kept.
        final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                playbackState.postValue(state);
            }

            @Override
            public void onMetadataChanged(MediaMetadataCompat data) {
                // Each metadata change goes to both metadata and nowPlaying, so the two carry the
                // same value.
                metadata.postValue(data);
                nowPlaying.postValue(data);
            }

            @Override
            public void onSessionDestroyed() {
                isConnected.postValue(false);
            }
        };
        this.mediaBrowser = new MediaBrowserCompat(context, serviceComponent, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                try {
                    // onConnected runs after connect(), so after mediaBrowser is assigned, and the
                    // token comes from the connected browser.
                    MediaControllerCompat controller = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
                    // The callback is registered before the controller is posted, so the fields
                    // follow the session from the moment the controller appears.
                    controller.registerCallback(controllerCallback);
                    mediaController.postValue(controller);
                    isConnected.postValue(true);
                } catch (RemoteException e) {
                    // A failed controller creation is only logged; isConnected keeps whatever
                    // value it had.
                    Timber.e(e);
                }
            }

            @Override
            public void onConnectionSuspended() {
                isConnected.postValue(false);
            }

            @Override
            public void onConnectionFailed() {
                isConnected.postValue(false);
            }
        }, null);
        // The connection is started here, once; nothing in this class connects again after a
        // failure or suspension.
        this.mediaBrowser.connect();
    }

    @Override
    public LiveData<Boolean> getIsConnected() {
        return isConnected;
    }

    @Override
    public LiveData<PlaybackStateCompat> getPlaybackState() {
        return playbackState;
    }

    @Override
    public LiveData<MediaMetadataCompat> getMetadata() {
        return metadata;
    }

    @Override
    public LiveData<MediaMetadataCompat> getNowPlaying() {
        return nowPlaying;
    }

    @Override
    public LiveData<Lyrics> getLyrics() {
        return lyrics;
    }

    @Override
    public LiveData<MediaControllerCompat> getMediaController() {
        return mediaController;
    }

    @Override
    public MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat controller = mediaController.getValue();
        // Null until the posted controller has been delivered, because postValue sets the value
        // later on the main thread.
        return controller == null ? null : controller.getTransportControls();
    }
}
