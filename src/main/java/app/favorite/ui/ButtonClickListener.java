package app.favorite.ui;

import android.view.View;

/**
 * Forwards clicks to the folder fragment's static button handler.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final FolderFragment fragment;

    public ButtonClickListener(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override
    public final void onClick(View view) {
        FolderFragment.handleButtonClick(fragment);
    }
}
