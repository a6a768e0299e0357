package app.dialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.ui.alert.model.ButtonModel;
import app.common.ui.alert.style.ButtonStyle;
import app.common.ui.alert.style.InputStyle;
import app.dialog.type.AlertType;
import app.ui.dialog.AlertBottomSheet;

/**
 * A dialog to show: its title, body, style and buttons (in the order added). An INPUT item shows an
 * InputDialog (style an InputStyle, hint the field's hint), a DIALOG item a MessageDialog and a
 * BOTTOM_SHEET item a sheet of its buttons (style a ButtonStyle).
 */
public final class Alert {
    public final String title;
    public final String body;
    public final Object style;
    public final AlertType type;
    public final String hint;
    public final List<ButtonModel> actions = new ArrayList<>();

    public Alert(String title, String body, Object style, AlertType type, String hint) {
        this.title = title;
        this.body = body;
        this.style = style;
        this.type = type;
        this.hint = hint;
    }

    public void addAction(ButtonModel action) {
        actions.add(action);
    }

    /**
     * style must match the type: an InputStyle for INPUT and a ButtonStyle for any other type, or
     * the cast throws ClassCastException. A null type ends up as a plain sheet and then throws at
     * type.name().
     */
    public void show(AppCompatActivity activity) {
        AlertBottomSheet sheet;
        if (type == AlertType.INPUT) {
            InputDialog inputDialog = new InputDialog();
            inputDialog.style = (InputStyle) style;
            inputDialog.inputText = hint;
            sheet = inputDialog;
        } else {
            sheet = type == AlertType.DIALOG ? new MessageDialog() : new AlertBottomSheet();
            sheet.style = (ButtonStyle) style;
        }
        sheet.title = title;
        sheet.message = body;
        // The sheet gets this list itself, not a copy.
        sheet.items = actions;
        // The type's name is used as the fragment tag.
        sheet.show(activity.getSupportFragmentManager(), type.name());
    }
}
