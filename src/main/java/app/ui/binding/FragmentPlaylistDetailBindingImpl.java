/*
 * Writes a playlist's name into titleText and animates emptyText according to whether the songs
 * the viewModel returns for that playlist's id are empty. Setters mark bits 2 and 4, a change in
 * the observed songs LiveData marks bit 1, and construction or invalidateAll set bit 8.
 * executeBindings consumes the bits, asks the model for the songs LiveData of the current id,
 * re-registers slot 0 on it, and updates only the views whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.GroupItem;
import app.data.model.Song;
import app.util.MediaUtilsKt;
import app.viewmodels.PlaylistViewModel;

import com.lorsalix.audioplayer.R;

import java.util.List;

/**
 * Shows the playlist name as the title and animates emptyText while the viewModel's song list for the
 * playlist id is empty.
 */
public class FragmentPlaylistDetailBindingImpl extends FragmentPlaylistDetailBinding {

    /**
     * Views located by id at indices 3 to 6: back, search, menu and the folder list container. The
     * base class receives these but does not keep them.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.back, 3);
        VIEW_IDS.put(R.id.search, 4);
        VIEW_IDS.put(R.id.menu, 5);
        VIEW_IDS.put(R.id.folder_list_container, 6);
    }

    // views

    public final ConstraintLayout root;

    /**
     * Receives a true empty flag while the song list is null or has no entries.
     */
    public final TextView emptyText;

    public final TextView titleText;

    /**
     * The constructor sets this to 8 before the first rebind.
     */
    public long dirtyFlags = -1L;

    public FragmentPlaylistDetailBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Seven slots: 0 root, 1 title, 2 empty text, and 3 to 6 from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    // bindings holds the layout's views by binding index
    private FragmentPlaylistDetailBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {

        // 1 reserves observation slot 0 for the songs LiveData.
        super(
                bindingComponent,
                view,
                1,
                (ImageButton) bindings[3],
                (LinearLayout) bindings[6],
                (ImageButton) bindings[5],
                (ImageButton) bindings[4]);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 8 is the first bind; bits 1, 2 and 4 are songs, playlist and viewModel, all within
            // mask 15.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        // The flags are taken and zeroed together, so a change that arrives during the pass
        // triggers a new one.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        final GroupItem playlist = super.playlist;
        final PlaylistViewModel viewModel = super.viewModel;

        LiveData<List<Song>> liveSongs = null;

        List<Song> songs = null;

        String titleText = null;

        boolean isEmpty = false;

        int size = 0;
        long id = 0L;

        if ((dirtyFlags & 15L) != 0L) {

            // A null playlist asks for songs of id 0.
            id = playlist != null ?
                    playlist.id :
                    0L;

            // getSongs is called again on every pass that matches mask 15, including a plain songs
            // update with flags 1, and slot 0 follows whatever LiveData it returns.
            liveSongs = viewModel != null ?
                    viewModel.getSongs(id) :
                    null;

            // Later song-list changes arrive as onFieldChange with localFieldId 0. With no model
            // the slot is given null.
            updateLiveDataRegistration(0, liveSongs);

            songs = liveSongs != null ?
                    liveSongs.getValue() :
                    null;

            if (songs != null) {
                size = songs.size();
            }

            // Null and empty lists both count as empty: size 0 gives true, and 4 songs give false.
            isEmpty = !(size > 0);

            // Mask 10 is playlist or first bind; the title does not depend on songs or viewModel.
            if ((dirtyFlags & 10L) != 0L) {

                // A null playlist leaves the title null, so titleText receives null text.
                if (playlist != null) {
                    titleText = playlist.name;
                }
            }
        }

        // Example: flags 1 from a songs change give 1 & 10 = 0, so the title is left alone while
        // emptyText is still updated.
        if ((dirtyFlags & 10L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }

        if ((dirtyFlags & 15L) != 0L) {

            // Runs on every pass that matches mask 15, so emptyText follows changes to the
            // playlist, the model and the song list.
            MediaUtilsKt.setVisibilityAnimated(this.emptyText, isEmpty, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls in both mask 10 and mask 15, so every bound view is rewritten.
            dirtyFlags = 8L;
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
    public void setPlaylist(final GroupItem playlist) {
        super.playlist = playlist;
        synchronized (this) {
            // Bit 2 matches masks 10 and 15, so both the title and the song lookup for the new id
            // rerun.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(final PlaylistViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 matches mask 15 but not mask 10, so the songs are fetched again from the new
            // model while the title is kept.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        switch (localFieldId) {

            case 0:
                // Slot 0 is the only LiveData registered here.
                return onChangeFolderListSongs((LiveData<List<Song>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFolderListSongs(final LiveData<List<Song>> liveData, final int fieldId) {

        // fieldId 0 marks a LiveData value change. Bit 1 reruns only the mask-15 work.
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
