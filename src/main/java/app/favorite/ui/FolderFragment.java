/*
 * Shows one folder read from the "folder_key" argument. onViewCreated finds the Folder by scanning
 * SongRepository.getFolders for that id, binds it and binds the main view model.
 * FolderViewModel.getSongsByFolder feeds SongListConsumer with no change check in between.
 * toggleFavorite and the play handlers read the folder back from binding.mFolder and the songs
 * from the adapter. They call playSongs with the folder's name as the queue name.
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

import app.data.model.Favorite;
import app.data.model.Folder;
import app.data.model.Song;
import app.data.repository.SongRepository;
import app.ui.adapter.SongAdapter;
import app.ui.binding.FragmentFolderDetailBinding;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;
import app.viewmodels.FavoriteViewModel;
import app.viewmodels.FolderViewModel;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * One folder (folder_key): its name, the favourite toggle and the songs in it; a tapped song plays
 * the folder from that song.
 */
public final class FolderFragment extends BaseSongListFragment<Song> {
    public FragmentFolderDetailBinding binding;
    public SongAdapter songAdapter;
    public FavoriteViewModel favoriteViewModel;

    /**
     * The favourite button: adds the folder to the favourites, or removes it if it is one.
     */
    public static void toggleFavorite(FolderFragment fragment) {
        // Relies on onViewCreated having found a folder with the argument's id and bound it.
        Folder folder = fragment.binding.mFolder;
        int result;
        int message;
        if (fragment.favoriteViewModel.isFavorite(folder.id)) {
            // Removal is keyed by the folder's id, the same id isFavorite checks.
            result = fragment.favoriteViewModel.removeFavorites(new long[]{folder.id});
            message = R.string.folder_no_fav_ok;
        } else {
            // Uses the songs the adapter holds at click time. With none, the count is 0 and the
            // album id stored is 0; otherwise it is the first song's album id.
            List<Song> songs = fragment.songAdapter.songs;
            result = fragment.favoriteViewModel.addFavorite(new Favorite(folder.id, folder.name, folder.subtitle,
                    songs.size(), 0, songs.isEmpty() ? 0 : songs.get(0).albumId, "Folder"));
            message = R.string.folder_fav_ok;
        }
        fragment.showErrorToast(result, message);
        fragment.binding.invalidateAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MediaUtilsKt.inflateBinding(inflater, R.layout.fragment_folder_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long folderId = getArguments().getLong("folder_key");
        favoriteViewModel = (FavoriteViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, null);
        // A linear scan; with no match the binding's folder stays unset, and with several matches
        // the last one wins.
        for (Folder folder : ComponentCallbackExtKt.getKoin(this).getRootScope().<SongRepository>get(Reflection.getOrCreateKotlinClass(SongRepository.class), null, null).getFolders()) {
            if (folder.id == folderId) {
                binding.setFolder(folder);
            }
        }
        // Unlike the album screen, the binding gets the main view model.
        binding.setViewModel(getMainViewModel());
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        // The click listener goes on after executePendingBindings.
        binding.favoriteButton.setOnClickListener(new FolderFavoriteClickListener(this));

        songAdapter = new SongAdapter();
        songAdapter.setShowHeader(true);
        songAdapter.setShowExtraButton(true);
        songAdapter.setListener(this);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(songAdapter);
        FolderViewModel viewModel = (FolderViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(FolderViewModel.class), null, null);
        // The folder id is wrapped in a one-element array, and every emitted list reaches
        // SongListConsumer.
        MediaUtilsKt.observeData(viewModel.getSongsByFolder(new long[]{folderId}), this, new SongListConsumer(this));
    }

    @Override
    public void onItemClick(View view, int position, Song song) {
        // The folder's name becomes the queue name passed to playSongs.
        playSongs(songAdapter.songs, song, binding.mFolder.name);
    }

    @Override
    public void onPlayAllClick(View view) {
        // An empty list does nothing; otherwise playback starts at the first song.
        if (!songAdapter.songs.isEmpty()) {
            playSongs(songAdapter.songs, songAdapter.songs.get(0), binding.mFolder.name);
        }
    }

    @Override
    public void onShuffleClick(View view) {
        playSongs(songAdapter.songs, null, binding.mFolder.name);
    }

    @Override
    public void onMenuClick(View view, int position, Song song, List<? extends Song> songs) {
        super.onMenuClick(view, position, song, songs);
        powerMenu.showAsDropDown(view);
        // Same as the album screen: earlier playlists observers are dropped so repeated menu opens
        // leave just one.
        getPlaylistViewModel().getPlaylists().removeObservers(this);
        MediaUtilsKt.observeData(getPlaylistViewModel().getPlaylists(), this, playlists -> {
            showPlaylistChooser(playlists, song);
            return Unit.INSTANCE;
        });
    }
}
