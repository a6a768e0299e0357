package app.viewmodels;

import app.data.repository.FavoritesRepository;
import app.playback.PlaybackConnection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Same resolution as PairViewModelFactory but yields a DetailViewModel; parameters are ignored.
 */
public final class PairViewModelFactoryAlt extends Lambda
        implements Function2<u.a.c.o.a, u.a.c.l.a, DetailViewModel> {
    public static final PairViewModelFactoryAlt INSTANCE = new PairViewModelFactoryAlt();

    public PairViewModelFactoryAlt() {
        super(2);
    }

    @Override
    public DetailViewModel invoke(u.a.c.o.a scope, u.a.c.l.a parameters) {
        // Argument order must match the DetailViewModel constructor.
        return new DetailViewModel(
                (FavoritesRepository) scope.b(t.n.c.q_2.a(FavoritesRepository.class), null, null),
                (PlaybackConnection) scope.b(t.n.c.q_2.a(PlaybackConnection.class), null, null));
    }
}
