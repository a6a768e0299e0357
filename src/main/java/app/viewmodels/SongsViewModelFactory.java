/*
 * Koin definition that builds a new SongsViewModel around the scope's default SongRepository,
 * after checking that both Koin arguments are non-null.
 */
package app.viewmodels;

import app.data.repository.SongRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a songs view model from the injected song repository, with a new instance for each request.
 */
public final class SongsViewModelFactory extends Lambda<SongsViewModel> implements Function2<Scope, DefinitionParameters, SongsViewModel> {
    public static final SongsViewModelFactory INSTANCE = new SongsViewModelFactory();

    public SongsViewModelFactory() {
        // Arity 2 for the Kotlin Lambda base, one per invoke parameter.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public SongsViewModel invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            // A null scope makes this check throw, naming the receiver, so the throw below it is
            // not reached.
            Intrinsics.checkParameterIsNotNull(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            SongRepository songRepository = (SongRepository) scope.get(Reflection.getOrCreateKotlinClass(SongRepository.class), null, null);
            return new SongsViewModel(songRepository);
        } else {
            // The same check for null parameters, which are otherwise not read.
            Intrinsics.checkParameterIsNotNull(parameters, "it");
            throw null;
        }
    }
}
