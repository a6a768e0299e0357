/*
 * Shows a title, a message and a column of borderless buttons in a bottom sheet, all coloured from
 * a ButtonStyle. The public fields title, message, items and style must be set before the view is
 * created: the getters throw an uninitialized-property exception for the first three when null,
 * and a null style fails at its first use in onViewCreated. onCreate applies the sheet theme,
 * onCreateView inflates the shared dialog layout, and onViewCreated fills it and hides the ok row.
 * Each button's click goes to a MessageOkListener built from the item, this fragment and the root
 * view.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import app.common.ui.alert.model.ButtonModel;
import app.common.ui.alert.style.ButtonStyle;
import app.common.ui.alert.type.ButtonType;
import app.common.ui.alert.util.Drawables;
import app.dialog.MessageOkListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public class AlertBottomSheet extends BottomSheetDialogFragment {

    public String title;
    public String message;
    public List<ButtonModel> items;
    public ButtonStyle style;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set here, before the dialog is built, for the sheet to use it.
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
        // attachToRoot is false because the fragment adds the returned view itself, and the
        // container only supplies layout params.
        return pInflater.inflate(com.lorsalix.audioplayer.R.layout.parent_dialog_layout, pContainer, false);
    }

    /**
     * The sheet of buttons: title, message and one button per item, accent for ACCEPT or highlighted
     * ones; a click dismisses the sheet and runs the item's callback. The subclasses lay out their own.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextView title = view.findViewById(com.lorsalix.audioplayer.R.id.title);
        title.setText(getTitle());
        title.setTextColor(style.textColor);
        TextView subTitle = view.findViewById(com.lorsalix.audioplayer.R.id.sub_title);
        subTitle.setText(getMessage());
        subTitle.setTextColor(style.textColor);
        View container = view.findViewById(com.lorsalix.audioplayer.R.id.container);
        // These are the layout-param values from the XML, not measured sizes, because the view has
        // not been laid out yet.
        container.setBackground(Drawables.INSTANCE.roundRectDrawable(container.getLayoutParams().width,
                container.getLayoutParams().height, style.backgroundColor, style.cornerRadius));
        LinearLayout itemContainer = view.findViewById(com.lorsalix.audioplayer.R.id.item_container);
        for (ButtonModel item : getItemList()) {
            // Passing borderlessButtonStyle as the default style attribute, with no AttributeSet,
            // gives flat buttons with no background.
            Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
            button.setText(item.text);
            // An item with highlighted false and type ACCEPT still gets accentColor, and any other
            // unhighlighted type gets textColor.
            button.setTextColor(item.highlighted || item.type == ButtonType.ACCEPT ? style.accentColor : style.textColor);
            button.setOnClickListener(new MessageOkListener(item, this, view));
            // Buttons are added in list order, and an empty list leaves the container empty.
            itemContainer.addView(button);
        }
        // The cancel/ok row belongs to the input and message dialogs.
        ((View) view.findViewById(com.lorsalix.audioplayer.R.id.ok).getParent()).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews runs only after the superclass onDestroyView has run, so subclasses fill views that
        // already exist.
        initViews();
    }

    /**
     * Empty hook that subclasses override, called from onDestroyView.
     */
    public void initViews() {}

    @NonNull
    public final List<ButtonModel> getItemList() {
        List<ButtonModel> list = this.items;
        if (list != null) {
            return list;
        } else {
            // This call always throws, so throw null only satisfies Java's reachability rules. The
            // reported name "itemList" differs from the field name items.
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
