package app.util

import android.view.View
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim

/**
 * Hides view with a fade: mode 0 fades it out, mode 1 (the end action) then removes it from the
 * layout and restores its opacity for the next time it shows.
 */
class FadeOutAnimation(private val mode: Int, private val view: View) : (PleaseAnim) -> Unit {
    override fun invoke(animation: PleaseAnim) {
        // Any mode other than 0 takes the end branch.
        if (mode == 0) {
            animation.animate(view, null) { it.alpha(0f) }
        } else {
            // Opacity is restored only after the view is GONE, so the reset never shows on screen.
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }
}
