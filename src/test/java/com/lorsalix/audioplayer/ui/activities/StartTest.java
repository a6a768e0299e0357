/*
 * Robolectric tests that walk the app's start: splash, intro with its storage request, then the
 * main screen with its tabs, mini player, top menu and search. Before each test, a content
 * provider is registered under the media authority and the music service's binder is handed to any
 * bindService call for it. afterSplash and song set up each case, and idle lets posted work run
 * before the checks. The main-screen checks reach PlaylistDatabase, MainViewModel and
 * MediaPlaybackConnection through Koin's global root scope, so they see the same objects the
 * activity uses.
 */
package com.lorsalix.audioplayer.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.google.android.material.tabs.TabLayout;
import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.playback.services.MusicPlayerService;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.audio.core.data.PlaylistDatabase;
import app.favorite.ui.LibraryFragment;
import app.favorite.ui.SearchFragment;
import app.playback.MediaPlaybackConnection;
import app.service.playback.SessionService;
import app.viewmodels.MainViewModel;

/** The start as the manifest runs it: splash, intro and permission, the main screen with its tabs and mini player. */
@Config(shadows = {SessionService.class, SessionService.RealController.class})
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // The permission request arrays are compared in this order, WRITE then READ.
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    // Shared preferences, granted permissions and service bindings are all set on this
    // application, and the activities under test read them from it.
    private final Application app = RuntimeEnvironment.getApplication();

    // Runs the tasks already queued on the main looper, so effects that clicks and loads post are
    // visible to the next assertion.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the splash screen and returns what it starts once its 1 s have passed. */
    private Intent afterSplash() {
        // setup() takes the splash through create, start and resume, so its delayed hand-off is
        // queued before the clock moves.
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // Advancing the looper clock by exactly 1000 ms is what lets the delayed start and finish
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
        // Robolectric removes the intent it returns, so a later call sees only activities started
        // after this one.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The media store stand-in and the music service, which Robolectric binds only when told. */
    @Before
    public void services() {
        // MediaStore.Audio.Media.EXTERNAL_CONTENT_URI uses the authority "media", so song() writes
        // into this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        // The binder comes from onBind with the media browser interface action, which is what a
        // MediaBrowserCompat connection binds with.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    private static int accent(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, value.data holds the final colour int rather than a resource
        // reference.
        activity.getTheme().resolveAttribute(R.attr.colorAccent, value, true);
        return value.data;
    }

    @Test
    public void firstLaunchGoesThroughTheIntroAndThePermissionToTheMainScreen() {
        Intent intent = afterSplash();
        // No "isIntroOpnend" flag has been saved yet, so the splash opens the intro.
        assertEquals(IntroActivity.class.getName(), intent.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        // Two Next clicks from page 0 reach page 2, the last page.
        intro.btnNext.performClick();
        intro.btnNext.performClick();
        assertEquals(2, intro.screenPager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.btnGetStarted.getVisibility());
        intro.btnGetStarted.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE, READ}, request.requestedPermissions);
        // Robolectric records requestPermissions and also starts the system's request-permissions
        // activity, which is consumed here.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(intro).getNextStartedActivity().getAction());

        // Denied for good (the system shows no rationale): the intro stays and does not ask again.
        intro.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{-1, -1});
        // Getting back the same request object means no new permission request was made after the
        // denial.
        assertSame(request, shadowOf(intro).getLastRequestedPermission());
        assertNull(shadowOf(intro).getNextStartedActivity());

        shadowOf(app).grantPermissions(WRITE, READ);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED in the grant results.
        intro.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, 0});
        intent = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // The flag key is checked as the code spells it, and it is what later launches read to
        // skip the intro.
        assertTrue(app.getSharedPreferences("myPrefs", 0).getBoolean("isIntroOpnend", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof LibraryFragment);
    }

    @Test
    public void introSkipGoesToTheLastPageWhereGetStartedShows() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.tvSkip.performClick();
        // The skip's page change is posted, so it shows only after the looper runs.
        idle();
        assertEquals(2, intro.screenPager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.btnGetStarted.getVisibility());
        assertEquals(View.INVISIBLE, intro.btnNext.getVisibility());
    }

    @Test
    public void laterLaunchGoesToTheMainScreenWhichAsksForStorageAndMakesTheFavouritesList() {
        // commit() writes the flag at once, before the splash reads it.
        app.getSharedPreferences("myPrefs", 0).edit().putBoolean("isIntroOpnend", true).commit();
        Intent intent = afterSplash();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Both missing permissions go in one request, as a second one would be refused while the first is pending.
        assertArrayEquals(new String[]{WRITE, READ}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Opening the main screen creates the favourites playlist with id -7440 in the playlist
        // database.
        assertEquals(-7440L, GlobalContext.get().getKoin().getRootScope().<PlaylistDatabase>get(PlaylistDatabase.class).getFavorite(-7440L).id);
    }

    @Test
    public void savedAccentColoursSplashIntroAndMainScreenOverTheSavedAppTheme() {
        String[] names = {null, "blue", "bluegrey"};
        int[] colors = {R.color.accent_orange, R.color.accent_blue, R.color.accent_blue_grey};
        // Preferences are kept between rounds. Round 0 saves nothing and expects the orange
        // default, rounds 1 and 2 save "blue" and "bluegrey", and the name serves as the assertion
        // message.
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) {
                app.getSharedPreferences("ThemePref", 0).edit().putString("currentTheme", names[i]).commit();
            }
            assertEquals(names[i], app.getColor(colors[i]), accent(Robolectric.buildActivity(SpalshActivity.class).setup().get()));
            assertEquals(names[i], app.getColor(colors[i]), accent(Robolectric.buildActivity(IntroActivity.class).setup().get()));
            assertEquals(names[i], app.getColor(colors[i]), accent(Robolectric.buildActivity(MainActivity.class).setup().get()));
        }
        // The saved app theme comes under the accent.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("app_theme", "dark_theme").commit();
        MainActivity dark = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(app.getColor(R.color.accent_blue_grey), accent(dark));
        TypedValue background = new TypedValue();
        dark.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(app.getColor(R.color.dark_background), background.data);
    }

    @Test
    public void mainScreenOpensOnSongsAndItsMiniPlayerControlsTheCurrentSong() {
        shadowOf(app).grantPermissions(WRITE, READ);
        // The songs are inserted before the activity starts so that its first load lists them.
        long[] ids = {song("One"), song("Two")};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        TabLayout tabs = main.findViewById(R.id.tabs_container);
        assertEquals(6, tabs.getTabCount());
        String[] titles = {"Favorites", "Playlists", "Songs", "Albums", "Artists", "Folders"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // Position 2, Songs, is selected on opening even though Favorites comes first.
        assertEquals(2, tabs.getSelectedTabPosition());

        Scope koin = GlobalContext.get().getKoin().getRootScope();
        Bundle queue = new Bundle();
        queue.putLongArray("queue_info_key", ids);
        // The media id has the form "Song | <id> | null", and the bundle's "queue_info_key" array
        // gives the queue that the first song plays from.
        koin.<MainViewModel>get(MainViewModel.class).transportControls()
                .playFromMediaId("Song | " + ids[0] + " | null", queue);
        idle();
        assertEquals("One", main.binding.titleText.getText().toString());
        MediaPlaybackConnection connection = koin.get(MediaPlaybackConnection.class);
        // The first click pauses the song started above and the second resumes it. The state is
        // read from the shared connection after each idle.
        main.binding.playPauseButton.performClick();
        idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, connection.getPlaybackState().getValue().getState());
        main.binding.playPauseButton.performClick();
        idle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, connection.getPlaybackState().getValue().getState());
        // The second button shows the same state and does the same.
        main.binding.rightButton.performClick();
        idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, connection.getPlaybackState().getValue().getState());
        assertEquals("One", main.binding.titleText.getText().toString());
    }

    @Test
    public void topMenuAndSearchOpenTheirScreensAndBackClosesThemInTurn() {
        shadowOf(app).grantPermissions(WRITE, READ);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu).performClick();
        assertTrue(main.powerMenu.isShowing());
        // Position 1 of the menu opens settings and position 0 the equalizer, and clicking an item
        // dismisses the menu.
        main.powerMenu.getListView().performItemClick(null, 1, 1);
        assertFalse(main.powerMenu.isShowing());
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // No equalizer on this device: the snackbar says so.
        main.findViewById(R.id.menu).performClick();
        main.powerMenu.getListView().performItemClick(null, 0, 0);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The snackbar text is found by searching all text below the decor view, because no
        // activity was started.
        assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.no_eq)));

        main.findViewById(R.id.search).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("song_detail_fragment") instanceof SearchFragment);
        main.findViewById(R.id.menu).performClick();
        // While the menu is open, back closes only the menu and leaves the search screen in place.
        main.back(null);
        assertFalse(main.powerMenu.isShowing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("song_detail_fragment") instanceof SearchFragment);
        // The second back pops the search fragment instead of finishing the activity.
        main.back(null);
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("song_detail_fragment"));
        assertFalse(main.isFinishing());
    }

    private static String texts(View view) {
        // Walks the tree depth first and joins each view's text with '|'. A view that is not a
        // TextView adds an empty part, so "One" inside two plain layouts reads "||One".
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append('|').append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private long song(String title) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", "Artist");
        row.put("album", "Album");
        row.put("album_id", 1);
        row.put("duration", 60000);
        row.put("_data", "/sdcard/Music/" + title + ".mp3");
        // The provider returns a URI whose last path segment is the new row id, and that id is
        // what the queue refers to.
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        // A media info with a 60000 ms duration and a preparation delay of 0 is keyed to the
        // content URI, so a MediaPlayer given that URI prepares at once instead of failing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return Long.parseLong(uri.getLastPathSegment());
    }
}
