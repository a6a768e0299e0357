/*
 * Stand-in for com.revosleap.blurrylayout.BlurryLayout (blurrylayout, served by no registry here): a layout that shows
 * its content blurred, behind the now-playing screen. It draws the content at an eighth of its size and scales it
 * back up with filtering.
 */
package com.revosleap.blurrylayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurryLayout extends FrameLayout {
    private static final int SCALE = 8;
    private final Paint filter = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap small;

    public BlurryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = Math.max(1, getWidth() / SCALE);
        int height = Math.max(1, getHeight() / SCALE);
        if (small == null || small.getWidth() != width || small.getHeight() != height) {
            small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        small.eraseColor(0);
        Canvas smallCanvas = new Canvas(small);
        smallCanvas.scale(1f / SCALE, 1f / SCALE);
        super.dispatchDraw(smallCanvas);
        canvas.save();
        canvas.scale(SCALE, SCALE);
        canvas.drawBitmap(small, 0, 0, filter);
        canvas.restore();
    }
}
