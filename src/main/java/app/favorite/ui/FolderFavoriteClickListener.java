/*
 * Click handler that forwards every click to FolderFragment.toggleFavorite for the fragment it was
 * built with, ignoring which view was clicked.
 */
package app.favorite.ui;

import android.view.View;

public final class FolderFavoriteClickListener implements View.OnClickListener {
    public final FolderFragment fragment;

    public FolderFavoriteClickListener(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override
    public final void onClick(View view) {
        FolderFragment.toggleFavorite(fragment);
    }
}
