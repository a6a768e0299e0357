/*
 * Handles one sort-option button in the artist list, built like the album sort handler but writing
 * under "artist_sort_order" and reloading through ArtistFragment. Each invoke highlights the
 * chosen button and saves the order string in the owner fragment's preferences. Only then does it
 * reload, so the list is rebuilt after the new order is stored. The owner must be an
 * ArtistFragment, because every case casts it.
 */
package app.favorite.ui;

import android.content.SharedPreferences;

import app.favorite.ui.ArtistFragment;
import app.ui.player.songlist.BaseSongListFragment;
import app.common.ui.alert.model.ButtonModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Stores the artist sort order chosen by kind, marks the button as selected and reloads the list.
public final class ArtistSortHandler extends Lambda<Unit> implements Function1<ButtonModel, Unit> {
    /**
     * kind picks the stored order: 0 artist ascending, 1 artist descending, 2 "number_of_tracks", 3
     * "number_of_albums".
     */
    public final int kind;
    /**
     * Held as Object; an owner that is not an ArtistFragment fails with ClassCastException only
     * when invoke runs.
     */
    public final java.lang.Object owner;

    public ArtistSortHandler(int kind, java.lang.Object owner) {
        // Arity 1 for the one ButtonModel argument.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every case checks the option for null, marks the button selected, then persists the order
     * and reloads the list.
     */
    @Override
    public final Unit invoke(ButtonModel option) {

        // Cases differ only in the stored string, so a new order needs a new case and a matching
        // kind value.
        switch (this.kind) {
            case 0:
                ButtonModel buttonModel = (ButtonModel)option;
                // A null option fails the Kotlin check, so nothing is highlighted or stored.
                if (buttonModel == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel, "it");
                    throw null;
                }

                // Setting the flag marks only this button model; no other option is cleared here.
                buttonModel.highlighted = true;

                BaseSongListFragment artistFragment = (ArtistFragment)this.owner;
                int request_code = ArtistFragment.requestCode;
                SharedPreferences.Editor editor = artistFragment.getPreferences().sharedPreferences.edit();
                // Example: kind 0 stores "artist" and kind 1 "artist DESC"; the strings are stored
                // verbatim.
                editor.putString("artist_sort_order", "artist");
                // apply changes the in-memory preferences immediately and writes to disk later, so
                // the new order is already readable from these preferences when the reload below
                // runs.
                editor.apply();
                ArtistFragment.reload((ArtistFragment)this.owner);

                return Unit.INSTANCE;
            case 1:
                ButtonModel buttonModel2 = (ButtonModel)option;
                if (buttonModel2 == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel2, "it");
                    throw null;
                }

                buttonModel2.highlighted = true;

                BaseSongListFragment artistFragment2 = (ArtistFragment)this.owner;
                int request_code2 = ArtistFragment.requestCode;
                SharedPreferences.Editor editor2 = artistFragment2.getPreferences().sharedPreferences.edit();
                editor2.putString("artist_sort_order","artist DESC");
                editor2.apply();
                ArtistFragment.reload((ArtistFragment)this.owner);

                return Unit.INSTANCE;
            case 2:
                ButtonModel buttonModel3 = (ButtonModel)option;
                if (buttonModel3 == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel3, "it");
                    throw null;
                }

                buttonModel3.highlighted = true;

                BaseSongListFragment artistFragment3 = (ArtistFragment)this.owner;
                int request_code3 = ArtistFragment.requestCode;
                SharedPreferences.Editor editor3 = artistFragment3.getPreferences().sharedPreferences.edit();
                editor3.putString("artist_sort_order","number_of_tracks");
                editor3.apply();
                ArtistFragment.reload((ArtistFragment)this.owner);

                return Unit.INSTANCE;
            case 3:
                ButtonModel buttonModel4 = (ButtonModel)option;
                if (buttonModel4 == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel4, "it");
                    throw null;
                }

                buttonModel4.highlighted = true;

                BaseSongListFragment artistFragment4 = (ArtistFragment)this.owner;
                int request_code4 = ArtistFragment.requestCode;
                SharedPreferences.Editor editor4 = artistFragment4.getPreferences().sharedPreferences.edit();
                editor4.putString("artist_sort_order","number_of_albums");
                editor4.apply();
                ArtistFragment.reload((ArtistFragment)this.owner);

                return Unit.INSTANCE;
            // Kinds other than 0 to 3 throw NullPointerException from throw null.
            default:
                throw null;
        }
    }
}
