/*
 * Represents one track as a queue item: library ids, display text, length, track number and a
 * content URI path, plus two mutable flags and a position. The Factory builds songs from
 * media-store cursors, writeToParcel and CREATOR move them through a Parcel field by field in one
 * fixed order, toMediaItem turns one into a playable browser item, and toStringArray flattens it
 * in the order that columnsFor names. The last constructor takes an extra bit mask that swaps
 * chosen arguments for defaults before the main constructor runs.
 */
package app.data.model;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import app.media.MediaUris;

import kotlin.jvm.internal.Intrinsics;

public class Song extends QueueItem implements Parcelable {

    public final long songId;
    public final long albumId;
    public final long artistId;
    public final String title;
    public final String artist;
    public final String album;
    public final int duration;
    public final int trackNum;
    public final String path;
    public boolean isFavorite;
    public boolean isExcluded;
    public long position;

    public Song(long songId,
                long albumId,
                long artistId,
                String title,
                String artist,
                String album,
                int duration,
                int trackNum,
                String path,
                boolean isFavorite,
                boolean isExcluded,
                long position) {
        super(songId);
        // Each of title, artist, album and path must be non-null; a null one throws before any
        // field of this class is assigned.
        if (title == null) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            throw null;
        }
        if (artist == null) {
            Intrinsics.checkParameterIsNotNull(artist, "artist");
            throw null;
        }
        if (album == null) {
            Intrinsics.checkParameterIsNotNull(album, "album");
            throw null;
        }
        if (path == null) {
            Intrinsics.checkParameterIsNotNull(path, "path");
            throw null;
        }

        this.songId = songId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.trackNum = trackNum;
        this.path = path;
        this.isFavorite = isFavorite;
        this.isExcluded = isExcluded;
        this.position = position;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public boolean isContentSame(final QueueItem other) {
        if (other == null) {
            Intrinsics.checkParameterIsNotNull(other, "other");
            throw null;
        }

        // The cast requires other to be a Song, or a ClassCastException is thrown; the comparison
        // covers ids, text, duration, track number and path but ignores isFavorite, isExcluded and
        // position, so changing those does not make two songs differ in content.
        final Song otherSong = (Song) other;
        return songId == otherSong.songId &&
                Intrinsics.areEqual(title, otherSong.title) &&
                Intrinsics.areEqual(artist, otherSong.artist) &&
                Intrinsics.areEqual(album, otherSong.album) &&
                duration == otherSong.duration &&
                trackNum == otherSong.trackNum &&
                artistId == otherSong.artistId &&
                albumId == otherSong.albumId &&
                Intrinsics.areEqual(path, otherSong.path);
    }

    public final MediaBrowserCompat.MediaItem toMediaItem() {
        String mediaId = String.valueOf(songId);
        // The media id is the song id wrapped by MediaId under the Song category, and the icon is
        // the artwork URI with the album id appended, so album 7 gives the artwork URI followed by
        // /7.
        mediaId = new MediaId("Song", mediaId, null).toString();
        final MediaDescriptionCompat description =
                new MediaDescriptionCompat.Builder().setMediaId(mediaId)
                        .setTitle(title)
                        .setSubtitle(artist)
                        .setIconUri(ContentUris.withAppendedId(MediaUris.ARTWORK_URI, albumId))
                        .build();
        // Marking the item playable rather than browsable lets a client start it directly instead
        // of opening it as a folder.
        return new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            throw null;
        }


        // Writes the twelve fields in constructor order, each boolean as 1 or 0; CREATOR reads
        // them back in exactly this order, so adding, removing or reordering a field here must be
        // mirrored there or every later value lands in the wrong slot.
        parcel.writeLong(songId);
        parcel.writeLong(albumId);
        parcel.writeLong(artistId);
        parcel.writeString(title);
        parcel.writeString(artist);
        parcel.writeString(album);
        parcel.writeInt(duration);
        parcel.writeInt(trackNum);
        parcel.writeString(path);
        parcel.writeInt(isFavorite ? 1 : 0);
        parcel.writeInt(isExcluded ? 1 : 0);
        parcel.writeLong(position);
    }

    public Song() {
        // Placeholder song: id and position are -1, the text fields hold fixed labels and the path
        // is empty.
        this(-1, 0, 0, "Title", "Artist", "Album", 0, 0, "", false, false, -1);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {


            if (in == null) {
                Intrinsics.checkParameterIsNotNull(in, "in");
                throw null;
            }

            // Java evaluates arguments left to right, so the reads follow the write order; any
            // non-zero int restores a flag as true.
            Song song = new Song(in.readLong(),
                    in.readLong(),
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readInt() != 0,
                    in.readInt() != 0,
                    in.readLong());
            return song;
        }

        @Override
        public final Object[] newArray(int size) {
            return new Song[size];
        }
    };

    public final String[] columnsFor(String category) {

        String str;
        // Only a category equal to Favorite selects the favorite column; the equals inside the
        // hash case guards against another string with the same hash, and every other category
        // falls back to playlist. A null category throws on the hashCode call.
        switch (category.hashCode()) {
            case 1115434428:
                if (category.equals("Favorite")) {
                    str = "favorite";
                    break;
                }
                str = "playlist";
                break;
            default:
                str = "playlist";
                break;
        }

        // Nine names in the same order as the nine values of toStringArray, whose last entry is
        // position.
        return new String[]{
                "id",
                "title",
                "artist",
                "album",
                "duration",
                "track_num",
                "artist_id",
                "album_id",
                str

        };
    }

    public final String[] toStringArray() {
        return new String[]{
                String.valueOf(songId),
                title,
                artist,
                album,
                String.valueOf(duration),
                String.valueOf(trackNum),
                String.valueOf(artistId),
                String.valueOf(albumId),
                String.valueOf(position)
        };
    }

    public Song(long songId, long albumId, long artistId, String title, String artist,
                String album, int duration, int trackNum, String path, boolean isFavorite,
                boolean isExcluded, long position, int i) {
        // Each set bit in i replaces one argument with its default, from bit 1 for songId up to
        // bit 2048 for position; 3584 is 512 + 1024 + 2048, so both flags become false and
        // position becomes -1 whatever was passed.
        this((i & 1) != 0 ? -1 : songId,
                (i & 2) != 0 ? 0 : albumId,
                (i & 4) != 0 ? 0 : artistId,
                (i & 8) != 0 ? "Title" : title,
                (i & 16) != 0 ? "Artist" : artist,
                (i & 32) != 0 ? "Album" : album,
                (i & 64) != 0 ? 0 : duration,
                (i & 128) != 0 ? 0 : trackNum,
                (i & 256) != 0 ? "" : path,
                (i & 512) != 0 ? false : isFavorite,
                (i & 1024) != 0 ? false : isExcluded,
                (i & 2048) != 0 ? -1 : position);
    }

    public static final Factory Companion = new Factory(null);

    public static final class Factory {

        public final Song fromCursor(Cursor cursor, long albumId) {


            if (cursor == null) {
                Intrinsics.checkParameterIsNotNull(cursor, "cursor");
                throw null;
            }

            final long id = cursor.getLong(0);
            final String title = cursor.getString(1);
            final String artist = cursor.getString(2);
            final String album = cursor.getString(3);
            final int duration = cursor.getInt(4);
            int trackNum = cursor.getInt(5);
            // drop the disc number kept in the thousands
            while (trackNum >= 1000) {
                // A stored 2005 passes the loop twice and ends as 5; values under 1000, negatives
                // included, are kept as read.
                trackNum -= 1000;
            }
            final long artistId = cursor.getLong(6);
            // An albumId of zero means no override, so the album id is read from column 7; any
            // other value replaces the cursor's.
            final long albumId2 = albumId == 0 ? cursor.getLong(7) : albumId;

            // The path is the song URI with the column 0 id appended, and mask 3584 forces both
            // flags to false and position to -1, so the 0 passed for position never survives.
            return new Song(id,
                    albumId2,
                    artistId,
                    title,
                    artist,
                    album,
                    duration,
                    trackNum,
                    ContentUris.withAppendedId(MediaUris.SONG_URI, cursor.getLong(0)).toString(),
                    false,
                    false,
                    0,
                    3584);
        }

        public final Song fromFullCursor(Cursor cursor) {


            // Unlike fromCursor, this reads a ninth column for position, keeps the track number as
            // stored and always takes the album id from column 7; there is no null check, so a
            // null cursor fails on the first getLong.
            final long id = cursor.getLong(0);
            final String title = cursor.getString(1);
            final String artist = cursor.getString(2);
            final String album = cursor.getString(3);
            final int duration = cursor.getInt(4);
            final int trackNum = cursor.getInt(5);
            final long artistId = cursor.getLong(6);
            final long albumId = cursor.getLong(7);
            final long position = cursor.getLong(8);

            // Mask 1536 is 512 + 1024, so both flags become false while the position read from
            // column 8 is kept.
            return new Song(id,
                    albumId,
                    artistId,
                    title,
                    artist,
                    album,
                    duration,
                    trackNum,
                    ContentUris.withAppendedId(MediaUris.SONG_URI, cursor.getLong(0)).toString(),
                    false,
                    false,
                    position,
                    1536);
        }

        public Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
