package app.common.ui.alert.model

import android.view.View
import app.common.ui.alert.type.ButtonType

/**
 * One button of a dialog or bottom sheet: its label, whether it shows highlighted, its colour type,
 * and the callback run on click. An input dialog stores the typed text in [input] and its root view
 * in [view] before running the callback.
 */
class ButtonModel @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField var highlighted: Boolean,
    buttonType: ButtonType = ButtonType.DEFAULT,
    @JvmField val icon: Int = 0,
    @JvmField var input: String? = null,
    @JvmField var view: View? = null,
    @JvmField val callback: (ButtonModel) -> Unit
) {
    /**
     * Java reads the colour type through this field; it holds the buttonType argument unchanged.
     */
    @JvmField val type: ButtonType = buttonType

    /**
     * The form Java callers use: the last argument marks the defaulted ones, whose values they pass.
     */
    constructor(text: String, highlighted: Boolean, type: ButtonType, icon: Int, input: String?, view: View?,
                callback: (ButtonModel) -> Unit, mask: Int) : this(text, highlighted, type, icon, input, view, callback)
}
