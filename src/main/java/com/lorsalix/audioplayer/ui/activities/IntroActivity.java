/*
 * Runs a three-page onboarding screen in the stored colour theme, then asks for storage access and
 * opens MainActivity. onCreate applies the theme, builds the slides for a ViewPager bound to a
 * TabLayout, and wires Next, Skip, tab selection and Get started. Reaching the last page by any of
 * these routes calls showLastPageState, which swaps the navigation controls for the Get started
 * button. Get started either starts MainActivity at once or requests permissions, and
 * onRequestPermissionsResult re-checks and either proceeds or asks again. startMainActivity
 * records in shared preferences that the intro was opened and finishes this screen.
 */
package com.lorsalix.audioplayer.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorsalix.audioplayer.R;
import com.google.android.material.tabs.TabLayout;

import app.data.model.IntroPage;

import app.ui.adapter.IntroPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class IntroActivity extends AppCompatActivity {

    public Animation btnAnim;

    public TabLayout tabIndicator;
    /**
     * The page index Next moved to; it is reread from the pager on each click.
     */
    public int currentPage;

    public ViewPager screenPager;

    public Button btnNext;
    public Button btnGetStarted;

    public TextView tvSkip;
    public final static int REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView; requesting a window feature after the content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("ThemePref", MODE_PRIVATE);
        // The saved theme name picks one of 19 styles; with nothing saved it falls back to
        // "orange", which maps to Theme15.
        String theme = sharedPreferences.getString("currentTheme", "orange");

        if (theme != null) {

            // A name matching no case applies no style and leaves the activity's existing theme.
            // Styles are applied with force set to true so their attributes override those already
            // present, and this happens before setContentView so the inflated views pick them up.
            switch (theme) {
                case "red":
                    this.getTheme().applyStyle(R.style.Theme1, true);

                    break;
                case "pink":

                    this.getTheme().applyStyle(R.style.Theme2, true);


                    break;

                case "purple":

                    this.getTheme().applyStyle(R.style.Theme3, true);


                    break;

                case "deeppurple":

                    this.getTheme().applyStyle(R.style.Theme4, true);


                    break;
                case "indigo":

                    this.getTheme().applyStyle(R.style.Theme5, true);


                    break;
                case "blue":

                    this.getTheme().applyStyle(R.style.Theme6, true);


                    break;

                case "lightblue":

                    this.getTheme().applyStyle(R.style.Theme7, true);


                    break;
                case "cyan":

                    this.getTheme().applyStyle(R.style.Theme8, true);


                    break;
                case "teal":

                    this.getTheme().applyStyle(R.style.Theme9, true);


                    break;
                case "green":

                    this.getTheme().applyStyle(R.style.Theme10, true);


                    break;
                case "lightgreen":

                    this.getTheme().applyStyle(R.style.Theme11, true);


                    break;
                case "lime":

                    this.getTheme().applyStyle(R.style.Theme12, true);


                    break;

                case "yellow":

                    this.getTheme().applyStyle(R.style.Theme13, true);


                    break;

                case "amber":

                    this.getTheme().applyStyle(R.style.Theme14, true);


                    break;

                case "orange":

                    this.getTheme().applyStyle(R.style.Theme15, true);


                    break;
                case "deeporange":

                    this.getTheme().applyStyle(R.style.Theme16, true);


                    break;

                case "brown":

                    this.getTheme().applyStyle(R.style.Theme17, true);


                    break;

                case "grey":

                    this.getTheme().applyStyle(R.style.Theme18, true);


                    break;
                case "bluegrey":

                    this.getTheme().applyStyle(R.style.Theme19, true);


                    break;
            }
        }


        setContentView(R.layout.intro_activity);

        btnNext = findViewById(R.id.btn_next);
        btnGetStarted = findViewById(R.id.btn_get_started);
        tabIndicator = findViewById(R.id.tab_indicator);

        btnAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);


        tvSkip = findViewById(R.id.tv_skip);
        screenPager = findViewById(R.id.screen_viewpager);
        // Three slides sharing the logo image, with titles and texts from string resources. The
        // last-page checks below compare against slides.size() - 1, so adding a slide moves where
        // Get started appears.
        List<IntroPage> slides = new ArrayList<>();

        slides.add(new IntroPage(getResources().getString(R.string.intro_title1), getResources().getString(R.string.intro_desc1), R.drawable.logo));

        slides.add(new IntroPage(getResources().getString(R.string.intro_title2), getResources().getString(R.string.intro_desc2), R.drawable.logo));

        slides.add(new IntroPage(getResources().getString(R.string.intro_title3), getResources().getString(R.string.intro_desc3), R.drawable.logo));


        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(this, slides);
        screenPager.setAdapter(introPagerAdapter);
        // Binding the indicator to the pager creates one tab per adapter page and keeps tab
        // selection in step with the current page, which the tab listener below relies on.
        tabIndicator.setupWithViewPager(screenPager);


        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentPage = screenPager.getCurrentItem();
                // Pager positions run 0 to 2 here, so this check passes and Next advances; from
                // page 1 it moves to 2, which equals 3 - 1 and shows the last-page state.
                if (currentPage < slides.size()) {
                    currentPage++;
                    screenPager.setCurrentItem(currentPage);
                }
                if (currentPage == slides.size() - 1) {
                    showLastPageState(IntroActivity.this);
                }
            }
        });

        // Skip goes to the last page; its tab selection shows Get started.
        tvSkip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                screenPager.setCurrentItem(slides.size() - 1);
            }
        });

        // Covers swipes and indicator taps as well as Next and Skip: whenever the last tab becomes
        // selected, the last-page state is shown.
        tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == slides.size() - 1) {
                    showLastPageState(IntroActivity.this);
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                IntroActivity context = IntroActivity.this;
                int allowed;
                // Continue unless both storage permissions are denied
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED & ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                    allowed = 0;
                else allowed = 1;
                if (allowed != 0) {
                    startMainActivity();
                } else {
                    Activity activity = IntroActivity.this;
                    // The result arrives in onRequestPermissionsResult, which does not look at the code.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
                }
            }
        });

    }

    /**
     * Static, but it acts on the given activity's views; no code in this class makes Next, Skip or
     * the indicator visible again, so paging back after reaching the end keeps the Get started
     * state.
     */
    public static final void showLastPageState(IntroActivity activity) {
        activity.btnNext.setVisibility(View.INVISIBLE);
        activity.btnGetStarted.setVisibility(View.VISIBLE);
        activity.tvSkip.setVisibility(View.INVISIBLE);
        activity.tabIndicator.setVisibility(View.INVISIBLE);
        activity.btnGetStarted.setAnimation(activity.btnAnim);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores requestCode and grantResults and instead queries the current permission state
        // again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IntroActivity ctx = IntroActivity.this;
        int allowed;
        // This uses the same both-denied rule as the button handler. If the user still refuses,
        // the permission request is made again only while the system shows a rationale for it,
        // so it stops once the user has chosen not to be asked again.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED & ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
            allowed = 0;
        else allowed = 1;
        if (allowed != 0) {
            startMainActivity();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            IntroActivity ctx2 = IntroActivity.this;
            ActivityCompat.requestPermissions(ctx2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    public final void startMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        // The flag is stored under "myPrefs" with key "isIntroOpnend"; apply updates the in-memory
        // preferences at once and writes to disk in the background.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isIntroOpnend", true); //Make it true
        editor.apply();
        // Finishing removes the intro from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
