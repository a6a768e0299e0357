/*
 * Each call resolves the chosen class's dependencies from the Koin scope and constructs it, so
 * building one repository first builds what it needs. Songs need the Context and settings; albums
 * also need songs, and artists need albums. Favorites need the FavoriteStore, and playlists need
 * the PlaylistDatabase, which is bound to that same store.
 */
package app.music.player.repository;

import android.content.Context;

import app.audio.core.data.FavoriteStore;
import app.audio.core.data.PlaylistDatabase;
import app.data.repository.AlbumRepository;
import app.data.repository.ArtistsRepository;
import app.data.repository.FavoritesRepository;
import app.data.repository.PlaylistRepository;
import app.data.repository.SongRepository;
import app.repository.SettingsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds one repository from the scope's Context, settings and other repositories; variant
 * selects which, in the order RepositoryModuleConfig registers them.
 */
public final class RepositoryFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * Fixed at construction; it must equal the number that RepositoryModuleConfig passes for the
     * type it declares, 0 through 5.
     */
    private final int variant;

    public RepositoryFactory(int variant) {
        super(2);
        this.variant = variant;
    }

    /**
     * Looks a dependency up by class, with no qualifier or parameters, and casts it unchecked to
     * the requested type.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return (T) scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        switch (variant) {
            case 0:
                return new FavoriteStore(get(scope, Context.class));
            case 1:
                return new SongRepository(get(scope, Context.class), get(scope, SettingsRepository.class));
            case 2:
                return new AlbumRepository(get(scope, Context.class), get(scope, SettingsRepository.class),
                        get(scope, SongRepository.class));
            case 3:
                return new ArtistsRepository(get(scope, Context.class), get(scope, SettingsRepository.class),
                        get(scope, AlbumRepository.class));
            case 4:
                return new FavoritesRepository(get(scope, FavoriteStore.class));
            case 5:
                // PlaylistDatabase is bound to the FavoriteStore single, so playlists and
                // favorites share one database helper.
                return new PlaylistRepository(get(scope, PlaylistDatabase.class));
            default:
                // A variant outside 0 to 5 fails only when Koin first builds it, not when the
                // factory is made.
                throw new IllegalArgumentException("variant " + variant);
        }
    }
}
