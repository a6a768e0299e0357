package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A song is a favourite when it is in the built-in favourites list (-7440). The lookup runs on the
 * IO dispatcher; only a changed result is posted.
 */
suspend fun DetailViewModel.checkSongFav(songId: Long) {
  val result = withContext(Dispatchers.IO) { favoritesRepository.getFavoriteSongs(-7440L).any { it.id == songId } }
  if (favoriteStatus.value != result) favoriteStatus.postValue(result)
}
