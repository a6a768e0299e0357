package app.favorite.ui;

import app.data.model.SongDetail;
import app.ui.player.songlist.CoroutineFragment;
import app.viewmodels.SongsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the playing song as the fragment's current item, then loads its bytes in a coroutine on
 * the fragment.
 */
public final class CurrentSongHandler extends Lambda<Unit> implements Function1<SongDetail, Unit> {
    public final SongDetailFragment host;

    /**
     * The fragment serves both as the source of the songs view model and as the coroutine scope.
     */
    public CurrentSongHandler(SongDetailFragment songDetailFragment) {
        // Arity 1: invoke takes the SongDetail.
        super(1);
        this.host = songDetailFragment;
    }

    @Override
    public Unit invoke(SongDetail songDetail) {
        SongDetailFragment songDetailFragment = this.host;
        SongsViewModel songsViewModel = songDetailFragment.getSongsViewModel();
        // The song is the one playing: kept as the current item the share button reads (playing it again restarted it).
        songDetailFragment.currentItem = songsViewModel.getSong(songDetail.id);
        // Mask 3 takes the fragment's default context and start mode.
        CoroutineFragment.launch$default(this.host, null, null, (scope, continuation) -> new SongBytesLoader(this, songDetail).invoke((kotlin.coroutines.Continuation) continuation), 3, null);
        // Returns before the bytes are loaded; the load continues in the launched coroutine.
        return Unit.INSTANCE;
    }
}
