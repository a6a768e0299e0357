package app.data.model;

/**
 * A directory holding music files; id is the hash of its path, name and title its last segment,
 * subtitle the path.
 */
public final class Folder extends QueueItem {

    public final String name;
    public final String title;
    public final String subtitle;

    /**
     * The id is not derived here; SongRepository passes the path's hashCode.
     */
    public Folder(long id, String name, String path) {
        super(id);
        this.name = name;
        this.title = name;
        this.subtitle = path;
    }
}
