/*
 * Fetches an artist's albums on IO, then sets ArtistViewModel's albums LiveData.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ArtistViewModel.loadArtistAlbums(id: Long) {
    albums.value = withContext(Dispatchers.IO) { repository.getAlbumsByArtist(id) }
}
