/*
 * Binds the main screen's views to a DetailViewModel. The constructor finds the views under root
 * with mapBindings, using viewIds for views with no binding expression and fixed indexes 0 to 5
 * for the bound ones. The current song (currentMedia) and repeatShuffleMode LiveData sit in
 * observable slots 0 and 1. A change in either of them, a new view model or invalidateAll sets a
 * bit in dirtyFlags and schedules a rebind; executeBindings then takes and clears the bits under
 * the lock and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.appnext.banners.BannerView;
import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.ui.view.CircularImageView;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

import app.data.model.Progress;
import app.data.model.SongDetail;
import app.viewmodels.DetailViewModel;
import app.util.MediaUtilsKt;
import androidx.databinding.DataBindingComponent;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Maps a view id to its slot in the array mapBindings fills; slots 6 to 13 come from here, and
     * 13 is the highest, hence the array size 14.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    public final ImageButton rightButton;

    /**
     * Bits: 0x1 song detail changed, 0x2 progress changed, 0x4 view model replaced, 0x8
     * everything; the constructor resets it to 0x8 before the first bind.
     */
    public long dirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    static {
        viewIds.put(R.id.nav_host_fragment, 6);
        viewIds.put(R.id.bottom_controls, 7);
        viewIds.put(R.id.advertise, 8);
        viewIds.put(R.id.banner1, 9);
        viewIds.put(R.id.container, 10);
        viewIds.put(R.id.listViewTextContainer, 11);
        viewIds.put(R.id.play_container, 12);
        viewIds.put(com.lorsalix.audioplayer.R.id.progress_circular, 13);
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots, matching the ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2 , (LinearLayout) bindings[8], (TextView) bindings[3]
                , (BannerView) bindings[9], (CardView) bindings[7], (ImageButton) bindings[4]
                , (RelativeLayout) bindings[10], (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[0], (CircularImageView) bindings[1], (FrameLayout) bindings[6]
                , (RelativeLayout) bindings[12], (CircularProgressBar) bindings[13]
                , (TextView) bindings[2]);
        // Clears the tags that mapBindings used to find the bound views, leaving the tags free.
        this.titleText.setTag(null);
        this.playPauseButton.setTag(null);
        this.mainContainer.setTag(null);
        this.rightButton = (ImageButton) bindings[5];
        this.rightButton.setTag(null);
        this.albumArt.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root under dataBinding, so the binding can be found again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x8 is in both the 0xd and 0xe masks, so the first pass fills every bound view.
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
        // Slot ids match updateLiveDataRegistration: 0 is currentMedia, 1 is repeatShuffleMode;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSongDetail((LiveData<SongDetail>) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((LiveData<Progress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSongDetail(LiveData<SongDetail> viewModelSongDetail, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the binding dirty; other ids report no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(LiveData<Progress> viewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelSongDetailTitle;
        long viewModelSongDetailAlbumId;
        java.lang.String viewModelSongDetailSubtitle;
        int viewModelProgressState;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0x1, 0x4 and 0x8: a progress-only change (0x2) skips reading the song
            // detail.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<SongDetail> viewModelSongDetail = null;
                if (viewModel != null) {
                    viewModelSongDetail = viewModel.currentMedia;
                }
                // Moves slot 0's observer to the view model's current LiveData, or drops it when
                // there is no view model.
                updateLiveDataRegistration(0, viewModelSongDetail);

                SongDetail viewModelSongDetailGet = null;
                if (viewModelSongDetail != null) {
                    viewModelSongDetailGet = viewModelSongDetail.getValue();
                }

                if (viewModelSongDetailGet != null) {
                    viewModelSongDetailTitle = viewModelSongDetailGet.title;
                    viewModelSongDetailAlbumId = viewModelSongDetailGet.albumId;
                    viewModelSongDetailSubtitle = viewModelSongDetailGet.subtitle;
                } else {
                    // With no current song, title and subtitle become null and album art is loaded
                    // for id 0.
                    viewModelSongDetailAlbumId = 0L;
                    viewModelSongDetailSubtitle = null;
                    viewModelSongDetailTitle = null;
                }
            } else {
                viewModelSongDetailAlbumId = 0L;
                viewModelSongDetailSubtitle = null;
                viewModelSongDetailTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Progress> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.repeatShuffleMode;
                }
                updateLiveDataRegistration(1, viewModelProgress);

                Progress viewModelProgressGet = null;
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.getValue();
                }

                // A missing Progress value leaves the icon state at 0.
                viewModelProgressState = ViewDataBinding.safeUnbox(viewModelProgressGet != null ? viewModelProgressGet.state : 0);
            } else {
                viewModelProgressState = 0;
            }
        } else {
            viewModelSongDetailAlbumId = 0L;
            viewModelSongDetailTitle = null;
            viewModelSongDetailSubtitle = null;
            viewModelProgressState = 0;
        }
        // Same 0xd mask as above, so the text and art views are touched only when the song data or
        // the whole binding changed.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSongDetailTitle);
            MediaUtilsKt.loadAlbumArt(this.albumArt, viewModelSongDetailAlbumId, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSongDetailSubtitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both buttons get their icon from the same state value.
            MediaUtilsKt.setIconResource(this.playPauseButton, viewModelProgressState);
            MediaUtilsKt.setIconResource(this.rightButton, viewModelProgressState);
        }
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes both the song views and the
            // button icons.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
