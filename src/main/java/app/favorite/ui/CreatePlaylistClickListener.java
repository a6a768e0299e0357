package app.favorite.ui;

import android.view.View;

/**
 * Opens the create-playlist dialog with no song and no name given.
 */
public final class CreatePlaylistClickListener implements View.OnClickListener {
    public final PlaylistFragment fragment;

    public CreatePlaylistClickListener(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showCreatePlaylistDialog(null, null);
    }
}
