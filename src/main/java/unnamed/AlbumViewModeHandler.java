package unnamed;

import app.favorite.ui.AlbumsFragment;
import app.util.button.ButtonModel;
import t.n.c.i;

// Sets the album view mode chosen by kind and reloads the list.
public final class AlbumViewModeHandler extends t.n.c.j implements t.n.b.l<ButtonModel, t.j> {
    /**
     * kind 1, 2 and 3 set viewMode to 3, 4 and 5 before reloading. kind 0 leaves viewMode as it is
     * and only reloads.
     */
    public final int kind;
    public final java.lang.Object owner;

    public AlbumViewModeHandler(int kind, java.lang.Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * None of these branches change the button's selected flag, unlike the sort handlers.
     */
    @Override
    public final java.lang.Object e(java.lang.Object option) {

        int kind = this.kind;
        if (kind == 0) {
            ButtonModel it = (ButtonModel) option;
            if (it == null) {
                i.e("it");
                throw null;
            }

            AlbumsFragment.reload((AlbumsFragment) this.owner);

            return t.j.a;
        } else if (kind == 1) {
            if ((ButtonModel) option == null) {
                i.e("it");
                throw null;
            }

            ((AlbumsFragment) this.owner).viewMode = 3;
            AlbumsFragment.reload((AlbumsFragment) this.owner);

            return t.j.a;
        } else if (kind == 2) {
            if ((ButtonModel) option == null) {
                i.e("it");
                throw null;
            }

            ((AlbumsFragment) this.owner).viewMode = 4;
            AlbumsFragment.reload((AlbumsFragment) this.owner);

            return t.j.a;
        } else if (kind == 3) {
            if ((ButtonModel) option == null) {
                i.e("it");
                throw null;
            }

            ((AlbumsFragment) this.owner).viewMode = 5;
            AlbumsFragment.reload((AlbumsFragment) this.owner);

            return t.j.a;
        } else {
            // Any kind outside 0..3 throws.
            throw null;
        }
    }
}
