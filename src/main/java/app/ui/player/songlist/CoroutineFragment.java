package app.ui.player.songlist;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment with its own coroutine job; work launched in its scope is cancelled when the view is
 * destroyed.
 */
public class CoroutineFragment extends Fragment {
    public final CompletableJob job = JobKt.Job(null);
    public final CoroutineScope scope;

    public CoroutineFragment() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The scope combines this fragment's job with Dispatchers.getMain(), so all launches share one
        // cancellation parent.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
    }

    // bit 0 of mask selects the default context, bit 1 the default start
    public static Job launch$default(CoroutineFragment coroutineFragment, CoroutineContext context, CoroutineStart start, Function2 block,
            int mask, Object marker) {
        CoroutineContext launchContext;
        // With bit 0 set, the passed context is ignored and Dispatchers.getMain() is used.
        if ((mask & 1) != 0) {
            coroutineFragment.getClass();
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            launchContext = Dispatchers.getMain();
        } else {
            launchContext = context;
        }
        CoroutineStart launchStart;
        if ((mask & 2) != 0) {
            launchStart = CoroutineStart.DEFAULT;
        } else {
            launchStart = start;
        }
        if (launchContext == null) {
            Intrinsics.checkParameterIsNotNull(launchContext, "context");
            throw null;
        }
        if (launchStart == null) {
            Intrinsics.checkParameterIsNotNull(launchStart, "start");
            throw null;
        }
        return BuildersKt.launch(coroutineFragment.scope, launchContext, launchStart, block);
    }

    @Override
    public void onDestroyView() {
        // Cancels every coroutine started in the scope; the job itself stays active, so launches
        // after the view is recreated still run.
        JobKt.cancelChildren(this.job, (CancellationException) null);
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
    }
}
