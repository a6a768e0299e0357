/*
 * Robolectric tests that put three songs into a stub media provider, bind the music service
 * in-process, start playing the first song from a queue at 30 s, and host the song-detail fragment
 * in a bare activity. Each test then works the fragment's own views and dialogs and checks the
 * playback state, the share intents, the favourite status or the lyrics written into the audio
 * file. The setup order matters: the service must be bound before the playback connection is
 * fetched, and a song must be playing before the fragment is added. Some results arrive from
 * background work, so the tests poll with waitFor rather than asserting at once.
 */
package app.favorite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;

import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.playback.services.MusicPlayerService;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;
import com.lorsalix.audioplayer.ui.activities.ShareInstagramStory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import app.data.repository.FavoritesRepository;
import app.data.repository.SongRepository;
import org.koin.core.context.GlobalContext;

import java.util.Collections;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.data.model.Song;
import app.playback.PlaybackConnection;
import app.service.playback.SessionService;
import app.viewmodels.MainViewModel;

/** The player and lyrics screens on a song playing from a queue, through the app's own views and dialogs. */
@Config(shadows = {SessionService.class, SessionService.RealController.class})
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    // Holds the generated audio files; the rule deletes them after each test.
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    // Read by the assertions for the current metadata and the playback position.
    private PlaybackConnection connection;
    private AppCompatActivity activity;
    private SongDetailFragment screen;
    // Media-store row ids in queue order; play takes an index into this array.
    private long[] ids;
    // The first song's file, whose ID3 tag the lyrics test reads back.
    private File tagged;

    /** An MP3 with an ID3v2.3 title frame and 20 silent MPEG-1 layer III frames (128 kbps, 44.1 kHz). */
    private File mp3(String name) throws IOException {
        // The whole file is built in memory and written once at the end.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The leading zero byte is the ID3v2 text-encoding byte and the title text follows, so the
        // frame body is 4 bytes long.
        byte[] title = "\0One".getBytes();
        // Ten-byte tag header; only the last size byte is set, to 14 (10-byte frame header plus
        // 4-byte body), which fits because ID3v2 sizes use 7 bits per byte.
        out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, (byte) (10 + title.length)});
        // Frame header: the frame id, four size bytes of which only the last is set, then two zero
        // flag bytes.
        out.write(new byte[]{'T', 'I', 'T', '2', 0, 0, 0, (byte) title.length, 0, 0});
        out.write(title);
        for (int i = 0; i < 20; i++) {
            // Only the first four header bytes of each 417-byte frame are set; the rest stay zero.
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0x44;
            out.write(frame);
        }
        // TemporaryFolder.newFile throws IOException if the name is already taken, so each call
        // needs a distinct name.
        File file = temp.newFile(name);
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    // Inserts one media-store row and returns its id, taken from the last segment of the returned
    // URI. The shadow player is told the URI lasts 60 000 ms with no preparation delay, so
    // playback can start in the test.
    private long song(String title, File file) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", "Artist " + title);
        row.put("album", "Album");
        row.put("album_id", 1);
        row.put("artist_id", 1);
        // Matches the 60 000 ms given to the shadow player, so the 30 000 ms seek in play is
        // exactly halfway.
        row.put("duration", 60000);
        row.put("track", 1);
        row.put("_data", file.getPath());
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return Long.parseLong(uri.getLastPathSegment());
    }

    @Before
    public void playAndOpen() throws IOException {
        // The stub provider must be registered under the "media" authority before any row is
        // inserted.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        tagged = mp3("one.mp3");
        // Plain text, not audio: the retry-snackbar test depends on this file's tag being
        // unwritable.
        File untaggable = temp.newFile("two.mp3");
        Files.write(untaggable.toPath(), "not audio".getBytes());
        // Insertion order fixes the queue as One, Two, Three, so a swipe from One lands on Two.
        ids = new long[]{song("One", tagged), song("Two", untaggable), song("Three", mp3("three.mp3"))};
        // Robolectric hands this service's binder to any bindService call for its component, so
        // the app's connection binds in-process.
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Fetched only after the binding is set up; the idle that follows lets the connection
        // callbacks run.
        connection = GlobalContext.get().getKoin().getRootScope().get(PlaybackConnection.class);
        idle();
        play(0);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // Set before setup() runs onCreate, because AppCompatActivity needs an AppCompat theme.
        activity.setTheme(R.style.AppTheme_Auto);
        controller.setup();
        FrameLayout host = new FrameLayout(activity);
        // The same container id is where editLyrics later looks up the lyrics screen.
        host.setId(R.id.nav_host_fragment);
        activity.setContentView(host);
        screen = new SongDetailFragment();
        // commitNow creates the fragment's view at once, so requireView works straight after.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, screen).commitNow();
        idle();
    }

    // Starts a song through the transport controls with the whole queue, a list name and a 30 000
    // ms start position, then idles so the service handles the request.
    private void play(int index) {
        Bundle extras = new Bundle();
        extras.putLongArray("queue_info_key", ids);
        extras.putString("song_list_name", "All songs");
        extras.putInt("seek_to_pos", 30000);
        controls().playFromMediaId("Song | " + ids[index] + " | null", extras);
        idle();
    }

    private MediaControllerCompat.TransportControls controls() {
        return GlobalContext.get().getKoin().getRootScope().<MainViewModel>get(MainViewModel.class).transportControls();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Polls up to 300 times, sleeping 10 ms and draining the main looper each time, then asserts
    // once more so a condition that is still false fails the test.
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            SystemClock.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private String playing() {
        return connection.getMetadata().getValue().getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    // Depth-first search in child order that returns the first TextView whose text equals the
    // given string, or null. contentEquals compares by characters, so styled text matches too.
    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View dialog(String tag) {
        // Idles first so any pending dialog transaction has been committed before the lookup.
        idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.requireView();
    }

    private static void touch(View view, int action, float x, long time) {
        // Down time 0, the given event time, x as given, y fixed at 10 and no meta state, so only
        // x differs between events.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void showsTheSongFollowsThePositionSeeksWhenDraggedAndSwipesToTheNext() {
        View root = screen.requireView();
        // Waits for the title and for "0:30" elapsed, the start position set by play.
        waitFor(() -> text(root, "One") != null && "0:30".contentEquals(screen.getBinding().elapsedText.getText()));
        assertNotNull(text(root, "Artist One"));
        // 30 000 of 60 000 ms gives progress 50, within a tolerance of 1.
        assertEquals(50f, screen.getBinding().waveView.getProgress(), 1f);

        View wave = screen.getBinding().waveView;
        // A tap at a quarter of the wave's width should seek to a quarter of the song: 60 000 / 4
        // = 15 000 ms.
        touch(wave, MotionEvent.ACTION_DOWN, wave.getWidth() / 4f, 0);
        touch(wave, MotionEvent.ACTION_UP, wave.getWidth() / 4f, 10);
        idle();
        assertEquals(15000, connection.getPlaybackState().getValue().getPosition());

        View cover = root.findViewById(R.id.now_playing_cover);
        // A leftward drag from x 400 to x 10 over the cover; the test expects the next queue item,
        // Two, to play.
        touch(cover, MotionEvent.ACTION_DOWN, 400, 0);
        touch(cover, MotionEvent.ACTION_MOVE, 200, 10);
        touch(cover, MotionEvent.ACTION_UP, 10, 20);
        idle();
        assertEquals("Two", playing());
        waitFor(() -> text(root, "Two") != null);
    }

    @Test
    public void shareOpensTheStoryOfThePlayingSong() throws IOException {
        // Waits until the fragment has a current item, which the share button needs.
        waitFor(() -> screen.currentItem != null);
        screen.getBinding().shareButton.performClick();
        dialog("DIALOG").findViewById(R.id.ok).performClick();
        // Confirming the dialog starts the story activity with the playing song as a parcelable
        // extra.
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareInstagramStory.class.getName(), story.getComponent().getClassName());
        assertEquals("One", ((Song) story.getParcelableExtra("extra_song")).title);

        // The story activity is started from that intent; the intent it starts wraps the SEND
        // intent under EXTRA_INTENT, which is read from it.
        ShareInstagramStory share = Robolectric.buildActivity(ShareInstagramStory.class, story).setup().get();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image, decoded from the stream URI, must be 1080 px wide.
        assertEquals(1080, BitmapFactory.decodeStream(app.getContentResolver().openInputStream(image)).getWidth());
        assertTrue(share.isFinishing());
    }

    @Test
    public void theFavouriteIconFollowsTheBuiltInFavouritesList() {
        // Waiting for FALSE first shows that the later TRUE is a change and not the starting
        // value.
        waitFor(() -> Boolean.FALSE.equals(screen.getSongDetailViewModel().favoriteStatus.getValue()));
        Song one = GlobalContext.get().getKoin().getRootScope().<SongRepository>get(SongRepository.class).getSong(ids[0]);
        // Adds the first song to the list with id -7440, the same id the favourites assertions in
        // the playlist tests read.
        GlobalContext.get().getKoin().getRootScope().<FavoritesRepository>get(FavoritesRepository.class)
                .insertIntoPlaylist(-7440L, Collections.singletonList(one));
        // Playing the same song again leads to the status being read once more.
        play(0);
        waitFor(() -> Boolean.TRUE.equals(screen.getSongDetailViewModel().favoriteStatus.getValue()));
    }

    // Opens the lyrics screen, picks the first option in the bottom sheet, types the lyrics into
    // the input dialog and confirms. It returns the lyrics screen so callers can check the text
    // shown there.
    private View editLyrics(String lyrics) {
        screen.requireView().findViewById(R.id.lyrics_container).performClick();
        idle();
        // Clicking the lyrics container replaces the fragment in the host, so the lyrics screen is
        // whatever now sits in that container.
        View lyricScreen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
        lyricScreen.findViewById(R.id.editLyrics).performClick();
        ((ViewGroup) dialog("BOTTOM_SHEET").findViewById(R.id.item_container)).getChildAt(0).performClick();
        View input = dialog("INPUT");
        ((EditText) input.findViewById(R.id.text)).setText(lyrics);
        input.findViewById(R.id.ok).performClick();
        idle();
        return lyricScreen;
    }

    @Test
    public void lyricsSavedThroughTheDialogAreInTheFileTagAndShown() throws Exception {
        // Editing needs a current media item, so the test waits for one first.
        waitFor(() -> screen.getSongDetailViewModel().currentMedia.getValue() != null);
        View lyricScreen = editLyrics("la la la");
        // The lyrics are read back from the file's own tag with jaudiotagger, not from the app's
        // state.
        assertEquals("la la la", AudioFileIO.read(tagged).getTag().getFirst(FieldKey.LYRICS));
        waitFor(() -> text(lyricScreen, "la la la") != null);
    }

    @Test
    public void aFileThatCannotBeTaggedShowsTheRetrySnackbar() {
        // Song Two's file holds plain text, so writing its tag fails.
        play(1);
        // Waits for the media item to be Two itself, not just for any item, since One was already
        // loaded in setup.
        waitFor(() -> screen.getSongDetailViewModel().currentMedia.getValue() != null
                && screen.getSongDetailViewModel().currentMedia.getValue().id == ids[1]);
        View lyricScreen = editLyrics("la la la");
        // The snackbar is searched for from the whole window rather than from the fragment's view.
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, activity.getString(R.string.lyrics_edit_error)) != null);
        // Retry reopens the input dialog, which the final assertion looks up by tag.
        text(root, activity.getString(R.string.retry)).performClick();
        assertNotNull(dialog("INPUT"));
    }
}
