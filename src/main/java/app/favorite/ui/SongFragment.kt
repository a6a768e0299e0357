/*
 * Shows the full song list with a letter sidebar, a sort sheet, and play, shuffle and per-song
 * menu actions. onViewCreated wires everything: it builds the adapter and attaches it to the
 * recycler, observes the songs from SongsViewModel through a change filter, binds that view model
 * into the layout and builds the sort bottom sheet. Each playback action reads the adapter's
 * current songs and packs their track ids, the all-songs label and a seek position of zero into a
 * Bundle for mainViewModel. songAdapter is lateinit and set only in onViewCreated, so these
 * callbacks depend on that having run first.
 */
package app.favorite.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.adapter.SongAdapter
import app.ui.player.songlist.BaseSongListFragment
import app.viewmodels.PlaylistViewModel
import app.viewmodels.SongsViewModel
import app.util.filterLiveData
import app.util.inflateBinding
import androidx.lifecycle.Observer as LiveDataObserver
import app.common.ui.alert.model.ButtonModel
import app.common.ui.alert.type.ButtonType
import app.data.model.QueueItem
import app.data.model.Song
import app.util.observeData
import app.util.toTrackIds
import com.lorsalix.audioplayer.R
import app.ui.binding.FragmentSongBinding
import com.lorsalix.audioplayer.ui.SideBar
import com.lorsalix.audioplayer.utils.AutoClearBinding
import org.koin.android.ext.android.inject
import java.util.Locale

class SongFragment : BaseSongListFragment<Song>(), SideBar.OnTouchingLetterChangedListener {

    private var binding: FragmentSongBinding by AutoClearBinding(this)
    /**
     * Supplies the playlists offered in each song's overflow menu.
     */
    private val menuPlaylistViewModel by inject<PlaylistViewModel>()
    val sortViewModel by inject<SongsViewModel>()

    /**
     * Assigned in onViewCreated and read by scrolling, playing and shuffling as the current
     * on-screen order; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var songAdapter: SongAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, R.layout.fragment_song, container, false)
        return binding.root
    }

    // Scrolls to the first song whose title starts with the touched letter
    override fun onTouchingLetterChanged(s: String?) {
        // Only the first character of the touched label is compared, by char code; a null label
        // leaves letter null, so nothing matches and no scroll happens.
        val letter: Int? = s?.get(0)?.code
        var position = -1
        val songs = songAdapter.songs
        for (i in songs.indices) {
            // Titles are uppercased with the default locale before taking the initial, so a title
            // "bach" yields 'B' (code 66) and matches a touched "B"; the loop breaks at the first
            // hit, so the earliest match in the current sort order wins.
            val initial = songs[i].title!!.uppercase(Locale.getDefault()).get(0)
            println("fhjkfhgjkfhjk== "+initial.code +" ==== "+letter)
            if (letter != null) {
                if (initial.code == letter) {
                    position = i
                    break
                }
            }
        }


        if (position != -1) {
            println("sdfjklhfkl== $position")
            // The row is one past the song index, in line with the adapter being built with
            // showHeader = true; a match at index 3 scrolls to row 4.
            requireView().findViewById<RecyclerView>(R.id.recycler).smoothScrollToPosition(position + 1)
        }
    }

    /**
     * The tapped song starts playback while the whole displayed list becomes the queue, so the
     * queue follows the order on screen.
     */
    fun playSong(view: View, item: Song) {
        val songList = songAdapter.songs
        val param = Bundle().apply {
            putLongArray("queue_info_key", songList.toTrackIds())
            putString("song_list_name", getString(R.string.all_songs))
            putInt("seek_to_pos", 0)
        }
        mainViewModel.play(item.toMediaItem(), param)
    }

    override fun onMenuClick(view: View, position: Int, item: Song, itemList: List<Song>) {
        super.onMenuClick(view, position, item, itemList)
        powerMenu!!.showAsDropDown(view)
        // The observer of an earlier menu is removed, so only this song's chooser is rebuilt when
        // the playlists change.
        menuPlaylistViewModel.playlists.removeObservers(this)
        menuPlaylistViewModel.playlists.observeData(this) {
            showPlaylistChooser(it, item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sectionTitle = requireView().findViewById(R.id.section_title) as TextView
        (requireView().findViewById(R.id.sidebar) as SideBar).setTextView(sectionTitle)
        (requireView().findViewById(R.id.sidebar) as SideBar?)?.setOnTouchingLetterChangedListener(this)
        songAdapter = SongAdapter().apply {
            showHeader = true
            listener = this@SongFragment
        }
        // Change animations are turned off so item updates redraw in place instead of
        // cross-fading.
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and attached again on the next onViewCreated; SongListChangedCheck sits
        // between the source LiveData and SongsUpdateHandler.
        sortViewModel.songs.filterLiveData(SongListChangedCheck(this)).observe(
            viewLifecycleOwner, LiveDataObserver(SongsUpdateHandler(this))
        )
        // The layout reads sortViewModel directly, and executePendingBindings applies its values
        // now rather than on the next frame.
        binding.viewModel = sortViewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        val title = getString(R.string.sort_title)
        val msg = getString(R.string.sort_msg)

        // A button is highlighted only when the stored sort order equals its exact string, so an
        // unmatched value highlights none; each SortClickHandler receives its button's position, 0
        // to 6, in list order.
        val buttons = listOf(
            ButtonModel(
                text = requireContext().getString(R.string.sort_az),
                highlighted = preferences.songSortOrder == "title",
                buttonType = ButtonType.DEFAULT,
                callback = SortClickHandler(0, this@SongFragment)
            ),
            ButtonModel(
                text = requireContext().getString(R.string.sort_za),
                highlighted = preferences.songSortOrder == "title DESC",
                buttonType = ButtonType.DEFAULT,
                callback = SortClickHandler(1, this@SongFragment)
            ),
            ButtonModel(
                text = requireContext().getString(R.string.album),
                highlighted = preferences.songSortOrder == "album",
                buttonType = ButtonType.DEFAULT,
                callback = SortClickHandler(2, this@SongFragment)
            ),
            ButtonModel(
                text = requireContext().getString(R.string.artist),
                highlighted = preferences.songSortOrder == "artist",
                buttonType = ButtonType.DEFAULT,
                callback = SortClickHandler(3, this@SongFragment)
            ),
            ButtonModel(
                text = requireContext().getString(R.string.sort_duration),
                highlighted = preferences.songSortOrder == "duration DESC",
                buttonType = ButtonType.DEFAULT,
                callback = SortClickHandler(4, this@SongFragment)
            ),
            ButtonModel(
                text = requireContext().getString(R.string.sort_year),
                highlighted = preferences.songSortOrder == "year",
                buttonType = ButtonType.DEFAULT,
                callback = SortClickHandler(5, this@SongFragment)
            ),
            ButtonModel(
                text = requireContext().getString(R.string.sort_last_added),
                highlighted = preferences.songSortOrder == "date_added DESC",
                buttonType = ButtonType.DEFAULT,
                callback = SortClickHandler(6, this@SongFragment)
            ),

            )
        // The sheet is built once per view creation and reused by every onSortClick, so its
        // highlights reflect the sort order stored at that time.
        dialog = createBottomSheet(title, msg, buttons)
        setHasOptionsMenu(true)
    }

    override fun onPlayAllClick(view: View) {
        val songs = songAdapter.songs
        // Returning on an empty list keeps songs.first() below from throwing
        // NoSuchElementException.
        if (songs.isEmpty()) {
            return
        }
        val songList = songs
        val param = Bundle().apply {
            putLongArray("queue_info_key", songList.toTrackIds())
            putString("song_list_name", getString(R.string.all_songs))
            putInt("seek_to_pos", 0)
        }
        // Playback starts at the first listed song with the full list queued behind it.
        mainViewModel.play(songs.first().toMediaItem(), param)
    }

    override fun onShuffleClick(view: View) {
        val songList = songAdapter.songs
        val param = Bundle().apply {
            putLongArray("queue_info_key", songList.toTrackIds())
            putString("song_list_name", getString(R.string.all_songs))
            putInt("seek_to_pos", 0)
        }

        // Shuffling is handed to the player as a custom action with the same bundle; when
        // transportControls is null the safe call sends nothing.
        mainViewModel
            .transportControls
            ?.sendCustomAction("action_play_all_shuffled", param)
    }


    override fun onItemClick(view: View, position: Int, item: Song) {
        playSong(view, item)
    }

    override fun onSortClick(view: View) {
        // The sheet built in onViewCreated is shown with the host activity cast to
        // AppCompatActivity.
        dialog.show(this@SongFragment.activity as AppCompatActivity)
    }
}
