/*
 * Inflates the splash layout under the auto app theme with each numbered accent overlay, Theme1 to
 * Theme19, checking that the background equals the overlay's colorAccent, that the name text keeps
 * a contrast of at least 3 against it, and that the 19 accents all differ.
 */
package com.lorsalix.audioplayer.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.lorsalix.audioplayer.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash screen in the saved accent colour: spalsh_layout under each overlay SpalshActivity applies. */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SplashLayoutTest {

    @Test
    public void eachAccentOverlayColoursTheSplashAndKeepsItsNameReadable() throws Exception {
        Set<Integer> accents = new HashSet<>();
        for (int i = 1; i <= 19; i++) {
            ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Auto);
            // Overlays are found by name through R.style, so a missing ThemeN fails with
            // NoSuchFieldException; force true lets the overlay replace values AppTheme_Auto
            // already set.
            context.getTheme().applyStyle(R.style.class.getField("Theme" + i).getInt(null), true);
            // Inflated from the themed context, so the layout's theme attributes resolve through
            // the overlay.
            ViewGroup splash = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.spalsh_layout, null);

            int background = ((ColorDrawable) splash.getBackground()).getColor();
            TypedValue accent = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
            assertEquals("Theme" + i, accent.data, background);
            accents.add(background);
            // The second child is the name text.
            TextView name = (TextView) splash.getChildAt(1);
            // 3:1 is the contrast WCAG asks of large text.
            assertTrue("Theme" + i, ColorUtils.calculateContrast(name.getCurrentTextColor(), background) >= 3);
        }
        // A set of 19 means no two overlays share an accent.
        assertEquals(19, accents.size());
    }
}
