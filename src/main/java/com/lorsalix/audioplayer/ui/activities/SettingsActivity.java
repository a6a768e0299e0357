package com.lorsalix.audioplayer.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the settings screen that the top menu opens; issue 11 writes it.
 */
public class SettingsActivity extends AppCompatActivity {
}
