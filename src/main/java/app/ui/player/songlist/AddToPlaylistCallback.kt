/*
 * Button callback that adds one song to the playlist of the given group through the playlist
 * repository, then shows a short toast reporting the outcome.
 */
package app.ui.player.songlist

import android.widget.Toast
import app.data.model.GroupItem
import app.data.model.Song
import app.common.ui.alert.model.ButtonModel
import app.dialog.Alert
import com.lorsalix.audioplayer.R

class AddToPlaylistCallback(
    private val group: GroupItem,
    dialog: Alert,
    private val fragment: BaseSongListFragment<*>,
    private val songs: List<*>,
    private val song: Song
) : (ButtonModel) -> Unit {

    override fun invoke(it: ButtonModel) {
        val playlistId = group.id
        val playlistViewModel = fragment.playlistViewModel
        // Only the single song is inserted. A count above zero shows the success message, and zero
        // or less shows the error message.
        val inserted = playlistViewModel.repository.addToPlaylist(playlistId, listOf(song))
        Toast.makeText(
            fragment.context,
            fragment.getString(
                if (inserted > 0) R.string.song_added_success
                else R.string.song_added_error
            ),
            Toast.LENGTH_SHORT
        ).show()
    }
}
