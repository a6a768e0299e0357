package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a toolbar with back and menu buttons and a title. All four views are kept.
 */
public abstract class AlbumItemHeaderBinding extends ViewDataBinding {

  public Integer mIndex;

  public final ImageButton backButton;

  public final RelativeLayout toolbarLayout;

  public final TextView titleText;

  public final ImageButton menuButton;

  public AlbumItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RelativeLayout toolbarLayout, TextView titleText, ImageButton menuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.menuButton = menuButton;
  }

  /**
   * Implementations receive the toolbar index used by their bindings.
   */
  public abstract void setIndex(Integer index);

  public Integer getIndex() {
    return mIndex;
  }
}
