/*
 * Shows the songs of one favourite list, whose id comes from the fragment arguments under
 * "favorite_key", and starts playback from them. onCreateView inflates the binding, and
 * onViewCreated then fills it with the favourite, the adapter and the view model, so the two must
 * run in that order. Tapping a song, play-all and shuffle each send the adapter's current songs as
 * track ids, the list name and a seek position of 0. The item menu opens the base class's popup
 * and a playlist chooser.
 */
package app.favorite.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.data.model.GroupItem
import app.data.model.Song
import app.ui.adapter.SongAdapter
import app.ui.binding.FragmentFavoriteDetailBinding
import app.ui.player.songlist.BaseSongListFragment
import app.util.inflateBinding
import app.util.observeData
import app.util.toTrackIds
import app.viewmodels.FavoriteViewModel
import com.lorsalix.audioplayer.R
import org.koin.android.ext.android.getKoin

class FavoriteDetailFragment : BaseSongListFragment<Song>() {

  /**
   * Resolved from the Koin container on first access; only its repository is read here, to load
   * the favourite bound to the layout.
   */
  val detailViewModel: FavoriteViewModel by lazy { getKoin().get() }

  private lateinit var binding: FragmentFavoriteDetailBinding
  /**
   * Created in onViewCreated, and every play action reads its songs, so none of them may run
   * before the view exists.
   */
  lateinit var songAdapter: SongAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // requireArguments throws if the fragment was created without arguments.
    val favoriteId = requireArguments().getLong("favorite_key")
    binding.folder = detailViewModel.repository.getFavorite(favoriteId)
    songAdapter = SongAdapter().apply {
      showHeader = true
      showExtraButton = true
      listener = this@FavoriteDetailFragment
    }
    // The favourite's songs go to a handler that is also given this fragment and the favourite id.
    favoriteViewModel.getFavoriteSongs(favoriteId).observeData(this, FavoriteSongsHandler(this, favoriteId))

    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = songAdapter
      (itemAnimator as SimpleItemAnimator).apply { supportsChangeAnimations = false }
    }

    binding.viewModel = favoriteViewModel

    // The lifecycle owner lets LiveData in the layout update the views, and executePendingBindings
    // applies the bindings now rather than on the next frame.
    binding.lifecycleOwner = this
    binding.executePendingBindings()
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = inflateBinding(inflater, R.layout.fragment_favorite_detail, container, false)
    return binding.root
  }

  override fun onItemClick(view: View, position: Int, item: Song) {
    playSong(view, item)
  }

  fun playSong(view: View, song: Song) {
    // The queue is the adapter's whole list, not only the tapped song.
    mainViewModel.play(
        song.toMediaItem(),
        args = bundleOf(
            "queue_info_key" to songAdapter.songs.toTrackIds(),
            "song_list_name" to getString(R.string.favorite_music)
        ).apply {
          val seekPos = DEFAULT_SEEK_POS
          putInt("seek_to_pos", seekPos)
        }
    )
  }

  override fun onMenuClick(view: View, position: Int, song: Song, songList: List<Song>) {
    super.onMenuClick(view, position, song, songList)
    powerMenu!!.showAsDropDown(view)
    // The chooser is built for this song once the playlists are delivered, and again whenever they
    // change; the observer of an earlier menu is removed first.
    playlistViewModel.playlists.removeObservers(this)
    playlistViewModel.playlists.observeData(this) { playLists: List<GroupItem> ->
      showPlaylistChooser(playLists, song)
    }
  }

  override fun onPlayAllClick(view: View) {
    // With no songs, nothing is played.
    val firstSong = songAdapter.songs.firstOrNull() ?: return
    mainViewModel.play(
        firstSong.toMediaItem(),
        args = bundleOf(
            "queue_info_key" to songAdapter.songs.toTrackIds(),
            "song_list_name" to getString(R.string.favorite_music)
        ).apply {
          val seekPos = DEFAULT_SEEK_POS
          putInt("seek_to_pos", seekPos)
        }
    )
  }

  override fun onShuffleClick(view: View) {
    // If transportControls is null, the shuffle request is dropped.
    mainViewModel.transportControls?.sendCustomAction(
        "action_play_all_shuffled",
        bundleOf(
            "queue_info_key" to songAdapter.songs.toTrackIds(),
            "song_list_name" to getString(R.string.favorite_music)
        ).apply {
          val seekPos = DEFAULT_SEEK_POS
          putInt("seek_to_pos", seekPos)
        }
    )
  }

  companion object {
    /**
     * Sent as "seek_to_pos" by all three play actions.
     */
    const val DEFAULT_SEEK_POS = 0
  }
}
