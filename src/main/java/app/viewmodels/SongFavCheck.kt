package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The favourite lookup runs on the IO dispatcher, and the result is posted on the caller's
 * context.
 */
suspend fun DetailViewModel.checkSongFav(songId: Long) {
  val result = withContext(Dispatchers.IO) { favoriteViewModel.isFavorite(songId) }
  favoriteStatus.value = result
}
