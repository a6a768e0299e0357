/*
 * Searches artists on the IO dispatcher, writes them into the current search state in place, then
 * republishes that state.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LibraryViewModel.searchArtists(query: String) {
    val artist = withContext(Dispatchers.IO) { artistsRepository.search(query, 10).toList() }
    searchResults.value = currentState.also { it.artists = artist }
}
