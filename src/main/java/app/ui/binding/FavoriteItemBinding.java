/*
 * Holds the views of a favorite row and the Favorite it shows. The row's layout root is kept by
 * the subclass, and setFavorite is left to the subclass to store the item and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Favorite;

public abstract class FavoriteItemBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView cover;

    public final View divider;

    public final LinearLayout detailsContainer;

    public final TextView titleText;

    public final TextView typeText;

    public final TextView countText;

    /**
     * The bound item, null until setFavorite; the subclass reads its type, ids, count and texts on
     * each rebind.
     */
    public Favorite favorite;

    public FavoriteItemBinding(final Object localFieldId, final View root, final int localFieldCount,
                             final LinearLayout container, final ImageView cover, final TextView countText, final LinearLayout detailsContainer,
                             final TextView titleText, final TextView typeText,
                             final View divider) {

        super(localFieldId, root, localFieldCount);

        this.container = container;
        this.cover = cover;
        this.countText = countText;
        this.detailsContainer = detailsContainer;
        this.titleText = titleText;
        this.typeText = typeText;
        this.divider = divider;
    }

    public abstract void setFavorite(final Favorite favorite);
}
