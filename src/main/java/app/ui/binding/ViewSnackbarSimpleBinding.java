/*
 * Declares the typed views of the simple snackbar layout: an action text, an icon, a message text
 * and the root ConstraintLayout. The subclass fills them from the bound layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSnackbarSimpleBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView messageText;
    public final ConstraintLayout rootLayout;

    /**
     * Stores the four views as given, so the caller's argument order decides which view lands in
     * each field.
     */
    public ViewSnackbarSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView actionText, AppCompatImageView iconImage, AppCompatTextView messageText,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
    }
}
