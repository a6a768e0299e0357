/*
 * Renders the song from the intent into a portrait PNG under the cache directory, exposes it
 * through a FileProvider content uri, and starts the story-sharing activity. When no activity
 * takes that action, it falls back to a chooser for ACTION_SEND. The activity has no screen of its
 * own: onCreate does the whole job and then finishes, also when there was no song or writing
 * failed with an IOException.
 */
package com.lorsalix.audioplayer.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.data.model.Song;
import app.util.ArtworkLoader;
import timber.log.Timber;

/**
 * Shares the song given as "extra_song" as a story: an image of its album art with its title and
 * artist, written to the app's cache and handed to Instagram's story intent (or any app taking an
 * image when Instagram is not there).
 */
public final class ShareInstagramStory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Song song = getIntent().getParcelableExtra("extra_song");
        if (song != null) {
            try {
                File dir = new File(getCacheDir(), "story");
                dir.mkdirs();
                // A fixed name, so each share overwrites the previous image instead of adding
                // files to the cache.
                File file = new File(dir, "story.png");
                // The stream is closed before the uri is handed out, so the receiver reads a
                // complete file.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    storyImage(song).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Uri uri = FileProvider.getUriForFile(this, "com.lorsalix.audioplayer.story", file);
                // The read grant lets the receiving app open the content uri without a storage
                // permission of its own.
                Intent story = new Intent("com.instagram.share.ADD_TO_STORY")
                        .setDataAndType(uri, "image/png")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // No activity handles the story action, so any app that takes a shared PNG is
                // offered instead, with the title and artist as text.
                if (story.resolveActivity(getPackageManager()) == null) {
                    story = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/png")
                            .putExtra(Intent.EXTRA_STREAM, uri)
                            .putExtra(Intent.EXTRA_TEXT, song.title + " - " + song.artist)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), song.title);
                }
                startActivity(story);
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        finish();
    }

    /**
     * A 1080x1920 card: the album art (or a plain square) in the middle, title and artist below.
     */
    private Bitmap storyImage(Song song) {
        Bitmap image = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.rgb(33, 33, 33));
        // An 800 px square: 140 px in from each side of the 1080 px width, from y 360 to y 1160.
        Rect cover = new Rect(140, 360, 940, 1160);
        byte[] art = ArtworkLoader.loadBytes(this, ArtworkLoader.artworkUri(song.albumId));
        // decodeByteArray returns null for bytes it cannot decode, which also falls back to the
        // plain square.
        Bitmap artwork = art == null ? null : BitmapFactory.decodeByteArray(art, 0, art.length);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (artwork != null) {
            // A null source rect draws the whole art scaled into the square, so non-square art is
            // stretched.
            canvas.drawBitmap(artwork, null, cover, paint);
        } else {
            paint.setColor(Color.rgb(97, 97, 97));
            canvas.drawRect(cover, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(72);
        // Centred at x 540, half the width, with the baseline 160 px below the cover; drawText
        // needs non-null text, hence the empty fallback.
        canvas.drawText(song.title == null ? "" : song.title, 540, 1320, paint);
        paint.setColor(Color.LTGRAY);
        paint.setTextSize(52);
        canvas.drawText(song.artist == null ? "" : song.artist, 540, 1410, paint);
        return image;
    }
}
