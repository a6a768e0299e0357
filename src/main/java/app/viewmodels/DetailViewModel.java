package app.viewmodels;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;

import java.util.Arrays;

import g.i.a.k;

import q.a.v0;

import app.data.model.Lyrics;
import app.data.model.Progress;
import app.data.model.SongDetail;
import app.data.repository.ArtistRepository;
import app.playback.MediaPlaybackConnection;
import app.viewmodels.base.CoroutineViewModel;

import s.o.o;
import s.o.p;

import t.n.c.i;

/**
 * Exposes playback state, metadata, favorite, position and raw data for the detail screen. It
 * observes the shared playback connection for its whole lifetime.
 */
public final class DetailViewModel extends CoroutineViewModel {
    public final ArtistRepository favoritesRepository;
    public String bindState;
    public final o<SongDetail> mutableCurrentMedia;
    public final LiveData<SongDetail> currentMedia;
    public final o<SongDetail> mutableNowPlaying;
    public final o<Progress> mutableRepeatShuffleMode;
    public final LiveData<Progress> repeatShuffleMode;
    public final o<Lyrics> mutableFavorite;
    public final LiveData<Lyrics> favorite;
    public final o<Integer> mutablePosition;
    public final LiveData<Integer> position;
    public final o<byte[]> mutableRawData;
    public final LiveData<byte[]> rawData;
    public final o<Boolean> mutableIsConnected;
    public final o<String> mutableErrorMessage;
    public final p<PlaybackStateCompat> playbackStateObserver;
    public final p<MediaMetadataCompat> songMetadataObserver;
    public final p<MediaMetadataCompat> nowPlayingObserver;
    public final p<Lyrics> favoriteObserver;
    public final MediaPlaybackConnection mediaPlaybackConnection;

    @Override
    public void cancelJobs() {
        super.cancelJobs();
        // Observers are removed here so a cleared view model is not kept alive by the connection.
        // The favorite and connection observers are not removed here.
        this.mediaPlaybackConnection.getPlaybackState().i(this.playbackStateObserver);
        this.mediaPlaybackConnection.getMetadata().i(this.songMetadataObserver);
        this.mediaPlaybackConnection.getNowPlaying().i(this.nowPlayingObserver);
    }

    public DetailViewModel(ArtistRepository artistRepository, MediaPlaybackConnection mediaPlaybackConnection) {
        super(q.a.a.n.b);
        if (artistRepository == null) {
            i.e("favoritesRepository");
            throw null;
        }
        if (mediaPlaybackConnection == null) {
            i.e("mediaPlaybackConnection");
            throw null;
        }
        this.favoritesRepository = artistRepository;
        this.mutableCurrentMedia = new o<>();
        this.currentMedia = this.mutableCurrentMedia;
        this.mutableNowPlaying = new o<>();
        this.mutableRepeatShuffleMode = new o<>();
        this.repeatShuffleMode = this.mutableRepeatShuffleMode;
        this.mutableFavorite = new o<>();
        this.favorite = this.mutableFavorite;
        this.mutablePosition = new o<>();
        this.position = this.mutablePosition;
        // Raw data starts as an empty array, not null, so the first comparison in updateRawData
        // has a value to check.
        o<byte[]> initialRawData = new o<>();
        initialRawData.j(new byte[0]);
        this.mutableRawData = initialRawData;
        this.rawData = this.mutableRawData;
        this.mutableIsConnected = new o<>();
        this.mutableErrorMessage = new o<>();
        // The state starts as canceled until a bind is reported.
        this.bindState = "state_canceled";
        this.playbackStateObserver = new p() {
            @Override // s.o.p
            public void d(Object o1) {
                Bundle extras;
                int progress;
                int playbackState;
                int repeatMode;
                int shuffleMode;
                PlaybackStateCompat state = (PlaybackStateCompat) o1;
                if (state != null) {
                    o<Progress> target = DetailViewModel.this.mutableRepeatShuffleMode;
                    extras = state.p;
                    // The position is narrowed from long to int. Values above the int range wrap.
                    progress = (int) state.g_4;
                    playbackState = state.f;
                    if (extras != null) {
                        // When extras are present, a missing key reads as 0. Without extras the
                        // defaults are 1 for repeat and 2 for shuffle.
                        repeatMode = extras.getInt("repeat_mode");
                    } else {
                        repeatMode = 1;
                    }
                    if (extras != null) {
                        shuffleMode = extras.getInt("shuffle_mode");
                    } else {
                        shuffleMode = 2;
                    }
                    target.k(new Progress(progress, shuffleMode, repeatMode, playbackState));
                }
            }
        };
        this.songMetadataObserver = new MetadataObserver<>(1, this);
        this.nowPlayingObserver = new MetadataObserver<>(0, this);
        this.favoriteObserver = new p() {
            @Override // s.o.p
            public void d(Object o1) {
                Lyrics lyrics = (Lyrics) o1;
                if (lyrics != null) {
                    DetailViewModel.this.mutableFavorite.k(lyrics);
                }
            }
        };
        // Registering in the constructor means updates begin as soon as the view model exists.
        mediaPlaybackConnection.getPlaybackState().f(this.playbackStateObserver);
        mediaPlaybackConnection.getMetadata().f(this.songMetadataObserver);
        mediaPlaybackConnection.getNowPlaying().f(this.nowPlayingObserver);
        mediaPlaybackConnection.getFavorite().f(this.favoriteObserver);
        mediaPlaybackConnection.getIsConnected().f(new ConnectionObserver<>(mediaPlaybackConnection));
        // The field is assigned after registration, but the observers only read the mutable
        // holders, which are already set.
        this.mediaPlaybackConnection = mediaPlaybackConnection;
    }

    public final void updateBindState(String str) {
        if (str != null) {
            this.bindState = str;
            // Only the bound state starts the timing coroutine. Other states are just stored.
            if (i.a(str, "state_bound")) {
                k.E(v0.f, t.l.h.f, q.a.c0.DEFAULT, new BindTimeCoroutine(this, null));
                return;
            }
            return;
        }
        i.e("bindState");
        throw null;
    }

    public final void updateRawData(byte[] raw) {
        if (raw != null) {
            if (this.mutableRawData.d() != null) {
                Object current = this.mutableRawData.d();
                if (current != null) {
                    i.b(current, "rawData.value!!");
                    // An equal array is skipped, so observers are not notified again for the same
                    // bytes.
                    if (Arrays.equals((byte[]) current, raw)) {
                        return;
                    }
                } else {
                    i.d();
                    throw null;
                }
            }
            this.mutableRawData.k(raw);
            return;
        }
        i.e("raw");
        throw null;
    }

    /**
     * Bit 0 of the mask replaces the argument with the canceled state.
     */
    public static void updateBindState$default(DetailViewModel viewModel, String bindState, int mask) {
        viewModel.updateBindState((mask & 1) != 0 ? "state_canceled" : bindState);
    }

    public final void updatePosition(int value) {
        // The int is boxed and posted. Every call notifies, even when the value is the same.
        this.mutablePosition.k(value);
    }
}
