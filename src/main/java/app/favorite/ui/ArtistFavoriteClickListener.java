/*
 * Click handler that ignores the clicked view and calls ArtistDetailFragment.toggleFavorite for
 * the fragment given at construction, which flips that artist's favorite state.
 */
package app.favorite.ui;

import android.view.View;

/**
 * Click listener for the favorite menu button.
 */
public final class ArtistFavoriteClickListener implements View.OnClickListener {
    public final ArtistDetailFragment artistFragment;

    public ArtistFavoriteClickListener(ArtistDetailFragment artistFragment) {
        this.artistFragment = artistFragment;
    }

    @Override
    public final void onClick(View view) {
        ArtistDetailFragment.toggleFavorite(artistFragment);
    }
}
