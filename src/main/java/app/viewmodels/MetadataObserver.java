package app.viewmodels;

import android.support.v4.media.MediaMetadataCompat;

import app.data.model.SongDetail;

import s.o.o;
import s.o.p;

// Mode 1 publishes to the current media, mode 0 to the now-playing item.
public final class MetadataObserver<T> implements p {
    public final int mode;
    public final Object viewModel;

    @Override // s.o.p
    public final void d(Object o1) {
        // Only modes 0 and 1 are valid. Any other mode throws.
        int which = this.mode;
        if (which != 0) {
            if (which != 1) {
                throw null;
            }
            MediaMetadataCompat metadata = (MediaMetadataCompat) o1;
            if (metadata != null) {
                o<SongDetail> currentMedia = ((DetailViewModel) this.viewModel).mutableCurrentMedia;
                // A null result from the metadata conversion is ignored, so the last item stays
                // published.
                SongDetail fromMetadata = SongDetail.fromMetadata(metadata);
                if (fromMetadata != null) {
                    currentMedia.k(fromMetadata);
                }
            }
            return;
        }
        MediaMetadataCompat metadata = (MediaMetadataCompat) o1;
        if (metadata != null) {
            // Mode 0 writes to the now-playing holder, which has no public read-only view here.
            o<SongDetail> nowPlaying = ((DetailViewModel) this.viewModel).mutableNowPlaying;
            SongDetail fromMetadata = SongDetail.fromMetadata(metadata);
            if (fromMetadata != null) {
                nowPlaying.k(fromMetadata);
            }
        }
    }

    public MetadataObserver(int mode, Object viewModel) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
}
