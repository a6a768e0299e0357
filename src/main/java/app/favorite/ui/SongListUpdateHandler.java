package app.favorite.ui;

import app.data.model.GroupItem;
import app.data.model.Song;
import app.ui.adapter.SongAdapter;
import app.ui.binding.FragmentPlaylistDetailBinding;
import app.util.MediaUtilsKt;
import app.viewmodels.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Observer for PlaylistDetailFragment: updates the adapter, then reports favorite status under the playlist
 * name held by the binding.
 */
public final class SongListUpdateHandler extends Lambda<Unit> implements Function1<List<? extends Song>, Unit> {
    public final PlaylistDetailFragment fragment;

    public SongListUpdateHandler(PlaylistDetailFragment playlistDetailFragment) {
        super(1);
        this.fragment = playlistDetailFragment;
    }

    @Override
    public Unit invoke(List list) {
        SongAdapter songAdapter = this.fragment.songAdapter;
        if (songAdapter != null) {
            Intrinsics.checkExpressionValueIsNotNull(list, "it");
            songAdapter.setSongs(list);
            MainViewModel mainViewModel = this.fragment.getMainViewModel();
            long[] trackIds = MediaUtilsKt.toTrackIds(list);
            // The binding must be initialized here even though the adapter already is; both are
            // required.
            FragmentPlaylistDetailBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GroupItem playlist = binding.playlist;
            // A null playlist on the binding throws after the adapter was already updated, so the
            // list change is kept but status is not reported.
            if (playlist != null) {
                mainViewModel.updateQueue(trackIds, playlist.name);
                return Unit.INSTANCE;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}
