package app.favorite.ui;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    public final AlbumDetailFragment target;

    public ForwardingClickListener(AlbumDetailFragment albumDetailFragment) {
        this.target = albumDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Delegates to the fragment's static handler so the listener holds no logic.
        AlbumDetailFragment.handleClick(this.target);
    }
}
