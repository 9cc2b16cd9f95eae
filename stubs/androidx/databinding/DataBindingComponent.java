// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime): not served by
// Maven Central here; only the members this app calls.
package androidx.databinding;

/**
 * Carries the binding adapters a binding may need. The app declares no instance adapters, so the
 * component has no members; it is only passed through binding constructors and mappers.
 */
public interface DataBindingComponent {
}
