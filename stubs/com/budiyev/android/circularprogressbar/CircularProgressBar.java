/*
 * Stand-in for com.budiyev.android.circularprogressbar.CircularProgressBar (circular-progress-bar, served by no
 * registry here). The mini player places it around its play button; nothing sets a progress, so it draws its ring.
 */
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Fixed look; the library reads colours from XML attributes.
        ring.setColor(Color.argb(0x55, 0x80, 0x80, 0x80));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ring.getStrokeWidth() / 2;
        canvas.drawOval(half, half, getWidth() - half, getHeight() - half, ring);
    }
}
