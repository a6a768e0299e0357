/*
 * Koin definition function for LibraryViewModel. It resolves SongRepository, AlbumRepository and
 * ArtistsRepository from the scope, in that order, and passes them to the constructor.
 * ViewModelModuleConfig registers it with factory kind, so each request builds a new view model.
 */
package app.viewmodels;

import app.data.repository.AlbumRepository;
import app.data.repository.ArtistsRepository;
import app.data.repository.SongRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LibraryViewModelFactory extends Lambda<LibraryViewModel> implements Function2<Scope, DefinitionParameters, LibraryViewModel> {
    public static final LibraryViewModelFactory INSTANCE = new LibraryViewModelFactory();

    public LibraryViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public LibraryViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or null parameters throws in the intrinsic check; the parameters are
        // otherwise unused.
        if (scope == null) {
            Intrinsics.checkParameterIsNotNull(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            // Each lookup has no qualifier, so resolution fails if any of the three repository
            // types has no definition in the loaded modules.
            SongRepository songRepository = (SongRepository) scope.get(Reflection.getOrCreateKotlinClass(SongRepository.class), null, null);
            AlbumRepository albumRepository = (AlbumRepository) scope.get(Reflection.getOrCreateKotlinClass(AlbumRepository.class), null, null);
            ArtistsRepository artistsRepository = (ArtistsRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistsRepository.class), null, null);
            return new LibraryViewModel(songRepository, albumRepository, artistsRepository);
        } else {
            Intrinsics.checkParameterIsNotNull(parameters, "it");
            throw null;
        }
    }
}
