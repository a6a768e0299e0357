package app.viewmodels;

import app.data.repository.AlbumRepository;

import t.n.b.p;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

import u.a.c.o.a;

/**
 * Builds an album view model from the injected album repository. This is registered as a factory,
 * so each request gets a new instance.
 */
public final class PlayerViewModelFactory extends j implements p<a, u.a.c.l.a, AlbumViewModel> {
    public static final PlayerViewModelFactory INSTANCE = new PlayerViewModelFactory();

    public PlayerViewModelFactory() {
        super(2);
    }

    @Override // t.n.b.p
    public AlbumViewModel c(a scope, u.a.c.l.a it) {
        // A null scope or parameter holder throws before any dependency is resolved.
        if (scope == null) {
            i.e("$receiver");
            throw null;
        } else if (it != null) {
            AlbumRepository albumRepository = (AlbumRepository) scope.b(q_2.a(AlbumRepository.class), null, null);
            return new AlbumViewModel(albumRepository);
        } else {
            i.e("it");
            throw null;
        }
    }
}
