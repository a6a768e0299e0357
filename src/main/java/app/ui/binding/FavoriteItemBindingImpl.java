/*
 * Fills a favorite row from its Favorite. setFavorite stores the item and sets dirty bit 2, and
 * invalidateAll and the constructor set bit 4. executeBindings takes and clears the bits under the
 * lock and, when either is set, loads the cover art, writes the count with a plural chosen by
 * type, sets the title through MediaUtilsKt and shows or hides the type label. Each of these views
 * is rewritten on every pass, so a recycled row keeps none of its old content except the title
 * when the favorite is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.model.Favorite;
import app.util.MediaUtilsKt;

import com.lorsalix.audioplayer.R;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Binds a Favorite: the art id and texts depend on favorite.type.
 */
public class FavoriteItemBindingImpl extends FavoriteItemBinding {

    /**
     * Puts the container, divider and details views in binding slots 5, 6 and 7 so the constructor
     * can cast them by index.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.container, 5);
        VIEW_IDS.put(R.id.view3, 6);
        VIEW_IDS.put(R.id.show_details, 7);
    }

    /**
     * The layout's outermost view, bindings[0], kept here rather than in the base class.
     */
    public final ConstraintLayout root;

    public long dirtyFlags = -1L;

    public FavoriteItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_IDS));
    }

    // bindings holds the layout's views by binding index
    private FavoriteItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {

        super(
                bindingComponent,
                view,
                0,
                (LinearLayout) bindings[5],
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (LinearLayout) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[6]);

        this.cover.setTag(null);
        this.countText.setTag(null);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.titleText.setTag(null);
        this.typeText.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        final Favorite favorite = super.favorite;

        long albumArtSource = 0L;

        String sourceType = null;

        int albumCount = 0;

        String typeString = null;

        // Mask 6 is bits 2 and 4, that is, setFavorite or invalidateAll.
        if ((dirtyFlags & 6L) != 0L) {
            if (favorite != null) {

                sourceType = favorite.type;

                // For the Artist, Folder and Favorite types the art is looked up by albumId,
                // otherwise by the favorite's own id. For example, a type of Album with id 12
                // loads art for 12.
                final boolean artFromAlbumId = new HashSet<String>(Arrays.asList("Artist", "Folder", "Favorite")).contains(favorite.type);

                albumArtSource = artFromAlbumId ? favorite.albumId : favorite.id;
                albumCount = favorite.count;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {

            // With a null favorite the source stays 0, so art is loaded for id 0.
            MediaUtilsKt.loadAlbumArt(this.cover, albumArtSource, false);

            // text view set text
            final TextView target = this.countText;

            // Artist favorites count albums, and every other type, null included, counts songs. A
            // count of 1 picks the singular form and is formatted into it.
            final int resourceId =
                    "Artist".equals(sourceType) ?
                            R.plurals.number_of_albums :
                            R.plurals.number_of_songs;

            target.setText(
                    target.getResources().getQuantityString(resourceId, albumCount, albumCount));

            // A null favorite, as on a bind before setFavorite, leaves the first line as it is.
            if (favorite != null) MediaUtilsKt.setFavoriteText(this.titleText, favorite);

            // text view set text
            final TextView target2 = this.typeText;

            // Shown again for a known type, as a reused row may have hidden it. A null favorite gives
            // no type and takes the default.
            target2.setVisibility(View.VISIBLE);
            // An unknown or missing type hides the label and empties it. For example, the Favorite
            // type gives GONE and an empty text.
            switch (sourceType == null ? "" : sourceType) {

                case "Artist":

                    typeString = target2.getContext().getString(R.string.artist);

                    break;

                case "Folder":

                    typeString = target2.getContext().getString(R.string.folders);

                    break;

                case "Album":

                    typeString = target2.getContext().getString(R.string.albums);

                    break;

                default:

                    target2.setVisibility(View.GONE);
                    typeString = "";
            }

            target2.setText(typeString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFavorite(Favorite favorite) {
        super.favorite = favorite;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }

}
