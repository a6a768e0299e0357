package app.viewmodels;

import androidx.lifecycle.LiveData;

import app.data.model.SearchData;
import app.data.repository.AlbumRepository;
import app.data.repository.ArtistsRepository;
import app.data.repository.SongRepository;
import app.viewmodels.base.CoroutineViewModel;

public final class LibraryViewModel extends CoroutineViewModel {
    public final SongRepository songRepository;

    public final AlbumRepository albumRepository;

    public final ArtistsRepository artistsRepository;

    public final s.o.o<SearchData> searchResults;

    public final SearchData currentState;

    /**
     * Fills in an empty SearchData on first read, so observers always receive a value rather than
     * null until a search posts one.
     */
    public final LiveData<SearchData> getSearchResults() {
        if (searchResults.d() == null) {
            searchResults.j(new SearchData(null, null, null, 7));
        }
        return searchResults;
    }

    public LibraryViewModel(SongRepository songRepository, AlbumRepository albumRepository,
            ArtistsRepository artistsRepository) {
        super(q.a.a.n.b);
        this.songRepository = songRepository;
        this.albumRepository = albumRepository;
        this.artistsRepository = artistsRepository;
        // The holder starts with no value; getSearchResults supplies the default lazily.
        searchResults = new s.o.o<>();
        // The trailing 7 is passed as given with all three fields null.
        currentState = new SearchData(null, null, null, 7);
    }
}
