/*
 * Callback that hands each received album list to the fragment's albumAdapter through setItems and
 * returns Unit; it keeps no state beyond the fragment it was built with.
 */
package app.favorite.ui;

import app.data.model.Album;

import java.util.List;

public final class AlbumListUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<List<? extends Album>, kotlin.Unit> {
    public final AlbumsFragment fragment;

    public AlbumListUpdater(AlbumsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(List list) {
        fragment.albumAdapter.setItems(list);
        return kotlin.Unit.INSTANCE;
    }
}
