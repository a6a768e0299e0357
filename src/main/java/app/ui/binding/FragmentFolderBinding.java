/*
 * Declares the abstract folder-list binding, holding the FolderViewModel in a plain field and
 * leaving its setter to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.FolderViewModel;

public abstract class FragmentFolderBinding extends ViewDataBinding {

  public FolderViewModel mViewModel;

  public FragmentFolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(FolderViewModel viewModel);
}
