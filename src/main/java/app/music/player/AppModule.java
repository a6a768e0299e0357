package app.music.player;

import org.koin.core.module.Module;

import app.util.PlaybackModule;

/**
 * The app-wide module: the connection to the music service, declared in PlaybackModule.
 */
public final class AppModule {
    /**
     * The playback module as is; this adds no definitions of its own.
     */
    public static final Module getAppModule() {
        return PlaybackModule.getPlaybackModule();
    }
}
