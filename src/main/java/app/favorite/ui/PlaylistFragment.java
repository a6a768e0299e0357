/*
 * Lists the user's playlists, opens one on tap, deletes one from its menu, and offers a create
 * button that hides while the list scrolls. onCreateView inflates the binding. onViewCreated
 * builds the PlaylistAdapter, attaches it to the list along with a PlaylistScrollListener, and
 * observes the view model's playlists through PlaylistsUpdateHandler. PlaylistScrollListener and
 * PlaylistsUpdateHandler read the binding and adapter fields directly, so both fields must be set
 * before either runs.
 */
package app.favorite.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.audioplayer.R;

import app.data.model.QueueItem;
import app.data.model.GroupItem;
import app.ui.adapter.PlaylistAdapter;
import app.ui.binding.FragmentPlaylistBinding;
import app.ui.player.songlist.BaseSongListFragment;
import app.util.MediaUtilsKt;
import app.viewmodels.PlaylistViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistFragment extends BaseSongListFragment {
    public FragmentPlaylistBinding binding;
    /**
     * Maps view ids to found views. getCachedView creates it on first use, and onDestroyView
     * clears it so that views from an old hierarchy are never returned.
     */
    public HashMap cachedViews;
    public PlaylistAdapter playlistAdapter;
    public final Lazy viewModel = kotlin.LazyKt.lazy(new PlaylistFragmentViewModelProvider(this, null, null));

    private final PlaylistViewModel getViewModel() {
        return (PlaylistViewModel) this.viewModel.getValue();
    }

    /**
     * Static accessor used by PlaylistScrollListener. It throws
     * UninitializedPropertyAccessException if called before onCreateView has set the binding.
     */
    public static final FragmentPlaylistBinding getBinding(PlaylistFragment playlistFragment) {
        FragmentPlaylistBinding playlistCreateBinding = playlistFragment.binding;
        if (playlistCreateBinding != null) {
            return playlistCreateBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Checks cachedViews first; on a miss it searches the fragment's root view and caches the
     * result. It returns null without caching when the fragment has no view yet. A null from
     * findViewById is stored as well, but a stored null reads as a miss, so the next call searches
     * again.
     */
    public View getCachedView(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        FragmentPlaylistBinding playlistCreateBinding = (FragmentPlaylistBinding) MediaUtilsKt.inflateBinding(layoutInflater, R.layout.fragment_playlist, viewGroup, false);
        this.binding = playlistCreateBinding;
        if (playlistCreateBinding != null) {
            return playlistCreateBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views together with the view hierarchy; otherwise stale entries would
        // shadow the views from a later onCreateView.
        clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the playlists, which change while another screen is on top.
        getViewModel().getPlaylists();
    }

    @Override
    public void onItemClick(View view, int i, QueueItem item) {
        // Items are cast to GroupItem; any other QueueItem type fails with ClassCastException.
        openPlaylist(view, (GroupItem) item);
    }

    @Override
    public void onMenuClick(View view, int i, QueueItem item, List list) {
        showDeleteResult(view, i, (GroupItem) item, list);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        PlaylistAdapter playlistAdapter2 = new PlaylistAdapter();
        playlistAdapter2.listener = this;
        // This is assigned before observing because PlaylistsUpdateHandler reads this field on
        // every emission.
        this.playlistAdapter = playlistAdapter2;
        // The layout must contain a view with id list. Without one, this is null and
        // setLayoutManager fails.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        PlaylistAdapter playlistAdapter3 = this.playlistAdapter;
        if (playlistAdapter3 != null) {
            recyclerView.setAdapter(playlistAdapter3);
            recyclerView.addOnScrollListener(new PlaylistScrollListener(this));
            MediaUtilsKt.observeData(getViewModel().getPlaylists(), getViewLifecycleOwner(), new PlaylistsUpdateHandler(this));
            FragmentPlaylistBinding playlistCreateBinding = this.binding;
            if (playlistCreateBinding != null) {
                playlistCreateBinding.setPlaylist(getViewModel());
                playlistCreateBinding.setLifecycleOwner(this);
                playlistCreateBinding.executePendingBindings();
                // This createButton is the same view that PlaylistScrollListener shows and hides.
                playlistCreateBinding.createButton.setOnClickListener(new CreatePlaylistClickListener(this));
                setHasOptionsMenu(true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlistAdapter");
        throw null;
    }

    public void openPlaylist(View view, GroupItem groupItem) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(groupItem, "item");
        FragmentActivity requireActivity = requireActivity();
        String str = "play_list_detail";
        // One string serves as both the argument key for the playlist id and the fragment tag. For
        // example, tapping a playlist with id 7 opens PlaylistDetailFragment with play_list_detail
        // set to 7.
        Pair[] pairs = {new Pair(str, groupItem.id)};
        PlaylistDetailFragment playlistDetailFragment = new PlaylistDetailFragment();
        Bundle bundle = BundleKt.bundleOf(pairs);
        MediaUtilsKt.addFragment(requireActivity, R.id.nav_host_fragment, playlistDetailFragment, str, true, bundle);
    }

    /**
     * Deletes the playlist by id and reports the result in a snackbar. On success it reloads the
     * playlists. On failure, the snackbar's retry action calls this method again with the same
     * arguments, so each failed retry shows a new error snackbar.
     */
    public void showDeleteResult(View view, int i, GroupItem groupItem, List<GroupItem> list) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(groupItem, "item");
        Intrinsics.checkParameterIsNotNull(list, "itemList");
        boolean deleted = false;
        // -1 means the playlist could not be deleted
        if (getViewModel().repository.deletePlaylist(groupItem.id) != -1) {
            deleted = true;
        }
        View.OnClickListener onClickListener = null;
        if (deleted) {
            getViewModel().getPlaylists();
            MediaUtilsKt.showSnackbar(view, "com.example.music.SUCCESS", getString(R.string.playlist_deleted_success, groupItem.name), 0, 0, null, onClickListener);
        } else {
            MediaUtilsKt.showSnackbar(view, "com.example.music.ERROR", getString(R.string.playlist_deleted_error, groupItem.name), 0, 0, getString(R.string.retry), new View.OnClickListener() {
                @Override
                public final void onClick(View retryView) {
                    showDeleteResult(view, i, groupItem, list);
                }
            });
        }
    }
}
