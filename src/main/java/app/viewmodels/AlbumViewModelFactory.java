package app.viewmodels;

import app.data.repository.PlaylistRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Despite its name, this produces a PlaylistViewModel from the scope's PlaylistRepository;
 * parameters are ignored.
 */
public final class AlbumViewModelFactory extends Lambda
        implements Function2<u.a.c.o.a, u.a.c.l.a, PlaylistViewModel> {
    public static final AlbumViewModelFactory INSTANCE = new AlbumViewModelFactory();

    public AlbumViewModelFactory() {
        super(2);
    }

    @Override
    public PlaylistViewModel invoke(u.a.c.o.a scope, u.a.c.l.a parameters) {
        return new PlaylistViewModel(
                (PlaylistRepository) scope.b(t.n.c.q_2.a(PlaylistRepository.class), null, null));
    }
}
