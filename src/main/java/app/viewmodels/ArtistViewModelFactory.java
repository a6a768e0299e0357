package app.viewmodels;

import app.data.repository.FavoritesRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Despite its name, this produces a FavoriteViewModel from the scope's FavoritesRepository;
 * parameters are ignored.
 */
public final class ArtistViewModelFactory extends Lambda<FavoriteViewModel>
        implements Function2<Scope, DefinitionParameters, FavoriteViewModel> {
    public static final ArtistViewModelFactory INSTANCE = new ArtistViewModelFactory();

    public ArtistViewModelFactory() {
        super(2);
    }

    @Override
    public FavoriteViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new FavoriteViewModel(
                (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null));
    }
}
