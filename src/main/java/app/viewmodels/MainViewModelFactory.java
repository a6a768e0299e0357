package app.viewmodels;

import app.data.repository.FavoritesRepository;
import app.playback.PlaybackConnection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a MainViewModel from the FavoritesRepository and PlaybackConnection resolved in
 * the given scope; parameters are ignored.
 */
public final class MainViewModelFactory extends Lambda<MainViewModel>
        implements Function2<Scope, DefinitionParameters, MainViewModel> {
    /**
     * Stateless, so one shared instance serves every resolution.
     */
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        super(2);
    }

    @Override
    public MainViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Argument order must match the MainViewModel constructor.
        return new MainViewModel(
                (FavoritesRepository) scope.get(Reflection.getOrCreateKotlinClass(FavoritesRepository.class), null, null),
                (PlaybackConnection) scope.get(Reflection.getOrCreateKotlinClass(PlaybackConnection.class), null, null));
    }
}
