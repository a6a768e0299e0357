/*
 * Holds the folder row's views and its Folder item. The subclass implements setItem to store the
 * item and refresh the title and subtitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Folder;

public abstract class FolderItemBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public final ImageButton searchButton;

    public final TextView subtitle;

    public final TextView titleText;

    /**
     * Bound folder, null until setItem.
     */
    public Folder mItem;

    /**
     * Only the root, search button and both texts are kept; the cover and container arguments are
     * accepted and not stored.
     */
    public FolderItemBinding(Object localFieldId, View root, int localFieldCount,
                             RelativeLayout root2, ImageView cover, ImageButton searchButton, LinearLayout container
            , TextView titleText, TextView subtitle) {

        super(localFieldId, root, localFieldCount);

        this.root = root2;
        this.searchButton = searchButton;
        this.titleText = titleText;
        this.subtitle = subtitle;
    }

    public abstract void setItem(final Folder item);
}
