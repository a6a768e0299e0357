/*
 * Supplies a FavoriteViewModel on each call from the Koin container reachable through the given
 * component callbacks.
 */
package app.ui.player.songlist

import android.content.ComponentCallbacks
import app.viewmodels.FavoriteViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a FavoriteViewModel; qualifier and parameters are ignored.
 */
class FavoriteViewModelProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> FavoriteViewModel {

    /**
     * With no qualifier, Koin resolves the default definition, and that definition decides whether
     * the instance is shared.
     */
    override fun invoke(): FavoriteViewModel = callbacks.getKoin().get()
}
