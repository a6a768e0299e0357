/*
 * Binds the playlist found by scanning the repository's playlists for the argument's id. The songs
 * from getSongs(id) pass PlaylistSongListChangedCheck before SongListUpdateHandler shows them.
 * removeFromPlaylist removes through the favourite view model's repository, then asks the playlist
 * view model for the songs again. The play handlers use the adapter's songs and
 * binding.playlist.name.
 */
package app.favorite.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.audioplayer.R;

import java.util.List;

import app.data.model.GroupItem;
import app.data.model.Song;
import app.ui.adapter.SongAdapter;
import app.ui.binding.FragmentPlaylistDetailBinding;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;

/**
 * The songs of the playlist whose id is passed as "play_list_detail": tap plays the list from that
 * song, the header plays it all or shuffled, the song menu removes a song from the playlist.
 */
public final class PlaylistDetailFragment extends BaseSongListFragment<Song> {
    public FragmentPlaylistDetailBinding binding;
    public SongAdapter songAdapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = MediaUtilsKt.inflateBinding(layoutInflater, R.layout.fragment_playlist_detail, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // requireArguments throws when the fragment has no arguments; a missing key gives 0.
        long id = requireArguments().getLong("play_list_detail");
        // With no matching playlist, binding.playlist stays unset, and the play handlers, which
        // read its name, need it set.
        for (GroupItem playlist : getPlaylistViewModel().repository.getPlaylists()) {
            if (playlist.id == id) {
                binding.setPlaylist(playlist);
            }
        }
        songAdapter = new SongAdapter();
        // Unlike the album and folder screens, the extra button is not turned on here.
        songAdapter.setShowHeader(true);
        songAdapter.setListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(songAdapter);
        MediaUtilsKt.observeData(MediaUtilsKt.filterLiveData(getPlaylistViewModel().getSongs(id), new PlaylistSongListChangedCheck(this)), this, new SongListUpdateHandler(this));
        binding.setViewModel(getPlaylistViewModel());
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        // Marks the fragment as taking part in the options menu.
        setHasOptionsMenu(true);
    }

    public void removeFromPlaylist(long playlistId, Song song) {
        // Removes by the song's id, wrapped in a one-element array.
        getFavoriteViewModel().repository.removeFromPlaylist(playlistId, new long[]{song.id});
        // Reloads the songs into the list observed above.
        getPlaylistViewModel().getSongs(playlistId);
    }

    @Override
    public void onItemClick(View view, int position, Song song) {
        playSongs(songAdapter.songs, song, binding.playlist.name);
    }

    @Override
    public void onMenuClick(View view, int position, Song song, List<? extends Song> songs) {
        // Unlike the album and folder screens, this opens the menu without observing the
        // playlists.
        super.onMenuClick(view, position, song, songs);
        powerMenu.showAsDropDown(view);
    }

    @Override
    public void onPlayAllClick(View view) {
        // An empty list does nothing; otherwise playback starts at the first song.
        if (!songAdapter.songs.isEmpty()) {
            playSongs(songAdapter.songs, songAdapter.songs.get(0), binding.playlist.name);
        }
    }

    @Override
    public void onShuffleClick(View view) {
        // Passes null as the start song, as the album and folder screens do.
        playSongs(songAdapter.songs, null, binding.playlist.name);
    }
}
