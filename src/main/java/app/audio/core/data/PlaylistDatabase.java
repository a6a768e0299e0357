package app.audio.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.data.model.Favorite;
import app.data.model.Song;

/**
 * The app's own database: favourites (artists, albums, folders and the built-in list -7440 of
 * type "Favorite"), playlists, and the songs of each list. Song rows take the columns of
 * Song.columnsFor: a list of type "Favorite" keeps its songs in favorite_songs, any other list
 * (a playlist) in playlist_songs. A favorites row keeps a Favorite's count in song_count (a list
 * of type "Favorite" counts its songs in favorite_songs instead) and its albumId (the cover) in
 * artist_id.
 */
public class PlaylistDatabase extends SQLiteOpenHelper {

    /**
     * Shared head of both song tables. It ends with a comma and space so that each table appends
     * its list column and key.
     */
    private static final String SONG_COLUMNS = "id INTEGER, title TEXT, artist TEXT, album TEXT, "
            + "duration INTEGER, track_num INTEGER, artist_id INTEGER, album_id INTEGER, ";

    public PlaylistDatabase(Context context) {
        // FavoriteStore also goes through this constructor, so both open the same file and tables
        // at version 1.
        super(context, "audio_player.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (id INTEGER PRIMARY KEY, title TEXT, artist TEXT, "
                + "artist_id INTEGER, song_count INTEGER, year INTEGER, type TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS playlists (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
        // Both song tables key on (song id, list id), so a song appears at most once per list.
        // insertSongs' replace() relies on this.
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite_songs (" + SONG_COLUMNS
                + "favorite INTEGER, PRIMARY KEY (id, favorite))");
        db.execSQL("CREATE TABLE IF NOT EXISTS playlist_songs (" + SONG_COLUMNS
                + "playlist INTEGER, PRIMARY KEY (id, playlist))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * columns and values pair by index, so values must be at least as long as columns. Returns the
     * new row id, or -1 when the insert fails, such as on a duplicate primary key.
     */
    public long insert(String table, String[] columns, String[] values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i]);
        }
        return getWritableDatabase().insert(table, null, row);
    }

    /**
     * The favorites row with this id; a row with id -1 when there is none.
     */
    public Favorite getFavorite(long id) {
        List<Favorite> rows = getFavorites("id = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? new Favorite(-1, "", "", 0, 0, -1, "") : rows.get(0);
    }

    /**
     * selection and args work as in SQLiteDatabase.query, and null for both returns every row.
     * Rows are ordered by type, then title.
     */
    public List<Favorite> getFavorites(String selection, String[] args) {
        List<Favorite> favorites = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("favorites",
                new String[]{"id", "title", "artist", "song_count", "year", "artist_id", "type"},
                selection, args, null, null, "type, title")) {
            while (cursor.moveToNext()) {
                // A "Favorite" list is counted from favorite_songs each time it is read, so its
                // stored song_count is ignored. Every other type takes song_count (column 3) as
                // stored.
                int count = "Favorite".equals(cursor.getString(6)) ? (int) DatabaseUtils.queryNumEntries(
                        getReadableDatabase(), "favorite_songs", "favorite = ?", new String[]{cursor.getString(0)})
                        : cursor.getInt(3);
                // Column 5 is artist_id, which holds the Favorite's albumId.
                favorites.add(new Favorite(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        count, cursor.getInt(4), cursor.getLong(5), cursor.getString(6)));
            }
        }
        return favorites;
    }

    // Song.columnsFor names the list column, "favorite" or "playlist"; its table adds "_songs".
    private String[] songColumns(long listId) {
        // A playlist id has no favorites row, so it reaches columnsFor with getFavorite's
        // placeholder type.
        return new Song().columnsFor(getFavorite(listId).type);
    }

    /**
     * Adds the songs to the list; a song already in it is replaced. Returns the number added.
     */
    public int insertSongs(long listId, List<Song> songs) {
        // Column 8 is the list column, and the table name below is built from it.
        String[] columns = songColumns(listId);
        int count = 0;
        for (Song song : songs) {
            String[] values = song.toStringArray();
            // Index 8 takes the list id to match columns[8], overwriting whatever the song held
            // there.
            values[8] = String.valueOf(listId);
            ContentValues row = new ContentValues();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], values[i]);
            }
            // replace() first removes any row with the same (id, list) key, so re-adding a song
            // still counts as added. -1 means the write failed.
            if (getWritableDatabase().replace(columns[8] + "_songs", null, row) != -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the list's songs ordered by title, or an empty list when it has none.
     */
    public List<Song> getSongs(long listId) {
        String[] columns = songColumns(listId);
        List<Song> songs = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(columns[8] + "_songs", columns,
                columns[8] + " = ?", new String[]{String.valueOf(listId)}, null, null, "title")) {
            while (cursor.moveToNext()) {
                songs.add(Song.Companion.fromFullCursor(cursor));
            }
        }
        return songs;
    }

    /**
     * Deletes one id at a time. An id not in the list, or repeated, adds 0, so the total is the
     * number of rows actually removed.
     */
    public int removeSongs(long listId, long[] songIds) {
        String[] columns = songColumns(listId);
        int count = 0;
        for (long songId : songIds) {
            count += getWritableDatabase().delete(columns[8] + "_songs", columns[8] + " = ? AND id = ?",
                    new String[]{String.valueOf(listId), String.valueOf(songId)});
        }
        return count;
    }
}
