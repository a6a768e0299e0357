package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in its default shared preferences: the theme ("light_theme", "dark_theme",
 * else automatic) and the sort orders, each an ORDER BY text that the sort menus write under
 * song_sort_order, album_sort_order and artist_sort_order.
 */
public final class SettingsRepository {

    public final SharedPreferences sharedPreferences;

    public SettingsRepository(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getAppTheme() {
        return sharedPreferences.getString("app_theme", "auto_theme");
    }

    public void setAppTheme(String theme) {
        // apply() changes memory at once and writes the file in the background.
        sharedPreferences.edit().putString("app_theme", theme).apply();
    }

    public String getSongSortOrder() {
        // Until a sort menu writes one, each order is ascending by its default column: title,
        // album, artist.
        return sharedPreferences.getString("song_sort_order", "title");
    }

    public String getAlbumSortOrder() {
        return sharedPreferences.getString("album_sort_order", "album");
    }

    public String getArtistSortOrder() {
        return sharedPreferences.getString("artist_sort_order", "artist");
    }
}
