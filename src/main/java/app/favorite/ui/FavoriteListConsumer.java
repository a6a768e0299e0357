/*
 * Callback that receives a list of Favorite items and puts it into the fragment's favoriteAdapter,
 * replacing the adapter's contents and redrawing the list. It reads the adapter from the fragment
 * on each call, so favoriteAdapter must be set before the first list arrives.
 */
package app.favorite.ui;

import app.data.model.Favorite;
import app.ui.adapter.FavoriteAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteListConsumer extends Lambda<kotlin.Unit> implements Function1<List<? extends Favorite>, kotlin.Unit> {
    public final FavoriteFragment fragment;

    public FavoriteListConsumer(FavoriteFragment favoriteFragment) {
        super(1);
        this.fragment = favoriteFragment;
    }

    @Override
    public kotlin.Unit invoke(List list) {
        FavoriteAdapter favoriteAdapter = fragment.favoriteAdapter;
        if (favoriteAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        // The adapter gets its own mutable list built from the incoming one.
        favoriteAdapter.favorites = kotlin.collections.CollectionsKt.toMutableList(list);
        // Full refresh: every visible row is rebound, since no difference between the old and new
        // lists is computed.
        favoriteAdapter.notifyDataSetChanged();
        return kotlin.Unit.INSTANCE;
    }
}
