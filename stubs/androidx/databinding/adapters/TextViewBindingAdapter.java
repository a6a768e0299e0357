/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, served only by Google's
 * Maven): the android:text setter the bindings call.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view shows it already (null reads as empty), so the cursor stays. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text instanceof Spanned ? text.equals(old)
                : TextUtils.equals(text == null ? "" : text, old == null ? "" : old.toString()))) {
            return;
        }
        view.setText(text);
    }
}
