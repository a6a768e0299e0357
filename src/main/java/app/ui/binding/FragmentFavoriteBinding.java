/*
 * Declares the views and the FavoriteViewModel variable shared by favorites screen bindings. The
 * container and the list are kept from the constructor, while the model is assigned through the
 * setResults that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.FavoriteViewModel;

public abstract class FragmentFavoriteBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView listView;

    @Nullable
    public FavoriteViewModel results;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observed slots the subclass
     * will use.
     */
    public FragmentFavoriteBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
                                  RecyclerView listView, TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.listView = listView;
    }

    public abstract void setResults(@Nullable FavoriteViewModel results);

}
