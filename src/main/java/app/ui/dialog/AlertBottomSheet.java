package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import app.ui.model.ButtonModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet that holds a title, a message and a list of buttons, and inflates one shared parent
 * layout.
 */
public class AlertBottomSheet extends BottomSheetDialogFragment {

    public String title;
    public String message;
    public List<ButtonModel> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.lorsalix.audioplayer.R.style.BottomSheetAlertTheme);
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        // A null inflater fails here through the checkParameterIsNotNull check rather than inside inflate.
        if (pInflater == null) {
            Intrinsics.checkParameterIsNotNull(pInflater, "inflater");
            throw null;
        }
        // The view is not attached to the container; attaching is left to the caller.
        return pInflater.inflate(com.lorsalix.audioplayer.R.layout.parent_dialog_layout, pContainer, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews runs only after the superclass onDestroyView has run, so subclasses fill views that
        // already exist.
        initViews();
    }

    public void initViews() {}

    @NonNull
    public final List<ButtonModel> getItemList() {
        List<ButtonModel> list = this.items;
        if (list != null) {
            return list;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemList");
            throw null;
        }
    }

    @NonNull
    public final String getMessage() {
        String str = this.message;
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
    }

    @NonNull
    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
    }

}
