package app.favorite.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MediaUtilsKt;

/**
 * Hides the create button when scrolling settles and on downward scroll.
 */
public final class PlaylistScrollListener extends RecyclerView.OnScrollListener {
    public final PlaylistFragment fragment;

    public PlaylistScrollListener(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is the idle scroll state.
        if (i == 0) {
            MediaUtilsKt.showView(PlaylistFragment.access$getBinding$p(this.fragment).createButton, false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Scrolling down always triggers; scrolling up only while the button is still visible.
        if (i2 > 0 || (i2 < 0 && PlaylistFragment.access$getBinding$p(this.fragment).createButton.isShown())) {
            MediaUtilsKt.fadeInOrHideWithDefault(PlaylistFragment.access$getBinding$p(this.fragment).createButton, false);
        }
    }
}
