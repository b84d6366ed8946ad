// Stand-in for androidx.databinding's DataBindingComponent (the data-binding runtime is not served
// here): the marker for binding-adapter providers. This app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
