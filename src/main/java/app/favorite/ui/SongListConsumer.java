/*
 * Callback that receives a folder's song list. When the list differs from what FolderFragment's
 * songAdapter shows, it first replaces the main view model's play queue with the songs' ids,
 * labelled with the folder's name, and then gives the songs to the adapter. An unchanged list is
 * ignored, so the same songs sent again neither rebuild the queue nor redraw the list.
 */
package app.favorite.ui;

import app.util.MediaUtilsKt;
import app.ui.binding.FragmentFolderDetailBinding;
import app.data.model.Folder;
import app.data.model.Song;
import app.ui.adapter.SongAdapter;
import app.viewmodels.MainViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongListConsumer extends Lambda<kotlin.Unit> implements Function1<List<? extends Song>, kotlin.Unit> {
    public final FolderFragment fragment;

    public SongListConsumer(FolderFragment folderFragment) {
        super(1);
        this.fragment = folderFragment;
    }

    @Override
    public kotlin.Unit invoke(List list) {
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "it");
            throw null;
        }
        SongAdapter songAdapter = fragment.songAdapter;
        if (songAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        } else if (!MediaUtilsKt.areTracksEqual(songAdapter.songs, list)) {
            MainViewModel mainViewModel = fragment.getMainViewModel();
            // The queue is given the track ids taken from the new list, not the Song objects.
            long[] ids = MediaUtilsKt.toTrackIds(list);
            FragmentFolderDetailBinding binding = fragment.binding;
            if (binding != null) {
                // The folder must already be bound to the detail layout. A null folder throws
                // NullPointerException before either the queue or the adapter changes.
                Folder folder = binding.mFolder;
                if (folder != null) {
                    mainViewModel.updateQueue(ids, folder.name);
                    SongAdapter adapter = fragment.songAdapter;
                    if (adapter != null) {
                        // The adapter is read from the fragment again rather than reusing the
                        // earlier local.
                        adapter.setSongs(list);
                        return kotlin.Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return kotlin.Unit.INSTANCE;
        }
    }
}
