package app.ui.player.songlist;

import androidx.fragment.app.Fragment;

import g.i.a.k;

import q.a.a.n;
import q.a.b0;
import q.a.c0;
import q.a.c1;
import q.a.h1;
import q.a.m0;
import q.a.p;
import q.a.x;

import t.n.c.i;

/**
 * Fragment with its own coroutine job; work launched in its scope is cancelled when the view is
 * destroyed.
 */
public class CoroutineFragment extends Fragment {
    public final p job = k.b(null, 1, null);
    public final b0 scope;

    public CoroutineFragment() {
        x defaultDispatcher = m0.a;
        // The scope combines this fragment's job with n.b, so all launches share one cancellation
        // parent.
        scope = k.a(((h1) job).plus(n.b));
    }

    // bit 0 of mask selects the default context, bit 1 the default start
    public static c1 launch$default(CoroutineFragment coroutineFragment, t.l.f context, c0 start, t.n.b.p block,
            int mask, Object marker) {
        t.l.f launchContext;
        // With bit 0 set, the passed context is ignored and n.b is used.
        if ((mask & 1) != 0) {
            coroutineFragment.getClass();
            x defaultDispatcher = m0.a;
            launchContext = n.b;
        } else {
            launchContext = context;
        }
        c0 launchStart;
        if ((mask & 2) != 0) {
            launchStart = c0.DEFAULT;
        } else {
            launchStart = start;
        }
        if (launchContext == null) {
            i.e("context");
            throw null;
        }
        if (launchStart == null) {
            i.e("start");
            throw null;
        }
        return k.E(coroutineFragment.scope, launchContext, launchStart, block);
    }

    @Override
    public void S() {
        // Cancels the job and so every coroutine started in the scope; launches afterwards do not
        // run.
        k.g(this.job, null, 1, null);
        this.I = true;
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
    }
}
