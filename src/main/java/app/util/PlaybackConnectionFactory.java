/*
 * Builds the playback connection that Koin hands out. It reads the Context from the given scope
 * and makes a ComponentName for MusicPlayerService from it. It then builds a
 * MusicServiceConnection from a Context and that component. The shared INSTANCE is the function
 * that PlaybackModuleConfig stores as the connection's definition.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;

import com.lorsalix.audioplayer.playback.services.MusicPlayerService;

import app.playback.MusicServiceConnection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PlaybackConnectionFactory extends Lambda<MusicServiceConnection> implements Function2<Scope, DefinitionParameters, MusicServiceConnection> {
    public static final PlaybackConnectionFactory INSTANCE = new PlaybackConnectionFactory();

    public PlaybackConnectionFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public MusicServiceConnection invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or null parameters is rejected by the Kotlin intrinsic check, which throws
        // before the following throw null is reached.
        if (scope == null) {
            Intrinsics.checkParameterIsNotNull(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            // The lookup has no qualifier and no parameters, so it resolves the default Context
            // definition and fails if no loaded module declares one.
            Context applicationContext = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            // The component names the service class inside the application package of the resolved
            // context.
            ComponentName componentName = new ComponentName(applicationContext, MusicPlayerService.class);
            Context applicationContext2 = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            return new MusicServiceConnection(applicationContext2, componentName);
        } else {
            Intrinsics.checkParameterIsNotNull(parameters, "it");
            throw null;
        }
    }
}
