/*
 * Applies each playback progress update to the song detail view model. The position is always
 * forwarded; the bind state becomes state_bound while playing and is reset otherwise.
 */
package app.favorite.ui;

import android.support.v4.media.session.PlaybackStateCompat;

import app.data.model.Progress;
import app.viewmodels.DetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybackStateObserver extends Lambda<Unit> implements Function1<Progress, Unit> {
    public final SongDetailFragment host;

    public PlaybackStateObserver(SongDetailFragment songDetailFragment) {
        super(1);
        this.host = songDetailFragment;
    }

    @Override
    public Unit invoke(Progress progress) {
        SongDetailFragment songDetailFragment = this.host;
        songDetailFragment.getSongDetailViewModel().updatePosition(progress.position);
        // Only STATE_PLAYING counts; paused, buffering and stopped states all take the else
        // branch.
        if (progress.state == PlaybackStateCompat.STATE_PLAYING) {
            this.host.getSongDetailViewModel().updateBindState("state_bound");
        } else {
            // Mask 1 leaves the state argument at its default value.
            DetailViewModel.updateBindState$default(this.host.getSongDetailViewModel(), null, 1);
        }
        return Unit.INSTANCE;
    }
}
