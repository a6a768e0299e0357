/*
 * Skips playback to the next item when its view is clicked, using the transport controls from the
 * host's main view model.
 */
package app.favorite.ui;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    public final SongDetailFragment host;

    public NextClickListener(SongDetailFragment songDetailFragment) {
        this.host = songDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        SongDetailFragment songDetailFragment = this.host;
        MediaControllerCompat.TransportControls controls = songDetailFragment.getMainViewModel().getTransportControls();
        // The controls can be null, in which case the click does nothing.
        if (controls != null) {
            controls.skipToNext();
        }
    }
}
