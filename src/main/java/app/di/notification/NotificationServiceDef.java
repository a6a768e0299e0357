package app.di.notification;

import android.app.Application;
import android.app.NotificationManager;

import t.n.b.p;
import t.n.c.i;
import t.n.c.j;
import t.n.c.q_2;

/**
 * Builds one MediaNotifierImpl from the scope's Application and NotificationManager.
 */
public final class NotificationServiceDef extends j implements p<u.a.c.o.a, u.a.c.l.a, MediaNotifierImpl> {

    public static final NotificationServiceDef INSTANCE = new NotificationServiceDef();

    public NotificationServiceDef() {
        super(2);
    }

    @Override
    public Object c(Object firstParam, Object secondParam) {
        MediaNotifierImpl mediaNotifierImpl;

        u.a.c.o.a scope = (u.a.c.o.a) firstParam;

        u.a.c.l.a parameters = (u.a.c.l.a) secondParam;
        if (scope == null) {
            i.e("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.e("it");
            throw null;
        }

        // Both dependencies are resolved from the same scope, so the module must register
        // NotificationManager for this to succeed.
        mediaNotifierImpl = new MediaNotifierImpl((Application) scope.b(q_2.a(Application.class), null, null),
                (NotificationManager) scope.b(q_2.a(NotificationManager.class), null, null));
        return mediaNotifierImpl;
    }
}
