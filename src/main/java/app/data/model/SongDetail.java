package app.data.model;

import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;

/**
 * The current track as the media session describes it; id and songId are both the song's id.
 */
public final class SongDetail {

    public final long id;
    public final long songId;
    public final String title;
    public final String artist;
    public final String album;
    public final long albumId;
    public final int duration;
    public final String subtitle;

    public SongDetail(long id, String title, String artist, String album, long albumId, int duration,
                      String subtitle) {
        this.id = id;
        // songId mirrors id, so readers can use either name.
        this.songId = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumId = albumId;
        this.duration = duration;
        this.subtitle = subtitle;
    }

    // Each set bit in mask substitutes the matching default, as in Song; 127 gives an empty detail.
    public SongDetail(long id, String title, String artist, String album, long albumId, int duration,
                      String subtitle, int mask) {
        // Bits 1 to 64 stand for the seven parameters in order. For example, mask 6 blanks title
        // and artist and keeps the rest.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? "" : artist,
                (mask & 8) != 0 ? "" : album,
                (mask & 16) != 0 ? 0 : albumId,
                (mask & 32) != 0 ? 0 : duration,
                (mask & 64) != 0 ? "" : subtitle);
    }

    /**
     * Null when the metadata names no song. The media id is the song id, and the album id is the
     * last segment of the album art uri (MediaUris.ARTWORK_URI/albumId).
     */
    public static SongDetail fromMetadata(MediaMetadataCompat metadata) {
        // A present media id must parse as a long, or Long.parseLong throws NumberFormatException.
        String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        if (mediaId == null) {
            return null;
        }
        String artUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        String artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
        String subtitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE);
        // With no art uri the album id is 0; otherwise the uri's last path segment must be a
        // number, or parsing throws. A missing subtitle falls back to the artist.
        return new SongDetail(Long.parseLong(mediaId),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                artist,
                metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM),
                artUri == null ? 0 : Long.parseLong(Uri.parse(artUri).getLastPathSegment()),
                (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
                subtitle == null ? artist : subtitle);
    }
}
