/*
 * Callback that passes a received list of GroupItem entries, together with the song fixed at
 * construction, to SearchFragment.showAddToPlaylistDialog.
 */
package app.favorite.ui;

import app.data.model.GroupItem;
import app.data.model.Song;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistConsumer extends Lambda<kotlin.Unit> implements Function1<List<? extends GroupItem>, kotlin.Unit> {
    public final SearchFragment fragment;
    public final Song song;

    public PlaylistConsumer(SearchFragment searchFragment, Song song) {
        super(1);
        this.fragment = searchFragment;
        this.song = song;
    }

    @Override
    public kotlin.Unit invoke(List list) {
        if (list != null) {
            fragment.showAddToPlaylistDialog(list, song);
            return kotlin.Unit.INSTANCE;
        }
        // A null list goes to Kotlin's parameter null check, which throws before the dialog is
        // shown.
        Intrinsics.checkParameterIsNotNull(list, "it");
        throw null;
    }
}
