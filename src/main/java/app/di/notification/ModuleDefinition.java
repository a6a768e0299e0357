/*
 * Fills a Koin module with the notification definitions: a NotificationManager built by
 * NotificationManagerDef as a factory, so each lookup runs it again, and a MediaNotifierImpl built
 * by NotificationServiceDef as a single, so it is created once and reused. The single is also
 * bound to MediaNotifier, so callers asking for the interface get that same instance.
 */
package app.di.notification;

import android.app.NotificationManager;

import org.koin.dsl.DefinitionBindingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // The module is the receiver of the declaration; a null one throws before anything is
        // declared.
        if (module == null) {
            Intrinsics.checkParameterIsNotNull(module, "$receiver");
            throw null;
        }

        NotificationManagerDef notificationManagerDef = NotificationManagerDef.INSTANCE;
        Kind factoryKind = Kind.Factory;
        BeanDefinition managerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationManager.class));
        managerDefinition.definition = notificationManagerDef;
        managerDefinition.kind = factoryKind;
        module.declareDefinition(managerDefinition, new Options());

        NotificationServiceDef notificationServiceDef = NotificationServiceDef.INSTANCE;
        Kind singleKind = Kind.Single;
        BeanDefinition singleInstanceFactory = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MediaNotifierImpl.class));
        singleInstanceFactory.definition = notificationServiceDef;
        singleInstanceFactory.kind = singleKind;
        module.declareDefinition(singleInstanceFactory, new Options());
        // The binding is added after the declaration, so the already registered definition gains
        // MediaNotifier as an extra type it answers to.
        DefinitionBindingKt.bind(singleInstanceFactory, Reflection.getOrCreateKotlinClass(MediaNotifier.class));

        return Unit.INSTANCE;
    }
}
