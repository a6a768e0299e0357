/*
 * Supplies a SongsViewModel from the Koin container reachable through the given component
 * callbacks.
 */
package app.ui.player.songlist

import android.content.ComponentCallbacks
import app.viewmodels.SongsViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SongsViewModelProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> SongsViewModel {

    /**
     * Koin resolves the unqualified SongsViewModel definition, because qualifier and parameters
     * are not passed on.
     */
    override fun invoke(): SongsViewModel = callbacks.getKoin().get()
}
