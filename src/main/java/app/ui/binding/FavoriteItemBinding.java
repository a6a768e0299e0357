package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Favorite;

/**
 * Base for a row that shows a Favorite: cover, title, and two detail lines with a divider.
 */
public abstract class FavoriteItemBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView cover;

    public final View divider;

    public final LinearLayout detailsContainer;

    public final TextView firstLine;

    public final TextView secondLine;

    public final TextView titleText;

    public Favorite album;

    /**
     * The parameter order differs from the field order; subclasses pass views in this order.
     */
    public FavoriteItemBinding(final Object localFieldId, final View root, final int localFieldCount,
                             final LinearLayout container, final ImageView cover, final TextView titleText, final LinearLayout detailsContainer,
                             final TextView fistLine, final TextView secondLine,
                             final View divider) {

        super(localFieldId, root, localFieldCount);

        this.container = container;
        this.cover = cover;
        this.titleText = titleText;
        this.detailsContainer = detailsContainer;
        this.firstLine = fistLine;
        this.secondLine = secondLine;
        this.divider = divider;
    }

    public abstract void setSong(final Favorite song);
}
