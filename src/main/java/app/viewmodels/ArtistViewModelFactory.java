/*
 * Koin definition function with a shared singleton INSTANCE; each invoke builds a new view model.
 */
package app.viewmodels;

import app.data.repository.ArtistsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Produces an ArtistViewModel backed by the scope's ArtistsRepository;
 * parameters are ignored.
 */
public final class ArtistViewModelFactory extends Lambda<ArtistViewModel>
        implements Function2<Scope, DefinitionParameters, ArtistViewModel> {
    public static final ArtistViewModelFactory INSTANCE = new ArtistViewModelFactory();

    public ArtistViewModelFactory() {
        super(2);
    }

    @Override
    public ArtistViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Nothing checks the scope for null, so a null scope fails with NullPointerException at
        // the get call.
        return new ArtistViewModel(
                (ArtistsRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistsRepository.class), null, null));
    }
}
