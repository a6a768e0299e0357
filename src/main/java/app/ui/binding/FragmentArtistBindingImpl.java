/*
 * Keeps the empty-list hint of the artist screen in step with the view model's item list.
 * setViewModel and changes to the observed LiveData set bits in dirtyFlags and request a rebind.
 * executeBindings then calls getItems, observes the result on slot 0 and hides emptyText only when
 * the list is non-empty. Bit 4, set by the constructor and invalidateAll, forces that pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.audioplayer.R;

import java.util.List;

import app.data.model.Artist;
import app.viewmodels.ArtistViewModel;
import androidx.databinding.DataBindingComponent;

public class FragmentArtistBindingImpl extends FragmentArtistBinding {
  /**
   * Only the list view gets its slot (2) from this id table. Slot 0 is the root layout and slot 1
   * is emptyText.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.list, 2);
  }

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bits: 1 item list changed, 2 view model set, 4 full refresh. Bits 8 and 16 are set locally in
   * executeBindings for the empty and non-empty cases.
   */
  public long dirtyFlags = -1L;

  public FragmentArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private FragmentArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyText = (TextView) bindings[1];
    this.emptyText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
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
            return onChangePlaylistModelItems((LiveData<List<Artist>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePlaylistModelItems(LiveData<List<Artist>> playlistModelItems, int fieldId) {
    // Field id 0 means the LiveData value changed, and bit 1 makes the next pass read the list
    // again.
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
    ArtistViewModel playlistModel = this.viewModel;
    long playlistModelChanged = dirtyFlags & 0x7L;
    // The VISIBLE default also covers a null view model or a list that has not loaded yet.
    int emptyTextVisibility = View.VISIBLE;

    if (playlistModelChanged != 0) {
        List<Artist> playlistModelItemsList = null;
        LiveData<List<Artist>> playlistModelItems = null;

        if (playlistModel != null) {
          playlistModelItems = playlistModel.getItems();
        }
        // A null argument here drops any earlier observation on slot 0.
        updateLiveDataRegistration(0, playlistModelItems);

        if (playlistModelItems != null) {
          playlistModelItemsList = playlistModelItems.getValue();
        }

        boolean playlistModelHasItems = (playlistModelItemsList != null ? playlistModelItemsList.size() : 0) > 0;
      if (playlistModelChanged != 0) {
        if (playlistModelHasItems) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
        // the empty hint is hidden as soon as the list has entries
        if (playlistModelHasItems) {
          emptyTextVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.emptyText.setVisibility(emptyTextVisibility);
    }
  }

  @Override
  public void setViewModel(@Nullable ArtistViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 2 makes the next pass call getItems on the new model and observe its result.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }
}
