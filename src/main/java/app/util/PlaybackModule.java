package app.util;

import g.i.a.k;

import u.a.c.k.a;

public final class PlaybackModule {
    /**
     * The module is created once, when the class loads, and reused.
     */
    public static final a playbackModule = k.K(false, false, PlaybackModuleConfig.INSTANCE, 3);

    public static final a getPlaybackModule() {
        return playbackModule;
    }
}
