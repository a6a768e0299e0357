/*
 * Base binding for the album list header. It holds the container, the count text, the sort and
 * grid-size buttons, and an Integer index variable that the subclass's setIndex updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumItemHeaderBinding extends ViewDataBinding {

  /**
   * The subclass reads this as both the quantity and the format argument of the album-count
   * plural; it may be null.
   */
  public Integer mIndex;

  public final ImageButton gridSizeButton;

  public final RelativeLayout container;

  public final TextView countText;

  public final ImageButton sortButton;

  public AlbumItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton gridSizeButton, RelativeLayout container, TextView countText, ImageButton sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridSizeButton = gridSizeButton;
    this.container = container;
    this.countText = countText;
    this.sortButton = sortButton;
  }

  public abstract void setIndex(Integer index);

  public Integer getIndex() {
    return mIndex;
  }
}
