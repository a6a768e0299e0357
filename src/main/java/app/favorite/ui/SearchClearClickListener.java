package app.favorite.ui;

import android.view.View;
import android.widget.EditText;

import app.ui.binding.SearchBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Empties the search field in place, which keeps its focus and cursor state.
 */
public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchBaseBinding $this_initUi;

    public SearchClearClickListener(SearchBaseBinding searchBaseBinding) {
        this.$this_initUi = searchBaseBinding;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = this.$this_initUi.searchInput;
        Intrinsics.checkExpressionValueIsNotNull(editText, "searchSrcText");
        // Clearing the editable text triggers text watchers, as a typed deletion would.
        editText.getText().clear();
    }
}
