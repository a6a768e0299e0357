package app.viewmodels;

import app.data.repository.SongRepository;

import t.n.b.p;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

import u.a.c.o.a;

/**
 * Builds a song list view model from the injected song repository. It is used as a factory
 * definition.
 */
public final class PlaylistViewModelFactory extends j implements p<a, u.a.c.l.a, SongListViewModel> {
    public static final PlaylistViewModelFactory INSTANCE = new PlaylistViewModelFactory();

    public PlaylistViewModelFactory() {
        super(2);
    }

    @Override // t.n.b.p
    public SongListViewModel c(a scope, u.a.c.l.a it) {
        // A null receiver or parameter holder throws before any resolution.
        if (scope == null) {
            i.e("$receiver");
            throw null;
        } else if (it != null) {
            SongRepository songRepository = (SongRepository) scope.b(q_2.a(SongRepository.class), null, null);
            return new SongListViewModel(songRepository);
        } else {
            i.e("it");
            throw null;
        }
    }
}
