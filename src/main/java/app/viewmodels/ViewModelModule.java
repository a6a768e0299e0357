package app.viewmodels;

import g.i.a.k;

import u.a.c.k.a;

public final class ViewModelModule {
    /**
     * Built once, when the class loads, from the configuration below.
     */
    public static final a viewModelModule = k.K(false, false, ViewModelModuleConfig.INSTANCE, 3);

    public static final a getViewModelModule() {
        return viewModelModule;
    }
}
