// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler generates for an
// app (not the real generated one: no annotation processor runs here). No binding adapters take a component, so it
// declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
