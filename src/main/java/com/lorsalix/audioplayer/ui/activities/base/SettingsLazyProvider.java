package com.lorsalix.audioplayer.ui.activities.base;

import android.content.ComponentCallbacks;

import app.audio.core.prefs.AudioRepository;
import g.i.a.k;

import t.n.b.a;
import t.n.c.j;
import t.n.c.q_2;

/**
 * Supplies the AudioRepository for a lazy property; the qualifier and parameters given to the
 * constructor are ignored.
 */
public final class SettingsLazyProvider extends j implements a<AudioRepository> {
    public final ComponentCallbacks owner;

    @Override
    public final AudioRepository invoke() {
        // Resolves the instance from the dependency container bound to the owner, with no
        // qualifier or parameters.
        return (AudioRepository) k.u(this.owner).b.b(q_2.a(AudioRepository.class), null, null);
    }

    public SettingsLazyProvider(ComponentCallbacks ComponentCallbacksActivity, u.a.c.m.a qualifier, a parameters) {
        super(0);
        this.owner = ComponentCallbacksActivity;
    }
}
