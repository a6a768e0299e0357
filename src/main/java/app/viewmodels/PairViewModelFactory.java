package app.viewmodels;

import app.data.repository.FavoritesRepository;
import app.playback.PlaybackConnection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a FavoriteStatusViewModel from the FavoritesRepository and PlaybackConnection resolved in
 * the given scope; parameters are ignored.
 */
public final class PairViewModelFactory extends Lambda<FavoriteStatusViewModel>
        implements Function2<Scope, DefinitionParameters, FavoriteStatusViewModel> {
    public static final PairViewModelFactory INSTANCE = new PairViewModelFactory();

    public PairViewModelFactory() {
        super(2);
    }

    @Override
    public FavoriteStatusViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Argument order must match the FavoriteStatusViewModel constructor.
        return new FavoriteStatusViewModel(
                (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null),
                (PlaybackConnection) scope.get(Reflection.getOrCreateKotlinClass(PlaybackConnection.class), null, null));
    }
}
