package app.favorite.ui;

import audio.app.models.Playlist;
import app.data.model.Song;

import java.util.List;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;

/**
 * Receives the playlists and opens the add-to-playlist dialog for the song captured at
 * construction.
 */
public final class PlaylistConsumer extends j implements l<List<? extends Playlist>, t.j> {
    public final SearchFragment fragment;
    public final Song song;

    public PlaylistConsumer(SearchFragment searchFragment, Song song) {
        super(1);
        this.fragment = searchFragment;
        this.song = song;
    }

    @Override
    public Object e(Object obj) {
        List list = (List) obj;
        if (list != null) {
            fragment.showAddToPlaylistDialog(list, song);
            return t.j.a;
        }
        i.e("it");
        throw null;
    }
}
