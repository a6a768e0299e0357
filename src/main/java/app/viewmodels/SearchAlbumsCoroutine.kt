/*
 * Searches albums on the IO dispatcher, writes them into the current search state in place, then
 * republishes that state.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LibraryViewModel.searchAlbums(query: String) {
    val albums = withContext(Dispatchers.IO) { albumRepository.search(query, 10).toList() }
    searchResults.value = currentState.also { it.albums = albums }
}
