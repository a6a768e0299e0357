/*
 * Shows one album read from the "album_key" argument. onViewCreated fetches the Album from the
 * Koin AlbumRepository and gets the album and favourite view models. It then feeds the album's
 * songs through a LiveData filtered by AlbumSongListChangedCheck into SongsLoadedHandler. The
 * item-tap, play-all and shuffle handlers all call playSongs with the adapter's current songs and
 * the album title. The static methods take the fragment as an argument and work on its public
 * fields.
 */
package app.favorite.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.audioplayer.R;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import app.data.model.Album;
import app.data.model.Favorite;
import app.data.model.Song;
import app.data.repository.AlbumRepository;
import app.ui.adapter.SongAdapter;
import app.ui.binding.FragmentAlbumDetailBinding;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;
import app.viewmodels.AlbumViewModel;
import app.viewmodels.FavoriteViewModel;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * One album (album_key): its cover, title, artist, song count and total length, the favourite
 * toggle and its songs; a tapped song plays the album from that song.
 */
public final class AlbumDetailFragment extends BaseSongListFragment<Song> {
    /**
     * The fields below are assigned in onCreateView and onViewCreated and read by the static
     * methods and click handlers.
     */
    public FragmentAlbumDetailBinding binding;
    public Album album;
    public SongAdapter songAdapter;
    public FavoriteViewModel favoriteViewModel;

    public static SongAdapter getSongAdapter(AlbumDetailFragment fragment) {
        return fragment.songAdapter;
    }

    /**
     * Returns the same adapter field as getSongAdapter.
     */
    public static SongAdapter getAdapter(AlbumDetailFragment fragment) {
        return fragment.songAdapter;
    }

    public static FavoriteViewModel getFavoriteViewModel(AlbumDetailFragment fragment) {
        return fragment.favoriteViewModel;
    }

    /**
     * The favourite button: adds the album to the favourites, or removes it if it is one.
     */
    public static void toggleFavorite(AlbumDetailFragment fragment) {
        // Must run after onViewCreated, which sets both album and favoriteViewModel.
        Album album = fragment.album;
        int result;
        int message;
        // The album's id is what is checked, removed and stored as the favourite's id.
        if (fragment.favoriteViewModel.isFavorite(album.albumId)) {
            result = fragment.favoriteViewModel.removeFavorites(new long[]{album.albumId});
            message = R.string.album_no_fav_ok;
        } else {
            // The album id is passed twice, first and sixth, with the song count, a 0 and the kind
            // "Album".
            result = fragment.favoriteViewModel.addFavorite(new Favorite(album.albumId, album.title, album.artist,
                    album.songCount, 0, album.albumId, "Album"));
            message = R.string.album_fav_ok;
        }
        // Receives the view model's result together with the message chosen for the branch that
        // ran.
        fragment.showErrorToast(result, message);
        // Re-evaluates every binding expression so the favourite button is drawn for the new
        // state.
        fragment.binding.invalidateAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MediaUtilsKt.inflateBinding(inflater, R.layout.fragment_album_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing "album_key" gives 0 from Bundle.getLong.
        long albumId = getArguments().getLong("album_key");
        AlbumViewModel viewModel = (AlbumViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(AlbumViewModel.class), null, null);
        favoriteViewModel = (FavoriteViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, null);
        // Fetched in a direct call here, before the list and binding that read album are set up.
        album = ComponentCallbackExtKt.getKoin(this).getRootScope()
                .<AlbumRepository>get(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null).getAlbum(albumId);

        songAdapter = new SongAdapter();
        songAdapter.setShowHeader(true);
        songAdapter.setShowExtraButton(true);
        songAdapter.setListener(this);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(songAdapter);
        // Observed with the fragment itself as lifecycle owner, not its view lifecycle.
        MediaUtilsKt.observeData(MediaUtilsKt.filterLiveData(viewModel.getSongsByAlbum(albumId),
                new AlbumSongListChangedCheck(this)), this, new SongsLoadedHandler(this, albumId));

        binding.favoriteButton.setOnClickListener(new AlbumFavoriteClickListener(this));
        // Binding the album here gives the layout the Album that toggleFavorite also reads.
        binding.setAlbum(album);
        binding.setPresenter(getMainViewModel());
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    @Override
    public void onItemClick(View view, int position, Song song) {
        playSongs(songAdapter.songs, song, album.title);
    }

    @Override
    public void onPlayAllClick(View view) {
        // An empty list does nothing; otherwise playback starts at the first song.
        if (!songAdapter.songs.isEmpty()) {
            playSongs(songAdapter.songs, songAdapter.songs.get(0), album.title);
        }
    }

    @Override
    public void onShuffleClick(View view) {
        // Passes null as the start song, unlike the other two play handlers.
        playSongs(songAdapter.songs, null, album.title);
    }

    @Override
    public void onMenuClick(View view, int position, Song song, List<? extends Song> songs) {
        super.onMenuClick(view, position, song, songs);
        powerMenu.showAsDropDown(view);
        // Drops this fragment's earlier playlists observers, so repeated menu opens leave one
        // observer and open one chooser rather than one per past open.
        getPlaylistViewModel().getPlaylists().removeObservers(this);
        MediaUtilsKt.observeData(getPlaylistViewModel().getPlaylists(), this, playlists -> {
            showPlaylistChooser(playlists, song);
            return Unit.INSTANCE;
        });
    }
}
