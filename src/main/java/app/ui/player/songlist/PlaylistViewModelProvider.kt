/*
 * Supplies a PlaylistViewModel from the Koin container reachable through the given component
 * callbacks.
 */
package app.ui.player.songlist

import android.content.ComponentCallbacks
import app.viewmodels.PlaylistViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlaylistViewModelProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> PlaylistViewModel {

    /**
     * The qualifier and parameters are dropped, so Koin resolves the default PlaylistViewModel
     * definition.
     */
    override fun invoke(): PlaylistViewModel = callbacks.getKoin().get()
}
