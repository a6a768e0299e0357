/*
 * Keeps the song-selection header in step with a SongsViewModel: the count text and the clear
 * button follow its selectedSongs LiveData, and the list gets clipping turned on during full
 * rebinds. Three dirty bits drive it: 0x1 when the observed LiveData emits, 0x2 when setSelection
 * swaps the view model, and 0x4 for a full invalidate. setSelection and onFieldChange only set
 * bits and schedule a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers the LiveData observer and writes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.audioplayer.R;

import java.util.List;

import app.util.MediaUtilsKt;
import app.viewmodels.SongsViewModel;
import androidx.databinding.DataBindingComponent;

public class ActivitySelectSongBindingImpl extends ActivitySelectSongBinding {

    /**
     * Maps the id of a view with no binding expression to its slot in the bindings array. Only
     * R.id.selected is listed, in slot 4; slots 0 to 3 are found through layout tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor then narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    public ActivitySelectSongBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for five slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    static {
        viewIds.put(R.id.selected, 4);
    }

    private ActivitySelectSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot, which executeBindings uses
        // for the selectedSongs LiveData.
        super(bindingComponent, root, 1 , (TextView) bindings[1], (ImageButton) bindings[2], (CheckBox) bindings[4]
                , (RecyclerView) bindings[3]);
        // Removes the tags that mapBindings used to find these views.
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
        this.selectedList.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding looks it up
        // for an existing view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionSelectedSongs((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionSelectedSongs(LiveData selectionSelectedSongs, int fieldId) {
        // Field id 0 means the LiveData's whole value changed. Only then is bit 0x1 set, and true
        // is returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SongsViewModel selection = this.selection;
        // 0x7 covers all three bits, so an emitted list, a new view model or a full invalidate
        // each recompute the text and the button.
        long selectionChanged = dirtyFlags & 0x7L;
        boolean selectionHasSongs = false;
        List selectionSelectedSongsList;

        if (selectionChanged != 0) {
            LiveData selectionSelectedSongs;
            if (selection != null) {
                selectionSelectedSongs = selection.selectedSongs;
            } else {
                selectionSelectedSongs = null;
            }
            // Runs on every such pass so the observer follows the current view model's LiveData;
            // passing null stops observing.
            updateLiveDataRegistration(0, selectionSelectedSongs);

            if (selectionSelectedSongs != null) {
                selectionSelectedSongsList = (List) selectionSelectedSongs.getValue();
            } else {
                selectionSelectedSongsList = null;
            }

            if ((selectionSelectedSongsList != null ? selectionSelectedSongsList.size() : 0) > 0) {
                selectionHasSongs = true;
            }
        } else {
            selectionSelectedSongsList = null;
        }
        if (selectionChanged != 0) {
            TextView countText = this.countText;
            if (countText == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(countText, "view");
                throw null;
            }
            // Needs a non-null list here. A null selection, a null LiveData or a LiveData holding
            // null reaches the Kotlin null check, which throws.
            if (selectionSelectedSongsList == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectionSelectedSongsList, "selectedSongs");
                throw null;
            }
            // shows the number of selected songs, or a hint while nothing is selected
            if (selectionSelectedSongsList.size() == 0) {
                countText.setText(R.string.select_tracks);
            } else {
                countText.setText(String.valueOf(selectionSelectedSongsList.size()));
            }
            // selectionHasSongs is true only for a size above zero. With three songs the text
            // reads "3" and true is passed; with none the hint string shows and false is passed.
            MediaUtilsKt.setVisible(this.clearButton, selectionHasSongs, true);
        }
        // Bit 0x4 is set only by the constructor and invalidateAll, so clipping is applied on full
        // rebinds and not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {
            MediaUtilsKt.setClipEnabled(this.selectedList, true);
        }
    }

    @Override
    public void setSelection(@Nullable SongsViewModel selection) {
        this.selection = selection;
        synchronized(this) {
            // ORs in 0x2 so a pending LiveData change is kept, then notifies the selection
            // property and schedules the rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
