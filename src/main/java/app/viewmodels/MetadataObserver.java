/*
 * One observer type serves two DetailViewModel targets, chosen by the mode number. It converts
 * each non-null MediaMetadataCompat with SongDetail.fromMetadata and posts the result only when
 * the conversion gives a non-null SongDetail. The view model is stored as Object and cast on each
 * update, so anything other than a DetailViewModel fails when the first non-null metadata arrives.
 */
package app.viewmodels;

import android.support.v4.media.MediaMetadataCompat;

import app.data.model.SongDetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

// Mode 1 publishes to the current media, mode 0 to the now-playing item.
public final class MetadataObserver<T> implements Observer {
    public final int mode;
    public final Object viewModel;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o1) {
        int which = this.mode;
        if (which != 0) {
            // Any mode other than 0 or 1 throws a NullPointerException on every update, even for
            // null values.
            if (which != 1) {
                throw null;
            }
            MediaMetadataCompat metadata = (MediaMetadataCompat) o1;
            if (metadata != null) {
                // postValue hands the converted song to the main thread, so the observer may be
                // fed from any thread.
                MutableLiveData<SongDetail> currentMedia = ((DetailViewModel) this.viewModel).mutableCurrentMedia;
                SongDetail fromMetadata = SongDetail.fromMetadata(metadata);
                if (fromMetadata != null) {
                    currentMedia.postValue(fromMetadata);
                }
            }
            return;
        }
        MediaMetadataCompat metadata = (MediaMetadataCompat) o1;
        if (metadata != null) {
            MutableLiveData<SongDetail> nowPlaying = ((DetailViewModel) this.viewModel).mutableNowPlaying;
            SongDetail fromMetadata = SongDetail.fromMetadata(metadata);
            if (fromMetadata != null) {
                nowPlaying.postValue(fromMetadata);
            }
        }
    }

    public MetadataObserver(int mode, Object viewModel) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
}
