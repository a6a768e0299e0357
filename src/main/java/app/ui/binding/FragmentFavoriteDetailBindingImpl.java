/*
 * Binds a favorites-folder detail layout to a Favorite and a FavoriteViewModel. The title text
 * follows the folder, and the empty view is hidden once the view model's song list for that
 * folder's id has entries. The recycler view is clipped to its outline once. The setters and the
 * LiveData callback mark bits in mDirtyFlags and request a rebind. executeBindings clears those
 * bits under a lock, looks up the song LiveData again from folder.id on each pass and observes it
 * through local field slot 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.audioplayer.R;

import java.util.List;

import app.util.MediaUtilsKt;
import app.data.model.Favorite;
import app.data.model.Song;
import app.viewmodels.FavoriteViewModel;

public class FragmentFavoriteDetailBindingImpl extends FragmentFavoriteDetailBinding  {

    /**
     * Four layout ids take slots 4 to 7; slots 0 to 3 are read directly in the constructor, so
     * mapBindings is asked for 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.folder_list_container, 7);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final TextView titleText;
    public final TextView emptyView;
    // variables
    public long mDirtyFlags = -1L;

    public FragmentFavoriteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private FragmentFavoriteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4, 7, 1, 6 and 5 go in as back, folder list container, recycler view, menu and
        // search; the base class keeps only the recycler view.
        super(bindingComponent, view, 1, (ImageButton) bindings[4], (LinearLayout) bindings[7], (RecyclerView) bindings[1], (ImageButton) bindings[6], (ImageButton) bindings[5]);
        this.recyclerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.emptyView = (TextView) bindings[3];
        this.emptyView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The initial-bind bit 0x8 alone reaches every check in executeBindings (0x8, 0xa and
            // 0xf), so the first pass sets the clip, the title and the empty view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")  @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the song LiveData registered in executeBindings, is observed; any
                // other id returns false.
                return onChangeViewModelFolderSongs((LiveData<List<Song>>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeViewModelFolderSongs(LiveData<List<Song>> folderSongs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Set when the song list value changes; 0x1 lies in 0xf but not 0xa, so only
                    // the empty view is refreshed, not the title.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFolder(Favorite folder) {
        this.mFolder = folder;
        synchronized (this) {
            // Bit 0x2 lies in both 0xa and 0xf, so a new folder rebinds the title and refetches
            // songs for its id.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setViewModel(FavoriteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies only in 0xf: a new view model refreshes the empty view but leaves the
            // title alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setter running after the clear sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Favorite folder = this.mFolder;
        FavoriteViewModel viewModel = this.mViewModel;
        long changed = dirtyFlags & 0xfL;
        int emptyViewVisibility = 0;

        if (changed != 0) {
            // A null folder queries id 0.
            long folderId = folder != null ? folder.id : 0;
            List<Song> viewModelFolderSongsValue = null;
            LiveData<List<Song>> viewModelFolderSongs = viewModel != null ? viewModel.getFavoriteSongs(folderId) : null;
            // Registering the LiveData for the current id moves the slot-0 observer when the
            // folder changes; a null view model registers null.
            updateLiveDataRegistration(0, viewModelFolderSongs);
            if (viewModelFolderSongs != null) {
                viewModelFolderSongsValue = viewModelFolderSongs.getValue();
            }
            // Example: 5 songs gives 5 > 0, true, so the empty view goes GONE. A null view model,
            // LiveData or value counts as 0 and leaves visibility 0, View.VISIBLE.
            boolean viewModelFolderSongsValueSize0 =
                    (viewModelFolderSongsValue != null ? viewModelFolderSongsValue.size() : 0) > 0;
            if (changed != 0) {
                if (viewModelFolderSongsValueSize0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The empty view is hidden once the folder has songs.
            if (viewModelFolderSongsValueSize0) {
                emptyViewVisibility = View.GONE;
            }
        }
        // Only the initial bind or invalidateAll reach this.
        if ((dirtyFlags & 0x8L) != 0) {
            MediaUtilsKt.setClipToOutline(this.recyclerView, true);
        }
        // 0xa means folder or initial bind. For example, flags 0x4 from setViewModel give 0x4 &
        // 0xa = 0, so bindFavoriteTitle is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            MediaUtilsKt.bindFavoriteTitle(this.titleText, folder);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getFavoriteSongs(folderId)
        flag 1 (0x2L): folder
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial bind
        flag 4 (0x10L): no songs
        flag 5 (0x20L): songs present
    flag mapping end*/
}
