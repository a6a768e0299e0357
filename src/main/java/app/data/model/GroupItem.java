package app.data.model;

/**
 * A playlist row; title is its name, albumId the album of its first song, for the cover.
 */
public final class GroupItem extends QueueItem {

    public final String name;
    public final String title;
    public final int songCount;
    public final long albumId;

    public GroupItem(long id, String name, int songCount, long albumId) {
        super(id);
        this.name = name;
        this.title = name;
        this.songCount = songCount;
        this.albumId = albumId;
    }

    /**
     * A playlist renamed or with songs added or removed differs from what a list shows of it.
     */
    @Override
    public boolean isContentSame(QueueItem other) {
        // other must be a GroupItem, or the cast throws. A change to albumId alone does not count
        // as different content.
        return super.isContentSame(other) && name.equals(((GroupItem) other).name) && songCount == ((GroupItem) other).songCount;
    }
}
