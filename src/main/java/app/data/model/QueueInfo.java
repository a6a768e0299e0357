/*
 * Holds a fixed snapshot of one playback queue: its id, name, repeat and shuffle modes, seek
 * position and a state code, all set once in the constructor. Equality, hashing and the text form
 * each cover all six fields, so two snapshots holding the same values compare equal and hash
 * alike.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class QueueInfo {
    public final long queueId;
    public final String queueName;
    public final int repeatMode;
    public final int shuffleMode;
    public final long seekPos;
    public final int state;

    /**
     * Gives an empty snapshot in which every number is zero and the name is an empty string rather
     * than null.
     */
    public QueueInfo() {
        this(0,
                "",
                0,
                0,
                0,
                0);

    }

    public QueueInfo(long queueId,
                     String queueName,
                     int repeatMode,
                     int shuffleMode,
                     long seekPos,
                     int state) {
        // A null name is rejected with an exception before any field is assigned, so a constructed
        // snapshot always has a name.
        if (queueName == null) {
            Intrinsics.checkParameterIsNotNull(queueName, "name");
            throw null;
        }
        this.queueId = queueId;
        this.queueName = queueName;
        this.repeatMode = repeatMode;
        this.shuffleMode = shuffleMode;
        this.seekPos = seekPos;
        this.state = state;

    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof QueueInfo)) return false;

        final QueueInfo otherQueueInfo = (QueueInfo) other;
        // Compares every field; the name goes through Intrinsics.areEqual, which is null-safe, and
        // the other five are primitive comparisons.
        return queueId == otherQueueInfo.queueId &&
                Intrinsics.areEqual(queueName, otherQueueInfo.queueName) &&
                repeatMode == otherQueueInfo.repeatMode &&
                shuffleMode == otherQueueInfo.shuffleMode &&
                seekPos == otherQueueInfo.seekPos &&
                state == otherQueueInfo.state;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 0;
        // Starts from zero and folds in each field with a multiplier of 31; a long contributes its
        // high and low 32 bits combined, so a queueId of 1 adds 1 and the running result is 1
        // before the name is folded in.
        result = prime * result + Long.valueOf(queueId).hashCode();
        result = prime * result + ((queueName != null) ? queueName.hashCode() : 0);
        result = prime * result + repeatMode;
        result = prime * result + shuffleMode;
        result = prime * result + Long.valueOf(seekPos).hashCode();
        result = prime * result + state;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QueueInfo(id=");
        sb.append(queueId);
        sb.append(", name=");
        sb.append(queueName);
        sb.append(", repeatMode=");
        sb.append(repeatMode);
        sb.append(", shuffleMode=");
        sb.append(shuffleMode);
        sb.append(", seekPos=");
        sb.append(seekPos);
        sb.append(", state=");
        sb.append(state);
        sb.append(")");
        return sb.toString();
    }
}
