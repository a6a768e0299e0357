/*
 * Shows the albums in a grid whose column count is the saved "grid_size", read into viewMode with
 * a default of 2. viewMode sets the GridLayoutManager span count, the HeaderSpanSizeLookup and the
 * adapter's column count, and reload applies all three again after a change. Album lists pass
 * AlbumListChangedCheck before AlbumListUpdater shows them. The grid-size and sort buttons build
 * bottom sheets of ButtonModels, each with a handler given the button's position and this
 * fragment. A tapped album opens AlbumDetailFragment with its id as "album_key".
 */
package app.favorite.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorsalix.audioplayer.R;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import java.util.Arrays;

import app.common.ui.alert.model.ButtonModel;
import app.data.model.Album;
import app.data.model.QueueItem;
import app.ui.adapter.AlbumAdapter;
import app.ui.binding.FragmentAlbumBinding;
import app.ui.listener.ClickListener;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;
import app.viewmodels.AlbumViewModel;
import kotlin.jvm.internal.Reflection;

/**
 * The albums tab: a grid of the albums under a header with their count, the grid size and the sort
 * buttons. The sort order (album_sort_order) and the grid size (grid_size, the number of columns)
 * are saved and applied on each reload.
 */
public final class AlbumsFragment extends BaseSongListFragment<QueueItem> {
    public static int requestCode;

    /**
     * Number of columns of the grid.
     */
    public int viewMode;
    /**
     * Set in onViewCreated; reload reads it to pass the new column count on.
     */
    public AlbumAdapter albumAdapter;
    public FragmentAlbumBinding binding;
    public AlbumViewModel viewModel;

    /**
     * Saves the grid size, applies it to the grid and loads the albums again in the saved order.
     */
    public static void reload(AlbumsFragment fragment) {
        // Saved first, so the next onViewCreated reads the same column count back.
        fragment.getPreferences().sharedPreferences.edit().putInt("grid_size", fragment.viewMode).apply();
        // The cast holds because onViewCreated installs a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) fragment.binding.recyclerView.getLayoutManager();
        layoutManager.setSpanCount(fragment.viewMode);
        // A new lookup with the new count replaces the one built with the old count.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(fragment, fragment.viewMode));
        fragment.albumAdapter.columnCount = fragment.viewMode;
        // Rebinds every item, since the adapter's column count changed without any change to the
        // data.
        fragment.albumAdapter.notifyDataSetChanged();
        fragment.viewModel.getAlbums();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MediaUtilsKt.inflateBinding(inflater, R.layout.fragment_album, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = (AlbumViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(AlbumViewModel.class), null, null);
        // 2 columns until a size has been saved.
        viewMode = getPreferences().sharedPreferences.getInt("grid_size", 2);
        albumAdapter = new AlbumAdapter(getContext());
        albumAdapter.showHeader = true;
        // Goes through the raw ClickListener type because this fragment is typed for QueueItem;
        // with erased generics the cast does nothing at run time.
        albumAdapter.listener = (ClickListener<Album>) (ClickListener) this;
        albumAdapter.columnCount = viewMode;
        // The same viewMode goes to the manager, the lookup and the adapter, so all three agree on
        // the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), viewMode);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, viewMode));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(albumAdapter);
        // Unchanged lists are dropped by AlbumListChangedCheck before AlbumListUpdater shows them.
        MediaUtilsKt.observeData(MediaUtilsKt.filterLiveData(viewModel.getAlbums(), new AlbumListChangedCheck(this)),
                getViewLifecycleOwner(), new AlbumListUpdater(this));
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    /**
     * Opens the detail screen of the tapped album.
     */
    @Override
    public void onItemClick(View view, int position, QueueItem item) {
        // The tapped item's id is passed as "album_key", the argument AlbumDetailFragment reads.
        MediaUtilsKt.addFragment(getActivity(), R.id.nav_host_fragment, new AlbumDetailFragment(), "album_detail_fragment",
                true, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("album_key", item.id)}));
    }

    /**
     * The grid size button: 2, 3, 4 or 5 columns.
     */
    @Override
    public void onClick(View view) {
        // The button whose column count equals viewMode is marked; e.g. viewMode 3 marks the
        // second. Handler positions 0 to 3 follow the 2 to 5 order of the buttons.
        createBottomSheet(getString(R.string.grid_size), getString(R.string.grid_size_msg), Arrays.asList(
                new ButtonModel(getString(R.string.grid_2), viewMode == 2, new AlbumViewModeHandler(0, this)),
                new ButtonModel(getString(R.string.grid_3), viewMode == 3, new AlbumViewModeHandler(1, this)),
                new ButtonModel(getString(R.string.grid_4), viewMode == 4, new AlbumViewModeHandler(2, this)),
                new ButtonModel(getString(R.string.grid_5), viewMode == 5, new AlbumViewModeHandler(3, this))))
                .show((AppCompatActivity) requireActivity());
    }

    @Override
    public void onSortClick(View view) {
        // Buttons are marked by exact string match, so a saved order matching none of the five
        // leaves all of them unmarked.
        String order = getPreferences().getAlbumSortOrder();
        createBottomSheet(getString(R.string.sort_title), getString(R.string.sort_albums_msg), Arrays.asList(
                new ButtonModel(getString(R.string.sort_az), order.equals("album"), new AlbumSortHandler(0, this)),
                new ButtonModel(getString(R.string.sort_za), order.equals("album DESC"), new AlbumSortHandler(1, this)),
                new ButtonModel(getString(R.string.sort_year), order.equals("minyear DESC"), new AlbumSortHandler(2, this)),
                new ButtonModel(getString(R.string.artist), order.equals("artist"), new AlbumSortHandler(3, this)),
                new ButtonModel(getString(R.string.sort_song_count), order.equals("numsongs"), new AlbumSortHandler(4, this))))
                .show((AppCompatActivity) requireActivity());
    }
}
