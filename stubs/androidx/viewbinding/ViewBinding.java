/*
 * Stand-in for androidx.viewbinding.ViewBinding (viewbinding, served only by Google's Maven): powermenu 2.1.9's
 * generated layout bindings implement it.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
