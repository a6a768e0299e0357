package app.viewmodels;

import app.data.repository.FavoritesRepository;
import app.playback.PlaybackConnection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a FavoriteStatusViewModel from the FavoritesRepository and PlaybackConnection resolved in
 * the given scope; parameters are ignored.
 */
public final class PairViewModelFactory extends Lambda
        implements Function2<u.a.c.o.a, u.a.c.l.a, FavoriteStatusViewModel> {
    public static final PairViewModelFactory INSTANCE = new PairViewModelFactory();

    public PairViewModelFactory() {
        super(2);
    }

    @Override
    public FavoriteStatusViewModel invoke(u.a.c.o.a scope, u.a.c.l.a parameters) {
        // Argument order must match the FavoriteStatusViewModel constructor.
        return new FavoriteStatusViewModel(
                (FavoritesRepository) scope.b(t.n.c.q_2.a(FavoritesRepository.class), null, null),
                (PlaybackConnection) scope.b(t.n.c.q_2.a(PlaybackConnection.class), null, null));
    }
}
