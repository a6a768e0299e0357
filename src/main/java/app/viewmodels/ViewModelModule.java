/*
 * Holds the view model Koin module, built once when the class loads from ViewModelModuleConfig.
 */
package app.viewmodels;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ViewModelModule {
    public static final Module viewModelModule = ModuleKt.module(false, false, ViewModelModuleConfig.INSTANCE);

    /**
     * Returns the same module object on every call.
     */
    public static final Module getViewModelModule() {
        return viewModelModule;
    }
}
