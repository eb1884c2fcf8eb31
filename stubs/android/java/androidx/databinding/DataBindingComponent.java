/*
 * Stand-in for the interface the data-binding compiler generates: the app declares no binding
 * adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
