package app.favorite.ui;

import android.view.View;

import app.ui.player.songlist.BaseSongListFragment;

/**
 * Opens the create-playlist dialog with default arguments; 3 marks both optional ones as
 * defaulted.
 */
public final class CreatePlaylistClickListener implements View.OnClickListener {
    public final PlaylistFragment fragment;

    public CreatePlaylistClickListener(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseSongListFragment.showCreatePlaylistDialog$default(this.fragment, null, null, 3, null);
    }
}
