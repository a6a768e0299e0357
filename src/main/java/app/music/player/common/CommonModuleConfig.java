/*
 * When Koin runs INSTANCE on a module, it declares one SettingsRepository definition of kind
 * Single. Its factory takes the Context from the resolving scope, so Koin keeps one settings
 * object for the whole container. CommonModule builds its module from this.
 */
package app.music.player.common;

import android.content.Context;

import app.repository.SettingsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Registers the settings (SettingsRepository) as a single built from the injected Context.
 */
public final class CommonModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final CommonModuleConfig INSTANCE = new CommonModuleConfig();

    public CommonModuleConfig() {
        super(1);
    }

    /**
     * Koin calls this with the scope that resolves the definition; the definition parameters are
     * not read.
     */
    static final class SettingsFactory extends Lambda<SettingsRepository> implements Function2<Scope, DefinitionParameters, SettingsRepository> {
        SettingsFactory() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public SettingsRepository invoke(Scope scope, DefinitionParameters parameters) {
            // Resolution fails if no Context is registered in the container.
            return new SettingsRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        Module receiver = module;
        if (receiver != null) {
            // There is no qualifier and no scope name, so the type alone identifies this
            // definition.
            BeanDefinition settingsDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SettingsRepository.class));
            settingsDefinition.definition = new SettingsFactory();
            settingsDefinition.kind = Kind.Single;
            // Default Options: the definition is not created at start and does not override.
            receiver.declareDefinition(settingsDefinition, new Options());
            return Unit.INSTANCE;
        }
        // A null module fails Kotlin's parameter null check, which throws, so the throw after it
        // is never reached.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        throw null;
    }
}
