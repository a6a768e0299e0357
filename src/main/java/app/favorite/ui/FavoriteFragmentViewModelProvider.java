/*
 * kotlin.LazyKt.lazy wraps this in FavoriteFragment, so invoke runs once, on the first access to
 * the fragment's view model. It looks up FavoriteViewModel in the root scope of the Koin container
 * reached through the given ComponentCallbacks, which is the fragment itself.
 */
package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.viewmodels.FavoriteViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/** Resolves the favorite view model from the dependency container. */
public final class FavoriteFragmentViewModelProvider extends Lambda<FavoriteViewModel> implements Function0<FavoriteViewModel> {
    public final ComponentCallbacks callbacks;

    public FavoriteFragmentViewModelProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final FavoriteViewModel invoke() {
        return (FavoriteViewModel) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, null);
    }
}
