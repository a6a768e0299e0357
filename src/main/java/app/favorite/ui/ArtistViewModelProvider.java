package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.viewmodels.ListViewModel;

public final class ArtistViewModelProvider extends t.n.c.j implements t.n.b.a<ListViewModel> {
    public final ComponentCallbacks owner;

    public ArtistViewModelProvider(ComponentCallbacks owner, u.a.c.m.a qualifier, t.n.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Resolves a ListViewModel from the owner's container. The qualifier and parameters given
        // to the constructor are not used.
        return g.i.a.k.u(owner).b.b(t.n.c.q_2.a(ListViewModel.class), null, null);
    }
}
