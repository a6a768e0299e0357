package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.data.model.GroupItem;
import app.viewmodels.PlaylistViewModel;

/**
 * Base for a folder header bound to a PlaylistViewModel and an artist GroupItem.
 */
public abstract class FragmentPlaylistDetailBinding extends ViewDataBinding {

    public PlaylistViewModel folder;

    public GroupItem artist;

    /**
     * The button and container views are accepted but not kept in fields.
     */
    public FragmentPlaylistDetailBinding(Object localFieldId, View root, int localFieldCount,
                              ImageButton backButton, LinearLayout folderListContainer, ImageButton menuButton, ImageButton searchButton) {

        super(localFieldId, root, localFieldCount);
    }

    public abstract void setFolderList(final PlaylistViewModel folder);

    public abstract void setArtist(final GroupItem artist);


}
