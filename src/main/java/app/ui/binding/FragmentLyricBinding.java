/*
 * Declares the views and the DetailViewModel variable that a lyrics screen binding exposes. The
 * concrete subclass passes in the inflated views, keeps the edit button and the three text views,
 * and implements setViewModel to store the model and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.DetailViewModel;

public abstract class FragmentLyricBinding extends ViewDataBinding {

    public final ImageButton editLyricsButton;

    public final TextView albumText;

    public final TextView lyricsText;

    public final TextView artistText;

    /**
     * The subclass reads this on each executeBindings pass. Writing the field directly sets no
     * dirty bit, so the views only pick up the change on a rebind caused by something else.
     */
    public DetailViewModel viewModel;

    /**
     * back and buttonContainer are accepted but not kept, so subclasses can only reach them
     * through the bindings array.
     */
    public FragmentLyricBinding(final Object object, final View view, final int index,
                              final ImageButton back, final ImageButton editLyricsButton,

                              final LinearLayout buttonContainer,

                              final TextView lyricsText, final TextView albumText, final TextView artistText) {

        super(object, view, index);

        this.editLyricsButton = editLyricsButton;
        this.lyricsText = lyricsText;
        this.albumText = albumText;
        this.artistText = artistText;
    }

    public abstract void setViewModel(final DetailViewModel viewModel);

}
