/*
 * Picks the accent colour saved under "currentTheme" in the "ThemePref" preferences, lays it over
 * the activity theme, shows the splash layout, and after one second hands off to SplashDelayTask.
 * The "isIntroOpnend" flag in "myPrefs" decides where it goes: when the flag is set the task gets
 * mode 0, otherwise mode 1, so a first launch with no saved flag goes to the intro.
 */
package com.lorsalix.audioplayer.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.lorsalix.audioplayer.R;

import androidx.appcompat.app.AppCompatActivity;

public final class SpalshActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before the hand-off, the unit postDelayed expects.
     */
    public final int splashDelay = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences tab = getApplicationContext().getSharedPreferences("ThemePref", MODE_PRIVATE);
        // With nothing saved, the default "orange" selects Theme15; a saved "teal", for example,
        // falls to the ninth case and selects Theme9.
        String theme = tab.getString("currentTheme", "orange");

        if (theme != null) {
            // Each overlay is applied with force, so its attributes replace those of the base
            // theme; a name that matches no case leaves the base theme unchanged.
            switch (theme) {
                case "red":
                    getTheme().applyStyle(R.style.Theme1, true);
                    break;
                case "pink":
                    getTheme().applyStyle(R.style.Theme2, true);
                    break;
                case "purple":
                    getTheme().applyStyle(R.style.Theme3, true);
                    break;
                case "deeppurple":
                    getTheme().applyStyle(R.style.Theme4, true);
                    break;
                case "indigo":
                    getTheme().applyStyle(R.style.Theme5, true);
                    break;
                case "blue":
                    getTheme().applyStyle(R.style.Theme6, true);
                    break;
                case "lightblue":
                    getTheme().applyStyle(R.style.Theme7, true);
                    break;
                case "cyan":
                    getTheme().applyStyle(R.style.Theme8, true);
                    break;
                case "teal":
                    getTheme().applyStyle(R.style.Theme9, true);
                    break;
                case "green":
                    getTheme().applyStyle(R.style.Theme10, true);
                    break;
                case "lightgreen":
                    getTheme().applyStyle(R.style.Theme11, true);
                    break;
                case "lime":
                    getTheme().applyStyle(R.style.Theme12, true);
                    break;
                case "yellow":
                    getTheme().applyStyle(R.style.Theme13, true);
                    break;
                case "amber":
                    getTheme().applyStyle(R.style.Theme14, true);
                    break;
                case "orange":
                    getTheme().applyStyle(R.style.Theme15, true);
                    break;
                case "deeporange":
                    getTheme().applyStyle(R.style.Theme16, true);
                    break;
                case "brown":
                    getTheme().applyStyle(R.style.Theme17, true);
                    break;
                case "grey":
                    getTheme().applyStyle(R.style.Theme18, true);
                    break;
                case "bluegrey":
                    getTheme().applyStyle(R.style.Theme19, true);
                    break;
            }
        }
        // The accent must be applied before the layout is inflated, or the views would take their
        // colours from the base theme.
        setContentView(R.layout.spalsh_layout);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        boolean isOpened = preferences.getBoolean("isIntroOpnend", false);
        if (isOpened) {
            // The no-argument Handler posts to the looper of the calling thread, here the main
            // thread, so the task runs there once the delay has passed.
            new Handler().postDelayed(new SplashDelayTask(0, this), splashDelay);

        } else {
            new Handler().postDelayed(new SplashDelayTask(1, this), splashDelay);

        }

    }
}
