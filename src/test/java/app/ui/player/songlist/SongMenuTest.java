/*
 * Runs the app's main activity on the songs tab against the test media store, with three songs
 * backed by real files, and drives each choice of the song row menu: it opens a row's menu, picks
 * an item by index, and reads the result back from the session, the store, the adapter, dialogs,
 * started intents or system settings. Menu indexes follow the item list checked in the first test:
 * 0 Play, 1 Add to…, 2 Share, 3 Details, 4 Delete, 5 Set as Ringtone. Loading partly runs off the
 * main thread, so tests wait through until before reading the list or the playback metadata.
 */
package app.ui.player.songlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.playback.services.MusicPlayerService;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;
import com.lorsalix.audioplayer.ui.activities.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.favorite.ui.SongFragment;
import app.playback.PlaybackConnection;
import app.service.playback.SessionService;
import app.viewmodels.MainViewModel;

/** The song menu of the songs tab: each choice on a song row, with its result read back. */
@Config(shadows = {SessionService.class, SessionService.RealController.class})
@RunWith(RobolectricTestRunner.class)
public class SongMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Scope koin;
    private ActivityController<MainActivity> main;
    private SongFragment songs;
    private RecyclerView list;

    private void song(String title) throws IOException {
        File file = new File(app.getFilesDir(), title + ".mp3");
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            // A real file of 3 * 1024 * 1024 + 5 bytes gives the details dialog a size to report.
            data.setLength(3 * 1024 * 1024 + 5);
        }
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", "Ann");
        row.put("album", "Moon");
        row.put("album_id", 1);
        row.put("artist_id", 1);
        row.put("duration", 3725000);
        row.put("_data", file.getPath());
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        // The shadow player gets 60000 ms for this URI, apart from the 3725000 ms stored in the
        // row.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Before
    public void setUp() throws IOException {
        // Registered before the inserts; the share, delete and ringtone tests rely on Amber, Blue
        // and Green holding ids 1, 2 and 3.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        song("Amber");
        song("Blue");
        song("Green");
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        // Binds to the service's component reach this service instance, set before the activity
        // starts so the app's connection finds it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Storage permissions are granted up front so the tab can read the store; the ringtone
        // test withdraws one.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        koin = GlobalContext.get().getKoin().getRootScope();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) main.get().findViewById(R.id.tabs_container)).getTabAt(2).select();
        idle();
        for (androidx.fragment.app.Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SongFragment) songs = (SongFragment) fragment;
        }
        // The adapter fills asynchronously, so setup waits for all three songs.
        until(() -> songs.songAdapter.songs.size() == 3);
        list = songs.requireView().findViewById(R.id.recycler);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(BooleanSupplier ready) {
        // Polls at most 500 times, idling the main looper and sleeping 5 ms each time, about 2.5 s
        // in all, then fails the assertion if the condition is still false.
        for (int i = 0; i < 500 && !ready.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(ready.getAsBoolean());
    }

    /** Opens the menu of the row (1 = the first song, after the header) and picks the choice. */
    private void choose(int row, int choice) {
        open(row);
        pick(choice);
    }

    private void open(int row) {
        // Measures with exact specs, 1 << 30 being the exact mode bit, at 1080 × 1920 and lays
        // out, so the recycler creates its view holders; with no layout,
        // findViewHolderForAdapterPosition finds none.
        list.measure(1080 | 1 << 30, 1920 | 1 << 30);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_menu).performClick();
        idle();
    }

    private void pick(int choice) {
        // The choice index is passed as both the position and the id of the clicked item.
        songs.powerMenu.getListView().performItemClick(null, choice, choice);
        idle();
    }

    private String playing() {
        return koin.<PlaybackConnection>get(PlaybackConnection.class).getMetadata().getValue().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    private List<String> library() {
        List<String> titles = new ArrayList<>();
        // Titles in id order, read straight from the store rather than from the list.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"title"}, null, null, "_id")) {
            while (cursor.moveToNext()) titles.add(cursor.getString(0));
        }
        return titles;
    }

    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        songs.songAdapter.songs.forEach(song -> titles.add(song.title));
        return titles;
    }

    @Test
    public void menuPlaysAddsSharesAndShowsTheFileDetails() {
        List<String> items = new ArrayList<>();
        songs.powerMenu.getItemList().forEach(item -> items.add(item.getTitle().toString()));
        assertEquals(List.of("Play", "Add to…", "Share", "Details", "Delete", "Set as Ringtone"), items);

        // Row 2 is Blue; Play starts it.
        choose(2, 0);
        until(() -> koin.<PlaybackConnection>get(PlaybackConnection.class).getMetadata().getValue() != null);
        assertEquals("Blue", playing());
        koin.<MainViewModel>get(MainViewModel.class).transportControls().skipToNext();
        idle();
        assertEquals("Green", playing()); // the queue is the shown list

        // Add to… on Amber opens a bottom sheet under that tag.
        choose(1, 1);
        assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET"));

        choose(3, 2);
        // Share on Green starts a chooser; the send intent sits inside it as EXTRA_INTENT, and its
        // stream is Green's store URI with id 3.
        Intent share = shadowOf(main.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 3), share.getParcelableExtra(Intent.EXTRA_STREAM));

        choose(1, 3);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("File name: Amber.mp3", ((TextView) details.findViewById(R.id.fileName)).getText().toString());
        assertEquals("Path: " + new File(app.getFilesDir(), "Amber.mp3").getAbsolutePath(), ((TextView) details.findViewById(R.id.filePath)).getText().toString());
        // 3 MiB plus 5 bytes is shown as 3 MB.
        assertEquals("Size: 3 MB", ((TextView) details.findViewById(R.id.fileSize)).getText().toString());
        // The stored 3725000 ms are 3725 s, that is 62 min 5 s, shown as 62:05; the player's 60000
        // ms play no part.
        assertEquals("Duration: 62:05 min.", ((TextView) details.findViewById(R.id.trackLength)).getText().toString());
    }

    @Test
    public void deleteAsksThenTakesTheSongFromTheStoreTheListAndTheQueue() {
        // Amber plays first, so the queue Amber, Blue, Green exists before Blue is deleted.
        choose(1, 0);
        until(() -> koin.<PlaybackConnection>get(PlaybackConnection.class).getMetadata().getValue() != null);

        choose(2, 4);
        // Cancelling the confirmation leaves the store untouched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of("Amber", "Blue", "Green"), library());

        choose(2, 4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("Amber", "Green"), library());
        // The store changes at once, but the list reloads asynchronously.
        until(() -> shown().equals(List.of("Amber", "Green")));
        koin.<MainViewModel>get(MainViewModel.class).transportControls().skipToNext();
        idle();
        // Blue was also taken from the queue, so next from Amber is Green.
        assertEquals("Green", playing());
    }

    /** The songs tab shown again after a far tab: its view is made anew, lists the songs, and work launched in its scope runs. */
    @Test
    public void songsTabShownAgainListsItsSongsAndRunsWhatItLaunches() {
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) songs.requireView().getParent();
        // Page 5 is far from page 2, so the songs view is destroyed, as the null check confirms.
        pages.setCurrentItem(5, false);
        idle();
        assertNull(songs.getView());
        pages.setCurrentItem(2, false);
        idle();
        // Coming back rebuilds the view and reloads the list asynchronously.
        until(() -> songs.getView() != null && songs.songAdapter.songs.size() == 3);
        boolean[] ran = {false};
        // Launches a block in the fragment's coroutine scope with the other arguments left at
        // their defaults; the flag shows the scope works after the view was rebuilt.
        CoroutineFragment.launch$default(songs, null, null, (scope, continuation) -> {
            ran[0] = true;
            return kotlin.Unit.INSTANCE;
        }, 3, null);
        idle();
        assertTrue(ran[0]);
    }

    /** A song whose row left the store after its menu opened: no details to read, nothing to delete. */
    @Test
    public void detailsAndDeleteOfASongGoneFromTheStore() {
        // The menu is opened on Blue, id 2, before its store row is deleted, so the details choice
        // then looks up a missing row.
        open(2);
        app.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 2), null, null);
        pick(3);
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        // The dialog still shows, with an empty file name.
        assertEquals("", ((TextView) details.findViewById(R.id.fileName)).getText().toString());

        details.dismiss();
        open(1);
        // The same for Amber, id 1, with Delete: confirming finds nothing to remove and shows the
        // deletion error toast.
        app.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), null, null);
        pick(4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.deleted_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtoneAsksForStorageThenWriteSettingsThenIsTheSong() {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Write-settings access is refused and storage writing denied, so the first try stops at
        // the storage request.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        choose(2, 5);
        ShadowActivity.PermissionsRequest request = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Answering with 0, PERMISSION_GRANTED, resumes the ringtone flow, which next opens the
        // system screen for this package's write-settings access.
        main.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idle();
        Intent writeSettings = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, writeSettings.getAction());
        assertEquals("package:" + app.getPackageName(), writeSettings.getDataString());

        // With write-settings allowed, the same choice sets the system ringtone to Blue's store
        // URI.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        choose(2, 5);
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 2).toString(),
                Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
    }
}
