package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Artist;

/**
 * Base binding for an artist row holding the root, icon, content and title views, and the artist
 * item field.
 */
public abstract class ArtistItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public Artist mItem;

    /**
     * Each view must come from the matching slot in the inflated bindings array that the subclass
     * passes in.
     */
    public ArtistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, ImageView iconImage, LinearLayout contentLayout,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(Artist item);
}
