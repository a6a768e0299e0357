/*
 * Koin definition function that ViewModelModuleConfig registers for PlaylistViewModel with factory
 * kind, so each lookup builds a fresh view model.
 */
package app.viewmodels;

import app.data.repository.PlaylistRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Produces a PlaylistViewModel from the scope's PlaylistRepository;
 * parameters are ignored.
 */
public final class PlaylistViewModelFactory extends Lambda<PlaylistViewModel>
        implements Function2<Scope, DefinitionParameters, PlaylistViewModel> {
    public static final PlaylistViewModelFactory INSTANCE = new PlaylistViewModelFactory();

    public PlaylistViewModelFactory() {
        super(2);
    }

    @Override
    public PlaylistViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // There is no parameter check before this call, so a null scope fails here with a
        // NullPointerException.
        return new PlaylistViewModel(
                (PlaylistRepository) scope.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null));
    }
}
