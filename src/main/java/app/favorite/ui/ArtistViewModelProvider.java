package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.viewmodels.ArtistViewModel;

public final class ArtistViewModelProvider extends kotlin.jvm.internal.Lambda<ArtistViewModel> implements kotlin.jvm.functions.Function0<ArtistViewModel> {
    public final ComponentCallbacks owner;

    public ArtistViewModelProvider(ComponentCallbacks owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ArtistViewModel invoke() {
        // Resolves a ArtistViewModel from the owner's container. The qualifier and parameters given
        // to the constructor are not used.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(owner).getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ArtistViewModel.class), null, null);
    }
}
