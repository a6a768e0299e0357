/*
 * Binds the favorites screen layout to a FavoriteViewModel. A placeholder container stays visible
 * until the favorites LiveData holds at least one entry, and the list view is clipped to its
 * outline once. setResults and the LiveData callback only OR bits into mDirtyFlags and call
 * requestRebind. executeBindings later reads and clears those bits under the same lock and updates
 * only the views those bits reach.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MediaUtilsKt;
import app.viewmodels.FavoriteViewModel;
import app.data.model.Favorite;

import com.lorsalix.audioplayer.R;

import java.util.List;

public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding  {

    /**
     * Gives the text view slot 3 of the array filled by mapBindings; the constructor reads slots 0
     * to 2 directly.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    public final ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    public FragmentFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes container, slot 1 listView and slot 3 the text view; the 1 is the number
        // of observed local fields, here only the favorites LiveData.
        super(bindingComponent, view, 1, (LinearLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
        this.container.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The initial-bind bit 0x4 alone passes both the 0x7 and the 0x4 checks in
            // executeBindings, so the first pass sets container visibility and applies the clip.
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
            // executeBindings zeroes the flags, so any bit left here means a rebind is still owed.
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
                return onChangeResultsResults((LiveData<List<Favorite>>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeResultsResults(LiveData<List<Favorite>> favorites, int fieldId) {
        // Returning true after setting 0x1 tells the base class the binding is dirty, so a new
        // favorites value triggers a rebind.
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
        long dirtyFlags;
        // Copying and clearing under one lock keeps a concurrent setter from being lost: its bit
        // lands after the clear and asks for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteViewModel results = this.results;
        // 0x7 covers a new LiveData value, a new view model and the initial bind; any of them
        // rereads the list.
        long changed = dirtyFlags & 0x7L;
        // 0 is View.VISIBLE, so the container stays shown unless favorites are found.
        int containerVisibility = 0;

        if (changed != 0) {
            List<Favorite> resultsResultsGetValue = null;
            LiveData<List<Favorite>> resultsResults = results != null ? results.getFavorites() : null;
            // Registering on every pass moves the slot-0 observer to the current view model's
            // LiveData, and registers null when results is null.
            updateLiveDataRegistration(0, resultsResults);
            if (resultsResults != null) {
                resultsResultsGetValue = resultsResults.getValue();
            }
            // A null view model, LiveData or value counts as size 0. Example: 3 favorites gives 3
            // > 0, true, so the container goes GONE; an empty list gives false and leaves it
            // visible.
            boolean favoriteviewModelResultsGetValueSizeOne =
                    (resultsResultsGetValue != null ? resultsResultsGetValue.size() : 0) > 0;

            if (changed != 0) {
                if (favoriteviewModelResultsGetValueSizeOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The container is hidden once there are favorites.
            if (favoriteviewModelResultsGetValueSizeOne) {
                containerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the initial bind or invalidateAll reach this, so the clip is not reapplied on
            // data changes.
            MediaUtilsKt.setClipToOutline(this.listView, true);
        }
    }

    @Override
    public void setResults(FavoriteViewModel results) {
        this.results = results;
        synchronized (this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass fetches getFavorites() from the
            // new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): results.favorites
        flag 1 (0x2L): results
        flag 2 (0x4L): initial bind
        flag 3 (0x8L): no favorites
        flag 4 (0x10L): favorites present
    flag mapping end*/
}
