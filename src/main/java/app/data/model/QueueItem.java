package app.data.model;

/**
 * Base of every item a list or the play queue shows; id is the item's media store or database id.
 */
public abstract class QueueItem {

    public final long id;

    public QueueItem(long id) {
        this.id = id;
    }

    /**
     * Items with the same id hold the same content unless a subclass compares more.
     */
    public boolean isContentSame(QueueItem other) {
        // Favorite and GroupItem build their checks on top of this one, so different ids always
        // mean different content.
        return id == other.id;
    }
}
