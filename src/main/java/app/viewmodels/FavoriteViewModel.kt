/*
 * Wraps FavoritesRepository for the UI: add, remove and lookup calls pass straight through and run
 * on the caller's thread, while the favorite list and a favorite's songs load on the IO dispatcher
 * into LiveData that is returned before the load ends.
 */
package app.viewmodels

import android.database.sqlite.SQLiteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.Favorite
import app.data.model.Song
import app.data.repository.FavoritesRepository
import app.viewmodels.base.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteViewModel(@JvmField val repository: FavoritesRepository) : CoroutineViewModel(
        Dispatchers.Main) {

    private val favorites = MutableLiveData<List<Favorite>>()
    private val songs = MutableLiveData<List<Song>>()

    fun removeFavorite(favorite: Favorite): Int {
        return repository.removeFavorite(favorite)
    }

    fun addFavorite(favorite: Favorite): Int {
        return repository.addFavorite(favorite)
    }

    fun removeFavorites(id: LongArray): Int {
        return repository.removeFavorites(id)
    }

    fun isFavorite(id: Long): Boolean {
        return repository.isFavorite(id)
    }

    fun getFavorites(): LiveData<List<Favorite>> {
        launch {
            val data: List<Favorite> = withContext(Dispatchers.IO) {
                // A database error or illegal state yields an empty list, so observers still
                // receive a value instead of the coroutine failing.
                try {
                    repository.getFavorites()
                } catch (e: SQLiteException) {
                    emptyList()
                } catch (e: IllegalStateException) {
                    emptyList()
                }
            }
            favorites.value = data
        }
        return favorites
    }

    fun getFavoriteSongs(id: Long): LiveData<List<Song>> {
        // The songs LiveData is shared, so a call with a new id replaces the list once its load
        // completes.
        launch {
            songs.value = withContext(Dispatchers.IO) {
                repository.getFavoriteSongs(id)
            }
        }
        return songs
    }

}
