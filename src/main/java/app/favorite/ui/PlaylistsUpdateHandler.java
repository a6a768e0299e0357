/*
 * Observes PlaylistFragment's playlists. When an emitted list differs, by
 * MediaUtilsKt.areTracksEqual, from the adapter's playlists, it stores a mutable copy in the
 * adapter and redraws every row. An equal list leaves the adapter untouched.
 */
package app.favorite.ui;

import app.data.model.GroupItem;
import app.ui.adapter.PlaylistAdapter;
import app.util.MediaUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistsUpdateHandler extends Lambda<Unit> implements Function1<List<? extends GroupItem>, Unit> {
    public final PlaylistFragment fragment;

    public PlaylistsUpdateHandler(PlaylistFragment playlistFragment) {
        super(1);
        this.fragment = playlistFragment;
    }

    @Override
    public Unit invoke(List list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        PlaylistAdapter playlistAdapter = this.fragment.playlistAdapter;
        if (playlistAdapter != null) {
            if (!MediaUtilsKt.areTracksEqual(playlistAdapter.playlists, list)) {
                // toMutableList builds a new list, so the adapter's list is kept separate from the
                // emitted one.
                playlistAdapter.playlists = kotlin.collections.CollectionsKt.toMutableList(list);
                playlistAdapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlistAdapter");
        throw null;
    }
}
