/*
 * Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, served only by Google's Maven): inflates a
 * layout and hands its views to the mappers (DataBinderMapperImpl) for the binding.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    /** Inflates layoutId and returns its binding, or null when no mapper knows the layout. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean addsToParent = parent != null && attachToParent;
        int childrenBefore = addsToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (addsToParent) {
            return bindToAddedViews(parent, childrenBefore, layoutId);
        }
        return bind(view, layoutId);
    }

    /** Sets layoutId as the activity's content and returns its binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(content, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // Always passes a null component; the library passes its default component, which stays
        // null unless setDefaultComponent is called.
        return (T) MAPPER.getDataBinder(null, root, layoutId);
    }

    /** The views a layout added to parent after its first childrenBefore children are the layout's roots. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int childrenBefore, int layoutId) {
        int added = parent.getChildCount() - childrenBefore;
        if (added == 1) {
            return bind(parent.getChildAt(childrenBefore), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(childrenBefore + i);
        }
        return (T) MAPPER.getDataBinder(null, roots, layoutId);
    }
}
