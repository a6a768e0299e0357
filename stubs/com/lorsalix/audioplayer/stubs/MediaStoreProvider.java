/*
 * Stands in for the device's media store (content://media), which Robolectric does not have.
 * It answers the app's MediaStore queries on audio media, albums and artists (projection,
 * selection, arguments, sort order) and deletes, from its own SQLite table of audio files; albums
 * and artists are views over that table, as the media store derives them. It holds no rows of its
 * own: whoever registers it inserts the songs (insert() on .../audio/media).
 */
package com.lorsalix.audioplayer.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class MediaStoreProvider extends ContentProvider {

    private static final String[] TABLES = {"audio", "albums", "artists"};
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Codes 0-2 name a table, 3-5 one row of it by _id.
        matcher.addURI("media", "*/audio/media", 0);
        matcher.addURI("media", "*/audio/albums", 1);
        matcher.addURI("media", "*/audio/artists", 2);
        matcher.addURI("media", "*/audio/media/#", 3);
        matcher.addURI("media", "*/audio/albums/#", 4);
        matcher.addURI("media", "*/audio/artists/#", 5);
        // In memory: rows go with this provider, unlike the device's media store, which keeps
        // them.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT, "
                + "album TEXT, artist_id INTEGER, album_id INTEGER, duration INTEGER, track INTEGER, "
                + "year INTEGER, date_added INTEGER, _data TEXT, is_music INTEGER DEFAULT 1)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id, "
                + "COUNT(*) AS numsongs, MIN(year) AS minyear, MAX(year) AS maxyear FROM audio GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) "
                + "AS number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
        return true;
    }

    private int code(Uri uri) {
        int code = matcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return code;
    }

    // Adds the row id of a .../# uri to the selection, as the first argument.
    private String where(Uri uri, String selection) {
        if (code(uri) < 3) {
            return selection;
        }
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private String[] args(Uri uri, String[] selectionArgs) {
        if (code(uri) < 3) {
            return selectionArgs;
        }
        String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(TABLES[code(uri) % 3], projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (code(uri) != 0) {
            throw new IllegalArgumentException("Rows go into audio/media only: " + uri);
        }
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (code(uri) % 3 != 0) {
            throw new IllegalArgumentException("Only audio/media rows can be deleted: " + uri);
        }
        return db.delete("audio", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Always throws; the device's media store updates rows.
        throw new UnsupportedOperationException("The app does not update media rows");
    }

    @Override
    public String getType(Uri uri) {
        // Albums and artists get audio types here; the media store gives them their own.
        return code(uri) < 3 ? "vnd.android.cursor.dir/audio" : "vnd.android.cursor.item/audio";
    }
}
