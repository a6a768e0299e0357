package app.favorite.ui;

import android.view.View;

/**
 * {@link View.OnClickListener} to show the edit lyrics dialog again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final LyricsSaveHandler owner;

    public RetryClickListener(LyricsSaveHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Reopens the edit dialog on the same fragment whose lyrics save failed.
        LyricFragment.showEditLyricsDialog$default(owner.fragment, null, 1);
    }
}
