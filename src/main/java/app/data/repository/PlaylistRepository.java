/*
 * Manages playlists through PlaylistDatabase: playlist rows live in the playlists table and their
 * songs in playlist_songs, added and read through the database's song methods. A playlist's song
 * count and cover are not stored but computed by one grouped SQL query each time the list is read.
 */
package app.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import app.audio.core.data.PlaylistDatabase;
import app.data.model.GroupItem;
import app.data.model.Song;

/**
 * The user's playlists and their songs in the app's database.
 */
public final class PlaylistRepository {

    private final PlaylistDatabase database;

    public PlaylistRepository(PlaylistDatabase database) {
        this.database = database;
    }

    /**
     * Returns the new playlist's id, or -1 when it could not be created (the name is taken).
     */
    public long createPlaylist(String name, List<Song> songs) {
        ContentValues row = new ContentValues();
        row.put("name", name);
        // The UNIQUE name column makes insert return -1 for a taken name; songs are added only
        // after a real id exists, since each song row is tagged with that id.
        long id = database.getWritableDatabase().insert("playlists", null, row);
        if (id != -1) {
            database.insertSongs(id, songs);
        }
        return id;
    }

    public List<GroupItem> getPlaylists() {
        List<GroupItem> playlists = new ArrayList<>();
        // The LEFT JOIN keeps empty playlists with a count of 0; MIN(s.album_id) takes the lowest
        // album id among the songs as cover and is NULL for an empty playlist, which getLong reads
        // as 0.
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT p.id, p.name, COUNT(s.id), MIN(s.album_id) "
                + "FROM playlists p LEFT JOIN playlist_songs s ON s.playlist = p.id GROUP BY p.id ORDER BY p.name", null)) {
            while (cursor.moveToNext()) {
                playlists.add(new GroupItem(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getLong(3)));
            }
        }
        return playlists;
    }

    public List<Song> getSongs(long id) {
        return database.getSongs(id);
    }

    public int addToPlaylist(long id, List<Song> songs) {
        return database.insertSongs(id, songs);
    }

    /**
     * Returns the number of playlists deleted, -1 when there was none with this id.
     */
    public int deletePlaylist(long id) {
        // Songs go first so no playlist_songs rows remain for the removed id; this step runs even
        // when no playlist has that id.
        database.getWritableDatabase().delete("playlist_songs", "playlist = ?", new String[]{String.valueOf(id)});
        int count = database.getWritableDatabase().delete("playlists", "id = ?", new String[]{String.valueOf(id)});
        // id is the primary key, so count is 0 or 1, and 0 becomes -1.
        return count == 0 ? -1 : count;
    }

    public int playlistCount() {
        return (int) DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "playlists");
    }

    public boolean playlistExists(String name) {
        // Plain = comparison, so the name must match exactly, case included.
        return DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "playlists", "name = ?", new String[]{name}) > 0;
    }
}
