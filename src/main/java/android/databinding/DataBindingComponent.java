package android.databinding;

/**
 * Normally generated per app by the data-binding compiler; this app's binding adapters are all
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
