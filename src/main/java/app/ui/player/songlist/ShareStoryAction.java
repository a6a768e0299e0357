package app.ui.player.songlist;

import android.content.Intent;

import com.lorsalix.audioplayer.ui.activities.ShareInstagramStory;

import audio.app.dialog.actions.DialogAction;
import app.data.model.Song;

import t.n.b.l;
import t.n.c.i;
import t.n.c.j;

/**
 * Dialog action that opens ShareInstagramStory with the song passed as "extra_song".
 */
public final class ShareStoryAction extends j implements l<DialogAction, t.j> {
    public final BaseSongListFragment fragment;
    public final Song song;

    public ShareStoryAction(BaseSongListFragment baseSongListFragment, Song song) {
        super(1);
        this.fragment = baseSongListFragment;
        this.song = song;
    }

    @Override
    public Object e(Object obj) {
        if (((DialogAction) obj) != null) {
            BaseSongListFragment baseSongListFragment = fragment;
            Song sharedSong = song;
            baseSongListFragment.getClass();
            // Logs the song title to standard output on every share.
            System.out.println("dhjnkhdfjkhs== " + sharedSong.title);
            // Needs an attached fragment because the context comes from o0.
            baseSongListFragment.A0(new Intent(baseSongListFragment.o0(), ShareInstagramStory.class)
                    .putExtra("extra_song", sharedSong));
            return t.j.a;
        }
        i.e("it");
        throw null;
    }
}
