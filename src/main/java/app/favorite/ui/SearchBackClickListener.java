/*
 * Handles the back action on the search screen. It clears the search field's focus, hides the soft
 * keyboard using that field's window token, and then triggers the activity's back handling. The
 * keyboard is hidden first, while the field is still attached to its window.
 */
package app.favorite.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.FragmentSearchBinding;
import app.util.MediaUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchBackClickListener implements View.OnClickListener {
    public final FragmentSearchBinding binding;
    public final SearchFragment fragment;

    public SearchBackClickListener(FragmentSearchBinding searchBaseBinding, SearchFragment searchFragment) {
        this.binding = searchBaseBinding;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        // A detached fragment has no activity, so the click throws IllegalStateException and does
        // nothing else.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            EditText editText = this.binding.searchInput;
            Intrinsics.checkExpressionValueIsNotNull(editText, "searchSrcText");
            // The input method service comes from the activity. Flags of 0 mean that neither
            // HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS limits the hide.
            InputMethodManager inputMethodManager = (InputMethodManager) MediaUtilsKt.getSystemService(activity, Context.INPUT_METHOD_SERVICE);
            editText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            // The activity is fetched again here; if it is null, a NullPointerException is thrown.
            ComponentActivity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                activity2.onBackPressed();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            throw new IllegalStateException("Fragment not attached");
        }
    }
}
