/*
 * Robolectric tests that open the search fragment by calling BaseActivity.search into a bare host
 * and type into its input. The three stub songs are set up so "moon" matches one title
 * (Moonlight), one artist (Moon Band) and one album (Moon Tales), each in a different row. Each
 * test polls the three section adapters and the empty layout until the expected state shows.
 */
package app.favorite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;
import com.lorsalix.audioplayer.ui.activities.base.BaseActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.adapter.SearchAdapter;

/** The search screen opened by the search button: typed text fills the song, album and artist sections; clear empties them. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SearchFragment search;

    /**
     * Only the media-store row is needed here; nothing is played, so no shadow-player info is
     * registered.
     */
    private void song(String title, String artist, long artistId, String album, long albumId) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", artist);
        row.put("artist_id", artistId);
        row.put("album", album);
        row.put("album_id", albumId);
        row.put("duration", 1000);
        row.put("_data", "/music/" + title + ".mp3");
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Before
    public void open() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        song("Moonlight", "Ann", 1, "Sky", 10);
        // Rain's artist and Sun's album match "moon" but their titles do not, so the song section
        // must hold Moonlight alone.
        song("Rain", "Moon Band", 2, "Grey", 11);
        song("Sun", "Cat", 3, "Moon Tales", 12);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().start().resume().visible().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(R.id.nav_host_fragment);
        activity.setContentView(host);
        // The search fragment is then found by the tag "song_detail_fragment".
        activity.search(host);
        shadowOf(Looper.getMainLooper()).idle();
        search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("song_detail_fragment");
    }

    /**
     * Polls up to 1000 times at 5 ms, idling the main looper after each sleep, then asserts.
     */
    private static void await(BooleanSupplier ready) throws InterruptedException {
        for (int i = 0; i < 1000 && !ready.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ready.getAsBoolean());
    }

    /**
     * True only when all three sections are empty and the empty layout is shown.
     */
    private boolean empty() {
        SearchAdapter found = search.searchAdapter;
        return found.songAdapter.songs.isEmpty() && found.albumAdapter.albums.isEmpty() && found.artistAdapter.artists.isEmpty()
                && search.binding.emptyLayout.getVisibility() == View.VISIBLE;
    }

    private void findMoon() throws InterruptedException {
        // Lowercase "moon" still finds "Moonlight", "Moon Tales" and "Moon Band", so matching
        // ignores case.
        search.binding.searchInput.setText("moon");
        SearchAdapter found = search.searchAdapter;
        await(() -> found.songAdapter.songs.size() == 1 && found.albumAdapter.albums.size() == 1 && found.artistAdapter.artists.size() == 1);
        assertEquals("Moonlight", found.songAdapter.songs.get(0).title);
        assertEquals("Moon Tales", found.albumAdapter.albums.get(0).title);
        assertEquals("Moon Band", found.artistAdapter.artists.get(0).name);
        assertEquals(View.VISIBLE, search.binding.clearButton.getVisibility());
        assertTrue(search.binding.emptyLayout.getVisibility() != View.VISIBLE);
    }

    @Test
    public void termFillsEachSectionAndUnknownTermEmptiesThem() throws Exception {
        findMoon();
        // A term that matches nothing must clear all three sections and show the empty layout.
        search.binding.searchInput.setText("zzz");
        await(this::empty);
    }

    @Test
    public void clearEmptiesBoxAndResults() throws Exception {
        findMoon();
        // Clearing must empty both the input box and every result section.
        search.binding.clearButton.performClick();
        assertEquals("", search.binding.searchInput.getText().toString());
        await(this::empty);
    }
}
