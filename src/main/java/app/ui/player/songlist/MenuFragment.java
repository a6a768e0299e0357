package app.ui.player.songlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import audio.app.models.MediaItem;
import app.data.model.SongDetail;
import audio.app.ui.fragments.PlayerFragment;
import app.favorite.ui.SongDetailFragment;

import t.n.c.i;

/**
 * Fragment that shows or hides the player bar according to the fragment in the nav host.
 */
public class MenuFragment extends BaseSongListFragment<MediaItem> {
    @Override
    public void clearFindViewByIdCache() {
    }

    @Override
    public void Z() {
        updateMenuState();
        this.I = true;
    }

    /**
     * Does nothing until song detail data exists with a non-zero id.
     */
    public final void updateMenuState() {
        SongDetail songDetail = getSongDetailViewModel().currentData.d();
        if (songDetail != null) {
            i.b(songDetail, "songDetailViewModel.currentData.value ?: return");
            if (songDetail.id != 0L) {
                s.m.c.e activity = f();
                if (activity != null) {
                    Fragment fragment = activity.o().H(com.lorsalix.audioplayer.R.id.nav_host_fragment);
                    // The bar is hidden only on the song detail or player screens, which show
                    // playback themselves.
                    if ((fragment instanceof SongDetailFragment) || (fragment instanceof PlayerFragment)) {
                        getMainViewModel().hidePlayerBar();
                    } else {
                        getMainViewModel().showPlayerBar();
                    }
                } else {
                    throw new IllegalStateException("Fragment not attached");
                }
            }
        }
    }

    @Override
    public void d0() {
        // Rechecked on every resume so returning to this screen restores the right bar state.
        updateMenuState();
        this.I = true;
    }

    @Override
    public void H(Bundle bundle) {
        super.H(bundle);
        updateMenuState();
    }

    @Override
    public void S() {
        super.S();
        clearFindViewByIdCache();
    }
}
