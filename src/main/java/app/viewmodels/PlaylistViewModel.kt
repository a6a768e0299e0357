/*
 * Fetches playlists, and the songs of one playlist, from the repository on the IO dispatcher, then
 * sets them on LiveData on the main dispatcher. Each getter returns its LiveData at once, and the
 * LiveData is filled when the load completes.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.GroupItem
import app.data.model.Song
import app.data.repository.PlaylistRepository
import app.viewmodels.base.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistViewModel(@JvmField val repository: PlaylistRepository) : CoroutineViewModel(Dispatchers.Main) {
    private val playlistList = MutableLiveData<List<GroupItem>>()
    private val songs = MutableLiveData<List<Song>>()

    fun createPlaylist(name: String, songs: List<Song>): Long {
        return this.repository.createPlaylist(name, songs)
    }

    /**
     * Every call starts a new load into the same LiveData, so whichever load finishes last sets
     * the value, whatever id it used.
     */
    fun getSongs(id: Long): LiveData<List<Song>> {
        launch {
            songs.value = withContext(Dispatchers.IO) {
                repository.getSongs(id)
            }
        }
        return songs
    }

    val playlists: LiveData<List<GroupItem>> get() {
        launch {
            playlistList.value = withContext(Dispatchers.IO) {
                repository.getPlaylists()
            }
        }
        return playlistList
    }

}
