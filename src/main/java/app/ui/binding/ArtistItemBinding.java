/*
 * Holds the views of one artist row for Android data binding; a concrete subclass passes those
 * views into the constructor and implements setItem to accept the Artist to show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Artist;

public abstract class ArtistItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView albumArt;
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    /**
     * Unlike the view fields, this is not final and starts as null.
     */
    public Artist item;

    public ArtistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, ImageView albumArt, LinearLayout contentLayout,
        TextView subtitleText) {
        // Java requires the superclass constructor to run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.albumArt = albumArt;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(Artist item);
}
