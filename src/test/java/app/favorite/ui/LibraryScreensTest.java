/*
 * Robolectric tests that drive MainActivity over a stubbed media store of four songs, with the
 * real MusicPlayerService bound through the shadow application and the SessionService shadows in
 * place. Each test opens a library tab and waits for its RecyclerView to show the expected rows.
 * It then sorts, resizes, opens detail screens or plays, and checks the saved settings, the
 * favourites repository or the title in the playback connection's metadata. The helpers wait by
 * alternating main-looper time with short real sleeps, because the lists load off the main thread.
 */
package app.favorite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.playback.services.MusicPlayerService;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;
import com.lorsalix.audioplayer.ui.SideBar;
import com.lorsalix.audioplayer.ui.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.data.repository.FavoritesRepository;
import app.playback.MediaPlaybackConnection;
import app.repository.SettingsRepository;
import app.service.playback.SessionService;
import app.viewmodels.MainViewModel;

/** The library tabs and their detail screens on the main screen, over a media store the test fills. */
@Config(shadows = {SessionService.class, SessionService.RealController.class})
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    // Inserts one audio row and registers a media player data source of the same duration for its
    // uri, so that uri can be prepared for playback; MediaInfo's second argument is the
    // preparation delay, 0 here.
    private void song(String title, String artist, long artistId, String album, long albumId, int seconds, int year,
                      int added, String path) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", artist);
        row.put("artist_id", artistId);
        row.put("album", album);
        row.put("album_id", albumId);
        // The store keeps the duration in milliseconds: 200 s becomes 200000.
        row.put("duration", seconds * 1000);
        row.put("year", year);
        row.put("date_added", added);
        row.put("_data", path);
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
    }

    @Before
    public void fill() {
        // Media store queries go to the stub provider registered under the media authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        // Binding to MusicPlayerService hands back the binder of the service created just above,
        // so the app's media browser connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Four songs in two folders: rock holds Blue and Red, pop holds Green and Amber, and Bob
        // has two songs on one album, Sky.
        song("Blue", "Ann", 1, "Moon", 10, 200, 2001, 300, "/music/rock/blue.mp3");
        song("Red", "Cat", 3, "Ash", 11, 300, 1999, 100, "/music/rock/red.mp3");
        song("Green", "Bob", 2, "Sky", 12, 100, 2005, 200, "/music/pop/green.mp3");
        song("Amber", "Bob", 2, "Sky", 12, 150, 2006, 50, "/music/pop/amber.mp3");
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Lets the main looper run on while the media store is read on other threads. */
    private static void idle() {
        // Ten rounds of 60 ms of looper time and 10 ms of real sleep: 600 ms on the looper clock
        // and about 100 ms of wall time for background loads.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private <T extends Fragment> T tab(int index, Class<T> type) {
        ((TabLayout) main.findViewById(R.id.tabs_container)).getTabAt(index).select();
        idle();
        // Returns the first attached fragment of the type, or fails naming the class.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The fragment on top of the nav host: the detail screen last opened. */
    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    // Depth-first with the parent before its children: the view itself if it is a TextView, else
    // the first TextView found in child order.
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The first text of each row of the list, from row `from` on (1 skips a header). */
    private static List<String> rows(RecyclerView list, int from) {
        List<String> texts = new ArrayList<>();
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            // Each row must be laid out, since findViewHolderForAdapterPosition gives null for a
            // row that is not.
            texts.add(firstText(list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return texts;
    }

    /** Waits up to 5 s for the list to show the rows, then compares them. */
    private static void assertRows(List<String> expected, RecyclerView list, int from) {
        // Compares again after each idle; the final assertEquals reports the last rows seen.
        for (int i = 0; i < 50 && !expected.equals(rows(list, from)); i++) {
            idle();
        }
        assertEquals(expected, rows(list, from));
    }

    private void click(RecyclerView list, int position, int id) {
        // An id of 0 clicks the whole row, and any other id clicks the row's child view with that
        // id.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** Presses button `index` of the bottom sheet open now. */
    private void sheet(int index) {
        View sheet = main.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET").requireView();
        ((ViewGroup) sheet.findViewById(R.id.item_container)).getChildAt(index).performClick();
        idle();
    }

    // The title in the connection's current metadata, that is, the song the service is playing.
    private String playing() {
        MediaPlaybackConnection connection = GlobalContext.get().getKoin().getRootScope().get(MediaPlaybackConnection.class);
        return connection.getMetadata().getValue().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void songsTabSortsInEachOrderAndPlaysTheListFromTheTappedSong() {
        start();
        SongFragment songs = tab(2, SongFragment.class);
        RecyclerView list = songs.requireView().findViewById(R.id.recycler);
        // Title order, below the header row at position 0.
        assertRows(Arrays.asList("Amber", "Blue", "Green", "Red"), list, 1);
        assertEquals("4 songs", firstText(list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // Sheet button i + 1 gives orders[i] and keys[i]: 1 title DESC, 2 album (Ash, Moon, Sky),
        // 3 artist (Ann, Bob, Cat), 4 duration DESC (300, 200, 150, 100 s), 5 year (1999 to 2006),
        // 6 date_added DESC (300, 200, 100, 50); the last round wraps to button 0 and returns to
        // title order.
        String[][] orders = {{"Red", "Green", "Blue", "Amber"}, {"Red", "Blue", "Green", "Amber"},
                {"Blue", "Green", "Amber", "Red"}, {"Red", "Blue", "Amber", "Green"}, {"Red", "Blue", "Green", "Amber"},
                {"Blue", "Green", "Red", "Amber"}, {"Amber", "Blue", "Green", "Red"}};
        String[] keys = {"title DESC", "album", "artist", "duration DESC", "year", "date_added DESC", "title"};
        for (int i = 0; i < orders.length; i++) {
            click(list, 0, R.id.sort_song);
            sheet((i + 1) % 7);
            assertRows(Arrays.asList(orders[i]), list, 1);
            assertEquals(keys[i], GlobalContext.get().getKoin().getRootScope().<SettingsRepository>get(SettingsRepository.class).getSongSortOrder());
        }

        // Row 3 is Green, the third title after the header; skipping to next gives Red, so the
        // displayed list became the queue.
        click(list, 3, 0);
        assertEquals("Green", playing());
        GlobalContext.get().getKoin().getRootScope().<MainViewModel>get(MainViewModel.class)
                .transportControls().skipToNext();
        idle();
        assertEquals("Red", playing());
    }

    @Test
    public void sideBarScrollsToTheFirstSongOfTheLetter() {
        // Thirty more songs, Air 10 to Air 39, sort before Amber and put Green at position 33
        // (header 0, Air 1 to 30, Amber 31, Blue 32).
        for (int i = 10; i < 40; i++) {
            song("Air " + i, "Ann", 1, "Moon", 10, 60, 2000, 0, "/music/air" + i + ".mp3");
        }
        start();
        SongFragment songs = tab(2, SongFragment.class);
        RecyclerView list = songs.requireView().findViewById(R.id.recycler);
        // 35 items means the header plus all 34 songs are in the adapter.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 35; i++) {
            idle();
        }
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Green starts off screen, so finding it later proves the side bar scrolled.
        assertNull(layout.findViewByPosition(33));
        SideBar bar = songs.requireView().findViewById(R.id.sidebar);
        // The centre of the band at index 6 of the letter column, taking the letters to split the
        // bar's height equally.
        float y = bar.getHeight() * (6.5f / SideBar.LETTERS.length); // "G"
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Three seconds of looper time let the scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Green", firstText(layout.findViewByPosition(33)).getText().toString());
    }

    @Test
    public void albumsSortChangeGridSizeAndOpenToTheirSongs() {
        start();
        AlbumsFragment albums = tab(3, AlbumsFragment.class);
        RecyclerView list = albums.requireView().findViewById(R.id.list);
        assertRows(Arrays.asList("Ash", "Moon", "Sky"), list, 1);
        click(list, 0, R.id.sort_album);
        // Button 1 of the album sort sheet reverses the name order.
        sheet(1);
        assertRows(Arrays.asList("Sky", "Moon", "Ash"), list, 1);
        click(list, 0, R.id.grid_size);
        // Button 2 of the grid sheet gives four columns, also stored as grid_size.
        sheet(2);
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(4, albums.getPreferences().sharedPreferences.getInt("grid_size", 0));
        // A new activity must read back both the span count and the sort order.
        start();
        list = tab(3, AlbumsFragment.class).requireView().findViewById(R.id.list);
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertRows(Arrays.asList("Sky", "Moon", "Ash"), list, 1);

        // Row 1 is Sky, the first album after the header in the reversed order.
        click(list, 1, R.id.info);
        AlbumDetailFragment detail = (AlbumDetailFragment) top();
        RecyclerView songs = detail.requireView().findViewById(R.id.list);
        assertRows(Arrays.asList("Green", "Amber"), songs, 1);
        idle();
        // Two songs of 100 s and 150 s: 250 s formats as 4:10.
        assertTrue(texts(detail.requireView()).contains("2 \u2022 4:10"));
        // Row 2 is Amber, the second song below the header.
        click(songs, 2, 0);
        assertEquals("Amber", playing());
    }

    @Test
    public void artistOpensToItsAlbumsAndTogglesTheFavourite() {
        start();
        ArtistFragment artists = tab(4, ArtistFragment.class);
        RecyclerView list = artists.requireView().findViewById(R.id.list);
        assertRows(Arrays.asList("Ann", "Bob", "Cat"), list, 1);
        // Row 2 is Bob, after the header and Ann.
        click(list, 2, R.id.container);
        View screen = top().requireView();
        assertEquals("Bob", text(screen, R.id.artist_name));
        RecyclerView albums = screen.findViewById(R.id.list);
        // The artist's album list has no header, so its rows start at 0.
        assertRows(Arrays.asList("Sky"), albums, 0);

        FavoritesRepository favorites = GlobalContext.get().getKoin().getRootScope().get(FavoritesRepository.class);
        // The favourite is keyed by Bob's artist id 2; the first click adds it, and the second
        // removes it.
        View favourite = ((ArtistDetailFragment) top()).binding.favoriteButton;
        favourite.performClick();
        assertTrue(favorites.isFavorite(2));
        favourite.performClick();
        assertFalse(favorites.isFavorite(2));

        click(albums, 0, 0);
        assertTrue(top() instanceof AlbumDetailFragment);
    }

    @Test
    public void folderOpensToItsSongs() {
        start();
        FoldersFragment folders = tab(5, FoldersFragment.class);
        RecyclerView list = folders.requireView().findViewById(R.id.list);
        // Folders are named by the last directory of each path and have no header row.
        assertRows(Arrays.asList("pop", "rock"), list, 0);
        // pop holds Amber and Green, shown below the detail screen's header.
        click(list, 0, 0);
        RecyclerView songs = top().requireView().findViewById(R.id.list);
        assertRows(Arrays.asList("Amber", "Green"), songs, 1);
        click(songs, 2, 0);
        assertEquals("Green", playing());
    }
}
