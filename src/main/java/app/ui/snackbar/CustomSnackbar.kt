package app.ui.snackbar

import android.graphics.Color
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.lorsalix.audioplayer.ui.widgets.SimpleCustomSnackbarView

/**
 * A snackbar in parent whose whole content is the app's own snackbar view, which draws its own
 * background and animates itself in and out.
 */
class CustomSnackbar(parent: ViewGroup, content: SimpleCustomSnackbarView) :
    BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {
    /**
     * Clears the frame's default background and padding, so only the content view's own drawing
     * shows.
     */
    init {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
    }
}
