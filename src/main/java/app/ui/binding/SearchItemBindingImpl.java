/*
 * Binds one search result section. The header picks albums, artists or songs from the model's
 * search results. The section row is shown only when that list has entries, and its size is
 * written as a plural count. The change handler and setters set flag bits under the lock, and
 * executeBindings consumes them all together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MediaUtilsKt;
import app.data.model.SearchData;
import app.viewmodels.LibraryViewModel;

import com.lorsalix.audioplayer.R;

import java.util.List;

public class SearchItemBindingImpl extends SearchItemBinding  {

    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final LinearLayout linearLayout;
    public final TextView countText;

    public SearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // With no id table, the four-slot array holds only the bound views, which the private
        // constructor casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private SearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, matching the single LiveData registered under id 0.
        super(bindingComponent, view, 1, (RecyclerView) bindings[3]);
        resultsList.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit value 8 alone makes the first pass apply the list's outline clipping and padding
            // as well as the result row.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListModelSearchResults((LiveData<SearchData>) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeListModelSearchResults(LiveData<SearchData> searchResults, int fieldId) {
        // Only field id 0 marks the results dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(LibraryViewModel listModel) {
        this.mListModel = listModel;
        synchronized (this) {
            // A new model sets value 4, which falls only in the 0xf check. It refreshes the result
            // row but not the padding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setHeader(String header) {
        this.mHeader = header;
        synchronized (this) {
            // A new header sets value 2, which is covered by both 0xf and 0xa, so it updates the
            // padding and the result row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String header = this.mHeader;
        LibraryViewModel listModel = this.mListModel;
        // Any of the four bits re-reads the results, so even a header change re-registers the
        // LiveData.
        long changed = dirtyFlags & 0xfL;
        SearchData listModelSearchResultsGetValue;
        boolean hasResults;

        if (changed != 0) {
            // Goes through the model's getSearchResults getter; a null model registers nothing for
            // id 0.
            LiveData<SearchData> listModelSearchResults = listModel != null ? listModel.getSearchResults() : null;
            updateLiveDataRegistration(0, listModelSearchResults);
            listModelSearchResultsGetValue = listModelSearchResults != null ? listModelSearchResults.getValue() : null;
            if (listModelSearchResultsGetValue != null) {
                // Example: header "Artist" with two artists in the results gives empty false,
                // hence hasResults true. Any header other than "Album" or "Artist" checks the
                // songs list.
                boolean empty = (header.equals("Album") ? listModelSearchResultsGetValue.albums :
                                (header.equals("Artist") ?
                                        listModelSearchResultsGetValue.artists :
                                        listModelSearchResultsGetValue.songs)
                ).isEmpty();
                hasResults = !empty;
            } else {
                hasResults = false;
            }
        } else {
            listModelSearchResultsGetValue = null;
            hasResults = false;
        }
        // Outline clipping is applied only on the first or an invalidated bind.
        if ((dirtyFlags & 0x8L) != 0) {
            MediaUtilsKt.setClipToOutline(this.resultsList, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            View resultsList = this.resultsList;
            int padding = resultsList.getResources().getDimensionPixelSize(R.dimen.padding_12);
            // Album and artist results get extra top and right padding.
            if (header.equals("Album") || header.equals("Artist")) {
                // Left and bottom padding stay as the view has them; the new top and right value
                // is the padding_12 dimension in pixels.
                resultsList.setPadding(resultsList.getPaddingLeft(), padding, padding, resultsList.getPaddingBottom());
            }
        }
        if (changed != 0) {
            // Shows or hides the row container according to whether the chosen list has entries.
            MediaUtilsKt.setVisibilityAnimated(this.linearLayout, hasResults, false);
            TextView countText = this.countText;
            // With no search data yet the row is hidden and counts none.
            List<?> results = listModelSearchResultsGetValue == null ? java.util.Collections.emptyList() : header.equals("Album") ? listModelSearchResultsGetValue.albums :
                    (header.equals("Artist") ? listModelSearchResultsGetValue.artists : listModelSearchResultsGetValue.songs);
            int size = results.size();
            // Example: header "Album" with 3 albums picks number_of_albums with quantity 3 and 3
            // as the format argument.
            int pluralId = header.equals("Album") ? R.plurals.number_of_albums :
                    (header.equals("Artist") ? R.plurals.number_of_artists : R.plurals.number_of_songs);
            countText.setText(countText.getResources().getQuantityString(pluralId, size, Integer.valueOf(size)));
        }
    }
    /* flag mapping
        flag 0 (0x1L): listModel.searchResults
        flag 1 (0x2L): header
        flag 2 (0x4L): listModel
        flag 3 (0x8L): initial bind
    flag mapping end*/
}
