package app.favorite.ui;

import app.data.model.SongDetail;
import app.ui.player.songlist.CoroutineFragment;
import app.viewmodels.SongsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Plays the tapped song immediately from position 0, then loads its bytes in a coroutine on the
 * fragment.
 */
public final class AlbumClickHandler extends Lambda implements Function1<SongDetail, Unit> {
    public final SongDetailFragment host;

    public AlbumClickHandler(SongDetailFragment songDetailFragment) {
        super(1);
        this.host = songDetailFragment;
    }

    @Override
    public Unit invoke(SongDetail songDetail) {
        SongDetailFragment songDetailFragment = this.host;
        SongsViewModel songsViewModel = (SongsViewModel) songDetailFragment.viewModel.getValue();
        songDetailFragment.playSong(songsViewModel.getSong(songDetail.id), kotlin.collections.CollectionsKt.emptyList(), 0L);
        // Mask 3 takes the fragment's default context and start mode.
        CoroutineFragment.launch$default(this.host, null, null, new SongBytesLoader(this, songDetail, null), 3, null);
        return Unit.INSTANCE;
    }
}
