// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates into every app that uses data binding (it is in no library). No annotation processor
// runs here and the app declares no @BindingAdapter instance methods, so the generated interface
// would have no members; the generated binding classes in the tree only pass it along.
package androidx.databinding;

public interface DataBindingComponent {
}
