package app.ui.player.songlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the activity as store owner so sibling fragments share instances.
 */
class SongListViewModelOwner(private val fragment: Fragment) : () -> ViewModelStoreOwner {

    // The hosting activity owns the shared view model store
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
