package app.favorite.ui;

import app.audio.player.dialog.model.ButtonModel;

/**
 * Shared no-op button callback. It holds no state, so one instance serves every caller.
 */
public final class ActionIgnorer extends t.n.c.j implements t.n.b.l<ButtonModel, t.j> {
    public static final ActionIgnorer INSTANCE = new ActionIgnorer();

    public ActionIgnorer() {
        super(1);
    }

    @Override
    public Object e(Object o) {
        // ignore the action
        return t.j.a;
    }
}
