// Stand-in for the androidx data binding runtime's DataBindingComponent: the (here empty) set of binding adapters a binding is built with.
package androidx.databinding;

public interface DataBindingComponent {
}
