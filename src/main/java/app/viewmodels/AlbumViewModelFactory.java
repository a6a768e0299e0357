/*
 * Koin definition function that builds an AlbumViewModel from the AlbumRepository resolved in the
 * calling scope. Both arguments are checked for null first; the parameters are not used otherwise.
 */
package app.viewmodels;

import app.data.repository.AlbumRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AlbumViewModelFactory extends Lambda<AlbumViewModel> implements Function2<Scope, DefinitionParameters, AlbumViewModel> {
    public static final AlbumViewModelFactory INSTANCE = new AlbumViewModelFactory();

    public AlbumViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public AlbumViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or null parameters make checkParameterIsNotNull throw, so the throw null
        // after each check is never reached.
        if (scope == null) {
            Intrinsics.checkParameterIsNotNull(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            AlbumRepository albumRepository = (AlbumRepository) scope.get(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null);
            return new AlbumViewModel(albumRepository);
        } else {
            Intrinsics.checkParameterIsNotNull(parameters, "it");
            throw null;
        }
    }
}
