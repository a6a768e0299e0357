/*
 * Declares the views of the song list header, which are three buttons and a count text. It also
 * declares the count that the subclass formats into that text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SongItemHeaderBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ImageButton playAllButton;
    public final ImageButton shuffleButton;
    public final TextView countText;
    public final ImageButton sortButton;
    /**
     * Null until setCount runs; the implementation reads it in executeBindings.
     */
    public Integer mCount;

    public SongItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, ImageButton playAllButton, ImageButton shuffleButton,
        TextView countText, ImageButton sortButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.playAllButton = playAllButton;
        this.shuffleButton = shuffleButton;
        this.countText = countText;
        this.sortButton = sortButton;
    }

    public abstract void setCount(Integer count);

    /**
     * Returns the last value given to setCount, which may be null.
     */
    public Integer getCount() {
        return mCount;
    }
}
