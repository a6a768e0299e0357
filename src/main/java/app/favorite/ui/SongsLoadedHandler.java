/*
 * Handles a loaded song list for the album detail screen. The list goes into the fragment's song
 * adapter, and its track ids with the album title go to the main view model's queue. The summed
 * track durations are bound to the header. An empty list removes the album id from favorites and
 * sends the activity back.
 */
package app.favorite.ui;

import androidx.activity.ComponentActivity;

import app.util.MediaUtilsKt;
import app.ui.binding.FragmentAlbumDetailBinding;
import app.data.model.Song;

import java.util.List;

public final class SongsLoadedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<List<? extends Song>, kotlin.Unit> {
    public final AlbumDetailFragment fragment;
    public final long albumKey;

    public SongsLoadedHandler(AlbumDetailFragment fragment, long albumKey) {
        super(1);
        this.fragment = fragment;
        this.albumKey = albumKey;
    }

    @Override
    public kotlin.Unit invoke(List list) {
        // register the list
        AlbumDetailFragment.getSongAdapter(fragment).setSongs(list);
        // send updated song list to the status view model
        fragment.getMainViewModel().updateQueue(MediaUtilsKt.toTrackIds(list), fragment.album.title);

        FragmentAlbumDetailBinding binding = fragment.binding;
        // set duration
        long totalHours = 0L;
        // Each duration is split into whole seconds, minutes and hours, and each part is summed on
        // its own; hours are taken modulo 24.
        long totalMinutes = 0L;
        long totalSeconds = 0L;
        for (Song track : AlbumDetailFragment.getSongAdapter(fragment).songs) {
            int duration = track.duration;
            totalSeconds += (long) (duration / 1000 % 60);
            totalMinutes += (long) (duration / 60000 % 60);
            totalHours += (long) (duration / 3600000 % 24);
        }
        // The parts are recombined in milliseconds: two tracks of 61,500 ms give 2 seconds and 2
        // minutes, so 122,000 is set, and the half seconds are dropped.
        binding.setPosition((int) (totalSeconds * 1000 + (totalMinutes * 60000 + totalHours * 3600000)));

        if (list.isEmpty()) {
            // remove album from favorites
            AlbumDetailFragment.getFavoriteViewModel(fragment).repository.removeFavorites(new long[]{albumKey});
            // leave fragment
            ComponentActivity activity = fragment.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Fragment not attached");
            }
            activity.onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
