/*
 * Reads rows of the media store's albums table through the content resolver and turns each into an
 * Album; every lookup goes through query, which stops at a row limit. An album's songs come from
 * SongRepository's query, so the music filter and song columns live there, and the saved album
 * sort order comes from SettingsRepository.
 */
package app.data.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import app.data.model.Album;
import app.data.model.Song;
import app.repository.SettingsRepository;

/**
 * The albums of the device's media store, in the saved album sort order, and their songs.
 */
public final class AlbumRepository {

    private final ContentResolver resolver;
    private final SettingsRepository settings;
    private final SongRepository songs;

    public AlbumRepository(Context context, SettingsRepository settings, SongRepository songs) {
        this.resolver = context.getContentResolver();
        this.settings = settings;
        this.songs = songs;
    }

    /**
     * Package-private so ArtistsRepository can list an artist's albums with the same mapping. A
     * null cursor yields an empty list, and the loop stops once limit albums are collected, so
     * limit 1 reads at most one row.
     */
    List<Album> query(String selection, String[] args, String sortOrder, int limit) {
        List<Album> albums = new ArrayList<>();
        try (Cursor cursor = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "album", "artist", "numsongs"}, selection, args, sortOrder)) {
            while (cursor != null && cursor.moveToNext() && albums.size() < limit) {
                albums.add(new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
        }
        return albums;
    }

    public List<Album> getAlbums() {
        return query(null, null, settings.getAlbumSortOrder(), Integer.MAX_VALUE);
    }

    /**
     * An album with no title and no songs when the media store has none with this id.
     */
    public Album getAlbum(long id) {
        List<Album> albums = query("_id = ?", new String[]{String.valueOf(id)}, null, 1);
        return albums.isEmpty() ? new Album(id, null, null, 0) : albums.get(0);
    }

    public List<Song> getSongsByAlbum(long albumId) {
        // Sorted by the track column so the album's songs come in track order.
        return songs.query("album_id = ?", new String[]{String.valueOf(albumId)}, "track", Integer.MAX_VALUE);
    }

    public List<Album> search(String text, int limit) {
        // The text is wrapped in % wildcards for a contains match, so "ro" finds "Rock" and
        // "Euro"; results sort by album title rather than the saved order.
        return query("album LIKE ?", new String[]{"%" + text + "%"}, "album", limit);
    }
}
