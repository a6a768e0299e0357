/*
 * Keeps the song selection screen's count text, clear button and list of selected songs, along
 * with an optional SongsViewModel set through setSelection, which the subclass implements. The
 * constructor takes a CheckBox as well but does not keep it. selection is nullable, so code
 * reading it must allow for it being unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodels.SongsViewModel;

public abstract class ActivitySelectSongBinding extends ViewDataBinding {

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final RecyclerView selectedList;

    @Nullable
    public SongsViewModel selection;

    /**
     * The views come in layout order; the checkBox argument is accepted only to match that order.
     */
    public ActivitySelectSongBinding(Object bindingComponent, View root, int localFieldCount,
                                        TextView countText, ImageButton clearButton, CheckBox checkBox, RecyclerView selectedList) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.clearButton = clearButton;
        this.selectedList = selectedList;
    }

    public abstract void setSelection(@Nullable SongsViewModel selection);

}
