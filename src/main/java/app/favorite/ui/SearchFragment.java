/*
 * Lets the user search the library as they type and act on the results in one list. onCreateView
 * makes the binding, and onViewCreated then wires the Koin view model, a SearchAdapter, the
 * buttons and an input watcher through it. Each edit either asks the view model to search or, when
 * the text is empty, republishes an emptied currentState. A clicked song plays with every found
 * song as the queue, and an album or artist opens its detail screen. A song's menu observes the
 * playlists so the song can be added to one.
 */
package app.favorite.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsalix.audioplayer.R;

import java.util.ArrayList;
import java.util.List;

import app.data.model.Album;
import app.data.model.GroupItem;
import app.data.model.QueueItem;
import app.data.model.SearchData;
import app.data.model.Song;
import app.ui.adapter.SearchAdapter;
import app.ui.binding.FragmentSearchBinding;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;
import app.viewmodels.LibraryViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * Searches songs, albums and artists for the typed text and shows the three sections; a song plays
 * from the found songs, an album or artist opens its screen, a song's menu adds it to a playlist.
 */
public final class SearchFragment extends BaseSongListFragment<QueueItem> {
    public FragmentSearchBinding binding;
    public SearchAdapter searchAdapter;
    public LibraryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept in a field because onViewCreated, which runs after this, wires every
        // view through it.
        binding = MediaUtilsKt.inflateBinding(layoutInflater, R.layout.fragment_search, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Koin resolves the view model with this fragment as owner, no qualifier and no
        // parameters; the adapter, the watcher and the observer below share this one instance.
        viewModel = (LibraryViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(LibraryViewModel.class), null, null);
        searchAdapter = new SearchAdapter(requireActivity(), viewModel, this, 2);
        binding.recyclerView.setAdapter(searchAdapter);
        binding.backButton.setOnClickListener(new SearchBackClickListener(binding, this));
        binding.clearButton.setOnClickListener(new SearchClearClickListener(binding));
        // Only afterTextChanged does work, so each edit is handled once, with the final text.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // The clear button shows while there is text; empty text empties the sections.
                binding.setLoading(text.length() > 0);
                if (text.length() > 0) {
                    viewModel.search(text.toString());
                } else {
                    // The emptied lists are written into the view model's current state itself,
                    // which is then set again on searchResults, so the observer clears all three
                    // sections without running a search.
                    SearchData state = viewModel.currentState;
                    state.songs = new ArrayList<>();
                    state.albums = new ArrayList<>();
                    state.artists = new ArrayList<>();
                    viewModel.searchResults.setValue(state);
                }
            }
        });
        // SearchUpdateHandler receives every value of searchResults: both search results and the
        // emptied state set above.
        MediaUtilsKt.observeData(viewModel.getSearchResults(), this, new SearchUpdateHandler(this));
        binding.setViewModel(viewModel);
        // With the fragment as lifecycle owner, the layout's LiveData bindings update themselves;
        // executePendingBindings applies them now rather than on the next frame.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    /**
     * A song plays with the found songs as the queue; an album or artist opens its screen.
     */
    @Override
    public void onItemClick(View view, int position, QueueItem item) {
        if (item instanceof Song) {
            Bundle args = new Bundle();
            // The queue is every song the song section holds, in the shown order, and playback
            // starts at position 0; these keys are the ones
            // MediaSessionUiController.onPlayFromMediaId reads.
            args.putLongArray("queue_info_key", MediaUtilsKt.toTrackIds(searchAdapter.songAdapter.songs));
            args.putString("song_list_name", getString(R.string.songs));
            args.putInt("seek_to_pos", 0);
            getMainViewModel().play(((Song) item).toMediaItem(), args);
        } else if (item instanceof Album) {
            MediaUtilsKt.addFragment(getActivity(), R.id.nav_host_fragment, new AlbumDetailFragment(), "album_detail_fragment",
                    true, androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("album_key", item.id)}));
        } else {
            // Any item that is neither a song nor an album is taken as an artist, and its id is
            // passed under artist_key.
            MediaUtilsKt.addFragment(getActivity(), R.id.nav_host_fragment, new ArtistDetailFragment(), "artist_detail",
                    true, androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("artist_key", item.id)}));
        }
    }

    @Override
    public void onMenuClick(View view, int position, QueueItem item, List<? extends QueueItem> items) {
        // The base handling runs first, and then the inherited powerMenu drops down under the
        // clicked view.
        super.onMenuClick(view, position, item, items);
        powerMenu.showAsDropDown(view);
        // Removing this fragment's earlier observers on the playlists leaves one PlaylistConsumer,
        // for the song just clicked, instead of adding one more per menu click.
        getPlaylistViewModel().getPlaylists().removeObservers(this);
        MediaUtilsKt.observeData(getPlaylistViewModel().getPlaylists(), this, new PlaylistConsumer(this, (Song) item));
    }

    /**
     * Builds the playlist chooser that the menu's add item shows for the song.
     */
    public void showAddToPlaylistDialog(List<? extends GroupItem> playlists, Song song) {
        showPlaylistChooser((List<GroupItem>) playlists, song);
    }
}
