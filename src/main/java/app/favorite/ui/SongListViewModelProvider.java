package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.audio.player.ui.viewmodels.PlaylistViewModel;

public final class SongListViewModelProvider extends t.n.c.j implements t.n.b.a<PlaylistViewModel> {
    public final ComponentCallbacks owner;

    public SongListViewModelProvider(ComponentCallbacks owner, u.a.c.m.a qualifier, t.n.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Resolves a PlaylistViewModel from the owner's container. The qualifier and parameters
        // given to the constructor are not used.
        return g.i.a.k.u(owner).b.b(t.n.c.q_2.a(PlaylistViewModel.class), null, null);
    }
}
