/*
 * Declares the album detail screen's binding. It exposes the favorite button, cover, artist text
 * and empty text, and holds four variables, album, presenter, position and view model, which the
 * subclass sets, marks dirty and binds into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.model.Album;
import app.viewmodels.AlbumViewModel;
import app.viewmodels.MainViewModel;

public abstract class FragmentAlbumDetailBinding extends ViewDataBinding {
  public final ImageButton favoriteButton;

  public final ImageView coverImage;

  public final TextView artistText;

  public final TextView emptyText;

  public Album mAlbum;

  public MainViewModel mPresenter;

  /**
   * Passed through safeUnbox in the subclass, so null counts as 0.
   */
  public Integer mPosition;

  public AlbumViewModel mViewModel;

  /**
   * The app bar, back, info, menu and search views are taken as arguments but not stored here.
   */
  public FragmentAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favoriteButton, ConstraintLayout constraintLayout3, ImageButton back,
      ImageView coverImage, LinearLayout info, ImageButton menu, ImageButton search,
      TextView artistText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.coverImage = coverImage;
    this.artistText = artistText;
    this.emptyText = emptyText;
  }

  public abstract void setAlbum(Album album);

  public abstract void setPresenter(MainViewModel presenter);

  public abstract void setPosition(Integer position);

  public abstract void setViewModel(AlbumViewModel viewModel);
}
