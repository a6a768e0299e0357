package app.viewmodels

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.FavoritesRepository
import app.playback.PlaybackConnection
import app.ui.binding.ActivityMainBinding
import app.viewmodels.base.CoroutineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screens' access to playback, shared by all of them: the service's transport controls, the
 * lists they show reported as the queue, and whether an item is a favourite.
 */
class MainViewModel(
    private val favoritesRepository: FavoritesRepository,
    private val connection: PlaybackConnection
) : CoroutineViewModel(Dispatchers.Main) {

    /**
     * Null until the connection to the service is made.
     */
    val transportControls: MediaControllerCompat.TransportControls?
        get() = connection.transportControls

    /**
     * Returns the same value as the transportControls property.
     */
    fun transportControls(): MediaControllerCompat.TransportControls? = connection.transportControls

    /**
     * The main screen's binding, set by MainActivity; the screens reach the host's views through it.
     */
    var hostBinding: ActivityMainBinding? = null

    /**
     * Hides the mini player while a screen that shows playback itself is on top; showPlayerBar brings it back.
     */
    fun hidePlayerBar() {
        // Does nothing until hostBinding has been set.
        hostBinding?.bottomControls?.visibility = View.GONE
    }

    fun showPlayerBar() {
        hostBinding?.bottomControls?.visibility = View.VISIBLE
    }

    /**
     * Plays the item with the queue, its name and the start position the screen put in args.
     */
    fun play(mediaItem: MediaBrowserCompat.MediaItem, args: Bundle) {
        // Silently dropped while the service is not connected.
        transportControls?.playFromMediaId(mediaItem.mediaId, args)
    }

    /**
     * The list a screen has loaded: it becomes the queue when it is the list playing (same name)
     * or when nothing is queued yet.
     */
    fun updateQueue(ids: LongArray, name: String) {
        // The action name and bundle keys are what the session's custom action handler reads.
        // Renaming them here without changing that handler stops queue updates.
        transportControls?.sendCustomAction(
            "action_update_queue",
            bundleOf("queue_info_key" to ids, "song_list_name" to name)
        )
    }

    /**
     * Each call creates a new LiveData. It stays empty until the lookup finishes, so its value is
     * null if read right away.
     */
    fun isFavorite(id: Long): LiveData<Boolean> {
        val favorite = MutableLiveData<Boolean>()
        launch {
            // The lookup runs on IO. The assignment then happens back on the main dispatcher, as
            // setValue requires.
            favorite.value = withContext(Dispatchers.IO) { favoritesRepository.isFavorite(id) }
        }
        return favorite
    }
}
