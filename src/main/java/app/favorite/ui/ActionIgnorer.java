/*
 * Button callback that does nothing: invoke accepts a ButtonModel, ignores it and returns Unit, so
 * the shared INSTANCE can be reused wherever a no-op action is needed.
 */
package app.favorite.ui;

import app.common.ui.alert.model.ButtonModel;

public final class ActionIgnorer extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ButtonModel, kotlin.Unit> {
    public static final ActionIgnorer INSTANCE = new ActionIgnorer();

    public ActionIgnorer() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(ButtonModel o) {
        // ignore the action
        return kotlin.Unit.INSTANCE;
    }
}
