package app.data.model;

/**
 * A media id as the media session passes it: "type | mediaId | caller", split again by toMediaId().
 */
public final class MediaId {

    public final String type;
    public final String mediaId;
    public final String caller;

    public MediaId(String type, String mediaId, String caller) {
        this.type = type;
        this.mediaId = mediaId;
        this.caller = caller;
    }

    @Override
    public String toString() {
        // For example, type "a", mediaId "5" and caller "c" give "a | 5 | c".
        return type + " | " + mediaId + " | " + caller;
    }
}
