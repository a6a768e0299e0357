/*
 * Declares the typed view fields for one selectable song row and the song it shows. Binding that
 * song to the views is left to a subclass through setSong.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Song;

/**
 * Binding for individual song list items.
 */
public abstract class SelectSongItemBinding extends ViewDataBinding {

  /**
   * Holds the row's current song. The implementation's setSong writes it and executeBindings reads
   * it.
   */
  public Song song;

  public final TextView albumText;

  public final TextView subtitleText;

  public final RelativeLayout itemLayout;

  public final ImageView thumbnail;

  public final CheckBox selectCheckBox;

  public final TextView titleText;

  public SelectSongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumText, TextView subtitleText, RelativeLayout itemLayout, ImageView thumbnail,
      LinearLayout listViewTextContainer, CheckBox selectCheckBox, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumText = albumText;
    this.subtitleText = subtitleText;
    this.itemLayout = itemLayout;
    this.thumbnail = thumbnail;
    this.selectCheckBox = selectCheckBox;
    this.titleText = titleText;
  }

  /**
   * The implementation shown stores the song and schedules a rebind rather than updating the views
   * at once.
   */
  public abstract void setSong(Song song);
}
