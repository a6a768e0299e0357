package app.dialog;

import android.view.View;

import app.common.ui.alert.model.ButtonModel;
import app.ui.dialog.AlertBottomSheet;

/**
 * Click handler of a button with no input: dismisses the dialog, then invokes the button's callback.
 */
public final class MessageOkListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Dismissal is requested before the callback runs, so a callback that opens a new dialog
        // does so after this one is dismissed.
        this.dialog.dismiss();
        this.buttonModel.callback.invoke(this.buttonModel);
    }

    public MessageOkListener(ButtonModel buttonModel, AlertBottomSheet dialog, View viewIn) {
        this.buttonModel = buttonModel;
        this.dialog = dialog;
        view = viewIn;
    }

    public final ButtonModel buttonModel;
    public final AlertBottomSheet dialog;
    public final View view;
}
