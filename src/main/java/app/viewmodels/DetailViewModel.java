/*
 * Turns a MediaPlaybackConnection into LiveData for the detail screen. The constructor puts
 * forever-observers on five connection streams: playback state, metadata, now-playing, lyrics and
 * the connected flag. Each observer converts what it receives and posts it into one of this view
 * model's mutable fields. The observers are kept in fields so onCleared can remove the same
 * objects. The read-only LiveData fields are the mutable objects under their LiveData type. The
 * remaining methods take input from the UI: bind state, raw bytes, position and seeking.
 */
package app.viewmodels;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Arrays;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.Continuation;

import app.data.model.Lyrics;
import app.data.model.Progress;
import app.data.model.SongDetail;
import app.data.repository.FavoritesRepository;
import app.playback.MediaPlaybackConnection;
import app.viewmodels.base.CoroutineViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DetailViewModel extends CoroutineViewModel {
    public final FavoritesRepository favoritesRepository;
    /**
     * Last value passed to updateBindState; it starts as "state_canceled" and is compared against
     * when a new state arrives.
     */
    public String bindState;
    public final MutableLiveData<SongDetail> mutableCurrentMedia;
    public final LiveData<SongDetail> currentMedia;
    public final MutableLiveData<SongDetail> mutableNowPlaying;
    public final MutableLiveData<Progress> mutableRepeatShuffleMode;
    public final LiveData<Progress> repeatShuffleMode;
    public final MutableLiveData<Lyrics> mutableSessionLyrics;
    public final LiveData<Lyrics> sessionLyrics;
    public final MutableLiveData<Integer> mutablePosition;
    public final LiveData<Integer> position;
    /**
     * Holds the last raw byte array accepted by updateRawData; it starts as an empty array so a
     * comparison value exists from the start.
     */
    public final MutableLiveData<byte[]> mutableRawData;
    public final LiveData<byte[]> rawData;
    public final MutableLiveData<String> lyrics = new MutableLiveData<>();
    public final MutableLiveData<Boolean> favoriteStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mutableIsConnected;
    public final MutableLiveData<String> mutableErrorMessage;
    public final Observer<PlaybackStateCompat> playbackStateObserver;
    public final Observer<MediaMetadataCompat> songMetadataObserver;
    public final Observer<MediaMetadataCompat> nowPlayingObserver;
    public final Observer<Lyrics> sessionLyricsObserver;
    public final Observer<Boolean> connectionObserver;
    public final MediaPlaybackConnection mediaPlaybackConnection;

    @Override
    public void onCleared() {
        // The superclass clear runs first, then each observer is detached from the stream it was
        // attached to.
        super.onCleared();
        // Observers are removed here so a cleared view model is not kept alive by the connection.
        this.mediaPlaybackConnection.getPlaybackState().removeObserver(this.playbackStateObserver);
        this.mediaPlaybackConnection.getMetadata().removeObserver(this.songMetadataObserver);
        this.mediaPlaybackConnection.getNowPlaying().removeObserver(this.nowPlayingObserver);
        this.mediaPlaybackConnection.getLyrics().removeObserver(this.sessionLyricsObserver);
        this.mediaPlaybackConnection.getIsConnected().removeObserver(this.connectionObserver);
    }

    public DetailViewModel(FavoritesRepository favoritesRepository, MediaPlaybackConnection mediaPlaybackConnection) {
        super(Dispatchers.getMain());
        if (favoritesRepository == null) {
            Intrinsics.checkParameterIsNotNull(favoritesRepository, "favoritesRepository");
            throw null;
        }
        if (mediaPlaybackConnection == null) {
            Intrinsics.checkParameterIsNotNull(mediaPlaybackConnection, "mediaPlaybackConnection");
            throw null;
        }
        this.favoritesRepository = favoritesRepository;
        this.mutableCurrentMedia = new MutableLiveData<>();
        this.currentMedia = this.mutableCurrentMedia;
        this.mutableNowPlaying = new MutableLiveData<>();
        this.mutableRepeatShuffleMode = new MutableLiveData<>();
        this.repeatShuffleMode = this.mutableRepeatShuffleMode;
        this.mutableSessionLyrics = new MutableLiveData<>();
        this.sessionLyrics = this.mutableSessionLyrics;
        this.mutablePosition = new MutableLiveData<>();
        this.position = this.mutablePosition;
        MutableLiveData<byte[]> initialRawData = new MutableLiveData<>();
        // Because the start value is an empty array, a first call to updateRawData with an empty
        // array counts as unchanged and is not posted.
        initialRawData.setValue(new byte[0]);
        this.mutableRawData = initialRawData;
        this.rawData = this.mutableRawData;
        this.mutableIsConnected = new MutableLiveData<>();
        this.mutableErrorMessage = new MutableLiveData<>();
        this.bindState = "state_canceled";
        this.playbackStateObserver = new Observer() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Object o1) {
                Bundle extras;
                int progress;
                int playbackState;
                int repeatMode;
                int shuffleMode;
                // A null state is ignored, leaving the last published Progress in place.
                PlaybackStateCompat state = (PlaybackStateCompat) o1;
                if (state != null) {
                    MutableLiveData<Progress> target = DetailViewModel.this.mutableRepeatShuffleMode;
                    extras = state.getExtras();
                    // The long position from the state is narrowed to int.
                    progress = (int) state.getPosition();
                    playbackState = state.getState();
                    // With no extras at all, the repeat mode defaults to 1 and the shuffle mode to
                    // 2. If extras exist but lack a key, Bundle.getInt returns 0 for that key.
                    if (extras != null) {
                        repeatMode = extras.getInt("repeat_mode");
                    } else {
                        repeatMode = 1;
                    }
                    if (extras != null) {
                        shuffleMode = extras.getInt("shuffle_mode");
                    } else {
                        shuffleMode = 2;
                    }
                    // The argument order is position, shuffle, repeat, state. Example: position
                    // 5000, no extras and STATE_PLAYING (3) give Progress(5000, 2, 1, 3).
                    // postValue can be called from any thread and hands the value to the main
                    // thread.
                    target.postValue(new Progress(progress, shuffleMode, repeatMode, playbackState));
                }
            }
        };
        // The same observer class serves both metadata streams; the mode number picks which
        // mutable field receives the converted song.
        this.songMetadataObserver = new MetadataObserver<>(1, this);
        this.nowPlayingObserver = new MetadataObserver<>(0, this);
        this.sessionLyricsObserver = new Observer() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Object o1) {
                Lyrics lyrics = (Lyrics) o1;
                // Null lyrics are skipped, so the last posted lyrics stay visible.
                if (lyrics != null) {
                    DetailViewModel.this.mutableSessionLyrics.postValue(lyrics);
                }
            }
        };
        // Every target field is created above, so a value delivered as soon as an observer
        // registers has somewhere to go. observeForever has no lifecycle owner, so only onCleared
        // ends these subscriptions.
        mediaPlaybackConnection.getPlaybackState().observeForever(this.playbackStateObserver);
        mediaPlaybackConnection.getMetadata().observeForever(this.songMetadataObserver);
        mediaPlaybackConnection.getNowPlaying().observeForever(this.nowPlayingObserver);
        mediaPlaybackConnection.getLyrics().observeForever(this.sessionLyricsObserver);
        // The connected-flag observer gets the constructor argument directly, because the
        // connection field is assigned only after registration.
        this.connectionObserver = new ConnectionObserver<>(mediaPlaybackConnection);
        mediaPlaybackConnection.getIsConnected().observeForever(this.connectionObserver);
        this.mediaPlaybackConnection = mediaPlaybackConnection;
    }

    /**
     * A null state throws. Example: "state_canceled" followed by "state_bound" launches one timing
     * loop; a second "state_bound" launches nothing; going to "state_canceled" and back to
     * "state_bound" launches again.
     */
    public final void updateBindState(String str) {
        if (str != null) {
            String previous = this.bindState;
            this.bindState = str;
            // Only a change to the bound state starts the timing coroutine; a loop already running
            // keeps polling. Other states are just stored. The loop is a child of this view
            // model's job, so clearing the view model ends it.
            if (Intrinsics.areEqual(str, "state_bound") && !Intrinsics.areEqual(previous, "state_bound")) {
                BuildersKt.launch(GlobalScope.INSTANCE, this.job, CoroutineStart.DEFAULT, (scope, continuation) -> BindTimeCoroutineKt.bindTime(this, (Continuation) continuation));
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "bindState");
        throw null;
    }

    /**
     * Drops the update when the new array has the same contents as the current value
     * (Arrays.equals); otherwise it posts the array. Because postValue applies later, the
     * comparison sees the last applied value, not one still pending. A null array throws.
     */
    public final void updateRawData(byte[] raw) {
        if (raw != null) {
            if (this.mutableRawData.getValue() != null) {
                Object current = this.mutableRawData.getValue();
                if (current != null) {
                    Intrinsics.checkExpressionValueIsNotNull(current, "rawData.value!!");
                    if (Arrays.equals((byte[]) current, raw)) {
                        return;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            this.mutableRawData.postValue(raw);
            return;
        }
        Intrinsics.checkParameterIsNotNull(raw, "raw");
        throw null;
    }

    /**
     * Bit 1 of the mask means the caller left the argument out, so "state_canceled" is used. For
     * example, mask 1 resets the state, and mask 0 passes bindState through.
     */
    public static void updateBindState$default(DetailViewModel viewModel, String bindState, int mask) {
        viewModel.updateBindState((mask & 1) != 0 ? "state_canceled" : bindState);
    }

    /**
     * Seeks the playing song; nothing happens before the service is connected.
     */
    public final void seekTo(int position) {
        // The position is passed on as the seek target in the playback service's units; the
        // controls are read again for the call.
        if (this.mediaPlaybackConnection.getTransportControls() != null) {
            this.mediaPlaybackConnection.getTransportControls().seekTo(position);
        }
    }

    /**
     * Publishes the current song again, so a screen that cleared its artwork loads it anew.
     */
    public final void reset() {
        // setValue must run on the main thread; it notifies observers even though the same object
        // is set again. A null current value is not republished.
        if (this.mutableCurrentMedia.getValue() != null) {
            this.mutableCurrentMedia.setValue(this.mutableCurrentMedia.getValue());
        }
    }

    /**
     * postValue lets this be called off the main thread; if several positions arrive before
     * dispatch, only the last is delivered.
     */
    public final void updatePosition(int value) {
        this.mutablePosition.postValue(value);
    }
}
