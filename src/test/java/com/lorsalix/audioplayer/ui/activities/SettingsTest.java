/*
 * Picks settings as a user would, clicking the view tagged with each choice in a new
 * SettingsActivity, then checks both saved stores and that a later activity resolves the chosen
 * colours from its theme.
 */
package com.lorsalix.audioplayer.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.TypedValue;

import com.lorsalix.audioplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.SettingsRepository;

/** Settings: the chosen app theme and accent colour are saved, the app restarts, and the next launch is themed. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each choice must start SpalshActivity and finish the settings screen; the activity is
     * returned for further checks.
     */
    private SettingsActivity choose(String tag) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.scroll).findViewWithTag(tag).performClick();
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.lorsalix.audioplayer.ui.activities.SpalshActivity", restart.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        return settings;
    }

    private static int color(SettingsActivity activity, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows colour references, so data holds the final colour value rather
        // than a resource id.
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    @Test
    public void darkThemeAndAccentAreSavedAndApplied() {
        choose("dark_theme");
        choose("teal");
        // The theme is read through SettingsRepository, the accent from the ThemePref preferences
        // under currentTheme.
        assertEquals("dark_theme", new SettingsRepository(app).getAppTheme());
        assertEquals("teal", app.getSharedPreferences("ThemePref", 0).getString("currentTheme", null));

        // A new activity applies the saved choices when created, so its theme must resolve to
        // them.
        SettingsActivity next = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(app.getColor(R.color.dark_background), color(next, android.R.attr.colorBackground));
        assertEquals(app.getColor(R.color.accent_teal), color(next, R.attr.colorAccent));
    }
}
