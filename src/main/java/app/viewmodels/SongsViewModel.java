/*
 * Holds the full song list and the current selection as LiveData, both seeded with empty lists.
 * getSongs starts a fetch coroutine and returns the same LiveData at once, so observers see the
 * current value first and any update the fetch makes later. getSong is a direct repository lookup.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.model.Song;
import app.data.repository.SongRepository;
import app.viewmodels.base.CoroutineViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

public final class SongsViewModel extends CoroutineViewModel {
    public final SongRepository songsRepository;
    public final MutableLiveData<List<Song>> songs;
    public final MutableLiveData<List<Song>> selectedSongs;

    public SongsViewModel(SongRepository songsRepository) {
        super(Dispatchers.getMain());
        this.songsRepository = songsRepository;
        MutableLiveData<List<Song>> songList = new MutableLiveData<>();
        // Using setValue here means the view model must be created on the main thread.
        songList.setValue(new ArrayList<>());
        this.songs = songList;
        MutableLiveData<List<Song>> selectedList = new MutableLiveData<>();
        selectedList.setValue(new ArrayList<>());
        this.selectedSongs = selectedList;
    }

    public final Song getSong(long id) {
        // Runs synchronously on the caller's thread, with no coroutine involved.
        return this.songsRepository.getSong(id);
    }

    public final LiveData<List<Song>> getSongs() {
        // Each call launches a new fetch, even while an earlier one is still running.
        CoroutineViewModel.launch$default(this, null, null, (scope, continuation) -> SongListUpdateKt.fetchSongList(this, (Continuation) continuation), 3, null);
        return this.songs;
    }

    /**
     * Uses postValue rather than setValue, unlike the constructor's initial values.
     */
    public final void setSelectedSongs(List<Song> list) {
        // The new list is applied later on the main thread, so selectedSongs.getValue() called
        // right after may still return the previous list.
        this.selectedSongs.postValue(list);
    }
}
