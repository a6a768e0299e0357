/*
 * Fills the album list header's count text from the index variable, using the number_of_albums
 * plural. Bit 0x1 marks setIndex and bit 0x2 a full invalidate. executeBindings takes and clears
 * both under the lock and sets the text when either bit is set. The sort and grid-size buttons are
 * only looked up, not bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

public class AlbumItemHeaderBindingImpl extends AlbumItemHeaderBinding  {

    /**
     * The two buttons take slots 2 and 3; the container and the count text are tagged views in
     * slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_album, 2);
        sViewsWithIds.put(R.id.grid_size, 3);
    }

    public AlbumItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AlbumItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: index is a plain variable, so nothing is observed and onFieldChange
        // has no cases.
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[1], (ImageButton) bindings[2]);
        this.container.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 forces the first pass even before setIndex.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setIndex(Integer index) {
        this.mIndex = index;
        synchronized(this) {
            // ORs in 0x1 so a pending full invalidate is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        Integer index = this.mIndex;
        String getResourcesGetQuantityStringTitleTextIndexIntJavaLangObjectIndex = null;

        // A null index, as on a pass before setIndex, is unboxed as 0.
        if ((dirtyFlags & 0x3L) != 0) {


                // read @plurals/number_of_albums
                countText.getResources().getQuantityString(R.plurals.number_of_albums, ViewDataBinding.safeUnbox(index), index);
                // read @plurals/number_of_albums
                getResourcesGetQuantityStringTitleTextIndexIntJavaLangObjectIndex = countText.getResources().getQuantityString(R.plurals.number_of_albums, ViewDataBinding.safeUnbox(index), index);
        }
        // With index 12, the plural form for the quantity 12 is chosen under the locale's rules,
        // and 12 is formatted into it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, getResourcesGetQuantityStringTitleTextIndexIntJavaLangObjectIndex);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): null
    flag mapping end*/
}
