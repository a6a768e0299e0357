package app.favorite.ui;

import audio.app.Extensions;
import app.data.model.Artist;
import audio.app.models.SearchResult;
import audio.app.ui.adapters.ArtistAdapter;
import app.ui.adapter.SearchAdapter;

import java.util.List;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;

/**
 * Applies a new search result to the three sections of the fragment's search adapter, touching
 * only sections whose list actually changed.
 */
public final class SearchUpdateHandler extends j implements l<SearchResult, t.j> {
    public final SearchFragment fragment;

    public SearchUpdateHandler(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override
    public Object e(Object obj) {
        SearchResult result = (SearchResult) obj;
        if (result == null) {
            i.e("it");
            throw null;
        }
        SearchAdapter searchAdapter = fragment.searchAdapter;
        if (searchAdapter == null) {
            i.f("searchAdapter");
            throw null;
        }
        // Captured before any section is updated, so it reflects the state the adapter had when
        // this result arrived.
        boolean isEmpty = searchAdapter.artistsAdapter.artists.isEmpty() && searchAdapter.songsAdapter.songs.isEmpty()
                && searchAdapter.albumsAdapter.albums.isEmpty();
        if (!Extensions.isSameList(searchAdapter.artistsAdapter.artists, result.artists)) {
            ArtistAdapter artistAdapter = searchAdapter.artistsAdapter;
            List<Artist> list = result.artists;
            if (list != null) {
                artistAdapter.artists = list;
                artistAdapter.a_4.b();
                // Per-section notification only when the adapter already had content; a first fill
                // is announced once at the end instead.
                if (!isEmpty) {
                    // Section indices as used here: artists 2, albums 1, songs 0.
                    searchAdapter.d(2);
                }
            } else {
                i.e("newList");
                throw null;
            }
        }
        if (!Extensions.isSameList(searchAdapter.albumsAdapter.albums, result.albums)) {
            searchAdapter.albumsAdapter.updateList(result.albums);
            if (!isEmpty) {
                searchAdapter.d(1);
            }
        }
        if (!Extensions.isSameList(searchAdapter.songsAdapter.songs, result.songs)) {
            searchAdapter.songsAdapter.updateList(result.songs);
            if (!isEmpty) {
                searchAdapter.d(0);
            }
        }
        // an empty adapter is refreshed as a whole instead of per section
        if (isEmpty) {
            searchAdapter.a_4.b();
        }
        return t.j.a;
    }
}
