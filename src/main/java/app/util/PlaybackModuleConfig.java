package app.util;

import g.i.a.k;

import app.playback.MediaPlaybackConnection;
import app.playback.MusicServiceConnection;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

import u.a.c.g.b;
import u.a.c.k.a;

/**
 * Registers a single music service connection in the module and also binds it under the media
 * playback connection type.
 */
public final class PlaybackModuleConfig extends j implements l<a, t.j> {
    public static final PlaybackModuleConfig INSTANCE = new PlaybackModuleConfig();

    public PlaybackModuleConfig() {
        super(1);
    }

    @Override // t.n.b.l
    public t.j e(a module) {
        a receiver = module;
        if (receiver != null) {
            PlaybackConnectionFactory playbackConnectionFactory = PlaybackConnectionFactory.INSTANCE;
            b singleKind = b.Single;
            // The definition has no qualifier and is keyed only by class.
            u.a.c.g.a connectionDefinition = new u.a.c.g.a(null, null, q_2.a(MusicServiceConnection.class));
            connectionDefinition.c_3 = playbackConnectionFactory;
            // Single kind means every request for this type gets the same instance.
            connectionDefinition.f = singleKind;
            // The definition copies the module's own two settings, so it behaves like the rest of
            // the module.
            connectionDefinition.d.a_4 = receiver.c;
            connectionDefinition.d.b = receiver.d;
            receiver.a.add(connectionDefinition);
            // The extra type binding must come after the definition is added, so both types
            // resolve to the one instance.
            k.f(connectionDefinition, q_2.a(MediaPlaybackConnection.class));
            return t.j.a;
        }
        i.e("$receiver");
        throw null;
    }
}
