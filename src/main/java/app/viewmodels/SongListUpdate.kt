/*
 * Loads all songs on the IO dispatcher and publishes them back on the caller's context, keeping
 * the old list when none are found.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.data.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SongsViewModel.fetchSongList() {
  val songList = withContext(Dispatchers.IO) { songsRepository.fetchAll() }
  if (songList.isNotEmpty()) (songs as MutableLiveData<List<Song>>).value = songList
}
