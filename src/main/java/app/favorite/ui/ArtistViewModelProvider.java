package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.viewmodels.ListViewModel;

public final class ArtistViewModelProvider extends kotlin.jvm.internal.Lambda<ListViewModel> implements kotlin.jvm.functions.Function0<ListViewModel> {
    public final ComponentCallbacks owner;

    public ArtistViewModelProvider(ComponentCallbacks owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ListViewModel invoke() {
        // Resolves a ListViewModel from the owner's container. The qualifier and parameters given
        // to the constructor are not used.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(owner).getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ListViewModel.class), null, null);
    }
}
