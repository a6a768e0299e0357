/*
 * Supplier for a FavoriteViewModel, meant for lazy initialization: each invoke asks the Koin
 * instance reachable from owner for that type from its root scope. The qualifier and parameters
 * given to the constructor are not stored, and the lookup passes null for both.
 */
package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.viewmodels.FavoriteViewModel;

public final class ArtistDetailFavoriteViewModelProvider extends kotlin.jvm.internal.Lambda<FavoriteViewModel> implements kotlin.jvm.functions.Function0<FavoriteViewModel> {
    public final ComponentCallbacks owner;

    public ArtistDetailFavoriteViewModelProvider(ComponentCallbacks owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final FavoriteViewModel invoke() {
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(owner).getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, null);
    }
}
