/*
 * Fetches all artists on IO, then sets ArtistViewModel's artists LiveData.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ArtistViewModel.updateArtists() {
    artists.value = withContext(Dispatchers.IO) { repository.getArtists() }
}
