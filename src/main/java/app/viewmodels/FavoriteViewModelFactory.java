/*
 * Koin definition that resolves the calling scope's default FavoritesRepository and wraps it in a
 * new FavoriteViewModel on each invoke.
 */
package app.viewmodels;

import app.data.repository.FavoritesRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Produces a FavoriteViewModel from the scope's FavoritesRepository;
 * parameters are ignored.
 */
public final class FavoriteViewModelFactory extends Lambda<FavoriteViewModel>
        implements Function2<Scope, DefinitionParameters, FavoriteViewModel> {
    public static final FavoriteViewModelFactory INSTANCE = new FavoriteViewModelFactory();

    public FavoriteViewModelFactory() {
        // The arity given to the Kotlin Lambda base, matching invoke's two parameters.
        super(2);
    }

    @Override
    public FavoriteViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Koin throws here when the scope has no FavoritesRepository definition.
        return new FavoriteViewModel(
                (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null));
    }
}
