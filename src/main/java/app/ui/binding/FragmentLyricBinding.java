package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.DetailViewModel;

/**
 * Base for the playback bar layout; subclasses bind a DetailViewModel into the title, subtitle and
 * duration views.
 */
public abstract class FragmentLyricBinding extends ViewDataBinding {

    public final ImageButton actionButton;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView durationText;

    public DetailViewModel item;

    /**
     * nextButton and buttonContainer are accepted but not kept, so subclasses can only reach them
     * through the bindings array.
     */
    public FragmentLyricBinding(final Object object, final View view, final int index,
                              final ImageButton nextButton, final ImageButton actionButton,

                              final LinearLayout buttonContainer,

                              final TextView titleText, final TextView subtitleText, final TextView durationText) {

        super(object, view, index);

        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    public abstract void setItem(final DetailViewModel item);

}
