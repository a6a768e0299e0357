package app.favorite.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MediaUtilsKt;
import app.ui.binding.FragmentArtistDetailBinding;
import app.ui.listener.ClickListener;
import app.data.model.Album;
import app.data.model.Artist;
import app.data.model.Favorite;
import app.data.model.GroupItem;
import app.data.model.QueueItem;
import app.data.model.Song;
import app.ui.adapter.AlbumAdapter;
import app.ui.player.songlist.BaseSongListFragment;
import app.viewmodels.ArtistAlbumsLoadKt;
import app.viewmodels.base.CoroutineViewModel;
import app.viewmodels.FavoriteViewModel;
import app.viewmodels.ArtistViewModel;
import app.viewmodels.PlaylistViewModel;

import com.lorsalix.audioplayer.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Fragment used to show a dedicated detail screen for a certain artist. Displays a header with
 * artist information and action buttons, and a list of contained albums. Only the artist id is
 * needed to open this fragment.
 */
public final class ArtistDetailFragment extends BaseSongListFragment<QueueItem> {
    public static final int KEY_ARTIST;

    /**
     * List adapter, used to represent a list of album items.
     */
    public AlbumAdapter albumAdapter;

    /**
     * Binding for the header view including detail's metadata.
     */
    public FragmentArtistDetailBinding binding;

    /**
     * The artist shown by this fragment.
     */
    public Artist artist;

    /**
     * Local cache for subviews of this fragment.
     */
    public HashMap viewCache;

    /**
     * Used to load and observe an {@link Artist}.
     */
    public final kotlin.Lazy artistDetailViewModel = kotlin.LazyKt.lazy(new ArtistViewModelProvider(this, null, null));

    /**
     * Used to manage playlists for songs.
     */
    public final kotlin.Lazy playlistViewModel = kotlin.LazyKt.lazy(new ArtistDetailPlaylistViewModelProvider(this, null, null));

    /**
     * Favorites manager, used to check and change the favorite status of the artist.
     */
    public final kotlin.Lazy favoriteViewModel = kotlin.LazyKt.lazy(new ArtistDetailFavoriteViewModelProvider(this, null, null));

    static {
        KEY_ARTIST = 0;
    }

    /**
     * Adds the open artist to the favorites, or removes it if it already is a favorite.
     */
    public static final void toggleFavorite(ArtistDetailFragment fragment) {
        // prepare success message
        int successMessage;
        // Result of the favorite operation. It is passed to showErrorToast together with the message.
        int operationResult;
        // add or remove artist in database
        if (fragment.getFavoritesManager().isFavorite(fragment.artist.artistId)) {
            // remove favorite
            operationResult = fragment.getFavoritesManager().removeFavorites(new long[]{fragment.artist.artistId});
            successMessage = R.string.artist_no_fav_ok;
        } else {
            FavoriteViewModel manager = fragment.getFavoritesManager();
            Artist artist = fragment.artist;
            String name = artist.name;
            // add the artist to favorites
            operationResult = manager.addFavorite(
                    new Favorite(artist.artistId, name, name, artist.albumCount, 0, artist.songCount, "Artist"));
            successMessage = R.string.artist_fav_ok;
        }
        // show result to the user
        fragment.showErrorToast(operationResult, successMessage);
        // rebinding the header shows the new favourite state
        fragment.binding.invalidateAll();
    }

    /**
     * Inflates a streamlined detail screen for a provided artist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept, because onViewCreated sets its data and listeners later.
        binding = (FragmentArtistDetailBinding) MediaUtilsKt.inflateBinding(inflater, R.layout.fragment_artist_detail,
                container, false);
        return binding.getRoot();
    }

    /**
     * On item click, a toast message shows the song title, or an {@link AlbumDetailFragment}
     * is opened, if an {@link Album} is selected.
     */
    @Override
    public void onItemClick(View view, int position, QueueItem item) {
        // A song only shows a toast, and an album opens its detail screen. Any other item type is
        // ignored.
        if (item instanceof Song) {
            Toast.makeText(getContext(), "Song: " + ((Song) item).title, Toast.LENGTH_SHORT).show();
        } else if (item instanceof Album) {
            Album album = (Album) item;
            // requireNonNull throws if the fragment is not attached to an activity.
            androidx.fragment.app.FragmentActivity activity = Objects.requireNonNull(getActivity());
            AlbumDetailFragment albumFragment = new AlbumDetailFragment();
            Long albumKey = album.id;
            // The album id is passed under "album_key" for the opened fragment to read.
            MediaUtilsKt.addFragment(activity, R.id.nav_host_fragment, albumFragment, "album_detail_fragment", true,
                    androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("album_key", albumKey)}));
        }
    }

    /**
     * On item long click, the playlist menu for adding the selected {@link Song} to a playlist
     * is shown.
     */
    @Override
    public void onMenuClick(View view, int position, QueueItem item, List<? extends QueueItem> itemList) {
        // cast item
        final Song song = (Song) item;
        // show the playlist menu
        powerMenu.showAsDropDown(view);

        // add playlist subscription to show picker on results
        final class PlaylistsObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<List<? extends GroupItem>, kotlin.Unit> {
            PlaylistsObserver() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(List playlists) {
                showPlaylistChooser(playlists, song);
                return kotlin.Unit.INSTANCE;
            }
        }
        // The picker runs on each playlists emission, using the song captured at the time of the
        // click; the observer of an earlier click is removed first.
        ((PlaylistViewModel) playlistViewModel.getValue()).getPlaylists().removeObservers(this);
        MediaUtilsKt.observeData(((PlaylistViewModel) playlistViewModel.getValue()).getPlaylists(), this,
                new PlaylistsObserver());
    }

    /**
     * Creates the adapter and sets the view bindings for the artist's displayed albums, and sets
     * preview information from current artist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // extract artist id from arguments
        long artistId = getArguments().getLong("artist_key");
        // get artist from ArtistViewModel repository
        artist = ((ArtistViewModel) artistDetailViewModel.getValue()).repository.getArtistById(artistId);

        // create album list adapter
        AlbumAdapter adapter = new AlbumAdapter(getContext());
        // set click listener
        adapter.listener = (ClickListener<Album>) (ClickListener) this;
        // set layout flag for the item layout
        adapter.artistLayout = true;
        albumAdapter = adapter;

        // set the view displaying the albums
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The cached view is reused. Otherwise it is looked up in the root view and cached.
        View listView = (View) viewCache.get(R.id.list);
        if (listView == null) {
            View root = getView();
            if (root == null) {
                listView = null;
            } else {
                listView = root.findViewById(R.id.list);
                viewCache.put(R.id.list, listView);
            }
        }
        // Requires the fragment's view to exist. Otherwise list is null at this point.
        RecyclerView list = (RecyclerView) listView;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(albumAdapter);
        list.setClipToOutline(true);

        // set on-click listener to open favorites menu
        binding.favoriteButton.setOnClickListener(new ArtistFavoriteClickListener(this));

        // load albums into views
        ArtistViewModel viewModel = (ArtistViewModel) artistDetailViewModel.getValue();
        long id = artist.artistId;
        // Loading starts here, and its results arrive through viewModel.albums, which is observed
        // below.
        CoroutineViewModel.launch$default(viewModel, null, null, (scope, continuation) -> ArtistAlbumsLoadKt.loadArtistAlbums(viewModel, id, (kotlin.coroutines.Continuation) continuation), 3, null);

        // add observer to display changes
        MediaUtilsKt.observeData(MediaUtilsKt.filterLiveData(viewModel.albums, new ArtistAlbumListChangedCheck(this)), this,
                new AlbumListUpdateHandler(this));

        // set binding properties and callbacks
        FragmentArtistDetailBinding binding = this.binding;
        binding.setAlbum(artist);

        // bind status view model
        binding.setFavorites(getMainViewModel());

        // execute pending data-bindings
        binding.executePendingBindings();

        setHasOptionsMenu(true);
    }

    private final FavoriteViewModel getFavoritesManager() {
        return (FavoriteViewModel) favoriteViewModel.getValue();
    }

    /**
     * Clear the local view cache for subviews of this fragment.
     */
    public void clearViewCache() {
        // The cache is null until onViewCreated creates it.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Clear views and cache when this fragment is removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the removed view hierarchy, so they are cleared along with
        // it.
        clearViewCache();
    }
}
