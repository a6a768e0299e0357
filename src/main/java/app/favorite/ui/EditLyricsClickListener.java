/*
 * Opens a bottom sheet offering to edit lyrics when clicked. onClick builds one default-type
 * button labelled with the edit-lyrics string, whose callback, the local EditDialogCallback, opens
 * the edit lyrics dialog. The sheet gets the lyrics-type title and the tip text and is shown on
 * the fragment's activity.
 */
package app.favorite.ui;

import android.view.View;

import app.dialog.Alert;
import app.common.ui.alert.model.ButtonModel;
import app.common.ui.alert.type.ButtonType;

import com.lorsalix.audioplayer.R;

import java.util.List;

/**
 * {@link View.OnClickListener} used for opening a dialog with an option to edit the lyrics.
 */
public final class EditLyricsClickListener implements View.OnClickListener {
    public final LyricFragment fragment;

    public EditLyricsClickListener(LyricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // build edit button
        String editLabel = fragment.getString(R.string.edit_lyrics);
        ButtonType buttonType = ButtonType.DEFAULT;

        // show the edit dialog
        final class EditDialogCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ButtonModel, kotlin.Unit> {
            EditDialogCallback() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(ButtonModel o) {
                // The pressed ButtonModel is ignored; null with the mask 1 lets
                // showEditLyricsDialog fall back to its default first argument.
                LyricFragment.showEditLyricsDialog$default(fragment, null, 1);
                return kotlin.Unit.INSTANCE;
            }
        }
        EditDialogCallback withDialog = new EditDialogCallback();

        // The sheet offers only this one button, so choosing it is the only way to reach the edit
        // dialog from here.
        List buttons = kotlin.collections.CollectionsKt.listOf(new ButtonModel(editLabel, false, buttonType, 0, null, null, withDialog, 56));
        String title = fragment.getString(R.string.lyrics_type);
        String tip = fragment.getString(R.string.lyrics_tip);
        Alert dialog = fragment.createBottomSheet(title, tip, buttons);
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity to host the sheet, so the click ends in
        // IllegalStateException instead of showing the dialog.
        if (activity == null) {
            throw new IllegalStateException("Fragment not attached");
        }
        dialog.show((androidx.appcompat.app.AppCompatActivity) activity);
    }
}
