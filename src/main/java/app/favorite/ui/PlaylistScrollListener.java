/*
 * Hides PlaylistFragment's create button while its list scrolls and shows it again once scrolling
 * stops. Any downward movement hides it; upward movement hides it only while it is shown. A dy of
 * 0 leaves it alone.
 */
package app.favorite.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MediaUtilsKt;

public final class PlaylistScrollListener extends RecyclerView.OnScrollListener {
    public final PlaylistFragment fragment;

    public PlaylistScrollListener(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            MediaUtilsKt.showView(PlaylistFragment.getBinding(this.fragment).createButton, false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 || (dy < 0 && PlaylistFragment.getBinding(this.fragment).createButton.isShown())) {
            MediaUtilsKt.hideViewWithDefault(PlaylistFragment.getBinding(this.fragment).createButton, false);
        }
    }
}
