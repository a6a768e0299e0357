package app.ui.player.songlist;

import audio.app.dialog.actions.DialogAction;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;

/**
 * Shared action that does nothing but reject a null argument.
 */
public final class NoOpConsumer extends j implements l<DialogAction, t.j> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
        super(1);
    }

    @Override
    public Object e(Object obj) {
        if (((DialogAction) obj) != null) {
            return t.j.a;
        }
        i.e("it");
        throw null;
    }
}
