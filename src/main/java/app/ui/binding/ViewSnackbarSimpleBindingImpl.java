/*
 * Binds the simple snackbar layout, which may span several root views, and underlines its action
 * text. mapRoots collects views from every root into a four-slot array. The constructor assigns
 * them to fields and tags each root with this binding. Setting dirty bit 1 makes the first
 * executeBindings rewrite the action text, and invalidateAll sets the bit again for another pass.
 */
package app.ui.binding;

import android.os.Build;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.audioplayer.R;

public class ViewSnackbarSimpleBindingImpl extends ViewSnackbarSimpleBinding {

    /**
     * The icon and message are located by id into slots 2 and 3, while slots 0 and 1 hold the root
     * layout and the action text.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {

        VIEW_IDS.put(R.id.icon, 2);
        VIEW_IDS.put(R.id.message, 3);
    }

    public long dirtyFlags = -1L;

    public ViewSnackbarSimpleBindingImpl(final DataBindingComponent bindingComponent, final View[] roots) {
        this(bindingComponent, roots, mapRoots(bindingComponent, roots));
    }

    // bindings holds the views of all roots by binding index
    private ViewSnackbarSimpleBindingImpl(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {

        super(
                bindingComponent,
                roots[0],
                0,
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[0]);

        this.actionText.setTag(null);
        this.iconImage.setTag(null);

        // Tagging every root lets a binding lookup from any of them return this object.
        for (final View root : roots) {
            root.setTag(com.lorsalix.audioplayer.R.id.dataBinding, this);
        }

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapRoots(final DataBindingComponent bindingComponent, final View[] roots) {
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, VIEW_IDS);
        return bindings;
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 1L) != 0L) {

            final AppCompatTextView target = this.actionText;

            // Html.fromHtml with a flags argument exists from API 24; below that level the text is
            // left as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The current text is wrapped in u tags and parsed as HTML, so "Undo" becomes an
                // underlined "Undo". Any markup characters in the text are parsed too.
                target.setText(Html.fromHtml("<u>" + target.getText() + "</u>", 0));
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }
}
