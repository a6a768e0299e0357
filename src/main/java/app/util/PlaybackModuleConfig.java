/*
 * When Koin runs this function on a module, it declares MusicServiceConnection as a singleton
 * built by PlaybackConnectionFactory. It then adds two type bindings to that same definition. The
 * two bind calls come after declareDefinition and act on the BeanDefinition object that was just
 * declared.
 */
package app.util;

import org.koin.dsl.DefinitionBindingKt;

import app.playback.MediaPlaybackConnection;
import app.playback.MusicServiceConnection;
import app.playback.PlaybackConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Registers a single music service connection in the module and also binds it under the media
 * playback connection type and the plain playback connection type.
 */
public final class PlaybackModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final PlaybackModuleConfig INSTANCE = new PlaybackModuleConfig();

    public PlaybackModuleConfig() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        // The module arrives as the lambda receiver; a null module reaches the intrinsic check at
        // the end and throws.
        Module receiver = module;
        if (receiver != null) {
            PlaybackConnectionFactory playbackConnectionFactory = PlaybackConnectionFactory.INSTANCE;
            Kind singleKind = Kind.Single;
            // The definition is keyed by the MusicServiceConnection class and has no qualifier.
            BeanDefinition connectionDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MusicServiceConnection.class));
            connectionDefinition.definition = playbackConnectionFactory;
            // Kind.Single makes Koin create the connection once and return that instance on later
            // lookups, including lookups through the bound types.
            connectionDefinition.kind = singleKind;
            // Default Options are used, so nothing here asks Koin to create the connection at
            // start or to override another definition.
            receiver.declareDefinition(connectionDefinition, new Options());
            DefinitionBindingKt.bind(connectionDefinition, Reflection.getOrCreateKotlinClass(MediaPlaybackConnection.class));
            DefinitionBindingKt.bind(connectionDefinition, Reflection.getOrCreateKotlinClass(PlaybackConnection.class));
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        throw null;
    }
}
