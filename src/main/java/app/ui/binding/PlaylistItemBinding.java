/*
 * Declares the playlist row binding, which holds the row container, the menu button and the
 * GroupItem shown. The subclass supplies the views and implements setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data.model.GroupItem;

public abstract class PlaylistItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final ImageButton menuButton;

    /**
     * Stays null until setItem runs; the subclass reads it at bind time.
     */
    @Nullable
    public GroupItem item;

    public PlaylistItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout itemContainer, ImageButton menuButton) {
        super(bindingComponent, root, localFieldCount);
        this.itemContainer = itemContainer;
        this.menuButton = menuButton;
    }

    public abstract void setItem(@Nullable GroupItem item);

}
