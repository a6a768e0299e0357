package app.util;

import android.content.ComponentName;
import android.content.Context;

import com.lorsalix.audioplayer.playback.services.MusicPlayerService;

import app.playback.MusicServiceConnection;

import t.n.b.p;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

import u.a.c.o.a;

/**
 * Builds the shared service connection from the injected application context, pointed at the music
 * player service component.
 */
public final class PlaybackConnectionFactory extends j implements p<a, u.a.c.l.a, MusicServiceConnection> {
    public static final PlaybackConnectionFactory INSTANCE = new PlaybackConnectionFactory();

    public PlaybackConnectionFactory() {
        super(2);
    }

    @Override // t.n.b.p
    public MusicServiceConnection c(a scope, u.a.c.l.a it) {
        // Both arguments must be non-null. A null throws before any lookup is made.
        if (scope == null) {
            i.e("$receiver");
            throw null;
        } else if (it != null) {
            // The context is looked up twice. Both lookups resolve the same registered Context
            // binding.
            Context applicationContext = (Context) scope.b(q_2.a(Context.class), null, null);
            ComponentName componentName = new ComponentName(applicationContext, MusicPlayerService.class);
            Context applicationContext2 = (Context) scope.b(q_2.a(Context.class), null, null);
            return new MusicServiceConnection(applicationContext2, componentName);
        } else {
            i.e("it");
            throw null;
        }
    }
}
