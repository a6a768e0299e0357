/*
 * Observes a favorite's song list in FavoriteDetailFragment. An empty list deletes that favorite
 * through the detail view model and goes back to the previous screen. A non-empty list that
 * differs from the adapter's songs replaces them and sends the track ids to
 * MainViewModel.updateQueue under the favorite_music label. A list equal to the current one does
 * nothing.
 */
package app.favorite.ui;

import androidx.activity.ComponentActivity;

import com.lorsalix.audioplayer.R;

import app.data.model.Song;
import app.ui.adapter.SongAdapter;
import app.util.MediaUtilsKt;
import app.viewmodels.MainViewModel;
import app.viewmodels.FavoriteViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteSongsHandler extends Lambda<Unit> implements Function1<List<? extends Song>, Unit> {
    /**
     * Id of the favorite being shown; it is used only to delete that favorite once it has no songs
     * left.
     */
    public final long favoriteId;
    public final FavoriteDetailFragment fragment;

    public FavoriteSongsHandler(FavoriteDetailFragment favoriteDetailFragment, long favoriteId) {
        super(1);
        this.fragment = favoriteDetailFragment;
        this.favoriteId = favoriteId;
    }

    @Override
    public Unit invoke(List list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        if (list.isEmpty()) {
            // Nothing left in this favorite: remove it and leave the screen
            this.fragment.getDetailViewModel().removeFavorites(new long[]{this.favoriteId});
            ComponentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Fragment not attached");
            }
            activity.onBackPressed();
        } else {
            SongAdapter songAdapter = this.fragment.songAdapter;
            if (songAdapter != null) {
                // Equal lists skip both the adapter update and updateQueue, so repeated emissions
                // of the same songs reset nothing.
                if (!MediaUtilsKt.areTracksEqual(songAdapter.songs, list)) {
                    SongAdapter songAdapter2 = this.fragment.songAdapter;
                    if (songAdapter2 != null) {
                        songAdapter2.setSongs(list);
                        MainViewModel mainViewModel = this.fragment.getMainViewModel();
                        // The ids are taken from the new list that was just given to the adapter.
                        long[] trackIds = MediaUtilsKt.toTrackIds(list);
                        String string = this.fragment.getString(R.string.favorite_music);
                        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.favorite_music)");
                        mainViewModel.updateQueue(trackIds, string);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
