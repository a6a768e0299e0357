package app.common.ui.alert.util;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * Sizes and shapes for the dialogs.
 */
public final class Drawables {
    public static final Drawables INSTANCE = new Drawables();

    public Integer dpToPx(Context context, int dp) {
        // The result is rounded to the nearest pixel: 3 dp at density 1.5 is 4.5, which rounds to
        // 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A filled rectangle of the given colour with all corners rounded by radius.
     */
    public ShapeDrawable roundRectDrawable(int width, int height, int color, float radius) {
        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight
        // values.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, new RectF(), radii));
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
