package app.favorite.ui;

import android.content.ComponentCallbacks;

import app.data.repository.SongRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up SongRepository from the container tied to the given component; qualifier and parameters
 * are not stored.
 */
public final class LyricFragmentSongRepositoryProvider extends Lambda implements Function0<SongRepository> {
    public final ComponentCallbacks callbacks;

    public LyricFragmentSongRepositoryProvider(ComponentCallbacks componentCallbacks, u.a.c.m.a qualifier,
            Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final SongRepository invoke() {
        return (SongRepository) g.i.a.k.u(this.callbacks).b.b(t.n.c.q_2.a(SongRepository.class), null, null);
    }
}
