/*
 * Holds a value tied to a fragment's lifecycle. The constructor registers an observer that sets
 * the value to null on the fragment's ON_DESTROY. getValue and setValue take a reference and a
 * KProperty, the shape Kotlin property delegation calls. Their Fragment arguments are ignored;
 * only the fragment given to the constructor matters. Reading before the first set or after
 * destroy throws IllegalStateException, and storing null is rejected.
 */
package com.lorsalix.audioplayer.utils;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AutoClearBinding<T> {

    public T value;

    public AutoClearBinding(Fragment fragment) {
        // The observer goes on the fragment's own lifecycle, so the value is cleared when the
        // fragment is destroyed.
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                AutoClearBinding.this.value = null;
            }
        });
    }

    public T getValue(Fragment fragment, KProperty<?> property) {
        if (property == null) {
            Intrinsics.checkParameterIsNotNull(property, "property");
            throw null;
        }
        T obj = this.value;
        if (obj != null) {
            return obj;
        }
        // Reached before any value has been set, or after ON_DESTROY has cleared it.
        throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
    }

    public void setValue(Fragment fragment, KProperty<?> property, T obj) {
        if (property == null) {
            Intrinsics.checkParameterIsNotNull(property, "property");
            throw null;
        } else if (obj != null) {
            this.value = obj;
        } else {
            Intrinsics.checkParameterIsNotNull(obj, "value");
            throw null;
        }
    }
}
