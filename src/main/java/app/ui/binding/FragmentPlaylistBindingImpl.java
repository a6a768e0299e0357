/*
 * Shows or hides the list container depending on whether the PlaylistViewModel currently holds any
 * playlists. setPlaylist sets bit 2 and the observed LiveData sets bit 1, while construction and
 * invalidateAll set bit 4. executeBindings consumes those bits, re-registers observation slot 0 on
 * the playlists LiveData and writes the container's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.GroupItem;
import app.viewmodels.PlaylistViewModel;

import com.lorsalix.audioplayer.R;

import java.util.List;

public class FragmentPlaylistBindingImpl extends FragmentPlaylistBinding {

    /**
     * Views found by id: the create button at index 3 and a text view at index 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.createPlayList, 3);
        VIEW_IDS.put(R.id.textView, 2);
    }

    // views

    public final CoordinatorLayout coordinator;

    /**
     * The constructor replaces this with 4 before the first rebind.
     */
    public long dirtyFlags = -1L;

    public FragmentPlaylistBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Four slots: 0 is the coordinator root, 1 the list container, and 2 and 3 come from
        // VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    // bindings holds the layout's views by binding index
    private FragmentPlaylistBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {

        // 1 reserves the single LiveData observation slot, which is used for the playlists list.
        super(
                bindingComponent,
                view,
                1,
                (Button) bindings[3],
                (LinearLayout) bindings[1],
                (TextView) bindings[2]);

        this.listContainer.setTag(null);

        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Bit 4 alone still matches mask 7, so the first pass reads the playlists and sets the
        // visibility.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        final PlaylistViewModel playlist = this.playlist;

        LiveData<List<GroupItem>> liveUser = null;

        List<GroupItem> user = null;

        boolean isFound = false;
        int size = 0;

        int visibility = 0;

        // computed

        if ((dirtyFlags & 7L) != 0L) {

            // Mask 7 covers all three bits, so any change recomputes everything.
            liveUser = playlist != null ?
                    playlist.getPlaylists() :
                    null;

            // Keeps slot 0 on the LiveData returned now; with a null model the slot is given null.
            updateLiveDataRegistration(0, liveUser);

            user = liveUser != null ? liveUser.getValue() : null;

            if (user != null) {
                size = user.size();
            }

            // A null list and an empty list both give size 0, so the container is VISIBLE in both
            // cases.
            isFound = size > 0;

            if ((dirtyFlags & 7L) != 0L) {

                // Sets bit 8 or 16 on the local copy only.
                dirtyFlags |= isFound ?
                        16L :
                        8L;
            }

            visibility = isFound ?
                    View.GONE :
                    View.VISIBLE;
        }

        if ((dirtyFlags & 7L) != 0L) {

            // Example: 3 playlists give size 3 and GONE; none give VISIBLE.
            this.listContainer.setVisibility(visibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
    public void setPlaylist(final PlaylistViewModel playlist) {
        super.playlist = playlist;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        switch (localFieldId) {

            case 0:
                // Slot 0 is the only registered LiveData; other slots report no change.
                return onChangePlaylistPlaylists((LiveData<List<GroupItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlaylistPlaylists(final LiveData<List<GroupItem>> liveData, final int fieldId) {

        // fieldId 0 marks a LiveData value change. Bit 1 matches mask 7, so the next pass re-reads
        // the list.
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
