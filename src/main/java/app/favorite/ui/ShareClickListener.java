/*
 * Click handler on the song detail screen that offers to share the current song as a story. It
 * treats the fragment's current item as a Song and builds a ButtonStyle from the host activity's
 * theme attributes. It then shows an Alert dialog whose only share button runs ShareStoryAction
 * for that song. Each step that needs the activity fetches it again and throws
 * IllegalStateException if the fragment has become detached.
 */
package app.favorite.ui;

import android.view.View;

import com.lorsalix.audioplayer.R;

import app.util.MediaUtilsKt;
import app.dialog.Alert;
import app.common.ui.alert.model.ButtonModel;
import app.common.ui.alert.style.ButtonStyle;
import app.common.ui.alert.type.ButtonType;
import app.dialog.type.AlertType;
import app.data.model.QueueItem;
import app.data.model.Song;
import app.ui.player.songlist.ShareStoryAction;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final SongDetailFragment fragment;

    public ShareClickListener(SongDetailFragment songDetailFragment) {
        this.fragment = songDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // currentItem must be set before the button can be clicked; otherwise the
        // uninitialized-property exception is thrown.
        QueueItem currentItem = fragment.currentItem;
        if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentItem");
            throw null;
        }
        // Only Song items are accepted here; any other QueueItem fails the cast.
        Song song = (Song) currentItem;
        // Default style; the colours are set below.
        ButtonStyle theme = new ButtonStyle();
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The text colour comes from the theme's titleTextColor attribute and, below, the
            // accent colour from colorAccent. Both are resolved against the activity so the
            // current theme applies.
            theme.textColor = MediaUtilsKt.resolveAttrData(activity, R.attr.titleTextColor);
            androidx.fragment.app.FragmentActivity activity2 = fragment.getActivity();
            if (activity2 != null) {
                theme.accentColor = MediaUtilsKt.resolveAttrData(activity2, R.attr.colorAccent);
                androidx.fragment.app.FragmentActivity activity3 = fragment.getActivity();
                if (activity3 != null) {
                    MediaUtilsKt.resolveAttrData(activity3, com.lorsalix.audioplayer.R.attr.colorAccentOpacity);
                    androidx.fragment.app.FragmentActivity activity4 = fragment.getActivity();
                    // The background colour is resolved as a nullable Integer. A null result,
                    // including a detached activity at this point, ends in a NullPointerException
                    // instead of the IllegalStateException used elsewhere.
                    Integer backgroundColor = activity4 != null
                            ? MediaUtilsKt.resolveAttrData(activity4, com.lorsalix.audioplayer.R.attr.colorPrimarySecondary2)
                            : null;
                    if (backgroundColor == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    theme.backgroundColor = backgroundColor;
                    // Both strings are resolved through the fragment, and the message has the
                    // song's title formatted into it.
                    String title = fragment.getString(com.lorsalix.audioplayer.R.string.share_story);
                    Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.share_story)");
                    String message = fragment.getString(com.lorsalix.audioplayer.R.string.shareing, song.title);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.shareing, song.title)");
                    Alert dialog = new Alert(title, message, theme, AlertType.DIALOG, "");
                    String shareText = fragment.getString(com.lorsalix.audioplayer.R.string.share);
                    Intrinsics.checkExpressionValueIsNotNull(shareText, "getString(R.string.share)");
                    // The button is of the accept type and is labelled with the share string.
                    // Clicking it runs ShareStoryAction for the same song, which starts the
                    // story-sharing screen.
                    ButtonModel shareAction = new ButtonModel(shareText, false, ButtonType.ACCEPT, 0, null, null,
                            new ShareStoryAction(fragment, song), 56);
                    // The action is added before show, so the button is there when the dialog
                    // appears.
                    dialog.addAction(shareAction);
                    androidx.fragment.app.FragmentActivity e = fragment.getActivity();
                    if (e != null) {
                        // The host activity is expected to be an AppCompatActivity; another activity type
                        // fails the cast.
                        dialog.show((androidx.appcompat.app.AppCompatActivity) e);
                    } else {
                        throw new IllegalStateException("Fragment not attached");
                    }
                } else {
                    throw new IllegalStateException("Fragment not attached");
                }
            } else {
                throw new IllegalStateException("Fragment not attached");
            }
        } else {
            throw new IllegalStateException("Fragment not attached");
        }
    }
}
