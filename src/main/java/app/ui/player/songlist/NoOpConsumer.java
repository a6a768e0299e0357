/*
 * Button action that does nothing except reject a null ButtonModel. The shared INSTANCE serves
 * where a dialog button needs a handler but no effect.
 */
package app.ui.player.songlist;

import app.common.ui.alert.model.ButtonModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpConsumer extends Lambda<Unit> implements Function1<ButtonModel, Unit> {
    /**
     * The class holds no state, so this one instance can serve every caller.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(ButtonModel obj) {
        if (((ButtonModel) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(obj, "it");
        throw null;
    }
}
