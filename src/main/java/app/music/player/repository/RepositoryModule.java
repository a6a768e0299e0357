/*
 * Holds the Koin module built once from RepositoryModuleConfig, with a getter for it.
 */
package app.music.player.repository;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class RepositoryModule {
    public static final Module repositoryModule = ModuleKt.module(false, false, RepositoryModuleConfig.INSTANCE);

    public static final Module getRepositoryModule() {
        return repositoryModule;
    }
}
