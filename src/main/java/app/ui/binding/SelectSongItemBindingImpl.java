/*
 * Fills one selectable song row from its Song. setSong stores the song, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies the album, artist, title, album art and excluded
 * state into the views. The constructor maps the layout's views into a seven-slot array, tags the
 * root with this binding and sets 0x2 so the first pass binds everything. The dirty flags are read
 * and cleared together under the object's lock, so a setSong that races a bind leaves its bit set
 * for the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

import app.util.MediaUtilsKt;
import app.data.model.Song;

public class SelectSongItemBindingImpl extends SelectSongItemBinding  {

    /**
     * Views located by id rather than by binding tag; mapBindings puts listViewTextContainer into
     * slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.listViewTextContainer, 6);
    }
    // variables
    public long mDirtyFlags = -1L;

    public SelectSongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private SelectSongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects, so the slot order here
        // must match the mapped layout or the casts fail.
        super(bindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[3], (RelativeLayout) bindings[0], (ImageView) bindings[1], (LinearLayout) bindings[6], (CheckBox) bindings[5], (TextView) bindings[2]);
        this.albumText.setTag(null);
        this.subtitleText.setTag(null);
        this.itemLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.selectCheckBox.setTag(null);
        this.titleText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSong(Song song) {
        this.song = song;
        synchronized (this) {
            // OR keeps a pending 0x2, so a full bind that is still waiting is not lost.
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
        boolean songIsExcluded;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Song song = this.song;
        long changed = dirtyFlags & 0x3L;

        // With a null song the views are cleared: the text is set to null, art is loaded for album
        // id 0 and the box is unchecked.
        if (changed != 0 && song != null) {
            songtitle = song.title;
            songAlbumId = song.albumId;
            songIsExcluded = song.isExcluded;
            songArtist = song.artist;
            songAlbum = song.album;
        } else {
            songAlbumId = 0;
            songtitle = null;
            songArtist = null;
            songIsExcluded = false;
        }
        if (changed != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumText, songAlbum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, songArtist);
            MediaUtilsKt.loadAlbumArt(this.thumbnail, songAlbumId, false);
            CompoundButton selectCheckBox = this.selectCheckBox;
            // Checked means the song is excluded; setChecked is called only when the current state
            // differs.
            if (selectCheckBox.isChecked() != songIsExcluded) {
                selectCheckBox.setChecked(songIsExcluded);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, songtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
