/*
 * Binds the lyrics screen to a DetailViewModel. The current media's album and artist fill two text
 * views, and the lyrics fill a third while a progress bar stays visible until lyrics arrive.
 * Setters and LiveData callbacks only OR bits into dirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the LiveData
 * whose masks match, re-registers observation slots 0 and 1, and writes the views. Bit 8 forces a
 * full pass after construction or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.SongDetail;
import app.viewmodels.DetailViewModel;

import com.lorsalix.audioplayer.R;

public class FragmentLyricBindingImpl extends FragmentLyricBinding {

    /**
     * Maps layout ids to binding indices 5 to 7, which fill the back button, container and edit
     * button slots of the base constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {

        VIEW_IDS.put(R.id.back, 5);
        VIEW_IDS.put(R.id.info_container, 6);
        VIEW_IDS.put(R.id.editLyrics, 7);
    }

    // views

    public final ConstraintLayout root;

    /**
     * Visible while the lyrics value is null, and hidden once any lyrics string is set, even an
     * empty one.
     */
    public final ProgressBar progressBar;

    /**
     * The constructor replaces this with 8 before the first rebind is requested. Every method that
     * reads or writes it holds this object's lock.
     */
    public long dirtyFlags = -1L;

    public FragmentLyricBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Eight slots: indices 0 to 4 are the root, artist, album, lyrics and progress views, and
        // 5 to 7 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    // bindings holds the layout's views by binding index
    private FragmentLyricBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        // 2 is the number of LiveData observation slots: 0 for the current media and 1 for the
        // lyrics. By the base constructor's parameter order, indices 3, 2 and 1 land in
        // lyricsText, albumText and artistText.
        super(
                bindingComponent,
                root,

                2,

                (ImageButton) bindings[5],
                (ImageButton) bindings[7],
                (LinearLayout) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);

        this.root = (ConstraintLayout) bindings[0];
        // Clears the markers that mapBindings used to locate these views.
        this.root.setTag(null);

        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);

        this.lyricsText.setTag(null);
        this.albumText.setTag(null);
        this.artistText.setTag(null);

        // Lets the binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 8 is the first full bind; bits 1, 2 and 4 are detail, lyrics and viewModel.
            dirtyFlags = 8L;
        }
        // The first pass runs with only bit 8 set, which matches both mask 13 and mask 14, so
        // every bound view is written once.
        requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        // Taking and zeroing the flags together means a change that lands while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        final DetailViewModel viewModel = this.viewModel;

        LiveData<SongDetail> liveDetail = null;
        LiveData<String> liveTitle = null;

        SongDetail detail = null;
        String title = null;

        boolean isFound = false;

        String album = null;
        String artist = null;

        int progressVisibility = 0;

        // computed

        if ((dirtyFlags & 13) != 0L) {

            // Mask 13 covers first bind, viewModel or media change. For example, flags 2 from a
            // lyrics update give 2 & 13 = 0, so album and artist are neither re-read nor
            // rewritten.
            liveDetail = viewModel != null ?
                    viewModel.currentMedia :
                    null;

            // Moves slot 0 onto the current LiveData so its later changes reach onFieldChange with
            // localFieldId 0. With a null viewModel the slot is given null.
            updateLiveDataRegistration(0, liveDetail);

            detail = liveDetail != null ?
                    liveDetail.getValue() :
                    null;

            // With no media value, album and artist stay null and both text views receive null
            // text.
            if (detail != null) {

                album = detail.album;
                artist = detail.artist;
            }
        }

        // Mask 14 covers first bind, viewModel or lyrics change. Flags 1 from a media update give
        // 1 & 14 = 0, which leaves the lyrics and the progress bar untouched.
        if ((dirtyFlags & 14) != 0L) {

            liveTitle = viewModel != null ?
                    viewModel.lyrics :
                    null;

            updateLiveDataRegistration(1, liveTitle);

            title = liveTitle != null ?
                    liveTitle.getValue() :
                    null;

            // Only null counts as missing, so lyrics of "" still hide the progress bar.
            isFound = title != null;

            if ((dirtyFlags & 14) != 0L) {

                // Records the chosen branch in the local copy only; these bits are not written
                // back to the field.
                dirtyFlags |= isFound ?
                        32L :
                        16L;
            }

            progressVisibility = isFound ?
                    View.GONE :
                    View.VISIBLE;
        }

        if ((dirtyFlags & 14) != 0L) {

            // Example: null lyrics give VISIBLE and null text, while lyrics "la la" give GONE and
            // that text.
            this.progressBar.setVisibility(progressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lyricsText, title);
        }

        if ((dirtyFlags & 13) != 0L) {

            // Album goes to albumText and artist to artistText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumText, album);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, artist);
        }
    }

    /**
     * Overwrites instead of ORing, because bit 8 alone already matches every mask in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and after any setter or LiveData
        // change until the next pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(final DetailViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 matches both masks, so a new model re-reads both the media and the lyrics
            // LiveData.
            dirtyFlags |= 4L;
        }
        // 16 is the variable id reported for viewModel.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // Slot numbers match the updateLiveDataRegistration calls: 0 is the media LiveData and 1
        // the lyrics LiveData. Any other slot reports no change.
        switch (localFieldId) {

            case 0:
                return onChangeItemDetail((LiveData<SongDetail>) object, fieldId);
            case 1:
                return onChangeItemLyrics((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemDetail(final LiveData<SongDetail> liveData, final int fieldId) {
        // fieldId 0 marks a LiveData value change. Bit 1 then reruns only the mask-13 work.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLyrics(final LiveData<String> liveData, final int fieldId) {

        // Bit 2 reruns only the mask-14 work, meaning the lyrics text and the progress bar.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
