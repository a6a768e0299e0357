package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import app.ui.model.ButtonModel;
import g.g.b.b.h.c;
import t.n.c.i;

/**
 * Bottom sheet that holds a title, a message and a list of buttons, and inflates one shared parent
 * layout.
 */
public class AlertBottomSheet extends c {

    public String title;
    public String message;
    public List<ButtonModel> items;

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
        e0 = 0;
        f0 = com.lorsalix.audioplayer.R.style.BottomSheetAlertTheme;
        x0(true);
    }

    @NonNull
    @Override
    public View Q(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        // A null inflater fails here through the i.e check rather than inside inflate.
        if (pInflater == null) {
            i.e("inflater");
            throw null;
        }
        // The view is not attached to the container; attaching is left to the caller.
        return pInflater.inflate(com.lorsalix.audioplayer.R.layout.parent_dialog_layout, pContainer, false);
    }

    @Override
    public void S() {
        super.S();
        // initViews runs only after the superclass S has run, so subclasses fill views that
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
            i.f("itemList");
            throw null;
        }
    }

    @NonNull
    public final String getMessage() {
        String str = this.message;
        if (str != null) {
            return str;
        } else {
            i.f("message");
            throw null;
        }
    }

    @NonNull
    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        } else {
            i.f("title");
            throw null;
        }
    }

}
