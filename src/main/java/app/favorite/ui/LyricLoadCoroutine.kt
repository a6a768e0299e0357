/*
 * Fetches a song's lyrics off the main thread, falls back to the no-lyrics string, and posts the
 * text to the shared view model.
 */
package app.favorite.ui

import app.data.model.SongDetail
import app.repository.LyricsRepository
import com.lorsalix.audioplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LyricFragment.loadLyricCoroutine(it: SongDetail) {
    val result = withContext(Dispatchers.IO) {
        LyricsRepository.getLyrics(
            songRepository.value,
            it,
            true
        ) ?: getString(R.string.no_lyrics)
    }
    songDetailViewModel
        .lyrics
        .postValue(result)
}
