/*
 * Holds the playback Koin module, built once when the class loads from PlaybackModuleConfig.
 */
package app.util;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class PlaybackModule {
    public static final Module playbackModule = ModuleKt.module(false, false, PlaybackModuleConfig.INSTANCE);

    /**
     * Returns the same module object on every call.
     */
    public static final Module getPlaybackModule() {
        return playbackModule;
    }
}
