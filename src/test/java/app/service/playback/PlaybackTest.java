/*
 * Drives playback end to end under Robolectric: songs go into the test media store and are
 * registered with the shadow media player, the real player service is bound as the media browser,
 * and commands go through transport controls from the container's MainViewModel. Each command is
 * followed by idling the main looper, so the session, the connection's LiveData and the shadow
 * player settle before the assertions read them. The SessionService shadows route controller calls
 * to the service's session in-process, so what the session publishes reaches the connection. The
 * tests share the container's root scope, the bound service and the connection, all set up in
 * connect.
 */
package app.service.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.lorsalix.audioplayer.playback.services.MusicPlayerService;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.scope.Scope;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.data.model.Progress;
import app.data.repository.SongRepository;
import app.di.notification.MediaNotifierImpl;
import app.playback.MediaPlaybackConnection;
import app.playback.PlaybackConnection;
import app.player.AudioPlayer;
import app.viewmodels.DetailViewModel;
import app.viewmodels.MainViewModel;

/** Playback as the app joins it: the container, the media browser connection, the service, its session and the player. */
@Config(shadows = {SessionService.class, SessionService.RealController.class})
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Root scope of the container, set in connect; every view model, player and connection under
    // test is taken from it.
    private Scope koin;
    private MusicPlayerService service;
    private MediaPlaybackConnection connection;
    // Store ids of One, Two and Three in insertion order, used as the play queue by most tests.
    private long[] ids;

    // Inserts one song row and registers its duration with the shadow player for the source built
    // from the returned content URI, so the player can load exactly what a media id points at; the
    // id is the URI's last segment, e.g. a URI ending in "/2" gives 2.
    private long song(String title, int duration) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", "Artist " + title);
        row.put("album", "Album");
        row.put("album_id", 1);
        row.put("artist_id", 1);
        row.put("duration", duration);
        row.put("track", 1);
        row.put("_data", "/sdcard/Music/" + title + ".mp3");
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return Long.parseLong(uri.getLastPathSegment());
    }

    @Before
    public void connect() {
        // The provider must be registered under the media authority before song() inserts rows, or
        // the inserts have nowhere to go.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ids = new long[]{song("One", 60000), song("Two", 60000), song("Three", 60000)};
        koin = GlobalContext.get().getKoin().getRootScope();
        service = Robolectric.setupService(MusicPlayerService.class);
        // Binds to the service's component now reach this one service instance's browser binder;
        // this is set before the connection is taken from the container, so the connection's bind
        // finds it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        connection = koin.get(PlaybackConnection.class);
        // Lets the connect callbacks run, so the connection reports connected before any test
        // sends commands.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MediaControllerCompat.TransportControls controls() {
        // Taken from MainViewModel on each call, so commands follow the same path as the app's UI.
        return koin.<MainViewModel>get(MainViewModel.class).transportControls();
    }

    // Builds the extras the play commands read: queue ids, a list name and a start position in
    // milliseconds; e.g. queue(ids, 1500) starts the chosen song 1.5 s in.
    private Bundle queue(long[] queue, int seekTo) {
        Bundle extras = new Bundle();
        extras.putLongArray("queue_info_key", queue);
        extras.putString("song_list_name", "All songs");
        extras.putInt("seek_to_pos", seekTo);
        return extras;
    }

    private ShadowMediaPlayer player() {
        return shadowOf(koin.<AudioPlayer>get(AudioPlayer.class).player);
    }

    private String playing() {
        // The session state, the shadow player's state and the player's data source must all agree
        // with the current metadata; the source check ties the metadata's media id to the store
        // row id, since the expected source is the store URI with that id appended.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, connection.getPlaybackState().getValue().getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        String title = connection.getMetadata().getValue().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        assertEquals(DataSource.toDataSource(app, Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                connection.getMetadata().getValue().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))), player().getDataSource());
        return title;
    }

    @Test
    public void containerResolvesEveryDefinition() {
        for (BeanDefinition<?> definition : koin.getBeanRegistry().getAllDefinitions()) {
            // Each registered definition must resolve by its primary type; the definition's text
            // is the failure message, so a broken one is named.
            assertNotNull(definition.toString(), koin.get(definition.getPrimaryType(), null, null));
        }
        // The connection is one shared instance under both its interface and its class, so view
        // models and tests observe the same LiveData.
        assertSame(connection, koin.get(MediaPlaybackConnection.class));
        assertTrue(connection.getIsConnected().getValue());
    }

    @Test
    public void songIdWithQueuePlaysFromSeekPositionAndIsNotified() {
        // The media id comes from the repository's own media item for Two, with the whole
        // three-song queue and a 1500 ms start.
        controls().playFromMediaId(koin.<SongRepository>get(SongRepository.class).getSong(ids[1]).toMediaItem().getMediaId(), queue(ids, 1500));
        idle();
        assertEquals("Two", playing());
        assertEquals(1500, player().getCurrentPositionRaw());
        // Playing puts the service in the foreground under the notifier's id, and the posted
        // notification's title is the current song.
        assertEquals(MediaNotifierImpl.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        NotificationManager manager = (NotificationManager) app.getSystemService("notification");
        assertEquals("Two", shadowOf(manager).getNotification(MediaNotifierImpl.NOTIFICATION_ID).extras.getString("android.title"));

        controls().pause();
        idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, connection.getPlaybackState().getValue().getState());
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        // Pausing leaves the foreground state.
        assertTrue(shadowOf(service).isForegroundStopped());

        controls().skipToNext();
        idle();
        assertEquals("Three", playing());
        // From Three, the first previous goes to Two and the second to One, which starts at 0
        // rather than at the earlier seek position.
        controls().skipToPrevious();
        idle();
        controls().skipToPrevious();
        idle();
        assertEquals("One", playing());
        assertEquals(0, player().getCurrentPositionRaw());
    }

    @Test
    public void repeatAndShuffleModesReachTheStateAndTheQueue() {
        DetailViewModel detail = koin.get(DetailViewModel.class);
        // A literal media id in the form the service parses; the play and the repeat change are
        // both queued and run together at the next idle.
        controls().playFromMediaId("Song | " + ids[2] + " | null", queue(ids, 0));
        controls().setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE);
        idle();
        Progress progress = detail.repeatShuffleMode.getValue();
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ONE, progress.repeatMode);
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_NONE, progress.shuffleMode);
        // Songs last 60000 ms, so 61 s runs past the end; with repeat one the player is on Three
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Three", playing());

        controls().setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
        idle();
        // With repeat off, running past the end of Three, the last queued song, leaves playback
        // paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, connection.getPlaybackState().getValue().getState());

        controls().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
        idle();
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, detail.repeatShuffleMode.getValue().shuffleMode);
        // The shuffle mode is also carried in the playback state's extras under "shuffle_mode".
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, connection.getPlaybackState().getValue().getExtras().getInt("shuffle_mode"));
    }

    @Test
    public void aClearedDetailViewModelLetsGoOfTheConnectionAndStopsPolling() throws InterruptedException {
        DetailViewModel detail = koin.get(DetailViewModel.class);
        // Binding adds an observer on the lyrics and starts a child job under the view model's
        // job.
        detail.updateBindState("state_bound");
        assertTrue(connection.getLyrics().hasObservers());
        assertTrue(detail.job.getChildren().iterator().hasNext());

        // Clearing drops the observers at once, while the child job ends asynchronously.
        detail.onCleared();
        assertFalse(connection.getLyrics().hasObservers());
        assertFalse(connection.getIsConnected().hasObservers());
        // Waits up to 100 × 10 ms, one second in all, for the job's children to finish.
        for (int i = 0; i < 100 && detail.job.getChildren().iterator().hasNext(); i++) Thread.sleep(10);
        assertFalse(detail.job.getChildren().iterator().hasNext());
    }

    @Test
    public void playAllShuffledPlaysEachSongOfTheList() {
        // The custom action turns shuffle on and plays from the given queue.
        controls().sendCustomAction("action_play_all_shuffled", queue(ids, 0));
        idle();
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, connection.getPlaybackState().getValue().getExtras().getInt("shuffle_mode"));
        Set<String> played = new HashSet<>();
        // Three plays with a skip after each; a set holding all three titles shows that no song
        // repeats within the first pass.
        for (int i = 0; i < ids.length; i++) {
            played.add(playing());
            controls().skipToNext();
            idle();
        }
        assertEquals(new HashSet<>(Arrays.asList("One", "Two", "Three")), played);
    }

    @Test
    public void removedSongsAndReloadedListsChangeTheQueue() {
        // Plays Two from the queue One, Two, Three and removes One before any idle, so all three
        // commands run in order at the next idle.
        controls().playFromMediaId("Song | " + ids[1] + " | null", queue(ids, 0));
        Bundle removed = new Bundle();
        removed.putLong("song_key", ids[0]);
        controls().sendCustomAction("action_remove_song", removed);
        controls().skipToNext();
        idle();
        assertEquals("Three", playing());
        // With One gone the queue is Two, Three, and next from Three, the last, wraps to Two.
        controls().skipToNext();
        idle();
        assertEquals("Two", playing());

        MainViewModel status = koin.get(MainViewModel.class);
        status.updateQueue(new long[]{ids[2]}, "Album");
        // The second updateQueue replaces the first; with Two playing in the queue One, Two, next
        // from the last wraps to One.
        status.updateQueue(new long[]{ids[0], ids[1]}, "All songs");
        controls().skipToNext();
        idle();
        assertEquals("One", playing());
    }
}
