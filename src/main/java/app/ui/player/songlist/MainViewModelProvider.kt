/*
 * Supplies a MainViewModel from the Koin container reachable through the given component
 * callbacks.
 */
package app.ui.player.songlist

import android.content.ComponentCallbacks
import app.viewmodels.MainViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> MainViewModel {

    /**
     * Koin resolves the unqualified MainViewModel definition, because qualifier and parameters are
     * not passed on.
     */
    override fun invoke(): MainViewModel = callbacks.getKoin().get()
}
