package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.media.MediaUris;

/**
 * Album art of the media store by album id, read as bytes, and the player's time texts
 * (INSTANCE.format(ms) gives "m:ss").
 */
public final class ArtworkLoader {

    public static final ArtworkLoader INSTANCE = new ArtworkLoader();

    private ArtworkLoader() {
    }

    public String format(int millis) {
        // Integer division drops partial seconds. For example, 61999 ms gives 61 s, shown as
        // "1:01". Minutes never roll into hours, so 3 h shows "180:00".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The album id is appended as the final path segment.
     */
    public static Uri artworkUri(long albumId) {
        return ContentUris.withAppendedId(MediaUris.ARTWORK_URI, albumId);
    }

    /**
     * Null when there is no art at this uri.
     */
    public static byte[] loadBytes(Context context, Uri uri) {
        // try-with-resources closes the stream on every path.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream. Only the n bytes filled in each pass are copied.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
