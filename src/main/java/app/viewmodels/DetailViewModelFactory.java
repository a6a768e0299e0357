/*
 * Koin definition that builds a new DetailViewModel on each invoke, from the FavoritesRepository
 * and the PlaybackConnection it resolves in the calling scope.
 */
package app.viewmodels;

import app.data.repository.FavoritesRepository;
import app.playback.PlaybackConnection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Same resolution as MainViewModelFactory but yields a DetailViewModel; parameters are ignored.
 */
public final class DetailViewModelFactory extends Lambda<DetailViewModel>
        implements Function2<Scope, DefinitionParameters, DetailViewModel> {
    public static final DetailViewModelFactory INSTANCE = new DetailViewModelFactory();

    public DetailViewModelFactory() {
        // 2 is the arity reported to the Kotlin Lambda base, one for each of invoke's two
        // parameters.
        super(2);
    }

    @Override
    public DetailViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Both lookups pass no qualifier and no parameters, so the scope's default definitions of
        // the two types are used.
        return new DetailViewModel(
                (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null),
                (PlaybackConnection) scope.get(Reflection.getOrCreateKotlinClass(PlaybackConnection.class), null, null));
    }
}
