/*
 * Base for the app's screens. In onCreate it gets the settings repository through a lazy Koin
 * lookup, sets the light, dark or automatic app theme, lays the saved accent colour over it, and
 * builds a two-item drop-down menu styled from the resulting theme attributes. The menu and back
 * handlers share the powerMenu field, so back first closes an open menu. onResume compares the
 * stored app theme name with the current setting and relaunches the app task when it has changed,
 * so every screen is rebuilt with the new theme.
 */
package com.lorsalix.audioplayer.ui.activities.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.ui.activities.SettingsActivity;
import com.skydoves.powermenu.PowerMenu;

import app.util.MediaUtilsKt;
import app.repository.SettingsRepository;
import app.favorite.ui.SearchFragment;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Arrays;
import java.util.HashMap;

public class BaseActivity extends RequestPermissionActivity {

    /**
     * Resolved on the first getValue, which onCreate performs; later reads reuse the same
     * repository.
     */
    public final Lazy settingsLazy = LazyKt.lazy(new SettingsLazyProvider(this, null, null));

    public PowerMenu powerMenu;
    /**
     * App theme name in force when this activity was created, compared again in onResume.
     */
    public String themeName;
    /**
     * Backing map for getCachedView, keyed by view id and created on first use.
     */
    public HashMap viewCache;


    public final void back(View view) {
        this.onBackPressed();
    }

    /**
     * Does nothing until onCreate has built the menu.
     */
    public final void menu(View view) {
        if (powerMenu != null) {
            powerMenu.showAsDropDown(view);
        }
    }

    @Override
    public void onBackPressed() {
        // While the menu is open, back only dismisses it and the activity stays.
        if (powerMenu == null || !powerMenu.isShowing()) {
            super.onBackPressed();
        } else {
            powerMenu.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences tab = getApplicationContext().getSharedPreferences("ThemePref", MODE_PRIVATE);
        // The same default and colour names as the splash screen, Theme1 to Theme19 in order.
        String theme = tab.getString("currentTheme", "orange");
        themeName = ((SettingsRepository) settingsLazy.getValue()).getAppTheme();
        int themeResId;
        // Any value other than the two known names falls to the automatic theme.
        switch (themeName) {
            case "light_theme":
                themeResId = R.style.AppTheme_Light;
                break;
            case "dark_theme":
                themeResId = R.style.AppTheme_Dark;
                break;
            default:
                themeResId = R.style.AppTheme_Auto;
                break;
        }
        setTheme(themeResId);
        // The accent overlay goes on top of the app theme; an unknown name applies none.
        int accent = Arrays.asList("red", "pink", "purple", "deeppurple", "indigo", "blue", "lightblue", "cyan", "teal",
                "green", "lightgreen", "lime", "yellow", "amber", "orange", "deeporange", "brown", "grey", "bluegrey").indexOf(theme);
        if (accent >= 0) {
            getTheme().applyStyle(new int[]{R.style.Theme1, R.style.Theme2, R.style.Theme3, R.style.Theme4, R.style.Theme5,
                    R.style.Theme6, R.style.Theme7, R.style.Theme8, R.style.Theme9, R.style.Theme10, R.style.Theme11,
                    R.style.Theme12, R.style.Theme13, R.style.Theme14, R.style.Theme15, R.style.Theme16, R.style.Theme17,
                    R.style.Theme18, R.style.Theme19}[accent], true);
        }
        // Colours are read from theme attributes, so this must come after setTheme and the accent
        // overlay to pick up their final values.
        PowerMenu.Builder powerMenuBuiler = new PowerMenu.Builder(this);
        powerMenuBuiler.addItem(new PowerMenuItem(this.getString(R.string.equalizer), false));
        powerMenuBuiler.addItem(new PowerMenuItem(this.getString(R.string.settings), false));
        powerMenuBuiler.setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT);
        powerMenuBuiler.setMenuRadius(this.getResources().getDimension(R.dimen.popupMenuRadius));
        powerMenuBuiler.setMenuShadow(10.0F);
        powerMenuBuiler.setShowBackground(false);
        powerMenuBuiler.setTextColor(MediaUtilsKt.resolveAttrData(this, R.attr.titleTextColor));
        powerMenuBuiler.setTextGravity(Gravity.START);
        powerMenuBuiler.setTextSize(16);
        powerMenuBuiler.setTextTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/product_sans_regular.ttf"));
        powerMenuBuiler.setSelectedTextColor(MediaUtilsKt.resolveAttrData(this, R.attr.colorAccent));
        powerMenuBuiler.setMenuColor(MediaUtilsKt.resolveAttrData(this, R.attr.colorPrimarySecondary2));
        powerMenuBuiler.setSelectedMenuColor(MediaUtilsKt.resolveAttrData(this, R.attr.colorPrimarySecondary));

        // Field initialisers run while the activity is constructed, before onCreate, so the
        // listener is already set here.
        powerMenuBuiler.setOnMenuItemClickListener(this.powerMenuItemListener);
        this.powerMenu = powerMenuBuiler.build();
    }

    public final OnMenuItemClickListener<PowerMenuItem> powerMenuItemListener = new OnMenuItemClickListener() {
        @Override
        public void onItemClick(int position, Object item) {
            // Positions follow the order in which the items were added: 0 is the equalizer and 1
            // is settings.
            switch (position) {
                case 0:
                    Intent i = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
                    // Without an activity to handle the intent, starting it would throw
                    // ActivityNotFoundException, so a snackbar is shown instead.
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(i, 2);
                        break;
                    }

                    MediaUtilsKt.showSnackbar(
                            (RelativeLayout) BaseActivity.this.getCachedView(R.id.main_container),
                            "com.example.music.DEFAULT",
                            BaseActivity.this.getString(R.string.no_eq),
                            -1,
                            0,
                            null,
                            null
                    );
                    break;
                case 1:
                    Intent intent = new Intent(BaseActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    break;
            }

            // Reached after either item, or any other position, so the menu closes after every
            // click.
            powerMenu.dismiss();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Compares the current setting with the name captured in onCreate; if the names are equal,
        // the activity is left as it is.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(((SettingsRepository) settingsLazy.getValue()).getAppTheme(), themeName)) {
            restartApp();
        }
    }

    public final void search(View view) {
        MediaUtilsKt.addFragment(
                this,
                R.id.nav_host_fragment,
                new SearchFragment(),
                "song_detail_fragment",
                true,
                null
        );
    }

    public void restartApp() {
        Intent packageManager = BaseActivity.this.getPackageManager().getLaunchIntentForPackage(
                BaseActivity.this.getPackageName()
        );
        // With no launch intent for the package, nothing restarts and this activity stays open.
        if (packageManager == null) {
            return;
        }
        Intent i = packageManager;
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before the launch,
        // so each screen is created again through onCreate and picks up the new theme.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }


    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null lookup is stored as well but reads back as null, so a missing view is looked up
        // again on the next call.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
