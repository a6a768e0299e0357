/*
 * Declares two Singles through RepositoryModuleConfig.single, each built by a PlaybackFactory and
 * bound to a second type. The controller's factory resolves PlayerControls, which the bind makes
 * the same AudioPlayer instance. It also resolves the SongRepository that the repository module
 * declares, so both modules must be loaded into one container for the controller to be built.
 */
package app.music.player.data;

import android.app.Application;

import org.koin.dsl.DefinitionBindingKt;

import app.data.repository.SongRepository;
import app.music.player.repository.RepositoryModuleConfig;
import app.player.AudioPlayer;
import app.player.PlayerControls;
import app.service.playback.MediaSessionUiController;
import app.service.playback.UiController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Registers the playback singles: the audio player (also bound as PlayerControls) and the media
 * session controller that drives it (also bound as UiController).
 */
public final class DataModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final DataModuleConfig INSTANCE = new DataModuleConfig();

    public DataModuleConfig() {
        super(1);
    }

    static final class PlaybackFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
        /**
         * 0 builds the AudioPlayer; any other value builds the media session controller.
         */
        private final int variant;

        PlaybackFactory(int variant) {
            super(2);
            this.variant = variant;
        }

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Scope scope, DefinitionParameters parameters) {
            // The Application is fetched for both variants, so the container must hold one even
            // when only the player is built.
            Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            if (variant == 0) {
                return new AudioPlayer(application);
            }
            // PlayerControls is looked up by its bound type, so the controller drives the same
            // AudioPlayer single rather than a new player.
            return new MediaSessionUiController(application,
                    (PlayerControls) scope.get(Reflection.getOrCreateKotlinClass(PlayerControls.class), null, null),
                    (SongRepository) scope.get(Reflection.getOrCreateKotlinClass(SongRepository.class), null, null));
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        Module receiver = module;
        if (receiver != null) {
            DefinitionBindingKt.bind(RepositoryModuleConfig.single(receiver, AudioPlayer.class, new PlaybackFactory(0)), Reflection.getOrCreateKotlinClass(PlayerControls.class));
            // Binding UiController lets code ask for the interface and get this one controller.
            DefinitionBindingKt.bind(RepositoryModuleConfig.single(receiver, MediaSessionUiController.class, new PlaybackFactory(1)), Reflection.getOrCreateKotlinClass(UiController.class));
            return Unit.INSTANCE;
        }
        // A null module fails Kotlin's parameter null check, which throws before the throw below.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        throw null;
    }
}
