/*
 * Shared base that asks for storage access and makes sure the playlist and favourites databases
 * can be used. onCreate requests any missing read or write permission, then gets both databases
 * from Koin. It inserts the favourites playlist row when that row is absent, and rebuilds a
 * database's schema when probing it throws SQLiteException. The permission answer arrives later
 * through onRequestPermissionsResult, which passes a single granted flag to onPermissionsGranted
 * for subclasses to override.
 */
package com.lorsalix.audioplayer.ui.activities.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import app.audio.core.data.FavoriteStore;
import app.audio.core.data.PlaylistDatabase;
import app.data.repository.PlaylistRepository;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Reflection;

/*
    meant for requesting permissions and setting default values
 */

public class RequestPermissionActivity extends AppCompatActivity {

    /**
     * Looked up from the Koin root scope while the activity is constructed, so Koin must already
     * be started before any subclass is created.
     */
    public final PlaylistRepository repository =
            (PlaylistRepository) ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both storage permissions are checked, and the missing ones are requested together under
        // the request code 7444, as a second request is refused while the first is pending.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // Write is added before read, which matters because the result handler looks only at
            // the first entry.
            java.util.List<String> missing = new java.util.ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            requestPermissions(missing.toArray(new String[0]), 7444);

        }
        final PlaylistDatabase playlistDatabase = (PlaylistDatabase) ComponentCallbackExtKt.getKoin(this).getRootScope().get(
                Reflection.getOrCreateKotlinClass(PlaylistDatabase.class),
                null, null);

        final FavoriteStore favoritesStore = (FavoriteStore) ComponentCallbackExtKt.getKoin(this).getRootScope().get(
                Reflection.getOrCreateKotlinClass(FavoriteStore.class),
                null, null);

        // A SQLiteException from the lookup or the insert, such as one caused by a missing table,
        // makes onCreate rebuild the schema on the writable database; the favourites row is then
        // not inserted until this code runs again.
        try {
            // create the favorites playlist if it does not exist yet
            if (playlistDatabase.getFavorite(-7440L).id == -1L) {
                // A getFavorite result with id -1 is taken to mean the row is absent; the new row
                // uses -7440 as both its id and its artist id, and every value is passed as a
                // string.
                playlistDatabase.insert("favorites", new String[]{
                                "id",
                                "title",
                                "artist",
                                "artist_id",
                                "song_count",
                                "year",
                                "type"
                        },
                        new String[]{
                                -7440 + "",
                                "2131755098",
                                "2131755098",
                                -7440 + "",
                                0 + "",
                                0 + "",
                                "Favorite"
                        }
                );
            }
        } catch (SQLiteException e) {
            playlistDatabase.onCreate(playlistDatabase.getWritableDatabase());
        }

        try {
            // The result is unused; the call only checks whether the favourites store can be read.
            favoritesStore.isFavorite(-1L);
        } catch (SQLiteException e) {
            favoritesStore.onCreate(favoritesStore.getWritableDatabase());
        }
    }

    /**
     * Hook for subclasses, called only for request code 7444.
     */
    public void onPermissionsGranted(boolean granted) {
        //do nothing
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 7444:
                // Only the first result counts. With both permissions missing that entry is write,
                // so a granted write with a refused read still reports true. An empty result, as
                // when the request is cancelled, reports false.
                onPermissionsGranted(grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }

    }


}
