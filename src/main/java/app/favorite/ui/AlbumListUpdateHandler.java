/*
 * Pushes each album list it receives into ArtistDetailFragment's album adapter through setItems
 * and returns Unit. It reads the fragment's albumAdapter field on every call, so that field must
 * be set before the first list arrives; if it is unset, the call throws
 * UninitializedPropertyAccessException.
 */
package app.favorite.ui;

import app.data.model.Album;
import app.ui.adapter.AlbumAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumListUpdateHandler extends Lambda<Unit> implements Function1<List<? extends Album>, Unit> {
    public final ArtistDetailFragment fragment;

    public AlbumListUpdateHandler(ArtistDetailFragment artistDetailFragment) {
        super(1);
        this.fragment = artistDetailFragment;
    }

    @Override
    public Unit invoke(List list) {
        AlbumAdapter albumAdapter = this.fragment.albumAdapter;
        if (albumAdapter != null) {
            // A null list throws here, before the adapter is touched.
            Intrinsics.checkExpressionValueIsNotNull(list, "it");
            albumAdapter.setItems(list);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        throw null;
    }
}
