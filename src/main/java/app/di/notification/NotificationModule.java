/*
 * Builds the notification Koin module once, when this class loads, by running ModuleDefinition on
 * it.
 */
package app.di.notification;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class NotificationModule {

    public static final Module notificationModule = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);

    public static final Module getNotificationModule() {
        return notificationModule;
    }
}
