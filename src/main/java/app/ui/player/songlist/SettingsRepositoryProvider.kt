/*
 * Supplies the SettingsRepository from the Koin container reachable through the given component
 * callbacks.
 */
package app.ui.player.songlist

import android.content.ComponentCallbacks
import app.repository.SettingsRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SettingsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> SettingsRepository {

    /**
     * The qualifier and parameters are dropped, so Koin resolves the default SettingsRepository
     * definition.
     */
    override fun invoke(): SettingsRepository = callbacks.getKoin().get()
}
