/*
 * Predicate that returns true only when the incoming song list differs from the songs held by the
 * fragment's song adapter, as judged by MediaUtilsKt.areTracksEqual.
 */
package app.favorite.ui;

import app.util.MediaUtilsKt;
import app.data.model.Song;

import java.util.List;

public final class SongListChangedCheck extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<List<? extends Song>, Boolean> {
    public final SongFragment fragment;

    public SongListChangedCheck(SongFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(List o) {
        List list = (List) o;
        return !MediaUtilsKt.areTracksEqual(fragment.getSongAdapter().songs, list);
    }
}
