package app.ui.player.songlist;

import audio.app.dialog.actions.DialogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared action that does nothing but reject a null argument.
 */
public final class NoOpConsumer extends Lambda implements Function1<DialogAction, Unit> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(DialogAction obj) {
        if (((DialogAction) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(obj, "it");
        throw null;
    }
}
