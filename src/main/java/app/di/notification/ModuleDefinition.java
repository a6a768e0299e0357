package app.di.notification;

import android.app.NotificationManager;

import g.i.a.k;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

/**
 * Registers notification dependencies: the manager as a factory, the notifier as a single shared
 * instance.
 */
public final class ModuleDefinition extends j implements l<u.a.c.k.a, t.j> {

    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public Object e(Object secondParam) {
        u.a.c.k.a module = (u.a.c.k.a) secondParam;
        if (module == null) {
            i.e("$receiver");
            throw null;
        }

        NotificationManagerDef notificationManagerDef = NotificationManagerDef.INSTANCE;
        // Factory kind means a new lookup for each request rather than a cached manager.
        u.a.c.g.b factoryKind = u.a.c.g.b.Factory;
        u.a.c.g.a managerDefinition = new u.a.c.g.a<>(null, null, q_2.a(NotificationManager.class));
        managerDefinition.c_3 = notificationManagerDef;
        managerDefinition.f = factoryKind;
        u.a.c.g.c managerOptions = managerDefinition.d;
        // Each definition copies the module's options before it is added to the list.
        managerOptions.a_4 = module.c;
        managerOptions.b = module.d;
        module.a.add(managerDefinition);

        NotificationServiceDef notificationServiceDef = NotificationServiceDef.INSTANCE;
        // Single kind means one MediaNotifierImpl is shared across the module's users.
        u.a.c.g.b singleKind = u.a.c.g.b.Single;
        u.a.c.g.a singleInstanceFactory = new u.a.c.g.a<>(null, null, q_2.a(MediaNotifierImpl.class));
        singleInstanceFactory.c_3 = notificationServiceDef;
        singleInstanceFactory.f = singleKind;
        u.a.c.g.c serviceOptions = singleInstanceFactory.d;
        serviceOptions.a_4 = module.c;
        serviceOptions.b = module.d;
        module.a.add(singleInstanceFactory);
        // Also binds the single instance to the MediaNotifier interface so callers can ask for
        // either type.
        k.f(singleInstanceFactory, q_2.a(MediaNotifier.class));

        return t.j.a;
    }
}
