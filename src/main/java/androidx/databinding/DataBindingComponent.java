package androidx.databinding;

/**
 * The component that data binding generates for an app with binding adapters; this app declares
 * none, so it is empty.
 */
public interface DataBindingComponent {
}
