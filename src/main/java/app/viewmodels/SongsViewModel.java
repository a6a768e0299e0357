package app.viewmodels;

import androidx.lifecycle.LiveData;

import app.data.model.Song;
import app.data.repository.SongRepository;
import app.viewmodels.base.CoroutineViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SongsViewModel extends CoroutineViewModel {
    public final SongRepository songsRepository;
    public final s.o.o<List<Song>> songs;
    public final s.o.o<List<Song>> selectedSongs;

    /**
     * Both lists start as empty ArrayLists, so observers never see null before the first load.
     */
    public SongsViewModel(SongRepository songsRepository) {
        super(q.a.a.n.b);
        this.songsRepository = songsRepository;
        s.o.o<List<Song>> songList = new s.o.o<>();
        songList.j(new ArrayList<>());
        this.songs = songList;
        s.o.o<List<Song>> selectedList = new s.o.o<>();
        selectedList.j(new ArrayList<>());
        this.selectedSongs = selectedList;
    }

    public final Song getSong(long id) {
        return this.songsRepository.getSong(id);
    }

    /**
     * Every call launches a fresh load on the view model's scope before returning the same
     * LiveData; callers should not call it per frame.
     */
    public final LiveData<List<Song>> getSongs() {
        CoroutineViewModel.launch$default(this, null, null, new SongListUpdate(this, null), 3, null);
        return this.songs;
    }

    /**
     * Uses k rather than j, unlike the constructor's initial values.
     */
    public final void setSelectedSongs(List<Song> list) {
        this.selectedSongs.k(list);
    }
}
