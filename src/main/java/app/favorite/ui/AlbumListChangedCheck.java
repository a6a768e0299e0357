/*
 * Predicate over album lists that returns true only when the given list differs from the albums
 * the fragment's albumAdapter currently holds, as judged by MediaUtilsKt.areTracksEqual.
 */
package app.favorite.ui;

import app.util.MediaUtilsKt;
import app.data.model.Album;

import java.util.List;

public final class AlbumListChangedCheck extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<List<? extends Album>, Boolean> {
    public final AlbumsFragment fragment;

    public AlbumListChangedCheck(AlbumsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(List list) {
        return !MediaUtilsKt.areTracksEqual(fragment.albumAdapter.albums, list);
    }
}
