package com.lorsalix.audioplayer;

import org.koin.core.context.GlobalContextKt;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test gets a new Application, whose start-up begins the container again: the one the last test
 * started is stopped first.
 */
public final class StopContainer implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContextKt.stopKoin();
    }
}
