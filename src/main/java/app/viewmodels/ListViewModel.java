package app.viewmodels;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.model.Album;
import app.data.model.Artist;
import app.data.repository.PlaylistRepository;
import app.viewmodels.base.CoroutineViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * Holds playlist and album lists. The load call only fills the playlists.
 */
public final class ListViewModel extends CoroutineViewModel {
    public final MutableLiveData<List<Album>> albums;
    public final MutableLiveData<List<Artist>> playlists;
    public final PlaylistRepository repository;

    public ListViewModel(PlaylistRepository playlistRepository) {
        super(Dispatchers.getMain());
        if (playlistRepository == null) {
            Intrinsics.checkParameterIsNotNull(playlistRepository, "repository");
            throw null;
        }
        this.repository = playlistRepository;
        this.playlists = new MutableLiveData<>();
        this.albums = new MutableLiveData<>();
    }

    public final LiveData<List<Artist>> loadPlaylists() {
        // The loader runs asynchronously. The returned LiveData is empty until that work posts a
        // result.
        CoroutineViewModel.launch$default(this, null, null, new ArtistUpdate(this, null), 3, null);
        return this.playlists;
    }
}
