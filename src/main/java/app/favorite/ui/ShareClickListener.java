package app.favorite.ui;

import android.view.View;

import com.lorsalix.audioplayer.R;

import audio.app.Extensions;
import audio.app.dialog.AppDialog;
import audio.app.dialog.actions.DialogAction;
import audio.app.dialog.theme.DialogTheme;
import audio.app.dialog.types.ActionStyle;
import audio.app.dialog.types.DialogType;
import app.data.model.QueueItem;
import app.data.model.Song;
import app.ui.player.songlist.ShareStoryAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a share-story dialog for the current item, which must be a Song or the cast fails.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final SongDetailFragment fragment;

    public ShareClickListener(SongDetailFragment songDetailFragment) {
        this.fragment = songDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        QueueItem currentItem = fragment.currentItem;
        if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentItem");
            throw null;
        }
        Song song = (Song) currentItem;
        // Default theme; the trailing 31 marks which constructor arguments take their defaults.
        DialogTheme theme = new DialogTheme(0, 0, 0, 0, 0.0f, 31);
        // Each color lookup re-fetches the activity and throws if the fragment is detached at that
        // point.
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            theme.titleColor = Extensions.resolveColorAttr(activity, R.attr.titleTextColor);
            androidx.fragment.app.FragmentActivity activity2 = fragment.getActivity();
            if (activity2 != null) {
                theme.accentColor = Extensions.resolveColorAttr(activity2, R.attr.colorAccent);
                androidx.fragment.app.FragmentActivity activity3 = fragment.getActivity();
                if (activity3 != null) {
                    // The result of this lookup is not stored on the theme.
                    Extensions.resolveColorAttr(activity3, com.lorsalix.audioplayer.R.attr.colorAccentOpacity);
                    androidx.fragment.app.FragmentActivity activity4 = fragment.getActivity();
                    Integer backgroundColor = activity4 != null
                            ? Extensions.resolveColorAttr(activity4, com.lorsalix.audioplayer.R.attr.colorPrimarySecondary2)
                            : null;
                    // Reached only when the activity became null between lookups.
                    if (backgroundColor == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    theme.backgroundColor = backgroundColor;
                    String title = fragment.getString(com.lorsalix.audioplayer.R.string.share_story);
                    Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.share_story)");
                    String message = fragment.getString(com.lorsalix.audioplayer.R.string.shareing, song.title);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.shareing, song.title)");
                    AppDialog dialog = new AppDialog(title, message, theme, DialogType.DIALOG, "");
                    String shareText = fragment.getString(com.lorsalix.audioplayer.R.string.share);
                    Intrinsics.checkExpressionValueIsNotNull(shareText, "getString(R.string.share)");
                    // The share action launches ShareStoryAction with this fragment and song; 56
                    // again flags defaulted arguments.
                    DialogAction shareAction = new DialogAction(shareText, false, ActionStyle.ACCEPT, 0, null, null,
                            new ShareStoryAction(fragment, song), 56);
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
