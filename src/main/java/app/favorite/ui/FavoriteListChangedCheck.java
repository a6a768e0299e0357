/*
 * FavoriteFragment uses this change test as the filter on its favorites LiveData. It returns true
 * when an incoming list differs, by MediaUtilsKt.areTracksEqual, from the favorites the adapter
 * already shows, so unchanged emissions never reach the consumer.
 */
package app.favorite.ui;

import app.data.model.Favorite;
import app.ui.adapter.FavoriteAdapter;
import app.util.MediaUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteListChangedCheck extends Lambda<Boolean> implements Function1<List<? extends Favorite>, Boolean> {
    public final FavoriteFragment fragment;

    public FavoriteListChangedCheck(FavoriteFragment favoriteFragment) {
        super(1);
        this.fragment = favoriteFragment;
    }

    @Override
    public Boolean invoke(List list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        // Read on every call. FavoriteFragment assigns this field before observing; if it is
        // unset, the call throws UninitializedPropertyAccessException.
        FavoriteAdapter favoriteAdapter = this.fragment.favoriteAdapter;
        if (favoriteAdapter != null) {
            return Boolean.valueOf(!MediaUtilsKt.areTracksEqual(favoriteAdapter.favorites, list));
        }
        Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
        throw null;
    }
}
