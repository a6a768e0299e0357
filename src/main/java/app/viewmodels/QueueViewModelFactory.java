package app.viewmodels;

import app.data.repository.AlbumRepository;
import app.data.repository.LyricsSource;
import app.data.repository.PlaylistRepository;

import t.n.b.p;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

import u.a.c.o.a;

/**
 * Builds a library view model from three injected sources. They are resolved in the order that
 * matches the constructor's parameter order.
 */
public final class QueueViewModelFactory extends j implements p<a, u.a.c.l.a, LibraryViewModel> {
    public static final QueueViewModelFactory INSTANCE = new QueueViewModelFactory();

    public QueueViewModelFactory() {
        super(2);
    }

    @Override // t.n.b.p
    public LibraryViewModel c(a scope, u.a.c.l.a it) {
        // A null receiver or parameter holder throws before any repository is looked up.
        if (scope == null) {
            i.e("$receiver");
            throw null;
        } else if (it != null) {
            LyricsSource lyricsSource = (LyricsSource) scope.b(q_2.a(LyricsSource.class), null, null);
            AlbumRepository albumRepository = (AlbumRepository) scope.b(q_2.a(AlbumRepository.class), null, null);
            // Each lookup fails if its type is not registered in a loaded module.
            PlaylistRepository playlistRepository = (PlaylistRepository) scope.b(q_2.a(PlaylistRepository.class), null, null);
            return new LibraryViewModel(lyricsSource, albumRepository, playlistRepository);
        } else {
            i.e("it");
            throw null;
        }
    }
}
