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

/**
 * Registers the view model definitions. Only the favorite-status one is a single, shared instance.
 * All the others are factories that create a new instance per request.
 */
public final class ViewModelModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ViewModelModuleConfig INSTANCE = new ViewModelModuleConfig();

    public ViewModelModuleConfig() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        Module receiver = module;
        if (receiver != null) {
            PairViewModelFactory pairViewModelFactory = PairViewModelFactory.INSTANCE;
            // This is the only single-kind definition, so every requester shares this view model.
            Kind singleKind = Kind.Single;
            BeanDefinition favoriteStatusDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FavoriteStatusViewModel.class));
            favoriteStatusDefinition.definition = pairViewModelFactory;
            favoriteStatusDefinition.kind = singleKind;
            // Each definition copies the module's two settings so that it follows the module-wide
            // behavior.
            receiver.declareDefinition(favoriteStatusDefinition, new Options());
            PairViewModelFactoryAlt pairViewModelFactoryAlt = PairViewModelFactoryAlt.INSTANCE;
            // The factory kind is reused for every later definition. Changing this one variable
            // changes them all.
            Kind factoryKind = Kind.Factory;
            BeanDefinition detailDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DetailViewModel.class));
            detailDefinition.definition = pairViewModelFactoryAlt;
            detailDefinition.kind = factoryKind;
            receiver.declareDefinition(detailDefinition, new Options());
            // Each factory definition gets a follow-up call after being added. That call is not
            // applied to the single definition above, so keep the pairing when adding entries.
            ModuleExtKt.setIsViewModel(detailDefinition);
            AlbumViewModelFactory albumViewModelFactory = AlbumViewModelFactory.INSTANCE;
            // The factory names do not match the view model types they register. Each definition
            // is keyed by the class given here, not by the factory's name.
            BeanDefinition playlistDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
            playlistDefinition.definition = albumViewModelFactory;
            playlistDefinition.kind = factoryKind;
            receiver.declareDefinition(playlistDefinition, new Options());
            ModuleExtKt.setIsViewModel(playlistDefinition);
            FolderViewModelFactory folderViewModelFactory = FolderViewModelFactory.INSTANCE;
            BeanDefinition listDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ListViewModel.class));
            listDefinition.definition = folderViewModelFactory;
            listDefinition.kind = factoryKind;
            receiver.declareDefinition(listDefinition, new Options());
            ModuleExtKt.setIsViewModel(listDefinition);
            ArtistViewModelFactory artistViewModelFactory = ArtistViewModelFactory.INSTANCE;
            BeanDefinition favoriteDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class));
            favoriteDefinition.definition = artistViewModelFactory;
            favoriteDefinition.kind = factoryKind;
            receiver.declareDefinition(favoriteDefinition, new Options());
            ModuleExtKt.setIsViewModel(favoriteDefinition);
            PlayerViewModelFactory playerViewModelFactory = PlayerViewModelFactory.INSTANCE;
            BeanDefinition albumDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
            albumDefinition.definition = playerViewModelFactory;
            albumDefinition.kind = factoryKind;
            receiver.declareDefinition(albumDefinition, new Options());
            ModuleExtKt.setIsViewModel(albumDefinition);
            QueueViewModelFactory queueViewModelFactory = QueueViewModelFactory.INSTANCE;
            BeanDefinition libraryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LibraryViewModel.class));
            libraryDefinition.definition = queueViewModelFactory;
            libraryDefinition.kind = factoryKind;
            receiver.declareDefinition(libraryDefinition, new Options());
            ModuleExtKt.setIsViewModel(libraryDefinition);
            LibraryViewModelFactory libraryViewModelFactory = LibraryViewModelFactory.INSTANCE;
            BeanDefinition songsDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SongsViewModel.class));
            songsDefinition.definition = libraryViewModelFactory;
            songsDefinition.kind = factoryKind;
            receiver.declareDefinition(songsDefinition, new Options());
            ModuleExtKt.setIsViewModel(songsDefinition);
            PlaylistViewModelFactory playlistViewModelFactory = PlaylistViewModelFactory.INSTANCE;
            BeanDefinition songListDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FolderViewModel.class));
            songListDefinition.definition = playlistViewModelFactory;
            songListDefinition.kind = factoryKind;
            receiver.declareDefinition(songListDefinition, new Options());
            ModuleExtKt.setIsViewModel(songListDefinition);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        throw null;
    }
}
