/*
 * Binds one Album to a row on an artist's detail screen: cover, title, artist, and a song count
 * that falls back to the unknown string when the size is zero. Bits 0x1 (setAlbum) and 0x2 (full
 * invalidate) start a pass. Bits 0x4 and 0x8 are then added to the local copy only, recording
 * whether the count comes from the number or from the resource. setAlbum only marks and schedules;
 * executeBindings takes and clears the stored bits under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

import app.util.MediaUtilsKt;
import app.data.model.Album;

public class ArtistDetailItemBindingImpl extends ArtistDetailItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.info takes slot 5, after the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.info, 5);
    }
    /**
     * These views are held here rather than in the base, which keeps only the cover image.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;

    public ArtistDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ArtistDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5's info layout is passed to the base, which does not store it.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[5]);
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        root.setTag(com.lorsalix.audioplayer.R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 forces the first pass even before an album is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlbum(Album album) {
        this.mAlbum = album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int numAlbumSongs = 0;
        boolean albumSongsEmpty = false;
        Album album = this.mAlbum;
        long albumId = 0L;
        String albumArtist = null;
        String albumTitle = null;
        String numAlbumSongsString = null;
        String countValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null album leaves size 0, id 0 and null texts, so the count shows the unknown
                // string.
                if (album != null) {
                    // read album.size
                    numAlbumSongs = album.size;
                    // read album.title
                    albumTitle = album.title;
                    // read album.id
                    albumId = album.id;
                    // read album.albumArtist
                    albumArtist = album.albumArtist;
                }

            // read album.size == 0
            albumSongsEmpty = numAlbumSongs == 0;
            // This already sits inside a 0x3 check, so the test always holds and one of 0x4 or 0x8
            // is added whenever the block runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(albumSongsEmpty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The number becomes text only on the non-empty branch; a size of 7 gives "7".
        if ((dirtyFlags & 0x4L) != 0) {
                // read String.valueOf(album.size)
                numAlbumSongsString = String.valueOf(numAlbumSongs);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read album.size == 0 ? @string/unknown : String.valueOf(album.size)
                countValue = albumSongsEmpty ? this.countText.getResources().getString(com.lorsalix.audioplayer.R.string.unknown) : numAlbumSongsString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together whenever 0x1 or 0x2 was set.
            MediaUtilsKt.loadAlbumArt(this.coverImage, albumId, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, albumTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, albumArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): null
        flag 2 (0x4L): album.size == 0 ? @string/unknown : String.valueOf(album.size) (false)
        flag 3 (0x8L): album.size == 0 ? @string/unknown : String.valueOf(album.size) (true)
    flag mapping end*/
}
