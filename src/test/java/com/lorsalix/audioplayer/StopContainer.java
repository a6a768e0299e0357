package com.lorsalix.audioplayer;

import java.lang.reflect.Field;

import org.koin.core.context.GlobalContextKt;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test gets a new Application, whose start-up begins the container again: the one the last test
 * started is stopped first. The snackbar queue is emptied too: a snackbar of the last test's activity, whose
 * time-out never comes, would otherwise keep every later one from showing.
 */
public final class StopContainer implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Koin refuses to start while an earlier start is still running.
        GlobalContextKt.stopKoin();
        try {
            Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            // Clears the static instance, so the next snackbar gets a fresh manager.
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
