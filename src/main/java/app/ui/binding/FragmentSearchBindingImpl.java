/*
 * Drives the search screen's visibility from two inputs: the loading flag decides the clear
 * button, and the LibraryViewModel's search results decide the empty-state layout and a second
 * view together. setLoading marks bit 2, setViewModel bit 4, a change of the observed results
 * LiveData bit 1, and construction or invalidateAll bit 8. executeBindings takes and clears the
 * bits and evaluates each group only when its mask matches. Bit 8 also turns on clipping for the
 * result list, which no other path does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.SearchData;
import app.util.MediaUtilsKt;
import app.viewmodels.LibraryViewModel;

import com.lorsalix.audioplayer.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * Indices 5 to 8 for views located by id: an inner layout, the back button, the search input
     * and a text view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(com.lorsalix.audioplayer.R.id.search_src_text, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }

    public final ConstraintLayout mboundView0;
    /**
     * View at index 2, animated with the same empty flag as emptyLayout.
     */
    public final View mboundView2;

    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // Nine slots: 0 to 4 are the bound views, and 5 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 9, null, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 1 reserves the single observation slot, which is used for the search results LiveData.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (EditText) bindings[7]
                , (TextView) bindings[8]
        );
        // Clears the binding markers on each view that executeBindings writes.
        this.clearButton.setTag(null);
        this.emptyLayout.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 matches masks 0xa, 0xd and 0x8, so the first pass writes every bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 8 instead of ORing, since 8 alone already selects every branch.
            mDirtyFlags = 0x8L;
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
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // Bit 2 matches only mask 0xa, so only the clear button is updated.
            mDirtyFlags |= 0x2L;
        }
        // Reports variable id 13 for loading.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setViewModel(LibraryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 matches mask 0xd, so the results are re-read from the new model without
            // touching the clear button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the results LiveData registered in executeBindings.
                return onChangeViewModelSearchResults((LiveData<SearchData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSearchResults(LiveData<SearchData> ViewModelSearchResults, int fieldId) {
        // fieldId 0 marks a LiveData value change. Bit 1 matches only mask 0xd.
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
        // The flags are taken and zeroed together, so a change during the pass sets fresh bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boolSwitchLoadingInt0Int8Int4InverseClass = false;
        Boolean loading = mLoading;
        SearchData vmSearchResultsGetMValue = null;
        boolean viewModelPropertyValueEmpty = false;
        LiveData<SearchData> viewModelSearchResults = null;
        LibraryViewModel viewModel = mViewModel;

        // Mask 0xa covers first bind or loading. For example, flags 1 from a results change skip
        // this block.
        if ((dirtyFlags & 0xaL) != 0) {
            // read loading
            boolSwitchLoadingInt0Int8Int4InverseClass = ViewDataBinding.safeUnbox(loading);
        }
        // Mask 0xd covers first bind, viewModel or results.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.searchResults
                viewModelSearchResults = viewModel.getSearchResults();
            }
            // Re-registered on every matching pass. With no model the slot is given null.
            updateLiveDataRegistration(0, viewModelSearchResults);


            if (viewModelSearchResults != null) {
                // read viewModel.searchResults.getValue()
                vmSearchResultsGetMValue = viewModelSearchResults.getValue();
            }


            // true when there are no results or songs, albums and artists are all empty
            viewModelPropertyValueEmpty = !(vmSearchResultsGetMValue != null && (!vmSearchResultsGetMValue.songs.isEmpty() || !vmSearchResultsGetMValue.albums.isEmpty() || !vmSearchResultsGetMValue.artists.isEmpty()));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The clear button receives the unboxed loading value directly, with null read as
            // false.
            MediaUtilsKt.setVisibilityAnimated(this.clearButton, boolSwitchLoadingInt0Int8Int4InverseClass, false);
        }
        // Example: results with no songs or albums but one artist give false, and a null value
        // gives true. Both views always get the same flag.
        if ((dirtyFlags & 0xdL) != 0) {

            MediaUtilsKt.setVisibilityAnimated(this.emptyLayout, viewModelPropertyValueEmpty, false);
            MediaUtilsKt.setVisibilityAnimated(this.mboundView2, viewModelPropertyValueEmpty, false);
        }
        // Only bit 8 reaches this, so clipping is set on full passes and not on setter or results
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            MediaUtilsKt.setClipEnabled(this.recyclerView, true);
        }
    }
}
