/*
 * Writes an artist's name and a plural album count into the header texts and shows the artist's
 * favorite state on the button. The setters and the observed isFavorite LiveData set bits in
 * dirtyFlags. executeBindings takes and clears those bits, then redraws only the parts whose masks
 * match. Any set bit makes it query favorites.isFavorite again with the artist id and observe the
 * result on slot 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorsalix.audioplayer.R;

import app.data.model.Artist;
import app.util.MediaUtilsKt;
import app.viewmodels.MainViewModel;
import androidx.databinding.DataBindingComponent;

/**
 * Header binding: the artist name goes into countText, the album count into searchTitle and the
 * favorite state into favoriteButton.
 */
public class FragmentArtistDetailBindingImpl extends FragmentArtistDetailBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView countText;

    /**
     * Bits: 1 favorite flag changed, 2 artist set, 4 favorites set, 8 full refresh. The
     * constructor and invalidateAll set the value to 8.
     */
    public long dirtyFlags = -1L;

    public FragmentArtistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, and viewIds pins slots 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    static {
        viewIds.put(R.id.back, 4);
        viewIds.put(R.id.search, 5);
        viewIds.put(R.id.menu, 6);
        viewIds.put(R.id.linearLayout2, 7);
    }

    private FragmentArtistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // favoriteButton is slot 1, searchTitle slot 3 and countText slot 2. The other four come from
        // the id table.
        super(bindingComponent, root, 1, (ImageButton) bindings[1],
                (ImageButton) bindings[4], (LinearLayout) bindings[7], (ImageButton) bindings[6],
                (ImageButton) bindings[5], (TextView) bindings[3]);
        this.favoriteButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.searchTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavoritesIsFavorite((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavoritesIsFavorite(LiveData<Boolean> favoritesIsFavorite, int fieldId) {
        // Only field id 0, a change in the LiveData value, is acted on. Bit 1 then leads to a new
        // isFavorite lookup and an icon update.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.data.model.Artist album = this.album;
        app.viewmodels.MainViewModel favorites = this.favorites;
        long bindingsChanged = dirtyFlags & 0xfL;
        boolean favoritesIsFavoriteGet = false;
        java.lang.String searchTitleQuantityString;
        java.lang.String albumName;

        if (bindingsChanged != 0) {
            // Mask 0xa: a new artist (2) or a full refresh (8) rebuilds both texts, while a
            // favorite change alone leaves them as they are.
            if ((dirtyFlags & 0xaL) != 0) {
                int albumCount;
                // A null artist gives a null name and a count of 0.
                if (album != null) {
                    albumName = album.name;
                    albumCount = album.albumCount;
                } else {
                    albumName = null;
                    albumCount = 0;
                }

                searchTitle.getResources().getQuantityString(R.plurals.number_of_albums, albumCount, Integer.valueOf(albumCount));
                // The count both chooses the plural form and fills the number argument, so a count
                // of 3 picks the form for 3 and inserts 3.
                searchTitleQuantityString = searchTitle.getResources().getQuantityString(R.plurals.number_of_albums, albumCount, Integer.valueOf(albumCount));
            } else {
                searchTitleQuantityString = null;
                albumName = null;
            }
            // A null artist looks up id 0.
            long albumId = album != null ? album.id : 0L;
            androidx.lifecycle.LiveData<java.lang.Boolean> favoritesIsFavorite;
            if (favorites != null) {
                favoritesIsFavorite = favorites.isFavorite(albumId);
            } else {
                favoritesIsFavorite = null;
            }
            // Observing on slot 0 routes later value changes back through onFieldChange. safeUnbox
            // turns a null LiveData or a null value into false.
            updateLiveDataRegistration(0, favoritesIsFavorite);
            favoritesIsFavoriteGet = ViewDataBinding.safeUnbox(favoritesIsFavorite != null ? favoritesIsFavorite.getValue() : null);
        } else {
            searchTitleQuantityString = null;
            albumName = null;
        }
        if (bindingsChanged != 0) {
            // The icon is set on every pass that has any bit set, because the favorite lookup runs
            // for all of them.
            MediaUtilsKt.setFavoriteIcon(this.favoriteButton, favoritesIsFavoriteGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, albumName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTitle, searchTitleQuantityString);
        }
    }

    @Override
    public void setAlbum(@Nullable Artist album) {
        this.album = album;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setFavorites(@Nullable MainViewModel favorites) {
        this.favorites = favorites;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
