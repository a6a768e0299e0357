/*
 * Binds the folder-list layout to a FolderViewModel by showing or hiding an empty-state text view
 * according to whether the folders LiveData holds any entries. setViewModel and LiveData changes
 * mark bits in mDirtyFlags and request a rebind. executeBindings reads and clears those bits under
 * a lock, re-registers the folders LiveData on local field slot 0, and passes the emptiness result
 * to setVisibilityAnimated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.util.MediaUtilsKt;
import app.data.model.Folder;
import app.viewmodels.FolderViewModel;

import com.lorsalix.audioplayer.R;

import java.util.List;

public class FragmentFolderBindingImpl extends FragmentFolderBinding  {

    public final FrameLayout rootFrame;
    public final TextView emptyView;

    public FragmentFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Only slots 0 and 1 are read below, so two slots are asked for and no id map is passed.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.emptyView = (TextView) bindings[1];
        this.emptyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The initial-bind bit 0x4 lies in the 0x7 mask, so the first pass computes and
                // applies the empty state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(FolderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the folders LiveData; other ids fall through to false.
                return onChangeViewModelFolders((LiveData<List<Folder>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFolders(LiveData<List<Folder>> viewModelFolders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting 0x1 lets the base class schedule a rebind for a
                    // new folders value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFoldersEmpty = false;
        FolderViewModel viewModel = this.mViewModel;
        LiveData<List<Folder>> viewModelFolders = null;
        List<Folder> viewModelFoldersValue = null;
        int viewModelFoldersValueSize = 0;
        boolean viewModelFoldersValueSizeGreaterThanZero = false;

        // Any of the three bits reruns the lookup, since the result depends on the view model, its
        // LiveData value and the first bind.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getFolders()
                    viewModelFolders = viewModel.getFolders();
                }
                // Registering on each pass keeps slot 0 on the current view model's LiveData; a
                // null view model registers null.
                updateLiveDataRegistration(0, viewModelFolders);


                if (viewModelFolders != null) {
                    // read the current value of viewModel.getFolders()
                    viewModelFoldersValue = viewModelFolders.getValue();
                }


                if (viewModelFoldersValue != null) {
                    // read the size of the current folder list
                    viewModelFoldersValueSize = viewModelFoldersValue.size();
                }


                // read size > 0
                viewModelFoldersValueSizeGreaterThanZero = (viewModelFoldersValueSize) > (0);
            // Example: 2 folders gives size 2 > 0, so empty is false. A null view model, LiveData
            // or value leaves size 0, so empty is true.
            viewModelFoldersEmpty = !viewModelFoldersValueSizeGreaterThanZero;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            MediaUtilsKt.setVisibilityAnimated(this.emptyView, viewModelFoldersEmpty, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getFolders()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
