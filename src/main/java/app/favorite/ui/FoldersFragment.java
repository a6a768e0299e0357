/*
 * Screen that lists folders in a RecyclerView and opens a folder's detail screen when one is
 * tapped. onCreateView inflates the data binding. onViewCreated then builds a FolderAdapter that
 * reports clicks back here, attaches it to the list, subscribes it to the view model's folder data
 * and binds the view model to the layout. Taps come in through onItemClick, which passes the
 * folder to openFolder to push a FolderFragment with the folder id as its argument. Lookups of the
 * list view are cached in viewCache, which is cleared when the view is destroyed.
 */
package app.favorite.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MediaUtilsKt;
import app.ui.binding.FragmentFolderBinding;
import app.data.model.Folder;
import app.data.model.QueueItem;
import app.ui.adapter.FolderAdapter;
import app.ui.player.songlist.BaseSongListFragment;
import app.viewmodels.FolderViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FoldersFragment extends BaseSongListFragment<QueueItem> {
    /**
     * Created on first use through FoldersFragmentViewModelProvider, which fetches the
     * FolderViewModel from the Koin root scope; later reads return the same instance.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new FoldersFragmentViewModelProvider(this, null, null));
    public FragmentFolderBinding binding;
    /**
     * Maps view ids to views found under the fragment's root view. It is created on the first
     * lookup in onViewCreated and emptied by clearFindViewByIdCache.
     */
    public HashMap viewCache;
    public FolderAdapter folderAdapter;

    @Override
    public void onItemClick(View view, int position, QueueItem item) {
        // The cast assumes the adapter only reports Folder items; any other QueueItem subtype
        // throws ClassCastException here.
        openFolder(view, (Folder) item);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
            throw null;
        }
        // Inflated with attachToParent false. The container only supplies layout params, and the
        // fragment manager adds the returned root itself.
        FragmentFolderBinding folderBinding = (FragmentFolderBinding) MediaUtilsKt.inflateBinding(layoutInflater,
                com.lorsalix.audioplayer.R.layout.fragment_folder, viewGroup, false);
        this.binding = folderBinding;
        if (folderBinding != null) {
            return folderBinding.getRoot();
        }
        // Reached only when inflation returned no binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void openFolder(View view, Folder item) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else if (item != null) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                FolderFragment folderFragment = new FolderFragment();
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                Long folderId = item.id;
                // The folder id goes into the arguments under "folder_key", the same string that
                // is passed as the fragment tag below.
                pairs[0] = new kotlin.Pair<>("folder_key", folderId);
                // Gives addFragment the nav_host_fragment container, the new fragment, its tag,
                // the true flag and the argument bundle.
                MediaUtilsKt.addFragment(activity, com.lorsalix.audioplayer.R.id.nav_host_fragment, folderFragment,
                        "folder_key", true, androidx.core.os.BundleKt.bundleOf(pairs));
            } else {
                // A detached fragment has no activity, so opening a folder then fails with a
                // NullPointerException.
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else {
            FolderAdapter folderAdapter = new FolderAdapter(getContext());
            // The fragment itself receives item clicks, which come back through onItemClick.
            folderAdapter.listener = this;
            this.folderAdapter = folderAdapter;
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // Checks the cache first and searches the view tree only on a miss, storing what it
            // finds. getView() already returns the root here because onViewCreated runs after
            // onCreateView.
            View listView = (View) viewCache.get(com.lorsalix.audioplayer.R.id.list);
            if (listView == null) {
                View root = getView();
                if (root == null) {
                    // With no root view the list stays null, and the cast below passes null on to
                    // setLayoutManager.
                    listView = null;
                } else {
                    listView = root.findViewById(com.lorsalix.audioplayer.R.id.list);
                    viewCache.put(com.lorsalix.audioplayer.R.id.list, listView);
                }
            }
            RecyclerView recyclerView = (RecyclerView) listView;
            // A LinearLayoutManager built from the list's own context stacks the rows vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            FolderAdapter adapter = this.folderAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                // Folders pass through FolderListChangedCheck before reaching FolderListObserver,
                // tied to the view's lifecycle.
                MediaUtilsKt.observeData(MediaUtilsKt.filterLiveData(((FolderViewModel) viewModel.getValue()).getFolders(),
                        new FolderListChangedCheck(this)), getViewLifecycleOwner(), new FolderListObserver(this));
                FragmentFolderBinding binding = this.binding;
                if (binding != null) {
                    // Giving the binding the view model and a lifecycle owner lets layout
                    // expressions read the view model's LiveData and update when it changes.
                    // executePendingBindings applies them at once instead of on the next frame.
                    binding.setViewModel((FolderViewModel) viewModel.getValue());
                    binding.setLifecycleOwner(this);
                    binding.executePendingBindings();
                    // Declares that this fragment adds to the options menu, so the activity's menu
                    // callbacks reach it.
                    setHasOptionsMenu(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
            throw null;
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        // The cache is null until the first onViewCreated, and then there is nothing to clear.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are cleared after the superclass has torn down the view, so the map holds
        // no views from the destroyed tree.
        clearFindViewByIdCache();
    }
}
