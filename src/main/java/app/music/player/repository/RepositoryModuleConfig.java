/*
 * When Koin runs INSTANCE on a module, it declares six Singles, each built by a RepositoryFactory
 * whose variant picks the class. Two of them are bound to a second type. The static single helper
 * does the declaring and returns the definition so a bind can follow; DataModuleConfig reuses it
 * for its own singles.
 */
package app.music.player.repository;

import org.koin.dsl.DefinitionBindingKt;

import app.audio.core.data.FavoriteStore;
import app.audio.core.data.PlaylistDatabase;
import app.data.repository.AlbumRepository;
import app.data.repository.ArtistsRepository;
import app.data.repository.FavoritesRepository;
import app.data.repository.LyricsSource;
import app.data.repository.PlaylistRepository;
import app.data.repository.SongRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Registers the repositories and the app's database as singles. The database is one helper,
 * bound as both FavoriteStore and PlaylistDatabase; the song repository is also the LyricsSource.
 */
public final class RepositoryModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final RepositoryModuleConfig INSTANCE = new RepositoryModuleConfig();

    public RepositoryModuleConfig() {
        super(1);
    }

    /** Declares a single of type built by factory; the data module declares its singles with it too. */
    public static BeanDefinition single(Module receiver, Class<?> type, Function2 factory) {
        // The definition is keyed by the type's Kotlin class, with no qualifier and no scope name.
        BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(type));
        definition.definition = factory;
        definition.kind = Kind.Single;
        // Default Options: the definition is not created at start and does not override.
        receiver.declareDefinition(definition, new Options());
        return definition;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        Module receiver = module;
        if (receiver != null) {
            // Variant 0; binding PlaylistDatabase makes both types resolve to this one instance.
            DefinitionBindingKt.bind(single(receiver, FavoriteStore.class, new RepositoryFactory(0)), Reflection.getOrCreateKotlinClass(PlaylistDatabase.class));
            // Variant 1; LyricsSource lookups get this same SongRepository.
            DefinitionBindingKt.bind(single(receiver, SongRepository.class, new RepositoryFactory(1)), Reflection.getOrCreateKotlinClass(LyricsSource.class));
            // Variants 2 to 5 must match RepositoryFactory's switch; a different number would
            // build another class under this type.
            single(receiver, AlbumRepository.class, new RepositoryFactory(2));
            single(receiver, ArtistsRepository.class, new RepositoryFactory(3));
            single(receiver, FavoritesRepository.class, new RepositoryFactory(4));
            single(receiver, PlaylistRepository.class, new RepositoryFactory(5));
            return Unit.INSTANCE;
        }
        // A null module fails Kotlin's parameter null check, which throws before the throw below.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        throw null;
    }
}
