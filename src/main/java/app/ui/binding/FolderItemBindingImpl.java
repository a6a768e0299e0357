/*
 * Keeps a folder row's title and subtitle in step with its Folder. setItem sets dirty bit 1, and
 * invalidateAll or the constructor sets bit 2, each followed by a rebind request. executeBindings
 * takes and clears the bits under the lock and, when either bit is set, copies item.title and
 * item.subtitle into the two text views. A null item passes null for both texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.model.Folder;

import com.lorsalix.audioplayer.R;


public class FolderItemBindingImpl extends FolderItemBinding {

    /**
     * Gives the cover, text container and menu button binding slots 3, 4 and 5; the menu at slot 5
     * becomes searchButton.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.listViewTextContainer, 4);
        sViewsWithIds.put(R.id.item_menu, 5);
    }

    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FolderItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // Six slots: the root, the two texts bound from the item, and the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 6, null, sViewsWithIds));
    }

    private FolderItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageButton) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Here root is the constructor's view argument, which shadows the inherited root field.
        // Its tag is cleared before the binding stores itself under R.id.dataBinding.
        root.setTag(null);
        titleText.setTag(null);
        subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(Folder Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemSubtitle = null;
        String itemTitle = null;
        Folder item = mItem;

        // Mask 3 means a new item or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.subtitle
                itemSubtitle = item.subtitle;
                // read item.title
                itemTitle = item.title;
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
        }
    }
}
