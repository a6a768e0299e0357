package app.favorite.ui;

import app.data.model.Album;

import java.util.List;

public final class AlbumListUpdater extends t.n.c.j implements t.n.b.l<List<? extends Album>, t.j> {
    public final AlbumListFragment fragment;

    public AlbumListUpdater(AlbumListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object e(Object o) {
        List list = (List) o;
        // Replaces the adapter's albums with the emitted list.
        fragment.albumAdapter.setItems(list);
        return t.j.a;
    }
}
