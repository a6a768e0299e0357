/*
 * Binds a Song to a list row. setSong stores the song, sets a dirty bit and requests a rebind;
 * executeBindings later copies the title, artist and album into the text views and loads album art
 * by album id. Dirty bits are read and cleared under the object's lock, so a change made during a
 * bind is kept for the next pass. The constructor and invalidateAll set the initial-bind bit, so a
 * first pass runs even before any song is set.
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

public class SongItemBindingImpl extends SongItemBinding  {

    /**
     * Gives views that have no binding expressions their slots, 5 to 7, in the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textViewContainer, 5);
        sViewsWithIds.put(R.id.sep, 6);
        sViewsWithIds.put(R.id.item_menu, 7);
    }
    // variables
    public long mDirtyFlags = -1L;

    public SongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an 8-slot array, which the private constructor
        // casts slot by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private SongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[3], (RelativeLayout) bindings[0], (ImageView) bindings[1], (ImageButton) bindings[7], (TextView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[2]);
        this.albumText.setTag(null);
        this.subtitleText.setTag(null);
        this.itemLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setIndex(Integer index) {
        // No dirty bit is set here, so a new index by itself queues no rebind.
        this.mIndex = index;
    }

    @Override
    public void setSong(Song song) {
        this.mSong = song;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String songtitle;
        String songAlbum = null;
        String songArtist;
        long songAlbumId;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Song song = this.mSong;
        // 0x5 keeps the song bit and the initial-bind bit; for example, dirtyFlags 0x4 with no
        // song still gives changed 4, so the views are set.
        long changed = dirtyFlags & 0x5L;

        // With a null song, the else branch leaves the texts null and the album id 0, so the views
        // are cleared instead of keeping an earlier row's values.
        if (changed != 0 && song != null) {
            songtitle = song.title;
            songAlbumId = song.albumId;
            songArtist = song.artist;
            songAlbum = song.album;
        } else {
            songAlbumId = 0;
            songtitle = null;
            songArtist = null;
        }
        if (changed != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumText, songAlbum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, songArtist);
            // Album art is requested on every bind that passes the check, with id 0 when there is
            // no song.
            MediaUtilsKt.loadAlbumArt(this.thumbnail, songAlbumId, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, songtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): song
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
