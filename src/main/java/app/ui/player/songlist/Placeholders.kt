package app.ui.player.songlist

import app.data.model.QueueItem
import app.viewmodels.DetailViewModel
import app.viewmodels.FavoriteStatusViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

// Placeholder for BaseSongListFragment.kt, which needs the dialog classes, SongFragment2 and FavoriteDetailFragment
// of issue 8: only the two view models the main screen's MenuFragment/LibraryFragment reach through it, under the
// names they call. The issue that brings BaseSongListFragment.kt into the build gives it these two and deletes this.
open class BaseSongListFragment<T : QueueItem> : CoroutineFragment() {
    val mainViewModel: FavoriteStatusViewModel by inject()
    val songDetailViewModel: DetailViewModel by sharedViewModel()
}
