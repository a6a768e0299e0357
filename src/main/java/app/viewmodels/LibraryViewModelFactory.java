package app.viewmodels;

import app.data.repository.LyricsSource;

import t.n.b.p;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

import u.a.c.o.a;

/**
 * Builds a songs view model from the injected lyrics source, with a new instance for each request.
 */
public final class LibraryViewModelFactory extends j implements p<a, u.a.c.l.a, SongsViewModel> {
    public static final LibraryViewModelFactory INSTANCE = new LibraryViewModelFactory();

    public LibraryViewModelFactory() {
        super(2);
    }

    @Override // t.n.b.p
    public SongsViewModel c(a scope, u.a.c.l.a it) {
        // Either argument being null throws before the lookup.
        if (scope == null) {
            i.e("$receiver");
            throw null;
        } else if (it != null) {
            LyricsSource lyricsSource = (LyricsSource) scope.b(q_2.a(LyricsSource.class), null, null);
            return new SongsViewModel(lyricsSource);
        } else {
            i.e("it");
            throw null;
        }
    }
}
