package app.viewmodels;

import app.data.repository.FavoritesRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Despite its name, this produces a FavoriteViewModel from the scope's FavoritesRepository;
 * parameters are ignored.
 */
public final class ArtistViewModelFactory extends Lambda
        implements Function2<u.a.c.o.a, u.a.c.l.a, FavoriteViewModel> {
    public static final ArtistViewModelFactory INSTANCE = new ArtistViewModelFactory();

    public ArtistViewModelFactory() {
        super(2);
    }

    @Override
    public FavoriteViewModel invoke(u.a.c.o.a scope, u.a.c.l.a parameters) {
        return new FavoriteViewModel(
                (FavoritesRepository) scope.b(t.n.c.q_2.a(FavoritesRepository.class), null, null));
    }
}
