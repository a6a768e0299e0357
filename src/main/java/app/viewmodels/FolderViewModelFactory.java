/*
 * Koin definition function that builds a FolderViewModel backed by the SongRepository resolved in
 * the calling scope. It has no folder-specific dependency. Both arguments must be non-null, though
 * the parameters themselves are never read.
 */
package app.viewmodels;

import app.data.repository.SongRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FolderViewModelFactory extends Lambda<FolderViewModel> implements Function2<Scope, DefinitionParameters, FolderViewModel> {
    public static final FolderViewModelFactory INSTANCE = new FolderViewModelFactory();

    public FolderViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public FolderViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or null parameters make checkParameterIsNotNull throw, so the throw null
        // that follows each check is never reached.
        if (scope == null) {
            Intrinsics.checkParameterIsNotNull(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            SongRepository songRepository = (SongRepository) scope.get(Reflection.getOrCreateKotlinClass(SongRepository.class), null, null);
            return new FolderViewModel(songRepository);
        } else {
            Intrinsics.checkParameterIsNotNull(parameters, "it");
            throw null;
        }
    }
}
