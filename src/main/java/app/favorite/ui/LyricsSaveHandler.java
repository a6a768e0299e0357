package app.favorite.ui;

import android.view.View;
import android.widget.RelativeLayout;

import app.util.MediaUtilsKt;
import app.audio.player.dialog.model.ButtonModel;
import app.audio.player.model.MediaItemData;
import app.audio.player.repository.LyricsSource;

import com.lorsalix.audioplayer.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

/**
 * Writes edited lyrics into the audio file of the current song.
 */
public final class LyricsSaveHandler extends t.n.c.j implements t.n.b.l<ButtonModel, t.j> {
    public final LyricFragment fragment;

    public LyricsSaveHandler(LyricFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object e(Object o) {
        ButtonModel action = (ButtonModel) o;
        View mainContainer = null;
        LyricsSource repository = (LyricsSource) fragment.songRepository.getValue();
        MediaItemData song = fragment.getSongDetailViewModel().currentSong.d();
        long songId = song.songId;
        String lyrics = action.lyrics;
        // Stays false unless both the tag write and the commit finish without throwing.
        boolean success = false;

        // write changes to file
        File file = new File(Objects.requireNonNull(repository.getSongPath(songId)));
        try {
            g.a.a.m.b.a audioFile = g.a.a.m.b.b.b(file);
            g.a.a.m.d.c fieldKey = g.a.a.m.d.c.LYRICS;
            audioFile.c.g(fieldKey, lyrics);
            // The save counts as successful only after this commit returns.
            audioFile.b();
            success = true;
        } catch (g.a.a.m.b.g.a | IOException | g.a.a.m.d.k | g.a.a.m.b.g.i | g.a.a.m.b.g.d
                | IllegalArgumentException | g.a.a.m.b.g.c ex) {
            // Failures are logged, not rethrown, so the error branch below can offer a retry.
            w.a.a.d.c(ex);
        }

        if (success) {
            // Lyrics are published only on success, so the shown text matches what the file holds.
            fragment.getSongDetailViewModel().editedLyrics.k(action.lyrics);
        } else {
            // show an error snackbar with a retry option
            LyricFragment lyricFragment = fragment;
            // The cache is created lazily. Lookups by id spare a repeated findViewById.
            if (lyricFragment.viewCache == null) {
                lyricFragment.viewCache = new HashMap<>();
            }
            View cached = (View) lyricFragment.viewCache.get(R.id.main_container);
            if (cached == null) {
                View root = lyricFragment.K;
                // Without a root view, mainContainer stays null and is passed on as null.
                if (root != null) {
                    mainContainer = root.findViewById(R.id.main_container);
                    lyricFragment.viewCache.put(R.id.main_container, mainContainer);
                }
            } else {
                mainContainer = cached;
            }
            RelativeLayout layout = (RelativeLayout) mainContainer;
            String message = fragment.z(R.string.lyrics_edit_error);
            MediaUtilsKt.showSnackbar(layout, "com.example.music.ERROR", message, 0, 0, fragment.z(R.string.retry),
                    new RetryClickListener(this), 8);
        }
        return t.j.a;
    }
}
