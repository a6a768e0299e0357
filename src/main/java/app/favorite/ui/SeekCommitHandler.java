package app.favorite.ui;

import app.data.model.SongDetail;

/**
 * Seek bar change listener based on fractions. Receives change events and seeks the player based
 * on the changed progress portion when the change comes from the user.
 * @see SeekFractionHandler
 */
public final class SeekCommitHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Float, Boolean, kotlin.Unit> {
    public final SongDetailFragment fragment;

    public SeekCommitHandler(SongDetailFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Float progress, Boolean fromUser) {
        // Only user changes seek. Progress set by code is ignored, so it does not feed back into
        // the player.
        if (fromUser) {
            SongDetail song = fragment.getSongDetailViewModel().currentMedia.getValue();
            if (song == null) {
                song = new SongDetail(0L, null, null, null, 0L, 0, null, 127);
            }
            // seek when commit is requested
            fragment.getSongDetailViewModel().seekTo((int) (progress * song.duration / 100));
        }
        return kotlin.Unit.INSTANCE;
    }
}
