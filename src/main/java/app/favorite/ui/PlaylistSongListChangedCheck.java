/*
 * Compares PlaylistDetailFragment's songAdapter.songs with the incoming list by
 * MediaUtilsKt.areTracksEqual and negates the result, so an emission equal to what is shown yields
 * false. The adapter field is read on each call, so it must be assigned first or the call throws
 * UninitializedPropertyAccessException. A null list is rejected before any lookup.
 */
package app.favorite.ui;

import app.data.model.Song;
import app.ui.adapter.SongAdapter;
import app.util.MediaUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Filter predicate for PlaylistDetailFragment: true when the new songs differ from the adapter's current
 * list.
 */
public final class PlaylistSongListChangedCheck extends Lambda<Boolean> implements Function1<List<? extends Song>, Boolean> {
    public final PlaylistDetailFragment fragment;

    public PlaylistSongListChangedCheck(PlaylistDetailFragment playlistDetailFragment) {
        super(1);
        this.fragment = playlistDetailFragment;
    }

    @Override
    public Boolean invoke(List list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        SongAdapter songAdapter = this.fragment.songAdapter;
        if (songAdapter != null) {
            return Boolean.valueOf(!MediaUtilsKt.areTracksEqual(songAdapter.songs, list));
        }
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
