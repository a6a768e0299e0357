/*
 * Declares the abstract favorites-folder detail binding. It holds the folder and view model in
 * plain fields that its getters return, and keeps only the recycler view of the views its
 * constructor receives. Both setters, which must store the value and mark the binding dirty, are
 * left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Favorite;
import app.viewmodels.FavoriteViewModel;

public abstract class FragmentFavoriteDetailBinding extends ViewDataBinding {

  public Favorite mFolder;

  public FavoriteViewModel mViewModel;

  public final RecyclerView recyclerView;

  public FragmentFavoriteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, LinearLayout folderListContainer, RecyclerView recyclerView,
      ImageButton menu, ImageButton search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setFolder(Favorite folder);

  public abstract void setViewModel(FavoriteViewModel viewModel);

  public Favorite getFolder() {
    return mFolder;
  }

  public FavoriteViewModel getViewModel() {
    return mViewModel;
  }
}
