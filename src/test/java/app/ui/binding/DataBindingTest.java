/*
 * Inflates the app's generated data binding layouts under the app theme and checks that bound
 * views show their variables, update when a variable is replaced, and follow LiveData once a
 * lifecycle owner runs. Each change is followed by executePendingBindings, so the view text can be
 * read at once instead of after the next frame.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lorsalix.audioplayer.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.model.Song;
import app.data.repository.SongRepository;
import app.repository.SettingsRepository;
import app.viewmodels.SongsViewModel;

/** Layouts inflated through DataBindingUtil get the app's bindings, which follow their variables and LiveData. */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * The app theme is applied so that layouts whose attributes resolve from it can inflate.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Auto);

    /**
     * Only id, title, artist and the path built from the title vary; every other field is fixed.
     */
    private static Song song(long id, String title, String artist) {
        return new Song(id, 1, 1, title, artist, "Album", 180000, 1, "/music/" + title + ".mp3", false, false, -1);
    }

    @Test
    public void songRowShowsTheSongAndFollowsIt() {
        SongItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.song_item, null, false);

        row.setSong(song(1, "Intro", "Band"));
        row.executePendingBindings();
        assertEquals("Intro", row.titleText.getText().toString());
        assertEquals("Band", row.subtitleText.getText().toString());

        // Replacing the variable on the same binding must rewrite both texts, as a recycled row
        // would.
        row.setSong(song(2, "Outro", "Other band"));
        row.executePendingBindings();
        assertEquals("Outro", row.titleText.getText().toString());
        assertEquals("Other band", row.subtitleText.getText().toString());
    }

    /** A row bound before its data is set, and a reused favourites cell, as adapters bind them. */
    @Test
    public void rowsBindBeforeTheirDataAndAfterAReusedRow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ArtistItemHeaderBindingImpl artists = DataBindingUtil.inflate(inflater, R.layout.artist_item_header, null, false);
        // Binding with no variable set must not throw.
        artists.executePendingBindings();
        SearchItemBindingImpl results = DataBindingUtil.inflate(inflater, R.layout.search_item, null, false);
        // Only the header is set; with no count given, the text reads "0 songs".
        results.setHeader("Song");
        results.executePendingBindings();
        assertEquals("0 songs", results.countText.getText().toString());

        FavoriteItemBinding cell = DataBindingUtil.inflate(inflater, R.layout.favorite_item, null, false);
        // An empty first pass, then two favourites on the same cell: the "Favorite" type hides the
        // type text, and the "Artist" type shows it again with that text, so a reused cell does
        // not keep the earlier visibility.
        cell.executePendingBindings();
        cell.setFavorite(new app.data.model.Favorite(-7440, "Favorites", "Favorites", 2, 0, 0, "Favorite"));
        cell.executePendingBindings();
        assertEquals(View.GONE, cell.typeText.getVisibility());
        cell.setFavorite(new app.data.model.Favorite(3, "Band", "Band", 1, 0, 0, "Artist"));
        cell.executePendingBindings();
        assertEquals(View.VISIBLE, cell.typeText.getVisibility());
        assertEquals("Artist", cell.typeText.getText().toString());
    }

    @Test
    public void selectionFollowsItsLiveDataWhileTheOwnerRuns() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SongsViewModel viewModel = new SongsViewModel(new SongRepository(context, new SettingsRepository(context)));
        ActivitySelectSongBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_select_song, null, false);
        binding.setSelection(viewModel);
        // Without a lifecycle owner the LiveData-bound expressions would not observe; the owner is
        // a started activity, so its observers are active.
        binding.setLifecycleOwner(activity);
        activity.setContentView(binding.getRoot());
        // LiveData dispatch and the rebind are posted to the main looper, so it is idled before
        // reading.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select tracks", binding.countText.getText().toString());

        viewModel.setSelectedSongs(Arrays.asList(song(1, "Intro", "Band"), song(2, "Outro", "Band")));
        shadowOf(Looper.getMainLooper()).idle();
        // Two selected songs replace the prompt with their count and show the clear button.
        assertEquals("2", binding.countText.getText().toString());
        assertEquals(View.VISIBLE, binding.clearButton.getVisibility());
    }
}
