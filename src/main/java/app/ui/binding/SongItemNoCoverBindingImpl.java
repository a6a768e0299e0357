/*
 * Binds one song row from its Song. setSong stores the song, sets dirty bit 0x1 and requests a
 * rebind. executeBindings writes the album, artist, formatted duration, track number and album art
 * into the views. setPosition only stores its value, so it changes no view. The constructor maps
 * ten view slots, keeps slot 0 as rootLayout, tags the root with this binding and sets bit 0x4 for
 * a full first bind. The flags are read and cleared together under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

import app.util.MediaUtilsKt;
import app.data.model.Song;

public class SongItemNoCoverBindingImpl extends SongItemNoCoverBinding  {

    /**
     * Views located by id fill slots 6 to 9 of the ten-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewContainer, 6);
        sViewsWithIds.put(R.id.sep, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.item_menu, 9);
    }
    /**
     * Slot 0, the row's root layout, is held here because the base class has no field for it.
     */
    public final RelativeLayout rootLayout;

    public SongItemNoCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SongItemNoCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its parameter expects. Reordering the arguments either
        // swaps views or throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (View) bindings[8], (ImageView) bindings[2], (ImageButton) bindings[9], (TextView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        this.positionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setSong(Song song) {
        this.mSong = song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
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
        String songRelativeString = null;
        String songAlbum = null;
        long songAlbumId = 0L;
        String songAlbumArtist = null;
        int songTrackNumber = 0;
        int songTrackNumberUnboxed = 0;
        Song song = this.mSong;

        // 0x5 covers a new song (0x1) and a full rebind (0x4); bit 0x2 is not used.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null song leaves every text null, the album id 0 and the track number 0, so
                // the position shows "-".
                if (song != null) {
                    // read song.relativeString
                    songRelativeString = app.util.ArtworkLoader.INSTANCE.format(song.duration);
                    // read song.albumId
                    songAlbumId = song.albumId;
                    // read song.trackNumber
                    songTrackNumber = song.trackNum;
                    // read song.albumArtist
                    songAlbumArtist = song.artist;
                    // read song.album
                    songAlbum = song.album;
                }


                songTrackNumberUnboxed = ViewDataBinding.safeUnbox(songTrackNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText shows the album name and artistText the song's artist.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, songAlbum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, songAlbumArtist);
            MediaUtilsKt.loadAlbumArt(this.coverImage, songAlbumId, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, songRelativeString);
            // a zero track number is shown as "-"
            this.positionText.setText(songTrackNumberUnboxed != 0 ? String.valueOf(songTrackNumberUnboxed) : "-");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): song
        flag 2 (0x4L): null
    flag mapping end*/
}
