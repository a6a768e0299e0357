/*
 * Binding for one song row that holds the row's title, artist, album, thumbnail, layout and
 * menu-button views, together with the bound song and index. The setters are left to a subclass,
 * which pushes the song's values into these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Song;

public abstract class SongItemBinding extends ViewDataBinding {

  /**
   * Read back by getSong and assigned by the subclass's setSong.
   */
  public Song mSong;

  public Integer mIndex;

  public final TextView albumText;

  public final TextView subtitleText;

  public final RelativeLayout itemLayout;

  public final ImageView thumbnail;

  public final ImageButton menuButton;

  public final TextView titleText;

  public SongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumText, TextView subtitleText, RelativeLayout itemLayout, ImageView thumbnail,
      ImageButton menuButton, TextView separator, LinearLayout textViewContainer, TextView titleText) {
    // SongItemBindingImpl passes zero for the local field count, because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumText = albumText;
    this.subtitleText = subtitleText;
    this.itemLayout = itemLayout;
    this.thumbnail = thumbnail;
    this.menuButton = menuButton;
    this.titleText = titleText;
  }

  /**
   * Implementations receive the row index. The implementation here keeps it but binds nothing from it.
   */
  public abstract void setIndex(Integer index);

  /**
   * Implementations store the song and schedule a rebind that fills the text views and thumbnail
   * from it.
   */
  public abstract void setSong(Song song);

  public Song getSong() {
    return mSong;
  }

  public Integer getIndex() {
    return mIndex;
  }
}
