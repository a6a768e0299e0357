/*
 * Exposes all albums and the songs of one album as LiveData, fetching each from AlbumRepository on
 * the IO dispatcher and publishing the result in a coroutine started by launch.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.Album
import app.data.model.Song
import app.data.repository.AlbumRepository
import app.viewmodels.base.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumViewModel(private val repository: AlbumRepository) : CoroutineViewModel(
        Dispatchers.Main) {

    private val albums = MutableLiveData<List<Album>>()
    private val songs = MutableLiveData<List<Song>>()

    fun getAlbums(): LiveData<List<Album>> {
        // The same LiveData is returned at once, before the load finishes; each call starts
        // another fetch, and observers see whichever fetch completes last.
        launch {
            albums.value = withContext(Dispatchers.IO) {
                repository.getAlbums()
            }
        }
        return albums
    }

    fun getSongsByAlbum(id: Long): LiveData<List<Song>> {
        launch {
            songs.value = withContext(Dispatchers.IO) {
                repository.getSongsByAlbum(id)
            }
        }
        return songs
    }

}
