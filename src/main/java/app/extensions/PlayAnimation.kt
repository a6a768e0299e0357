package app.extensions

import com.github.florent37.kotlin.pleaseanimate.core.Expectations

/**
 * The now-playing cover while playing: full size.
 */
object PlayAnimation : (Expectations) -> Unit {
    override fun invoke(expectations: Expectations) = expectations.scale(1f, 1f)
}

/**
 * The now-playing cover while paused: shrunk a little.
 */
object PauseAnimation : (Expectations) -> Unit {
    /**
     * The same factor on both axes keeps the cover's proportions. PlayAnimation scales it back to
     * 1.
     */
    override fun invoke(expectations: Expectations) = expectations.scale(0.85f, 0.85f)
}
