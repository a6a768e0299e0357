package app.viewmodels.base;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;

/**
 * Owns one job and a scope built from it plus the given dispatcher, so every launch is cancelled
 * together in onCleared().
 */
public class CoroutineViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineDispatcher dispatcher;
    public final CompletableJob job;
    public final CoroutineScope scope;

    // Bit 1 of the mask falls back to the view model's dispatcher, bit 2 to the default start mode.
    public static Job launch$default(CoroutineViewModel viewModel, CoroutineContext context, CoroutineStart start, Function2 block, int mask,
            Object unused) {
        CoroutineContext launchContext = (mask & 1) != 0 ? viewModel.dispatcher : context;
        CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(viewModel.scope, launchContext, launchStart, block);
    }

    // The Kotlin view models launch on this scope's context.
    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public void onCleared() {
        // Cancels the shared job when the view model is cleared, stopping all coroutines launched
        // through scope.
        this.job.cancel((CancellationException) null);
    }

    public CoroutineViewModel(CoroutineDispatcher mainDispatcher) {
        super();
        this.dispatcher = mainDispatcher;
        // The job is created before the scope because the scope combines it with the dispatcher.
        this.job = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(this.job.plus(this.dispatcher));
    }
}
