package app.favorite.ui;

import app.util.MediaUtilsKt;
import app.data.model.Album;

import java.util.List;

public final class AlbumListChangedCheck extends t.n.c.j implements t.n.b.l<List<? extends Album>, Boolean> {
    public final AlbumListFragment fragment;

    public AlbumListChangedCheck(AlbumListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object e(Object o) {
        List list = (List) o;
        // Returns true only when the emitted list differs from the adapter's albums, so unchanged
        // emissions can be filtered out.
        return !MediaUtilsKt.areTracksEqual(fragment.albumAdapter.albums, list);
    }
}
