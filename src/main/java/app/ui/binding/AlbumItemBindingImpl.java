/*
 * Writes an Album's cover, title and artist into one grid cell. Bit 0x1 marks a new album from
 * setAlbum and bit 0x2 a full invalidate. setAlbum only marks and schedules; executeBindings takes
 * and clears the bits under the lock, then pushes all three values whenever either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

import app.util.MediaUtilsKt;
import app.data.model.Album;

/**
 * Binds one cell of the album grid: cover, title and artist. The root is the cell AlbumAdapter
 * sizes; the info block under the cover takes the clicks.
 */
public class AlbumItemBindingImpl extends AlbumItemBinding  {

    /**
     * Only R.id.info has no binding expression. It gets slot 4, after the four tagged views in
     * slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info, 4);
    }

    public AlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[2]);
        this.container.setTag(null);
        this.cover.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x2 so the first pass runs even if setAlbum is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // ORs in 0x1 so a pending full invalidate is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Album album = this.mAlbum;
        long albumId = 0L;
        String albumTitle = null;
        String albumArtist = null;

        // With no album the defaults stand: id 0 goes to loadAlbumArt and both texts are set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (album != null) {
                    albumId = album.id;
                    albumTitle = album.title;
                    albumArtist = album.albumArtist;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MediaUtilsKt.loadAlbumArt(this.cover, albumId, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, albumTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, albumArtist);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): null
    flag mapping end*/
}
