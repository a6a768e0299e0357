/*
 * Declares the search screen's views and its two variables, a loading flag and a LibraryViewModel,
 * with abstract setters that the concrete binding implements to store each value and schedule a
 * rebind. The constructor keeps the back and clear buttons, the empty-state layout, the result
 * list and the input field, and drops the extra layout and text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.LibraryViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageButton clearButton;

  public final LinearLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  /**
   * A null value unboxes to false when bound.
   */
  public Boolean mLoading;

  public LibraryViewModel mViewModel;

  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton clearButton, LinearLayout emptyLayout,
      LinearLayout linearLayout4, RecyclerView recyclerView, EditText searchInput, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setViewModel(LibraryViewModel viewModel);
}
