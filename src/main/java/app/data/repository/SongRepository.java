/*
 * Reads songs from the media store through the content resolver, always limited to rows flagged as
 * music, and maps them to Song objects. Folders are stored nowhere: each call rebuilds a map from
 * parent directory to song ids out of the file paths, and a folder id is the String hash of its
 * directory, so getSongsByFolders finds a folder by recomputing that hash. File paths also serve
 * getSongPath and deleteTracks, which removes the files before their rows.
 */
package app.data.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.data.model.Folder;
import app.data.model.Song;
import app.media.MediaUris;
import app.repository.SettingsRepository;

/**
 * The songs of the device's media store, in the saved song sort order. Folders are the
 * directories of the music files in path order, each with the hash of its path as id.
 */
public final class SongRepository implements LyricsSource {

    // Columns 0 to 7 as Song.Factory.fromCursor reads them, then the file path.
    static final String[] SONG_PROJECTION = {"_id", "title", "artist", "album", "duration", "track",
            "artist_id", "album_id", "_data"};
    /**
     * Every query puts this filter ahead of its own selection, so audio not flagged as music never
     * appears.
     */
    static final String MUSIC = "is_music != 0";

    private final ContentResolver resolver;
    private final SettingsRepository settings;

    public SongRepository(Context context, SettingsRepository settings) {
        this.resolver = context.getContentResolver();
        this.settings = settings;
    }

    /**
     * Package-private for AlbumRepository. With a null selection only MUSIC applies; otherwise
     * "album_id = ?" becomes "is_music != 0 AND album_id = ?". The loop stops after limit rows.
     */
    List<Song> query(String selection, String[] args, String sortOrder, int limit) {
        List<Song> songs = new ArrayList<>();
        try (Cursor cursor = resolver.query(MediaUris.SONG_URI, SONG_PROJECTION,
                selection == null ? MUSIC : MUSIC + " AND " + selection, args, sortOrder)) {
            while (cursor != null && cursor.moveToNext() && songs.size() < limit) {
                // Reading starts at column 0, which matches the order of SONG_PROJECTION.
                songs.add(Song.Companion.fromCursor(cursor, 0));
            }
        }
        return songs;
    }

    public List<Song> fetchAll() {
        return query(null, null, settings.getSongSortOrder(), Integer.MAX_VALUE);
    }

    /**
     * The placeholder song (id -1) when the media store has no song with this id.
     */
    public Song getSong(long id) {
        List<Song> songs = query("_id = ?", new String[]{String.valueOf(id)}, null, 1);
        return songs.isEmpty() ? new Song() : songs.get(0);
    }

    public List<Song> search(String text, int limit) {
        // Contains match on the title, sorted by title and capped at limit.
        return query("title LIKE ?", new String[]{"%" + text + "%"}, "title", limit);
    }

    private Map<String, List<Long>> songIdsByFolder() {
        // A TreeMap keeps the directories sorted by path string, which gives getFolders its order;
        // the songs of one directory share one list.
        Map<String, List<Long>> folders = new TreeMap<>();
        try (Cursor cursor = resolver.query(MediaUris.SONG_URI, new String[]{"_id", "_data"}, MUSIC, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // The parent of "/music/a/x.mp3" is "/music/a", so the songs of one directory
                // gather under one key.
                String dir = new File(cursor.getString(1)).getParent();
                if (!folders.containsKey(dir)) {
                    folders.put(dir, new ArrayList<>());
                }
                folders.get(dir).add(cursor.getLong(0));
            }
        }
        return folders;
    }

    public List<Folder> getFolders() {
        List<Folder> folders = new ArrayList<>();
        for (String dir : songIdsByFolder().keySet()) {
            // Id from the path's hashCode, name from its last segment: "/music/a" gives the name
            // "a" and keeps the whole path as subtitle.
            folders.add(new Folder(dir.hashCode(), new File(dir).getName(), dir));
        }
        return folders;
    }

    public List<Song> getSongsByFolders(long[] folderIds) {
        List<String> ids = new ArrayList<>();
        // Each directory is checked against every requested id, and all song ids of each matching
        // directory are collected.
        for (Map.Entry<String, List<Long>> folder : songIdsByFolder().entrySet()) {
            for (long folderId : folderIds) {
                if (folder.getKey().hashCode() == folderId) {
                    for (Long id : folder.getValue()) {
                        ids.add(String.valueOf(id));
                    }
                }
            }
        }
        // The collected song ids become the bind arguments, one ? for each id.
        String[] args = ids.toArray(new String[0]);
        return query("_id IN (" + placeholders(args.length) + ")", args, settings.getSongSortOrder(),
                Integer.MAX_VALUE);
    }

    /**
     * Builds "?,?,?" for count 3; count 0 gives an empty string.
     */
    static String placeholders(int count) {
        String[] marks = new String[count];
        Arrays.fill(marks, "?");
        return String.join(",", marks);
    }

    /**
     * Deletes the files and their media store rows; returns the number of rows deleted.
     */
    public int deleteTracks(long[] ids) {
        // Each path is looked up while its row still exists, since getSongPath reads it from the
        // media store and the row delete below removes it.
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
            String path = getSongPath(ids[i]);
            if (path != null) {
                // The row delete below runs whether or not the file could be removed.
                new File(path).delete();
            }
        }
        // Returns the count of media store rows removed, which need not equal the number of files
        // deleted.
        return resolver.delete(MediaUris.SONG_URI, "_id IN (" + placeholders(ids.length) + ")", args);
    }

    @Override
    public String getSongPath(long songId) {
        // DATA is the file path column, the same _data column that SONG_PROJECTION ends with.
        try (Cursor cursor = resolver.query(MediaUris.SONG_URI, new String[]{MediaStore.Audio.Media.DATA},
                "_id = ?", new String[]{String.valueOf(songId)}, null)) {
            // Null when the cursor is null or no row has that id.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
