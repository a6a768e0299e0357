/*
 * Runs once after the splash delay, opens the main or intro screen, and finishes the splash so
 * that pressing back does not return to it.
 */
package com.lorsalix.audioplayer.ui.activities;

import android.content.Intent;

public final class SplashDelayTask implements Runnable {


    // 0 opens the main screen, 1 opens the intro
    public final int mode;
    /**
     * Held as Object and cast only when the task runs, so anything other than a SpalshActivity
     * fails there with ClassCastException.
     */
    public final Object activity;

    public SplashDelayTask(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Intent i = new Intent((SpalshActivity) activity, MainActivity.class);
                ((SpalshActivity) activity).startActivity(i);
                ((SpalshActivity) activity).finish();
                break;
            case 1:
                Intent j = new Intent((SpalshActivity) activity, IntroActivity.class);
                ((SpalshActivity) activity).startActivity(j);
                ((SpalshActivity) activity).finish();
                break;
            default:
                // Any mode other than 0 and 1 ends here, and throwing null raises
                // NullPointerException.
                throw null;
        }
    }
}
