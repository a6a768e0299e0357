/*
 * Creates the MediaNotifierImpl for the dependency container from the Application and the
 * NotificationManager, both resolved from the same scope. Resolving the manager runs
 * NotificationManagerDef, and because this definition is declared single, the notifier and the
 * manager it receives are built only once.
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

public final class NotificationServiceDef extends Lambda<MediaNotifierImpl> implements Function2<Scope, DefinitionParameters, MediaNotifierImpl> {

    public static final NotificationServiceDef INSTANCE = new NotificationServiceDef();

    public NotificationServiceDef() {
        super(2);
    }

    @Override
    public MediaNotifierImpl invoke(Scope scope, DefinitionParameters parameters) {
        MediaNotifierImpl mediaNotifierImpl;

        if (scope == null) {
            Intrinsics.checkParameterIsNotNull(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkParameterIsNotNull(parameters, "it");
            throw null;
        }

        // Both lookups must succeed before the constructor runs; the Application is resolved
        // first, then the manager.
        mediaNotifierImpl = new MediaNotifierImpl((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                (NotificationManager) scope.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null));
        return mediaNotifierImpl;
    }
}
