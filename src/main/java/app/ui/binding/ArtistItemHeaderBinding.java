package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a header that shows a count in titleText next to an action button.
 */
public abstract class ArtistItemHeaderBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final TextView titleText;

    public final ImageButton actionButton;

    public Integer count;

    public ArtistItemHeaderBinding(Object localFieldId, View root, int variableId, RelativeLayout container, TextView titleText, ImageButton actionButton) {

        super(localFieldId, root, variableId);

        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public abstract void setCount(final Integer count);
}
