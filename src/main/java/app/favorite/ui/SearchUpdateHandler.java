/*
 * Applies a new SearchData result to the search fragment's SearchAdapter, which holds separate
 * artist, album and song sub-adapters. Each section is compared with what it currently shows and
 * replaced only when it differs. If the adapter held no results before the update, the sections
 * are not refreshed one at a time; a single full refresh happens at the end instead.
 */
package app.favorite.ui;

import app.data.model.Artist;
import app.data.model.SearchData;
import app.ui.adapter.ArtistAdapter;
import app.ui.adapter.SearchAdapter;
import app.util.MediaUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchUpdateHandler extends Lambda<kotlin.Unit> implements Function1<SearchData, kotlin.Unit> {
    public final SearchFragment fragment;

    public SearchUpdateHandler(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override
    public kotlin.Unit invoke(SearchData result) {
        if (result == null) {
            Intrinsics.checkParameterIsNotNull(result, "it");
            throw null;
        }
        SearchAdapter searchAdapter = fragment.searchAdapter;
        if (searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
            throw null;
        }
        // Computed before any section is replaced, so it describes the state before this update.
        // For example, if all three lists are empty and new songs arrive, the result is one
        // notifyDataSetChanged rather than notifyItemChanged(0).
        boolean isEmpty = searchAdapter.artistAdapter.artists.isEmpty() && searchAdapter.songAdapter.songs.isEmpty()
                && searchAdapter.albumAdapter.albums.isEmpty();
        // An unchanged section is left alone, so its sub-adapter and outer row are not redrawn.
        if (!MediaUtilsKt.areTracksEqual(searchAdapter.artistAdapter.artists, result.artists)) {
            ArtistAdapter artistAdapter = searchAdapter.artistAdapter;
            List<Artist> list = result.artists;
            if (list != null) {
                artistAdapter.artists = list;
                artistAdapter.notifyDataSetChanged();
                if (!isEmpty) {
                    // Outer adapter rows are 0 for songs, 1 for albums and 2 for artists, matching
                    // the three notifyItemChanged calls.
                    searchAdapter.notifyItemChanged(2);
                }
            } else {
                // A result whose artists list is null and differs from the current one fails here
                // with Kotlin's null check.
                Intrinsics.checkParameterIsNotNull(list, "newList");
                throw null;
            }
        }
        if (!MediaUtilsKt.areTracksEqual(searchAdapter.albumAdapter.albums, result.albums)) {
            searchAdapter.albumAdapter.setItems(result.albums);
            if (!isEmpty) {
                searchAdapter.notifyItemChanged(1);
            }
        }
        if (!MediaUtilsKt.areTracksEqual(searchAdapter.songAdapter.songs, result.songs)) {
            searchAdapter.songAdapter.setSongs(result.songs);
            if (!isEmpty) {
                searchAdapter.notifyItemChanged(0);
            }
        }
        // an empty adapter is refreshed as a whole instead of per section
        if (isEmpty) {
            searchAdapter.notifyDataSetChanged();
        }
        return kotlin.Unit.INSTANCE;
    }
}
