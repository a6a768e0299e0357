/*
 * Empties the search field's text in place through its Editable. It leaves focus and the keyboard
 * as they are and uses nothing else from the binding.
 */
package app.favorite.ui;

import android.view.View;
import android.widget.EditText;

import app.ui.binding.FragmentSearchBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final FragmentSearchBinding binding;

    public SearchClearClickListener(FragmentSearchBinding searchBaseBinding) {
        this.binding = searchBaseBinding;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.binding.searchInput;
        Intrinsics.checkExpressionValueIsNotNull(editText, "searchSrcText");
        editText.getText().clear();
    }
}
