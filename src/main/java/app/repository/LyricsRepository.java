package app.repository;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;

import java.io.File;
import java.io.IOException;

import app.data.model.SongDetail;
import app.data.repository.SongRepository;
import timber.log.Timber;

/**
 * Reads the lyrics kept in the LYRICS tag of a song's audio file (the tag LyricsSaveHandler
 * writes).
 */
public final class LyricsRepository {

    private LyricsRepository() {
    }

    /**
     * Null when the file has no lyrics or cannot be read. The caller runs it off the main thread;
     * sync is taken as given.
     */
    public static String getLyrics(SongRepository songRepository, SongDetail song, boolean sync) {
        String path = songRepository.getSongPath(song.songId);
        // No path means nothing to read; no file is opened.
        if (path == null) {
            return null;
        }
        try {
            AudioFile audioFile = AudioFileIO.read(new File(path));
            Tag tag = audioFile.getTag();
            // A file without a tag counts as no lyrics; getFirst gives an empty string for a
            // missing field.
            String lyrics = tag == null ? "" : tag.getFirst(FieldKey.LYRICS);
            // Empty text becomes null, so callers test a single case.
            return lyrics.isEmpty() ? null : lyrics;
        } catch (CannotReadException | IOException | TagException | ReadOnlyFileException
                | InvalidAudioFrameException e) {
            // Any read or tag error is logged and treated like a song without lyrics.
            Timber.e(e);
            return null;
        }
    }
}
