package app.viewmodels;

import app.data.repository.ArtistsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Despite its name, this produces a ListViewModel backed by the scope's ArtistsRepository;
 * parameters are ignored.
 */
public final class FolderViewModelFactory extends Lambda
        implements Function2<u.a.c.o.a, u.a.c.l.a, ListViewModel> {
    public static final FolderViewModelFactory INSTANCE = new FolderViewModelFactory();

    public FolderViewModelFactory() {
        super(2);
    }

    @Override
    public ListViewModel invoke(u.a.c.o.a scope, u.a.c.l.a parameters) {
        return new ListViewModel(
                (ArtistsRepository) scope.b(t.n.c.q_2.a(ArtistsRepository.class), null, null));
    }
}
