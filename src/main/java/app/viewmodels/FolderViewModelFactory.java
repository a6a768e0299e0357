package app.viewmodels;

import app.data.repository.ArtistsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Despite its name, this produces a ListViewModel backed by the scope's ArtistsRepository;
 * parameters are ignored.
 */
public final class FolderViewModelFactory extends Lambda<ListViewModel>
        implements Function2<Scope, DefinitionParameters, ListViewModel> {
    public static final FolderViewModelFactory INSTANCE = new FolderViewModelFactory();

    public FolderViewModelFactory() {
        super(2);
    }

    @Override
    public ListViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new ListViewModel(
                (ArtistsRepository) scope.get(Reflection.getOrCreateKotlinClass(ArtistsRepository.class), null, null));
    }
}
