/*
 * Base binding for an album row on an artist's detail screen. It keeps the cover image and the
 * Album variable, takes the info layout without storing it, and leaves setAlbum to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.model.Album;

public abstract class ArtistDetailItemBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public Album mAlbum;

    public ArtistDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView coverImage, LinearLayout info) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }

    public abstract void setAlbum(Album album);

    public Album getAlbum() {
        return mAlbum;
    }
}
