package app.favorite.ui;

import android.support.v4.media.session.MediaControllerCompat;

import app.data.model.SongDetail;

/**
 * Seek bar change listener based on fractions. Receives change events and seeks the player based
 * on the changed progress portion.
 * @see SeekCommitHandler
 */
public final class SeekFractionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Float, kotlin.Unit> {
    public final SongDetailFragment fragment;

    public SeekFractionHandler(SongDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Float progress) {
        SongDetail song = fragment.getSongDetailViewModel().currentMedia.getValue();
        // With no current song, a default item stands in, so the seek is computed from its
        // duration instead of failing on null.
        if (song == null) {
            song = new SongDetail(0L, null, null, null, 0L, 0, null, 127);
        }
        // seek to progress adjusted to the track's actual duration
        MediaControllerCompat.TransportControls transportControls = fragment.getMainViewModel().getTransportControls();
        if (transportControls != null) {
            // progress is a percentage of the duration. For example, 25 on a 200000 ms track seeks
            // to 50000 ms.
            transportControls.seekTo((long) (progress * song.duration / 100));
        }
        return kotlin.Unit.INSTANCE;
    }
}
