/*
 * Observes SongFragment's songs. Each list replaces the song adapter's contents. If the adapter
 * then holds at least one song, the track ids are sent to MainViewModel.updateQueue under the
 * all_songs label.
 */
package app.favorite.ui;

import com.lorsalix.audioplayer.R;

import app.data.model.Song;
import app.util.MediaUtilsKt;
import app.viewmodels.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongsUpdateHandler extends Lambda<Unit> implements Function1<List<? extends Song>, Unit> {
    public final SongFragment fragment;

    public SongsUpdateHandler(SongFragment songFragment) {
        super(1);
        this.fragment = songFragment;
    }

    @Override
    public Unit invoke(List list) {
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        this.fragment.getSongAdapter().setSongs(list);
        // Tests the adapter's list after setSongs, so an empty emission clears the adapter but
        // leaves the queue unchanged.
        if (!this.fragment.getSongAdapter().songs.isEmpty()) {
            MainViewModel mainViewModel = this.fragment.getMainViewModel();
            long[] trackIds = MediaUtilsKt.toTrackIds(list);
            String string = this.fragment.getString(R.string.all_songs);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.all_songs)");
            mainViewModel.updateQueue(trackIds, string);
        }
        return Unit.INSTANCE;
    }
}
