package app.favorite.ui;

import app.data.model.SongDetail;
import app.ui.player.songlist.CoroutineFragment;

public final class SongDetailHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<SongDetail, kotlin.Unit> {
    public final LyricFragment fragment;

    public SongDetailHandler(LyricFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(SongDetail o) {
        SongDetail song = (SongDetail) o;
        // reset the edit state
        fragment.getSongDetailViewModel().editedLyrics.postValue(null);
        // load lyrics for song
        CoroutineFragment.launch(fragment, null, null, new LyricLoadCoroutine(fragment, song, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
