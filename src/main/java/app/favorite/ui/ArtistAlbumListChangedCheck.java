/*
 * A change test for ArtistDetailFragment's album lists. It returns true only when
 * MediaUtilsKt.areTracksEqual reports that the incoming list differs from the albums the adapter
 * already holds. A filter that uses it therefore passes on only changed lists.
 */
package app.favorite.ui;

import app.data.model.Album;
import app.ui.adapter.AlbumAdapter;
import app.util.MediaUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArtistAlbumListChangedCheck extends Lambda<Boolean> implements Function1<List<? extends Album>, Boolean> {
    public final ArtistDetailFragment fragment;

    public ArtistAlbumListChangedCheck(ArtistDetailFragment artistDetailFragment) {
        super(1);
        this.fragment = artistDetailFragment;
    }

    @Override
    public Boolean invoke(List list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        AlbumAdapter albumAdapter = this.fragment.albumAdapter;
        if (albumAdapter != null) {
            // Equal lists give false. For example, getting the same albums the adapter already
            // shows again is dropped.
            return Boolean.valueOf(!MediaUtilsKt.areTracksEqual(albumAdapter.albums, list));
        }
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        throw null;
    }
}
