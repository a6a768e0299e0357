/*
 * Abstract binding for an artist list screen that holds the RecyclerView given by a subclass and
 * the ArtistViewModel variable. Assigning that variable is left to the subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.ArtistViewModel;

public abstract class FragmentArtistBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public ArtistViewModel viewModel;

    public FragmentArtistBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ArtistViewModel ArtistViewModel);
}
