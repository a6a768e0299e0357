/*
 * Binds the album detail screen from four variables and two observed LiveData values. Each setter
 * sets its own dirty bit (album 0x8, presenter 0x4, position 0x10, view model 0x20), and
 * invalidateAll and the constructor set 0x40. LiveData changes arrive through onFieldChange as 0x1
 * for the album's song list and 0x2 for the favorite status. executeBindings takes and clears the
 * bits under the lock and updates only the groups whose masks they hit: title, artist and cover;
 * the song count and position line; the favorite icon; and the empty text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.Album;
import app.data.model.Song;
import app.util.ArtworkLoader;
import app.util.MediaUtilsKt;
import app.viewmodels.AlbumViewModel;
import app.viewmodels.MainViewModel;

import com.lorsalix.audioplayer.R;

import java.util.List;


public class FragmentAlbumDetailBindingImpl extends FragmentAlbumDetailBinding {

    /**
     * Gives the app bar, back, search, menu and info views slots 7 to 11. Slots 0 to 6 are the
     * bound views the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.menu, 10);
        sViewsWithIds.put(com.lorsalix.audioplayer.R.id.info, 11);
    }

    public final ConstraintLayout mboundView0;
    public final TextView mboundView3;
    public final TextView mboundView5;

    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentAlbumDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 12, null, sViewsWithIds));
    }

    private FragmentAlbumDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Two local fields: the song list LiveData at index 0 and the favorite status LiveData at
        // index 1.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (ImageButton) bindings[8]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[11]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.favoriteButton.setTag(null);
        this.coverImage.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.artistText.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
    public void setAlbum(Album Album) {
        this.mAlbum = Album;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setPresenter(MainViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setViewModel(AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the album's songs and index 1 the favorite status; other indexes report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSongsByAlbum((LiveData<List<Song>>) object, fieldId);
            case 1:
                return onChangePresenterFavoriteStatus((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSongsByAlbum(LiveData<List<Song>> ViewModelSongsByAlbum, int fieldId) {
        // Only field id 0, a new LiveData value, marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterFavoriteStatus(LiveData<Boolean> PresenterFavoriteStatus, int fieldId) {
        // A new favorite value marks bit 0x2 so the icon is redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel presenter = mPresenter;
        Album detailAlbum = mAlbum;
        Integer position = mPosition;
        AlbumViewModel viewModel = mViewModel;
        int vmDetailAlbumLSongCount = 0;
        boolean boolSwitchLSongCount0 = false;
        String vmDetailAlbumLAlbumName = null;
        String vmDetailAlbumLAlbumArtist = null;
        long presenterFavoriteStatusGetAlbumid = 0;
        boolean boolSwitchPresenterFavoriteStatusFalseFalseInverseClass = false;
        String positionTimeFormatterFormat = null;
        int emptyTextVisibility = 0;
        String songCountText = null;
        String elseInt8Unknownint5InversevmDetailAlbumLSongCountString = null;

        // Mask 0x7f covers every input bit, so any change reads the album fields it needs below.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x58 is album, position or a full invalidate, the inputs of the count and
            // position line.
            if ((dirtyFlags & 0x58L) != 0) {

                // A null album leaves the count at 0, which the line shows as unknown.
                if (detailAlbum != null) {
                    // read detailAlbum.songCount
                    vmDetailAlbumLSongCount = detailAlbum.songCount;
                }
                // read detailAlbum.songCount == 0
                boolSwitchLSongCount0 = (vmDetailAlbumLSongCount) == (0);
                // Bits 0x80 and 0x100 record which branch of the count text applies; 0x80 later
                // gates turning the count into a string.
                if ((dirtyFlags & 0x58L) != 0) {
                    if (boolSwitchLSongCount0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }

            // Name and artist are read only when the album or everything changed; with no album
            // both stay null.
            if ((dirtyFlags & 0x48L) != 0 && detailAlbum != null) {
                // read detailAlbum.name
                vmDetailAlbumLAlbumName = detailAlbum.name;
                // read detailAlbum.artist
                vmDetailAlbumLAlbumArtist = detailAlbum.artist;
            }

            // The album id feeds both the favorite lookup and the song list, so it is read for any
            // bit of either (mask 0x6f); with no album it stays 0.
            if ((dirtyFlags & 0x6fL) != 0) {

                if (detailAlbum != null) {
                    // read detailAlbum.id
                    presenterFavoriteStatusGetAlbumid = detailAlbum.id;
                }
                // Mask 0x4e is album, presenter, favorite status or invalidate. The favorite
                // LiveData is fetched again for the current id and registered at index 1,
                // replacing the observation of a previous album.
                if ((dirtyFlags & 0x4eL) != 0) {
                    LiveData<Boolean> presenterFavoriteStatus = null;
                    if (presenter != null) {
                        // read presenter.getFavoriteStatus(detailAlbum.id)
                        presenterFavoriteStatus = presenter.isFavorite(presenterFavoriteStatusGetAlbumid);
                    }
                    // With no presenter, null is registered and the old observer is dropped; a
                    // null LiveData or value then unboxes to false.
                    updateLiveDataRegistration(1, presenterFavoriteStatus);

                    // read presenter.getFavoriteStatus(detailAlbum.id).getValue()
                    boolSwitchPresenterFavoriteStatusFalseFalseInverseClass = ViewDataBinding.safeUnbox(presenterFavoriteStatus != null ? presenterFavoriteStatus.getValue() : null);
                }
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // A null position formats as 0.
            int positionValueTemp = ViewDataBinding.safeUnbox(position);
            positionTimeFormatterFormat = ArtworkLoader.INSTANCE.format(positionValueTemp);
        }
        // Mask 0x69 is album, view model, song list change or invalidate; the songs are fetched by
        // the album id read above.
        if ((dirtyFlags & 0x69L) != 0) {

            LiveData<List<Song>> vmSongsByAlbum = null;
            if (viewModel != null) {
                // read viewModel.getSongsByAlbum(detailAlbum.id)
                vmSongsByAlbum = viewModel.getSongsByAlbum(presenterFavoriteStatusGetAlbumid);
            }
            // Registered at index 0 so that a new song list value comes back as bit 0x1.
            updateLiveDataRegistration(0, vmSongsByAlbum);

            List<Song> vmSongsByAlbumGetMValue = null;
            if (vmSongsByAlbum != null) {
                // read viewModel.getSongsByAlbum(detailAlbum.id).getValue()
                vmSongsByAlbumGetMValue = vmSongsByAlbum.getValue();
            }
            // read viewModel.getSongsByAlbum(detailAlbum.id).getValue().size() > 0
            boolean sizeGreaterThan0 = (vmSongsByAlbumGetMValue != null ? vmSongsByAlbumGetMValue.size() : 0) > (0);
            if ((dirtyFlags & 0x69L) != 0) {
                if (sizeGreaterThan0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Any songs hide the empty text, none show it.
            emptyTextVisibility = sizeGreaterThan0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Built only for a nonzero count (bit 0x80). A count of 0 leaves it null, and the
            // unknown string is used instead.
            songCountText = String.valueOf(vmDetailAlbumLSongCount);
        }
        // For example, a count of 12 and a position of 95 give "12", a space, the separator
        // string, a space, and whatever ArtworkLoader.format returns for 95.
        if ((dirtyFlags & 0x58L) != 0) {

            // song count (or "unknown"), separator, formatted position
            elseInt8Unknownint5InversevmDetailAlbumLSongCountString = ((boolSwitchLSongCount0) ? (this.mboundView5.getResources().getString(R.string.unknown)) : (songCountText)) + " " + this.mboundView5.getResources().getString(R.string.separator) + " " + positionTimeFormatterFormat;
        }
        // The icon follows the lookup for the current album and presenter, and shows false when
        // either is missing.
        if ((dirtyFlags & 0x4eL) != 0) {

            MediaUtilsKt.setFavoriteIcon(this.favoriteButton, boolSwitchPresenterFavoriteStatusFalseFalseInverseClass);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Cover art is loaded by the album id, which is 0 when no album is set.
            MediaUtilsKt.loadAlbumArt(this.coverImage, presenterFavoriteStatusGetAlbumid, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDetailAlbumLAlbumName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, vmDetailAlbumLAlbumArtist);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // mboundView5 is the count and position line, bound from slot 5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, elseInt8Unknownint5InversevmDetailAlbumLSongCountString);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
}
