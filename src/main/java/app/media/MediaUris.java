package app.media;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uris of the device's media store: the songs and the album art by album id.
 */
public final class MediaUris {

    public static final Uri SONG_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * Append an album id to get that album's art, as playAt does.
     */
    public static final Uri ARTWORK_URI = Uri.parse("content://media/external/audio/albumart");

    private MediaUris() {
    }
}
