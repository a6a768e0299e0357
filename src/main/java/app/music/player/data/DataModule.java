/*
 * Holds the Koin module built once from DataModuleConfig, with a getter for it.
 */
package app.music.player.data;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DataModule {
    public static final Module dataModule = ModuleKt.module(false, false, DataModuleConfig.INSTANCE);

    public static final Module getDataModule() {
        return dataModule;
    }
}
