/*
 * Binds an Artist to a list row: the artist name, album art chosen by the artist's albumId, and a
 * summary that joins the album and song counts. Bit 1 marks a new item from setItem and bit 2 a
 * full invalidate. setItem only marks and schedules; executeBindings takes and clears the bits
 * under the lock before writing the three views.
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

import app.data.model.Artist;
import app.util.MediaUtilsKt;

import com.lorsalix.audioplayer.R;

public class ArtistItemBindingImpl extends ArtistItemBinding {

    /**
     * R.id.container and R.id.show_details have no expressions and take slots 4 and 5; slots 0 to
     * 3 are tagged views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.container, 4);
        VIEW_IDS.put(R.id.show_details, 5);
    }

    // views

    public final ConstraintLayout root;

    public final TextView summaryText;

    /**
     * Starts with every bit set until the constructor narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public ArtistItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
    }

    // bindings holds the layout's views by binding index
    private ArtistItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {

        // The base arguments, in order: the container from slot 4, the album art from slot 1,
        // show_details from slot 5 and the subtitle text from slot 2.
        super(
                bindingComponent,
                view,
                0,
                (LinearLayout) bindings[4],
                (ImageView) bindings[1],
                (LinearLayout) bindings[5],
                (TextView) bindings[2]);

        this.albumArt.setTag(null);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);

        this.subtitleText.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 2 forces the first pass even before setItem.
            dirtyFlags = 2L;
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

        final Artist item = super.item;

        long albumArtSource = 0L;

        String summaryTextString = null;
        String subtitleTextString = null;

        // A null item keeps both counts at 0, the name null and the art id 0.
        if ((dirtyFlags & 3L) != 0L) {

            int songCount = 0;
            int albumCount = 0;

            if (item != null) {

                albumArtSource = item.albumId;

                subtitleTextString = item.name;

                songCount = item.songCount;
                albumCount = item.albumCount;
            }

            // computed

            this.summaryText.getResources().getQuantityString(R.plurals.number_of_songs, songCount, songCount);

            final String songsText =
                    this.summaryText.getResources().getQuantityString(R.plurals.number_of_songs, songCount, songCount);

            this.summaryText.getResources().getQuantityString(R.plurals.number_of_albums, albumCount, albumCount);

            // Albums come first. For 2 albums and 15 songs, the text is the number_of_albums form
            // for 2, then ", ", then the number_of_songs form for 15.
            summaryTextString =
                    this.summaryText.getResources().getQuantityString(R.plurals.number_of_albums, albumCount, albumCount) +
                    ", " +
                    songsText;
        }

        if ((dirtyFlags & 3L) != 0L) {

            MediaUtilsKt.loadAlbumArt(this.albumArt, albumArtSource, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summaryTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
    public void setItem(final Artist item) {
        super.item = item;
        synchronized (this) {
            // ORs in bit 1 so a pending full invalidate is not lost.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // There are no observed fields, so this has nothing to react to.
        return false;
    }

}
