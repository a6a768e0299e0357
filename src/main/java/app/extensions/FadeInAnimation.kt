/*
 * Resets the view to fully transparent, then has the given PleaseAnim animate its alpha up to 1.
 */
package app.extensions

import android.view.View
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim

/**
 * Fades view in from transparent.
 */
class FadeInAnimation(private val view: View) : (PleaseAnim) -> Unit {
    override fun invoke(animation: PleaseAnim) {
        // Forcing alpha to 0 first makes the fade start from transparent whatever the view's alpha
        // was.
        view.alpha = 0f
        animation.animate(view, null) { it.alpha(1f) }
    }
}
