/*
 * Turns horizontal flings on the song detail screen into next and previous commands through the
 * main view model's transport controls, and logs long-press and show-press events. Every callback
 * that returns a boolean returns true.
 */
package app.favorite.ui;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A horizontal fling faster than the host's minFlingVelocity triggers a transport action; slower
 * flings do nothing.
 */
public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final SongDetailFragment host;

    public SwipeGestureListener(SongDetailFragment songDetailFragment) {
        this.host = songDetailFragment;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning true lets the caller report the touch as handled, so the rest of the gesture
        // keeps arriving.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the horizontal speed is tested, so a mostly vertical fling still counts; a speed
        // exactly equal to the threshold does nothing.
        if (Math.abs(velocityX) > this.host.minFlingVelocity) {
            // A negative velocity is a right-to-left fling, which skips to next; a positive one
            // skips to previous. Null controls skip the action.
            if (velocityX < 0) {
                MediaControllerCompat.TransportControls controls = this.host.getMainViewModel().getTransportControls();
                if (controls != null) {
                    controls.skipToNext();
                }
            } else {
                MediaControllerCompat.TransportControls controls = this.host.getMainViewModel().getTransportControls();
                if (controls != null) {
                    controls.skipToPrevious();
                }
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        timber.log.Timber.d("onLongPress detected", new Object[0]);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        timber.log.Timber.d("onShowPress detected", new Object[0]);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
