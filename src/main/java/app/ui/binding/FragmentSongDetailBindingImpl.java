/*
 * Binds a DetailViewModel to the song detail screen from six LiveData sources: current song,
 * favorite flag, playback position, raw waveform bytes, lyrics, and repeat/shuffle/play state.
 * These feed text, icons, album art, an animation and the waveform view. Each source change, a
 * model being set, or a full invalidation sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads and re-registers only
 * the sources whose masks are hit, and writes only the views those masks cover. Value 64 (model
 * set) and value 128 (full invalidation) are part of every mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.Lyrics;
import app.data.model.Progress;
import app.data.model.SongDetail;
import app.util.ArtworkLoader;
import app.util.MediaUtilsKt;
import app.viewmodels.DetailViewModel;
import app.viewmodels.SongFavCheckKt;

import com.appnext.banners.BannerView;
import com.lorsalix.audioplayer.R;
import com.revosleap.blurrylayout.BlurryLayout;

import rm.com.audiowave.AudioWaveView;

public class FragmentSongDetailBindingImpl extends FragmentSongDetailBinding {

    /**
     * Maps the layout ids of views this class never writes to slots 15 to 30 of the array that
     * mapBindings fills. The views it does write sit in slots 0 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor replaces it with the single
     * full-invalidation bit.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.blurLayout, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(com.lorsalix.audioplayer.R.id.view, 18);
        sViewsWithIds.put(R.id.info_container, 19);
        sViewsWithIds.put(R.id.sharedSong, 20);
        sViewsWithIds.put(R.id.description_container, 21);
        sViewsWithIds.put(R.id.btn_container, 22);
        sViewsWithIds.put(R.id.previous_btn, 23);
        sViewsWithIds.put(R.id.play_container, 24);
        sViewsWithIds.put(R.id.next_btn, 25);
        sViewsWithIds.put(R.id.lyrics_container, 26);
        sViewsWithIds.put(R.id.lyrics, 27);
        sViewsWithIds.put(R.id.banner_container, 28);
        sViewsWithIds.put(R.id.banner2, 29);
        sViewsWithIds.put(R.id.menu, 30);
    }

    public FragmentSongDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once to fill a 31-slot array, using sViewsWithIds for slots 15 to
        // 30. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed to the base class.
    private FragmentSongDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches registration ids 0 to 5 used in executeBindings and
        // onFieldChange. The slot order here must follow the base constructor's parameter order,
        // or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 6, (TextView) bindings[3], (ImageButton) bindings[7], (TextView) bindings[6], (ImageButton) bindings[17], (ImageView) bindings[2], (BannerView) bindings[29], (LinearLayout) bindings[28], (BlurryLayout) bindings[15], (LinearLayout) bindings[22], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[21], (LinearLayout) bindings[19], (TextView) bindings[27], (LinearLayout) bindings[26], (ImageButton) bindings[30], (ImageView) bindings[1], (ImageButton) bindings[25], (ImageView) bindings[4], (ImageButton) bindings[13], (LinearLayout) bindings[24], (ImageButton) bindings[23], (ImageButton) bindings[14], (RelativeLayout) bindings[0], (AudioWaveView) bindings[11], (ImageButton) bindings[20], (ImageButton) bindings[12], (TextView) bindings[5], (TextView) bindings[10], (LinearLayout) bindings[16], (RelativeLayout) bindings[18]);
        // Clears the tag on each view that executeBindings writes to; views that are only passed
        // through keep theirs.
        lyricsText.setTag(null);
        favoriteButton.setTag(null);
        titleText.setTag(null);
        albumArt.setTag(null);
        elapsedText.setTag(null);
        artistText.setTag(null);
        backgroundArt.setTag(null);
        coverImage.setTag(null);
        playButton.setTag(null);
        repeatButton.setTag(null);
        rootLayout.setTag(null);
        waveView.setTag(null);
        shuffleButton.setTag(null);
        albumText.setTag(null);
        remainingText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Value 128 is the full-invalidation bit. requestRebind then schedules
            // executeBindings, which at this point finds no model and writes empty text, album id
            // 0 and zero states to every bound view.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-invalidation bit alone rather than OR-ing it in, since that bit
            // already hits every mask and any pending source bits add nothing.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change notice until executeBindings takes the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration for that source: 0 song, 1
        // favorite, 2 position, 3 raw data, 4 lyrics, 5 repeat/shuffle state. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSongDetail((LiveData) variable, fieldId);
            case 1:
                return onChangeViewModelIsFavorite((LiveData) variable, fieldId);
            case 2:
                return onChangeViewModelPosition((LiveData) variable, fieldId);
            case 3:
                return onChangeViewModelArtwork((LiveData) variable, fieldId);
            case 4:
                return onChangeViewModelLyrics((LiveData) variable, fieldId);
            case 5:
                return onChangeViewModelProgress((LiveData) variable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSongDetail(LiveData<SongDetail> variable, int fieldId) {
        // Only field id 0 counts as a change; any other id leaves the flags alone and reports no
        // change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Value 1 falls in masks 0xc1, 0xc3, 0xc5 and 0xc7. A new song therefore refreshes
            // texts, art, favorite state and remaining time, but not elapsed time.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsFavorite(LiveData<Boolean> variable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Value 2 falls only in masks 0xc3 and 0xc7, so a new favorite flag rewrites the
            // favorite icon and nothing else.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPosition(LiveData<Integer> variable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Value 4 falls in 0xc4, 0xc5 and 0xc7. A position update re-reads the song only for
            // its duration, then rewrites elapsed and remaining time.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelArtwork(LiveData<byte[]> variable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Value 8 falls only in 0xc8, so new raw bytes redraw the waveform view alone.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelLyrics(LiveData<Lyrics> variable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Value 16 falls only in 0xd0, which rewrites the lyrics text.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelProgress(LiveData<Progress> variable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Value 32 falls only in 0xe0, which updates the play animation and the play, repeat
            // and shuffle icons.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void setViewModel(DetailViewModel DetailViewModel) {
        // Value 64 is in every mask, so a new model re-registers all six sources and rewrites
        // every bound view. A null model registers nothing and clears the views.
        this.mViewModel = DetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        // Notifies observers of this binding that the model variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a notice that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailViewModel viewModel = this.mViewModel;
        String title;
        String artist;
        String elapsed;
        byte[] waveform;
        int repeatMode;
        int shuffleMode;
        int playState;
        boolean isFavorite;
        String lyrics;
        String remaining;
        String album;
        long albumId;
        // 0xff covers all eight bits, so this is true whenever anything is pending. With no bits
        // set, every value stays empty and none of the view writes below fire.
        if ((0xffL & dirtyFlags) != 0L) {
            int duration;
            // The song is read when any of its users is dirty: titles and art (0xc1), the favorite
            // check's song id (0xc3), or the duration for remaining time (0xc5).
            if ((0xc7L & dirtyFlags) != 0L) {
                LiveData<SongDetail> songDetailData;
                if (viewModel != null) {
                    songDetailData = viewModel.currentMedia;
                } else {
                    songDetailData = null;
                }
                // Registration id 0 ties this source to onFieldChange case 0. Passing the same
                // LiveData again keeps its observer, while a different or null one replaces or
                // drops it.
                updateLiveDataRegistration(0, songDetailData);
                SongDetail songDetail;
                if (songDetailData != null) {
                    songDetail = songDetailData.getValue();
                } else {
                    songDetail = null;
                }
                // With no song, the text views get null and the art loaders get album id 0.
                if ((dirtyFlags & 0xc1L) != 0L && songDetail != null) {
                    title = songDetail.title;
                    albumId = songDetail.albumId;
                    album = songDetail.album;
                    artist = songDetail.artist;
                } else {
                    albumId = 0L;
                    title = null;
                    artist = null;
                    album = null;
                }
                if ((dirtyFlags & 0xc3L) != 0L) {
                    // With no song, the favorite check runs for id 0.
                    long songId = songDetail != null ? songDetail.songId : 0L;
                    LiveData favorite;
                    if (viewModel != null) {
                        // re-check in the background whether the current song is a favorite, only for a
                        // new song or view model, as the check's own result changes bit 2
                        kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
                        kotlin.jvm.functions.Function2<Object, Object, Object> favCheck = (s, continuation) -> SongFavCheckKt.checkSongFav(viewModel, songId, (kotlin.coroutines.Continuation) continuation);
                        if ((dirtyFlags & 0xc1L) != 0L) {
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, favCheck);
                        }
                        favorite = viewModel.favoriteStatus;
                    } else {
                        favorite = null;
                    }
                    updateLiveDataRegistration(1, favorite);
                    // A null LiveData or a null value unboxes to false.
                    isFavorite = ViewDataBinding.safeUnbox(favorite != null ? (Boolean) favorite.getValue() : null);
                } else {
                    isFavorite = false;
                }
                // Duration stays 0 with no song, so format then receives 0 minus the position.
                if ((dirtyFlags & 0xc5L) != 0L && songDetail != null) {
                    duration = songDetail.duration;
                } else {
                    duration = 0;
                }
            } else {
                title = null;
                artist = null;
                album = null;
                albumId = 0L;
                isFavorite = false;
                duration = 0;
            }
            // Example: only a position update is pending, so the flags are 0x4. The song block
            // runs through 0xc7, skips 0xc1 and 0xc3, and reads the duration under 0xc5. With
            // duration 300 and position 120 this yields remaining "-" + format(180) and, under
            // 0xc4, elapsed format(120). Only those two texts are written below.
            if ((dirtyFlags & 0xc5L) != 0L) {
                LiveData<Integer> positionData;
                if (viewModel != null) {
                    positionData = viewModel.position;
                } else {
                    positionData = null;
                }
                updateLiveDataRegistration(2, positionData);
                int pos = ViewDataBinding.safeUnbox(positionData != null ? positionData.getValue() : null);
                ArtworkLoader timeFormatter = ArtworkLoader.INSTANCE;
                remaining = "-" + timeFormatter.format(duration - pos);
                if ((dirtyFlags & 0xc4L) != 0L) {
                    elapsed = timeFormatter.format(pos);
                } else {
                    elapsed = null;
                }
            } else {
                remaining = null;
                elapsed = null;
            }
            // The bytes from rawData become the array handed to the waveform view; a null model or
            // value passes null.
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData artwork;
                if (viewModel != null) {
                    artwork = viewModel.rawData;
                } else {
                    artwork = null;
                }
                updateLiveDataRegistration(3, artwork);
                if (artwork != null) {
                    waveform = (byte[]) artwork.getValue();
                } else {
                    waveform = null;
                }
            } else {
                waveform = null;
            }
            // A null model or lyrics value leaves null for the lyrics text view.
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<String> lyricsData;
                if (viewModel != null) {
                    lyricsData = viewModel.lyrics;
                } else {
                    lyricsData = null;
                }
                updateLiveDataRegistration(4, lyricsData);
                String currentLyrics;
                if (lyricsData != null) {
                    currentLyrics = lyricsData.getValue();
                } else {
                    currentLyrics = null;
                }
                if (currentLyrics != null) {
                    lyrics = currentLyrics;
                } else {
                    lyrics = null;
                }
            } else {
                lyrics = null;
            }
            // Repeat, shuffle and play state come from one Progress value; a null value gives 0
            // for all three.
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<Progress> progressData;
                if (viewModel != null) {
                    progressData = viewModel.repeatShuffleMode;
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(5, progressData);
                Progress progress;
                if (progressData != null) {
                    progress = progressData.getValue();
                } else {
                    progress = null;
                }
                int progressPlayState;
                if (progress != null) {
                    repeatMode = progress.repeatMode;
                    shuffleMode = progress.shuffleMode;
                    progressPlayState = progress.playState;
                } else {
                    progressPlayState = 0;
                    repeatMode = 0;
                    shuffleMode = 0;
                }
                playState = ViewDataBinding.safeUnbox(progressPlayState);
            } else {
                playState = 0;
                repeatMode = 0;
                shuffleMode = 0;
            }
        } else {
            playState = 0;
            lyrics = null;
            album = null;
            elapsed = null;
            title = null;
            waveform = null;
            repeatMode = 0;
            isFavorite = false;
            artist = null;
            remaining = null;
            shuffleMode = 0;
            albumId = 0L;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // Lyrics go into the view held as lyricsText, which the constructor takes from slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lyricsText, lyrics);
        }
        // The favorite icon uses the value read under the same 0xc3 mask.
        if ((dirtyFlags & 0xc3L) != 0L) {
            MediaUtilsKt.setFavoriteIcon(favoriteButton, isFavorite);
        }
        // The three album-art views load from the same albumId, which is 0 when no song is set.
        if ((dirtyFlags & 0xc1L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
            MediaUtilsKt.loadAlbumArt(albumArt, albumId, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(artistText, artist);
            MediaUtilsKt.loadAlbumArt(backgroundArt, albumId, true);
            MediaUtilsKt.loadAlbumArt(coverImage, albumId, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(albumText, album);
        }
        // Elapsed time is written only under 0xc4, so a song change alone leaves the old text in
        // place.
        if ((dirtyFlags & 0xc4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(elapsedText, elapsed);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Play state drives both the animation on coverImage and the icon on playButton.
            MediaUtilsKt.animatePlayState(coverImage, playState);
            MediaUtilsKt.setPlayIcon(playButton, playState);
            MediaUtilsKt.setRepeatIcon(repeatButton, repeatMode);
            MediaUtilsKt.setShuffleIcon(shuffleButton, shuffleMode);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            MediaUtilsKt.setWaveform(waveView, waveform);
        }
        if ((dirtyFlags & 0xc5L) != 0L) {
            // The remaining-time text goes into remainingText, under the same 0xc5 mask that produced
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(remainingText, remaining);
        }
    }
}
