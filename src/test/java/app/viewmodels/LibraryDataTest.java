/*
 * Fills the media store with five songs before each test, then drives view models built by their
 * Koin factories and repositories resolved from the root scope against that same data. Each
 * view-model check waits on LiveData through await, which turns the main looper until a loaded
 * value appears; repository calls are read back directly. Sort orders are switched by writing
 * saved preferences with sortBy, which the repositories' next fetch uses. Koin is started in setUp
 * and stopped in tearDown, so every test gets its own container over fresh rows.
 */
package app.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;

import com.lorsalix.audioplayer.stubs.MediaStoreProvider;
import com.lorsalix.audioplayer.ui.activities.base.RequestPermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.core.scope.Scope;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.audio.core.data.FavoriteStore;
import app.audio.core.data.PlaylistDatabase;
import app.data.model.Album;
import app.data.model.Artist;
import app.data.model.Favorite;
import app.data.model.Folder;
import app.data.model.GroupItem;
import app.data.model.SearchData;
import app.data.model.Song;
import app.data.repository.AlbumRepository;
import app.data.repository.ArtistsRepository;
import app.data.repository.FavoritesRepository;
import app.data.repository.PlaylistRepository;
import app.data.repository.SongRepository;
import app.music.player.common.CommonModule;
import app.music.player.repository.RepositoryModule;
import app.repository.SettingsRepository;
import app.viewmodels.base.CoroutineViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

/** The music library on a filled media store: songs, albums, artists, folders, search, favourites, playlists. */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class LibraryDataTest {

    /**
     * The Config override makes this the plain platform Application, so the app's own start-up
     * does not run and Koin is started in setUp instead.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Empty parameter holder handed to each view-model factory call.
     */
    private final DefinitionParameters none = DefinitionParametersKt.emptyParametersHolder();
    /**
     * Root scope of the container started in setUp; get and every factory resolve from it.
     */
    private Scope scope;

    /**
     * Inserts one audio row through the content resolver, so the provider must be registered
     * first; keys are MediaStore column names, and the file path goes into _data.
     */
    private void song(String title, String artist, long artistId, String album, long albumId, int duration,
                      int track, int year, int added, String path) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("artist", artist);
        row.put("artist_id", artistId);
        row.put("album", album);
        row.put("album_id", albumId);
        row.put("duration", duration);
        row.put("track", track);
        row.put("year", year);
        row.put("date_added", added);
        row.put("_data", path);
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Before
    public void setUp() {
        // Registers the provider under the media authority, which MediaStore content URIs use, so
        // these inserts and the repositories' queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Starts the container with this Application as Android context and the repository and
        // common modules; only its root scope is kept.
        scope = GlobalContextKt.startKoin(app -> {
            KoinExtKt.androidContext(app, context);
            app.modules(Arrays.asList(RepositoryModule.getRepositoryModule(), CommonModule.getCommonModule()));
            return Unit.INSTANCE;
        }).getKoin().getRootScope();
        // The tests rely on ids following insertion order: Blue 1, Red 2, Green 3, Amber 4, White
        // 5. The songs spread over three artists, four albums and three directories, /music,
        // /music/pop and /music/rock.
        song("Blue", "Ann", 1, "Moon", 10, 200, 1001, 2001, 300, "/music/rock/blue.mp3");
        song("Red", "Ann", 1, "Ash", 11, 300, 2, 1999, 100, "/music/rock/red.mp3");
        song("Green", "Bob", 2, "Sky", 12, 100, 1, 2005, 200, "/music/pop/green.mp3");
        song("Amber", "Bob", 2, "Sky", 12, 150, 2, 2006, 50, "/music/pop/amber.mp3");
        song("White", "Cat", 3, "Snow", 13, 250, 1, 2010, 400, "/music/white.mp3");
    }

    @After
    public void tearDown() {
        // Stopping the container lets the next setUp start a new one, since Koin refuses a second
        // start while one is running.
        GlobalContextKt.stopKoin();
    }

    /**
     * Resolves by Kotlin class from the root scope with no qualifier and no parameters; the cast
     * is unchecked.
     */
    private <T> T get(Class<T> type) {
        return (T) scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * Saves a sort order under a settings key, given as a column name with an optional DESC such
     * as 'title DESC'; the repositories apply it on their next fetch, so each order is set before
     * calling them.
     */
    private void sortBy(String key, String order) {
        get(SettingsRepository.class).sharedPreferences.edit().putString(key, order).commit();
    }

    /**
     * Polls up to 1000 times, idling the main looper so values posted from background loads are
     * delivered, then sleeping 5 ms: about five seconds at most before failing. Returns the first
     * non-null value the predicate accepts, so an empty list posted early is passed over.
     */
    private static <T> T await(LiveData<T> data, Predicate<T> ready) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (data.getValue() != null && ready.test(data.getValue())) {
                return data.getValue();
            }
            Thread.sleep(5);
        }
        throw new AssertionError("nothing loaded");
    }

    /**
     * Keeps list order, so assertions compare ordered lists.
     */
    private static <T, K> List<K> map(List<T> items, Function<T, K> key) {
        List<K> keys = new ArrayList<>();
        items.forEach(item -> keys.add(key.apply(item)));
        return keys;
    }

    @Test
    public void songsComeInEachSavedSortOrder() throws Exception {
        // With no saved order yet, the first non-empty list comes in title order.
        SongsViewModel viewModel = SongsViewModelFactory.INSTANCE.invoke(scope, none);
        List<Song> songs = await(viewModel.getSongs(), list -> !list.isEmpty());
        assertEquals(Arrays.asList("Amber", "Blue", "Green", "Red", "White"), map(songs, s -> s.title));
        // path is a content URI built from the row id, unlike getSongPath below, which returns the
        // stored file path.
        assertEquals("content://media/external/audio/media/1", songs.get(1).path);
        assertEquals(1, songs.get(1).trackNum); // the disc number (thousands) is dropped

        SongRepository repository = get(SongRepository.class);
        // Each row holds a saved order, the field to compare and the expected result. Under 'year'
        // the years Red 1999, Blue 2001, Green 2005, Amber 2006, White 2010 set the order; under
        // 'date_added DESC' the values 400, 300, 200, 100, 50 give White, Blue, Green, Red, Amber.
        Object[][] orders = {
                {"title DESC", (Function<Song, Object>) s -> s.title, Arrays.asList("White", "Red", "Green", "Blue", "Amber")},
                {"album", (Function<Song, Object>) s -> s.album, Arrays.asList("Ash", "Moon", "Sky", "Sky", "Snow")},
                {"artist", (Function<Song, Object>) s -> s.artist, Arrays.asList("Ann", "Ann", "Bob", "Bob", "Cat")},
                {"duration DESC", (Function<Song, Object>) s -> s.duration, Arrays.asList(300, 250, 200, 150, 100)},
                {"year", (Function<Song, Object>) s -> s.title, Arrays.asList("Red", "Blue", "Green", "Amber", "White")},
                {"date_added DESC", (Function<Song, Object>) s -> s.title, Arrays.asList("White", "Blue", "Green", "Red", "Amber")}};
        // The order string is the assertion message, so a failure names the order that broke.
        for (Object[] order : orders) {
            sortBy("song_sort_order", (String) order[0]);
            assertEquals((String) order[0], order[2], map(repository.fetchAll(), (Function<Song, Object>) order[1]));
        }
        // Looked up by row id; an unknown id yields a song with id -1 rather than null.
        assertEquals("Green", viewModel.getSong(3).title);
        assertEquals(-1, viewModel.getSong(99).songId);
        assertEquals("/music/pop/green.mp3", repository.getSongPath(3));
    }

    @Test
    public void albumsAndArtistsWithTheirSongsAndAlbums() throws Exception {
        AlbumViewModel albums = AlbumViewModelFactory.INSTANCE.invoke(scope, none);
        List<Album> list = await(albums.getAlbums(), l -> !l.isEmpty());
        assertEquals(Arrays.asList("Ash", "Moon", "Sky", "Snow"), map(list, a -> a.title));
        // Sky, third by title, has id 12, artist Bob and two songs.
        assertEquals(Arrays.asList(12L, "Bob", 2), Arrays.asList(list.get(2).id, list.get(2).artist, list.get(2).songCount));
        // An album's songs come in track order, Green track 1 before Amber track 2, not by title.
        assertEquals(Arrays.asList("Green", "Amber"), map(await(albums.getSongsByAlbum(12), l -> !l.isEmpty()), s -> s.title));
        // minyear ranks albums by their earliest year: Snow 2010, Sky 2005 (of 2005 and 2006),
        // Moon 2001, Ash 1999.
        sortBy("album_sort_order", "minyear DESC");
        assertEquals(Arrays.asList("Snow", "Sky", "Moon", "Ash"), map(get(AlbumRepository.class).getAlbums(), a -> a.title));
        // Restores title order, in which the artist's album list below is expected.
        sortBy("album_sort_order", "album");

        ArtistViewModel artists = ArtistViewModelFactory.INSTANCE.invoke(scope, none);
        assertEquals(Arrays.asList("Ann", "Bob", "Cat"), map(await(artists.getItems(), l -> !l.isEmpty()), a -> a.name));
        Artist bob = artists.repository.getArtistById(2);
        // Bob has one album, two songs, and album id 12 from Sky.
        assertEquals(Arrays.asList("Bob", 1, 2, 12L), Arrays.asList(bob.name, bob.albumCount, bob.songCount, bob.albumId));
        // launch$default is the Kotlin default-argument bridge: mask 3 leaves the first two
        // arguments at their defaults, and the block runs the suspending loadArtistAlbums for
        // artist 1, Ann, whose result is awaited from artists.albums.
        CoroutineViewModel.launch$default(artists, null, null,
                (s, c) -> ArtistAlbumsLoadKt.loadArtistAlbums(artists, 1, (Continuation) c), 3, null);
        assertEquals(Arrays.asList("Ash", "Moon"), map(await(artists.albums, l -> !l.isEmpty()), a -> a.title));

        ArtistsRepository repository = get(ArtistsRepository.class);
        sortBy("artist_sort_order", "number_of_tracks");
        // Ascending by song count: Cat 1, then Ann and Bob with 2 each.
        assertEquals(Arrays.asList(1, 2, 2), map(repository.getArtists(), a -> a.songCount));
        sortBy("artist_sort_order", "number_of_albums");
        // Ascending by album count: Bob and Cat 1, then Ann 2.
        assertEquals(Arrays.asList(1, 1, 2), map(repository.getArtists(), a -> a.albumCount));
        sortBy("artist_sort_order", "artist DESC");
        assertEquals(Arrays.asList("Cat", "Bob", "Ann"), map(repository.getArtists(), a -> a.name));
    }

    @Test
    public void foldersHoldTheSongsOfTheirDirectory() throws Exception {
        FolderViewModel viewModel = FolderViewModelFactory.INSTANCE.invoke(scope, none);
        List<Folder> folders = await(viewModel.getFolders(), l -> !l.isEmpty());
        // One folder per directory holding songs, named by its last segment and listed by name;
        // /music holds White alone and still counts.
        assertEquals(Arrays.asList("music", "pop", "rock"), map(folders, f -> f.name));
        // subtitle carries the full directory path.
        assertEquals("/music/pop", folders.get(1).subtitle);
        SongRepository repository = get(SongRepository.class);
        // Songs of the /music and /music/pop folders, looked up by their ids, come in title order.
        assertEquals(Arrays.asList("Amber", "Green", "White"),
                map(repository.getSongsByFolders(new long[]{folders.get(0).id, folders.get(1).id}), s -> s.title));

        // Deleting White, id 5, returns one removed row and empties /music, so that folder drops
        // out of the next listing.
        assertEquals(1, repository.deleteTracks(new long[]{5}));
        assertEquals(Arrays.asList("pop", "rock"), map(repository.getFolders(), f -> f.name));
    }

    @Test
    public void searchFindsSongsAlbumsAndArtists() throws Exception {
        LibraryViewModel viewModel = LibraryViewModelFactory.INSTANCE.invoke(scope, none);
        // Matching ignores case and looks anywhere in a name: 'a' finds Amber by its capital, Ash,
        // Ann, and Cat by its middle letter; no other title, album or artist contains an a.
        viewModel.search("a");
        // Waits until all three lists are filled, so a result with only some of them loaded does
        // not pass.
        SearchData found = await(viewModel.getSearchResults(),
                data -> !data.songs.isEmpty() && !data.albums.isEmpty() && !data.artists.isEmpty());
        assertEquals(Collections.singletonList("Amber"), map(found.songs, s -> s.title));
        assertEquals(Collections.singletonList("Ash"), map(found.albums, a -> a.title));
        assertEquals(Arrays.asList("Ann", "Cat"), map(found.artists, a -> a.name));
    }

    @Test
    public void favouritesAndPlaylistsStayInTheDatabase() throws Exception {
        FavoriteViewModel favorites = FavoriteViewModelFactory.INSTANCE.invoke(scope, none);
        // Adding returns 1 for a new favourite and 0 for an id already stored.
        assertEquals(1, favorites.addFavorite(new Favorite(2, "Bob", "Bob", 1, 0, 12, "Artist")));
        assertEquals(0, favorites.addFavorite(new Favorite(2, "Bob", "Bob", 1, 0, 12, "Artist")));
        PlaylistViewModel playlists = PlaylistViewModelFactory.INSTANCE.invoke(scope, none);
        // fetchAll is in title order, so subList(1, 3) is Blue and Green.
        List<Song> songs = get(SongRepository.class).fetchAll();
        long id = playlists.createPlaylist("Road", songs.subList(1, 3));
        // A second playlist with a name already taken is refused with -1.
        assertEquals(-1, playlists.createPlaylist("Road", songs));

        // New repositories over new store objects read back what the view models wrote, so the
        // checks cover the saved rows, not objects held in memory.
        FavoritesRepository favoritesAgain = new FavoritesRepository(new FavoriteStore(context));
        assertTrue(favoritesAgain.isFavorite(2));
        Favorite bob = favoritesAgain.getFavorites().get(0);
        assertEquals(Arrays.asList("Bob", "Artist", 1, 12L), Arrays.asList(bob.name, bob.type, bob.count, bob.albumId));
        PlaylistRepository playlistsAgain = new PlaylistRepository(new PlaylistDatabase(context));
        GroupItem road = playlistsAgain.getPlaylists().get(0);
        // The playlist reports its two songs and album id 10, that of its first song, Blue.
        assertEquals(Arrays.asList(id, "Road", 2, 10L), Arrays.asList(road.id, road.title, road.songCount, road.albumId));
        List<Song> saved = playlistsAgain.getSongs(id);
        assertEquals(Arrays.asList("Blue", "Green"), map(saved, s -> s.title));
        // Saved songs keep the album id and artist of their source rows, here Green's.
        assertEquals(Arrays.asList(id, 12L, "Bob"), Arrays.asList(saved.get(1).position, saved.get(1).albumId, saved.get(1).artist));

        // Removes song id 1, Blue, from the playlist, leaving Green.
        assertEquals(1, favoritesAgain.removeSong(id, 1));
        assertEquals(Collections.singletonList("Green"), map(playlistsAgain.getSongs(id), s -> s.title));
        assertEquals(1, favorites.removeFavorites(new long[]{2}));
        assertFalse(favorites.isFavorite(2));
        // Deleting returns 1 while the playlist exists and -1 once it is gone.
        assertEquals(1, playlists.repository.deletePlaylist(id));
        assertEquals(-1, playlists.repository.deletePlaylist(id));
        assertEquals(0, playlistsAgain.playlistCount());
    }

    @Test
    public void theBuiltInFavouritesListKeepsFavouriteSongs() throws Exception {
        // Creating the activity twice still leaves a single favourite, of type Favorite with id
        // -7440, so the built-in list is not added again.
        Robolectric.buildActivity(RequestPermissionActivity.class).create();
        Robolectric.buildActivity(RequestPermissionActivity.class).create();
        FavoritesRepository favorites = get(FavoritesRepository.class);
        assertEquals(Collections.singletonList("Favorite"), map(favorites.getFavorites(), f -> f.type));
        assertEquals(-7440, favorites.getFavorite(-7440).id);

        PlaylistRepository playlists = get(PlaylistRepository.class);
        Song red = get(SongRepository.class).getSong(2);
        // Adding Red through both repositories counts 1 each, yet the list below holds Red once
        // and no user playlist appears.
        assertEquals(1, playlists.addToPlaylist(-7440, Collections.singletonList(red)));
        assertEquals(1, favorites.insertIntoPlaylist(-7440, Collections.singletonList(red)));
        assertEquals(Collections.singletonList("Red"), map(favorites.getFavoriteSongs(-7440), s -> s.title));
        assertTrue(playlists.getPlaylists().isEmpty());
        // Removing song id 2 empties the built-in list.
        assertEquals(1, favorites.removeFromPlaylist(-7440, new long[]{2}));
        assertTrue(favorites.getFavoriteSongs(-7440).isEmpty());
    }
}
