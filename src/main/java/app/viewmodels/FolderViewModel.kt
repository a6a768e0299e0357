/*
 * Loads folder lists and folder song lists from the repository on the IO dispatcher inside
 * coroutines launched from this view model, and publishes the results through LiveData that the
 * getters return.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.Folder
import app.data.model.Song
import app.data.repository.SongRepository
import app.viewmodels.base.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FolderViewModel(private val repository: SongRepository): CoroutineViewModel(Dispatchers.Main) {
    private val folders: MutableLiveData<List<Folder>> = MutableLiveData()
    private val songs: MutableLiveData<List<Song>> = MutableLiveData()
    /**
     * Each call returns the same LiveData instance and starts another one-shot load.
     */
    fun getFolders(): LiveData<List<Folder>> = folders.also {
        launch {
            val folderList = withContext(Dispatchers.IO){
                repository.getFolders()
            }
            // This runs after withContext returns, back in the launching coroutine's context,
            // since setting value requires the main thread.
            folders.value = folderList
        }
    }

    // Reloads the songs of the given folders once per second for as long as the scope is active.
    fun getSongsByFolder(folderIds: LongArray): LiveData<List<Song>> = songs.also {
        // Each call starts another endless loop, and every loop writes into the same songs
        // LiveData.
        launch {
            do{
                var songList = withContext(Dispatchers.IO){
                    repository.getSongsByFolders(folderIds)
                }
                songs.value = songList
                delay(1000)
            }while (true)
        }
    }

}
