/*
 * Shows the artists in a grid whose column count comes from the adapter, with
 * ArtistHeaderSpanSizeLookup giving the first item the whole row. Artist lists pass
 * ArtistListChangedCheck before ArtistsUpdateHandler shows them. The sort button opens a bottom
 * sheet of four ButtonModels, each with an ArtistSortHandler given the button's position and this
 * fragment. A tapped artist opens ArtistDetailFragment with its id as "artist_key". reload only
 * asks the view model for the items again.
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
import app.data.model.QueueItem;
import app.ui.adapter.ArtistAdapter;
import app.ui.binding.FragmentArtistBinding;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;
import app.viewmodels.ArtistViewModel;
import kotlin.jvm.internal.Reflection;

/**
 * The artists tab: the artists under a header with their count and the sort button; the sort
 * order (artist_sort_order) is saved and applied on each reload. A tapped artist opens its detail
 * screen.
 */
public final class ArtistFragment extends BaseSongListFragment<QueueItem> {
    public static int requestCode;
    public ArtistAdapter artistAdapter;
    public FragmentArtistBinding binding;
    /**
     * Set in onViewCreated; reload needs it, so reload must not run before then.
     */
    public ArtistViewModel viewModel;

    /**
     * Loads the artists again in the saved order.
     */
    public static void reload(ArtistFragment fragment) {
        // The returned LiveData is not used here.
        fragment.viewModel.getItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MediaUtilsKt.inflateBinding(inflater, R.layout.fragment_artist, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = (ArtistViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(ArtistViewModel.class), null, null);
        artistAdapter = new ArtistAdapter(getContext());
        artistAdapter.setShowHeader(true);
        artistAdapter.setListener(this);
        // One column count, read from the adapter, serves both the manager and the lookup, so the
        // header fills exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), artistAdapter.getColumnCount());
        layoutManager.setSpanSizeLookup(new ArtistHeaderSpanSizeLookup(this, artistAdapter.getColumnCount()));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(artistAdapter);
        // Unchanged lists are dropped by ArtistListChangedCheck before ArtistsUpdateHandler shows them.
        MediaUtilsKt.observeData(MediaUtilsKt.filterLiveData(viewModel.getItems(), new ArtistListChangedCheck(this)),
                getViewLifecycleOwner(), new ArtistsUpdateHandler(this));
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
    }

    /**
     * Opens the detail screen of the tapped artist.
     */
    @Override
    public void onItemClick(View view, int position, QueueItem item) {
        // The tapped item's id is passed as "artist_key".
        MediaUtilsKt.addFragment(getActivity(), R.id.nav_host_fragment, new ArtistDetailFragment(), "artist_detail",
                true, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("artist_key", item.id)}));
    }

    @Override
    public void onSortClick(View view) {
        // The button whose order string equals the saved order exactly is marked; e.g. "artist
        // DESC" marks the second, and an unknown value marks none.
        String order = getPreferences().getArtistSortOrder();
        createBottomSheet(getString(R.string.sort_title), getString(R.string.sort_artists_msg), Arrays.asList(
                new ButtonModel(getString(R.string.sort_name_az), order.equals("artist"), new ArtistSortHandler(0, this)),
                new ButtonModel(getString(R.string.sort_name_za), order.equals("artist DESC"), new ArtistSortHandler(1, this)),
                new ButtonModel(getString(R.string.sort_song_count), order.equals("number_of_tracks"), new ArtistSortHandler(2, this)),
                new ButtonModel(getString(R.string.sort_album_count), order.equals("number_of_albums"), new ArtistSortHandler(3, this))))
                .show((AppCompatActivity) requireActivity());
    }
}
