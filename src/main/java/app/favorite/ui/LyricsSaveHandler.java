/*
 * Button callback that writes the text entered in the dialog, action.input, into the lyrics tag of
 * the current song's audio file using jaudiotagger. The song id comes from the detail view model's
 * current media, and the file path from the lyrics repository. On success the new lyrics are
 * posted to the view model's lyrics LiveData. On any caught read, tag or write failure the error
 * is logged and a snackbar is shown on the fragment's main container; its retry action reopens the
 * edit dialog through RetryClickListener.
 */
package app.favorite.ui;

import android.view.View;
import android.widget.RelativeLayout;

import app.util.MediaUtilsKt;
import app.common.ui.alert.model.ButtonModel;
import app.data.model.SongDetail;
import app.data.repository.LyricsSource;

import com.lorsalix.audioplayer.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

/**
 * Writes edited lyrics into the audio file of the current song.
 */
public final class LyricsSaveHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ButtonModel, kotlin.Unit> {
    public final LyricFragment fragment;

    public LyricsSaveHandler(LyricFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(ButtonModel action) {
        View mainContainer = null;
        LyricsSource repository = (LyricsSource) fragment.songRepository.getValue();
        SongDetail song = fragment.getSongDetailViewModel().currentMedia.getValue();
        long songId = song.songId;
        String lyrics = action.input;
        // success turns true only after commit returns, and it decides between posting the lyrics
        // and showing the error snackbar.
        boolean success = false;

        // write changes to file
        File file = new File(Objects.requireNonNull(repository.getSongPath(songId)));
        // A null song path fails in requireNonNull before this try, so that NullPointerException
        // is not caught by the handler below.
        try {
            org.jaudiotagger.audio.AudioFile audioFile = org.jaudiotagger.audio.AudioFileIO.read(file);
            org.jaudiotagger.tag.FieldKey fieldKey = org.jaudiotagger.tag.FieldKey.LYRICS;
            audioFile.getTag().setField(fieldKey, lyrics);
            audioFile.commit();
            success = true;
        } catch (org.jaudiotagger.audio.exceptions.CannotReadException | IOException | org.jaudiotagger.tag.TagException | org.jaudiotagger.audio.exceptions.ReadOnlyFileException | org.jaudiotagger.audio.exceptions.InvalidAudioFrameException
                | IllegalArgumentException | org.jaudiotagger.audio.exceptions.CannotWriteException ex) {
            timber.log.Timber.e(ex);
        }

        if (success) {
            fragment.getSongDetailViewModel().lyrics.postValue(action.input);
        } else {
            // show an error snackbar with a retry option
            LyricFragment lyricFragment = fragment;
            // The view cache is created on demand, and main_container is looked up once and
            // stored, so later errors reuse the found view; without a fragment view, mainContainer
            // stays null.
            if (lyricFragment.cachedViews == null) {
                lyricFragment.cachedViews = new HashMap<>();
            }
            View cached = (View) lyricFragment.cachedViews.get(R.id.main_container);
            if (cached == null) {
                View root = lyricFragment.getView();
                if (root != null) {
                    mainContainer = root.findViewById(R.id.main_container);
                    lyricFragment.cachedViews.put(R.id.main_container, mainContainer);
                }
            } else {
                mainContainer = cached;
            }
            RelativeLayout layout = (RelativeLayout) mainContainer;
            String message = fragment.getString(R.string.lyrics_edit_error);
            MediaUtilsKt.showSnackbar(layout, "com.example.music.ERROR", message, 0, 0, fragment.getString(R.string.retry),
                    new RetryClickListener(this));
        }
        return kotlin.Unit.INSTANCE;
    }
}
