/*
 * Runs library searches across songs, albums and artists on the main dispatcher and exposes the
 * combined SearchData through searchResults. search starts three coroutines, one for each
 * repository, each through a helper function that receives this view model.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.model.SearchData;
import app.data.repository.AlbumRepository;
import app.data.repository.ArtistsRepository;
import app.data.repository.SongRepository;
import app.viewmodels.base.CoroutineViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

public final class LibraryViewModel extends CoroutineViewModel {
    public final SongRepository songRepository;

    public final AlbumRepository albumRepository;

    public final ArtistsRepository artistsRepository;

    public final MutableLiveData<SearchData> searchResults;

    public final SearchData currentState;

    public final LiveData<SearchData> getSearchResults() {
        // Seeds an empty SearchData the first time it is read with no value, so observers never
        // start from null. Mask 7 leaves all three parts at their defaults. setValue requires the
        // main thread.
        if (searchResults.getValue() == null) {
            searchResults.setValue(new SearchData(null, null, null, 7));
        }
        return searchResults;
    }

    /**
     * Looks the text up in songs, albums and artists; each part posts its results when it is done.
     */
    public final void search(String query) {
        // Mask 3 runs each coroutine on the view model's dispatcher with the default start. The
        // three run independently, so their results can arrive in any order, and all are cancelled
        // when the view model is cleared.
        CoroutineViewModel.launch$default(this, null, null, (scope, continuation) -> SearchCoroutineKt.searchSongs(this, query, (Continuation) continuation), 3, null);
        CoroutineViewModel.launch$default(this, null, null, (scope, continuation) -> SearchAlbumsCoroutineKt.searchAlbums(this, query, (Continuation) continuation), 3, null);
        CoroutineViewModel.launch$default(this, null, null, (scope, continuation) -> SearchArtistsCoroutineKt.searchArtists(this, query, (Continuation) continuation), 3, null);
    }

    public LibraryViewModel(SongRepository songRepository, AlbumRepository albumRepository,
            ArtistsRepository artistsRepository) {
        // With the main dispatcher, the search coroutines start on the UI thread.
        super(Dispatchers.getMain());
        this.songRepository = songRepository;
        this.albumRepository = albumRepository;
        this.artistsRepository = artistsRepository;
        searchResults = new MutableLiveData<>();
        currentState = new SearchData(null, null, null, 7);
    }
}
