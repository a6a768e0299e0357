package app.ui.player.songlist;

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
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.playback.services.MusicPlayerService;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;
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

import app.data.model.GroupItem;
import app.data.model.Song;
import app.data.repository.PlaylistRepository;
import app.data.repository.SongRepository;
import app.favorite.ui.PlaylistFragment;
import app.favorite.ui.SongFragment2;
import app.playback.PlaybackConnection;
import app.service.playback.SessionService;

/** Playlists through their screens: create with a typed name and chosen songs, open, play, remove a song, delete. */
@Config(shadows = {SessionService.class, SessionService.RealController.class})
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    private Scope koin;
    private ActivityController<AppCompatActivity> host;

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
        song("Amber");
        song("Blue");
        song("Green");
        koin = GlobalContext.get().getKoin().getRootScope();
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        koin.get(PlaybackConnection.class);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FrameLayout container = new FrameLayout(host.get());
        container.setId(R.id.nav_host_fragment);
        host.get().setContentView(container);
    }

    static void until(BooleanSupplier ready) {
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

    static <T extends Fragment> T show(AppCompatActivity host, T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private EditText typeName(PlaylistFragment playlists, String name) {
        playlists.binding.createButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = host.get().getSupportFragmentManager().findFragmentByTag("INPUT").requireView();
        EditText text = input.findViewById(R.id.text);
        String typed = text.getText().toString();
        text.setText(name);
        input.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text.setText(typed);
        return text;
    }

    private List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        songs.forEach(song -> titles.add(song.title));
        return titles;
    }

    @Test
    public void createdPlaylistHasTheTypedNameAndChosenSongsAndPlaysAndLosesARemovedSong() {
        PlaylistFragment playlists = show(host.get(), new PlaylistFragment());
        assertEquals("Playlist 001", typeName(playlists, "Road trip").getText().toString());
        Intent chooser = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        assertEquals("Road trip", chooser.getStringExtra("play_list_detail"));

        SelectSongActivity select = Robolectric.buildActivity(SelectSongActivity.class, chooser).setup().get();
        until(() -> select.songAdapter.getItemCount() == 3);
        row(select.binding.selectedList, 0).performClick();
        row(select.binding.selectedList, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.save).performClick();
        assertTrue(select.isFinishing());

        host.pause().resume();
        until(() -> playlists.playlistAdapter.playlists.size() == 1 && playlists.playlistAdapter.playlists.get(0).songCount == 2);
        GroupItem created = playlists.playlistAdapter.playlists.get(0);
        assertEquals("Road trip", created.name);

        row(playlists.requireView().findViewById(R.id.list), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SongFragment2 detail = (SongFragment2) host.get().getSupportFragmentManager().findFragmentByTag("play_list_detail");
        until(() -> detail.songAdapter.songs.size() == 2);
        assertEquals(List.of("Amber", "Green"), titles(detail.songAdapter.songs));

        RecyclerView songList = detail.requireView().findViewById(R.id.list);
        row(songList, 0).findViewById(R.id.play_all_song).performClick();
        until(() -> koin.<PlaybackConnection>get(PlaybackConnection.class).getMetadata().getValue() != null);
        assertEquals("Amber", koin.<PlaybackConnection>get(PlaybackConnection.class).getMetadata().getValue().getString(MediaMetadataCompat.METADATA_KEY_TITLE));

        row(songList, 1).findViewById(R.id.item_menu).performClick();
        detail.powerMenu.getListView().performItemClick(null, 3, 3);
        until(() -> detail.songAdapter.songs.size() == 1);
        assertEquals(List.of("Green"), titles(koin.<PlaylistRepository>get(PlaylistRepository.class).getSongs(created.id)));
    }
}
