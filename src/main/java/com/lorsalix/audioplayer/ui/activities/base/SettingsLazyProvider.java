/*
 * Function object handed to LazyKt.lazy, so the settings repository is fetched from the owner's
 * Koin root scope only when it is first needed.
 */
package com.lorsalix.audioplayer.ui.activities.base;

import android.content.ComponentCallbacks;

import app.repository.SettingsRepository;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the SettingsRepository for a lazy property; the qualifier and parameters given to the
 * constructor are ignored.
 */
public final class SettingsLazyProvider extends Lambda<SettingsRepository> implements Function0<SettingsRepository> {
    public final ComponentCallbacks owner;

    @Override
    public final SettingsRepository invoke() {
        // Each call does a fresh Koin lookup; the enclosing Lazy calls it once and keeps the
        // result.
        return (SettingsRepository) ComponentCallbackExtKt.getKoin(this.owner).getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
    }

    public SettingsLazyProvider(ComponentCallbacks ComponentCallbacksActivity, Qualifier qualifier, Function0 parameters) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = ComponentCallbacksActivity;
    }
}
