/*
 * Supplier for a PlaylistViewModel, meant for lazy initialization: each invoke asks the Koin
 * instance reachable from owner for that type from its root scope. The qualifier and parameters
 * given to the constructor are not stored, and the lookup passes null for both.
 */
package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.viewmodels.PlaylistViewModel;

public final class ArtistDetailPlaylistViewModelProvider extends kotlin.jvm.internal.Lambda<PlaylistViewModel> implements kotlin.jvm.functions.Function0<PlaylistViewModel> {
    public final ComponentCallbacks owner;

    public ArtistDetailPlaylistViewModelProvider(ComponentCallbacks owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final PlaylistViewModel invoke() {
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(owner).getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), null, null);
    }
}
