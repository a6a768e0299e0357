/*
 * Replaces ArtistFragment's adapter contents with each artist list it receives and asks the
 * adapter to redraw everything. Nothing here tests for a change, so an identical list still causes
 * a full refresh. The adapter field must be set before the first call.
 */
package app.favorite.ui;

import app.data.model.Artist;
import app.ui.adapter.ArtistAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArtistsUpdateHandler extends Lambda<Unit> implements Function1<List<? extends Artist>, Unit> {
    public final ArtistFragment fragment;

    public ArtistsUpdateHandler(ArtistFragment artistFragment) {
        super(1);
        this.fragment = artistFragment;
    }

    @Override
    public Unit invoke(List list) {
        ArtistAdapter artistAdapter = this.fragment.artistAdapter;
        if (artistAdapter != null) {
            Intrinsics.checkExpressionValueIsNotNull(list, "list");
            // A plain field assignment shares the list with the caller instead of copying it.
            // notifyDataSetChanged must follow because the assignment on its own redraws nothing.
            artistAdapter.artists = list;
            artistAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
        throw null;
    }
}
