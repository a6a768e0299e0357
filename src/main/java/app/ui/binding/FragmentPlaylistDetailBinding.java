/*
 * Stores the two variables that the concrete binding reads on each pass and declares their
 * setters. The constructor passes on the root and the observation slot count, and keeps none of
 * the button or container views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.model.GroupItem;
import app.viewmodels.PlaylistViewModel;

/**
 * Base for a playlist header bound to a PlaylistViewModel and a playlist GroupItem.
 */
public abstract class FragmentPlaylistDetailBinding extends ViewDataBinding {

    public PlaylistViewModel viewModel;

    public GroupItem playlist;

    public FragmentPlaylistDetailBinding(Object localFieldId, View root, int localFieldCount,
                              ImageButton backButton, LinearLayout folderListContainer, ImageButton menuButton, ImageButton searchButton) {

        super(localFieldId, root, localFieldCount);
    }

    public abstract void setViewModel(final PlaylistViewModel viewModel);

    public abstract void setPlaylist(final GroupItem playlist);


}
