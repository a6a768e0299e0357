/*
 * Binds the song list header. setCount stores the count, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings turns the count into a plural string for countText. The constructor maps
 * five views, tags the root with this binding and sets 0x2 so the first pass formats the text. The
 * flags are snapshotted and cleared under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

public class SongItemHeaderBindingImpl extends SongItemHeaderBinding  {

    /**
     * The three buttons are located by id into slots 2 to 4, while slots 0 and 1 hold container
     * and countText.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_song, 2);
        sViewsWithIds.put(R.id.shuffle_song, 3);
        sViewsWithIds.put(R.id.play_all_song, 4);
    }

    public SongItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SongItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the layout indexes: slot 4 becomes playAllButton and slot 2 becomes
        // sortButton, so changing the argument order swaps the buttons.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageButton) bindings[4], (ImageButton) bindings[3], (TextView) bindings[1], (ImageButton) bindings[2]);
        // Tags are cleared only on container and countText, the views not listed in sViewsWithIds.
        this.container.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
    public void setCount(Integer count) {
        this.mCount = count;
        synchronized(this) {
            // OR keeps a pending 0x2 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
        // Example: count 3 passes quantity 3 to getQuantityString, which picks the plural form for
        // 3 and formats 3 into it. A null count gives quantity 0 and a null format argument.
        Integer count = this.mCount;
        String getResourcesGetQuantityStringCountTextCountIntJavaLangObjectCount = null;

        // A null count, as on a pass before setCount, is unboxed as 0.
        if ((dirtyFlags & 0x3L) != 0) {


                // read @plurals/number_of_songs
                countText.getResources().getQuantityString(R.plurals.number_of_songs, ViewDataBinding.safeUnbox(count), count);
                // read @plurals/number_of_songs
                getResourcesGetQuantityStringCountTextCountIntJavaLangObjectCount = countText.getResources().getQuantityString(R.plurals.number_of_songs, ViewDataBinding.safeUnbox(count), count);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the first pass and after every setCount or invalidateAll, since each of
            // these sets a bit inside 0x3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, getResourcesGetQuantityStringCountTextCountIntJavaLangObjectCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
