/*
 * Shows a bottom-sheet text-input dialog styled from an InputStyle. onViewCreated fills in the
 * title and message and inflates one input field prefilled with the style's default text. It
 * builds rounded backgrounds and binds two buttons from the item list: index 0 to
 * InputCancelListener and index 1 to InputOkListener. Both listeners read the field, dismiss the
 * dialog and invoke the button model's callback. A window-focus listener dismisses the dialog when
 * it reports false.
 */
package app.dialog;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorsalix.audioplayer.R;

import app.ui.dialog.AlertBottomSheet;
import app.util.MediaUtilsKt;
import app.common.ui.alert.model.ButtonModel;
import app.common.ui.alert.style.InputStyle;
import app.common.ui.alert.type.ButtonType;
import app.common.ui.alert.util.Drawables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InputDialog extends AlertBottomSheet {

    /**
     * DEFAULT uses the secondary colour, CANCEL uses the red resource, and ACCEPT uses accent; a
     * null type leaves the colour unchanged.
     */
    public void styleButton(View view, ButtonModel buttonModel) {
        Button button = (Button) view;
        // With no context the button keeps its layout colour, since CANCEL needs getContext() to
        // resolve R.color.red.
        if (getContext() == null) {
            return;
        }
        ButtonType type = buttonModel.type;
        if (type != null) {
            int color;
            if (type == ButtonType.DEFAULT) {
                color = style.secondaryColor;
            } else if (type == ButtonType.CANCEL) {
                Context context = getContext();
                color = context.getColor(R.color.red);
            } else if (type == ButtonType.ACCEPT) {
                color = style.accentColor;
            } else {
                return;
            }
            button.setTextColor(color);
        }
    }

    /**
     * Must be set before onViewCreated runs: the text, hint, input, background and button colours,
     * the corner radius and the default text all come from it there.
     */
    public InputStyle style;
    /**
     * Used as the input field's hint, not as its initial text.
     */
    public String inputText;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        final ScrollView itemScroll = view.findViewById(R.id.itemScroll);
        Drawables drawables = Drawables.INSTANCE;
        Context context = itemScroll.getContext();
        // Both side margins become 12 dp converted to pixels; the null checks below keep the
        // existing margin if the conversion yields null.
        Integer leftMargin = drawables.dpToPx(context,12);
        Integer rightMargin = drawables.dpToPx(context,12);

        final ViewGroup.LayoutParams layoutParams = itemScroll.getLayoutParams();
        // Margins are applied only when the scroll view's layout params support margins; otherwise
        // the view keeps its layout as is.
        ViewGroup.MarginLayoutParams marginParams =
                (layoutParams instanceof ViewGroup.MarginLayoutParams) ?
                        (ViewGroup.MarginLayoutParams) layoutParams :
                        null;

        if (marginParams != null) {
            marginParams.setMargins(
                    leftMargin == null ? marginParams.leftMargin : leftMargin,
                    marginParams.topMargin,
                    rightMargin == null ? marginParams.rightMargin : rightMargin,
                    marginParams.bottomMargin
            );
            itemScroll.setLayoutParams(marginParams);
        }

        // Add a background shape resource
        itemScroll.setBackgroundResource(R.drawable.search_text_view_frame);
        // Clips the children to the outline of the framed background set above.
        itemScroll.setClipToOutline(true);

        TextView title = view.findViewById(com.lorsalix.audioplayer.R.id.title);
        // An empty title or message hides its TextView so it takes no space.
        if(getTitle().isEmpty()) {
            title.setVisibility(View.GONE);
        }else {
            title.setText(getTitle());
        }
        title.setTextColor(style.textColor);

        TextView subTitle = view.findViewById(R.id.sub_title);
        if (getMessage().isEmpty()) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setText(getMessage());
        }
        subTitle.setTextColor(style.textColor);

        LinearLayout itemContainer = view.findViewById(R.id.item_container);
        // Inflated without a parent, then added to item_container below.
        View edit = LayoutInflater.from(getContext()).inflate(R.layout.input_dialog_item,null);

        EditText editText = edit.findViewById(com.lorsalix.audioplayer.R.id.text);
        editText.setHint(inputText);
        editText.setTextColor(style.textColor);
        editText.setHintTextColor(style.secondaryColor);

        int w = editText.getLayoutParams().width;
        int h = editText.getLayoutParams().height;


        // The eight radii are x/y pairs for the four corners, each 30 px, giving a rounded frame
        // sized from the field's layout params.
        ShapeDrawable inputFrame =  new ShapeDrawable(new RoundRectShape(new float[]{30f, 30f, 30f, 30f, 30f, 30f, 30f, 30f}, new RectF(), new float[]{30f, 30f, 30f, 30f, 30f, 30f, 30f, 30f}));
        inputFrame.setIntrinsicHeight(h);
        inputFrame.setIntrinsicWidth(w);
        inputFrame.getPaint().setColor(style.inputBackgroundColor);

        editText.setBackground(inputFrame);
        // Focus, default text and selectAll together mean the keyboard opens on the field with the
        // prefilled text selected, so typing replaces it.
        editText.requestFocus();
        editText.setText(style.defaultText);
        editText.selectAll();
        itemContainer.addView(edit);
        // Mode 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens for the focused field; getDialog() must
        // hold a window by this point.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        LinearLayout container = view.findViewById(R.id.container);
        int w2 = container.getLayoutParams().width;
        int h2 = container.getLayoutParams().height;

        // Outer panel background, built from the style's background colour and corner radius.
        ShapeDrawable background = drawables.roundRectDrawable(w2,h2,style.backgroundColor,style.cornerRadius);

        container.setBackground(background);

        view.findViewById(R.id.sepMid).setBackgroundColor(style.textColor);

        Button cancel = view.findViewById(R.id.cancel);
        // The item list must hold at least two models: index 0 is cancel and index 1 is ok,
        // otherwise get throws.
        ButtonModel cancelModel = getItemList().get(0);
        cancel.setText(cancelModel.text);
        styleButton(cancel, cancelModel);
        // Cancel also goes through InputCancelListener, so it reports the typed text to its
        // callback.
        cancel.setOnClickListener(new InputCancelListener(cancelModel, this, view));
        Button ok = view.findViewById(R.id.ok);
        ButtonModel okModel = getItemList().get(1);
        ok.setText(okModel.text);
        styleButton(ok, okModel);
        ok.setOnClickListener(new InputOkListener(okModel, this, view));

        MediaUtilsKt.addWindowFocusListener(this, new InputDismissCallback());
    }

    // Dismisses the dialog when called with false
    final class InputDismissCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

        InputDismissCallback() {
            // Arity 1 matches Function1.
            super(1);
        }

        @Override
        public Unit invoke(Boolean obj) {
            // A null Boolean would throw on unboxing here.
            if (!(boolean) obj) {
                InputDialog.this.dismiss();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Nothing to set up here; all view setup happens in onViewCreated.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
