/*
 * Keeps the artist header's count text in step with the count variable. setCount and invalidateAll
 * mark bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and, if either is set, writes a plural string built from the count into
 * countText. Bit 1 means the count changed and bit 2 means everything must be redrawn. The
 * constructor sets bit 2, so the first bind always fills the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

public class ArtistItemHeaderBindingImpl extends ArtistItemHeaderBinding {

    /**
     * Maps the sort button's view id to binding slot 2, so mapBindings places it at bindings[2]
     * for the constructor's cast.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.sort_artist, 2);
    }

    /**
     * Starts with all bits set until the constructor overwrites it with 2.
     */
    public long dirtyFlags = -1L;

    public ArtistItemHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // bindings holds the layout's views by binding index
    private ArtistItemHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[0],
                (TextView) bindings[1],
                (ImageButton) bindings[2]);

        // Clears the tags that mapBindings used to locate these views.
        super.container.setTag(null);
        super.countText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        final Integer count = super.count;

        final TextView target = super.countText;

        String countText = null;

        // Mask 3 covers both bits, so either setCount or invalidateAll refreshes the text. For
        // example, a count of 5 picks the plural form for 5 and formats 5 into it.
        if ((dirtyFlags & 3) != 0L) {

            // A null count, as on a bind before setCount, is unboxed as 0.
            target.getResources().getQuantityString(R.plurals.number_of_artists, ViewDataBinding.safeUnbox(count), count);

            countText = target.getResources().getQuantityString(R.plurals.number_of_artists, ViewDataBinding.safeUnbox(count), count);
        }

        if ((dirtyFlags & 3) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(target, countText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCount(final Integer count) {
        super.count = count;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }

}
