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
import app.ui.binding.RecyclerBaseBinding;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;
import app.viewmodels.FavoriteViewModel;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Grid of favorites; a click opens the detail screen matching the favorite's type.
 */
public final class FavoriteFragment extends BaseSongListFragment {
    public RecyclerBaseBinding binding;
    public FavoriteAdapter favoriteAdapter;
    public final Lazy viewModel$delegate = kotlin.LazyKt.lazy(new FavoriteFragment$viewModel$2(this, null, null));

    private final FavoriteViewModel getViewModel() {
        return (FavoriteViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        RecyclerBaseBinding recyclerBaseBinding = (RecyclerBaseBinding) MediaUtilsKt.inflateBinding(layoutInflater, R.layout.fragment_favorite, viewGroup, false);
        this.binding = recyclerBaseBinding;
        if (recyclerBaseBinding != null) {
            return recyclerBaseBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Setup needs an attached activity for orientation, and throws when detached.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Context context = getActivity();
        if (context != null) {
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // Two columns in portrait, five otherwise
            int spanCount;
            // Orientation 1 is portrait.
            if (resources.getConfiguration().orientation == 1) {
                spanCount = 2;
            } else {
                spanCount = 5;
            }
            FavoriteAdapter favoriteAdapter2 = new FavoriteAdapter(requireContext());
            favoriteAdapter2.listener = this;
            // Adapter and grid must use the same column count.
            favoriteAdapter2.columnCount = spanCount;
            this.favoriteAdapter = favoriteAdapter2;
            // Emissions equal to the adapter's current list are filtered out before reaching the
            // consumer.
            MediaUtilsKt.observeData(MediaUtilsKt.filterLiveData(getViewModel().getFavorites(), new FavoriteListChangedCheck(this)), getViewLifecycleOwner(), new FavoriteListConsumer(this));
            RecyclerBaseBinding recyclerBaseBinding = this.binding;
            if (recyclerBaseBinding != null) {
                RecyclerView recyclerView = recyclerBaseBinding.listView;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
                recyclerView.setLayoutManager(gridLayoutManager);
                FavoriteAdapter favoriteAdapter3 = this.favoriteAdapter;
                if (favoriteAdapter3 != null) {
                    recyclerView.setAdapter(favoriteAdapter3);
                    RecyclerBaseBinding recyclerBaseBinding2 = this.binding;
                    if (recyclerBaseBinding2 != null) {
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

    /**
     * No view cache is kept here, so there is nothing to clear.
     */
    @Override
    public void clearFindViewByIdCache() {
    }

    @Override
    public void onItemClick(View view, int i, QueueItem item) {
        openFavorite(view, (Favorite) item);
    }

    /**
     * Routes by type string; unknown types, and known types without an activity, fall to the
     * generic detail below.
     */
    public void openFavorite(View view, Favorite favorite) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(favorite, "item");
        String str = favorite.type;
        // Switch on hash code, then equals, since distinct strings can share a hash.
        switch (str.hashCode()) {
            case 1969736551:
                if (str.equals("Artist")) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        String str2 = "artist_key";
                        String str3 = "artist_detail";
                        ArtistDetailFragment artistDetailFragment = new ArtistDetailFragment();
                        int i2 = R.id.nav_host_fragment;
                        Pair[] pairs = {new Pair(str2, favorite.id)};
                        Bundle bundle = BundleKt.bundleOf(pairs);
                        MediaUtilsKt.addFragment(activity, i2, artistDetailFragment, str3, true, bundle);
                        return;
                    }
                    // Known type but no activity: nothing opens, and the generic fallback is also
                    // skipped.
                    return;
                }
                break;
            case 63344207:
                if (str.equals("Album")) {
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        String str4 = "album_key";
                        String str5 = "album_detail_fragment";
                        AlbumDetailFragment albumDetailFragment = new AlbumDetailFragment();
                        int i3 = R.id.nav_host_fragment;
                        Pair[] pairs2 = {new Pair(str4, favorite.id)};
                        Bundle bundle2 = BundleKt.bundleOf(pairs2);
                        MediaUtilsKt.addFragment(activity2, i3, albumDetailFragment, str5, true, bundle2);
                        return;
                    }
                    return;
                }
                break;
            case 2109868174:
                if (str.equals("Folder")) {
                    FragmentActivity activity3 = getActivity();
                    if (activity3 != null) {
                        String str6 = "folder_key";
                        // Folder and generic screens reuse the argument key as the fragment tag.
                        String str7 = "folder_key";
                        FolderFragment folderFragment = new FolderFragment();
                        int i4 = R.id.nav_host_fragment;
                        Pair[] pairs3 = {new Pair(str6, favorite.id)};
                        Bundle bundle3 = BundleKt.bundleOf(pairs3);
                        MediaUtilsKt.addFragment(activity3, i4, folderFragment, str7, true, bundle3);
                        return;
                    }
                    return;
                }
                break;
        }
        // Reached for any type not matched above, including a hash match whose equals fails.
        System.out.println("sdfkjlsdjfl== " + favorite.id);
        FragmentActivity activity4 = getActivity();
        if (activity4 != null) {
            String str8 = "favorite_key";
            String str9 = "favorite_key";
            FavoriteDetailFragment favoriteDetailFragment = new FavoriteDetailFragment();
            int i5 = R.id.nav_host_fragment;
            Pair[] pairs4 = {new Pair(str8, favorite.id)};
            Bundle bundle4 = BundleKt.bundleOf(pairs4);
            MediaUtilsKt.addFragment(activity4, i5, favoriteDetailFragment, str9, true, bundle4);
        }
    }
}
