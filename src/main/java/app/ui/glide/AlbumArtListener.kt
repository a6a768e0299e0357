package app.ui.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts the loaded album art into view; when loading fails it shows emptyCover if fallback is
 * set, else the request's error drawable.
 */
class AlbumArtListener(
    private val fallback: Boolean,
    view: ImageView,
    private val emptyCover: Drawable?
) : CustomViewTarget<ImageView, Drawable>(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // With fallback off and a null error drawable, the image is cleared.
        view.setImageDrawable(if (fallback) emptyCover else errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // The placeholder may be null, which leaves the view empty.
        view.setImageDrawable(placeholder)
    }
}
