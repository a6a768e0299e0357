/*
 * Base fragment that shows or hides the main player bar depending on which screen is on top.
 * updateMenuState runs after activity creation, on resume and on pause. When a song is current, it
 * hides the bar if the nav host shows a SongDetailFragment and shows the bar otherwise.
 */
package app.ui.player.songlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.data.model.QueueItem;
import app.data.model.SongDetail;
import app.favorite.ui.SongDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public class MenuFragment extends BaseSongListFragment<QueueItem> {
    @Override
    public void clearFindViewByIdCache() {
    }

    @Override
    public void onPause() {
        updateMenuState();
        super.onPause();
    }

    public final void updateMenuState() {
        SongDetail songDetail = getSongDetailViewModel().currentMedia.getValue();
        // With no current media, or a current id of 0, the bar is left as it is.
        if (songDetail != null) {
            Intrinsics.checkExpressionValueIsNotNull(songDetail, "songDetailViewModel.currentData.value ?: return");
            if (songDetail.id != 0L) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Looks up whatever fragment fills nav_host_fragment in the activity's
                    // fragment manager, not in this fragment's child manager.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(com.lorsalix.audioplayer.R.id.nav_host_fragment);
                    if (fragment instanceof SongDetailFragment) {
                        getMainViewModel().hidePlayerBar();
                    } else {
                        getMainViewModel().showPlayerBar();
                    }
                } else {
                    // Reached only when a song is current but the fragment has no activity.
                    throw new IllegalStateException("Fragment not attached");
                }
            }
        }
    }

    @Override
    public void onResume() {
        updateMenuState();
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        updateMenuState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
