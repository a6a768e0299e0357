/*
 * Declares the search section binding, which holds the results list view plus the LibraryViewModel
 * and header string. The subclass implements the setters, and the getters return the stored
 * values.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.LibraryViewModel;

public abstract class SearchItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView resultsList;

    @Nullable
    public LibraryViewModel mListModel;
    /**
     * The header selects which result list the subclass counts: "Album", "Artist", or songs for
     * any other value.
     */
    @Nullable
    public String mHeader;

    public SearchItemBinding(Object bindingComponent, View root, int localFieldCount,
                                       RecyclerView resultsList) {
        super(bindingComponent, root, localFieldCount);
        this.resultsList = resultsList;
    }

    public abstract void setListModel(@Nullable LibraryViewModel listModel);
    public abstract void setHeader(@Nullable String header);

    public LibraryViewModel getListModel() {
        return mListModel;
    }

    public String getHeader() {
        return mHeader;
    }

}
