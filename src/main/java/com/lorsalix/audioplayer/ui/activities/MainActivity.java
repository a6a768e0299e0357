package com.lorsalix.audioplayer.ui.activities;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorsalix.audioplayer.R;
import com.lorsalix.audioplayer.ui.activities.base.BaseActivity;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import app.favorite.ui.LibraryFragment;
import app.favorite.ui.SongDetailFragment;
import app.playback.MediaPlaybackConnection;
import app.ui.binding.ActivityMainBindingImpl;
import app.util.MediaUtilsKt;
import app.viewmodels.DetailViewModel;
import app.viewmodels.MainViewModel;

import kotlin.jvm.internal.Reflection;

/**
 * The main screen: the library in the nav host above, the mini player of the current song below
 * (play/pause and next).
 */
public final class MainActivity extends BaseActivity {

    public ActivityMainBindingImpl binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The activity's own DetailViewModel, the one the fragments share with it.
        binding.setViewModel((DetailViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(DetailViewModel.class), null, null));
        binding.setLifecycleOwner(this);
        // MainViewModel is taken from Koin's root scope, not from this activity's view model
        // store.
        final MainViewModel mainViewModel = (MainViewModel) ComponentCallbackExtKt.getKoin(this).getRootScope().get(
                Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null);
        final MediaPlaybackConnection connection = (MediaPlaybackConnection) ComponentCallbackExtKt.getKoin(this).getRootScope().get(
                Reflection.getOrCreateKotlinClass(MediaPlaybackConnection.class), null, null);
        // Set before any fragment is added, so hidePlayerBar and showPlayerBar reach these views
        // from the first screen on.
        mainViewModel.setHostBinding(binding);
        // Both buttons of the mini player show the play state, and both play or pause.
        View.OnClickListener playPause = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControllerCompat.TransportControls controls = mainViewModel.getTransportControls();
                // A null state, as before the first update arrives, counts as not playing, so the
                // tap plays.
                PlaybackStateCompat state = connection.getPlaybackState().getValue();
                // Nothing happens before the service is connected.
                if (controls == null) {
                    return;
                }
                // Only STATE_PLAYING pauses. Buffering, paused and stopped all send play.
                if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    controls.pause();
                } else {
                    controls.play();
                }
            }
        };
        binding.playPauseButton.setOnClickListener(playPause);
        binding.rightButton.setOnClickListener(playPause);
        // A tap on the mini player opens the player screen above the library.
        binding.bottomControls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the player on top of the library in the same container instead of
                // replacing it.
                MediaUtilsKt.addFragment(MainActivity.this, R.id.nav_host_fragment, new SongDetailFragment(), null, true, null);
            }
        });
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            // Only on first creation. Adding it again after recreation would put a second library
            // over the restored one.
            MediaUtilsKt.replaceFragment(this, R.id.nav_host_fragment, new LibraryFragment(), null, false);
        }
    }
}
