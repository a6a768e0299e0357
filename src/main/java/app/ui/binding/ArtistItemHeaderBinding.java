/*
 * Declares the views and the count variable of a header binding. A subclass implements setCount,
 * as ArtistItemHeaderBindingImpl does by storing the count and scheduling a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a header that shows a count in countText next to an action button.
 */
public abstract class ArtistItemHeaderBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final TextView countText;

    public final ImageButton sortButton;

    /**
     * Last value passed to setCount, null until then, and read by the subclass on each rebind.
     */
    public Integer count;

    public ArtistItemHeaderBinding(Object localFieldId, View root, int variableId, RelativeLayout container, TextView countText, ImageButton sortButton) {

        super(localFieldId, root, variableId);

        this.container = container;
        this.countText = countText;
        this.sortButton = sortButton;
    }

    public abstract void setCount(final Integer count);
}
