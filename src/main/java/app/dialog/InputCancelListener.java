/*
 * Handles a cancel click on the input dialog: it copies the text of the view's R.id.text field
 * into the button model's input, dismisses the dialog, then passes the model to its callback.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import com.lorsalix.audioplayer.R;

import app.common.ui.alert.model.ButtonModel;

public final class InputCancelListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The text is read before dismiss() so it is captured from the view before dismissal.
        this.buttonModel.input = ((EditText) this.view.findViewById(R.id.text)).getText().toString();
        this.dialog.dismiss();
        // Unlike the ok path, the model also gets the root view before its callback runs.
        this.buttonModel.view = view;
        this.buttonModel.callback.invoke(this.buttonModel);
    }

    public InputCancelListener(ButtonModel buttonModel, InputDialog dialog, View viewIn) {
        this.buttonModel = buttonModel;
        this.dialog = dialog;
        view = viewIn;
    }

    public final ButtonModel buttonModel;
    public final InputDialog dialog;
    public final View view;
}
