/*
 * Reacts to a new SongDetail for the lyric fragment. It first posts null to the lyrics LiveData,
 * clearing any earlier edit, and then launches a coroutine in the fragment that runs
 * loadLyricCoroutine for that song.
 */
package app.favorite.ui;

import app.data.model.SongDetail;
import app.ui.player.songlist.CoroutineFragment;

public final class SongDetailHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SongDetail, kotlin.Unit> {
    public final LyricFragment fragment;

    public SongDetailHandler(LyricFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(SongDetail song) {
        // reset the edit state
        fragment.getSongDetailViewModel().lyrics.postValue(null);
        // load lyrics for song
        CoroutineFragment.launch$default(fragment, null, null, (scope, continuation) -> LyricLoadCoroutineKt.loadLyricCoroutine(fragment, song, (kotlin.coroutines.Continuation) continuation), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
