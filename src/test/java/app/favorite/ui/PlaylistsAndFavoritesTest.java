/*
 * Robolectric tests that run MainActivity over three stub media-store songs, with the music
 * service bound in-process and storage permissions granted before launch. The tests move through
 * the library tabs, open dialogs found by their fragment tags and tap rows in the RecyclerViews.
 * They check the results both in the adapters and in the repositories taken from the Koin root
 * scope. Row views only exist once a RecyclerView has been laid out, so each tap goes through row,
 * which forces a layout first.
 */
package app.favorite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.playback.services.MusicPlayerService;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;
import com.lorsalix.audioplayer.ui.activities.MainActivity;
import com.lorsalix.audioplayer.ui.activities.SelectSongActivity;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.data.model.Favorite;
import app.data.model.GroupItem;
import app.data.model.Song;
import app.data.repository.FavoritesRepository;
import app.data.repository.PlaylistRepository;
import app.data.repository.SongRepository;
import app.playback.PlaybackConnection;
import app.service.playback.SessionService;
import app.ui.adapter.FavoriteAdapter;

/** Playlists and favourites through the main screen's tabs, their dialogs and the song chooser. */
@Config(shadows = {SessionService.class, SessionService.RealController.class})
@RunWith(RobolectricTestRunner.class)
public class PlaylistsAndFavoritesTest {
    // The Koin root scope, the same one the app uses, so repository reads see what the screens
    // wrote.
    private Scope koin;
    // Tests call pause().resume() on it after a change and then wait for the lists to show it.
    private ActivityController<MainActivity> main;

    // Inserts a song by Ann on album Moon; the file path need not exist, as playback goes through
    // the shadow player keyed by the content URI.
    private void song(String title) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", "Ann");
        row.put("album", "Moon");
        row.put("album_id", 1);
        row.put("artist_id", 1);
        row.put("duration", 60000);
        row.put("_data", "/sdcard/Music/" + title + ".mp3");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Insertion order Amber, Blue, Green is the order the assertions expect in the lists.
        song("Amber");
        song("Blue");
        song("Green");
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Granted before the activity is built, so the permission checks pass when setup() runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        koin = GlobalContext.get().getKoin().getRootScope();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Idles the main looper and then sleeps 5 ms, up to 500 rounds, and then asserts the
    // condition. An interrupt fails the test with an AssertionError.
    private static void until(BooleanSupplier ready) {
        for (int i = 0; i < 500 && !ready.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(ready.getAsBoolean());
    }

    /** Selects the library tab and returns its screen once it is shown. */
    private <T extends Fragment> T tab(int position, Class<T> type) {
        ((TabLayout) main.get().findViewById(R.id.tabs_container)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return top(type);
    }

    // Returns the last fragment of the given type in the manager's list, or null if none matches.
    private <T extends Fragment> T top(Class<T> type) {
        T found = null;
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) found = type.cast(fragment);
        }
        return found;
    }

    // A RecyclerView only creates view holders during layout, so the recycler is measured and laid
    // out at exactly 1080×1920 before the holder is looked up. A position with no holder then
    // gives a NullPointerException.
    private static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    // Depth-first search that returns the first RecyclerView under the given view, or null.
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the new-playlist dialog, types the name and creates; returns the name the dialog offered. */
    private String createPlaylist(PlaylistFragment playlists, String name) {
        playlists.binding.createButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = main.get().getSupportFragmentManager().findFragmentByTag("INPUT").requireView();
        EditText text = input.findViewById(R.id.text);
        // The prefilled name is read before it is overwritten: "Playlist 001" with no playlists,
        // "Playlist 002" with one.
        String offered = text.getText().toString();
        text.setText(name);
        input.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return offered;
    }

    // Keeps the order of the songs, so assertions compare ordered title lists.
    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        songs.forEach(song -> titles.add(song.title));
        return titles;
    }

    @Test
    public void createdPlaylistHasTheTypedNameAndChosenSongsAndPlaysAndLosesARemovedSong() {
        PlaylistFragment playlists = tab(1, PlaylistFragment.class);
        // With no playlists the dialog offers "Playlist 001"; a new name then starts the song
        // chooser for a result.
        assertEquals("Playlist 001", createPlaylist(playlists, "Road trip"));
        Intent chooser = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        // The chooser receives the playlist name under the "play_list_detail" extra.
        assertEquals("Road trip", chooser.getStringExtra("play_list_detail"));

        SelectSongActivity select = Robolectric.buildActivity(SelectSongActivity.class, chooser).setup().get();
        until(() -> select.songAdapter.getItemCount() == 3);
        // Rows 0 and 2 are Amber and Green in insertion order; Blue is left out.
        row(select.binding.selectedList, 0).performClick();
        row(select.binding.selectedList, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.save).performClick();
        // Saving finishes the chooser.
        assertTrue(select.isFinishing());

        main.pause().resume();
        // Waits for the one playlist and for its song count of 2.
        until(() -> playlists.playlistAdapter.playlists.size() == 1 && playlists.playlistAdapter.playlists.get(0).songCount == 2);
        GroupItem created = playlists.playlistAdapter.playlists.get(0);
        assertEquals("Road trip", created.name);

        row(playlists.requireView().findViewById(R.id.list), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row opens the playlist's detail fragment, found by its tag.
        PlaylistDetailFragment detail = (PlaylistDetailFragment) main.get().getSupportFragmentManager().findFragmentByTag("play_list_detail");
        until(() -> detail.songAdapter.songs.size() == 2);
        assertEquals(List.of("Amber", "Green"), titles(detail.songAdapter.songs));

        RecyclerView songList = detail.requireView().findViewById(R.id.list);
        // The row's play button should make the first song, Amber, the current metadata.
        row(songList, 0).findViewById(R.id.play_all_song).performClick();
        until(() -> koin.<PlaybackConnection>get(PlaybackConnection.class).getMetadata().getValue() != null);
        assertEquals("Amber", koin.<PlaybackConnection>get(PlaybackConnection.class).getMetadata().getValue().getString(MediaMetadataCompat.METADATA_KEY_TITLE));

        row(songList, 1).findViewById(R.id.item_menu).performClick();
        // Position 3 of the song menu is Remove, as the menu-title assertion at the end confirms.
        detail.powerMenu.getListView().performItemClick(null, 3, 3);
        until(() -> detail.songAdapter.songs.size() == 1);
        assertEquals(List.of("Green"), titles(koin.<PlaylistRepository>get(PlaylistRepository.class).getSongs(created.id)));
        // The song is gone from the playlist only: the library still has three.
        assertEquals(3, koin.<SongRepository>get(SongRepository.class).fetchAll().size()); // only the playlist lost it
        List<String> menu = new ArrayList<>();
        detail.powerMenu.getItemList().forEach(item -> menu.add(item.getTitle().toString()));
        assertEquals(List.of("Play", "Share", "Details", "Remove"), menu);
    }

    @Test
    public void anExistingNameIsRefusedAndADeletedPlaylistLeavesTheList() {
        PlaylistFragment playlists = tab(1, PlaylistFragment.class);
        // A playlist named "Mix" is created directly, so the dialog offers "Playlist 002" and the
        // typed name clashes.
        koin.<PlaylistRepository>get(PlaylistRepository.class).createPlaylist("Mix", new ArrayList<>());
        assertEquals("Playlist 002", createPlaylist(playlists, "Mix"));
        // A refused name starts no chooser and shows a toast instead.
        assertNull(shadowOf(main.get()).getNextStartedActivityForResult());
        assertEquals("A playlist with this name already exists", ShadowToast.getTextOfLatestToast());

        main.pause().resume();
        until(() -> playlists.playlistAdapter.playlists.size() == 1);
        // After the row's menu button is tapped, the test waits for both the adapter and the
        // repository to hold no playlists.
        row(playlists.requireView().findViewById(R.id.list), 0).findViewById(R.id.item_menu).performClick();
        until(() -> playlists.playlistAdapter.playlists.isEmpty());
        assertTrue(koin.<PlaylistRepository>get(PlaylistRepository.class).getPlaylists().isEmpty());
    }

    @Test
    public void chooserAddsToFavouritesAndPlaylistsWhichListTheirSongs() {
        // "Mix" exists before the song menu is opened, so the bottom sheet offers Favorites, Mix
        // and New playlist.
        koin.<PlaylistRepository>get(PlaylistRepository.class).createPlaylist("Mix", new ArrayList<>());
        FavoriteFragment favorites = tab(0, FavoriteFragment.class); // the grid is shown before songs are added
        until(() -> favorites.favoriteAdapter.favorites.size() == 1);
        SongFragment songs = tab(2, SongFragment.class);
        until(() -> songs.songAdapter.songs.size() == 3);
        RecyclerView list = songs.requireView().findViewById(R.id.recycler);
        // Each pair is a row of the song list and a button in the sheet. Rows 1 to 3 are Amber,
        // Blue and Green, which shows that row 0 holds no song. So Amber and Blue go to button 0
        // (favourites) and Green to button 1 (Mix).
        for (int[] choice : new int[][]{{1, 0}, {2, 0}, {3, 1}}) {
            row(list, choice[0]).findViewById(R.id.item_menu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Position 1 of the song menu opens the add-to sheet.
            songs.powerMenu.getListView().performItemClick(null, 1, 1);
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup buttons = main.get().getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET").requireView().findViewById(R.id.item_container);
            assertEquals(3, buttons.getChildCount()); // Favorites, Mix, New playlist
            buttons.getChildAt(choice[1]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Amber", "Blue"), titles(koin.<FavoritesRepository>get(FavoritesRepository.class).getFavoriteSongs(-7440L)));
        assertEquals(List.of("Green"), titles(koin.<PlaylistRepository>get(PlaylistRepository.class).getSongs(
                koin.<PlaylistRepository>get(PlaylistRepository.class).getPlaylists().get(0).id)));

        // Selecting the tab again must bring back the same fragment instance, so the waits below
        // watch the live adapter.
        assertEquals(favorites, tab(0, FavoriteFragment.class));
        until(() -> favorites.favoriteAdapter.favorites.get(0).count == 2);
        RecyclerView grid = (RecyclerView) favorites.binding.listView; // the built-in list counts the songs added to it
        // With two songs added the built-in entry reads "2 songs".
        assertEquals("2 songs", ((FavoriteAdapter.FavoriteViewHolder) grid.getChildViewHolder(row(grid, 0))).getBinding().countText.getText().toString());
        // Adding an artist favourite makes two entries, and the artist then sits at row 0.
        koin.<FavoritesRepository>get(FavoritesRepository.class).addFavorite(new Favorite(1, "Ann", "Ann", 3, 0, 1, "Artist"));
        until(() -> favorites.favoriteAdapter.favorites.size() == 2);
        row(favorites.binding.listView, 0).performClick(); // the artist
        shadowOf(Looper.getMainLooper()).idle();
        // The artist detail fragment receives artist key 1.
        assertEquals(1L, main.get().getSupportFragmentManager().findFragmentByTag("artist_detail").requireArguments().getLong("artist_key"));
        // Back returns to the favourites grid before the second entry is tapped.
        main.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        row(favorites.binding.listView, 1).performClick(); // the favourite songs
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteDetailFragment detail = (FavoriteDetailFragment) main.get().getSupportFragmentManager().findFragmentByTag("favorite_key");
        until(() -> detail.songAdapter.songs.size() == 2);
        // Removing row 1 of the favourite songs leaves only Blue, so row 1 is Amber and the song
        // rows start at position 1.
        row(recycler(detail.requireView()), 1).findViewById(R.id.item_menu).performClick();
        detail.powerMenu.getListView().performItemClick(null, 3, 3);
        until(() -> detail.songAdapter.songs.size() == 1);
        assertEquals(List.of("Blue"), titles(koin.<FavoritesRepository>get(FavoritesRepository.class).getFavoriteSongs(-7440L)));
    }
}
