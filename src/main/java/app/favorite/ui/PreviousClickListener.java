/*
 * Click handler that asks the main view model for the player's transport controls and skips to the
 * previous item when they exist; with no controls the click does nothing.
 */
package app.favorite.ui;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

public final class PreviousClickListener implements View.OnClickListener {
    public final SongDetailFragment fragment;

    public PreviousClickListener(SongDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MediaControllerCompat.TransportControls transportControls = fragment.getMainViewModel().getTransportControls();
        if (transportControls != null) {
            transportControls.skipToPrevious();
        }
    }
}
