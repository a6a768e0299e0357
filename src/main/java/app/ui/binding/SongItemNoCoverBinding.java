/*
 * Declares the typed views of a song row: title, artist, cover, menu, duration and position. It
 * also declares the song and position values that a subclass binds into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Song;

public abstract class SongItemNoCoverBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView artistText;
    public final View separator;
    public final ImageView coverImage;
    public final ImageButton menuButton;
    public final TextView durationText;
    public final TextView positionText;
    /**
     * Written by the implementation's setSong and read in executeBindings; null until then.
     */
    public Song mSong;
    /**
     * Stored by setPosition; the implementation shown does not read it when binding.
     */
    public Integer mPosition;

    public SongItemNoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView artistText, View separator, ImageView coverImage,
        ImageButton menuButton, TextView textViewContainer, LinearLayout itemLayout,
        TextView durationText, TextView positionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.artistText = artistText;
        this.separator = separator;
        this.coverImage = coverImage;
        this.menuButton = menuButton;
        this.durationText = durationText;
        this.positionText = positionText;
    }

    public abstract void setSong(Song song);

    /**
     * The setter is abstract, so each subclass decides whether the position is bound; here no
     * view shows it.
     */
    public abstract void setPosition(Integer position);

    /**
     * Returns the stored song, which is null before setSong runs.
     */
    public Song getSong() {
        return mSong;
    }

    /**
     * Returns the stored position. No view may have shown this value yet, because setPosition does
     * not request a rebind.
     */
    public Integer getPosition() {
        return mPosition;
    }
}
