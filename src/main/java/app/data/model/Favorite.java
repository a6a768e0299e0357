package app.data.model;

/**
 * A row of the favorites table: an artist, album or folder by its id, or the built-in list of
 * favourite songs (id -7440, type "Favorite"). count is what the row counts (albums of an artist,
 * songs otherwise); albumId picks the cover.
 */
public final class Favorite extends QueueItem {

    public final String name;
    public final String artist;
    public final int count;
    public final int year;
    public final long albumId;
    public final String type;

    public Favorite(long id, String name, String artist, int count, int year, long albumId, String type) {
        super(id);
        this.name = name;
        this.artist = artist;
        this.count = count;
        this.year = year;
        this.albumId = albumId;
        this.type = type;
    }

    /**
     * A favourite whose count changed, such as the built-in list after a song is added, differs
     * from what the grid shows of it.
     */
    @Override
    public boolean isContentSame(QueueItem other) {
        // other must be a Favorite, or the cast throws. Changes to name, year or type alone do not
        // count as different content.
        return super.isContentSame(other) && count == ((Favorite) other).count;
    }
}
