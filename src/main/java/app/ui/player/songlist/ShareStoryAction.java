/*
 * Share button action that starts the ShareInstagramStory activity, with the song held since
 * construction placed in the intent under "extra_song". It runs when the dialog's share button is
 * pressed, and the ButtonModel is only checked for null.
 */
package app.ui.player.songlist;

import android.content.Intent;

import com.lorsalix.audioplayer.ui.activities.ShareInstagramStory;

import app.common.ui.alert.model.ButtonModel;
import app.data.model.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareStoryAction extends Lambda<Unit> implements Function1<ButtonModel, Unit> {
    public final BaseSongListFragment fragment;
    public final Song song;

    public ShareStoryAction(BaseSongListFragment baseSongListFragment, Song song) {
        super(1);
        this.fragment = baseSongListFragment;
        this.song = song;
    }

    @Override
    public Unit invoke(ButtonModel obj) {
        if (((ButtonModel) obj) != null) {
            BaseSongListFragment baseSongListFragment = fragment;
            // The song given at construction is used as is; its title is read below, so it must
            // not be null.
            Song sharedSong = song;
            baseSongListFragment.getClass();
            // Prints the song title to standard output; this has no effect on sharing.
            System.out.println("dhjnkhdfjkhs== " + sharedSong.title);
            // Needs an attached fragment because the context comes from requireContext().
            baseSongListFragment.startActivity(new Intent(baseSongListFragment.requireContext(), ShareInstagramStory.class)
                    .putExtra("extra_song", sharedSong));
            return Unit.INSTANCE;
        }
        // A null ButtonModel goes to Kotlin's parameter null check, which throws before anything
        // is started.
        Intrinsics.checkParameterIsNotNull(obj, "it");
        throw null;
    }
}
