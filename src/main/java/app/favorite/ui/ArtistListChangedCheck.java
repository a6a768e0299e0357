/*
 * Returns true when an incoming artist list differs, by MediaUtilsKt.areTracksEqual, from the
 * artists held by ArtistFragment's adapter, and false when they match. The adapter field is read
 * on each call; if it is still unset, the call throws UninitializedPropertyAccessException.
 */
package app.favorite.ui;

import app.data.model.Artist;
import app.ui.adapter.ArtistAdapter;
import app.util.MediaUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArtistListChangedCheck extends Lambda<Boolean> implements Function1<List<? extends Artist>, Boolean> {
    public final ArtistFragment fragment;

    public ArtistListChangedCheck(ArtistFragment artistFragment) {
        super(1);
        this.fragment = artistFragment;
    }

    @Override
    public Boolean invoke(List list) {
        // A null list is rejected with an exception before any comparison.
        Intrinsics.checkParameterIsNotNull(list, "it");
        ArtistAdapter artistAdapter = this.fragment.artistAdapter;
        if (artistAdapter != null) {
            return Boolean.valueOf(!MediaUtilsKt.areTracksEqual(artistAdapter.artists, list));
        }
        Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
        throw null;
    }
}
