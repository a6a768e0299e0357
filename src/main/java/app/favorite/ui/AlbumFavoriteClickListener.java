/*
 * Forwards each click to the static AlbumDetailFragment.toggleFavorite for the fragment given at
 * construction; the clicked view itself is ignored.
 */
package app.favorite.ui;

import android.view.View;

public final class AlbumFavoriteClickListener implements View.OnClickListener {
    public final AlbumDetailFragment target;

    public AlbumFavoriteClickListener(AlbumDetailFragment albumDetailFragment) {
        this.target = albumDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        AlbumDetailFragment.toggleFavorite(this.target);
    }
}
