package app.favorite.ui;

import app.util.MediaUtilsKt;
import app.data.model.Song;

import java.util.List;

public final class SongListChangedCheck extends t.n.c.j implements t.n.b.l<List<? extends Song>, Boolean> {
    public final SongFragment fragment;

    public SongListChangedCheck(SongFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object e(Object o) {
        List list = (List) o;
        // Returns true only when the emitted songs differ from the adapter's list, so unchanged
        // emissions can be filtered out.
        return !MediaUtilsKt.areTracksEqual(SongFragment.getSongAdapter(fragment).songList, list);
    }
}
