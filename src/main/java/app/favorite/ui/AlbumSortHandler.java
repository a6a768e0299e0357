/*
 * Handles one sort-option button in the album list: one Function1 class serves five options, and
 * the kind fixed at construction picks the string written under "album_sort_order". On invoke, the
 * button model is marked highlighted and the string is saved through the owner fragment's
 * preferences. AlbumsFragment.reload is called only after that save. The owner must be an
 * AlbumsFragment, because every case casts it.
 */
package app.favorite.ui;

import android.content.SharedPreferences;

import app.favorite.ui.AlbumsFragment;
import app.ui.player.songlist.BaseSongListFragment;
import app.common.ui.alert.model.ButtonModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Stores the album sort order chosen by kind, marks the button as selected and reloads the list.
public final class AlbumSortHandler extends Lambda<Unit> implements Function1<ButtonModel, Unit> {
    /**
     * Selects the branch in invoke: 0 "album", 1 "album DESC", 2 "minyear DESC", 3 "artist", 4
     * "numsongs"; any other value throws when invoked.
     */
    public final int kind;
    /**
     * Held as Object and cast to AlbumsFragment on each call, so an owner of another type fails
     * with ClassCastException only at invoke time.
     */
    public final java.lang.Object owner;

    public AlbumSortHandler(int kind, java.lang.Object owner) {
        // Arity 1 matches the single ButtonModel argument of Function1.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(ButtonModel option) {

        // Each case repeats the same four steps and differs only in the stored string, so a new
        // option needs a new case here and a new kind value passed to the constructor.
        switch (this.kind) {
            case 0:
                ButtonModel buttonModel = (ButtonModel)option;
                // A null option fails the Kotlin parameter check, which throws before the button,
                // preferences or list are touched.
                if (buttonModel == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel, "it");
                    throw null;
                }

                buttonModel.highlighted = true;

                BaseSongListFragment albumsFragment = (AlbumsFragment)this.owner;
                int request_code = AlbumsFragment.requestCode;
                SharedPreferences.Editor editor = albumsFragment.getPreferences().sharedPreferences.edit();
                // Example: kind 0 stores "album"; the value is written as a plain string with no
                // validation.
                editor.putString("album_sort_order", "album");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the new value is already readable from these preferences when
                // reload runs on the next line.
                editor.apply();
                AlbumsFragment.reload((AlbumsFragment)this.owner);

                return Unit.INSTANCE;
            case 1:
                ButtonModel buttonModel2 = (ButtonModel)option;
                if (buttonModel2 == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel2, "it");
                    throw null;
                }

                buttonModel2.highlighted = true;

                BaseSongListFragment albumsFragment2 = (AlbumsFragment)this.owner;
                int request_code2 = AlbumsFragment.requestCode;
                SharedPreferences.Editor editor2 = albumsFragment2.getPreferences().sharedPreferences.edit();
                editor2.putString("album_sort_order","album DESC");
                editor2.apply();
                AlbumsFragment.reload((AlbumsFragment)this.owner);

                return Unit.INSTANCE;
            case 2:
                ButtonModel buttonModel3 = (ButtonModel)option;
                if (buttonModel3 == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel3, "it");
                    throw null;
                }

                buttonModel3.highlighted = true;

                BaseSongListFragment albumsFragment3 = (AlbumsFragment)this.owner;
                int request_code3 = AlbumsFragment.requestCode;
                SharedPreferences.Editor editor3 = albumsFragment3.getPreferences().sharedPreferences.edit();
                editor3.putString("album_sort_order","minyear DESC");
                editor3.apply();
                AlbumsFragment.reload((AlbumsFragment)this.owner);

                return Unit.INSTANCE;
            case 3:
                ButtonModel buttonModel4 = (ButtonModel)option;
                if (buttonModel4 == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel4, "it");
                    throw null;
                }

                buttonModel4.highlighted = true;

                BaseSongListFragment albumsFragment4 = (AlbumsFragment)this.owner;
                int request_code4 = AlbumsFragment.requestCode;
                SharedPreferences.Editor editor4 = albumsFragment4.getPreferences().sharedPreferences.edit();
                editor4.putString("album_sort_order", "artist");
                editor4.apply();
                AlbumsFragment.reload((AlbumsFragment)this.owner);

                return Unit.INSTANCE;
            case 4:
                ButtonModel buttonModel5 = (ButtonModel)option;
                if (buttonModel5 == null) {
                    Intrinsics.checkParameterIsNotNull(buttonModel5, "it");
                    throw null;
                }

                buttonModel5.highlighted = true;

                BaseSongListFragment albumsFragment5 = (AlbumsFragment)this.owner;
                int request_code5 = AlbumsFragment.requestCode;
                SharedPreferences.Editor editor5 = albumsFragment5.getPreferences().sharedPreferences.edit();
                editor5.putString("album_sort_order","numsongs");
                editor5.apply();
                AlbumsFragment.reload((AlbumsFragment)this.owner);

                return Unit.INSTANCE;
            // Kinds outside 0 to 4 reach throw null, which raises NullPointerException.
            default:
                throw null;
        }
    }
}
