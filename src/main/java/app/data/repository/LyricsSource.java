package app.data.repository;

/**
 * Where the lyrics editor finds the audio file of a song.
 */
public interface LyricsSource {

    /**
     * SongRepository returns null here when no media store row matches.
     */
    String getSongPath(long songId);
}
