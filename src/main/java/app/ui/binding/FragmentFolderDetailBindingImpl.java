/*
 * Binds a folder detail layout to a Folder and a MainViewModel. The title text shows folder.title,
 * and the favorite button's icon follows the view model's isFavorite LiveData for the folder's id.
 * The setters and LiveData changes mark bits in mDirtyFlags and request a rebind. executeBindings
 * reads and clears those bits under a lock, looks up isFavorite again for the current id, and
 * observes it on local field slot 0.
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

import com.lorsalix.audioplayer.R;

import app.util.MediaUtilsKt;
import app.data.model.Folder;
import app.viewmodels.MainViewModel;

public class FragmentFolderDetailBindingImpl extends FragmentFolderDetailBinding  {

    /**
     * Four layout ids take slots 3 to 6; slots 0 to 2 are read directly, so mapBindings is asked
     * for 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.menu, 5);
        sViewsWithIds.put(R.id.folder_list_container, 6);
    }
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public FragmentFolderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFolderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view from slot 1 goes to the base class's favoriteButton, which is the view that later
        // gets the favourite icon; slot 3 (R.id.back) is passed as back.
        super(bindingComponent, root, 1, (ImageButton) bindings[1], (ImageButton) bindings[3], (LinearLayout) bindings[6], (ImageButton) bindings[5], (ImageButton) bindings[4]);
        this.favoriteButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The initial-bind bit 0x8 lies in both 0xf and 0xc, so the first pass sets the
                // icon and the title.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies in 0xf only: a new view model refreshes the icon but not the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setFolder(Folder folder) {
        this.mFolder = folder;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new folder updates the title and queries isFavorite
            // again for its id.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFavorite((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFavorite(LiveData<Boolean> viewModelFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies in 0xf but not 0xc, so a new favorite value redraws only the icon.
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
            // Reading and clearing under one lock means a setter running after the clear sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.mViewModel;
        Folder folder = this.mFolder;
        long folderId = 0L;
        String folderTitle = null;
        boolean viewModelFavoriteObserveBoolean = false;
        LiveData<Boolean> viewModelFavorite = null;
        Boolean viewModelFavoriteValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // read folder.id
                folderId = folder != null ? folder.id : 0L;

            // The title is read only when the folder changed or on the initial bind. Otherwise
            // folderTitle stays null but is never applied, because setText below uses the same 0xc
            // mask.
            if ((dirtyFlags & 0xcL) != 0) {



                    // read folder.title
                    folderTitle = folder != null ? folder.title : null;
            }

                if (viewModel != null) {
                    // read viewModel.isFavorite(folder.id)
                    viewModelFavorite = viewModel.isFavorite(folderId);
                }
                // Registering each pass keeps slot 0 on the LiveData for the current id; a null
                // view model registers null.
                updateLiveDataRegistration(0, viewModelFavorite);


                // read the current value of viewModel.isFavorite(folder.id)
                viewModelFavoriteValue = viewModelFavorite != null ? viewModelFavorite.getValue() : null;
                // safeUnbox turns a null Boolean into false, whether the view model, LiveData or
                // value is missing, so setFavoriteIcon receives false until a value arrives.
                viewModelFavoriteObserveBoolean = ViewDataBinding.safeUnbox(viewModelFavoriteValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            MediaUtilsKt.setFavoriteIcon(this.favoriteButton, viewModelFavoriteObserveBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, folderTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFavorite(folder.id)
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): folder
        flag 3 (0x8L): null
    flag mapping end*/
}
