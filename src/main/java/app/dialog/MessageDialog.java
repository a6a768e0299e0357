/*
 * Shows a bottom-sheet message dialog with a title, a message and two buttons, all coloured from
 * style. onViewCreated hides an empty title or message and draws the container with corners of
 * radius style.cornerRadius. It wires both buttons to MessageOkListener: cancel uses a DEFAULT
 * model built locally, and ok uses the first item-list model. A window-focus listener dismisses
 * the dialog when it reports false.
 */
package app.dialog;

import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalix.audioplayer.R;

import app.ui.dialog.AlertBottomSheet;
import app.ui.player.songlist.NoOpConsumer;
import app.util.MediaUtilsKt;
import app.common.ui.alert.model.ButtonModel;
import app.common.ui.alert.type.ButtonType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageDialog extends AlertBottomSheet {

    /**
     * Colours a button by its ButtonType: DEFAULT uses accent when highlighted, else text colour;
     * CANCEL uses the background colour; ACCEPT uses accent. A null type leaves the colour
     * unchanged.
     */
    public void styleButton(View view, ButtonModel buttonModel) {
        Button button = (Button) view;
        // Skips styling while getContext() is null, so the buttons keep their layout colours.
        if (getContext() == null) {
            return;
        }
        ButtonType type = buttonModel.type;
        if (type != null) {
            int color;
            if (type == ButtonType.DEFAULT) {
                color = buttonModel.highlighted ? style.accentColor : style.textColor;
            } else if (type == ButtonType.CANCEL) {
                color = style.backgroundColor;
            } else if (type == ButtonType.ACCEPT) {
                color = style.accentColor;
            } else {
                return;
            }
            button.setTextColor(color);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        //Hide title if empty
        TextView title = view.findViewById(com.lorsalix.audioplayer.R.id.title);
        if(getTitle().isEmpty()){
            title.setVisibility(View.GONE);
        }else {
            title.setText(getTitle());
        }
        title.setTextColor(style.textColor);

        TextView subTitle = view.findViewById(R.id.sub_title);
        if (getMessage().isEmpty()){
            subTitle.setVisibility(View.GONE);
        }else {
            subTitle.setText(getMessage());
        }
        subTitle.setTextColor(style.textColor);


        //Container for view
        LinearLayout container = view.findViewById(R.id.container);
        // The layout param sizes become the drawable's intrinsic size.
        int w = container.getLayoutParams().width;
        int h = container.getLayoutParams().height;

        // Each corner's x and y radius is style.cornerRadius; with a cornerRadius of 0 the corners
        // are square.
        ShapeDrawable background =  new ShapeDrawable(new RoundRectShape(new float[]{style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius}, new RectF(), new float[]{style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius, style.cornerRadius}));
        background.setIntrinsicHeight(h);
        background.setIntrinsicWidth(w);
        background.getPaint().setColor(style.backgroundColor);

        container.setBackground(background);

        view.findViewById(R.id.sepMid).setBackgroundColor(style.textColor);


        Button cancel = view.findViewById(R.id.cancel);
        // The cancel button does not come from the item list. Its model is built here from the
        // cancel string, with DEFAULT type and NoOpConsumer.INSTANCE as callback. Because it is
        // DEFAULT, styleButton colours it by its highlighted flag.
        ButtonModel cancelModel = new ButtonModel(getString(R.string.cancel), false, ButtonType.DEFAULT, 0, null, null, NoOpConsumer.INSTANCE, 56);
        cancel.setText(cancelModel.text);
        styleButton(cancel, cancelModel);
        // Both buttons share MessageOkListener; only the model passed in differs.
        cancel.setOnClickListener(new MessageOkListener(cancelModel, this, view));
        Button ok = view.findViewById(R.id.ok);
        // The item list must hold at least one model, which becomes the ok button.
        ButtonModel okModel = getItemList().get(0);
        ok.setText(okModel.text);
        styleButton(ok, okModel);
        ok.setOnClickListener(new MessageOkListener(okModel, this, view));

        container.setBackground(background);


        MediaUtilsKt.addWindowFocusListener(this, new MessageDismissCallback());
    }

    // Dismisses the dialog when called with false
    final class MessageDismissCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

        /**
         * Arity 1 matches Function1.
         */
        MessageDismissCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean obj) {
            // A null Boolean would throw on unboxing here.
            if (!(boolean) obj) {
                MessageDialog.this.dismiss();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * No setup here; the views are bound in onViewCreated.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
