/*
 * Produces the system NotificationManager for the dependency container by resolving the
 * Application from the same scope and asking it for the notification service. It is registered as
 * a factory, so it runs on every request.
 */
package app.di.notification;

import android.app.Application;
import android.app.NotificationManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NotificationManagerDef extends Lambda<NotificationManager> implements Function2<Scope, DefinitionParameters, NotificationManager> {

    public static final NotificationManagerDef INSTANCE = new NotificationManagerDef();

    public NotificationManagerDef() {
        super(2);
    }

    @Override
    public NotificationManager invoke(Scope scope, DefinitionParameters parameters) {
        NotificationManager notificationManager;

        if (scope == null) {
            Intrinsics.checkParameterIsNotNull(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkParameterIsNotNull(parameters, "it");
            throw null;
        }

        Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        String serviceName = "notification";
        // getSystemService returns a plain Object, hence the cast; the Application must already be
        // resolvable from the scope for the lookup above to succeed.
        notificationManager = (NotificationManager) application.getSystemService(serviceName);
        return notificationManager;
    }
}
