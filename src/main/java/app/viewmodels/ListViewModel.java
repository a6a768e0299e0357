package app.viewmodels;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.Album;
import app.data.model.Artist;
import app.data.repository.PlaylistRepository;
import app.viewmodels.base.CoroutineViewModel;

import s.o.o;

import t.n.c.i;

/**
 * Holds playlist and album lists. The load call only fills the playlists.
 */
public final class ListViewModel extends CoroutineViewModel {
    public final o<List<Album>> albums;
    public final o<List<Artist>> playlists;
    public final PlaylistRepository repository;

    public ListViewModel(PlaylistRepository playlistRepository) {
        super(q.a.a.n.b);
        if (playlistRepository == null) {
            i.e("repository");
            throw null;
        }
        this.repository = playlistRepository;
        this.playlists = new o<>();
        this.albums = new o<>();
    }

    public final LiveData<List<Artist>> loadPlaylists() {
        // The loader runs asynchronously. The returned LiveData is empty until that work posts a
        // result.
        CoroutineViewModel.launch$default(this, null, null, new ArtistUpdate(this, null), 3, null);
        return this.playlists;
    }
}
