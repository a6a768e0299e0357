/*
 * Binds an album, its list position, a MainViewModel presenter and an AlbumViewModel onto the
 * landscape album detail layout. Each setter stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind. Changes in the two observed LiveData values arrive through onFieldChange and
 * set bits 1 and 2. executeBindings takes and clears the flags under the lock, then recomputes
 * only the values whose masks match them, so the constructor's bit 64 refreshes everything. Slot 0
 * observes the album's song list and slot 1 its favorite flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class FragmentAlbumDetailBindingLandImpl extends FragmentAlbumDetailBinding {

    /**
     * Maps view ids that have no binding expression to slots 7 to 11 of the array that mapBindings
     * fills, so the constructor can pass those views to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView3;
    public final TextView mboundView5;
    /**
     * Bits: 1 song list changed, 2 favorite flag changed, 4 presenter, 8 album, 16 position, 32
     * view model, 64 full refresh. executeBindings also sets 0x80/0x100 and 0x200/0x400 locally as
     * case bits. The -1 start value is replaced by 64 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.menu, 10);
        sViewsWithIds.put(com.lorsalix.audioplayer.R.id.info, 11);
    }

    public FragmentAlbumDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots, and sViewsWithIds fixes the positions of slots 7 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed to the base class.
    private FragmentAlbumDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots that updateLiveDataRegistration uses below. The
        // casts decide which slot becomes which view in the base class.
        super(bindingComponent, root, 2, (ImageButton) bindings[1], (ConstraintLayout) bindings[7], (ImageButton) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[11], (ImageButton) bindings[10], (ImageButton) bindings[9], (TextView) bindings[4], (TextView) bindings[6]);
        favoriteButton.setTag(null);
        coverImage.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        artistText.setTag(null);
        emptyText.setTag(null);
        // Tagging the root with this binding lets the data binding library find the existing
        // binding for this view instead of creating another one.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 64 is part of every mask tested in executeBindings, so the first pass sets every
            // view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These slot numbers match the first argument of updateLiveDataRegistration in
                // executeBindings: 0 is the song list and 1 is the favorite flag.
                return onChangeAlbumSongs((LiveData) variable, fieldId);
            case 1:
                return onChangePresenterLoved((LiveData) variable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAlbumSongs(LiveData<List<Song>> variable, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Any other id is ignored and reported
        // as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is in the 0x6f and 0x69 masks, so a new song list recomputes the album id,
            // queries getSongsByAlbum again and updates only the empty-text visibility.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePresenterLoved(LiveData<Boolean> variable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is only in the 0x7f, 0x6f and 0x4e masks, so a changed favorite flag redraws
            // just the favorite icon.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setAlbum(Album Album) {
        // Bit 8 is in every mask, so a new album refreshes the cover, both texts, the info line,
        // the favorite icon and the song list observation.
        this.mAlbum = Album;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setPresenter(MainViewModel MainViewModel) {
        // Bit 4 makes the next pass call isFavorite again for the current album id and redraw the
        // icon.
        this.mPresenter = MainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setPosition(Integer Integer) {
        // Bit 16 is only in the 0x58 mask, so a new position rebuilds just the info line in
        // mboundView5.
        this.mPosition = Integer;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setViewModel(AlbumViewModel AlbumViewModel) {
        // Bit 32 leads to a new getSongsByAlbum call and observation, and through that to the
        // empty-text visibility.
        this.mViewModel = AlbumViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter that runs during binding sets
        // its bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel presenter = this.mPresenter;
        Album album = this.mAlbum;
        Integer position = this.mPosition;
        AlbumViewModel viewModel = this.mViewModel;
        int albumSongCount;
        boolean songCountUnknown;
        String albumArtist;
        String albumTitle;
        long albumId;
        boolean isFavorite;
        if ((0x7fL & dirtyFlags) != 0L) {
            long infoFlags = dirtyFlags & 0x58L;
            if (infoFlags != 0L) {
                // With no album the count is taken as 0, and the info line then shows the unknown
                // string instead of a number.
                if (album != null) {
                    albumSongCount = album.songCount;
                } else {
                    albumSongCount = 0;
                }
                songCountUnknown = albumSongCount == 0;
                if (infoFlags != 0L) {
                    if (songCountUnknown) {
                        // Bit 0x100 marks the unknown-count case and 0x80 the numeric case. Only
                        // 0x80 causes songCountText to be built below.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                albumSongCount = 0;
                songCountUnknown = false;
            }
            if ((0x48L & dirtyFlags) != 0L && album != null) {
                albumArtist = album.artist;
                albumTitle = album.title;
            } else {
                albumArtist = null;
                albumTitle = null;
            }
            if ((0x6fL & dirtyFlags) != 0L) {
                if (album != null) {
                    // A missing album gives id 0, which is still passed to isFavorite and
                    // getSongsByAlbum.
                    albumId = album.id;
                } else {
                    albumId = 0L;
                }
                if ((dirtyFlags & 0x4eL) != 0L) {
                    LiveData<Boolean> favorite;
                    if (presenter != null) {
                        favorite = presenter.isFavorite(albumId);
                    } else {
                        favorite = null;
                    }
                    // Observing the returned LiveData on slot 1 turns later value changes into bit
                    // 2 through onFieldChange. safeUnbox turns a null LiveData or a null value
                    // into false.
                    updateLiveDataRegistration(1, favorite);
                    isFavorite = ViewDataBinding.safeUnbox(favorite != null ? favorite.getValue() : null);
                } else {
                    isFavorite = false;
                }
            } else {
                albumId = 0L;
                isFavorite = false;
            }
        } else {
            isFavorite = false;
            albumSongCount = 0;
            songCountUnknown = false;
            albumId = 0L;
            albumArtist = null;
            albumTitle = null;
        }
        String positionText;
        if ((dirtyFlags & 0x58L) != 0L) {
            // A null position unboxes to 0 before it is formatted.
            int positionValue = ViewDataBinding.safeUnbox(position);
            positionText = ArtworkLoader.INSTANCE.format(positionValue);
        } else {
            positionText = null;
        }
        long songsFlags = dirtyFlags & 0x69L;
        int songsVisibility;
        if (songsFlags != 0L) {
            LiveData<List<Song>> albumSongs;
            if (viewModel != null) {
                albumSongs = viewModel.getSongsByAlbum(albumId);
            } else {
                albumSongs = null;
            }
            // Observing on slot 0 turns later song list updates into bit 1. A null argument drops
            // the earlier observation on that slot.
            updateLiveDataRegistration(0, albumSongs);
            List<Song> songs;
            if (albumSongs != null) {
                songs = albumSongs.getValue();
            } else {
                songs = null;
            }
            // A null list counts as empty, so the empty text stays visible until a non-empty list
            // arrives.
            boolean hasSongs = (songs != null ? songs.size() : 0) > 0;
            if (songsFlags != 0L) {
                dirtyFlags |= hasSongs ? 1024L : 512L;
            }
            // hidden while the album has songs
            songsVisibility = hasSongs ? View.GONE : View.VISIBLE;
        } else {
            songsVisibility = 0;
        }
        String songCountText = (dirtyFlags & 0x80L) != 0L ? String.valueOf(albumSongCount) : null;
        long infoTextFlags = dirtyFlags & 0x58L;
        String infoText;
        if (infoTextFlags != 0L) {
            StringBuilder sb = new StringBuilder();
            // Example: 12 songs gives "12", a space, the separator string, a space and the
            // formatted position. With 0 songs the unknown string takes the place of the number.
            sb.append(songCountUnknown ? mboundView5.getResources().getString(R.string.unknown) : songCountText);
            sb.append(" ");
            sb.append(mboundView5.getResources().getString(R.string.separator));
            String countAndSeparator = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(countAndSeparator);
            sb2.append(" ");
            sb2.append(positionText);
            infoText = sb2.toString();
        } else {
            infoText = null;
        }
        if ((0x4eL & dirtyFlags) != 0L) {
            // The favorite state is drawn on the view held as favoriteButton, which the constructor
            // takes from slot 1.
            MediaUtilsKt.setFavoriteIcon(favoriteButton, isFavorite);
        }
        if ((0x48L & dirtyFlags) != 0L) {
            // album.artist goes to mboundView3 and album.title to artistText, and both are null
            // when there is no album. The cover is loaded by album id.
            MediaUtilsKt.loadAlbumArt(coverImage, albumId, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, albumArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(artistText, albumTitle);
        }
        if (infoTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, infoText);
        }
        if ((dirtyFlags & 0x69L) != 0L) {
            emptyText.setVisibility(songsVisibility);
        }
    }
}
