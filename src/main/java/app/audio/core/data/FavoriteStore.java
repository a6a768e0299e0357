package app.audio.core.data;

import android.content.Context;
import android.database.DatabaseUtils;

/**
 * The favourites side of the app's database (same file and tables as PlaylistDatabase).
 */
public final class FavoriteStore extends PlaylistDatabase {

    public FavoriteStore(Context context) {
        super(context);
    }

    /**
     * True when a favorites row has this id; the primary key makes the count 0 or 1.
     */
    public boolean isFavorite(long id) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "favorites", "id = ?",
                new String[]{String.valueOf(id)}) > 0;
    }
}
