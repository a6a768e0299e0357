package app.data.model;

/**
 * One artist of the media store; albumId is one of the artist's albums, for the cover.
 */
public final class Artist extends QueueItem {

    public final long artistId;
    public final String name;
    public final int albumCount;
    public final int songCount;
    public final long albumId;

    public Artist(long id, String name, int albumCount, int songCount, long albumId) {
        super(id);
        // artistId repeats id. An albumId of 0 means no album was found for the cover.
        this.artistId = id;
        this.name = name;
        this.albumCount = albumCount;
        this.songCount = songCount;
        this.albumId = albumId;
    }
}
