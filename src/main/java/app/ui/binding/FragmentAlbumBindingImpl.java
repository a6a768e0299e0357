/*
 * Shows the album screen's empty text only while the view model's album list is empty or absent.
 * The binding observes viewModel.getAlbums() as local field 0. A change there sets dirty bit 1
 * through onFieldChange, setViewModel sets bit 2 and invalidateAll sets bit 4. executeBindings
 * re-reads the list and recomputes the visibility whenever any of the three is set. Each pass
 * registers the current LiveData again, so a new view model moves the observation to its own list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Album;
import app.viewmodels.AlbumViewModel;

import com.lorsalix.audioplayer.R;

import java.util.List;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the list to slot 2, which the constructor casts to the RecyclerView.
        sViewsWithIds.put(R.id.list, 2);
    }

    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;

    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentAlbumBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 3, null, sViewsWithIds));
    }

    private FragmentAlbumBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Declares one local field, the albums LiveData registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the albums LiveData; any other index reports no change.
                return onChangeViewModelAlbums((LiveData<List<Album>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAlbums(LiveData<List<Album>> ViewModelAlbums, int fieldId) {
        // Only field id 0, a change to the LiveData's value, marks bit 1; returning true reports
        // the change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPropertyValueSize = 0;
        int emptyTextVisibility = 0;
        LiveData<List<Album>> viewModelAlbums = null;
        boolean sizeGreaterThan0 = false;
        List<Album> vmAlbumsGetMValue = null;
        AlbumViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.albums
                viewModelAlbums = viewModel.getAlbums();
            }
            // Registering null drops any earlier observer, so a cleared view model stops updates.
            updateLiveDataRegistration(0, viewModelAlbums);


            if (viewModelAlbums != null) {
                // read viewModel.albums.getValue()
                vmAlbumsGetMValue = viewModelAlbums.getValue();
            }


            // A null view model, null LiveData or null list each leave the size at 0, so the empty
            // text shows. For example, 3 albums give GONE and none give VISIBLE.
            if (vmAlbumsGetMValue != null) {
                // read viewModel.albums.getValue().size()
                viewModelPropertyValueSize = vmAlbumsGetMValue.size();
            }


            // read viewModel.albums.getValue().size() > 0
            sizeGreaterThan0 = (viewModelPropertyValueSize) > (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (sizeGreaterThan0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.albums.getValue().size() > 0 ? View.GONE : View.VISIBLE
            emptyTextVisibility = sizeGreaterThan0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView1 is the empty text at binding slot 1.
            this.mboundView1.setVisibility(emptyTextVisibility);
        }
    }
}
