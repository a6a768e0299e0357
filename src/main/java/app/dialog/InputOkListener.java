/*
 * Handles the ok click on the input dialog: it reads the text of the view's R.id.text field into
 * the button model's input, dismisses the dialog, then invokes the model's callback with it.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import com.lorsalix.audioplayer.R;

import app.common.ui.alert.model.ButtonModel;

public final class InputOkListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        this.buttonModel.input = ((EditText) this.view.findViewById(R.id.text)).getText().toString();
        this.dialog.dismiss();
        this.buttonModel.callback.invoke(this.buttonModel);
    }

    public InputOkListener(ButtonModel buttonModel, InputDialog dialog, View viewIn) {
        this.buttonModel = buttonModel;
        this.dialog = dialog;
        view = viewIn;
    }
    public final ButtonModel buttonModel;
    public final InputDialog dialog;
    public final View view;
}
