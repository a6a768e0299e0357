package app.favorite.ui;

import app.data.model.Favorite;
import audio.app.ui.adapters.FavoriteAdapter;

import java.util.List;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;

/**
 * Replaces the favorites shown by the fragment's adapter with each emitted list.
 */
public final class FavoriteListConsumer extends j implements l<List<? extends Favorite>, t.j> {
    public final FavoriteFragment fragment;

    public FavoriteListConsumer(FavoriteFragment favoriteFragment) {
        super(1);
        this.fragment = favoriteFragment;
    }

    @Override
    public Object e(Object obj) {
        List list = (List) obj;
        FavoriteAdapter favoriteAdapter = fragment.favoriteAdapter;
        if (favoriteAdapter == null) {
            i.f("favoriteAdapter");
            throw null;
        }
        i.b(list, "it");
        // The adapter gets a new list built from the emitted one rather than the emitted instance
        // itself.
        favoriteAdapter.favorites = t.k.c.j(list);
        // Whole-list refresh; there is no diffing, so every emission redraws all rows.
        favoriteAdapter.a_4.b();
        return t.j.a;
    }
}
