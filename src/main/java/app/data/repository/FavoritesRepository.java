package app.data.repository;

import java.util.List;

import app.audio.core.data.FavoriteStore;
import app.data.model.Favorite;
import app.data.model.Song;

/**
 * Favourite artists, albums and folders and the lists of favourite songs, kept in the app's
 * database. A list's songs are stored as PlaylistDatabase keeps them for its type.
 */
public final class FavoritesRepository {

    private final FavoriteStore store;

    public FavoritesRepository(FavoriteStore store) {
        this.store = store;
    }

    public List<Favorite> getFavorites() {
        return store.getFavorites(null, null);
    }

    public Favorite getFavorite(long id) {
        return store.getFavorite(id);
    }

    /**
     * Returns 1 when the row was added, 0 when it could not be (for example, it exists already).
     */
    public int addFavorite(Favorite favorite) {
        // Values go in as strings, in column order, and albumId is stored in artist_id. A
        // "Favorite" list's song_count is stored too, but getFavorites counts favorite_songs in
        // its place.
        long row = store.insert("favorites", new String[]{"id", "title", "artist", "artist_id", "song_count", "year", "type"},
                new String[]{String.valueOf(favorite.id), favorite.name, favorite.artist, String.valueOf(favorite.albumId),
                        String.valueOf(favorite.count), String.valueOf(favorite.year), favorite.type});
        return row == -1 ? 0 : 1;
    }

    public int removeFavorite(Favorite favorite) {
        return removeFavorites(new long[]{favorite.id});
    }

    public int removeFavorites(long[] ids) {
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        // Only favorites rows are deleted; favorite_songs rows under these ids are left as they
        // are.
        return store.getWritableDatabase().delete("favorites", "id IN (" + SongRepository.placeholders(ids.length) + ")", args);
    }

    public boolean isFavorite(long id) {
        return store.isFavorite(id);
    }

    public List<Song> getFavoriteSongs(long id) {
        return store.getSongs(id);
    }

    /**
     * Returns the number of rows removed; ids not in the list add nothing.
     */
    public int removeFromPlaylist(long listId, long[] songIds) {
        return store.removeSongs(listId, songIds);
    }

    public int removeSong(long listId, long songId) {
        return store.removeSongs(listId, new long[]{songId});
    }

    /**
     * Returns the number of songs written, widened to long.
     */
    public long insertIntoPlaylist(long listId, List<Song> songs) {
        return store.insertSongs(listId, songs);
    }
}
