package app.favorite.ui;

import android.content.ComponentCallbacks;

import audio.app.ui.viewmodels.FolderViewModel;

import t.n.b.a;
import t.n.c.j;

/**
 * Supplies FolderViewModel from the dependency container bound to the given component; qualifier
 * and parameters are ignored.
 */
public final class FolderFragment2ViewModelProvider extends j implements a<FolderViewModel> {
    public final ComponentCallbacks componentCallbacks;

    public FolderFragment2ViewModelProvider(ComponentCallbacks componentCallbacks, u.a.c.m.a qualifier,
            a parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final FolderViewModel invoke() {
        // No qualifier or parameters are passed, so the default FolderViewModel definition is
        // returned.
        return (FolderViewModel) g.i.a.k.u(componentCallbacks).b.b(t.n.c.q_2.a(FolderViewModel.class), null, null);
    }
}
