package com.lorsalix.audioplayer.utils;

import androidx.fragment.app.Fragment;

import s.o.d;
import s.o.g_2;
import s.o.q_2;

import t.n.c.i;

/**
 * Holds a value for a fragment's view lifetime. The value is dropped when the fragment is
 * destroyed, so a read after that fails instead of returning a stale reference.
 */
public final class AutoClearBinding {

    public Object value;

    public AutoClearBinding(Fragment fragment) {
        // The observer is registered in the constructor, so the binding must be created with the
        // fragment it belongs to.
        fragment.U.a(new g_2() {
            @q_2(d.a.ON_DESTROY)
            public final void onDestroy() {
                AutoClearBinding.this.value = null;
            }
        });
    }

    public Object getAutoClearedValue(Fragment fragment, t.q.g_2 property) {
        if (property == null) {
            i.e("property");
            throw null;
        }
        // The getter throws if nothing was set yet or the value was already cleared on destroy.
        Object obj = this.value;
        if (obj != null) {
            return obj;
        }
        throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
    }

    public void setAutoClearedValue(Fragment fragment, t.q.g_2 property, Object obj) {
        if (property == null) {
            i.e("property");
            throw null;
        } else if (obj != null) {
            this.value = obj;
        } else {
            i.e("value");
            throw null;
        }
    }
}
