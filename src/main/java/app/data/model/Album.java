package app.data.model;

/**
 * One row of the media store's albums; name and title, artist and albumArtist, songCount and size
 * are the same values under the names the screens read.
 */
public final class Album extends QueueItem {

    public final long albumId;
    public final String name;
    public final String title;
    public final String artist;
    public final String albumArtist;
    public final int songCount;
    public final int size;

    /**
     * id also fills albumId, and title and songCount each fill two fields, so the members of each
     * pair never differ.
     */
    public Album(long id, String title, String artist, int songCount) {
        super(id);
        this.albumId = id;
        this.name = title;
        this.title = title;
        this.artist = artist;
        this.albumArtist = artist;
        this.songCount = songCount;
        this.size = songCount;
    }
}
