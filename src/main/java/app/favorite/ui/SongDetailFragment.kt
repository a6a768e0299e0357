/*
 * Shows the now-playing screen: a data-bound layout tied to the shared song detail view model,
 * with its buttons, the waveform seek bar and swipes on the cover wired to playback. Handler
 * objects given this fragment react to clicks, seek tracking and changes in the current song,
 * position and playback state. Play, repeat and shuffle send commands through mainViewModel's
 * transport controls.
 */
package app.favorite.ui

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.binding.FragmentSongDetailBinding
import app.ui.player.songlist.MenuFragment
import app.util.addFragment
import app.util.inflateBinding
import app.util.observeData
import app.viewmodels.SongsViewModel
import com.appnext.banners.BannerAdRequest
import com.lorsalix.audioplayer.R
import com.lorsalix.audioplayer.utils.AutoClearBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SongDetailFragment : MenuFragment() {
    /**
     * Assigned in onCreateView, so onActivityCreated and the handlers rely on onCreateView having
     * run first.
     */
    var binding: FragmentSongDetailBinding by AutoClearBinding(this)

    val songsViewModel: SongsViewModel by sharedViewModel()

    // The shared DetailViewModel of BaseSongListFragment, the one the activity and the other screens use.
    private val viewModel get() = songDetailViewModel

    private lateinit var gestureDetector: GestureDetector
    @JvmField val minFlingVelocity = 800

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, R.layout.fragment_song_detail, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = this.binding
        
        binding.nextButton.setOnClickListener(NextClickListener(this))
        binding.adBanner.loadAd(BannerAdRequest())
        binding.previousButton.setOnClickListener(PreviousClickListener(this))
        val waveform = binding.waveView
        waveform.setOnStartTracking(VolumeSeekHandler(this))
        waveform.setOnStopTracking(SeekFractionHandler(this))
        waveform.setOnProgressChanged(SeekCommitHandler(this))
        viewModel.currentMedia.observeData(this, CurrentSongHandler(this))
        viewModel.position.observeData(this, SeekPositionHandler(this))
        binding.shareButton.setOnClickListener(ShareClickListener(this))
        binding.albumText.isSelected = true
        viewModel.repeatShuffleMode.observeData(this, PlaybackStateObserver(this))
        binding.apply {
            setViewModel(this@SongDetailFragment.viewModel)
            lifecycleOwner = this@SongDetailFragment
            executePendingBindings()
        }
        // The detector has to exist before the cover's listener is attached, because that listener
        // calls it on every event. If the layout has no cover view, findViewById returns null and
        // no listener is set.
        gestureDetector = GestureDetector(activity, SwipeGestureListener(this))
        requireView().findViewById<ImageView>(R.id.now_playing_cover)?.setOnTouchListener(touchListener)
        // Play/pause, repeat and shuffle show the service's state through the binding and drive it
        // here; the lyrics title opens the lyrics.
        binding.playButton.setOnClickListener {
            val controls = mainViewModel.transportControls ?: return@setOnClickListener
            // A current state of STATE_PLAYING pauses playback. Any other state, or no state yet,
            // starts it.
            if (viewModel.repeatShuffleMode.value?.state == PlaybackStateCompat.STATE_PLAYING) controls.pause() else controls.play()
        }
        binding.repeatButton.setOnClickListener {
            // Cycles the repeat mode through 0, 1 and 2. From mode 2 the next is (2+1)%3 = 0, and
            // with no state yet it becomes 1.
            mainViewModel.transportControls?.setRepeatMode(((viewModel.repeatShuffleMode.value?.repeatMode ?: 0) + 1) % 3)
        }
        binding.shuffleButton.setOnClickListener {
            // Toggles shuffle: mode 1 becomes 0, and any other value or a missing state becomes 1.
            mainViewModel.transportControls?.setShuffleMode(if (viewModel.repeatShuffleMode.value?.shuffleMode == 1) 0 else 1)
        }
        requireView().findViewById<View>(R.id.lyrics_container)?.setOnClickListener {
            activity.addFragment(R.id.nav_host_fragment, LyricFragment())
        }
    }

    /**
     * Feeds every touch on the cover to the swipe detector and always returns true, so the view
     * does no default touch handling. Calling performClick on release keeps click handling
     * working.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        gestureDetector.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
        }
        true // Consume the touch event
    }

    override fun onResume() {
        super.onResume()
        // Clears the artwork bytes with an empty array rather than null, the same value
        // SongBytesLoader passes when no artwork loads.
        viewModel.updateRawData(ByteArray(0))
        viewModel.reset()
    }

}
