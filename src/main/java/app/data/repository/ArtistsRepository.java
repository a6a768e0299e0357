/*
 * Builds Artist objects from the media store in two passes: first a map from each artist id to one
 * of its album ids, then the artist rows, each given its mapped album for the cover. An artist's
 * albums come from AlbumRepository's query, and both sort orders come from SettingsRepository.
 */
package app.data.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.model.Album;
import app.data.model.Artist;
import app.repository.SettingsRepository;

/**
 * The artists of the device's media store in the saved artist sort order, and their albums.
 */
public final class ArtistsRepository {

    private final ContentResolver resolver;
    private final SettingsRepository settings;
    private final AlbumRepository albums;

    public ArtistsRepository(Context context, SettingsRepository settings, AlbumRepository albums) {
        this.resolver = context.getContentResolver();
        this.settings = settings;
        this.albums = albums;
    }

    /**
     * The albums pass reads every album on each call, whatever the selection or limit, so even a
     * lookup of one id scans the whole albums table first.
     */
    private List<Artist> query(String selection, String[] args, String sortOrder, int limit) {
        // One album of each artist gives the artist's cover.
        Map<Long, Long> covers = new HashMap<>();
        try (Cursor cursor = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "artist_id"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // put overwrites, so for an artist with several albums the one read last keeps the
                // cover slot.
                covers.put(cursor.getLong(1), cursor.getLong(0));
            }
        }
        List<Artist> artists = new ArrayList<>();
        try (Cursor cursor = resolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "artist", "number_of_albums", "number_of_tracks"}, selection, args,
                sortOrder)) {
            while (cursor != null && cursor.moveToNext() && artists.size() < limit) {
                // An artist absent from the map gets 0 as its albumId.
                Long cover = covers.get(cursor.getLong(0));
                artists.add(new Artist(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3),
                        cover == null ? 0 : cover));
            }
        }
        return artists;
    }

    public List<Artist> getArtists() {
        return query(null, null, settings.getArtistSortOrder(), Integer.MAX_VALUE);
    }

    /**
     * Null when the media store has no artist with this id.
     */
    public Artist getArtistById(long id) {
        // The _id match and limit 1 give at most one element; an empty list is reported as null.
        List<Artist> artists = query("_id = ?", new String[]{String.valueOf(id)}, null, 1);
        return artists.isEmpty() ? null : artists.get(0);
    }

    public List<Album> getAlbumsByArtist(long artistId) {
        // An artist's albums use the album sort order, the same one getAlbums uses, not the artist
        // order.
        return albums.query("artist_id = ?", new String[]{String.valueOf(artistId)}, settings.getAlbumSortOrder(),
                Integer.MAX_VALUE);
    }

    public List<Artist> search(String text, int limit) {
        // Contains match on the artist name through % wildcards, sorted by name and capped at
        // limit.
        return query("artist LIKE ?", new String[]{"%" + text + "%"}, "artist", limit);
    }
}
