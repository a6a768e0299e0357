package app.di.notification;

import android.app.Application;
import android.app.NotificationManager;

import app.util.MediaUtilsKt;

import t.n.b.p;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

/**
 * Factory callback that resolves the platform NotificationManager from the Application held in the
 * scope.
 */
public final class NotificationManagerDef extends j implements p<u.a.c.o.a, u.a.c.l.a, NotificationManager> {

    public static final NotificationManagerDef INSTANCE = new NotificationManagerDef();

    public NotificationManagerDef() {
        super(2);
    }

    @Override
    public Object c(Object firstParam, Object secondParam) {
        NotificationManager notificationManager;

        u.a.c.o.a scope = (u.a.c.o.a) firstParam;

        u.a.c.l.a parameters = (u.a.c.l.a) secondParam;
        // Both the scope and the parameters must be non-null, though the parameters are never
        // read.
        if (scope == null) {
            i.e("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.e("it");
            throw null;
        }

        Application application = (Application) scope.b(q_2.a(Application.class), null, null);
        String serviceName = "notification";
        // "notification" is the platform service name for NotificationManager.
        notificationManager = (NotificationManager) MediaUtilsKt.getSystemService(application, serviceName);
        return notificationManager;
    }
}
