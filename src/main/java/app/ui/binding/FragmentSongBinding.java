/*
 * Holds the SongsViewModel variable for a songs screen binding, with an abstract setter for the
 * concrete class and a getter that returns the stored model.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.SongsViewModel;

public abstract class FragmentSongBinding extends ViewDataBinding {
  public SongsViewModel mViewModel;

  public FragmentSongBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SongsViewModel viewModel);

  public SongsViewModel getViewModel() {
    return mViewModel;
  }
}
