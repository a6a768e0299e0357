package app.ui.player.songlist

import android.widget.Toast
import app.data.model.Song
import app.common.ui.alert.model.ButtonModel
import com.lorsalix.audioplayer.R

/**
 * Shared button callback; [variant] selects which action runs.
 */
class AddSongCallback(
    private val variant: Int,
    private val fragment: Any,
    private val captured: Any?,
    private val song: Any?
) : (ButtonModel) -> Unit {

    /**
     * Variant 0 adds the song to the favourites list -7440 and shows a toast; variant 1 opens the
     * new-playlist dialog for the song; any other value throws.
     */
    override fun invoke(it: ButtonModel) {
        when (variant) {
            0 -> {
                val fragment = fragment as BaseSongListFragment<*>
                val favoriteViewModel = fragment.favoriteViewModel
                val songs = listOf(song as Song)
                val context = fragment.context
                // A count above zero is treated as success; otherwise the retry message is shown.
                val message = if (favoriteViewModel.repository.insertIntoPlaylist(-7440L, songs) > 0) {
                    R.string.song_added_success
                } else {
                    R.string.song_added_retry_favorite
                }
                Toast.makeText(context, fragment.getString(message), Toast.LENGTH_SHORT).show()
            }
            1 -> (fragment as BaseSongListFragment<*>).showCreatePlaylistDialog(song as Song)
            else -> throw NullPointerException()
        }
    }
}
