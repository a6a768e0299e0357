package app.favorite.ui;

import app.audio.player.model.MediaItemData;
import app.ui.player.songlist.CoroutineFragment;

public final class SongDetailHandler extends t.n.c.j implements t.n.b.l<MediaItemData, t.j> {
    public final LyricFragment fragment;

    public SongDetailHandler(LyricFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object e(Object o) {
        MediaItemData song = (MediaItemData) o;
        // reset the edit state
        fragment.getSongDetailViewModel().editedLyrics.k(null);
        // load lyrics for song
        CoroutineFragment.launch(fragment, null, null, new LyricLoadCoroutine(fragment, song, null), 3, null);
        return t.j.a;
    }
}
