/*
 * kotlin.LazyKt.lazy calls invoke once, on PlaylistFragment's first use of its view model, and
 * keeps the result. The PlaylistViewModel comes from the root scope of the Koin container reached
 * through the ComponentCallbacks passed in, which is the fragment itself.
 */
package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.viewmodels.PlaylistViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/** Resolves the playlist view model from the dependency container. */
public final class PlaylistFragmentViewModelProvider extends Lambda<PlaylistViewModel> implements Function0<PlaylistViewModel> {
    public final ComponentCallbacks callbacks;

    public PlaylistFragmentViewModelProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final PlaylistViewModel invoke() {
        return (PlaylistViewModel) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), null, null);
    }
}
