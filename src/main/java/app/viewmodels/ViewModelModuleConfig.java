/*
 * When Koin runs this function on a module, it declares nine definitions. MainViewModel is a
 * single. The other eight are factory definitions flagged as view models. Each definition follows
 * the same steps: key a BeanDefinition by the class, set the definition function to a factory
 * INSTANCE, set its kind, declare it with default Options, then flag it if it is a view model. A
 * type has to be listed here before Koin can resolve it from this module.
 */
package app.viewmodels;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class ViewModelModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ViewModelModuleConfig INSTANCE = new ViewModelModuleConfig();

    public ViewModelModuleConfig() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        Module receiver = module;
        if (receiver != null) {
            MainViewModelFactory mainViewModelFactory = MainViewModelFactory.INSTANCE;
            // Single kind gives one MainViewModel per Koin context, and unlike the others it is
            // not flagged with setIsViewModel.
            Kind singleKind = Kind.Single;
            BeanDefinition mainDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
            mainDefinition.definition = mainViewModelFactory;
            mainDefinition.kind = singleKind;
            receiver.declareDefinition(mainDefinition, new Options());
            DetailViewModelFactory detailViewModelFactory = DetailViewModelFactory.INSTANCE;
            // Factory kind builds a new instance on each resolution; this Kind value is reused for
            // every definition below.
            Kind factoryKind = Kind.Factory;
            BeanDefinition detailDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DetailViewModel.class));
            // Each DetailViewModel built here attaches its own forever-observers to the connection
            // it receives and removes them when it is cleared.
            detailDefinition.definition = detailViewModelFactory;
            detailDefinition.kind = factoryKind;
            receiver.declareDefinition(detailDefinition, new Options());
            // Marks the just-declared definition for koin-androidx-viewmodel's view model
            // handling.
            ModuleExtKt.setIsViewModel(detailDefinition);
            PlaylistViewModelFactory playlistViewModelFactory = PlaylistViewModelFactory.INSTANCE;
            // Each definition is keyed by the class given here, not by the factory's name.
            BeanDefinition playlistDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
            // This factory skips the null checks the other factories make, and it ignores the
            // definition parameters.
            playlistDefinition.definition = playlistViewModelFactory;
            playlistDefinition.kind = factoryKind;
            receiver.declareDefinition(playlistDefinition, new Options());
            ModuleExtKt.setIsViewModel(playlistDefinition);
            ArtistViewModelFactory artistViewModelFactory = ArtistViewModelFactory.INSTANCE;
            BeanDefinition artistDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ArtistViewModel.class));
            // ArtistViewModelFactory supplies the artist view model; ArtistViewModel keeps an
            // ArtistsRepository, so that type needs a definition in some loaded module for
            // construction.
            artistDefinition.definition = artistViewModelFactory;
            artistDefinition.kind = factoryKind;
            receiver.declareDefinition(artistDefinition, new Options());
            ModuleExtKt.setIsViewModel(artistDefinition);
            FavoriteViewModelFactory favoriteViewModelFactory = FavoriteViewModelFactory.INSTANCE;
            BeanDefinition favoriteDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class));
            favoriteDefinition.definition = favoriteViewModelFactory;
            favoriteDefinition.kind = factoryKind;
            receiver.declareDefinition(favoriteDefinition, new Options());
            ModuleExtKt.setIsViewModel(favoriteDefinition);
            AlbumViewModelFactory albumViewModelFactory = AlbumViewModelFactory.INSTANCE;
            BeanDefinition albumDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
            albumDefinition.definition = albumViewModelFactory;
            albumDefinition.kind = factoryKind;
            receiver.declareDefinition(albumDefinition, new Options());
            ModuleExtKt.setIsViewModel(albumDefinition);
            // LibraryViewModelFactory resolves three repositories, so all three must be defined
            // when a LibraryViewModel is requested.
            LibraryViewModelFactory libraryViewModelFactory = LibraryViewModelFactory.INSTANCE;
            BeanDefinition libraryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LibraryViewModel.class));
            libraryDefinition.definition = libraryViewModelFactory;
            libraryDefinition.kind = factoryKind;
            receiver.declareDefinition(libraryDefinition, new Options());
            ModuleExtKt.setIsViewModel(libraryDefinition);
            SongsViewModelFactory songsViewModelFactory = SongsViewModelFactory.INSTANCE;
            BeanDefinition songsDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SongsViewModel.class));
            songsDefinition.definition = songsViewModelFactory;
            songsDefinition.kind = factoryKind;
            receiver.declareDefinition(songsDefinition, new Options());
            ModuleExtKt.setIsViewModel(songsDefinition);
            // The folder definition is the last one added; the function returns Unit once all nine
            // are declared.
            FolderViewModelFactory folderViewModelFactory = FolderViewModelFactory.INSTANCE;
            BeanDefinition folderDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FolderViewModel.class));
            folderDefinition.definition = folderViewModelFactory;
            folderDefinition.kind = factoryKind;
            receiver.declareDefinition(folderDefinition, new Options());
            ModuleExtKt.setIsViewModel(folderDefinition);
            return Unit.INSTANCE;
        }
        // A null module throws in the intrinsic check.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        throw null;
    }
}
