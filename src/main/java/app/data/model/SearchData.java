/*
 * Groups the songs, albums and artists that make up one set of search results. The four-argument
 * constructor can replace any argument with a fresh empty list by bit mask, and the no-argument
 * constructor uses that to start with all three lists empty. The lists are public and
 * reassignable, and equals, hashCode and toString read whatever they hold at call time.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchData {

    public List<Song> songs;
    public List<Album> albums;
    public List<Artist> artists;

    public SearchData(List<Song> songList,
                      List<Album> albumList,
                      List<Artist> artistList,
                      int mask) {
        // each set bit in mask replaces the matching argument with an empty list
        if ((mask & 1) != 0) {
            songList = new ArrayList<>();
        }
        if ((mask & 2) != 0) {
            albumList = new ArrayList<>();
        }
        if ((mask & 4) != 0) {
            artistList = new ArrayList<>();
        }
        // The null checks run after the mask, so a null argument is accepted only when its bit is
        // set; mask 2 with a null albumList gives an empty album list, but a null songList with
        // the same mask still throws.
        if (songList == null) {
            Intrinsics.checkParameterIsNotNull(songList, "songList");
            throw null;
        }
        if (albumList == null) {
            Intrinsics.checkParameterIsNotNull(albumList, "albumList");
            throw null;
        }
        if (artistList == null) {
            Intrinsics.checkParameterIsNotNull(artistList, "artistList");
            throw null;
        }

        this.songs = songList;
        this.albums = albumList;
        this.artists = artistList;
    }

    public SearchData()
    {
        // Mask 7 sets bits 1, 2 and 4, so all three nulls are replaced and the object starts with
        // three empty lists.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchData)) return false;

        final SearchData otherSearchData = (SearchData) other;
        // List equality is element by element, so two results match only when all three lists hold
        // equal items in the same order.
        return Intrinsics.areEqual(songs, otherSearchData.songs) &&
                Intrinsics.areEqual(albums, otherSearchData.albums) &&
                Intrinsics.areEqual(artists, otherSearchData.artists);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 0;
        result = prime * result + ((songs != null) ? songs.hashCode() : 0);
        result = prime * result + ((albums != null) ? albums.hashCode() : 0);
        result = prime * result + ((artists != null) ? artists.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchData(songList=");
        sb.append(songs);
        sb.append(", albumList=");
        sb.append(albums);
        sb.append(", artistList=");
        sb.append(artists);
        sb.append(")");
        return sb.toString();
    }
}
