/*
 * Lazy initializer for FoldersFragment's view model. Each invoke looks up FolderViewModel in the
 * Koin root scope, reached through the given component callbacks, with no qualifier and no
 * parameters. The qualifier and parameters passed to the constructor are not kept.
 */
package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.viewmodels.FolderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FoldersFragmentViewModelProvider extends Lambda<FolderViewModel> implements Function0<FolderViewModel> {
    public final ComponentCallbacks componentCallbacks;

    public FoldersFragmentViewModelProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier,
            Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final FolderViewModel invoke() {
        return (FolderViewModel) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FolderViewModel.class), null, null);
    }
}
