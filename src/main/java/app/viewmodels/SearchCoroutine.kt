/*
 * Searches songs on the IO dispatcher, writes them into the current search state in place, then
 * republishes that state.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LibraryViewModel.searchSongs(query: String) {
    val songs = withContext(Dispatchers.IO) { songRepository.search(query, 10).toList() }
    searchResults.value = currentState.also { it.songs = songs }
}
