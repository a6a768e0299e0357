/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, served only by Google's Maven). The
 * app declares no binding adapters of its own, so the component has nothing in it; the bindings take it and pass it on.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
