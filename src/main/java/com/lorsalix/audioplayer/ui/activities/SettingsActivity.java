package com.lorsalix.audioplayer.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.appnext.banners.BannerAdRequest;
import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.ui.activities.base.BaseActivity;

import app.repository.SettingsRepository;
import app.ui.binding.ActivitySettingsBindingImpl;

/**
 * The theme settings: the light, dark or auto app theme and the accent colour. Each choice is saved
 * where the theme readers look and the app restarts with it.
 */
public class SettingsActivity extends BaseActivity {
    public ActivitySettingsBindingImpl binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.banner.loadAd(new BannerAdRequest());
    }

    /** The theme buttons carry light_theme, dark_theme or auto_theme as their tag. */
    public final void setAppTheme(View view) {
        ((SettingsRepository) settingsLazy.getValue()).setAppTheme((String) view.getTag());
        // Restarts the app so every screen is recreated with the saved theme.
        restartApp();
    }

    /** The colour buttons carry the colour name the splash screen and BaseActivity map to Theme1..Theme19. */
    public final void setAccent(View view) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        getApplicationContext().getSharedPreferences("ThemePref", MODE_PRIVATE).edit()
                .putString("currentTheme", (String) view.getTag()).apply();
        restartApp();
    }
}
