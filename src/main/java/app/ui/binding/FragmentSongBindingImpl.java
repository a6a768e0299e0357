/*
 * Shows a text view only when the SongsViewModel's song list is null or empty, and hides it
 * otherwise. setViewModel marks bit 2, a change of the observed songs LiveData marks bit 1, and
 * construction or invalidateAll mark bit 4. Because mask 7 covers all three bits, every
 * executeBindings pass with any bit set re-reads the list, re-registers observation slot 0 and
 * rewrites the visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.Song;
import app.viewmodels.SongsViewModel;

import com.lorsalix.audioplayer.R;

import java.util.List;

public class FragmentSongBindingImpl extends FragmentSongBinding {

    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView1;
    /**
     * View at index 2, whose visibility follows the song count.
     */
    public final TextView textView;

    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentSongBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // Three slots for the three views, and no id map, since every view is located by binding
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 3, null, null));
    }

    private FragmentSongBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 1 reserves observation slot 0 for the songs LiveData.
        super(bindingComponent, root, 1
        );
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 matches mask 7, so the first pass sets the text's visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with bit 4, which alone is enough for a full pass.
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
    public void setViewModel(SongsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass fetch the songs LiveData from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the songs LiveData.
                return onChangeViewModelSongs((LiveData<List<Song>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSongs(LiveData<List<Song>> ViewModelSongs, int fieldId) {
        // fieldId 0 marks a LiveData value change.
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
        // The flags are taken and zeroed together, so a change during the pass triggers another
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<Song>> viewModelSongs = null;
        int viewModelPropertyValueSize = 0;
        SongsViewModel viewModel = mViewModel;
        List<Song> vmSongsGetMValue = null;
        int emptyTextVisibility = 0;
        boolean sizeGreaterThan0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.songs
                viewModelSongs = viewModel.getSongs();
            }
            // Registers slot 0 so that later list changes arrive as onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, viewModelSongs);


            if (viewModelSongs != null) {
                // read viewModel.songs.getValue()
                vmSongsGetMValue = viewModelSongs.getValue();
            }


            if (vmSongsGetMValue != null) {
                // read viewModel.songs.getValue().size()
                viewModelPropertyValueSize = vmSongsGetMValue.size();
            }


            // read viewModel.songs.getValue().size() > 0
            sizeGreaterThan0 = (viewModelPropertyValueSize) > (0);
            // Sets bit 16 or 8 on the local copy only.
            if ((dirtyFlags & 0x7L) != 0) {
                if (sizeGreaterThan0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.songs.getValue().size() > 0 ? View.GONE : View.VISIBLE
            emptyTextVisibility = sizeGreaterThan0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: 12 songs give GONE, while an empty or null list gives VISIBLE.
            this.textView.setVisibility(emptyTextVisibility);
        }
    }
}
