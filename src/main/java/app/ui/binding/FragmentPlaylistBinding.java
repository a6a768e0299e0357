/*
 * Declares the playlist screen's list container, create button and PlaylistViewModel variable. The
 * subclass passes in the inflated views and implements setPlaylist to store the model and schedule
 * a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.PlaylistViewModel;

public abstract class FragmentPlaylistBinding extends ViewDataBinding {

    public final LinearLayout listContainer;

    public final Button createButton;

    public PlaylistViewModel playlist;

    /**
     * The TextView is accepted but not stored.
     */
    public FragmentPlaylistBinding(Object localFieldId, View root, int localFieldCount,
                                 Button createButton, LinearLayout linearLayout, TextView textView) {

        super(localFieldId, root, localFieldCount);

        this.listContainer = linearLayout;
        this.createButton = createButton;
    }

    public abstract void setPlaylist(final PlaylistViewModel playlist);
}
