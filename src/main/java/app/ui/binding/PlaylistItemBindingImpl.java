/*
 * Binds a GroupItem to a playlist row. setItem stores the item, sets bit value 1 and requests a
 * rebind. executeBindings then loads the thumbnail art, sets the title and writes a pluralized
 * song count. No LiveData is observed, so only setItem and full invalidation lead to writes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

import app.data.model.GroupItem;
import app.util.MediaUtilsKt;
import androidx.databinding.DataBindingComponent;

public class PlaylistItemBindingImpl extends PlaylistItemBinding {

    /**
     * Only the menu button is found by id, into slot 4. Slots 0 to 3 hold the container, thumbnail
     * and the two text views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public long dirtyFlags = -1L;

    public PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills a five-slot array, one slot per view, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    static {
        viewIds.put(R.id.item_menu, 4);
    }

    private PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which returns false in every case:
        // nothing here is observed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageButton) bindings[4]);
        this.itemContainer.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.primaryText = (TextView) bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Value 2 marks full invalidation. Together with value 1 from setItem it makes up mask
            // 0x3, which executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupItem item = this.item;
        // Either bit, a new item or full invalidation, rewrites all three views. A null item gives
        // a null title, album id 0 and a count of 0.
        long itemChanged = dirtyFlags & 0x3L;
        java.lang.String itemTitle = null;
        long itemAlbumId;
        java.lang.String secondaryTextQuantityString;

        if (itemChanged != 0) {
            int itemSongCount;
            if (item != null) {
                itemSongCount = item.songCount;
                itemTitle = item.title;
                itemAlbumId = item.albumId;
            } else {
                itemAlbumId = 0L;
                itemTitle = null;
                itemSongCount = 0;
            }

            secondaryText.getResources().getQuantityString(R.plurals.number_of_songs, itemSongCount, Integer.valueOf(itemSongCount));
            // The count both selects the quantity form of number_of_songs and fills its format
            // argument.
            secondaryTextQuantityString = secondaryText.getResources().getQuantityString(R.plurals.number_of_songs, itemSongCount, Integer.valueOf(itemSongCount));
        } else {
            itemAlbumId = 0L;
            secondaryTextQuantityString = null;
        }
        if (itemChanged != 0) {
            MediaUtilsKt.loadAlbumArt(this.thumbnail, itemAlbumId, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTextQuantityString);
        }
    }

    @Override
    public void setItem(@Nullable GroupItem item) {
        this.item = item;
        synchronized(this) {
            // ORs in bit value 1 so that a pending full invalidation is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
}
