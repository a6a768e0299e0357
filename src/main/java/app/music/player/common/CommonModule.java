/*
 * Holds the Koin module built once from CommonModuleConfig; it is not created at start and does
 * not override.
 */
package app.music.player.common;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class CommonModule {
    public static final Module commonModule = ModuleKt.module(false, false, CommonModuleConfig.INSTANCE);

    public static final Module getCommonModule() {
        return commonModule;
    }
}
