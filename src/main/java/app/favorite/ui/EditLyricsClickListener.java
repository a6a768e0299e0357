package app.favorite.ui;

import android.view.View;

import app.audio.player.dialog.ItemDialog;
import app.audio.player.dialog.model.ButtonModel;
import app.audio.player.dialog.type.ButtonType;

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
        String editLabel = fragment.z(R.string.edit_lyrics);
        ButtonType buttonType = ButtonType.DEFAULT;

        // show the edit dialog
        final class EditDialogCallback extends t.n.c.j implements t.n.b.l<ButtonModel, t.j> {
            EditDialogCallback() {
                super(1);
            }

            @Override
            public Object e(Object o) {
                LyricFragment.showEditDialog(fragment, null, 1);
                return t.j.a;
            }
        }
        EditDialogCallback withDialog = new EditDialogCallback();

        // The dialog offers a single button, the edit option.
        List buttons = g.g.b.a.b.j.j.j(new ButtonModel(editLabel, false, buttonType, 0, null, null, withDialog, 56));
        String title = fragment.z(R.string.lyrics_type);
        String tip = fragment.z(R.string.lyrics_tip);
        ItemDialog dialog = fragment.buildItemDialog(title, tip, buttons);
        s.m.c.e activity = fragment.f();
        // The fragment must be attached, because the dialog is shown on its activity.
        if (activity == null) {
            throw new IllegalStateException("Fragment not attached");
        }
        dialog.show((s.b.c.h) activity);
    }
}
