package android.databinding;

/**
 * The component handed to every binding. The data binding compiler writes this interface with one
 * getter per binding-adapter class; the layouts here use no binding adapters, so it has none.
 */
public interface DataBindingComponent {
}
