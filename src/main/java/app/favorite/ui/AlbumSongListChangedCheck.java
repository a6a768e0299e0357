/*
 * A predicate over a new song list that reports whether it would change what the host fragment's
 * adapter already shows, using MediaUtilsKt.areTracksEqual for the comparison.
 */
package app.favorite.ui;

import java.util.List;

import app.util.MediaUtilsKt;
import app.data.model.Song;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlbumSongListChangedCheck extends Lambda<Boolean> implements Function1<List<? extends Song>, Boolean> {
    public final AlbumDetailFragment host;

    public AlbumSongListChangedCheck(AlbumDetailFragment albumDetailFragment) {
        super(1);
        this.host = albumDetailFragment;
    }

    // True when the list differs from what the adapter currently shows.
    @Override
    public Boolean invoke(List<? extends Song> list) {
        // The adapter is looked up on every call, so the list is compared with the adapter's songs
        // at that moment.
        return !MediaUtilsKt.areTracksEqual(AlbumDetailFragment.getAdapter(this.host).songs, list);
    }
}
