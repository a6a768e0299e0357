package app.viewmodels.base;

import g.i.a.k;

import kotlin.jvm.functions.Function2;

import q.a.b0;
import q.a.c0;
import q.a.c1;
import q.a.h1;
import q.a.p;
import q.a.x;

import s.o.t_2;

import t.l.f;

/**
 * Owns one job and a scope built from it plus the given dispatcher, so every launch is cancelled
 * together in a().
 */
public class CoroutineViewModel extends t_2 {
    public final x dispatcher;
    public final p job;
    public final b0 scope;

    // Bit 1 of the mask falls back to the view model's dispatcher, bit 2 to the default start mode.
    public static c1 launch$default(CoroutineViewModel viewModel, f context, c0 start, Function2 block, int mask,
            Object unused) {
        f launchContext = (mask & 1) != 0 ? viewModel.dispatcher : context;
        c0 launchStart = (mask & 2) != 0 ? c0.DEFAULT : start;
        return k.E(viewModel.scope, launchContext, launchStart, block);
    }

    @Override
    public void a() {
        // Cancels the shared job when the view model is cleared, stopping all coroutines launched
        // through scope.
        k.g(this.job, null, 1, null);
    }

    public CoroutineViewModel(x mainDispatcher) {
        super();
        this.dispatcher = mainDispatcher;
        // The job is created before the scope because the scope combines it with the dispatcher.
        this.job = k.b(null, 1, null);
        this.scope = k.a(((h1) this.job).plus(this.dispatcher));
    }
}
