package app.di.notification;

import g.i.a.k;

public final class NotificationModule {

    /**
     * The module's contents are declared in ModuleDefinition.
     */
    public static final u.a.c.k.a notificationModule = k.K(false, false, ModuleDefinition.INSTANCE, 3);

    public static final u.a.c.k.a getNotificationModule() {
        return notificationModule;
    }
}
