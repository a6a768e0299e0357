/*
 * Runs the app in Robolectric as one scripted session: start prepares songs, the service binding
 * and permissions, then follows the launcher intent from activity to activity, at most five,
 * through the intent each one starts. After every launch settle moves the main looper's clock
 * forward and also pauses in real time, so delayed posts and work from other threads both land
 * before printing. printFragments and printTexts walk the fragment and view trees, and
 * pressIntroButtons drives the intro screen in between.
 */
package com.lorsalix.audioplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media.MediaBrowserServiceCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorsalix.audioplayer.playback.services.MusicPlayerService;
import com.lorsalix.audioplayer.stubs.MediaStoreProvider;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): Robolectric as the Android host creates the manifest's Application, fills the
 * media store stand-in with a few songs, grants the storage permissions, launches the launcher activity, lets the
 * splash delay pass, presses the intro's buttons as a user would and prints what shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // With no Config override, this names the Application the manifest declares.
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Each row is title, artist and album: two songs per artist and album.
        String[][] songs = {{"Morning Light", "Anna Berg", "Blue Hours"}, {"Night Train", "Anna Berg", "Blue Hours"},
                {"Paper Boats", "The Lanterns", "Harbour"}, {"Slow River", "The Lanterns", "Harbour"}};
        for (int i = 0; i < songs.length; i++) {
            ContentValues row = new ContentValues();
            row.put("title", songs[i][0]);
            row.put("artist", songs[i][1]);
            row.put("album", songs[i][2]);
            // Integer division pairs the rows: i 0 and 1 get artist and album id 1, i 2 and 3 get
            // 2.
            row.put("artist_id", i / 2 + 1);
            row.put("album_id", i / 2 + 1);
            // Durations in milliseconds run 180000, 195000, 210000, 225000; the track number
            // alternates 1, 2.
            row.put("duration", 180000 + 15000 * i);
            row.put("track", i % 2 + 1);
            row.put("_data", "/sdcard/Music/" + songs[i][0] + ".mp3");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
        // Robolectric binds a service only when told which one answers: the music service the manifest names.
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        // The binder that onBind returns for the media browser service action is what a
        // bindService for this component receives.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Granted up front, so the app's permission checks find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The manifest's launcher activity; null when none is declared, and then nothing starts.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stops after five activities or when the last one starts no other.
        for (int step = 0; intent != null && step < 5; step++) {
            String name = intent.getComponent().getClassName();
            Activity activity;
            try {
                // setup() takes the activity through create, start and resume to visible; a class
                // that is not an Activity, or one that throws while starting, ends the run with a
                // message instead of a test failure.
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            } catch (ReflectiveOperationException | RuntimeException e) {
                System.out.println("stopped: " + name + " failed to start: " + e);
                return;
            }
            // 1100 ms of looper time runs delayed posts up to that length before the screen is
            // printed.
            settle(1100);
            System.out.println("activity: " + name);
            // Fragments are listed only for FragmentActivity, whose support manager holds them.
            if (activity instanceof FragmentActivity) {
                printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
            }
            printTexts(activity.getWindow().getDecorView(), "  ");
            if (name.endsWith(".IntroActivity")) {
                pressIntroButtons(activity);
            }
            // The intent this activity started, or null, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lets the main looper run for the given time, and work handed to other threads come back to it. */
    private static void settle(long millis) {
        // Runs every task due within the given clock time at once, without waiting that long in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Twenty rounds of 25 ms real sleep give other threads about half a second to post
        // results, each round then running what has arrived.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt skips the remaining rounds.
                return;
            }
            // Time moves on too, so the layout frames that new data asks for are drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** Next on each page while it shows, then Get started, printing each page. */
    private static void pressIntroButtons(Activity intro) {
        View next = intro.findViewById(R.id.btn_next);
        // Loops while Next is visible, relying on the intro to hide it on the last page; each
        // press is printed, followed by the page and indicator it leads to.
        while (next.getVisibility() == View.VISIBLE) {
            System.out.println("  press: " + ((TextView) next).getText());
            next.performClick();
            settle(500);
            printTexts(intro.findViewById(R.id.screen_viewpager), "  ");
            printTexts(intro.findViewById(R.id.tab_indicator), "  ");
        }
        TextView start = intro.findViewById(R.id.btn_get_started);
        System.out.println("  press: " + start.getText());
        start.performClick();
        // With 0 ms only tasks already due run, then the real-time rounds wait for background
        // work.
        settle(0);
    }

    private static void printFragments(List<Fragment> fragments, String indent) {
        // Depth-first; each level of child fragments is indented two more spaces.
        for (Fragment fragment : fragments) {
            System.out.println(indent + "fragment: " + fragment.getClass().getName());
            printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
        }
    }

    private static void printTexts(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A tab strip prints on one line, the selected tab in brackets and a tab without text as
        // o; three untitled tabs with the second selected print 'tabs: o [o] o'. Its children are
        // not walked.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder line = new StringBuilder(indent + "tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                CharSequence text = tabs.getTabAt(i).getText();
                String title = text == null ? "o" : text.toString();
                line.append(' ').append(i == tabs.getSelectedTabPosition() ? "[" + title + "]" : title);
            }
            System.out.println(line);
            return;
        }
        // Empty texts print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Of a pager's pages only the one on screen: at its item's place, or where the pager has scrolled to.
            int left = view instanceof ViewPager ? ((ViewPager) view).getCurrentItem() * view.getWidth() : 0;
            // placed tells whether any page sits at the current item's offset; if none does, the
            // page at the scroll offset is printed instead. Item 2 of a 1080-wide pager is looked
            // for at left 2160.
            boolean placed = false;
            for (int i = 0; i < group.getChildCount(); i++) {
                placed |= group.getChildAt(i).getLeft() == left;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children of any other group are all walked.
                if (!(view instanceof ViewPager) || group.getChildAt(i).getLeft() == (placed ? left : view.getScrollX())) {
                    printTexts(group.getChildAt(i), indent);
                }
            }
        }
    }
}
