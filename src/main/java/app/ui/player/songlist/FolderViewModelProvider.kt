/*
 * Supplies the FolderViewModel held in the view model store of whatever owner the owner function
 * returns.
 */
package app.ui.player.songlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodels.FolderViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Activity-scoped FolderViewModel; the qualifier and parameters given here are not forwarded.
 */
class FolderViewModelProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    parameters: ParametersDefinition?
) : () -> FolderViewModel {

    /**
     * Koin looks up or creates the instance in that owner's ViewModelStore, so fragments using the
     * same owner share one object.
     */
    override fun invoke(): FolderViewModel =
        fragment.getSharedViewModel(FolderViewModel::class, null, owner, null)
}
