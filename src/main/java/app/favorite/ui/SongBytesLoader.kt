/*
 * Loads a song's artwork bytes through ArtworkLoader on the IO dispatcher, then hands them to the
 * host fragment's song detail view model.
 */
package app.favorite.ui

import android.content.Context
import app.util.ArtworkLoader
import app.data.model.SongDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongBytesLoader(private val owner: CurrentSongHandler, private val song: SongDetail) {
    suspend operator fun invoke() {
        // Load bytes on IO - never block main thread
        val bytes =
            withContext(Dispatchers.IO) {
                val context: Context = owner.host.requireContext()
                // A null load result becomes an empty array, so updateRawData never receives null.
                ArtworkLoader.loadBytes(context, ArtworkLoader.artworkUri(song.id)) ?: byteArrayOf()
            }
        // Hand off to ViewModel
        owner.host.songDetailViewModel.updateRawData(bytes)
    }
}
