/*
 * Data-binding holder for one album list item. It keeps the item's container, cover image, title
 * and subtitle views and info layout as final fields beside the bound Album, passes the binding
 * component, root and local field count to ViewDataBinding, and leaves setAlbum to a concrete
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Album;

public abstract class AlbumItemBinding extends ViewDataBinding {

  /**
   * Nothing in this class assigns it, so getAlbum returns null until a subclass sets it.
   */
  public Album mAlbum;

  public final LinearLayout container;

  public final ImageView cover;

  public final TextView subtitleText;

  public final LinearLayout infoLayout;

  public final TextView titleText;

  public AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView cover, TextView subtitleText,
      LinearLayout infoLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cover = cover;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
  }

  public abstract void setAlbum(Album album);

  public Album getAlbum() {
    return mAlbum;
  }
}
