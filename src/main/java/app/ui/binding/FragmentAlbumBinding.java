/*
 * Declares the album list screen's binding: its RecyclerView, and the AlbumViewModel whose albums
 * decide in the subclass whether the empty text shows.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.AlbumViewModel;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public AlbumViewModel mViewModel;

  public FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(AlbumViewModel viewModel);
}
