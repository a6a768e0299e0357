package app.favorite.ui;

import app.common.ui.alert.model.ButtonModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the song sort order chosen by kind, marks the button as selected and reloads the songs:
 * 0 title, 1 title descending, 2 album, 3 artist, 4 longest first, 5 year, 6 last added first.
 */
public final class SortClickHandler extends Lambda<Unit> implements Function1<ButtonModel, Unit> {
    /**
     * Indexed by kind, so kind must be 0 to 6; each entry is stored as the ORDER BY text of
     * song_sort_order.
     */
    private static final String[] ORDERS = {"title", "title DESC", "album", "artist", "duration DESC", "year",
            "date_added DESC"};
    public final int kind;
    public final SongFragment fragment;

    public SortClickHandler(int kind, SongFragment fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ButtonModel option) {
        option.highlighted = true;
        // apply() updates the preferences in memory at once, before getSongs() reloads with the
        // new order.
        fragment.getPreferences().sharedPreferences.edit().putString("song_sort_order", ORDERS[kind]).apply();
        fragment.getSortViewModel().getSongs();
        return Unit.INSTANCE;
    }
}
