/*
 * Shows the user's favorites in a grid and opens the matching detail screen when one is tapped.
 * onCreateView inflates the binding. onActivityCreated then builds the FavoriteAdapter, observes
 * the view model's favorites through a FavoriteListChangedCheck filter into a
 * FavoriteListConsumer, and wires up the grid, the adapter and the binding. Taps arrive through
 * onItemClick and are routed by the favorite's type string to an artist, album, folder or generic
 * favorite screen. Each screen is added to nav_host_fragment with the favorite's id in its
 * arguments.
 */
package app.favorite.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.audioplayer.R;

import app.data.model.QueueItem;
import app.data.model.Favorite;
import app.ui.adapter.FavoriteAdapter;
import app.ui.binding.FragmentFavoriteBinding;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;
import app.viewmodels.FavoriteViewModel;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteFragment extends BaseSongListFragment {
    public FragmentFavoriteBinding binding;
    public FavoriteAdapter favoriteAdapter;
    /**
     * FavoriteFragmentViewModelProvider resolves this through Koin the first time getValue is
     * called, and the result is reused for the rest of the fragment's life.
     */
    public final Lazy viewModel = kotlin.LazyKt.lazy(new FavoriteFragmentViewModelProvider(this, null, null));

    private final FavoriteViewModel getViewModel() {
        return (FavoriteViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        FragmentFavoriteBinding recyclerBaseBinding = (FragmentFavoriteBinding) MediaUtilsKt.inflateBinding(layoutInflater, R.layout.fragment_favorite, viewGroup, false);
        // onActivityCreated reads this field, so it must be set here. If inflation yields null,
        // the branch below throws UninitializedPropertyAccessException instead of returning a
        // view.
        this.binding = recyclerBaseBinding;
        if (recyclerBaseBinding != null) {
            return recyclerBaseBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Context context = getActivity();
        // getActivity returns null when the fragment is detached; that path ends in the
        // IllegalStateException at the bottom.
        if (context != null) {
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // Two columns in portrait, five otherwise
            int spanCount;
            if (resources.getConfiguration().orientation == 1) {
                spanCount = 2;
            } else {
                spanCount = 5;
            }
            // The one spanCount value feeds both the adapter's columnCount and the
            // GridLayoutManager, so both agree on how many items share a row. For example, a
            // landscape configuration gives 5 to each.
            FavoriteAdapter favoriteAdapter2 = new FavoriteAdapter(requireContext());
            favoriteAdapter2.listener = this;
            favoriteAdapter2.columnCount = spanCount;
            // This is assigned before observing starts because FavoriteListChangedCheck reads this
            // field and throws while it is unset.
            this.favoriteAdapter = favoriteAdapter2;
            // Only lists that differ from what the adapter already holds reach
            // FavoriteListConsumer. Observation uses the view's lifecycle owner, not the
            // fragment's.
            MediaUtilsKt.observeData(MediaUtilsKt.filterLiveData(getViewModel().getFavorites(), new FavoriteListChangedCheck(this)), getViewLifecycleOwner(), new FavoriteListConsumer(this));
            FragmentFavoriteBinding recyclerBaseBinding = this.binding;
            if (recyclerBaseBinding != null) {
                RecyclerView recyclerView = recyclerBaseBinding.listView;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
                recyclerView.setLayoutManager(gridLayoutManager);
                FavoriteAdapter favoriteAdapter3 = this.favoriteAdapter;
                if (favoriteAdapter3 != null) {
                    recyclerView.setAdapter(favoriteAdapter3);
                    FragmentFavoriteBinding recyclerBaseBinding2 = this.binding;
                    if (recyclerBaseBinding2 != null) {
                        // The layout reads the view model in its own expressions. Setting the
                        // lifecycle owner lets bound LiveData values refresh the views, and
                        // executePendingBindings applies the bindings now instead of on the next
                        // frame.
                        recyclerBaseBinding2.setResults(getViewModel());
                        recyclerBaseBinding2.setLifecycleOwner(this);
                        recyclerBaseBinding2.executePendingBindings();
                        setHasOptionsMenu(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        throw new IllegalStateException("Fragment not attached");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void clearFindViewByIdCache() {
    }

    @Override
    public void onItemClick(View view, int i, QueueItem item) {
        // Adapter items are cast to Favorite; any other QueueItem type throws ClassCastException.
        openFavorite(view, (Favorite) item);
    }

    /**
     * Routes on favorite.type. The switch picks a case by the string's hashCode, and each case
     * confirms with equals, so a hash collision or an unknown type falls through to the
     * FavoriteDetailFragment path. Each screen gets favorite.id under its own key; for example,
     * type "Album" opens AlbumDetailFragment with album_key set to that id. If there is no
     * activity, nothing is opened.
     */
    public void openFavorite(View view, Favorite favorite) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(favorite, "item");
        String type = favorite.type;
        switch (type.hashCode()) {
            case 1969736551:
                if (type.equals("Artist")) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ArtistDetailFragment artistDetailFragment = new ArtistDetailFragment();
                        Bundle bundle = BundleKt.bundleOf(new Pair("artist_key", favorite.id));
                        MediaUtilsKt.addFragment(activity, R.id.nav_host_fragment, artistDetailFragment, "artist_detail", true, bundle);
                        return;
                    }
                    return;
                }
                break;
            case 63344207:
                if (type.equals("Album")) {
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        AlbumDetailFragment albumDetailFragment = new AlbumDetailFragment();
                        Bundle bundle2 = BundleKt.bundleOf(new Pair("album_key", favorite.id));
                        MediaUtilsKt.addFragment(activity2, R.id.nav_host_fragment, albumDetailFragment, "album_detail_fragment", true, bundle2);
                        return;
                    }
                    return;
                }
                break;
            case 2109868174:
                if (type.equals("Folder")) {
                    FragmentActivity activity3 = getActivity();
                    if (activity3 != null) {
                        FolderFragment folderFragment = new FolderFragment();
                        Bundle bundle3 = BundleKt.bundleOf(new Pair("folder_key", favorite.id));
                        // For folders, the fragment tag and the argument key are the same string,
                        // folder_key.
                        MediaUtilsKt.addFragment(activity3, R.id.nav_host_fragment, folderFragment, "folder_key", true, bundle3);
                        return;
                    }
                    return;
                }
                break;
        }
        System.out.println("sdfkjlsdjfl== " + favorite.id);
        // Reached for any type other than Artist, Album or Folder. Here too, favorite_key serves
        // as both the tag and the argument key.
        FragmentActivity activity4 = getActivity();
        if (activity4 != null) {
            FavoriteDetailFragment favoriteDetailFragment = new FavoriteDetailFragment();
            Bundle bundle4 = BundleKt.bundleOf(new Pair("favorite_key", favorite.id));
            MediaUtilsKt.addFragment(activity4, R.id.nav_host_fragment, favoriteDetailFragment, "favorite_key", true, bundle4);
        }
    }
}
