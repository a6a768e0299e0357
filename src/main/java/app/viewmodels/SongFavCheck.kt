package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The favourite lookup runs on the IO dispatcher; only a changed result is posted, so the binding
 * that starts this check on each change does not start it again for the same result.
 */
suspend fun DetailViewModel.checkSongFav(songId: Long) {
  val result = withContext(Dispatchers.IO) { favoritesRepository.isFavorite(songId) }
  if (favoriteStatus.value != result) favoriteStatus.postValue(result)
}
