package app.favorite.ui;

import audio.app.Extensions;
import audio.app.databinding.FragmentFolderSongsBinding;
import app.data.model.Folder;
import app.data.model.Song;
import app.ui.adapter.SongAdapter;
import audio.app.ui.viewmodels.MainViewModel;

import java.util.List;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;

/**
 * Takes a folder's song list, makes it the play queue under the folder's name, then shows it.
 */
public final class SongListConsumer extends j implements l<List<? extends Song>, t.j> {
    public final FolderFragment fragment;

    public SongListConsumer(FolderFragment folderFragment) {
        super(1);
        this.fragment = folderFragment;
    }

    @Override
    public Object e(Object obj) {
        List list = (List) obj;
        if (list == null) {
            i.e("it");
            throw null;
        }
        SongAdapter songAdapter = fragment.songAdapter;
        if (songAdapter == null) {
            i.f("songAdapter");
            throw null;
        } else if (!Extensions.isSameList(songAdapter.songs, list)) {
            MainViewModel mainViewModel = fragment.getMainViewModel();
            long[] ids = Extensions.toIdArray(list);
            FragmentFolderSongsBinding binding = fragment.binding;
            if (binding != null) {
                Folder folder = binding.folder;
                if (folder != null) {
                    // The queue is set before the adapter is updated; a missing binding or folder
                    // throws before either change.
                    mainViewModel.setQueue(ids, folder.name);
                    SongAdapter adapter = fragment.songAdapter;
                    if (adapter != null) {
                        adapter.updateList(list);
                        return t.j.a;
                    }
                    i.f("songAdapter");
                    throw null;
                }
                i.d();
                throw null;
            }
            i.f("binding");
            throw null;
        } else {
            return t.j.a;
        }
    }
}
