/*
 * Handles one view-mode button in the album list: the kind given at construction picks a number
 * written to the owner fragment's viewMode field, and AlbumsFragment.reload then redraws the list.
 * Unlike the sort handlers, this handler persists nothing and does not highlight the button; the
 * option is only checked for null.
 */
package app.favorite.ui;

import app.favorite.ui.AlbumsFragment;
import app.common.ui.alert.model.ButtonModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Sets the album view mode chosen by kind and reloads the list.
public final class AlbumViewModeHandler extends Lambda<Unit> implements Function1<ButtonModel, Unit> {
    /**
     * kind 0, 1, 2 and 3 set viewMode to 2, 3, 4 and 5 before reloading.
     */
    public final int kind;
    /**
     * Must be an AlbumsFragment, since each branch casts it.
     */
    public final java.lang.Object owner;

    public AlbumViewModeHandler(int kind, java.lang.Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * A null option fails the Kotlin check and throws before viewMode changes, so the list keeps
     * its current mode.
     */
    @Override
    public final Unit invoke(ButtonModel option) {

        int kind = this.kind;
        if (kind == 0) {
            ButtonModel it = (ButtonModel) option;
            if (it == null) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                throw null;
            }

            ((AlbumsFragment) this.owner).viewMode = 2;
            AlbumsFragment.reload((AlbumsFragment) this.owner);

            return Unit.INSTANCE;
        } else if (kind == 1) {
            if ((ButtonModel) option == null) {
                Intrinsics.checkParameterIsNotNull(option, "it");
                throw null;
            }

            ((AlbumsFragment) this.owner).viewMode = 3;
            AlbumsFragment.reload((AlbumsFragment) this.owner);

            return Unit.INSTANCE;
        } else if (kind == 2) {
            if ((ButtonModel) option == null) {
                Intrinsics.checkParameterIsNotNull(option, "it");
                throw null;
            }

            ((AlbumsFragment) this.owner).viewMode = 4;
            AlbumsFragment.reload((AlbumsFragment) this.owner);

            return Unit.INSTANCE;
        } else if (kind == 3) {
            if ((ButtonModel) option == null) {
                Intrinsics.checkParameterIsNotNull(option, "it");
                throw null;
            }

            ((AlbumsFragment) this.owner).viewMode = 5;
            AlbumsFragment.reload((AlbumsFragment) this.owner);

            return Unit.INSTANCE;
        } else {
            // Any kind outside 0 to 3 throws NullPointerException via throw null, leaving viewMode
            // unchanged.
            throw null;
        }
    }
}
